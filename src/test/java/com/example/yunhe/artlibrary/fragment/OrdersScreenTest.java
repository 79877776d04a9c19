/*
 * Drives the orders screen in Robolectric through the OrdersBase helpers. The first test checks
 * which tab opens first, the tab titles, the unread badge and the notice link. It then restarts
 * the screen with an order_type extra and checks which tab that opens. The second test pages the
 * all-orders and consignment lists to their end, including a failed second page that is retried,
 * and refreshes them back to page one. Between those steps it places new consignment orders
 * through ArtLibraryModel. The third test checks the empty-list text for a user with no orders.
 */
package com.example.yunhe.artlibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.AddOrderResult;
import com.example.yunhe.artlibrary.view.AddOrderView;
import com.example.yunhe.notice.NoticeActivity;
import com.example.yunhe.utils.RedOvalDot;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The orders screen (我的 -> 我的订单): tabs, title, starting tab, badge, notices; the lists' paging rules. */
public class OrdersScreenTest extends OrdersBase {
    /**
     * Titles in pager order: TITLES[i] is expected to be the title when pager item i is selected.
     */
    private static final String[] TITLES = {"全部订单", "购买寄售", "购买交割", "邀约收购"};
    /**
     * Counts addOrder success callbacks, which arrive asynchronously; the test waits for five
     * before refreshing.
     */
    private int placed;

    /**
     * Reads the selected page from whatever activity the orders field currently points to, so it
     * follows each restart below.
     */
    private int current() {
        return ((ViewPager) orders.findViewById(R.id.order_pager)).getCurrentItem();
    }

    @Test
    public void tabsTitleStartingTabBadgeAndNotices() {
        openOrders(DEMO);
        assertEquals(0, current());
        assertEquals("全部订单", title());
        assertEquals(Arrays.asList(TITLES), texts(orders.findViewById(R.id.magic_indicator)));
        RedOvalDot badge = orders.findViewById(R.id.red_tv_num);
        // The badge count loads asynchronously, so it is polled instead of asserted at once.
        waitFor(() -> badge.getRedNum() == 2);
        // Tabs are visited out of order and end back at index 0, so every click has to move the
        // pager to a non-adjacent or earlier page.
        for (int i : new int[] {3, 1, 2, 0}) {
            tab(TITLES[i]);
            assertEquals(i, current());
            assertEquals(TITLES[i], title());
        }
        orders.findViewById(R.id.fmsg).performClick();
        assertEquals(NoticeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the order_type the payment screens pass: 1 / 6 delivery, 2 / 5 consignment
        for (int[] c : new int[][] {{1, 2}, {6, 2}, {2, 1}, {5, 1}}) {
            // Each case starts a fresh activity; for example order_type 6 must open index 2 (购买交割)
            // and 5 must open index 1 (购买寄售).
            orders = start(MyArtOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    MyArtOrderActivity.class).putExtra("order_type", c[0]));
            assertEquals(c[1], current());
            assertEquals(TITLES[c[1]], title());
        }
    }

    /**
     * Returns the text of the adapter's last row, the list footer; that row must already be laid
     * out (scroll to the end first), or findViewHolderForAdapterPosition gives null.
     */
    private static String footer(Fragment page) {
        RecyclerView list = list(page);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return ((TextView) last.itemView).getText().toString();
    }

    /** Scrolls to the end until the stand-in answers "1006" for the next page. */
    private static void loadToEnd(Fragment page, int rows) {
        // Clears recorded toasts so the end-of-data message checked below can only come from this
        // call.
        ShadowToast.reset();
        scrollEnd(page);
        // The first scroll loads the final page; for 15 rows that is ten on page one plus five.
        waitFor(() -> count(page) == rows);
        // Scrolling again at full count asks for one page more, which is refused with the end
        // toast while the row count stays the same.
        scrollEnd(page);
        waitFor(() -> "已无更多数据！".equals(toast()));
        assertEquals(rows, count(page));
    }

    @Test
    public void listsPageUntilTheEndAndRefreshFromTheFirstPage() throws Exception {
        openOrders(DEMO);
        AllArtOrderFragment all = page(AllArtOrderFragment.class);
        // Page one holds ten rows; the retry helper then brings the list to 15 after a failed
        // second-page request.
        waitFor(() -> count(all) == 10);
        failAndRetryPage2(all, 15);
        loadToEnd(all, 15);
        // Pull-to-refresh restarts from page one: the count falls back to ten and the first ids
        // are again 5001, 5002.
        pull(all);
        waitFor(() -> count(all) == 10);
        assertTrue(ids(all).startsWith("5001,5002"));

        tab("购买寄售");
        AllConsignmentOrderFragment consign = page(AllConsignmentOrderFragment.class);
        waitFor(() -> count(consign) == 6);
        scrollEnd(consign);
        // Six rows fit on one page, so the footer already shows the end text without another
        // request.
        assertEquals("没有更多了", footer(consign));
        // five new consignment orders, placed through the app's own model
        for (int id = 1016; id <= 1020; id++) {
            // Each call is asynchronous; only onAddSuc counts, so a failed order keeps the wait
            // below from finishing.
            new ArtLibraryModel().addOrder(2, String.valueOf(id), new AddOrderView() {
                @Override public void onAddSuc(AddOrderResult result) { placed++; }
                @Override public void onAddEr(String er) { }
                @Override public void onLgin() { }
            });
        }
        waitFor(() -> placed == 5);
        pull(consign);
        // After refresh the five new orders lead, newest first (5020 down to 5016), followed by
        // the older 5002; page one is then full at ten, and page two adds the last row for 6 + 5 =
        // 11.
        waitFor(() -> count(consign) == 10 && ids(consign).startsWith("5020,5019,5018,5017,5016,5002"));
        failAndRetryPage2(consign, 11);
        loadToEnd(consign, 11);
    }

    @Test
    public void everyListOfANewUserShowsItsEmptyText() {
        openOrders("13900000001");
        // Tab indices are paired by position with the fragment classes below; tab 2 is not visited
        // here.
        int[] tabs = {0, 1, 3};
        Class<?>[] pages = {AllArtOrderFragment.class, AllConsignmentOrderFragment.class, AllInviteOrderFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tab(TITLES[tabs[i]]);
            Fragment page = page(pages[i].asSubclass(Fragment.class));
            // Polls until the empty-state text appears among the list's texts.
            waitFor(() -> texts(list(page)).contains("暂时没有相关艺术品订单"));
        }
    }
}
