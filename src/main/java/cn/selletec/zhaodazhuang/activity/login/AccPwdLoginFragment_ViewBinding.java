/*
 * Binds AccPwdLoginFragment's view fields and its two click handlers to views found under the
 * fragment's root view, and clears them again. The constructor fills every field on the fragment
 * and attaches a debouncing listener to the forgot-password text and the login button, both
 * forwarding to the fragment's onClick. unbind nulls the fields and removes those listeners, and
 * may be called only once.
 */
package cn.selletec.zhaodazhuang.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccPwdLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind, which uses the null to reject a second
     * call.
     */
    private AccPwdLoginFragment target;

    /**
     * Holds the forgot-password view, and the next field the login button, only so unbind can
     * remove their listeners.
     */
    private View view2131297607;
    private View view2131296470;

    /**
     * Only a root-view constructor exists, so the caller must pass the fragment's inflated view,
     * and every id below must be found under it.
     */
    public AccPwdLoginFragment_ViewBinding(final AccPwdLoginFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, naming the field, if the id is absent or the view has
        // another class.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
        target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
        // The two divider views are bound as plain View, with no type check.
        target.ivAccountLine = Utils.findRequiredView(source, R.id.iv_account_line, "field 'ivAccountLine'");
        target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", RelativeLayout.class);
        target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
        target.ivPasswordLine = Utils.findRequiredView(source, R.id.iv_password_line, "field 'ivPasswordLine'");
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        view2131297607 = view;
        // Debounced, so a rapid double tap reaches onClick once; the fragment tells the two views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llForgetPassword = Utils.findRequiredViewAsType(source, R.id.ll_forget_password, "field 'llForgetPassword'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccPwdLoginFragment target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.ivAccount = null;
        target.ivAccountLine = null;
        target.editAccount = null;
        target.llAccount = null;
        target.ivPassword = null;
        target.ivPasswordLine = null;
        target.editPassword = null;
        target.llPassword = null;
        target.tvForgetPassword = null;
        target.llForgetPassword = null;
        target.btnLogin = null;

        // Dropping the listeners removes their hold on the fragment through target.
        view2131297607.setOnClickListener(null);
        view2131297607 = null;
        view2131296470.setOnClickListener(null);
        view2131296470 = null;
    }
}
