/*
 * Pairs a Presenter that asks for one article by its string id with a View that receives a LawBean
 * on success or a message and code through fail.
 */
package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.LawBean;

public interface ArticleDetailsContract {

    /**
     * The detail arrives as a whole LawBean, the same type the legal wiki list delivers.
     */
    interface View extends IBaseView {

        /**
         * 获取详情成功
         *
         * @param lawBean
         */
        void getDetailSuccess(LawBean lawBean);


        /**
         * 获取数据失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);
    }


    interface Presenter {

        /**
         * 获取文章详情
         *
         * @param articleId
         */
        void getArticleDetail(String articleId);

    }

}
