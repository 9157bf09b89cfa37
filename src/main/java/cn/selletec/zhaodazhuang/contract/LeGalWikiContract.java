package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.LawBean;

public interface LeGalWikiContract {

    interface View extends IBaseView {
        /**
         * 获取法律百科成功
         *
         * @param lawBean
         */
        void listSuccess(LawBean lawBean);


        /**
         * 数据请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);
    }


    /**
     * getLawList passes page as a string, not a number. The result returns through listSuccess as
     * one LawBean, not a list.
     */
    interface Presenter {

        /**
         * 查询法政，行政法政列表
         *
         * @param categoryId
         * @param page
         * @param pageCount
         */
        void getLawList(String categoryId, String page, String pageCount);

    }

}
