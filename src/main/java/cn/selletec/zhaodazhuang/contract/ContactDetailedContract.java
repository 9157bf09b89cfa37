package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.FriendBean;

public interface ContactDetailedContract {

    interface View extends IBaseView {
        /**
         * 請求成功
         *
         * @param friendBean
         */
        void success(FriendBean friendBean);


        /**
         * 获取数据失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);
    }


    /**
     * friendInfo takes the id as a string. The result arrives through success and failures through
     * fail(msg, code).
     */
    interface Presenter {

        /**
         * 查看好友的个人信息
         */
        void friendInfo(String id);

    }

}
