/*
 * Pairs a Presenter offering getPhone(accessToken) and login(phone, password, loginType) with a
 * View that takes each result through a success overload; no failure callback is declared.
 */
package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.LoginSuccessBean;
import cn.selletec.zhaodazhuang.model.RegiestBean;

public interface PhoneLoginContract {

    /**
     * success is overloaded on RegiestBean and LoginSuccessBean; Java picks by static type, so
     * success(null) will not compile.
     */
    interface View extends IBaseView {
        /**
         * 验证码获取成功
         *
         * @param regiestBean
         */
        void success(RegiestBean regiestBean);

        /**
         * 验证码登陆成功
         *
         * @param loginSuccessBean
         */
        void success(LoginSuccessBean loginSuccessBean);
    }


    interface Presenter {
        /**
         * 获取验证码
         *
         * @param accessToken
         */
        void getPhone(String accessToken);


        /**
         * 验证码登录
         *
         * @param phone
         * @param password
         * @param loginType
         */
        void login(String phone, String password, String loginType);

    }

}
