/*
 * Pairs a Presenter whose logout takes no arguments with a View told through logoutSuccess, which
 * carries no data, or through fail(msg, code).
 */
package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;

public interface SettingConttact {

    interface View extends IBaseView {


        /**
         * 退出登录成功
         */
        void logoutSuccess();

        /**
         * 请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);

    }


    interface Presenter {
        /**
         * 退出登录
         */
        void logout();

    }

}
