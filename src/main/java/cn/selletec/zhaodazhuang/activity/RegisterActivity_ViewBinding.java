/*
 * Binds the sixteen views RegisterActivity declares by looking each one up by id under the source
 * view and casting it to the field's type. It also routes clicks on the code and register buttons
 * to the activity's onClick. Those two buttons are held here as well so that unbind can remove
 * their listeners. unbind nulls target first, so a second call throws IllegalStateException; it
 * then clears every view field and both listeners.
 */
package cn.selletec.zhaodazhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Held only for unbind, which must remove the listener from this exact view.
     */
    private View getCodeClickView;
    private View registerClickView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it in order to call onClick.
     */
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        //bindings
        View view;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        // findRequiredView throws when btn_get_code is absent, with a message naming both the
        // field and the onClick method that need it.
        getCodeClickView = view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
        // castView throws if the view found under this id is not a Button.
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        // Clicks pass through the debouncing listener to onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
        target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
        // The divider views are plain View fields, so findRequiredView is enough and no cast is
        // needed.
        target.ivAccountLine = Utils.findRequiredView(source, R.id.iv_account_line, "field 'ivAccountLine'");
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", RelativeLayout.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.ivCodeLine = Utils.findRequiredView(source, R.id.iv_code_line, "field 'ivCodeLine'");
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", RelativeLayout.class);
        target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
        target.ivPasswordLine = Utils.findRequiredView(source, R.id.iv_password_line, "field 'ivPasswordLine'");
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", RelativeLayout.class);
        // The register button is bound the same way as the code button: found once, cast into the
        // field, and given a forwarding listener.
        registerClickView = view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before any field is touched.
        this.target = null;

        //unbindings
        target.topBar = null;
        target.btnGetCode = null;
        target.ivLogo = null;
        target.ivAccount = null;
        target.ivAccountLine = null;
        target.editPhone = null;
        target.llAccount = null;
        target.ivCode = null;
        target.ivCodeLine = null;
        target.editCode = null;
        target.llCode = null;
        target.ivPassword = null;
        target.ivPasswordLine = null;
        target.editPassword = null;
        target.llPassword = null;
        target.btnRegister = null;

        // Removing the listeners drops the anonymous instances that capture the activity, so the
        // buttons no longer reference it.
        getCodeClickView.setOnClickListener(null);
        getCodeClickView = null;
        registerClickView.setOnClickListener(null);
        registerClickView = null;
    }
}
