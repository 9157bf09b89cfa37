/*
 * Pairs a Presenter that requests a protocol selected by a type string with a View receiving a
 * ProtocalBean through success or an error through fail(msg, code).
 */
package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.ProtocalBean;

public interface WebVIewContract {

    interface View extends IBaseView {
        /**
         * 获取协议成功
         *
         * @param message
         */
        void success(ProtocalBean message);

        /**
         * 数据请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);

    }


    interface Presenter {


        /**
         * 查询协议
         *
         * @param type
         */
        void getProtocol(String type);

    }

}
