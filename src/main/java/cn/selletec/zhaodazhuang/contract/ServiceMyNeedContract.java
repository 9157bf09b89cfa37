/*
 * Contract between the service request screen and its presenter. The presenter loads an existing
 * request for editing, goods lists, service types for a goods item and order, and door-visit types
 * by code. It also uploads an attachment and creates or edits a request. The view receives each
 * result through its own callback, with fail carrying a message and code.
 */
package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.GoodTypeBean;
import cn.selletec.zhaodazhuang.model.IndustryListBean;
import cn.selletec.zhaodazhuang.model.ServiceAndGoodTypeBean;
import cn.selletec.zhaodazhuang.model.ServiceBean;
import cn.selletec.zhaodazhuang.model.ServiceNeedBean;
import cn.selletec.zhaodazhuang.model.UploadBean;

import java.io.File;
import java.util.List;

public interface ServiceMyNeedContract {

    interface View extends IBaseView {
        /** 服务详情(编辑) */
        void serviceInfoSUccess(ServiceNeedBean bean);

        /** 商品列表 */
        void goodTypeSuccess(GoodTypeBean bean);

        /** 商品对应的服务类型 */
        void serviceTypeSuccess(List<ServiceAndGoodTypeBean> beans);

        /** 上门类型 */
        void success(List<IndustryListBean> beans);

        /**
         * The overloaded success methods are chosen by argument type: a String message, a
         * ServiceBean for a newly created request, or a list for door-visit types.
         */
        void success(String message);

        /** 发起服务成功 */
        void success(ServiceBean bean);

        /** 修改服务成功 */
        void editInfoSUccess(ServiceNeedBean bean);

        /** 附件上传成功 */
        void uploadSuccess(UploadBean bean);

        void fail(String message, String code);
    }

    interface Presenter {
        void getServiceInfo(String serviceId);

        void getGoodType(String goodsId, String serviceType);

        void getServiceType(String goodsId, String ordersId);

        void industryList(String code);

        /**
         * Every value is taken as a String, including isSecret and serviceTime; the argument order
         * differs from editService, so callers must match each signature.
         */
        void addService(String ordersId, String goodsId, String serviceType, String title, String content, String contacts, String contactsPhone,
                        String address, String receiveCompany, String fileUrl, String fileName, String isSecret, String doorType, String serviceTime);

        void editService(String serviceType, String id, String title, String content, String contacts, String contactsPhone, String receiveCompany,
                         String address, String doorType, String serviceTime, String fileUrl, String fileName, String isSecret);

        void fileUpload(File file);
    }
}
