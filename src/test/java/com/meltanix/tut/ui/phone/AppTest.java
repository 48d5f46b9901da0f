/*
 * Robolectric tests run the activities together: splash routing, menu tiles, store buttons, search
 * results leading to the player, and the failure path with ads. Worker threads post their replies
 * to the main looper, so await drains that looper while it polls. The search test serves SEARCH
 * from a JDK HttpServer on a free local port, so the real task code fetches and parses it without
 * the internet.
 */
package com.meltanix.tut.ui.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixralor.msakfirstprojectscholar.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * One video item and one playlist item cover both branches of the task's URL choice; their
     * order fixes the row indexes the search test checks.
     */
    private static final String SEARCH = "{\"items\": ["
            + "{\"id\": {\"videoId\": \"v1\"}, \"snippet\": {\"title\": \"A video\"}},"
            + "{\"id\": {\"playlistId\": \"p1\"}, \"snippet\": {\"title\": \"A playlist\"}}]}";

    /** Lets the main looper run, for 5 s at most, until a background thread's work is done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Idling after each sleep runs any Handler messages the worker posted in the meantime; on
        // timeout it just returns, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launchShowsSplashThenOpensMenu() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Peeking leaves the intent queued, so the next line can still take it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A splash destroyed right after setup is expected to start nothing even after 3.5 s, so
        // its pending launch must not survive destruction.
        Activity left = Robolectric.buildActivity(Splash.class).setup().destroy().get();
        Thread.sleep(3500);
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void eachTileOpensItsChannel() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Set<String> urls = new HashSet<String>();
        for (int id : new int[] {R.id.LL1, R.id.LL2, R.id.LL3, R.id.LL4, R.id.LL5, R.id.LL6}) {
            menu.findViewById(id).performClick();
            // Taking the intent removes it from the queue, so each pass reads only its own tile's
            // intent.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            urls.add(started.getStringExtra("video_url"));
        }
        // A set of six proves the tiles all carry different URLs; any duplicate would shrink it.
        assertEquals(6, urls.size());
    }

    @Test
    public void storeButtonsOpenTheStore() {
        Activity[] screens = {Robolectric.buildActivity(MenuActivity.class).setup().get(),
                Robolectric.buildActivity(MainActivity.class).setup().get()};
        for (Activity screen : screens) {
            screen.findViewById(R.id.favoritebtn).performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("market://search?q=examplepublisher", started.getDataString());
        }
    }

    @Test
    public void listsTheSearchResultsAndOpensTheTappedOne() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/search", exchange -> {
            byte[] body = SEARCH.getBytes("UTF-8");
            // A fixed length lets the client read the body and then reach end of stream, which the
            // task's Scanner needs.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Intent intent = new Intent().putExtra("video_url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/search");
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            ListView list = main.findViewById(R.id.videosListView);
            // The adapter is set only when the worker's reply is handled on the main looper.
            await(() -> list.getAdapter() != null);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("A playlist", list.getAdapter().getItem(1));

            String[] urls = {"https://www.youtube.com/watch?v=v1", "https://www.youtube.com/playlist?list=p1"};
            for (int row = 0; row < urls.length; row++) {
                // Row 0 must open the watch link and row 1 the playlist link, each passed to
                // Player as video_id.
                list.performItemClick(null, row, row);
                Intent started = shadowOf(main).getNextStartedActivity();
                assertEquals(Player.class.getName(), started.getComponent().getClassName());
                assertEquals(urls[row], started.getStringExtra("video_id"));
            }
        } finally {
            // Stopping with no delay frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void withoutAUrlTheListStaysEmptyAndTheAdsStillShow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no video_url extra the task is expected to fail, and that shows only as a log entry
        // under its tag, since it sends no message.
        await(() -> !ShadowLog.getLogsForTag("GetYouTubeUserVideos").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("GetYouTubeUserVideos").isEmpty());
        assertNull(((ListView) main.findViewById(R.id.videosListView)).getAdapter());
        // The background that loadAd sets shows the banner was still requested after the failed
        // fetch.
        assertNotNull(main.findViewById(R.id.adView).getBackground());
    }

    @Test
    public void playerPlaysItsUrl() {
        Intent intent = new Intent().putExtra("video_id", "https://www.youtube.com/watch?v=v1");
        Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
        ViewGroup content = player.findViewById(android.R.id.content);
        // Player uses a bare WebView as its content, so it is the first child of the content
        // frame.
        WebView webView = (WebView) content.getChildAt(0);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The shadow records the loadUrl call, because Robolectric's WebView loads nothing.
        assertEquals("https://www.youtube.com/watch?v=v1", shadowOf(webView).getLastLoadedUrl());
    }
}
