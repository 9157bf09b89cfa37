/*
 * Pairs an empty Presenter with a View that adds nothing to IBaseView.
 */
package cn.selletec.zhaodazhuang.contract;

import cn.selletec.zhaodazhuang.core.IBaseView;

public interface MessageSearchContract {

    interface View extends IBaseView {

    }


    interface Presenter {

    }

}
