/*
 * Shows one of three fixed web pages chosen by the "type" extra, in a web view whose links open in
 * place and whose back key walks its history first. initView sets the back button and the web
 * settings. initData sets the title and loads the page through Retrofit2Request.redirect. success
 * can instead render HTML content delivered by the presenter. onDestroy destroys the web view
 * before the activity's own teardown.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.WebVIewContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.model.ProtocalBean;
import cn.selletec.zhaodazhuang.presenter.WebViewPresenter;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebVIewContract.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.my_web)
    WebView myWeb;

    @Override
    protected Integer ui() {
        return R.layout.activity_webview;
    }

    @Override
    protected WebViewPresenter initPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected void initView() {
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishActivity(activity);
            }
        });

        initWebView();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String type = bundle.getString("type");
            // Type "1", "2" or "3" picks the title and address; any other value leaves the page
            // blank with no title.
            switch (type) {
                case "1":
                    topBar.setTitle("用户协议");
                    myWeb.loadUrl(Retrofit2Request.redirect("https://app-server.example/mobile/view/agreement.html"));
                    break;
                case "2":
                    topBar.setTitle("隐私政策");
                    myWeb.loadUrl(Retrofit2Request.redirect("https://app-server.example/mobile/view/privacy.html"));
                    break;
                case "3":
                    topBar.setTitle("使用指南");
                    myWeb.loadUrl(Retrofit2Request.redirect("https://app-server.example/mobileApi/law/v1/shareNews?lawId=14682"));
                    break;
                default:
                    break;
            }
        }
    }

    private void initWebView() {
        WebSettings webSettings = myWeb.getSettings();   // 获取浏览器设置
        // Pages may run scripts and open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);  // 使用JS脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  // 设置允许JS脚本弹框

        myWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });  // 加载内部页面
        // 设置WebChromeClient辅助WebView处理javascript的对话框、网站图标、网站标题等
        myWeb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Back returns to the previous web page while there is one, and only then leaves the
        // screen.
        if (myWeb.canGoBack()) {
            myWeb.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String text) {
        ToastUtils.showShort(text);
    }

    @Override
    protected void onDestroy() {
        if (myWeb != null) {
            // Releases the web view before super.onDestroy runs.
            myWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void fail(String msg, String msgcode) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void success(ProtocalBean obj) {
        // Renders the content string as UTF-8 HTML with no base URL and no history URL.
        myWeb.loadDataWithBaseURL(null, obj.content, "text/html", "utf-8", null);
    }
}
