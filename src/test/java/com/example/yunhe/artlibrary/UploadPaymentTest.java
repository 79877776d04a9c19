/*
 * Walks the payment voucher flow from the orders screen to the order's new status. It writes a
 * noisy PNG into the public Pictures folder and grants the media permissions, then logs in and
 * goes from an unpaid row through PayAmountActivity to UploadPaymentActivity. The image is picked
 * in the Matisse picker, and the picker's result is handed back to the upload screen. The test
 * waits for the preview to show an uploaded URL, checks those bytes against the newest file in
 * Luban's disk cache, then submits and reads the first order row's state.
 */
package com.example.yunhe.artlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.activity.MyArtOrderActivity;
import com.example.yunhe.artlibrary.activity.PayAmountActivity;
import com.example.yunhe.main.activity.PaymentSucActivity;
import com.example.yunhe.main.activity.UploadPaymentActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import javax.imageio.ImageIO;

/** Job 15 (and issue #3): the payment voucher, from an unpaid order of the orders screen to 支付审核中. */
public class UploadPaymentTest extends ArtTestBase {

    @Test
    public void voucherIsPickedCompressedUploadedAndSubmitted() throws Exception {
        // a real picture above Luban's 100 KB threshold in the device's Pictures folder
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File photo = new File(dir, "voucher.png");
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes the same file on every run, and random pixels keep the PNG near its
        // raw 300 × 300 × 3 = 270,000 bytes, since noise barely compresses.
        Random random = new Random(7);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", photo);
        // Both the newer image permission and the older storage ones are granted, so the flow goes
        // on whichever set the app checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        login("13800000000");
        row(orders(), 0).findViewById(R.id.tv_bto).performClick();      // 5001, status 0
        launch(PayAmountActivity.class).get().findViewById(R.id.tv_bt_pay).performClick();
        UploadPaymentActivity upload = launch(UploadPaymentActivity.class).get();
        assertEquals("¥380.0万", text(upload, R.id.tv_price));

        upload.findViewById(R.id.add_photo).performClick();
        // The intent the upload screen fired is reused to build the picker, so the picker starts
        // with the options the app gave it.
        Intent pick = started(MatisseActivity.class);
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
        // Without a layout pass the GridView has no child views, and getChildAt(0) would return
        // null.
        layout(root(picker));
        GridView grid = (GridView) find(root(picker), v -> v instanceof GridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        tap(root(picker), "确定");
        // The original pick intent is passed back so its request code matches the one the upload
        // screen used, together with the picker's result code and data.
        shadowOf(upload).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // compressed into Luban's cache, uploaded, and the uploaded copy previewed
        ImageView preview = upload.findViewById(R.id.img);
        // A one-element array lets the polled lambda keep the URL it saw, and waitFor repeats
        // until the preview shows one.
        String[] shown = new String[1];
        waitFor(() -> (shown[0] = shownUrl(preview)) != null);
        // The newest file by modification time is taken, since the cache folder can hold earlier
        // files.
        File compressed = Collections.max(Arrays.asList(new File(upload.getCacheDir(), "luban_disk_cache").listFiles()),
                Comparator.comparingLong(File::lastModified));
        byte[] sent = Files.readAllBytes(compressed.toPath());
        // The cached file must differ from the source, which shows compression actually rewrote
        // the picture.
        assertFalse(Arrays.equals(Files.readAllBytes(photo.toPath()), sent));
        // The bytes served at the previewed URL must equal the compressed file, so what was
        // uploaded is the compressed copy and not the original.
        assertArrayEquals(sent, get(shown[0]).bytes());

        // Submitting starts PaymentSucActivity, which is built from the very intent the app sent
        // so it gets the app's extras.
        upload.findViewById(R.id.tv_next).performClick();
        Intent next = started(PaymentSucActivity.class);
        PaymentSucActivity suc = Robolectric.buildActivity(PaymentSucActivity.class, next).setup().get();
        suc.findViewById(R.id.tv_look_order).performClick();
        assertEquals("支付审核中", text(row(allOrders(follow(MyArtOrderActivity.class)), 0), R.id.tv_state));
    }
}
