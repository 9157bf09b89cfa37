/*
 * Connects SuggestionsActivity's topBar, text input and word-count fields to views in its layout
 * and sends submit-button clicks to onViewClicked. unbind clears those fields and the button
 * listener, and throws if it is called a second time.
 */
package cn.selletec.zhaodazhuang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class SuggestionsActivity_ViewBinding implements Unbinder {
  private SuggestionsActivity target;

  /**
   * The submit button has no field in the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View btnSubmitView;

  @UiThread
  public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.editSuggestion = Utils.findRequiredViewAsType(source, R.id.edit_suggestion, "field 'editSuggestion'", EditText.class);
    target.tvWordSize = Utils.findRequiredViewAsType(source, R.id.tv_word_size, "field 'tvWordSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.editSuggestion = null;
    target.tvWordSize = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
