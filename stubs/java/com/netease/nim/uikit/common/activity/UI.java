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

    // Fills the layout's Toolbar; its navigation icon goes back. Later titles (setTitle) show on it.
    public void setToolBar(int toolbarId, ToolBarOptions options) {
        View v = findViewById(toolbarId);
        if (!(v instanceof Toolbar)) {
            return;
        }
        toolbar = (Toolbar) v;
        if (options.titleId != 0) {
            toolbar.setTitle(options.titleId);
        } else if (options.titleString != null) {
            toolbar.setTitle(options.titleString);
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
