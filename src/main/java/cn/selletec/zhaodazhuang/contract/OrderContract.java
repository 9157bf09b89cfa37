package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.OrderBean;

public interface OrderContract {

    interface View extends IBaseView {
        /**
         * 获取订單詳情成功
         *
         * @param orderBean
         */
        void orderDetailSuccess(OrderBean orderBean);

        /**
         * 订单取消成功
         *
         * @param message
         */
        void orderCancleSuccess(String message);

        /**
         * 数据请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);
    }


    /**
     * getOrderDetail answers with one OrderBean through orderDetailSuccess. cancleOrder answers
     * through orderCancleSuccess, and both requests report failures through fail(msg, code).
     */
    interface Presenter {
        /**
         * 查询订单详情
         *
         * @param orderId
         */
        void getOrderDetail(String orderId);


        /**
         * 订单取消
         *
         * @param orderId
         */
        void cancleOrder(String orderId);
    }

}
