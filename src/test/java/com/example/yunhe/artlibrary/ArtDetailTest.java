/*
 * Checks the artwork detail screen reached by tapping a row of the art list: the fields it fills,
 * its agency list, its banner and image viewer, and the two buttons that start the pay-ready
 * screen. Each screen is brought up from the intent the app itself started, so the real click
 * handlers are exercised. The tests also cover artworks whose status blocks both buttons, a detail
 * request made while the server is down, and the four process and document image screens, where
 * each screen's last image opens the viewer.
 */
package com.example.yunhe.artlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.ArtLibraryDeActivity;
import com.example.yunhe.artlibrary.activity.ArtPayReadyActivity;
import com.example.yunhe.artlibrary.activity.JgJsImgActivity;
import com.example.yunhe.utils.photocat.ImagePagerActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Jobs 10 and 11: the artwork detail opened from the 藏品库 list, its image screens and buttons. */
public class ArtDetailTest extends ArtTestBase {
    private static final String IMG = "http://admin.artserver.example/images/";

    /**
     * Assumes the background is a plain ColorDrawable; any other drawable fails the cast with
     * ClassCastException.
     */
    private static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** Taps the image at this row of the list and brings the viewer up. */
    private static ImagePagerActivity view(RecyclerView images, int position, List<String> urls) {
        row(images, position).findViewById(R.id.iv_pic).performClick();
        ImagePagerActivity pager = follow(ImagePagerActivity.class);
        // The viewer gets the whole list of URLs, not only the tapped one.
        assertEquals(urls, pager.getIntent().getStringArrayListExtra("image_urls"));
        // The indicator counts from one: tapping position 1 of three images expects 2/3.
        assertEquals(position + 1 + "/" + urls.size(), text(pager, R.id.tv_image_indicator));
        return pager;
    }

    @Test
    public void detailShowsTheArtworkAndOpensImagesAndPayment() {
        // Row 0 of the unfiltered list is artwork 1001, the id the pay-ready intents carry below.
        ArtLibraryDeActivity de = detail(0);
        // Prices show in units of ten thousand: 3800000.0 reads 380.0万 here, while the money extra
        // below carries it unscaled.
        assertEquals(Arrays.asList("王翚 溪山行旅图", "分类：山水", "征信编号：ZX20191001", "尺寸：纵168cm 横52cm", "年代：清", "380.0万", "¥380.0万"),
                Arrays.asList(text(de, R.id.tv_name), text(de, R.id.tv_cate), text(de, R.id.tv_zx), text(de, R.id.tv_size),
                        text(de, R.id.tv_year), text(de, R.id.tv_money), text(de, R.id.tv_price)));
        RecyclerView agencies = de.findViewById(R.id.rd_jg_recy);
        assertEquals("国家文物鉴定中心", text(row(agencies, 0), R.id.tv_name));
        assertEquals("华夏艺术品征信所", text(row(agencies, 1), R.id.tv_name));
        assertEquals(2, agencies.getAdapter().getItemCount());

        // banner: the second image opens the viewer there
        Banner banner = de.findViewById(R.id.youth_banner);
        // The banner's first child is its ViewPager; moving to item 1 without smooth scrolling
        // lets page() find that page one pager width from the start after layout.
        ViewPager bannerPager = (ViewPager) banner.getChildAt(0);
        bannerPager.setCurrentItem(1, false);
        page(bannerPager, 1).performClick();
        ImagePagerActivity viewer = follow(ImagePagerActivity.class);
        assertEquals(Arrays.asList(IMG + "art1001_1.png", IMG + "art1001_2.png", IMG + "art1001_3.png"),
                viewer.getIntent().getStringArrayListExtra("image_urls"));
        assertEquals("2/3", text(viewer, R.id.tv_image_indicator));

        // A buyable artwork shows the delivery button in this colour, unlike the grey of the
        // blocked cases below.
        assertEquals(Color.parseColor("#BF402F"), background(de.findViewById(R.id.tv_delivery)));
        de.findViewById(R.id.tv_cons).performClick();
        Intent cons = started(ArtPayReadyActivity.class);
        de.findViewById(R.id.tv_delivery).performClick();
        Intent delivery = started(ArtPayReadyActivity.class);
        // Consignment starts pay-ready with type 5 and delivery with type 6, both for artwork
        // 1001; only the delivery intent's money extra is checked.
        assertEquals(Arrays.asList(5, 6, "1001", "1001", 3800000.0),
                Arrays.asList(cons.getIntExtra("type", 0), delivery.getIntExtra("type", 0), cons.getStringExtra("id"),
                        delivery.getStringExtra("id"), delivery.getDoubleExtra("money", 0)));
    }

    @Test
    public void soldConsignedAndDeliveredArtworksRefuseBothButtons() {
        // Each pair is a row position in the unfiltered list and the toast its blocked buttons
        // must show.
        String[][] cases = {{"2", "该藏品已售出"}, {"9", "该藏品正在寄售中"}, {"5", "该藏品已交割"}};   // rows 1003, 1010, 1006
        for (String[] c : cases) {
            ArtLibraryDeActivity de = detail(Integer.parseInt(c[0]));
            for (int id : new int[]{R.id.tv_cons, R.id.tv_delivery}) {
                TextView button = de.findViewById(id);
                assertEquals(Color.parseColor("#f5f5f5"), background(button));
                assertEquals(Color.parseColor("#333333"), button.getCurrentTextColor());
                // Clears the previous toast so the assertion sees the one raised by this click,
                // not the other button's.
                org.robolectric.shadows.ShadowToast.reset();
                button.performClick();
                assertEquals(c[1], toast());
                assertNull(nextStarted());
            }
        }
    }

    @Test
    public void buttonsDoNothingWhenTheDetailFailed() {
        RecyclerView list = artTab().findViewById(R.id.contant_recy);
        // The list has already loaded, so only the detail request made by the next click meets the
        // down server.
        serverDown();
        row(list, 0).findViewById(R.id.ll_all).performClick();
        ArtLibraryDeActivity de = follow(ArtLibraryDeActivity.class);
        waitFor(() -> toast() != null);                  // the detail request failed: no data to act on
        de.findViewById(R.id.tv_cons).performClick();
        de.findViewById(R.id.tv_delivery).performClick();
        assertNull(nextStarted());
        // With no detail received, the name field is left empty.
        assertEquals("", text(de, R.id.tv_name));
    }

    @Test
    public void processAndDocumentImagesOpenTheViewerAndBuy() {
        ArtLibraryDeActivity de = detail(0);
        int[] links = {R.id.tv_jg, R.id.tv_js, R.id.tv_zxbg, R.id.tv_tgd};
        String[] titles = {"交割流程", "寄售流程", "藏品征信文件", "藏品征托管单"};
        String[][] images = {{"delivery1001.png"}, {"consign1001.png"}, {"report1001_1.png", "report1001_2.png"}, {"trust1001.png"}};
        // Only the delivery and consignment process screens have a buy button; the two document
        // screens hide it.
        String[] buy = {"购买交割", "购买寄售", null, null};
        for (int t = 0; t < 4; t++) {
            de.findViewById(links[t]).performClick();
            JgJsImgActivity img = follow(JgJsImgActivity.class);
            assertEquals(titles[t], text(img, R.id.toolbar_title));
            RecyclerView list = img.findViewById(R.id.recy);
            assertEquals(images[t].length, list.getAdapter().getItemCount());
            String[] urls = new String[images[t].length];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = IMG + images[t][i];
            }
            // Opens the last image of each screen, so the indicator reads n/n, for example 2/2 for
            // the two report images.
            view(list, urls.length - 1, Arrays.asList(urls));
            TextView bt = img.findViewById(R.id.tv_bt);
            if (buy[t] == null) {
                assertEquals(View.GONE, bt.getVisibility());
                continue;
            }
            assertEquals(buy[t], bt.getText().toString());
            bt.performClick();
            Intent pay = started(ArtPayReadyActivity.class);
            // The process screens' buy buttons use type t + 1, giving 1 for delivery and 2 for
            // consignment, not the 5 and 6 of the detail's own buttons.
            assertEquals(Arrays.asList(t + 1, "1001", 3800000.0),
                    Arrays.asList(pay.getIntExtra("type", 0), pay.getStringExtra("id"), pay.getDoubleExtra("money", 0)));
        }
    }
}
