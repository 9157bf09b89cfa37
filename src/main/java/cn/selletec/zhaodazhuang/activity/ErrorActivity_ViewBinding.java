/*
 * Binds ErrorActivity's top bar and error text view by id and type, and clears both on unbind. The
 * one-argument constructor searches the window's decor view. unbind nulls target first, so a
 * second call throws IllegalStateException.
 */
package cn.selletec.zhaodazhuang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class ErrorActivity_ViewBinding implements Unbinder {
    private ErrorActivity target;

    public ErrorActivity_ViewBinding(ErrorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ErrorActivity_ViewBinding(ErrorActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.tvErrorShow = Utils.findRequiredViewAsType(source, R.id.tv_error_show, "field 'tvErrorShow'", TextView.class);
    }

    @Override
    public void unbind() {
        ErrorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvErrorShow = null;
    }
}
