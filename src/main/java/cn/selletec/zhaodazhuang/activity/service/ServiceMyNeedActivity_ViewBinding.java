/*
 * Wires ServiceMyNeedActivity's form views for ButterKnife. The constructor looks up each view by
 * id under a root and stores it in the matching activity field. For each tappable view it also
 * sets a DebouncingOnClickListener that forwards the tap to target.onClick, and keeps that view in
 * a private field of this object. unbind nulls the activity's fields, then detaches those
 * listeners, and after that the object can't be used again. Every lookup is a required one, so an
 * id missing from the layout makes construction throw.
 */
package cn.selletec.zhaodazhuang.activity.service;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class ServiceMyNeedActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity: set in the constructor, and nulled by unbind, which treats null as
     * already unbound.
     */
    private ServiceMyNeedActivity target;

    /**
     * Views that carry a click listener, kept only so unbind can remove it; each pairs with one
     * findRequiredView call in the constructor, nine in all.
     */
    private View view7f090597;
    private View view7f09056c;
    private View view7f09056b;
    private View view7f09057d;
    private View view7f0900e9;
    private View view7f090544;
    private View view7f090545;
    private View view7f090228;
    private View view7f090229;

    /**
     * Uses the window's decor view as the search root, so the activity's content view has to be
     * set before this runs.
     */
    public ServiceMyNeedActivity_ViewBinding(ServiceMyNeedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it; every tap reaches the activity's
     * single onClick, not this object.
     */
    public ServiceMyNeedActivity_ViewBinding(final ServiceMyNeedActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        // Reused for each tappable lookup: findRequiredView fetches it, castView checks its type
        // and assigns the field, then the listener and kept field take the same object.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'onClick'");
        target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
        view7f090597 = view;
        // The debouncing listener drops a click that follows too closely on an earlier one, then
        // hands the clicked view to target.onClick. All nine views share that method, so it can
        // only tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four are bound as plain View with no cast, so any view type in the layout fits
        // them.
        target.bookView = Utils.findRequiredView(source, R.id.book_view, "field 'bookView'");
        target.onsiteView = Utils.findRequiredView(source, R.id.onsite_view, "field 'onsiteView'");
        target.contractView = Utils.findRequiredView(source, R.id.contract_view, "field 'contractView'");
        target.feedbackView = Utils.findRequiredView(source, R.id.feedback_view, "field 'feedbackView'");
        view = Utils.findRequiredView(source, R.id.tv_onsite_type, "field 'tvOnsiteType' and method 'onClick'");
        target.tvOnsiteType = Utils.castView(view, R.id.tv_onsite_type, "field 'tvOnsiteType'", TextView.class);
        view7f09056c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_onsite_time, "field 'tvOnsiteTime' and method 'onClick'");
        target.tvOnsiteTime = Utils.castView(view, R.id.tv_onsite_time, "field 'tvOnsiteTime'", TextView.class);
        view7f09056b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product_type, "field 'tvProductType' and method 'onClick'");
        target.tvProductType = Utils.castView(view, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
        view7f09057d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button goes to the same onClick as the other tappable views.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        view7f0900e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_book_aim = Utils.findRequiredViewAsType(source, R.id.et_book_aim, "field 'et_book_aim'", EditText.class);
        target.edt_invoice_name = Utils.findRequiredViewAsType(source, R.id.edt_invoice_name, "field 'edt_invoice_name'", EditText.class);
        // The field edt_invoice_content is filled from the id edt_invoice_number; renaming either
        // side means keeping this pairing.
        target.edt_invoice_content = Utils.findRequiredViewAsType(source, R.id.edt_invoice_number, "field 'edt_invoice_content'", EditText.class);
        target.et_book_disputes = Utils.findRequiredViewAsType(source, R.id.et_book_disputes, "field 'et_book_disputes'", EditText.class);
        target.et_book_consignee = Utils.findRequiredViewAsType(source, R.id.et_book_consignee, "field 'et_book_consignee'", EditText.class);
        target.et_book_phone = Utils.findRequiredViewAsType(source, R.id.et_book_phone, "field 'et_book_phone'", EditText.class);
        target.et_book_address = Utils.findRequiredViewAsType(source, R.id.et_book_address, "field 'et_book_address'", EditText.class);
        target.et_enterprise_name = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'et_enterprise_name'", EditText.class);
        // Must be a CheckBox in the layout; findRequiredViewAsType throws if the view has another
        // type.
        target.ck_private_service = Utils.findRequiredViewAsType(source, R.id.ck_private_service, "field 'ck_private_service'", CheckBox.class);
        target.et_onsite_consignee = Utils.findRequiredViewAsType(source, R.id.et_onsite_consignee, "field 'et_onsite_consignee'", EditText.class);
        target.et_onsite_phone = Utils.findRequiredViewAsType(source, R.id.et_onsite_phone, "field 'et_onsite_phone'", EditText.class);
        target.et_onsite_address = Utils.findRequiredViewAsType(source, R.id.et_onsite_address, "field 'et_onsite_address'", EditText.class);
        target.edit_suggestion = Utils.findRequiredViewAsType(source, R.id.edit_suggestion, "field 'edit_suggestion'", EditText.class);
        target.tv_word_size = Utils.findRequiredViewAsType(source, R.id.tv_word_size, "field 'tv_word_size'", TextView.class);
        target.rl_good = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rl_good'", RelativeLayout.class);
        target.ll_private = Utils.findRequiredViewAsType(source, R.id.ll_private, "field 'll_private'", LinearLayout.class);
        // The two file-name labels and the two add-file images are also tappable and route to
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'tv_file_name' and method 'onClick'");
        target.tv_file_name = Utils.castView(view, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
        view7f090544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_file_name_face, "field 'tv_file_name_face' and method 'onClick'");
        target.tv_file_name_face = Utils.castView(view, R.id.tv_file_name_face, "field 'tv_file_name_face'", TextView.class);
        view7f090545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_file, "field 'iv_add_file' and method 'onClick'");
        target.iv_add_file = Utils.castView(view, R.id.iv_add_file, "field 'iv_add_file'", ImageView.class);
        view7f090228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for display only, with no click handler.
        target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        // Only a click handler is set here and no activity field is assigned, so unbind clears
        // just its listener.
        view = Utils.findRequiredView(source, R.id.iv_add_file_face, "method 'onClick'");
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears in two passes. First it nulls every view field on the activity, so the activity no
     * longer holds the views. Then it removes the listeners from the nine kept views, so those
     * views no longer hold listeners that reference the activity.
     */
    @Override
    public void unbind() {
        ServiceMyNeedActivity target = this.target;
        // A null target means unbind already ran, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else is cleared, so any later call is refused even if a step
        // below throws.
        this.target = null;

        target.topBar = null;
        target.tvServiceType = null;
        target.bookView = null;
        target.onsiteView = null;
        target.contractView = null;
        target.feedbackView = null;
        target.tvOnsiteType = null;
        target.tvOnsiteTime = null;
        target.tvProductType = null;
        target.btn_submit = null;
        target.et_book_aim = null;
        target.edt_invoice_name = null;
        target.edt_invoice_content = null;
        target.et_book_disputes = null;
        target.et_book_consignee = null;
        target.et_book_phone = null;
        target.et_book_address = null;
        target.et_enterprise_name = null;
        target.ck_private_service = null;
        target.et_onsite_consignee = null;
        target.et_onsite_phone = null;
        target.et_onsite_address = null;
        target.edit_suggestion = null;
        target.tv_word_size = null;
        target.rl_good = null;
        target.ll_private = null;
        target.tv_file_name = null;
        target.tv_file_name_face = null;
        target.iv_add_file = null;
        target.rl_tips = null;
        target.tv_tips = null;

        // Each kept view is nulled right after its listener is removed, so this object keeps no
        // view alive.
        view7f090597.setOnClickListener(null);
        view7f090597 = null;
        view7f09056c.setOnClickListener(null);
        view7f09056c = null;
        view7f09056b.setOnClickListener(null);
        view7f09056b = null;
        view7f09057d.setOnClickListener(null);
        view7f09057d = null;
        view7f0900e9.setOnClickListener(null);
        view7f0900e9 = null;
        view7f090544.setOnClickListener(null);
        view7f090544 = null;
        view7f090545.setOnClickListener(null);
        view7f090545 = null;
        view7f090228.setOnClickListener(null);
        view7f090228 = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
    }
}
