/*
 * Lets the user pick a file from storage and shows it as a PDF. initView sets up the top bar and
 * asks for storage permission. The right button opens a file picker with request code 10401.
 * onActivityResult takes the first picked path and posts it to mHandler, which turns the path into
 * a Uri and loads it into pdfView from page 0, showing a toast with the page position on each page
 * change. Pending handler messages are dropped in onDestroy.
 */
package cn.selletec.zhaodazhuang.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import butterknife.BindView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.AndroidPdfViewContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.presenter.AndroidPdfViewPresenter;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

@Deprecated
public class AndroidPdfViewActivity extends BaseActivity<AndroidPdfViewPresenter> implements AndroidPdfViewContract.View {

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    protected Integer ui() {
        return R.layout.activity_android_pdf_view;
    }

    @Override
    protected AndroidPdfViewPresenter initPresenter() {
        return new AndroidPdfViewPresenter();
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        topBar.setTitle("文件预览");
        topBar.setLeftButtonListener(R.mipmap.icon_back, v -> ActivityUtils.finishActivity(activity));
        topBar.setRightButtonListener("预览", v -> pickPDFFile());
        // Permission is requested as soon as the view is set up, before any file is picked; the
        // outcome is not checked in this class.
        requestFileRuntimePermission();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(this.activity, msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    /**
     * 应用动态权限申请
     */
    private void requestFileRuntimePermission() {
        AndPermission.with(this.activity)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .start();
    }

    /**
     * 调用文件选择软件来选择文件
     **/
    private void pickPDFFile() {
        // The request code must match the 10401 checked in onActivityResult, or the picked file is
        // ignored.
        FilePickerManager.INSTANCE.from(activity).forResult(10401);
    }

    /**
     * The same code is used when the message is built and when it is checked in the handler.
     */
    private static final int show_doc_code = 0;

    /**
     * 接收从handler传递过来的用户选择的文件路径，并在这里读取，显示内容
     **/
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(msg -> {
        if (msg.what == show_doc_code) {
            String pdfPath = (String) msg.obj;
            // A null or empty path is ignored, so nothing is loaded.
            if (!TextUtils.isEmpty(pdfPath)) {
                // 将文件路径转换为Uri后加载PDF
                Uri uriPath;
                File file = FileUtils.getFileByPath(pdfPath);
                uriPath = UriUtils.file2Uri(file);
                pdfView.fromUri(uriPath)
                        .defaultPage(0)
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                // Shows the two numbers as reported by the listener, for example
                                // page 3 of 10 gives "3/10".
                                showToast(String.format("%s/%s", page, pageCount));
                            }
                        })
                        .load();
            }
        }
        // Returning false lets the message fall through to the Handler's own handleMessage after
        // this callback.
        return false;
    });

    /**
     * 获取用户选择的文件路径后，回到主页面来将此路径发送至另一个handler
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取选择的所有文件的路径集合，只取第一个
        if (Activity.RESULT_OK == resultCode && data != null && (requestCode == 10401)) {
            // The paths are read from the picker manager rather than from the intent; only index 0
            // is used, even if several files were picked.
            List<String> pathList = FilePickerManager.INSTANCE.obtainData();
            if (pathList != null && pathList.size() > 0) {
                // Posting the path defers the load to a later pass of the main looper instead of
                // running it inside onActivityResult.
                Message message = mHandler.obtainMessage(show_doc_code);
                message.obj = pathList.get(0);
                mHandler.sendMessage(message);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any path still queued so the handler cannot load into pdfView after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
