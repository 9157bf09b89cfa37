package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.IsExitBean;

public interface ForgetPasswordContract {

    /**
     * success is overloaded. The IsExitBean form answers checkIsRegiest and the String form
     * answers resetPassword. A bare null argument is ambiguous and will not compile.
     */
    interface View extends IBaseView {

        /**
         * 检测手机号是否注册
         *
         * @param isExitBean
         */
        void success(IsExitBean isExitBean);


        /**
         * 发送验证码成功
         *
         * @param message
         */
        void smsSendSuccess(String message);

        /**
         * 密码修改成功
         *
         * @param message
         */
        void success(String message);

        /**
         * 请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);


    }


    /**
     * resetPassword takes phone and password before code and type. All four are strings, so
     * a misordered call still compiles.
     */
    interface Presenter {

        /**
         * 检测手机号是否注册
         *
         * @param phone
         */
        void checkIsRegiest(String phone);


        /**
         * 发送短信验证码
         *
         * @param phone
         * @param type
         */
        void getSmsCode(String phone, String type);

        /**
         * 密码重置
         *
         * @param phone
         * @param password
         * @param code
         * @param type
         */
        void resetPassword(String phone, String password, String code, String type);

    }

}
