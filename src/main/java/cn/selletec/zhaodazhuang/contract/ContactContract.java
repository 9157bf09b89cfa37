/*
 * Pairs a Presenter whose getContactList takes no arguments with a View that gets one ContactBean
 * through contactSuccess; no failure callback is declared.
 */
package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.ContactBean;

public interface ContactContract {

    interface View extends IBaseView {

        /**
         * 获取联系人成功
         *
         * @param message
         */
        void contactSuccess(ContactBean message);
    }


    interface Presenter {
        /**
         * 获取联系人
         */
        void getContactList();


    }

}
