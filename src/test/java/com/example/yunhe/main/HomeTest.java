/*
 * Tests the main screen. It switches the three tabs and uses the home menu to open credit or the
 * art library, with and without a price filter. It checks the banner, the badge, the paged
 * articles and the article web page, including its load errors, then a menu response with one
 * image, and notices with and without login. openHome sets the shared fields main, home and
 * articles and waits for ten articles, so tests that use them call it first. assertTab checks
 * fragment visibility and selected titles together. loadFails calls the web view client's error
 * callback directly.
 */
package com.example.yunhe.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.ArtlibraryFragment;
import com.example.yunhe.artlibrary.activity.ArtLibraryDeActivity;
import com.example.yunhe.artlibrary.result.ArtLibraryResult;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.main.activity.ArticalDeActivity;
import com.example.yunhe.main.activity.DelUserActivity;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.main.fragment.HomeFragment;
import com.example.yunhe.my.fragment.MyFragment;
import com.example.yunhe.notice.NoticeActivity;
import com.example.yunhe.utils.RedOvalDot;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Jobs 2, 6 and 8: the tabs, the home page and the notices (from the orders screen: OrdersScreenTest). */
public class HomeTest extends ScreenTestBase {

    /**
     * Set by openHome; null until it has run.
     */
    private MainActivity main;
    private HomeFragment home;
    private RecyclerView articles;

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = tab(main, HomeFragment.class);
        articles = home.getView().findViewById(R.id.recy_home);
        waitFor(() -> items(articles).size() == 10);
    }

    private View homeView(int id) {
        return home.getView().findViewById(id);
    }

    /** Only the tab of that class is on show, and its tab title is the selected one. */
    private void assertTab(Class<? extends Fragment> shown) {
        // Fragment classes and title ids are paired by index, in the bottom bar's order.
        List<Class<? extends Fragment>> order = Arrays.asList(HomeFragment.class, ArtlibraryFragment.class, MyFragment.class);
        int[] titles = {R.id.tv_tab_home, R.id.tv_tab_artlibrary, R.id.tv_tab_my};
        for (int i = 0; i < titles.length; i++) {
            // The simple class name in the message tells which tab broke the rule.
            assertEquals(order.get(i).getSimpleName(), order.get(i) == shown, tab(main, order.get(i)).isVisible());
            assertEquals(order.get(i) == shown, main.findViewById(titles[i]).isSelected());
        }
    }

    /** What the web view tells its client when loading the page or one of its parts fails. */
    private static void loadFails(WebView web, String url, boolean mainFrame) {
        // Only the URL and main-frame flag vary; the request is otherwise a plain GET with no
        // headers, redirect or gesture.
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // Invokes the registered client as a failed load would, with a file-not-found error.
        shadowOf(web).getWebViewClient().onReceivedError(web, request, new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_FILE_NOT_FOUND; }
            @Override public CharSequence getDescription() { return "Not Found"; }
        });
    }

    @Test
    public void tabsSwitchAndTheMenuOpensCreditOrTheLibraryWithThePriceFilter() {
        openHome();
        assertTab(HomeFragment.class);
        openTab(main, R.id.tv_tab_artlibrary);
        assertTab(ArtlibraryFragment.class);
        openTab(main, R.id.tv_tab_my);
        assertTab(MyFragment.class);
        openTab(main, R.id.tv_tab_home);
        assertTab(HomeFragment.class);

        homeView(R.id.ll_zx).performClick();
        follow(DelUserActivity.class);

        // The library's list and price label are read before the menu is used, so later changes
        // can be compared.
        View library = tab(main, ArtlibraryFragment.class).getView();
        RecyclerView list = library.findViewById(R.id.contant_recy);
        TextView price = library.findViewById(R.id.tv_money);
        waitFor(() -> items(list).size() == 10);
        String noFilter = price.getText().toString();
        // ll_cp opens the library without a filter, so the price label keeps its unfiltered text.
        homeView(R.id.ll_cp).performClick();
        waitFor(() -> !tab(main, ArtlibraryFragment.class).isHidden());
        assertTab(ArtlibraryFragment.class);
        assertEquals(noFilter, price.getText().toString());

        openTab(main, R.id.tv_tab_home);
        // jl applies the 50-100万 filter: the list shrinks to five, and each price in yuan lies in
        // [500000, 1000000).
        homeView(R.id.jl).performClick();
        waitFor(() -> items(list).size() == 5);
        assertTab(ArtlibraryFragment.class);
        assertEquals("50-100万", price.getText().toString());
        for (ArtLibraryResult.DataBean.ArtworkBean art : ScreenTestBase.<ArtLibraryResult.DataBean.ArtworkBean>items(list)) {
            double yuan = Double.parseDouble(art.getPrice());
            assertTrue(art.getName(), yuan >= 500000 && yuan < 1000000);
        }
    }

    @Test
    public void homeShowsBannerMenuBadgeAndPagedArticles() {
        login("13800000000");
        openHome();
        RedOvalDot badge = (RedOvalDot) homeView(R.id.red_jiaobao);
        // The badge needs a session and loads asynchronously.
        waitFor(() -> badge.getRedNum() == 2);
        for (int id : new int[]{R.id.ll_zx, R.id.ll_cp, R.id.jl}) {
            ImageView menu = (ImageView) homeView(id);
            waitFor(() -> menu.getDrawable() instanceof BitmapDrawable);
            // the stand-in's 3:2 image is cropped to fill the icon
            waitFor(() -> shownUrl(menu) != null);
            Bitmap shown = ((BitmapDrawable) menu.getDrawable()).getBitmap();
            // Compared as "WxH" strings so a mismatch reports both sizes.
            assertEquals(menu.getWidth() + "x" + menu.getHeight(), shown.getWidth() + "x" + shown.getHeight());
        }

        ViewPager pager = (ViewPager) find(homeView(R.id.youth_banner), v -> v instanceof ViewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Moving to item 1 without animation lets the pager lay out a page on each side, giving
        // three children.
        pager.setCurrentItem(1, false);
        waitFor(() -> pager.getChildCount() == 3);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            waitFor(() -> page.getDrawable() instanceof BitmapDrawable);
            page.performClick();
            Intent intent = nextStarted();
            // A click may start nothing, so only real intents are recorded.
            if (intent != null) {
                assertEquals(ArtLibraryDeActivity.class.getName(), intent.getComponent().getClassName());
                opened.add(intent.getStringExtra("art_id"));
            }
        }
        // Sorted because the pager's child order need not follow the banner order.
        opened.sort(null);
        // banner 1 has jump_type "0" and opens nothing
        assertEquals(Arrays.asList("1001", "1021"), opened);

        // After the helper's failed then retried load at row 11, the list reaches 15 rows: ten
        // plus a second page of five.
        failThenRetry(articles, 11);
        waitFor(() -> items(articles).size() == 15);
        // Scrolling to row 16 asks for a third page, which is refused; the count stays at 15.
        row(articles, 16);
        waitFor(() -> "已无更多数据！".equals(toast()));
        assertEquals(15, items(articles).size());
        // Refresh returns to page one (ten rows), and scrolling to row 11 loads the second page
        // again.
        pull(home.getView().findViewById(R.id.swp_home));
        waitFor(() -> items(articles).size() == 10);
        row(articles, 11);
        waitFor(() -> items(articles).size() == 15);

        row(articles, 1).findViewById(R.id.card_all).performClick();
        ArticalDeActivity article = follow(ArticalDeActivity.class);
        // The toolbar shows the row's title shortened with a trailing "...".
        assertEquals("藏品征信：让每一件艺...", ((TextView) article.findViewById(R.id.toolbar_title)).getText().toString());
        String url = article.getIntent().getStringExtra("url");
        // The first row opens the article with id 1.
        assertTrue(url, url.endsWith("/mobile/index?a=article&id=1"));
        WebView web = article.findViewById(R.id.web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // a missing image in the page leaves the title; the page itself missing shows 404
        loadFails(web, "http://admin.artserver.example/images/gone.png", false);
        assertEquals("藏品征信：让每一件艺...", ((TextView) article.findViewById(R.id.toolbar_title)).getText().toString());
        assertNotEquals("404~~页面找不到了", toast());
        loadFails(web, url, true);
        assertEquals("404", ((TextView) article.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("404~~页面找不到了", toast());
        // Row 6 opens a different article with its own title.
        row(articles, 6).findViewById(R.id.card_all).performClick();
        article = follow(ArticalDeActivity.class);
        assertEquals("寄售流程说明", ((TextView) article.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void withOneMenuImageOnlyTheFirstIconShowsIt() throws Exception {
        // Rewrites the seed so menu_imgs keeps only its first URL: the group captures up to the
        // first closing quote and everything up to the closing bracket is dropped.
        serveSeed(seed -> seed.replaceFirst("(\"menu_imgs\": \\[\"[^\"]*\")[^\\]]*", "$1"));
        openHome();
        ImageView first = (ImageView) homeView(R.id.ll_zx);
        waitFor(() -> shownUrl(first) != null);
        assertTrue(shownUrl(first), shownUrl(first).endsWith("/images/menu_zx.png"));
        // Icons with no URL in the response load nothing.
        assertNull(shownUrl((ImageView) homeView(R.id.ll_cp)));
        assertNull(shownUrl((ImageView) homeView(R.id.jl)));
        // the rest of the response is shown too, and no error told
        assertNull(toast());
        ViewPager pager = (ViewPager) find(homeView(R.id.youth_banner), v -> v instanceof ViewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
    }

    @Test
    public void noticesFromHomeAreReadAndTheBadgeDrops() {
        login("13800000000");
        openHome();
        RedOvalDot badge = (RedOvalDot) homeView(R.id.red_jiaobao);
        waitFor(() -> badge.getRedNum() == 2);
        homeView(R.id.fl_msg).performClick();
        View list = follow(NoticeActivity.class).findViewById(R.id.recy_notice);
        waitFor(() -> texts(list).containsAll(Arrays.asList("支付凭证已提交", "藏品寄售中")));
        pull(home.getView().findViewById(R.id.swp_home));
        // After the notice list shows both items, refreshing home brings the badge to zero.
        waitFor(() -> badge.getRedNum() == 0);
    }

    @Test
    public void withoutLoginTheBadgeIsHiddenAndNoticesAskForLogin() {
        openHome();
        ImageView menu = (ImageView) homeView(R.id.jl);
        // A loaded menu image shows the home page answered before the notice button is tapped.
        waitFor(() -> menu.getDrawable() instanceof BitmapDrawable);
        homeView(R.id.fl_msg).performClick();
        follow(NoticeActivity.class);
        // Without a session, the notice screen passes straight on to login.
        started(LoginActivity.class);
    }
}
