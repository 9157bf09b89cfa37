/*
 * Same shape as the about-me contract: checkVersion takes no arguments and the View gets a
 * VersionBean through versionSuccess, with no failure callback.
 */
package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;
import cn.selletec.zhaodazhuang.model.VersionBean;

public interface MainContract {

    interface View extends IBaseView {

        /**
         * 版本检测成功
         *
         * @param versionBean
         */
        void versionSuccess(VersionBean versionBean);

    }


    interface Presenter {

        /**
         * 版本检测
         */
        void checkVersion();
    }

}
