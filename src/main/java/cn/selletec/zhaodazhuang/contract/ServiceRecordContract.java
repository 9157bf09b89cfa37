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
     * status, page and pageSize are strings. Results arrive as a List<ServiceBean> through
     * recordListSuccess.
     */
    interface Presenter {
        /**
         * 查询服务记录
         *
         * @param status
         * @param page
         * @param pageSize
         */
        void getServiceRecord(String status, String page, String pageSize);
    }

}
