/*
 * Shows one editable text value passed in through the launching intent's extras (type, title and
 * content) and hands the edited value back to the caller. initData fills the top bar, the label
 * and the edit box from the extras. Tapping save hides the keyboard, trims the input and checks it
 * with Validator.isIDCard when type is "4". It then sets RESULT_OK with the new content and the
 * type, but only if the text changed, and closes. The loading and toast callbacks of the view
 * contract do nothing here.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.EnterpriseChangeDataContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.presenter.EnterpriseChangeDataPresenter;
import cn.selletec.zhaodazhuang.utils.MyUtils;
import cn.selletec.zhaodazhuang.utils.Validator;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

public class EnterpriseChangeDataActivity extends BaseActivity<EnterpriseChangeDataPresenter> implements EnterpriseChangeDataContract.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_content)
    EditText edtContent;
    private String type;
    private String content;

    @Override
    protected Integer ui() {
        return R.layout.activity_enterprise_change_data;
    }

    @Override
    protected EnterpriseChangeDataPresenter initPresenter() {
        return new EnterpriseChangeDataPresenter();
    }

    @Override
    protected void initView() {
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            String title = bundle.getString("title");
            // The empty-string default keeps content non-null when the extras exist but lack this
            // key; the comparison in onViewClicked depends on that.
            content = bundle.getString("content", "");
            topBar.setTitle(title);
            tvName.setText(title);
            edtContent.setText(content);
            // Puts the cursor after the existing text, so typing adds to the end of it.
            if (!TextUtils.isEmpty(content)) {
                edtContent.setSelection(content.length());
            }
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        MyUtils.hideSoftInput(this);
        String inputContent = edtContent.getText().toString().trim();
        // Type "4" is the only type whose input is format-checked; an invalid value shows a toast
        // and keeps the screen open for correction.
        if ("4".equals(type) && !Validator.isIDCard(inputContent)) {
            ToastUtils.showShort("请输入合法身份证号");
            return;
        }
        // An unchanged value finishes without setting a result, so the caller gets the default
        // cancelled result; e.g. content "abc" and an input of " abc " trim to equal values and
        // nothing is returned.
        if (!content.equals(inputContent)) {
            Intent intent = new Intent();
            intent.putExtra("content", inputContent);
            intent.putExtra("type", type);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
