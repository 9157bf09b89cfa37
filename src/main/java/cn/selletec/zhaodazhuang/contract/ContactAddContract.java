package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;

public interface ContactAddContract {

    interface View extends IBaseView {

        /**
         * 添加成功
         *
         * @param message
         */
        void success(String message);


        /**
         * 判断成功
         *
         * @param message
         */
        void checksuccess(String message);
    }


    /**
     * addContact takes seven strings in this order: clientId, name, email, sex, phone, identityId,
     * isRemind. sex is a string as well. Results arrive through success, while check
     * reports through checksuccess.
     */
    interface Presenter {

        /**
         * 添加联系人
         *
         * @param clientId
         * @param name       姓名
         * @param email      email
         * @param sex        性别
         * @param phone      电话
         * @param identityId
         * @param isRemind
         */
        void addContact(String clientId, String name, String email, String sex, String phone, String identityId, String isRemind);

        /**
         * 判断移动端是否有好友
         */
        void check();

    }

}
