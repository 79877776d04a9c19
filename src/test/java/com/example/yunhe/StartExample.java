/*
 * Walks the app's start screens under Robolectric with native graphics and records what the main
 * screen ends up showing. startServer only points the JVM's HTTP proxy settings at a local port,
 * and stopServer does nothing, so the server must already be running. start goes from
 * GuideActivity to WelcomeActivity and advances the main looper four seconds before following
 * MainActivity. It then pumps the looper for three seconds, prints every text in the decor view
 * and draws it to a PNG.
 */
package com.example.yunhe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.yunhe.login.activity.GuideActivity;
import com.example.yunhe.login.activity.WelcomeActivity;
import com.example.yunhe.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start example of the README (run by start.sh, not by the test suite): GuideActivity ->
 * WelcomeActivity -> MainActivity against the server stand-in started on -Dartserver.port, then
 * prints the texts on screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTestBase {

    @Override
    public void startServer() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Falls back to port 8089 when -Dartserver.port is not given.
        System.setProperty("http.proxyPort", System.getProperty("artserver.port", "8089"));
    }

    @Override
    public void stopServer() {
    }

    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(GuideActivity.class).setup();
        follow(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity main = follow(MainActivity.class);
        View root = main.getWindow().getDecorView();
        // let the home data and its images arrive
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            // idle() runs only what is already due, so the sleep between passes gives work on
            // other threads time to post its results to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (String text : texts(root)) {
            System.out.println("screen: " + text);
        }
        // The bitmap takes the decor view's laid-out size, and native graphics mode makes draw()
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
