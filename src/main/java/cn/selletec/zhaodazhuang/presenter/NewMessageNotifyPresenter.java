/*
 * Attaches to NewMessageNotifyContract.View through BasePresenter and overrides the seven
 * inherited lifecycle hooks with no-op bodies, so the screen's own code handles everything.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.NewMessageNotifyContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;

/**
 * 新消息通知：状态在本地读取，没有服务端调用
 */
public class NewMessageNotifyPresenter extends BasePresenter<NewMessageNotifyContract.View> implements NewMessageNotifyContract.Presenter {

    @Override
    protected void onCreate() {

    }

    /**
     * Nothing is written to outState, so a recreated screen has no presenter state to restore.
     */
    @Override
    protected void saveInstanceState(Bundle outState) {

    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onResume() {

    }

    @Override
    protected void onPause() {

    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy() {

    }
}
