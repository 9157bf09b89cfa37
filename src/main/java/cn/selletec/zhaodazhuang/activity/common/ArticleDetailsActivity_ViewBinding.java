/*
 * Connects ArticleDetailsActivity's view fields to the views of its layout, looking each one up by
 * id and checking its class, and clears them again in unbind. No click listeners are bound here,
 * since the activity sets its own listeners. unbind may run only once and throws when it is called
 * again.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.tencent.smtt.sdk.WebView;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
    private ArticleDetailsActivity target;

    /**
     * Uses the window's decor view as the root, so every id must exist in the activity's content
     * once its layout has been set.
     */
    @UiThread
    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated class; the
        // quoted text names the field in that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
        target.tvAutor = Utils.findRequiredViewAsType(source, R.id.tv_autor, "field 'tvAutor'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webView'", WebView.class);
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        target.aboutArticleView = Utils.findRequiredViewAsType(source, R.id.about_article_view, "field 'aboutArticleView'", RecyclerView.class);
        target.vg_about_article = Utils.findRequiredViewAsType(source, R.id.vg_about_article, "field 'vg_about_article'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above instead of nulling
        // the fields twice.
        this.target = null;

        target.topBar = null;
        target.tv_detail_title = null;
        target.tvAutor = null;
        target.tvTime = null;
        target.ivImg = null;
        target.webView = null;
        target.rl_head = null;
        target.aboutArticleView = null;
        target.vg_about_article = null;
    }
}
