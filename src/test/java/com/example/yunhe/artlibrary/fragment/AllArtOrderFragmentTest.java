/*
 * Checks each row action of the 全部订单 tab by order id, using OrdersBase to open the orders screen
 * as the app does, find rows (loading more pages as needed), tap their buttons and read the popup
 * that opens. A test then checks a toast, the screen the app started, a tab switch or the list
 * after a reload. Transfers and invites are followed to the tab they land in, and events() makes
 * orderEvents count the OrderEvents posted. The nested Media provider stands in the media store's
 * place so the saved QR image's insert can be inspected.
 */
package com.example.yunhe.artlibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.OrderEvent;
import com.example.yunhe.artlibrary.activity.CustodyPayActivity;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** 全部订单: the row actions by order status, each checked against the stand-in's answer. */
public class AllArtOrderFragmentTest extends OrdersBase {

    @Test
    public void consignPriceIsRequiredPreviewedAndSaved() throws Exception {
        openOrders(DEMO);
        AllArtOrderFragment all = page(AllArtOrderFragment.class);
        // tv_wt on a status-13 row opens the consign-price popup.
        tap(all, "5011", R.id.tv_wt);
        View pop = popup();
        PopupWindow window = popupWindow();
        click(pop, R.id.tv_save);
        // An empty price is refused at once with a toast.
        assertEquals("你好请输入需要修改的价格", toast());
        EditText price = pop.findViewById(R.id.edit_price);
        price.setText("abc");
        click(pop, R.id.tv_save);
        // The non-numeric price is reported later than the empty one, so the test waits for that
        // toast instead of asserting right away.
        waitFor(() -> "请输入正确的寄售价格".equals(toast()));
        price.setText("1200000");
        // tv_cf only previews the price in js_price and leaves the popup open; tv_save is what
        // sends it and closes the window.
        click(pop, R.id.tv_cf);
        assertEquals("¥ 1200000", text(pop, R.id.js_price));
        assertTrue(window.isShowing());
        click(pop, R.id.tv_save);
        waitFor(() -> !window.isShowing());
        assertEquals("提交成功", toast());
        // status 13 -> 5 and the price come back from the stand-in after a refresh
        pull(all);
        waitFor(() -> "寄售中".equals(text(row(all, "5011"), R.id.tv_state)));
        tap(all, "5011", R.id.tv_wt);
        // Reopening the popup after the refresh shows the saved price, so it comes from the
        // server's answer and not from the earlier edit.
        assertEquals("¥ 1200000", text(popup(), R.id.js_price));
    }

    @Test
    public void transferToDeliveryOpensTheDeliveryTab() {
        openOrders(DEMO);
        // Registering before the tap makes orderEvents count exactly the event the transfer posts.
        events();
        AllArtOrderFragment all = page(AllArtOrderFragment.class);
        tap(all, "5010", R.id.tv_bto);
        View pop = popup();
        assertEquals("吴昌硕 墨梅图", text(pop, R.id.tv_name));
        click(pop, R.id.tv_submit_tg);
        // Submitting the transfer switches the screen to the 购买交割 tab, and the moved order shows
        // the 自提 button there.
        waitFor(() -> "购买交割".equals(title()));
        assertFalse(popupWindow().isShowing());
        assertEquals(1, orderEvents);
        assertEquals("自提", text(row(page(AllDeliveryOrderFragment.class), "5010"), R.id.tv_bto));
    }

    @Test
    public void inviteToBuyShowsRulesQuotesMonthsAndSubmits() {
        openOrders(DEMO);
        AllArtOrderFragment all = page(AllArtOrderFragment.class);
        tap(all, "5015", R.id.tv_bt);
        View rules = popup();
        assertEquals("正在寄售的粉彩百花不落地瓶？", text(rules, R.id.yp_name));
        // The rules pager's counter is set asynchronously, so the test waits for 1/3 before
        // paging.
        waitFor(() -> "1/3".equals(text(rules, R.id.tv_num)));
        ((ViewPager2) rules.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // Paging without animation still needs a frame before the counter text updates.
        frame();
        assertEquals("2/3", text(rules, R.id.tv_num));
        // Today is read before the quote popup opens, so shownMonth can accept either side of a
        // month change.
        LocalDate today = LocalDate.now();
        click(rules, R.id.tv_submit_tg);
        View quote = popup();
        LocalDate buy = LocalDate.of(2024, 12, 1);
        waitFor(() -> "2024-12-01".equals(text(quote, R.id.tv_buy_date)));
        LocalDate month = shownMonth(quote, today);
        // The held-days figure runs from the buy date to the 20th of the shown month, computed
        // here the same way to compare with tv_sqday.
        assertEquals("" + ChronoUnit.DAYS.between(buy, month.withDayOfMonth(20)), text(quote, R.id.tv_sqday));
        assertEquals("0", text(quote, R.id.tv_shday));
        assertEquals("赎回期未满1年平台将收取手续费0%", text(quote, R.id.sxf_tv));
        // ll_ymh opens the year-month picker dialog; choosing the next year must raise tv_sqday by
        // that year's 365 or 366 days.
        click(quote, R.id.ll_ymh);
        pickYear(month.getYear() + 1);
        String held = "" + ChronoUnit.DAYS.between(buy, month.withDayOfMonth(20).plusYears(1));
        waitFor(() -> held.equals(text(quote, R.id.tv_sqday)));
        assertEquals((month.getYear() + 1) + "年", text(quote, R.id.tv_year));
        click(quote, R.id.tv_submit_tg);
        waitFor(() -> "邀约收购".equals(title()));
        // The submitted invite appears as 申请中 in the 邀约收购 tab that the screen switched to.
        assertEquals("申请中", text(row(page(AllInviteOrderFragment.class), "5015"), R.id.tv_state));
    }

    @Test
    public void pickupAndCustodyOfADeliveredOrder() {
        openOrders(DEMO);
        AllArtOrderFragment all = page(AllArtOrderFragment.class);
        // an order already in custody says so, in grey
        TextView inCustody = row(all, "5009").findViewById(R.id.tv_bto);
        assertEquals("委托保管中", inCustody.getText().toString());
        // A row already in custody shows its tv_bto text in grey instead of as an active button.
        assertEquals(Color.parseColor("#888888"), inCustody.getCurrentTextColor());
        tap(all, "5006", R.id.tv_bt);
        View custody = popup();
        assertEquals("5000元1/件", text(custody, R.id.tv_unite));
        click(custody, R.id.tv_submit_tg);
        assertEquals("您好你还没有选择保管方式", toast());
        // With no custody choice, submitting only shows a toast and starts no screen.
        assertNull(nextStarted());
        click(custody, R.id.tv_safe);
        click(custody, R.id.tv_submit_tg);
        waitFor(() -> !popupWindow().isShowing());
        // Once tv_safe is chosen, the popup closes and CustodyPayActivity gets a price of 10000
        // and the order id as extras.
        assertOpened(CustodyPayActivity.class, 10000, "5006");

        // Looking up 5015 scrolls down far enough to load the second page, so the reload below can
        // be seen to drop those rows.
        row(all, "5015");   // the second page is loaded
        tap(all, "5006", R.id.tv_bto);
        View pickup = popup();
        PopupWindow pickupWindow = popupWindow();
        assertEquals("青花鱼藻纹大罐", text(pickup, R.id.tv_name));
        // The pickup text is filled in after an answer arrives, and it names the artwork together
        // with its order number.
        waitFor(() -> text(pickup, R.id.tv_th).contains("《青花鱼藻纹大罐》（订单号YH202609015006）"));
        // Submitting from the pickup popup opens the custody popup, which is dismissed here
        // without choosing.
        click(pickup, R.id.tv_submit_tg);
        assertEquals("5000元1/件", text(popup(), R.id.tv_unite));
        popupWindow().dismiss();
        // Cancelling pickup closes that window and opens a confirmation popup whose tv_save is
        // tapped next.
        click(pickup, R.id.tv_cancel_tg);
        waitFor(() -> !pickupWindow.isShowing() && popup().findViewById(R.id.tv_save) != null);
        click(popup(), R.id.tv_save);
        // 确定 reloads the first page, without the second one's rows
        waitFor(() -> "5001,5002,5003,5004,5005,5006,5007,5008,5009,5010".equals(ids(all)));
        waitFor(() -> "提货中".equals(text(row(all, "5006"), R.id.tv_state)));
    }

    @Test
    public void serviceCodesSaveAndOrderImages() {
        openOrders(DEMO);
        AllArtOrderFragment all = page(AllArtOrderFragment.class);
        tap(all, "5006", R.id.tv_wt);
        View finance = popup();
        assertEquals("联系电话：400-820-8821", text(finance, R.id.tv_phone));
        // The finance service popup shows its own QR image, waited for until the image view has
        // loaded it.
        assertShows(finance.findViewById(R.id.qr_code), "qr_finance");
        // without a camera folder the image cannot be written
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // The test needs the camera folder absent so the first save fails; the popup stays open
        // after that failure.
        assertFalse(dcim.exists());
        click(finance, R.id.tv_bc);
        assertEquals("保存图片失败", toast());
        assertTrue(popupWindow().isShowing());
        // a device's camera folder, and a media store that takes the legacy path column the app sends
        assertTrue(dcim.isDirectory() || dcim.mkdirs());
        // Registering Media under MediaStore.AUTHORITY sends the app's insert to this provider, so
        // the values it sends can be read back.
        Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        click(finance, R.id.tv_bc);
        assertEquals("保存图片成功", toast());
        // A successful save closes the popup, and exactly one non-empty .JPEG file is written to
        // DCIM.
        assertFalse(popupWindow().isShowing());
        File[] saved = dcim.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".JPEG") && saved[0].length() > 0);
        // The DATA column the app inserts must be the saved file's absolute path.
        assertEquals(saved[0].getAbsolutePath(), media.added.getAsString(MediaStore.Images.Media.DATA));

        // tv_carry_out on a status-8 row opens the trust service popup with a different phone and
        // QR image.
        tap(all, "5008", R.id.tv_carry_out);
        assertEquals("联系电话：400-820-8822", text(popup(), R.id.tv_phone));
        assertShows(popup().findViewById(R.id.qr_code), "qr_trust");
        tap(all, "5007", R.id.tv_bt);
        // tv_bt shows a per-order image, one kind for 5007 and another for 5008.
        assertShows(popup().findViewById(R.id.img_thd), "bill5007");
        tap(all, "5008", R.id.tv_bt);
        assertShows(popup().findViewById(R.id.img_thd), "confirm5008");
    }

    @Test
    public void serviceCodePopupsWaitForTheServiceAnswers() {
        login(DEMO);
        Intent intent = ordersIntent(start(MainActivity.class, null));
        // The server is down while the screen starts, so its first load fails and the list starts
        // empty.
        serverDown();
        orders = start(MyArtOrderActivity.class, intent);
        serverUp();
        AllDeliveryOrderFragment page = page(AllDeliveryOrderFragment.class);
        // a reload whose answers queue in request order: the order list first, the QR and
        // custody-service answers after it; the rows are tapped before those are handled
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            EventBus.getDefault().post(new OrderEvent());
        } finally {
            RxJavaHooks.reset();
        }
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Main-looper tasks run one at a time until the order list is handled, leaving the QR and
        // custody answers still queued.
        while (count(page) == 0) {
            // If the queue empties before rows appear, the loop would spin forever, so it fails
            // instead.
            assertFalse("no order list queued", main.isIdle());
            main.runOneTask();
        }
        tapNow(page, "5006", R.id.tv_wt);
        tapNow(page, "5008", R.id.tv_carry_out);
        // Taps made before the service answers are handled open no popup.
        assertNull(popupWindow());
        // Letting the queued answers run before tapping again makes the popup show its phone text.
        frame();
        tap(page, "5006", R.id.tv_wt);
        assertEquals("联系电话：400-820-8821", text(popup(), R.id.tv_phone));
    }

    /** Taps a row's child at once, leaving the queued answers unhandled. */
    private static void tapNow(Fragment page, String orderId, int child) {
        RecyclerView list = list(page);
        // Scrolling and then laying out gives the row a view holder at its adapter position;
        // without the layout findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position(page, orderId));
        layout(list);
        list.findViewHolderForAdapterPosition(position(page, orderId)).itemView.findViewById(child).performClick();
    }

    /** Records what the app adds to the media store. */
    public static class Media extends ContentProvider {
        ContentValues added;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { added = values; return Uri.withAppendedPath(uri, "1"); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
