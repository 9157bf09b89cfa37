/*
 * Full-screen browser for one URL, with a share button. Callers pass the URL, and optionally a
 * title and summary for sharing, as extras. initData configures the WebView, wires the top bar,
 * adds a scheme when one is missing and loads the page. A loading dialog covers each page load,
 * received page titles replace the bar title, and back walks the web history before the screen
 * closes.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.utils.ShareUtils;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class DetailWebViewActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    TopBar topBar;
    private String title;
    private String abstracts;

    /**
     * Fills the same three extras that initData reads. Screens that start this one another way may
     * pass only "URL", which leaves title and abstracts null.
     */
    public static void start(Activity activity, String url, String title, String abstracts) {
        Intent intent = new Intent(activity, DetailWebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("title", title);
        intent.putExtra("abstracts", abstracts);
        activity.startActivity(intent);
    }

    /**
     * Starting address after scheme normalization. onReceivedTitle compares the current page
     * against it to decide whether sharing is offered.
     */
    private String url;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("title");
        abstracts = getIntent().getStringExtra("abstracts");

        // Settings and clients are installed before loadUrl at the end of this method, so the
        // first page already opens the loading dialog and updates the title.
        initWebSetting();
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishActivity(activity);

            }
        });
        topBar.setRightButtonListener(R.mipmap.icon_shared, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPlus.newDialog(DetailWebViewActivity.this)
                        .setContentHolder(new ViewHolder(R.layout.widget_dialog_share_type))
                        .setGravity(Gravity.BOTTOM)
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                ShareUtils shareUtils = new ShareUtils(DetailWebViewActivity.this);

                                switch (view.getId()) {
                                    case R.id.wechat_friends_type:
                                        // Shares the starting address, with the title as the
                                        // description when the summary is empty.
                                        shareUtils.shareUrl(1, DetailWebViewActivity.this, url, title, TextUtils.isEmpty(abstracts) ? title : abstracts, null);
                                        break;
                                    case R.id.wechat_type:
                                        shareUtils.shareUrl(0, DetailWebViewActivity.this, url, title, TextUtils.isEmpty(abstracts) ? title : abstracts, null);
                                        break;
                                }
                            }
                        })
                        .create()
                        .show();
            }
        });


        if (!url.contains("http")) {
            url = "http://" + url;
        }
        webView.loadUrl(url);
    }

    @Override
    protected void initView() {

    }

    private void initWebSetting() {
        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages are always fetched from the network, never from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否支持变焦
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode opens desktop-width pages zoomed out to fit the screen;
        // pinch zoom stays on while the zoom buttons are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Delegates to the default, so links load inside this same WebView and add to its
                // back history.
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showLoading("加载中...");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoading();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // A null title changes neither the bar title nor the share button.
                if (s != null) {
                    topBar.setTitle(s);
                    // Share is offered only on the exact starting URL; after a link or a redirect
                    // the address differs and the button is hidden.
                    if (DetailWebViewActivity.this.webView.getUrl().equals(url)) {
                        topBar.getRightView().setVisibility(View.VISIBLE);
                    }else{
                        topBar.getRightView().setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Back first steps through the pages visited in this WebView and closes the screen only
        // when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown in super.onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(this, msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToast(String msg) {

    }
}
