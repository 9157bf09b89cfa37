/*
 * Connects MapActivity's nine annotated fields (search bar, cancel and send buttons, map, list and
 * my-location icon) to views found by id in its layout, and unbind sets them back to null. As in
 * the other binding class, the one-argument constructor searches the Activity's decor view.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;

import com.baidu.mapapi.map.MapView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks any of these ids, or has a view of another
    // type under one of them, fails here when the binding is created.
    target.vg_search = Utils.findRequiredViewAsType(source, R.id.vg_search, "field 'vg_search'", ViewGroup.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_search_cancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tv_search_cancel'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ivMyLocation = Utils.findRequiredViewAsType(source, R.id.iv_my_location, "field 'ivMyLocation'", ImageView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vg_search = null;
    target.et_search = null;
    target.tv_search = null;
    target.tv_cancel = null;
    target.tv_search_cancel = null;
    target.mMapView = null;
    target.recycler_view = null;
    target.ivMyLocation = null;
    target.tv_send = null;
  }
}
