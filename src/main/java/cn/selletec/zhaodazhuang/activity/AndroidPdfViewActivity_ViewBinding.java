/*
 * Binds the activity's topBar and pdfView fields to views found by id and clears them again. The
 * one-argument constructor searches the window's decor view. unbind nulls both fields and throws
 * if it is called a second time.
 */
package cn.selletec.zhaodazhuang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.github.barteksc.pdfviewer.PDFView;

public class AndroidPdfViewActivity_ViewBinding implements Unbinder {
  private AndroidPdfViewActivity target;

  public AndroidPdfViewActivity_ViewBinding(AndroidPdfViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AndroidPdfViewActivity_ViewBinding(AndroidPdfViewActivity target, View source) {
    this.target = target;

    // Both lookups are required ones, so binding stops with an exception if the layout lacks
    // either id.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    AndroidPdfViewActivity target = this.target;
    // target is nulled on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.pdfView = null;
  }
}
