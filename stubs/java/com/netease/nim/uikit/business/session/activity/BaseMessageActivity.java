// Stand-in for the NetEase NIM UIKit class BaseMessageActivity (not served): written from this app's callers.
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.common.activity.UI;

// Shows getContentViewId(), then the subclass's message fragment in its container. Extra "account" is the session id.
public abstract class BaseMessageActivity extends UI {
    protected String sessionId;
    private MessageFragment messageFragment;

    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    protected boolean enableSensor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initToolBar();
        sessionId = getIntent().getStringExtra("account");
        messageFragment = fragment();
        getSupportFragmentManager().beginTransaction().replace(messageFragment.getContainerId(), messageFragment).commit();
    }

    // Results of what the input panel's actions started go back to them.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
