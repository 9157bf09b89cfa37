package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.CompanyInfoBean;
import cn.selletec.zhaodazhuang.model.IndustryListBean;
import cn.selletec.zhaodazhuang.model.ProviceCityBean;
import cn.selletec.zhaodazhuang.model.RegiestBean;
import cn.selletec.zhaodazhuang.model.UploadBean;

import java.io.File;
import java.util.List;

public interface AccountInfoContract {

    /**
     * Two overloads share the name success, one taking a List<IndustryListBean> and one a
     * CompanyInfoBean. Java picks between them by static argument type, so passing a bare null
     * does not compile. Every request's failure goes to the single fail(msg, code).
     */
    interface View extends IBaseView {


        /**
         * 获取行业列表成功
         *
         * @param message
         */
        void success(List<IndustryListBean> message);


        /**
         * 文件上传成功
         *
         * @param uploadBean
         */
        void uploadSuccess(UploadBean uploadBean);


        /**
         * 请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);


        /**
         * 获取到城市的结果
         *
         * @param cityList
         */
        void getProvinceCityRes(List<ProviceCityBean> cityList);

        /**
         * 身份信息提交成功
         *
         * @param message
         */
        void identitySuccess(String message);


        /**
         * 获取到企业信息
         *
         * @param companyInfoBean
         */
        void success(CompanyInfoBean companyInfoBean);


        /**
         * 完善信息成功
         *
         * @param regiestBean
         */
        void infoSuccess(RegiestBean regiestBean);
    }


    /**
     * identity takes twelve String parameters in a fixed order. Because they share one type,
     * swapping two arguments still compiles, so callers must follow this order exactly.
     * industryList here takes only code, while getProvinceCity takes pid before type.
     */
    interface Presenter {
        /**
         * 获取行业列表
         *
         * @param code
         */
        void industryList(String code);

        /**
         * 文件上传
         *
         * @param file
         */
        void fileUpload(File file);

        /**
         * 身份信息提交
         *
         * @param companyName
         * @param dutyParagraph
         * @param provinceId
         * @param cityId
         * @param address
         * @param identity
         * @param userName
         * @param imgUrl
         * @param industry
         * @param registeredCapital
         * @param type
         * @param actType
         */
        void identity(String companyName, String dutyParagraph, String provinceId,
                      String cityId, String address, String identity, String userName
                , String imgUrl, String industry, String registeredCapital, String type, String actType);


        /**
         * 获取城市
         *
         * @param pid
         * @param type
         */
        void getProvinceCity(String pid, String type);

        /**
         * 获取用户信息
         */
        void getUserInfo();

        /**
         * 获取用户企业信息
         */
        void getEnterpriseInfo();
    }

}
