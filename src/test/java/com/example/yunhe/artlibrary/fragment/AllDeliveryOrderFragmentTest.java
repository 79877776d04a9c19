package com.example.yunhe.artlibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.OrderEvent;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.ArttojiaogeResult;
import com.example.yunhe.artlibrary.view.ZhuanjiaogeView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 购买交割: my_order type "1" in AllDeliveryAdapter rows, whose four row buttons lead to the actions;
 * an OrderEvent reloads it.
 */
public class AllDeliveryOrderFragmentTest extends OrdersBase {
    private boolean moved;

    @Test
    public void deliveryTabListsDeliveriesAndWiresTheirActions() {
        login(DEMO);
        // order_type 1 (delivery) as the payment screens send it
        orders = start(MyArtOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyArtOrderActivity.class).putExtra("order_type", 1));
        assertEquals("购买交割", title());
        AllDeliveryOrderFragment page = page(AllDeliveryOrderFragment.class);
        waitFor(() -> "5001,5003,5005,5006,5007,5008,5009".equals(ids(page)));
        assertEquals("已交割", text(row(page, "5008"), R.id.tv_state));
        assertEquals("委托保管中", text(row(page, "5009"), R.id.tv_state));
        // scrolling back up: a row that showed the day count of a 4 or 3 order shows none for other statuses
        for (String id : "5007,5006,5005,5003,5001".split(",")) {
            String days = text(row(page, id), R.id.tv_jg_time);
            assertTrue(id + ": " + days, id.equals("5006") ? days.matches("已交割\\d+天") : days.isEmpty());
        }

        // each row button reaches AllArtOrderFragment's action for the order (its branches: that test)
        tap(page, "5006", R.id.tv_bto);
        waitFor(() -> text(popup(), R.id.tv_th).contains("《青花鱼藻纹大罐》"));

        // another tab turns a consignment into a delivery (through the app's model) and posts the event
        new ArtLibraryModel().zhuanjiaoge("5015", new ZhuanjiaogeView() {
            @Override public void zhuansuc(ArttojiaogeResult result) { moved = true; }
            @Override public void zhuaner(String er) { }
            @Override public void onlogin() { }
        });
        waitFor(() -> moved);
        frame();
        assertEquals(-1, position(page, "5015"));
        EventBus.getDefault().post(new OrderEvent());
        waitFor(() -> position(page, "5015") >= 0);
    }
}
