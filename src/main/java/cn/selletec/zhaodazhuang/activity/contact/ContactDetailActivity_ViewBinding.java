/*
 * Binds ContactDetailActivity's view fields and click handlers to the views of a layout, and later
 * releases them. The constructor looks each view up under a root view, casts it to the field's
 * type and stores it on the activity. Three views also get a debouncing click listener that
 * forwards to the activity's onClick, and those views are kept in fields here. unbind reverses
 * this by nulling the activity's view fields and removing the three listeners; it must come after
 * the constructor and may run only once.
 */
package cn.selletec.zhaodazhuang.activity.contact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is how a second unbind call is detected.
     */
    private ContactDetailActivity target;

    /**
     * Kept only so unbind can remove its listener; below it is set to the send-message view, and
     * the next two fields to the phone group and the send-voice view.
     */
    private View view2131296399;
    private View view2131296827;
    private View view2131296464;

    public ContactDetailActivity_ViewBinding(ContactDetailActivity target) {
        // Uses the window's decor view as the search root, so every required id must be somewhere
        // in the activity's content, which must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ContactDetailActivity_ViewBinding(final ContactDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the field in the quoted text, if the id
        // is missing under source or the view is not of the given class.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvCache1 = Utils.findRequiredViewAsType(source, R.id.tv_cache_1, "field 'tvCache1'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCache2 = Utils.findRequiredViewAsType(source, R.id.tv_cache_2, "field 'tvCache2'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvCache3 = Utils.findRequiredViewAsType(source, R.id.tv_cache_3, "field 'tvCache3'", TextView.class);
        target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
        // Found once as a plain View so the same instance serves as the field after the cast and
        // as the click target.
        view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'onClick'");
        target.btnSendMessage = Utils.castView(view, R.id.btn_send_message, "field 'btnSendMessage'", LinearLayout.class);
        view2131296399 = view;
        // The debouncing listener drops a second click delivered before the first has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_add_time = Utils.findRequiredViewAsType(source, R.id.rl_add_time, "field 'rl_add_time'", RelativeLayout.class);
        // view_line is bound as a plain View, so there is no cast and no type check.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        view = Utils.findRequiredView(source, R.id.vg_phone, "field 'vg_phone' and method 'onClick'");
        target.vg_phone = Utils.castView(view, R.id.vg_phone, "field 'vg_phone'", ViewGroup.class);
        view2131296827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The send-voice view gets only a listener and no field, so onClick must tell it apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.btn_send_voice, "method 'onClick'");
        view2131296464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContactDetailActivity target = this.target;
        // A second unbind call fails here instead of clearing an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvCache1 = null;
        target.tvPhone = null;
        target.tvCache2 = null;
        target.tvEmail = null;
        target.tvCache3 = null;
        target.tvAddTime = null;
        target.btnSendMessage = null;
        target.rl_add_time = null;
        target.view_line = null;
        target.vg_phone = null;

        // Removing the listeners drops their reference to the activity, so the views no longer
        // hold it.
        view2131296399.setOnClickListener(null);
        view2131296399 = null;
        view2131296827.setOnClickListener(null);
        view2131296827 = null;
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
    }
}
