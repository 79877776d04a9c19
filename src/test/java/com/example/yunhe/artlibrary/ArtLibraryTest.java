/*
 * Tests the art library tab of MainActivity: its category list, the sub-category, price and era
 * popups, loading ten rows per page, pull-to-refresh, and opening a row. The list is read through
 * the adapter's item beans by artwork id, and each check waits with waitFor until the list loaded
 * in the background matches, because each filter change sends a new request. A rule checked more
 * than once is that a filter chosen after a load-more starts again from the first page instead of
 * adding to the pages already shown.
 */
package com.example.yunhe.artlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.yunhe.AppTestBase;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.ArtLibraryDeActivity;
import com.example.yunhe.artlibrary.result.ArtLibraryResult;
import com.example.yunhe.main.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 9: the 藏品库 tab of MainActivity against the stand-in's 25 artworks. */
public class ArtLibraryTest extends ArtTestBase {

    /**
     * Reads the adapter's data beans rather than the rows on screen, so ids outside the visible
     * area count too.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (ArtLibraryResult.DataBean.ArtworkBean art : AppTestBase.<ArtLibraryResult.DataBean.ArtworkBean>items(list)) {
            out.add(art.getArtwork_id());
        }
        return out;
    }

    private static void expect(RecyclerView list, String... ids) {
        List<String> want = Arrays.asList(ids);
        // Waits for an exact match in order, so a list with extra, missing or reordered ids keeps
        // waiting.
        waitFor(() -> ids(list).equals(want));
    }

    private static List<String> names(RecyclerView rows, int id) {
        List<String> out = new ArrayList<>();
        // Visits every adapter position through row() and reads the given TextView of each.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            out.add(text(row(rows, i), id));
        }
        return out;
    }

    private static int colour(RecyclerView cates, int i) {
        // The selected category shows white text and the others black, as the assertions below
        // check.
        return ((TextView) row(cates, i).findViewById(R.id.tv_name)).getCurrentTextColor();
    }

    /** Opens a filter popup by its bar, checks its rows (when given) and taps the row at this position. */
    private static void pick(MainActivity main, int bar, int position, String... shown) {
        main.findViewById(bar).performClick();
        PopupWindow pop = popupWindow();
        assertTrue(pop.isShowing());
        RecyclerView rows = pop.getContentView().findViewById(R.id.recy_ert);
        // With no names given, only the tap is made, so a caller can pick by position without
        // restating the choices.
        if (shown.length > 0) {
            assertEquals(Arrays.asList(shown), names(rows, R.id.tv_ert));
        }
        // Tapping a row applies the choice and must also dismiss the popup, as the next assertion
        // requires.
        row(rows, position).findViewById(R.id.ll_ert).performClick();
        assertTrue(!pop.isShowing());
    }

    @Test
    public void aSubCategoryChosenAfterALoadMoreListsItsFirstPage() throws Exception {
        // 瓷器 and 玉器 made 书画 too, so that 书画 has a second page
        serveSeed(seed -> seed.replaceAll("\"first_catg_id\": \"[23]\"", "\"first_catg_id\": \"1\""));
        MainActivity main = artTab();
        RecyclerView cates = main.findViewById(R.id.cate_recy);
        RecyclerView list = main.findViewById(R.id.contant_recy);
        // Four categories show that the category list has loaded, so a click on it can register.
        waitFor(() -> cates.getAdapter().getItemCount() == 4);
        row(cates, 0).findViewById(R.id.ll).performClick();
        expect(list, "1001", "1002", "1003", "1004", "1005", "1006", "1008", "1009", "1010", "1012");
        // Binding row 10, just past the first page of ten, triggers the request for page 2.
        row(list, 10);
        waitFor(() -> items(list).size() == 20);
        row(list, 0);
        pick(main, R.id.rl_two, 0, "山水", "花鸟", "人物");
        // Only the three ids of the first sub-category are expected, not the 20 rows loaded
        // before, so the new choice replaced the loaded pages.
        expect(list, "1001", "1014", "1016");
    }

    @Test
    public void categoriesAndPopupsFilterTheList() {
        MainActivity main = artTab();
        RecyclerView cates = main.findViewById(R.id.cate_recy);
        RecyclerView list = main.findViewById(R.id.contant_recy);
        waitFor(() -> cates.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("书画", "瓷器", "玉器", "杂项"), names(cates, R.id.tv_name));
        assertEquals(Arrays.asList(Color.WHITE, Color.BLACK), Arrays.asList(colour(cates, 0), colour(cates, 1)));   // first selected

        // Position 1 is the second price band, and tv_money then shows its label.
        pick(main, R.id.rl_money, 1, "不限", "50万以下", "50-100万", "100-500万", "500万以上");
        expect(list, "1004", "1005", "1009", "1011", "1016", "1020", "1022");
        assertEquals("50万以下", text(main, R.id.tv_money));
        pick(main, R.id.rl_era, 4, "唐", "宋", "元", "明", "清", "近现代");
        // Era narrows the price result instead of replacing it, so seven ids become four.
        expect(list, "1004", "1009", "1011", "1022");
        assertEquals("清", text(main, R.id.tv_era));

        // a category reloads the list with era and price reset
        row(cates, 1).findViewById(R.id.ll).performClick();
        expect(list, "1002", "1004", "1006", "1012", "1015", "1020", "1023");
        assertEquals(Arrays.asList("瓷器", "年代", "价格"),
                Arrays.asList(text(main, R.id.tv_two), text(main, R.id.tv_era), text(main, R.id.tv_money)));
        assertEquals(Arrays.asList(Color.BLACK, Color.WHITE), Arrays.asList(colour(cates, 0), colour(cates, 1)));

        pick(main, R.id.rl_two, 0, "青花", "粉彩");
        expect(list, "1002", "1006", "1012", "1023");
        assertEquals("青花", text(main, R.id.tv_two));

        // Position 3 picks a price band that no artwork of this sub-category falls in.
        pick(main, R.id.rl_money, 3);
        waitFor(() -> "暂时没有相关藏品".equals(toast()));
        assertTrue(ids(list).isEmpty());
        // On an empty result the adapter holds no items, but row 0 still exists and shows the
        // empty message.
        assertTrue(texts(row(list, 0)).contains("暂时没有相关藏品"));
        // another category drops the sub-category too (its name replaces the sub-category label)
        row(cates, 0).findViewById(R.id.ll).performClick();
        expect(list, "1001", "1003", "1008", "1010", "1014", "1016", "1018", "1021", "1025");
    }

    @Test
    public void loadMoreToTheEndRefreshAndOpenARow() {
        MainActivity main = artTab();
        RecyclerView list = main.findViewById(R.id.contant_recy);
        // The first load gives exactly one page of ten rows.
        assertEquals(10, items(list).size());
        // page 2 fails: its footer offers a retry, and a tap asks for page 2 again
        failThenRetry(list, 10);
        waitFor(() -> items(list).size() == 20);
        // Binding row 20 loads page 3, which holds only the last five of the 25 artworks, ending
        // at 1025.
        row(list, 20);
        waitFor(() -> items(list).size() == 25);
        assertEquals("1025", ids(list).get(24));
        // Binding past the last row asks for one more page, which gets the no-more-data toast
        // while the 25 items stay.
        row(list, 25);
        waitFor(() -> "已无更多数据！".equals(toast()));
        assertEquals(25, items(list).size());

        SwipeRefreshLayout swp = main.findViewById(R.id.swp);
        pull(swp);
        // Refresh drops the loaded pages and shows a first page of ten again.
        waitFor(() -> items(list).size() == 10);
        assertEquals("1001", ids(list).get(0));
        assertTrue(!swp.isRefreshing());

        View third = row(list, 2);
        assertEquals("齐白石 虾趣图", text(third, R.id.tv_title));
        third.findViewById(R.id.ll_all).performClick();
        // A row passes its artwork id as the art_id extra; the third row is 1003.
        assertEquals("1003", started(ArtLibraryDeActivity.class).getStringExtra("art_id"));

        // a filter chosen after a load-more lists its first page only
        row(list, 10);
        waitFor(() -> items(list).size() == 20);
        row(list, 0);                                    // from the top, where a first page of 10 shows no footer
        pick(main, R.id.rl_money, 0);
        // Price position 0 removes the price filter, so page 1 of the whole collection, 1001 to
        // 1010, shows again.
        expect(list, "1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "1010");
        row(list, 10);
        waitFor(() -> items(list).size() == 20);
        pick(main, R.id.rl_era, 3);
        // The era picked after the second load-more also replaces those 20 items, leaving its
        // three matches.
        expect(list, "1005", "1012", "1025");
    }
}
