package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.ServiceDetailBean;

public interface ServiceProgressContract {

    interface View extends IBaseView {
        /**
         * 获取订单详情成功
         *
         * @param serviceBean
         */
        void detailSuccess(ServiceDetailBean serviceBean);

        /** 圆满完成成功
         * @param message
         */
        void sureSuccess(String message);

        /** 请求失败
         * @param msg
         * @param code
         */
        void fail(String msg, String code);
    }


    /**
     * Both requests take serviceId as a string. getServiceDetail answers through detailSuccess,
     * and sureService answers with a message through sureSuccess.
     */
    interface Presenter {

        /** 查询服务详情
         * @param serviceId
         */
        void getServiceDetail(String serviceId);


        /** 确认服务圆满完成
         * @param serviceId
         */
        void sureService(String serviceId);
    }

}
