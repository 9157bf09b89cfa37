/*
 * Binds the views of CurrLocationMapActivity and routes three click targets to its onClick, then
 * undoes all of it on unbind. The constructor looks up each required view by id under the source
 * view and stores it in the target's fields. Each of the three clickable views gets a debouncing
 * listener that forwards the click, and those views are also kept here so unbind can detach their
 * listeners. unbind runs once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package cn.selletec.zhaodazhuang.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;

import com.amap.api.maps.MapView;

public class CurrLocationMapActivity_ViewBinding implements Unbinder {
    private CurrLocationMapActivity target;

    /**
     * Kept only so unbind can remove the listener attached below; the back view is both a target
     * field and a click source.
     */
    private View llBackClickView;
    private View tvOkClickView;
    /**
     * The location button has no field on the activity, so this reference is the only handle
     * unbind has for clearing its listener.
     */
    private View ibLocationClickView;

    public CurrLocationMapActivity_ViewBinding(CurrLocationMapActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public CurrLocationMapActivity_ViewBinding(final CurrLocationMapActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if ll_back is absent, with a message naming both the field and
        // the onClick method, so a mismatched layout fails when binding rather than on first use.
        llBackClickView = view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        // The three clickable views share the activity's single onClick, which must tell them
        // apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        tvOkClickView = view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // step.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ib_location, "method 'onClick'");
        ibLocationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CurrLocationMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched, which marks this binding as spent.
        this.target = null;

        target.llBack = null;
        target.tvOk = null;
        target.mapView = null;
        target.tvTitle = null;

        // Detaching the listeners drops the anonymous instances that capture the activity, so the
        // views stop referencing it.
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
        tvOkClickView.setOnClickListener(null);
        tvOkClickView = null;
        ibLocationClickView.setOnClickListener(null);
        ibLocationClickView = null;
    }
}
