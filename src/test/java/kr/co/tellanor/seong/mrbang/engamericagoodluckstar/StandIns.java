package kr.co.tellanor.seong.mrbang.engamericagoodluckstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Test helpers: the servers' stand-in (stubs/server) behind the JVM's proxy settings, so the app's
 * own URLs reach it; waiting for the app's threads; reading back the drawables that views show;
 * a share app standing for WhatsApp, Twitter or Gmail.
 */
final class StandIns {

    private static HttpServer server;

    private StandIns() {
    }

    static synchronized void startServers() {
        try {
            if (server == null) {
                server = StandInServer.start(0, Paths.get("stubs/server/data"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** The stand-in's reply to a POST of body to url, sent as the app's threads send it. */
    static String ask(String url, String body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            return new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Asserts that shown holds text as the app shows it: each sentence on its own line after "▶". */
    static void assertShowsSentences(String text, String shown) {
        for (String sentence : text.split("\\.")) {
            if (!shown.contains("▶" + sentence + ".\n")) {
                throw new AssertionError("\"" + sentence + "\" not shown in: " + shown);
            }
        }
    }

    /**
     * Clicks the screen's share button with no app to share to, then with an activity of
     * packageName registered for ACTION_SEND of image/* (standing for that app), and returns the
     * share intent that the chooser then carries.
     */
    static Intent shareTo(Activity screen, int shareButton, String packageName) throws Exception {
        screen.findViewById(shareButton).performClick();
        assertEquals("You have not been Installed.", ShadowToast.getTextOfLatestToast());

        ComponentName app = new ComponentName(packageName, packageName + ".ShareActivity");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(app,
                new IntentFilter(Intent.ACTION_SEND, "image/*"));
        screen.findViewById(shareButton).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(packageName, share.getPackage());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(image.getPath()).length() > 0);
        return share;
    }

    /** Runs the main looper, where the app's threads post their results, until done holds. */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the screen did not change in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The name of the drawable an ImageView shows, or null when it shows none. */
    static String drawableName(ImageView view) {
        if (view.getDrawable() == null) {
            return null;
        }
        int id = shadowOf(view.getDrawable()).getCreatedFromResId();
        return view.getResources().getResourceEntryName(id);
    }

    /** Opens MainActivity and waits until both lottery tabs show their newest draw. */
    static MainActivity openMain() {
        startServers();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForDraws(main);
        return main;
    }

    /** Waits until both lottery tabs show their newest draw, so no request is left running. */
    static void waitForDraws(MainActivity main) {
        waitFor(() -> drawLoaded(tab(main, 0)) && drawLoaded(tab(main, 1)));
    }

    /** Pages the pager to position and returns that tab's fragment. */
    static Fragment tab(MainActivity main, int position) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static boolean drawLoaded(Fragment lotteryTab) {
        ImageView ball = (ImageView) lotteryTab.getView().findViewById(R.id.winning_power);
        return !"cpower_basoc".equals(drawableName(ball));
    }
}
