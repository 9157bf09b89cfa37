package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.GoodsBean;

public interface PayServiceContract {

    interface View extends IBaseView {

        /**
         * 商品列表查询
         *
         * @param goodsBean
         */
        void goodsSuccess(GoodsBean goodsBean);

        /**
         * 购买商品成功
         *
         * @param message
         */
        void buySuccess(String message);


        /**
         * 请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);

    }


    /**
     * getCommandGood answers with a GoodsBean through goodsSuccess. buy takes goodsId and payType
     * as strings and reports through buySuccess.
     */
    interface Presenter {
        /**
         * 查询商品信息
         *
         * @param goodsId
         */
        void getCommandGood(String goodsId);

        /**
         * 购买商品
         *
         * @param goodsId
         * @param payType
         */
        void buy(String goodsId, String payType);
    }

}
