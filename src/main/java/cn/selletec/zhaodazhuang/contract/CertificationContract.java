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
     * identity takes thirteen strings, with taxNumber second, between company and creditCode.
     * AccountInfoContract's version has twelve and no taxNumber. A misordered call still compiles.
     * industryList takes grade before parentId, the same order as getProvinceCity.
     */
    interface Presenter {
        /**
         * 获取行业列表
         *
         * @param grade
         * @param parentId
         */
        void industryList(String grade, String parentId);

        /**
         * 文件上传
         *
         * @param file
         */
        void fileUpload(File file);

        /**
         * 身份信息提交
         *
         * @param company
         * @param taxNumber
         * @param creditCode
         * @param legalIdNumber
         * @param legalName
         * @param province
         * @param city
         * @param district
         * @param address
         * @param contactName
         * @param contactPhone
         * @param contactEmail
         * @param industry
         */
        void identity(String company,String taxNumber,String creditCode,  String legalIdNumber,
                      String legalName, String province, String city, String district
                , String address, String contactName, String contactPhone, String contactEmail, String industry);


        /**
         * 获取城市
         *
         * @param grade
         * @param parentId
         */
        void getProvinceCity(String grade, String parentId);


        /**
         * 判断公司名是否存在
         * @param company
         */
        void companyNameisExist(String company);


        /**
         * 判断纳税人识别号是否存在
         * @param taxNumber
         */
        void taxNumberIsExist(String taxNumber);

    }

}
