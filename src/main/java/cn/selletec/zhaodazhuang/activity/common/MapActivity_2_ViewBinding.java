/*
 * Connects MapActivity_2's five annotated fields to views in its layout: the constructor finds
 * each view by id and assigns it, and unbind clears them all again.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.baidu.mapapi.map.MapView;

public class MapActivity_2_ViewBinding implements Unbinder {
  private MapActivity_2 target;

  public MapActivity_2_ViewBinding(MapActivity_2 target) {
    // With only the Activity given, the window's decor view is the root that is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_2_ViewBinding(MapActivity_2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is missing or
    // the view has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.ivMyLocation = Utils.findRequiredViewAsType(source, R.id.iv_my_location, "field 'ivMyLocation'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_navigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'iv_navigation'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapActivity_2 target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mMapView = null;
    target.ivMyLocation = null;
    target.tv_name = null;
    target.iv_navigation = null;
  }
}
