/*
 * Binds PaySuccessActivity's topBar and tvProvinceCity fields and routes debounced taps on
 * tv_province_city to onClick. The stored view lets unbind remove that listener after nulling the
 * fields; calling unbind twice throws.
 */
package cn.selletec.zhaodazhuang.activity.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View tvProvinceCityView;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        // Throws if tv_province_city is missing from the layout, before any listener is attached.
        View view = Utils.findRequiredView(source, R.id.tv_province_city, "field 'tvProvinceCity' and method 'onClick'");
        target.tvProvinceCity = Utils.castView(view, R.id.tv_province_city, "field 'tvProvinceCity'", TextView.class);
        tvProvinceCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.tvProvinceCity = null;

        tvProvinceCityView.setOnClickListener(null);
        tvProvinceCityView = null;
    }
}
