/*
 * Displays details of a failure passed in through the launch intent: thread id, thread name and
 * the thrown exception's message. handleIntent builds the text from the extras and posts it to
 * mHandler, whose callback writes it into tvErrorShow. initView sets the top bar's title and
 * colours and gives it a back action that finishes the activity. Toast and loading calls from the
 * presenter go to ToastUtils and the base class's loading dialog.
 */
package cn.selletec.zhaodazhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.ErrorContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.presenter.ErrorPresenter;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ToastUtils;

@Deprecated
public class ErrorActivity extends BaseActivity<ErrorPresenter> implements ErrorContract.View {

    /**
     * Message code matched by the handler callback; messages with any other what value are
     * ignored.
     */
    private static final int get_error_info_code = 0;
    /**
     * Created without an explicit looper, so it uses the looper of the thread that constructs the
     * activity.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == get_error_info_code) {
                String errorInfo = (String) msg.obj;
                tvErrorShow.setText(errorInfo);
            }
            // Returning false lets Handler also run its own handleMessage, which this class does
            // not override.
            return false;
        }
    });
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_error_show)
    TextView tvErrorShow;

    @Override
    protected Integer ui() {
        return R.layout.activity_im_message;
    }

    @Override
    protected ErrorPresenter initPresenter() {
        return new ErrorPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("异常");
        topBar.setMainColor(getResources().getColor(R.color.colorPrimaryDark));
        topBar.setTextColor(getResources().getColor(R.color.color_ffffffff));
        topBar.setLeftButtonListener("后退", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(activity, msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void handleIntent(Bundle savedInstanceState, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Missing keys fall back to empty strings, so the text still renders with blank
            // values.
            String thread_name = bundle.getString("thread_name", "");
            String thread_id = bundle.getString("thread_id", "");
            // When no "thread" extra exists this is null, and the message part becomes an empty
            // string.
            Throwable throwable = (Throwable) bundle.getSerializable("thread");
            // For id 12, name main and message boom, the text is a newline, "thread_id = 12", a
            // newline, " thread_name = main" with a leading space, a newline, then "message =
            // boom".
            String errorInfo = String.format("\nthread_id = %s\n thread_name = %s\nmessage = %s", thread_id, thread_name, throwable == null ? "" : throwable.getMessage());
            // Posting through the handler defers the text update until the message is processed,
            // after handleIntent has returned.
            Message msg = mHandler.obtainMessage(get_error_info_code);
            msg.obj = errorInfo;
            mHandler.sendMessage(msg);
        }
    }
}
