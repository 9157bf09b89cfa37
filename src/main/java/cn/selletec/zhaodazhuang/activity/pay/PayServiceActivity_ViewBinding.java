/*
 * Wires PayServiceActivity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each required view in source, assigns the fields, and attaches listeners
 * that forward to payType and onClick. It keeps every view it put a listener on, so unbind can
 * detach them later. unbind clears fields and listeners in one pass and may run only once per
 * binding.
 */
package cn.selletec.zhaodazhuang.activity.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class PayServiceActivity_ViewBinding implements Unbinder {
    private PayServiceActivity target;

    private View cbWxView;
    private View cbAliView;
    private View cbBuyView;
    private View btnPayView;

    public PayServiceActivity_ViewBinding(PayServiceActivity target) {
        // Binds against the activity's whole decor view, so every id must be present somewhere in
        // its window once the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public PayServiceActivity_ViewBinding(final PayServiceActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        // findRequiredView throws if the id is not found, naming the field and method from this
        // description string; the cast runs only after a successful lookup.
        View view =Utils.findRequiredView(source, R.id.cb_wx, "field 'cbWx' and method 'payType'");
        target.cbWx = Utils.castView(view, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
        cbWxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.payType(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_ali, "field 'cbAli' and method 'payType'");
        target.cbAli = Utils.castView(view, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
        cbAliView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.payType(p0, p1);
            }
        });
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
        // cb_buy has no field in the activity, so only the view itself is kept, for unbinding.
        view = Utils.findRequiredView(source, R.id.cb_buy, "method 'payType'");
        cbBuyView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.payType(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
        btnPayView = view;
        // The debouncing listener drops clicks that arrive before the main thread has run again
        // after an accepted click, so one quick double tap cannot call buy twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayServiceActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Fields are nulled so the activity no longer holds its views, then the listeners are
        // removed from the stored views so those views no longer reference the activity.
        target.topBar = null;
        target.cbWx = null;
        target.cbAli = null;
        target.tv_content = null;
        target.tv_price = null;
        target.tv_service_time = null;

        ((CompoundButton) cbWxView).setOnCheckedChangeListener(null);
        cbWxView = null;
        ((CompoundButton) cbAliView).setOnCheckedChangeListener(null);
        cbAliView = null;
        ((CompoundButton) cbBuyView).setOnCheckedChangeListener(null);
        cbBuyView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
