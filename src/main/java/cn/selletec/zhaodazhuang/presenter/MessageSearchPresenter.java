/*
 * Presenter for message search; every lifecycle hook is empty, so it keeps no state and adds no
 * behaviour beyond BasePresenter, and the screen does its work elsewhere.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.MessageSearchContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;

/**
 * 消息搜索：查询在本地索引（ContactDataProvider），没有服务端调用
 */
public class MessageSearchPresenter extends BasePresenter<MessageSearchContract.View> implements MessageSearchContract.Presenter {

    @Override
    protected void onCreate() {

    }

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
