/*
 * Connects MessageSearchActivity's views to its fields and routes their events to the activity.
 * Five tappable views send clicks to onClick, the search box sends text changes to onTextChanged,
 * and the tip layout and result list are bound without listeners. The constructor looks up every
 * id under one root view and fails if any id is missing. unbind reverses the work: it nulls the
 * activity's fields, detaches each listener, and may run only once per binding.
 */
package cn.selletec.zhaodazhuang.activity.session;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.IconCenterEditText;

//消息搜索
public class MessageSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private MessageSearchActivity target;

  /**
   * Each view field here keeps a view that was given a listener, so unbind can detach it after the
   * activity's own fields are cleared.
   */
  private View viewBack;

  private View viewSearchDel;

  private View viewSearch;

  private View viewSearchContact;

  private View viewSearchMessage;

  private View viewEditSearch;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher viewEditSearchTextWatcher;

  public MessageSearchActivity_ViewBinding(MessageSearchActivity target) {
    // Uses the window's decor view as the root, so it works only after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSearchActivity_ViewBinding(final MessageSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not in
    // the layout; the same view is then cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Debounced so a rapid second tap is dropped; all tappable views share target.onClick, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", IconCenterEditText.class);
    viewEditSearch = view;
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
    viewEditSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEditSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_search_del, "field 'ivSearchDel' and method 'onClick'");
    target.ivSearchDel = Utils.castView(view, R.id.iv_search_del, "field 'ivSearchDel'", ImageView.class);
    viewSearchDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so no copy is kept for unbind.
    target.topLayout = Utils.findRequiredView(source, R.id.tip_layout, "field 'topLayout'");
    view = Utils.findRequiredView(source, R.id.tv_search_contact, "field 'tvSearchContact' and method 'onClick'");
    target.tvSearchContact = Utils.castView(view, R.id.tv_search_contact, "field 'tvSearchContact'", TextView.class);
    viewSearchContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_message, "field 'tvSearchMessage' and method 'onClick'");
    target.tvSearchMessage = Utils.castView(view, R.id.tv_search_message, "field 'tvSearchMessage'", TextView.class);
    viewSearchMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The result list is bound last and, like topLayout, has no listener.
    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.searchResultList, "field 'lvContacts'", ListView.class);
  }

  @Override
  public void unbind() {
    MessageSearchActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first so it stops holding the views; the listeners are
    // removed below.
    target.ivBack = null;
    target.editSearch = null;
    target.ivSearchDel = null;
    target.tvSearch = null;
    target.topLayout = null;
    target.tvSearchContact = null;
    target.tvSearchMessage = null;
    target.lvContacts = null;

    // Listeners are detached from the stored views so taps after unbind no longer call into the
    // cleared activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    ((TextView) viewEditSearch).removeTextChangedListener(viewEditSearchTextWatcher);
    viewEditSearchTextWatcher = null;
    viewEditSearch = null;
    viewSearchDel.setOnClickListener(null);
    viewSearchDel = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchContact.setOnClickListener(null);
    viewSearchContact = null;
    viewSearchMessage.setOnClickListener(null);
    viewSearchMessage = null;
  }
}
