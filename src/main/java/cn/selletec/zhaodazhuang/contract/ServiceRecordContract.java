package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.ServiceBean;

import java.util.List;

public interface ServiceRecordContract {

    interface View extends IBaseView {

        /**
         * 获取服务记录成功
         *
         * @param serviceBeanBean
         */
        void recordListSuccess(List<ServiceBean>   serviceBeanBean);
    }


    /**
     * serviceType, page and pageCount are strings. Results arrive as a List<ServiceBean> through
     * recordListSuccess.
     */
    interface Presenter {
        /**
         * 查询服务记录
         *
         * @param serviceType
         * @param page
         * @param pageCount
         */
        void getServiceRecord(String serviceType, String page, String pageCount);
    }

}
