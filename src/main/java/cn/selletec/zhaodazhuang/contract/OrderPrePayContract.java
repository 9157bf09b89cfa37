/*
 * Pairs a Presenter that queries one order by its string orderId with a View that receives the
 * OrderBean through orderDetailSuccess; no failure callback is declared here.
 */
package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.OrderBean;

public interface OrderPrePayContract {

    interface View extends IBaseView {
        /**
         * 获取详情成功
         *
         * @param orderBean
         */
        void orderDetailSuccess(OrderBean orderBean);
    }


    interface Presenter {


        /**
         * 查询订单详情
         *
         * @param orderId
         */
        void getOrderDetail(String orderId);
    }

}
