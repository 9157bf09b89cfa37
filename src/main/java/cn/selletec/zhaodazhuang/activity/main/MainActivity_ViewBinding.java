/*
 * Binds the activity's tabMain field to the tab_main view found in the given root; unbind clears
 * it and may be called only once.
 */
package cn.selletec.zhaodazhuang.activity.main;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.selletec.zhaodazhuang.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // The first unbind nulls target, so a repeated call fails here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabMain = null;
    }
}
