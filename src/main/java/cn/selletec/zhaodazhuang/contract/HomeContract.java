package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.BannerBean;
import cn.selletec.zhaodazhuang.model.GoodsBean;
import cn.selletec.zhaodazhuang.model.NewsBean;

import java.util.List;

public interface HomeContract {

    /**
     * checkImGrouptSuccess carries a GoodsBean, the same type as goodsSuccess, so only the method
     * name tells the two replies apart. Every request's failure goes to the single fail(msg,
     * code).
     */
    interface View extends IBaseView {


        /**
         * 商品列表查询
         *
         * @param goodsBean
         */
        void goodsSuccess(GoodsBean goodsBean);


        /**
         * 获取banner成功
         *
         * @param bannerBean
         */
        void bannerSuccess(BannerBean bannerBean);


        /**
         * 获取新闻成功
         *
         * @param newsList
         */
        void newsSuccess(List<NewsBean> newsList);

        /**
         * 创建IM群聊成功
         *
         * @param goodsBean
         */
        void checkImGrouptSuccess(GoodsBean goodsBean);


        /**
         * 数据请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);

    }


    /**
     * getCommandGood's goodsId string selects which goods item is queried. getBanner, getNews and
     * checkImGroupt take no arguments.
     */
    interface Presenter {
        /**
         * 查询服务包，套餐包，增值服务包
         *
         * @param goodsId
         */
        void getCommandGood(String goodsId);

        /**
         * 查询轮播图
         */
        void getBanner();

        /**
         * 查询法政新闻
         */
        void getNews();

        /**
         * 校验IM群聊
         */
        void checkImGroupt();


    }

}
