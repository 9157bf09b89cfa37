package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.OrderBean;

import java.util.List;

public interface MyOrderContract {

    interface View extends IBaseView {

        /**
         * 获取订单列表成功
         *
         * @param orderList
         */
        void getOrderSuccess(List<OrderBean> orderList);

        /**
         * 订单取消成功
         *
         * @param message
         */
        void orderCancleSuccess(String message);
    }


    /**
     * status, page and pageSize are all strings. getOrderList answers with a List<OrderBean>, and
     * cancleOrder answers with a message string through orderCancleSuccess.
     */
    interface Presenter {
        /**
         * 查询订单列表
         *
         * @param status
         * @param page
         * @param pageSize
         */
        void getOrderList(String status, String page, String pageSize);

        /**
         * 订单取消
         *
         * @param orderId
         */
        void cancleOrder(String orderId);

    }

}
