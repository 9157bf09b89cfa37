/*
 * Wires CurrLocationInfoActivity's views and clicks. The constructor finds map_view, ib_back and
 * ib_location under the given root, stores them in the activity's fields and routes both buttons
 * to its onClick. unbind undoes this once, nulling the fields and removing the listeners.
 */
package cn.selletec.zhaodazhuang.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;

import com.amap.api.maps.MapView;

public class CurrLocationInfoActivity_ViewBinding implements Unbinder {
  private CurrLocationInfoActivity target;

  private View ibBackView;

  private View ibLocationView;

  public CurrLocationInfoActivity_ViewBinding(CurrLocationInfoActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CurrLocationInfoActivity_ViewBinding(final CurrLocationInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is missing from the layout.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    // The view is kept so unbind can detach its listener later.
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_location, "field 'ibLocation'");
    target.ibLocation = Utils.castView(view, R.id.ib_location, "field 'ibLocation'", ImageButton.class);
    ibLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurrLocationInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ibBack = null;
    target.ibLocation = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibLocationView.setOnClickListener(null);
    ibLocationView = null;
  }
}
