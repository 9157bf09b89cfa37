package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.LawBean;

import java.util.List;

public interface SearchContract {

    interface View extends IBaseView {
        /**
         * 关键字搜索成功
         *
         * @param dataList
         */
        void success(List<LawBean.DataBean> dataList);


        /**
         * 请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);
    }


    /**
     * searchArticle takes categoryId before searchKey. Results arrive as a list of LawBean.DataBean items,
     * not a whole LawBean.
     */
    interface Presenter {

        /**
         * 关键字搜索
         *
         * @param categoryId
         * @param searchKey
         */
        void searchArticle(String categoryId, String searchKey);
    }

}
