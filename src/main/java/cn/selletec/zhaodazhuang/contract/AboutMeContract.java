/*
 * Pairs a Presenter whose checkVersion takes no arguments with a View that receives a VersionBean
 * through versionSuccess; no failure callback is declared here.
 */
package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.VersionBean;

public interface AboutMeContract {

    interface View extends IBaseView {
        /**
         * 檢測版本成功
         *
         * @param versionBean
         */
        void versionSuccess(VersionBean versionBean);
    }


    interface Presenter {
        /**
         * 檢測版本
         */
        void checkVersion();

    }

}
