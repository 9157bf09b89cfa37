/*
 * Finds the recycler view by id inside the given root and stores it in the download fragment;
 * unbind nulls it and throws if called a second time.
 */
package cn.selletec.zhaodazhuang.activity.common.file;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;

@SuppressWarnings("all")
public class FileSelectDownloadFragment_ViewBinding implements Unbinder {
  private FileSelectDownloadFragment target;

  @UiThread
  public FileSelectDownloadFragment_ViewBinding(FileSelectDownloadFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileSelectDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.recycler_view = null;
  }
}
