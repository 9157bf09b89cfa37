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
     * addInvoice takes nine strings in a fixed order, from type first to remark last. Swapping two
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
         * @param type
         * @param name
         * @param taxNumber
         * @param bank
         * @param cardNumber
         * @param address
         * @param phone
         * @param email
         * @param remark
         */
        void addInvoice(String type, String name, String taxNumber, String bank, String cardNumber, String address, String phone, String email, String remark);

        /**
         * 发票文件上传
         *
         * @param file
         */
        void fileUpload(File file);
    }

}
