package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.RegiestBean;

public interface RegisterContract {

    /**
     * Both overloads are named success: the RegiestBean form and the String form. A bare null
     * argument is ambiguous and does not compile.
     */
    interface View extends IBaseView {

        /**
         * 注册成功
         *
         * @param regiestBean
         */
        void success(RegiestBean regiestBean);


        /**
         * 注册成功，完善个人信息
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
     * regiest takes phone, code, password and regType in that order. All are strings, so a
     * misordered call still compiles.
     */
    interface Presenter {

        /**
         * 注册账户
         *
         * @param phone
         * @param code
         * @param password
         * @param regType
         */
        void regiest(String phone, String code, String password, String regType);

        /**
         * 获取短信验证码
         *
         * @param phone
         * @param type
         */
        void getSmsCode(String phone, String type);
    }

}
