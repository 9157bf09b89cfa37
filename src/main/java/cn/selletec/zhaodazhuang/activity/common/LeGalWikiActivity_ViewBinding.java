/*
 * Looks up the activity's views in a given root and assigns them to its fields, and routes clicks
 * on the radius image to onViewClicked; unbind later clears those fields and removes the listener.
 * The one-argument constructor uses the window's decor view as the root, so it has to run after
 * the content view is set, or the required lookups fail with an exception naming the field.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.RadiusImageView;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeGalWikiActivity_ViewBinding implements Unbinder {
  private LeGalWikiActivity target;

  /**
   * Kept so that unbind can remove the click listener that was set on the image view.
   */
  private View view2131296970;

  public LeGalWikiActivity_ViewBinding(LeGalWikiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeGalWikiActivity_ViewBinding(final LeGalWikiActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.legalListView = Utils.findRequiredViewAsType(source, R.id.legal_list_view, "field 'legalListView'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    // Found first as a plain View because the same view serves both a field and a click handler;
    // it is then cast to fill the field.
    view = Utils.findRequiredView(source, R.id.iv_radius_image, "field 'ivRadiusImage' and method 'onViewClicked'");
    target.ivRadiusImage = Utils.castView(view, R.id.iv_radius_image, "field 'ivRadiusImage'", RadiusImageView.class);
    view2131296970 = view;
    // The debouncing listener drops a second tap made before the first one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    target.viewHead = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'viewHead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeGalWikiActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.legalListView = null;
    target.smartRefreshView = null;
    target.ivRadiusImage = null;
    target.tv_head_title = null;
    target.viewHead = null;

    view2131296970.setOnClickListener(null);
    view2131296970 = null;
  }
}
