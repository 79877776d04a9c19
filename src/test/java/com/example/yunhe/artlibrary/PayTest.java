/*
 * Drives the purchase path from an artwork's detail through the pay-ready screen, the profile form
 * and the payment screens, after logging in with a test phone number. ready() reaches pay-ready
 * either from a detail button or from a process-image screen's buy button, waits for the user's
 * data and ticks the agreement. pay() then submits and returns the ArtPayActivity intent. Later
 * screens are built from the intents the app itself started, so their extras are what is under
 * test. myOrders reads the server's order list through the app's own client and session to confirm
 * that an order was created.
 */
package com.example.yunhe.artlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.ArtPayActivity;
import com.example.yunhe.artlibrary.activity.ArtPayReadyActivity;
import com.example.yunhe.artlibrary.activity.ArtPaymentActivity;
import com.example.yunhe.artlibrary.activity.CustodyPayActivity;
import com.example.yunhe.artlibrary.activity.JgJsImgActivity;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.artlibrary.activity.PayAmountActivity;
import com.example.yunhe.artlibrary.activity.PerfectUserActivity;
import com.example.yunhe.main.activity.PaymentSucActivity;
import com.example.yunhe.main.activity.UploadPaymentActivity;
import com.example.yunhe.my.activity.ContractActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 12-14: pay-ready, the profile form, and the payment screens, logged in from the app's start. */
public class PayTest extends ArtTestBase {
    /** Pay-ready for the button with this id on the detail of this row, user data loaded and agreement ticked. */
    private ArtPayReadyActivity ready(int row, int button, int link) {
        // A link of 0 means the button sits on the detail itself, as the consign and delivery
        // buttons do.
        if (link == 0) {
            detail(row).findViewById(button).performClick();
        } else {
            detail(row).findViewById(link).performClick();
            follow(JgJsImgActivity.class).findViewById(button).performClick();
        }
        // launch checks that pay-ready was the activity started and sets it up with that intent.
        ArtPayReadyActivity ready = launch(ArtPayReadyActivity.class).get();
        // A filled phone field shows that the user's data has loaded.
        waitFor(() -> text(ready, R.id.tv_phone).length() > 0);
        // This is the agreement tick; without it pay is refused with a toast, as the first test
        // shows.
        ready.findViewById(R.id.iv_select).performClick();
        return ready;
    }

    /** Taps pay and returns the ArtPayActivity intent once the order is made. */
    private static Intent pay(ArtPayReadyActivity ready) {
        ready.findViewById(R.id.immediately_pay).performClick();
        return started(ArtPayActivity.class);
    }

    /** A payment page: the amount and the receiving account from receive_money_info. */
    private static void assertPayPage(View page, String price) {
        // The account line is a three-character label plus the number, so a length above three
        // means the account data has arrived.
        waitFor(() -> text(page, R.id.tv_zh).length() > 3);
        assertEquals(Arrays.asList(price, "捐款账户：示例艺术品交易服务有限公司", "账号：6222 0210 0112 3456 789", "开户行：中国工商银行北京朝阳支行"),
                Arrays.asList(text(page, R.id.tv_price), text(page, R.id.tv_jkzh), text(page, R.id.tv_zh), text(page, R.id.tv_khh)));
    }

    /** Leaves ArtPayActivity through its dialog; returns the order_type it opens the orders screen with. */
    private static int leave(ArtPayActivity pay) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getWindow().getDecorView(), "离开");
        assertTrue(pay.isFinishing());
        // The order_type extra chooses the tab the orders screen opens on, and 0 comes back if it
        // is missing.
        return started(MyArtOrderActivity.class).getIntExtra("order_type", 0);
    }

    @Test
    public void payReadyNeedsAgreementAndProfileThenMakesTheOrder() throws Exception {
        login("13900000001");
        detail(0).findViewById(R.id.tv_delivery).performClick();
        ActivityController<ArtPayReadyActivity> rc = launch(ArtPayReadyActivity.class);
        ArtPayReadyActivity ready = rc.get();
        waitFor(() -> text(ready, R.id.tv_phone).equals("13900000001"));
        // This user has no name on the server, so the name field is empty and the profile check
        // below refuses pay.
        assertEquals(Arrays.asList("", "¥ 380.0万"), Arrays.asList(text(ready, R.id.name), text(ready, R.id.tv_price)));
        // The first tap on pay, with the agreement unticked, is refused.
        ready.findViewById(R.id.immediately_pay).performClick();
        assertEquals("您好，你还没有阅读示例在线买卖交易合同", toast());
        ready.findViewById(R.id.xieyi_tv).performClick();
        // The contract link opens ContractActivity with xytype 3.
        assertEquals(3, started(ContractActivity.class).getIntExtra("xytype", 0));
        ready.findViewById(R.id.iv_select).performClick();
        ready.findViewById(R.id.immediately_pay).performClick();
        assertEquals("您好用户相关信息未完善，请完善后再提交", toast());

        // the profile form, prefilled with what the server has, refuses each empty field
        ready.findViewById(R.id.tv_perfect).performClick();
        // Pay-ready is paused and stopped while the form runs, so that restart() below drives it
        // back through its resume path.
        rc.pause().stop();
        PerfectUserActivity perfect = follow(PerfectUserActivity.class);
        EditText phone = perfect.findViewById(R.id.et_phone);
        waitFor(() -> phone.getText().toString().equals("13900000001"));
        int[] fields = {R.id.et_name, R.id.et_cardid, R.id.et_phone, R.id.et_email};
        String[] values = {"李四", "110101199202021234", "13900000001", "li.example.com"};
        String[] refusals = {"您好您还没有输入真实姓名", "您好您还没有输入输入身份证号或企业统一社会信用代码", "您好您还没有输入联系电话", "您好您还没有输入邮箱地址"};
        // The loop expects the phone refusal third, so a single space must count as empty.
        phone.setText(" ");
        // Each pass submits, expects the refusal for the first field still empty, then fills it,
        // so the fields are checked in the order name, id number, phone, email.
        for (int i = 0; i < 4; i++) {
            perfect.findViewById(R.id.tv_bt).performClick();
            assertEquals(refusals[i], toast());
            ((EditText) perfect.findViewById(fields[i])).setText(values[i]);
        }
        perfect.findViewById(R.id.tv_bt).performClick();
        // The email has no @, so it passes the form's own empty checks and is refused by the
        // server.
        waitFor(() -> "邮箱格式不正确".equals(toast()));          // the server's rule, the form stays
        assertFalse(perfect.isFinishing());
        ((EditText) perfect.findViewById(R.id.et_email)).setText("li@example.com");
        perfect.findViewById(R.id.tv_bt).performClick();
        waitFor(() -> "完善信息成功".equals(toast()) && perfect.isFinishing());

        rc.restart().start().resume();
        // The new name shows that pay-ready reloaded the user's data after coming back.
        waitFor(() -> text(ready, R.id.name).equals("李四"));
        Intent pay = pay(ready);
        // The deposit here is 760000 of the 3800000 price, the new order gets id 5016, and type 6
        // comes from the delivery button.
        assertEquals(Arrays.asList(3800000.0, 760000.0, "5016", 6), Arrays.asList(pay.getDoubleExtra("price", 0),
                pay.getDoubleExtra("deposit_price", 0), pay.getStringExtra("order_id"), pay.getIntExtra("order_type", 0)));
        // The new order appears in the server's list queried with order_type 1.
        assertTrue(myOrders("1").contains("\"order_id\":\"5016\""));

        // closing the payment screen asks; 离开 opens the orders (on the delivery tab, see OrdersScreenTest)
        ArtPayActivity artPay = Robolectric.buildActivity(ArtPayActivity.class, pay).setup().get();
        artPay.findViewById(R.id.img_cancel).performClick();
        assertEquals(6, leave(artPay));
    }

    @Test
    public void buyButtonsOfTheProcessImagesOrderByTypeAndSoldIsRefused() throws Exception {
        login("13800000000");
        // Buys through the delivery process screen's button for row 0, artwork 1001.
        ArtPayReadyActivity ready = ready(0, R.id.tv_bt, R.id.tv_jg);
        assertEquals("张三", text(ready, R.id.name));
        // The process screens' buy buttons make orders of type 1 and 2, created here as 5016 and
        // 5017 in turn.
        assertEquals(1, pay(ready).getIntExtra("order_type", 0));
        assertEquals(2, pay(ready(0, R.id.tv_bt, R.id.tv_js)).getIntExtra("order_type", 0));
        assertTrue(myOrders("1").contains("\"order_id\":\"5016\""));
        assertTrue(myOrders("2").contains("\"order_id\":\"5017\""));

        // Row 2 is sold, yet its process buy button still reaches pay-ready; the refusal only
        // comes from the server at pay time.
        ArtPayReadyActivity sold = ready(2, R.id.tv_bt, R.id.tv_jg);
        sold.findViewById(R.id.immediately_pay).performClick();
        waitFor(() -> "该藏品已售出".equals(toast()));
    }

    @Test
    public void artPayShowsFullAndDepositPagesCopiesPaysAndAsksBeforeLeaving() {
        login("13800000000");
        // Ordering through the detail's consign button gives type 5, which leave() checks below.
        Intent intent = pay(ready(0, R.id.tv_cons, 0));
        ArtPayActivity pay = Robolectric.buildActivity(ArtPayActivity.class, intent).setup().get();
        ViewPager pager = pay.findViewById(R.id.viewpager);
        // Lays out the window so the pager's fragments have views to read.
        layout(root(pay));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertPayPage(pages.getItem(0).getView(), "¥ 380.0万");
        // Tapping the indicator tab by its text moves the pager to page 1, the deposit page.
        tap(pay.findViewById(R.id.magic_indicator), "支付定金");
        assertEquals(1, pager.getCurrentItem());
        View deposit = pages.getItem(1).getView();
        // 76.0万 is the 760000 deposit in units of ten thousand.
        assertPayPage(deposit, "¥ 76.0万");
        deposit.findViewById(R.id.tv_copy).performClick();
        assertEquals("6222 0210 0112 3456 789", clipboard());

        // 继续支付 stays; back then 离开 opens the consignment tab
        pay.findViewById(R.id.img_cancel).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续支付");
        // Both must be false: the dialog has closed and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || pay.isFinishing());
        // Back raises the same dialog as the close icon.
        pay.onBackPressed();
        assertEquals(5, leave(pay));

        // 去支付 passes order, amount and type on
        ArtPayActivity again = Robolectric.buildActivity(ArtPayActivity.class, intent).setup().get();
        layout(root(again));
        ((FragmentPagerAdapter) ((ViewPager) again.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView()
                .findViewById(R.id.tv_bt_pay).performClick();
        Intent upload = started(UploadPaymentActivity.class);
        assertEquals(Arrays.asList("5016", 760000.0, 5), Arrays.asList(upload.getStringExtra("order_id"),
                upload.getDoubleExtra("price", 0), upload.getIntExtra("order_type", 0)));
        // The payment screen finishes once the upload screen is started.
        assertTrue(again.isFinishing());
    }

    @Test
    public void orderPaymentScreensShowTheirAmountsAndAccount() {
        login("13800000000");
        RecyclerView rows = orders();

        row(rows, 0).findViewById(R.id.tv_bto).performClick();          // 5001, status 0: full price
        PayAmountActivity full = launch(PayAmountActivity.class).get();
        assertEquals("支付全款", text(full, R.id.toolbar_title));
        assertEquals("¥ 380.0万", text(full, R.id.tv_price));

        row(rows, 2).findViewById(R.id.tv_bto).performClick();          // 5003, status 12: 2600000 - 520000
        ArtPaymentActivity balance = launch(ArtPaymentActivity.class).get();
        assertEquals("支付尾款", text(balance, R.id.toolbar_title));
        // 208.0万 is that difference, 2080000, in units of ten thousand.
        assertPayPage(root(balance), "¥ 208.0万");
        assertEquals("5003", balance.getIntent().getStringExtra("order_id"));

        row(rows, 5).findViewById(R.id.tv_bt).performClick();           // 5006, status 11: custody fee
        // The custody popup needs tv_unite chosen before submit; the popup closes before
        // CustodyPayActivity is taken as started.
        popup().findViewById(R.id.tv_unite).performClick();
        popup().findViewById(R.id.tv_submit_tg).performClick();
        waitFor(() -> !popupWindow().isShowing());
        CustodyPayActivity custody = launch(CustodyPayActivity.class).get();
        // The custody fee shows in plain yuan here, ¥ 5000.0, but as ¥0.5万 on the upload screen.
        assertPayPage(root(custody), "¥ 5000.0");
        custody.findViewById(R.id.tv_bt_pay).performClick();
        UploadPaymentActivity upload = launch(UploadPaymentActivity.class).get();
        assertEquals(Arrays.asList("5006", "¥0.5万"), Arrays.asList(upload.getIntent().getStringExtra("order_id"), text(upload, R.id.tv_price)));

        // with no picture 下一步 goes straight on, as the code says
        upload.findViewById(R.id.tv_next).performClick();
        // The upload screen passes order_type -2 on to the success screen.
        assertEquals(-2, started(PaymentSucActivity.class).getIntExtra("order_type", 0));

        // the three screens again with the account request failing: copy does nothing, before and after the error is told
        serverDown();
        for (Activity screen : new Activity[]{full, balance, custody}) {
            ShadowToast.reset();
            // Each screen is rebuilt from its own intent while the server is down, so its account
            // request fails.
            Activity again = Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
            again.findViewById(R.id.tv_copy).performClick();
            // The toast carries the connection exception's message, which starts with Failed to
            // connect.
            waitFor(() -> toast() != null && toast().startsWith("Failed to connect"));
            again.findViewById(R.id.tv_copy).performClick();
        }
    }
}
