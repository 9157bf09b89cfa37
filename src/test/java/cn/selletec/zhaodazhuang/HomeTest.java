/*
 * Robolectric tests for the home tab, the legal wiki list, an article's detail screen, the
 * external-article web view, and keyword search with its history. Each test builds a screen with
 * helpers inherited from AppTestBase and waits on a condition over its views. It then checks view
 * text, visibility and adapter counts, and the extras of the intent that the next tap fires. Some
 * tests read state that lasts beyond one screen, such as SearchHistoryUtils' history and the wiki
 * activity's page field. The home test sees purchases made by other tests, so it checks only the
 * shape of the first news line.
 */
package cn.selletec.zhaodazhuang;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import cn.selletec.zhaodazhuang.activity.common.ArticleDetailsActivity;
import cn.selletec.zhaodazhuang.activity.common.DetailWebViewActivity;
import cn.selletec.zhaodazhuang.activity.common.LeGalWikiActivity;
import cn.selletec.zhaodazhuang.activity.common.SearchActivity;
import cn.selletec.zhaodazhuang.activity.common.ShowBigImageActivity;
import cn.selletec.zhaodazhuang.activity.pay.PayServiceActivity;
import cn.selletec.zhaodazhuang.fragment.HomeFragment;
import cn.selletec.zhaodazhuang.utils.SearchHistoryUtils;
import cn.selletec.zhaodazhuang.view.RadiusImageView;
import cn.selletec.zhaodazhuang.view.TopBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 9-13: the home tab, the legal wiki, an article, an external article, article search.
 */
public class HomeTest extends AppTestBase {

    /**
     * The Tencent WebView returns its platform android.webkit.WebView from getView(). Casting to
     * that class lets Robolectric's ShadowWebView report loads and back navigation made on it.
     */
    private static ShadowWebView web(WebView webView) {
        return shadowOf((android.webkit.WebView) webView.getView());
    }

    // ---- job 9: the home tab ----

    @Test
    public void homeTabShowsBannerNewsAndPackagesAndOpensThem() {
        // The fragment is hosted with a signed-in session here.
        // homeGroupCheckSignedOutToastsTheServerMessage hosts it without one.
        login("13900000501", "pass123");
        HomeFragment home = HomeFragment.newFragment();
        host(home);
        View root = home.getView();
        LinearLayout goods = root.findViewById(R.id.ll_goods);
        ViewFlipper news = root.findViewById(R.id.vf_news);
        // The banner's images are read from the ViewPager that is Banner's first child, through
        // that pager's adapter.
        ViewPager pager = (ViewPager) ((Banner) root.findViewById(R.id.banner)).getChildAt(0);
        // Packages, news and banner each fill in from their own replies. The wait therefore covers
        // all three: three package rows, at least two news lines and an attached banner adapter.
        waitFor(() -> goods.getChildCount() == 3 && news.getChildCount() >= 2 && pager.getAdapter() != null);

        assertEquals(2, pager.getAdapter().getCount());
        // The root gets an exact 720-pixel width and at most 1280 pixels of height before the
        // pager's first child is checked to be a RadiusImageView.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        assertTrue(pager.getChildAt(0) instanceof RadiusImageView);
        // latest purchases (other tests' too), then the catalogue's news
        assertTrue(((TextView) news.getChildAt(0)).getText().toString().matches(".+ 购买了 (企业法律服务包|法律顾问套餐包|上门服务增值包)"));
        // packages in the order 服务包, 套餐包, 增值服务包, whatever order the replies came in
        assertEquals("企业法律服务包", text(goods.getChildAt(0), R.id.tv_goods_title));
        assertEquals("法律顾问套餐包", text(goods.getChildAt(1), R.id.tv_goods_title));
        // The price text puts the amount and the term together as one string, here 9800 and 12
        // months as 9800元/12月.
        assertEquals("9800元/12月", text(goods.getChildAt(1), R.id.tv_goods_price));
        assertEquals("上门服务增值包", text(goods.getChildAt(2), R.id.tv_goods_title));
        // no paid package yet: no service group
        assertEquals(View.GONE, root.findViewById(R.id.tv_service_group).getVisibility());

        // The second package row, 法律顾问套餐包, opens PayServiceActivity with goodId "2".
        click(goods.getChildAt(1));
        assertEquals("2", nextIntent(PayServiceActivity.class).getStringExtra("goodId"));
        // Both wiki shortcuts open LeGalWikiActivity and differ only in categoryId: "57" for
        // tv_legal_wiki and "58" for tv_legal_hot.
        click(root.findViewById(R.id.tv_legal_wiki));
        assertEquals("57", nextIntent(LeGalWikiActivity.class).getStringExtra("categoryId"));
        click(root.findViewById(R.id.tv_legal_hot));
        assertEquals("58", nextIntent(LeGalWikiActivity.class).getStringExtra("categoryId"));
    }

    @Test
    public void homeGroupCheckSignedOutToastsTheServerMessage() {
        // the paid case, the group shown and opened, is OrderTest.paidOrderOpensTheTeamChatFromOrdersMeTabAndHomeTab
        host(HomeFragment.newFragment());
        // With no login, the group check gets the server's sign-in-expired reply, and its message
        // is shown word for word as a toast.
        waitForToast("登录已失效，请重新登录");
    }

    // ---- job 10: the legal wiki ----

    @Test
    public void legalWikiListsCategoryPagesOnPullUpAndOpensArticles() {
        // Category "57" has a first page of three articles: one header and two rows. Its page 2 is
        // empty.
        LeGalWikiActivity wiki = open(LeGalWikiActivity.class, "categoryId", "57");
        RecyclerView list = wiki.findViewById(R.id.legal_list_view);
        // An item count of 2 means the header article is not counted among the adapter's rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // the first article heads the page, the rest are rows
        assertEquals(View.VISIBLE, wiki.findViewById(R.id.view_head).getVisibility());
        assertEquals("劳动合同必备条款有哪些", text(wiki, R.id.tv_head_title));
        assertEquals("借条怎么写才有效", text(row(list, 0), R.id.tv_title));
        assertEquals("民间借贷", text(row(list, 0), R.id.tv_company_dynamic));

        // pull-up asks for page 2, which is empty: nothing is added and no more pages are asked for
        boolean[] changed = new boolean[1];
        // A one-element array serves as the flag because the anonymous observer can only capture
        // effectively final locals. onChanged is what notifyDataSetChanged triggers, even when no
        // rows are added.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        SmartRefreshLayout refresh = wiki.findViewById(R.id.smart_refresh_view);
        // autoLoadMore() returns true when SmartRefreshLayout starts a load, which here requests
        // page 2.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> changed[0]);
        assertEquals(2, list.getAdapter().getItemCount());
        // After the empty page, autoLoadMore() returns false, so the layout no longer loads more
        // and page 3 is never requested.
        assertFalse(refresh.autoLoadMore());

        click(row(list, 0));
        assertEquals("102", nextIntent(ArticleDetailsActivity.class).getStringExtra("lawId"));
        click(row(list, 1)); // redirection "1": the external page
        // The external row opens the share page by URL. Only the lawId suffix is checked, not the
        // server host in front of it.
        assertTrue(nextIntent(DetailWebViewActivity.class).getStringExtra("URL").endsWith("shareNews?lawId=103"));
        // The header image opens the header article, lawId "101", the same article that
        // articleShowsContentRelatedImagesAndShares opens.
        click(wiki.findViewById(R.id.iv_radius_image));
        assertEquals("101", nextIntent(ArticleDetailsActivity.class).getStringExtra("lawId"));
        click(((TopBar) wiki.findViewById(R.id.topBar)).getRightView()); // the search icon
        // The wiki's categoryId is passed on to SearchActivity unchanged.
        assertEquals("57", nextIntent(SearchActivity.class).getStringExtra("categoryId"));
    }

    @Test
    public void legalWikiPullUpThatFailsOnTheNetworkEndsAndAsksForTheSamePageAgain() {
        LeGalWikiActivity wiki = open(LeGalWikiActivity.class, "categoryId", "57");
        RecyclerView list = wiki.findViewById(R.id.legal_list_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        SmartRefreshLayout refresh = wiki.findViewById(R.id.smart_refresh_view);
        // Inside offline the load-more request fails, and the network error text is shown as a
        // toast.
        offline(() -> {
            assertTrue(refresh.autoLoadMore());
            waitForToast("网络异常，请稍后重试");
        });
        // The page counter is read by reflection. It is still 1 after the failure, so the next
        // pull-up requests page 2 again instead of skipping to 3.
        assertEquals(1, (int) ReflectionHelpers.getField(wiki, "page"));
        boolean[] changed = new boolean[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        assertTrue(refresh.autoLoadMore()); // page 2 again
        waitFor(() -> changed[0]);
        // Page 2 is still empty, so the count stays 2. The change notification alone shows that
        // the retry ran.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void legalWikiOfAnEmptyCategoryShowsTheEmptyViewWithoutHeader() {
        // Category "99" has no articles.
        LeGalWikiActivity wiki = open(LeGalWikiActivity.class, "categoryId", "99");
        RecyclerView list = wiki.findViewById(R.id.legal_list_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1); // the empty view
        // With no first article there is no header, so view_head is GONE instead of showing
        // leftover text.
        assertEquals(View.GONE, wiki.findViewById(R.id.view_head).getVisibility());
    }

    // ---- job 11: an article ----

    @Test
    public void articleShowsContentRelatedImagesAndShares() {
        ArticleDetailsActivity article = open(ArticleDetailsActivity.class, "lawId", "101", "title", "劳动合同必备条款有哪些");
        View root = article.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_detail_title).length() > 0);
        assertEquals("劳动合同必备条款有哪些", text(root, R.id.tv_detail_title));
        assertEquals("编辑部", text(root, R.id.tv_autor));
        // Only the date prefix is checked, so any time of day after it passes.
        assertTrue(text(root, R.id.tv_time).startsWith("2024-01-01"));
        // The body is loaded as HTML with a base URL rather than by URL, so the shadow's last
        // loadDataWithBaseURL call holds both the base and the markup.
        ShadowWebView.LoadDataWithBaseURL html = web(article.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL();
        assertEquals("https://zhaodazhuang", html.baseUrl);
        assertTrue(html.data.contains("劳动合同应当具备工作内容"));
        RecyclerView related = article.findViewById(R.id.about_article_view);
        // There are two related articles. The first has lawId "102", the same article as the
        // wiki's first row.
        assertEquals(2, related.getAdapter().getItemCount());
        click(row(related, 0));
        assertEquals("102", nextIntent(ArticleDetailsActivity.class).getStringExtra("lawId"));

        // the page's image bridge opens the image viewer on that image
        String img = SERVER.baseUrl() + "/img/law101.png";
        // showImage is called directly, the same call the page's image bridge makes.
        article.showImage(img);
        ShowBigImageActivity viewer = next(ShowBigImageActivity.class);
        // The viewer gets a list holding only the tapped URL. With one item at position 1, its
        // counter reads 1/1.
        assertEquals(Arrays.asList(img), viewer.getIntent().getStringArrayListExtra("list"));
        assertEquals("1/1", text(viewer, R.id.tv_number));

        // the share sheet offers WeChat chat and timeline
        click(((TopBar) article.findViewById(R.id.topBar)).getRightView());
        // The share sheet's views are only found in the activity after the tap, so the test waits
        // for wechat_type before clicking it.
        waitFor(() -> article.findViewById(R.id.wechat_type) != null);
        click(article.findViewById(R.id.wechat_type));
    }

    // ---- job 12: an external article ----

    @Test
    public void externalArticleLoadsWithHttpPrefixAndGoesBackInsideThePage() {
        String page = SERVER.baseUrl().substring("http://".length()) + "/mobileApi/law/v1/shareNews?lawId=103";
        DetailWebViewActivity detail = open(DetailWebViewActivity.class, "URL", page, "title", "公司注销的流程", "abstracts", "");
        ShadowWebView web = web(detail.findViewById(R.id.webView));
        assertEquals("http://" + page, web.getLastLoadedUrl());

        // With history to return to, back goes back once inside the WebView and the activity stays
        // open.
        web.setCanGoBack(true);
        detail.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(detail.isFinishing());
        // With no history left, back finishes the activity.
        web.setCanGoBack(false);
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    // ---- job 13: search with history ----

    @Test
    public void searchHighlightsCountsAndKeepsHistoryNewestFirst() {
        SearchActivity search = open(SearchActivity.class, "categoryId", "57");
        View root = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.edit_search);
        RecyclerView results = search.findViewById(R.id.search_list_view);

        box.setText("借条");
        click(search.findViewById(R.id.tv_search));
        // Exactly one article in category 57 matches 借条.
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("共搜索到1条相关结果", text(root, R.id.tv_search_result));
        Spanned title = (Spanned) ((TextView) row(results, 0).findViewById(R.id.tv_title)).getText();
        // This takes the first ForegroundColorSpan on the title. Its start and end must enclose
        // exactly the keyword: 借条 in 借条怎么写才有效 spans 0 to 2.
        ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("借条", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString());
        click(row(results, 0));
        assertEquals("102", nextIntent(ArticleDetailsActivity.class).getStringExtra("lawId"));

        box.setText("公司");
        click(search.findViewById(R.id.tv_search));
        // Both searches return one row, so the wait also checks the row's title. Otherwise the
        // previous result could satisfy it.
        waitFor(() -> text(root, R.id.tv_search_result).equals("共搜索到1条相关结果") && results.getAdapter().getItemCount() == 1
                && text(row(results, 0), R.id.tv_title).equals("公司注销的流程"));
        box.setText("借条");
        click(search.findViewById(R.id.tv_search));
        // Searching 借条 again moves it to the front instead of adding a second entry, which gives
        // the two-entry list below.
        waitFor(() -> text(row(results, 0), R.id.tv_title).equals("借条怎么写才有效"));
        // newest first, no repeats
        assertEquals(Arrays.asList("借条", "公司"), SearchHistoryUtils.getHistory());
        RecyclerView history = search.findViewById(R.id.history_list_view);
        assertEquals(2, history.getAdapter().getItemCount());

        // an empty search does nothing new
        box.setText("");
        // Toasts are reset so that latestToast can only return one raised by this tap.
        ShadowToast.reset();
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索关键字", latestToast());
        // The empty keyword is not stored: history still has two entries and its panel stays
        // visible.
        assertEquals(2, SearchHistoryUtils.getHistory().size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.history_view).getVisibility());

        // Deleting empties both SearchHistoryUtils' stored list and the history adapter.
        click(search.findViewById(R.id.tv_history_del));
        waitFor(() -> history.getAdapter().getItemCount() == 0);
        assertTrue(SearchHistoryUtils.getHistory().isEmpty());
    }

    @Test
    public void searchWithoutMatchesToastsAndATappedHistoryEntrySearchesAgain() {
        // History is filled before the activity opens, so its list starts with 劳动.
        SearchHistoryUtils.addHistory("劳动");
        SearchActivity search = open(SearchActivity.class, "categoryId", "57");
        EditText box = search.findViewById(R.id.edit_search);
        RecyclerView results = search.findViewById(R.id.search_list_view);

        box.setText("不存在的词");
        click(search.findViewById(R.id.tv_search));
        // A keyword with no match is still added to history, as the last assertion shows.
        waitForToast("暂无相关数据");
        assertEquals(0, results.getAdapter().getItemCount());

        // The box is cleared so that the next assertion shows the tap itself wrote the entry's
        // text into it.
        box.setText("");
        RecyclerView history = search.findViewById(R.id.history_list_view);
        click(row(history, 1)); // "劳动", now behind the failed keyword
        assertEquals("劳动", box.getText().toString());
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        // Tapping an existing entry does not move it: 劳动 stays behind the failed keyword.
        assertEquals(Arrays.asList("不存在的词", "劳动"), SearchHistoryUtils.getHistory());
    }
}
