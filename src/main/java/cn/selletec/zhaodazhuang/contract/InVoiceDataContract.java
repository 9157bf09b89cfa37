package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.InvoiceBean;
import cn.selletec.zhaodazhuang.model.UploadBean;

import java.io.File;

public interface InVoiceDataContract {

    /**
     * success is overloaded for String and InvoiceBean, and the InvoiceBean form carries the
     * fetched invoice. A bare null argument is ambiguous and does not compile.
     */
    interface View extends IBaseView {



        /**
         * 数据请求成功
         *
         * @param message
         */
        void success(String message);

        /**
         * 上传成功
         *
         * @param uploadBean
         */
        void uploadSuccess(UploadBean uploadBean);

        /**
         * 获取发票信息成功
         *
         * @param invoiceBean
         */
        void success( InvoiceBean invoiceBean);


        /**
         * 请求失败
         *
         * @param msg
         * @param code
         */
        void fail(String msg, String code);


    }


    /**
     * addInvoice takes nine strings in a fixed order, from ticketNumber first to taxUrl last. Swapping two
     * still compiles, so callers must keep this order.
     */
    interface Presenter {
        /**
         * 获取发票信息
         */
        void getInvoice();


        /**
         * 添加发票
         *
         * @param ticketNumber
         * @param registrationNumber
         * @param bankName
         * @param account
         * @param address
         * @param phone
         * @param picUrl
         * @param organizationUrl
         * @param taxUrl
         */
        void addInvoice(String ticketNumber, String registrationNumber, String bankName, String account, String address, String phone, String picUrl, String organizationUrl, String taxUrl);

        /**
         * 发票文件上传
         *
         * @param file
         */
        void fileUpload(File file);
    }

}
