package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;

public interface SuggestionsContract {

    interface View extends IBaseView {



        /**
         * 反馈成功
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
     * feedBack takes serviceId before content. Both are strings, and the result arrives through
     * success.
     */
    interface Presenter {

        /**
         * 意见反馈提交
         *
         * @param serviceId
         * @param content
         */
        void feedBack(String serviceId, String content);
    }

}
