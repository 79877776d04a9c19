/*
 * Exercises the credit flow from the home entry. It first opens the chooser, which refuses to
 * confirm with nothing selected. The first-time form is then checked field by field, an artwork
 * picture is picked and uploaded, and the form is submitted to reach the success screen and return
 * home. The repeat form takes a credit code and needs a session. ArtLibraryModel.addphoto is also
 * called directly with multipart parts. The first test briefly swaps the test server for a local
 * HttpServer bound to the same port that refuses uploads, so the order serverDown, bind, stop,
 * serverUp matters.
 */
package com.example.yunhe.credit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.yunhe.AppTestBase;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.UpFileResult;
import com.example.yunhe.artlibrary.view.AddphotoView;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.main.activity.AginZXActivity;
import com.example.yunhe.main.activity.DelUserActivity;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.main.activity.ZXActivity;
import com.example.yunhe.main.activity.ZXsUcActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Job 21: 首页 ll_zx -> DelUserActivity -> ZXActivity / AginZXActivity -> ZXsUcActivity -> MainActivity; job 23. */
public class CreditTest extends AppTestBase {

    /**
     * Builds home, waits for the credit entry and opens the chooser. It checks that confirming
     * with no mode selected only toasts and starts nothing, then leaves mode selection to the
     * caller.
     */
    private DelUserActivity openChooser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.ll_zx) != null);
        main.findViewById(R.id.ll_zx).performClick();
        DelUserActivity chooser = follow(DelUserActivity.class);
        chooser.findViewById(R.id.tv_affirm).performClick();
        assertEquals("您好你还没有选择征信方式", toast());
        assertNull(nextStarted());
        return chooser;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Asserts the toast right after the click, so it only fits checks that answer without a
     * network round trip.
     */
    private static void expectToast(Activity a, int button, String toast) {
        a.findViewById(button).performClick();
        assertEquals(toast, toast());
    }

    /** Picks the first picture in the picker screen the app opens. */
    private static void pick(ZXActivity zx) {
        zx.findViewById(R.id.add_pic).performClick();
        // The picker is started for a result, so it is read from the for-result queue rather than
        // with nextStarted.
        ShadowActivity.IntentForResult pick = shadowOf(zx).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Builds the picker from the very intent the form sent, so it runs with the options the
        // form asked for.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        View root = picker.getWindow().getDecorView();
        ((GridView) find(root, v -> v instanceof GridView)).performItemClick(null, 0, 0);
        tap(root, "确定");
        // Hands the picker's result code and data back to the form, as the framework would on
        // return.
        shadowOf(zx).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void firstCreditPicksUploadsAndSubmits() throws Exception {
        login("13800000000");
        // Grants storage, media and camera permissions up front so picking needs no permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Fetches a PNG from the test server and saves it in the public Pictures folder so the
        // picker has an image to list.
        byte[] png = new OkHttpClient().newCall(new Request.Builder().url("http://admin.artserver.example/images/pick.png")
                .build()).execute().body().bytes();
        Files.write(new File(pictures, "pick.png").toPath(), png);

        DelUserActivity chooser = openChooser();
        chooser.findViewById(R.id.rl_first).performClick();
        chooser.findViewById(R.id.tv_affirm).performClick();
        ZXActivity zx = follow(ZXActivity.class);
        // Each pair is the toast expected while a field is empty and the value typed next; the
        // loop shows the form checks name, code, phone and email in that order.
        String[][] fields = {{"您好姓名不能为空", "张三"}, {"您好身份证或者企业信用代码不能为空", "110101199001011234"},
                {"您好手机号不能为空", "13800000000"}, {"您好邮箱不能为空", "a@b.cn"}};
        int[] ids = {R.id.edit_name, R.id.edit_code, R.id.edit_phone, R.id.edit_email};
        for (int i = 0; i < ids.length; i++) {
            expectToast(zx, R.id.tv_next, fields[i][0]);
            type(zx, ids[i], fields[i][1]);
        }
        // With all four text fields filled, the picture is the only check left.
        expectToast(zx, R.id.tv_next, "您好艺术品图片不能为空");
        assertNull(nextStarted());

        // a server that refuses the upload: the progress bar goes and its message shows
        int port = server.port();
        serverDown();
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        refusing.createContext("/", ex -> {
            // Every path answers status "1" with an error text, which the app shows as its toast.
            byte[] b = "{\"status\":\"1\",\"error\":\"图片过大\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        refusing.start();
        pick(zx);
        View progress = zx.findViewById(R.id.progressbar);
        ImageView art = zx.findViewById(R.id.art_pic);
        // Both the toast and the hidden progress bar must appear, and the artwork image stays
        // hidden after the refused upload.
        waitFor(() -> "图片过大".equals(toast()) && progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, art.getVisibility());
        // A zero delay frees the port at once, before serverUp rebinds it.
        refusing.stop(0);
        serverUp();

        pick(zx);
        // compression then upload: the progress bar shows until the upload answers
        boolean progressShown = false;
        long end = System.currentTimeMillis() + 10000;
        // Runs main-looper tasks one at a time instead of waitFor, so visibility is sampled
        // between tasks; it stops once the bar is gone and the image visible, or fails after 10 s.
        while (progress.getVisibility() == View.VISIBLE || art.getVisibility() != View.VISIBLE) {
            // An idle looper means the work is on background threads, so it sleeps briefly rather
            // than spinning.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            progressShown |= progress.getVisibility() == View.VISIBLE;
            assertTrue("upload timed out", System.currentTimeMillis() < end);
        }
        assertTrue(progressShown);
        // The bitmap may arrive after the visibility change, so it is awaited separately.
        waitFor(() -> art.getDrawable() instanceof BitmapDrawable);

        zx.findViewById(R.id.tv_next).performClick();
        // Submitting finishes the form and opens the success screen, whose tv_main returns home
        // and finishes that screen too.
        waitFor(zx::isFinishing);
        ZXsUcActivity done = follow(ZXsUcActivity.class);
        done.findViewById(R.id.tv_main).performClick();
        follow(MainActivity.class);
        assertTrue(done.isFinishing());
    }

    @Test
    public void againCreditNeedsKnownCodeAndSession() {
        DelUserActivity chooser = openChooser();
        chooser.findViewById(R.id.rl_agin).performClick();
        chooser.findViewById(R.id.tv_affirm).performClick();
        AginZXActivity again = follow(AginZXActivity.class);
        // Input of only spaces counts as empty, so the code is checked after trimming.
        type(again, R.id.expert_code, "  ");
        expectToast(again, R.id.tv_submit, "您好征信号不能为空");

        // no session yet: the stand-in answers 1007 and the screen sends the user to log in
        type(again, R.id.expert_code, "ZX20191001");
        again.findViewById(R.id.tv_submit).performClick();
        Intent toLogin = started(LoginActivity.class);
        // The login screen must start as a new task that clears the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, toLogin.getFlags());

        // Once logged in, the same screen is reused: an unknown code only toasts and starts
        // nothing.
        login("13800000000");
        type(again, R.id.expert_code, "ZX00000000");
        again.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "征信编号不存在".equals(toast()));
        assertNull(nextStarted());
        // The known code padded with spaces is accepted and leads to the success screen.
        type(again, R.id.expert_code, " ZX20191001 ");
        again.findViewById(R.id.tv_submit).performClick();
        waitFor(again::isFinishing);
        follow(ZXsUcActivity.class);
    }

    /** Job 23: ArtLibraryModel.addphoto (no screen calls it) uploads the parts to explorer. */
    @Test
    public void addphotoUploadsPartsAndReportsTheStoredFile() throws Exception {
        // The two downloaded images become the upload parts.
        OkHttpClient http = new OkHttpClient();
        byte[] first = http.newCall(new Request.Builder().url("http://admin.artserver.example/images/a.png").build()).execute().body().bytes();
        byte[] second = http.newCall(new Request.Builder().url("http://admin.artserver.example/images/b.png").build()).execute().body().bytes();
        // Slot 0 holds a success result; slot 1 holds an error text, or "login" if a login is
        // requested.
        Object[] got = new Object[2];
        AddphotoView view = new AddphotoView() {
            @Override public void onSucAddp(UpFileResult result) { got[0] = result; }
            @Override public void onErAddp(String er) { got[1] = er; }
            @Override public void onlogin() { got[1] = "login"; }
        };
        // Both parts share the form field name "mf".
        new ArtLibraryModel().addphoto(Arrays.asList(
                MultipartBody.Part.createFormData("mf", "a.png", RequestBody.create(MediaType.parse("image/png"), first)),
                MultipartBody.Part.createFormData("mf", "b.png", RequestBody.create(MediaType.parse("image/png"), second))), view);
        waitFor(() -> got[0] != null || got[1] != null);
        assertNull(got[1]);
        String url = ((UpFileResult) got[0]).getData().getUrl();
        // The returned URL must serve exactly the first file's bytes.
        assertArrayEquals(first, http.newCall(new Request.Builder().url(url).build()).execute().body().bytes());

        // Cleared so the second call's outcome is not hidden by the first result.
        got[0] = null;
        // A text-only "mf" part carries no file, so the server refuses with 请选择要上传的文件.
        new ArtLibraryModel().addphoto(Collections.singletonList(MultipartBody.Part.createFormData("mf", "no file")), view);
        waitFor(() -> got[1] != null);
        assertEquals("请选择要上传的文件", got[1]);
        assertNull(got[0]);
    }
}
