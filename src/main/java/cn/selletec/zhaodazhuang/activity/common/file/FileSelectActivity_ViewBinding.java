/*
 * Binds three views of FileSelectActivity to its fields and clears them again. The one-argument
 * constructor looks the views up in the window's decor view, while the two-argument one searches
 * any root view it is given. unbind may run once; afterwards the toolbar, radio group and pager
 * fields of the activity are null.
 */
package cn.selletec.zhaodazhuang.activity.common.file;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.core.Toolbar;

@SuppressWarnings("all")
public class FileSelectActivity_ViewBinding implements Unbinder {
  private FileSelectActivity target;

  @UiThread
  public FileSelectActivity_ViewBinding(FileSelectActivity target) {
    // Searching the decor view means the activity's content must already be set before this runs,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileSelectActivity_ViewBinding(FileSelectActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTabsRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_file_category, "field 'mTabsRadioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTabsRadioGroup = null;
    target.viewPager = null;
  }
}
