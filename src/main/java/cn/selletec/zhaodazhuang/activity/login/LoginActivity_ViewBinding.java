/*
 * Binds LoginActivity's four view fields and its two protocol links to views found under a root
 * view, and clears them again. Each link gets a debouncing listener that forwards to
 * onViewClicked; unbind nulls the fields, removes both listeners and may be called only once.
 */
package cn.selletec.zhaodazhuang.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.google.android.material.tabs.TabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131297703;
    private View view2131297659;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, naming the field, if an id is missing or its view has
        // another class.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.layoutView = Utils.findRequiredViewAsType(source, R.id.layoutView, "field 'layoutView'", LinearLayout.class);
        target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
        // The links are looked up only for their listeners and have no field on the activity;
        // their views are kept here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onViewClicked'");
        view2131297703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Debounced, so a quick double tap on a link opens WebViewActivity once.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_protocol, "method 'onViewClicked'");
        view2131297659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tabLayout = null;
        target.layoutView = null;
        target.cb_agree = null;

        // Removing the listeners drops their reference to the activity.
        view2131297703.setOnClickListener(null);
        view2131297703 = null;
        view2131297659.setOnClickListener(null);
        view2131297659 = null;
    }
}
