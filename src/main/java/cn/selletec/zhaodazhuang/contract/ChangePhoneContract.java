package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;

public interface ChangePhoneContract {

    interface View extends IBaseView {

        /**
         * 修改成功
         *
         * @param message
         */
       void success(String message);



        /**
         * 发送验证码成功
         *
         * @param message
         */
        void smsSendSuccess(String message);

        /**
         * 请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);


    }


    /**
     * getSmsCode reports through smsSendSuccess and changePhone through success. Both share
     * fail(msg, code). changePhone needs the smsCode as a string.
     */
    interface Presenter {

        /**
         * 修改手机号
         *
         * @param phone
         * @param smsCode
         */
        void changePhone( String phone, String smsCode);


        /**
         * 发送短信验证码
         *
         * @param phone
         * @param type
         */
        void getSmsCode(String phone, String type);

    }

}
