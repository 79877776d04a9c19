package com.example.yunhe.artlibrary.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.OrderEvent;
import com.example.yunhe.artlibrary.activity.ArtLibraryDeActivity;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.InviteToResult;
import com.example.yunhe.artlibrary.view.InviteToView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** 邀约收购: my_order type "3"; rows open the artwork; an OrderEvent reloads the list. */
public class AllInviteOrderFragmentTest extends OrdersBase {
    private boolean invited;

    @Test
    public void inviteTabOpensArtworksAndReloadsOnOrderEvent() {
        openOrders(DEMO);
        tab("邀约收购");
        assertEquals("邀约收购", title());
        AllInviteOrderFragment page = page(AllInviteOrderFragment.class);
        waitFor(() -> "5013,5014".equals(ids(page)));
        assertEquals("申请中", text(row(page, "5013"), R.id.tv_state));
        assertEquals("已收购", text(row(page, "5014"), R.id.tv_state));
        tap(page, "5014", R.id.rl);
        Intent detail = nextStarted();
        assertEquals(ArtLibraryDeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1014", detail.getStringExtra("art_id"));

        // another tab turns an order into an invite (through the app's model) and posts the event
        new ArtLibraryModel().inviteTo("5010", "2027-12", new InviteToView() {
            @Override public void oninviteTosuc(InviteToResult result) { invited = true; }
            @Override public void oninviteToEr(String er) { }
            @Override public void onlogin() { }
        });
        waitFor(() -> invited);
        frame();
        assertEquals("5013,5014", ids(page));
        EventBus.getDefault().post(new OrderEvent());
        waitFor(() -> "5010,5013,5014".equals(ids(page)));
    }

    @Test
    public void aFailedLaterPageIsAskedForAgain() throws Exception {
        // every order of the demo user an invite, so that the list has a second page
        serveSeed(seed -> seed.replaceAll("\"order_type\": \"[12]\"", "\"order_type\": \"3\""));
        openOrders(DEMO);
        tab("邀约收购");
        AllInviteOrderFragment page = page(AllInviteOrderFragment.class);
        waitFor(() -> count(page) == 10);
        failAndRetryPage2(page, 15);
    }
}
