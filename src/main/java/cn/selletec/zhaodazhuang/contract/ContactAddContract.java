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
     * addContact takes seven strings in this order: name, mobile, position, department, email,
     * gender, remark. gender is a string as well. Results arrive through success, while check
     * reports through checksuccess.
     */
    interface Presenter {

        /**
         * 添加联系人
         *
         * @param name       姓名
         * @param mobile     电话
         * @param position   职务
         * @param department 部门
         * @param email      email
         * @param gender     性别
         * @param remark     备注
         */
        void addContact(String name, String mobile, String position, String department, String email, String gender, String remark);

        /**
         * 判断移动端是否有好友
         */
        void check();

    }

}
