/*
 * Binds RecentContactActivity's topBar field for ButterKnife and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package cn.selletec.zhaodazhuang.activity.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class RecentContactActivity_ViewBinding implements Unbinder {
    private RecentContactActivity target;

    public RecentContactActivity_ViewBinding(RecentContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecentContactActivity_ViewBinding(RecentContactActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    }

    @Override
    public void unbind() {
        RecentContactActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
    }
}
