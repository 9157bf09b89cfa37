package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.IndustryListBean;
import cn.selletec.zhaodazhuang.model.IsExitBean;
import cn.selletec.zhaodazhuang.model.ProviceCityBean;
import cn.selletec.zhaodazhuang.model.UploadBean;

import java.io.File;
import java.util.List;

public interface CertificationContract {

    /**
     * checkCompany and checkTaxNumber both receive an IsExitBean, so only the callback name tells
     * which check produced it. All failures share fail(msg, code), with code as a string.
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

        /** 获取到身份信息提交成功
         * @param message
         */
        void identitySuccess(String message);


        /**
         * 判断公司名是否存在
         * @param isExitBean
         */
        void checkCompany(IsExitBean isExitBean);


        /**
         * 判断纳税人识别号是否存在
         * @param isExitBean
         */
        void checkTaxNumber(IsExitBean isExitBean);


    }


    /**
     * identity takes thirteen strings, with clientId first, before companyName and dutyParagraph.
     * AccountInfoContract's version has twelve and no clientId. A misordered call still compiles.
     * industryList takes code before type, as getProvinceCity takes pid before type.
     */
    interface Presenter {
        /**
         * 获取行业列表
         *
         * @param code
         * @param type
         */
        void industryList(String code, String type);

        /**
         * 文件上传
         *
         * @param file
         */
        void fileUpload(File file);

        /**
         * 身份信息提交
         *
         * @param clientId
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
        void identity(String clientId,String companyName,String dutyParagraph,  String provinceId,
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
         * 判断公司名是否存在
         * @param companyName
         */
        void companyNameisExist(String companyName);


        /**
         * 判断纳税人识别号是否存在
         * @param taxNumber
         */
        void taxNumberIsExist(String taxNumber);

    }

}
