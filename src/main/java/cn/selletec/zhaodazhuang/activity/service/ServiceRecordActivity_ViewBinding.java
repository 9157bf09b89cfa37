/*
 * Binds the four views of ServiceRecordActivity's layout to its fields by id, looking them up
 * under the window's decor view unless another root is passed. No listeners are attached, so
 * unbind only nulls the fields.
 */
package cn.selletec.zhaodazhuang.activity.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceRecordActivity_ViewBinding implements Unbinder {
  private ServiceRecordActivity target;

  public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target) {
    // The decor view is usable as the root only once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.serviceRecordingListView = Utils.findRequiredViewAsType(source, R.id.service_recording_list_view, "field 'serviceRecordingListView'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServiceRecordActivity target = this.target;
    // Makes unbind single-use: a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tabLayout = null;
    target.serviceRecordingListView = null;
    target.smartRefreshView = null;
  }
}
