// Stand-in for the NetEase NIM UIKit class UI (base activity) (not served): written from this app's callers.
package com.netease.nim.uikit.common.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class UI extends AppCompatActivity {
    private Toolbar toolbar;

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    // Fills the layout's Toolbar; its navigation icon goes back. The title is the screen's (setTitle), so later
    // titles show on it and Android's own title call at start keeps it.
    public void setToolBar(int toolbarId, ToolBarOptions options) {
        View v = findViewById(toolbarId);
        if (!(v instanceof Toolbar)) {
            return;
        }
        toolbar = (Toolbar) v;
        if (options.titleId != 0) {
            setTitle(options.titleId);
        } else if (options.titleString != null) {
            setTitle(options.titleString);
        }
        if (options.logoId != 0) {
            toolbar.setLogo(options.logoId);
        }
        if (options.isNeedNavigate) {
            if (options.navigateId != 0) {
                toolbar.setNavigationIcon(options.navigateId);
            }
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }
}
