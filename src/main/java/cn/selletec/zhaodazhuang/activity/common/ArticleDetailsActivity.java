/*
 * Shows one article: the id and title arrive as launch extras, the presenter fetches the article,
 * and getDetailSuccess fills the header, loads the HTML body into a WebView and lists related
 * articles. Page scripts call back into resize and showImage through the "App" bridge, so the
 * WebView grows to its content height and tapped pictures open full screen. Links in the body,
 * related-article taps and the share dialog each open other screens. Sharing builds its link from
 * lawId, so it relies on initData having read that extra.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.adapter.LegaAboutAdapter;
import cn.selletec.zhaodazhuang.contract.ArticleDetailsContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.LawBean;
import cn.selletec.zhaodazhuang.presenter.ArticleDetailsPresenter;
import cn.selletec.zhaodazhuang.utils.BasisTimesUtils;
import cn.selletec.zhaodazhuang.utils.ShareUtils;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

public class ArticleDetailsActivity extends BaseActivity<ArticleDetailsPresenter> implements ArticleDetailsContract.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_autor)
    TextView tvAutor;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.web_content)
    WebView webView;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.about_article_view)
    RecyclerView aboutArticleView;
    private RecyclerView.LayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

    @BindView(R.id.vg_about_article)
    ViewGroup vg_about_article;

    private LegaAboutAdapter adapter; // 相关文章
    /**
     * Article body after the image and video style rewrite, exactly as loaded into the WebView.
     */
    private String htmlData;
    private String title;
    @BindView(R.id.tv_detail_title)
    TextView tv_detail_title;
    /**
     * Summary used as the share description; when it is empty the title is used instead.
     */
    private String abstracts;
    /**
     * Picture URLs of the current article, set in getDetailSuccess; showImage does nothing while
     * this is null or empty.
     */
    private ArrayList<String> imgList;
    private String lawId;

    @Override
    protected Integer ui() {
        return R.layout.activity_article_details;
    }

    @Override
    protected ArticleDetailsPresenter initPresenter() {
        return new ArticleDetailsPresenter();
    }

    @Override
    protected void initView() {
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishActivity(activity);

            }
        });

        topBar.setRightButtonListener(R.mipmap.icon_shared, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's listener receives every click inside the share layout; only the two
                // share ids act, and any other view is ignored.
                DialogPlus.newDialog(ArticleDetailsActivity.this)
                        .setContentHolder(new ViewHolder(R.layout.widget_dialog_share_type))
                        .setGravity(Gravity.BOTTOM)
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                ShareUtils shareUtils = new ShareUtils(ArticleDetailsActivity.this);

                                // Share link is ShareUtils.url followed by the article id read in
                                // initData.
                                String url = ShareUtils.url + lawId;
                                switch (view.getId()) {
                                    case R.id.wechat_friends_type:
                                        // The first argument is 1 for the friends option and 0 for
                                        // the chat option. Title is the share heading, with the
                                        // title again as the description when abstracts is empty.
                                        shareUtils.shareUrl(1, ArticleDetailsActivity.this, url, title, TextUtils.isEmpty(abstracts) ? title : abstracts, null);
                                        break;
                                    case R.id.wechat_type:
                                        shareUtils.shareUrl(0, ArticleDetailsActivity.this, url, title, TextUtils.isEmpty(abstracts) ? title : abstracts, null);
                                        break;
                                }
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    @Override
    protected void initData() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        Bundle extras = getIntent().getExtras();
        // Without extras no article request is made here and the bar title is not set.
        if (extras != null) {
            lawId = extras.getString("lawId");
            title = extras.getString("title");
            topBar.setTitle(title);
            mPresenter.getArticleDetail(lawId);
        }

        adapter = new LegaAboutAdapter(R.layout.activity_about_article_view);
        aboutArticleView.setLayoutManager(llm);
        // Tapping a related article opens this same screen again with that item's lawId and
        // lawTitle as extras.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LawBean.DataBean dataBean = (LawBean.DataBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("lawId", dataBean.lawId);
                bundle.putString("title", dataBean.lawTitle);
                ActivityUtils.startActivity(bundle, activity, ArticleDetailsActivity.class);
            }
        });
        // Settings and the bridge must be in place before getDetailSuccess calls
        // loadDataWithBaseURL. Otherwise the body loads without JavaScript and never calls back
        // into resize.
        initWebSetting();
        aboutArticleView.setAdapter(adapter);
        aboutArticleView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
    }

    private void initWebSetting() {
        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // 基本设置
        webSettings.setSupportZoom(true);
        // Wide viewport off with NARROW_COLUMNS keeps the body at screen width so text wraps to
        // the column. The zoom buttons are hidden, so pinch zoom is the only way to zoom.
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Exposes this activity's @JavascriptInterface methods, resize and showImage, to page
        // scripts as the global object App.
        webView.addJavascriptInterface(this, "App");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String s) {
                // let the page report its content height so the WebView can be resized to fit
                webView.loadUrl("javascript:App.resize(document.body.scrollHeight)");
                super.onPageFinished(view, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Bundle extras = new Bundle();
                extras.putString("URL", s);
                ActivityUtils.startActivity(extras, DetailWebViewActivity.class);
                return true;
            }
        });
    }

    /**
     * Bridge calls do not arrive on the UI thread, so the layout change is posted to the WebView's
     * queue and runs there.
     */
    @JavascriptInterface
    public void resize(final float height) {
        ArticleDetailsActivity.this.webView.post(new Runnable() {
            @Override
            public void run() {
                // measure(0, 0) passes an UNSPECIFIED spec, so the WebView reports its full
                // content height. That height then becomes its fixed layout height, making the
                // WebView as tall as its content instead of scrolling inside a smaller box.
                webView.measure(0, 0);
                ViewGroup.LayoutParams layoutParams = ArticleDetailsActivity.this.webView.getLayoutParams();
                layoutParams.height = ArticleDetailsActivity.this.webView.getMeasuredHeight();
                ArticleDetailsActivity.this.webView.setLayoutParams(layoutParams);
            }
        });
    }

    @JavascriptInterface
    public void showImage(String url) {
        // Looks up the tapped URL in imgList so the viewer opens at that picture. For list [a, b,
        // c] and url b, pos is 1; a URL not in the list leaves pos at 0, the first picture.
        if (imgList != null && imgList.size() > 0) {
            int pos = 0;
            for (int i = 0; i < imgList.size(); i++) {
                if (url.equals(imgList.get(i))) {
                    pos = i;
                    break;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", imgList);
            bundle.putInt("pos", pos);
            ActivityUtils.startActivity(bundle, ShowBigImageActivity.class);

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
        ToastUtils.showShort(msg);
    }

    @Override
    public void fail(String s, String code) {
        ToastUtils.showShort(s);
    }

    @Override
    public void getDetailSuccess(LawBean lawBean) {
        tv_detail_title.setText(lawBean.lawTitle);
        abstracts = lawBean.abstracts;
        tvAutor.setText(lawBean.author);
        // lawTime holds a number as text and is converted to a long before BasisTimesUtils formats
        // it.
        tvTime.setText(BasisTimesUtils.getStringTimeHourMinute(Long.valueOf(lawBean.lawTime)));

        // Every img and video tag gets an inline width cap so media scale down to the screen. For
        // example, <img src='a.png'> becomes <img style='max-width:100%;height:auto;'
        // src='a.png'>.
        htmlData = lawBean.lawContent.replace("<img", "<img style='max-width:100%;height:auto;'");
        htmlData = htmlData.replace("<video", "<video style='max-width:100%'");

        // The base URL gives relative links and resources in the body a scheme and host to resolve
        // against.
        webView.loadDataWithBaseURL("https://zhaodazhuang", htmlData, "text/html", "utf-8", null);
        if (!TextUtils.isEmpty(lawBean.lawAvata)) {
            Picasso.get().load(lawBean.lawAvata)
                    .placeholder(R.mipmap.icon_bj)
                    .into(ivImg);
        } else {
            ivImg.setVisibility(View.GONE);
        }


        adapter.setNewData(lawBean.lawList);
        // imgList is assigned only here, so tapping a picture opens the viewer only after an
        // article has loaded.
        imgList = lawBean.imgList;
        // The related-articles section is hidden when the list is null or empty; nothing here
        // makes it visible again on a later load.
        if (lawBean.lawList == null || lawBean.lawList.size() == 0) {
            vg_about_article.setVisibility(View.GONE);
        }
    }

}
