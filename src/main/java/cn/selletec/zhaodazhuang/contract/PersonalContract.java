package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.CompanyBean;
import cn.selletec.zhaodazhuang.model.PersonBean;

import java.util.List;

public interface PersonalContract {

    interface View extends IBaseView {

        /**
         * 个人信息主页获取成功
         *
         * @param personBean
         */
        void personInifo(PersonBean personBean);

        /**
         * 切换企业成功
         *
         * @param message
         */
        void changeCompanySuccess(String message);

        /**
         * 获取企业列表成功
         *
         * @param companyList
         */
        void companyListSuccess(List<CompanyBean> companyList);

        /**
         * 请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);
    }


    /**
     * personage, changeCompany and getCompanyList answer through personInifo, changeCompanySuccess
     * and companyListSuccess respectively. Any failure reaches fail(msg, code). companyId is
     * passed as a string.
     */
    interface Presenter {
        /**
         * 个人信息主页
         */
        void personage();

        /**
         * 切换公司
         *
         * @param companyId
         */
        void changeCompany(String companyId);

        /**
         * 查询切换企业列表
         */
        void getCompanyList();

    }

}
