package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.LoginSuccessBean;

public interface AccPwdLoginContract {

    interface View extends IBaseView {
        /**
         * 登陆成功
         *
         * @param loginSuccessBean
         */
        void success(LoginSuccessBean loginSuccessBean);
    }


    /**
     * login takes phone, password and loginType, all strings, in that order. Its result reaches
     * View.success as a LoginSuccessBean.
     */
    interface Presenter {
        /**
         * 登录
         *
         * @param phone
         * @param password
         * @param loginType
         */
        void login(String phone, String password, String loginType);
    }

}
