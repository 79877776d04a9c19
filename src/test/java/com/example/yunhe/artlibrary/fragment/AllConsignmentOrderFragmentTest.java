/*
 * Checks the 购买寄售 tab, which lists the demo user's consignment orders and has its own copies of
 * the pay, consign, transfer and invite actions. open() logs in, switches to the tab and waits
 * until exactly its six order ids are listed, so each test starts from the same rows. Pay buttons
 * are checked by the screen and the price and order_id extras they start. The consign and invite
 * flows end with a refresh or a tab switch, and events() makes orderEvents count the OrderEvents
 * posted.
 */
package com.example.yunhe.artlibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.viewpager2.widget.ViewPager2;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.ArtPaymentActivity;
import com.example.yunhe.artlibrary.activity.PayAmountActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** 购买寄售: my_order type "2" and its own copies of the pay, consign, transfer and invite actions. */
public class AllConsignmentOrderFragmentTest extends OrdersBase {

    private AllConsignmentOrderFragment open() {
        openOrders(DEMO);
        tab("购买寄售");
        assertEquals("购买寄售", title());
        AllConsignmentOrderFragment page = page(AllConsignmentOrderFragment.class);
        // Waiting for the exact id list also proves the tab filters out orders of other types.
        waitFor(() -> "5002,5004,5010,5011,5012,5015".equals(ids(page)));
        return page;
    }

    @Test
    public void listsConsignmentsAndOpensPayAndBalanceForTheOrder() {
        AllConsignmentOrderFragment page = open();
        tap(page, "5002", R.id.tv_bto);
        // The unpaid order opens PayAmountActivity with 880000 as its price extra.
        assertOpened(PayAmountActivity.class, 880000, "5002");
        tap(page, "5004", R.id.tv_bto);
        // The other order opens ArtPaymentActivity with a price of 420000 − 84000 = 336000.
        assertOpened(ArtPaymentActivity.class, 420000 - 84000, "5004");
    }

    @Test
    public void consignPriceAndTransferToDelivery() throws Exception {
        AllConsignmentOrderFragment page = open();
        events();
        tap(page, "5011", R.id.tv_wt);
        View pop = popup();
        PopupWindow window = popupWindow();
        // Here tv_cf with an empty field raises the missing-price toast before anything is
        // previewed.
        click(pop, R.id.tv_cf);
        assertEquals("你好请输入需要修改的价格", toast());
        ((EditText) pop.findViewById(R.id.edit_price)).setText("990000");
        click(pop, R.id.tv_cf);
        assertEquals("¥ 990000", text(pop, R.id.js_price));
        click(pop, R.id.tv_save);
        waitFor(() -> !window.isShowing());
        assertEquals("提交成功", toast());
        // The status change only shows after a pull-to-refresh reloads the tab.
        pull(page);
        waitFor(() -> "寄售中".equals(text(row(page, "5011"), R.id.tv_state)));

        // The transfer moves the screen to 购买交割, where the order shows 自提.
        tap(page, "5010", R.id.tv_bto);
        assertEquals("吴昌硕 墨梅图", text(popup(), R.id.tv_name));
        click(popup(), R.id.tv_submit_tg);
        waitFor(() -> "购买交割".equals(title()));
        assertEquals(1, orderEvents);
        assertEquals("自提", text(row(page(AllDeliveryOrderFragment.class), "5010"), R.id.tv_bto));
    }

    @Test
    public void inviteToBuyQuotesPicksAMonthAndSubmits() {
        AllConsignmentOrderFragment page = open();
        events();
        tap(page, "5015", R.id.tv_bt);
        View rules = popup();
        waitFor(() -> "1/3".equals(text(rules, R.id.tv_num)));
        ((ViewPager2) rules.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        frame();
        assertEquals("3/3", text(rules, R.id.tv_num));
        LocalDate today = LocalDate.now();
        click(rules, R.id.tv_submit_tg);
        // Submitting the rules hides their popup before the quote popup shows.
        assertFalse(rules.isShown());
        View quote = popup();
        LocalDate buy = LocalDate.of(2024, 12, 1);
        waitFor(() -> "2024-12-01".equals(text(quote, R.id.tv_buy_date)));
        LocalDate month = shownMonth(quote, today);
        assertEquals("" + ChronoUnit.DAYS.between(buy, month.withDayOfMonth(20)), text(quote, R.id.tv_sqday));
        click(quote, R.id.ll_ymh);
        // Picking two years ahead must raise tv_sqday by the days in those two years, computed
        // from the 20th of the shown month.
        pickYear(month.getYear() + 2);
        String held = "" + ChronoUnit.DAYS.between(buy, month.withDayOfMonth(20).plusYears(2));
        waitFor(() -> held.equals(text(quote, R.id.tv_sqday)));
        assertEquals((month.getYear() + 2) + "年", text(quote, R.id.tv_year));
        click(quote, R.id.tv_submit_tg);
        waitFor(() -> "邀约收购".equals(title()));
        // Only the invite's event was posted since events() registered, so the count is exactly
        // one.
        assertEquals(1, orderEvents);
        assertEquals("申请中", text(row(page(AllInviteOrderFragment.class), "5015"), R.id.tv_state));
    }
}
