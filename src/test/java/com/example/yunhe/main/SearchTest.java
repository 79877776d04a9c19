/*
 * Robolectric tests of the artwork search screen, reached either from the home tab's search bar or
 * launched on its own. It first lists ten artworks, and a name typed into ser_edt then narrows the
 * list, started either by bt_search or by the keyboard's search action. One test opens a result
 * and checks that the detail screen receives that row's artwork id as "art_id". The other pages
 * through the unfiltered list and then checks that an unknown name gives an empty list with a
 * notice, both in the list and as a toast.
 */
package com.example.yunhe.main;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.ArtLibraryDeActivity;
import com.example.yunhe.artlibrary.result.ArtLibraryResult.DataBean.ArtworkBean;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.main.activity.SearchActivity;
import com.example.yunhe.main.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Job 7: searching artworks by name. */
public class SearchTest extends ScreenTestBase {

    /**
     * True only when the list holds exactly count rows and every name contains part, so a list
     * still showing the earlier unfiltered page fails it.
     */
    private static boolean allNamed(RecyclerView list, int count, String part) {
        List<ArtworkBean> rows = items(list);
        return rows.size() == count && rows.stream().allMatch(a -> a.getName().contains(part));
    }

    @Test
    public void searchFromHomeWithTheButtonAndOpenAResult() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, HomeFragment.class).getView().findViewById(R.id.rl_search).performClick();
        SearchActivity search = follow(SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.search_recy);
        // The unfiltered first page holds ten rows, and the search starts only after they are
        // shown.
        waitFor(() -> items(list).size() == 10);
        ((EditText) search.findViewById(R.id.ser_edt)).setText("青花");
        search.findViewById(R.id.bt_search).performClick();
        waitFor(() -> allNamed(list, 4, "青花"));
        row(list, 2).findViewById(R.id.rl).performClick();
        ArtLibraryDeActivity detail = follow(ArtLibraryDeActivity.class);
        // Index 2 is used both for the tapped row and for the expected id, so the check ties the
        // "art_id" extra to the very item tapped.
        assertEquals(ScreenTestBase.<ArtworkBean>items(list).get(2).getArtwork_id(), detail.getIntent().getStringExtra("art_id"));
    }

    @Test
    public void keyboardSearchLoadMoreAndEmptyResult() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.search_recy);
        waitFor(() -> items(list).size() == 10);
        failThenRetry(list, 10);
        waitFor(() -> items(list).size() == 20);
        // Asking for row 20, one past the twenty loaded items, is followed by growth to 25, a
        // last, shorter page.
        row(list, 20);
        waitFor(() -> items(list).size() == 25);
        row(list, 25);
        // Reaching row 25 brings no further page; the end of the data shows as the toast 已无更多数据！.
        waitFor(() -> "已无更多数据！".equals(toast()));

        EditText name = search.findViewById(R.id.ser_edt);
        name.setText("白玉");
        // IME_ACTION_SEARCH stands in for the keyboard's search key, the second way to start a
        // search besides bt_search.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> allNamed(list, 3, "白玉"));

        name.setText("不存在的藏品");
        search.findViewById(R.id.bt_search).performClick();
        // Both parts are required: no items remain, yet the list still shows the empty notice
        // text.
        waitFor(() -> items(list).isEmpty() && texts(list).contains("暂时没有相关艺术品"));
        assertEquals("暂时没有相关艺术品", toast());
    }
}
