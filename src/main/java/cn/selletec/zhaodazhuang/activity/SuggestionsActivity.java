/*
 * Screen where the user types feedback about a service and submits it through
 * SuggestionsPresenter. initData reads the service id from the launch extras. The submit button
 * trims the text and either shows an empty-content toast or calls feedBack. The presenter answers
 * through success, which closes the screen, or through fail, which shows the message as a toast.
 */
package cn.selletec.zhaodazhuang.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.SuggestionsContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.presenter.SuggestionsPresenter;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

@Deprecated
public class SuggestionsActivity extends BaseActivity<SuggestionsPresenter> implements SuggestionsContract.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.edit_suggestion)
    EditText editSuggestion;
    @BindView(R.id.tv_word_size)
    TextView tvWordSize;
    /**
     * Read from the "serviceId" extra. It stays null when the screen is opened without extras and
     * is then passed to feedBack as null.
     */
    private String serviceId;

    @Override
    protected Integer ui() {
        return R.layout.activity_suggestions;
    }

    @Override
    protected SuggestionsPresenter initPresenter() {
        return new SuggestionsPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("投诉建议");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            serviceId = extras.getString("serviceId");
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void success(String msg) {
        // The message is not shown; a successful submission just closes the screen.
        finish();
    }

    @Override
    public void fail(String msg, String code) {
        ToastUtils.showShort(msg);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Trimming first means input of only spaces, e.g. "   ", counts as empty and never reaches
        // the presenter.
        String content = editSuggestion.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            ToastUtils.showShort("内容不能为空");
        } else {
            mPresenter.feedBack(serviceId,content);
        }
    }
}
