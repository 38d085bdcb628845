package com.bravozo.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import solnezo.selfie.expert.candy.camera.newcandy.R;
import solnezo.selfie.expert.candy.camera.newcandy.activity.PCPE_ACT_ASD_1;
import solnezo.selfie.expert.candy.camera.newcandy.activity.PCPE_ACT_ASD_12;

@RunWith(RobolectricTestRunner.class)
public class PCPE_Adnetwork5Test {
    private HttpServer server;
    private String feed;
    private String self;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when adnetwork is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/exit.html", exchange -> {
            // The feed field is read at request time, not at setup.
            byte[] body = feed.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        PCPE_ACT_ASD_12.adnetwork = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        self = "market://details?id=" + RuntimeEnvironment.getApplication().getPackageName();
        // Built after adnetwork is set so that the icon addresses point at this server.
        feed = "{\"Applications\":[{\"ap_link\":\"market://details?id=other.app\",\"ap_icon\":\"" + PCPE_ACT_ASD_12.adnetwork
                + "other.png\"},{\"ap_link\":\"" + self + "\",\"ap_icon\":\"" + PCPE_ACT_ASD_12.adnetwork + "self.png\"}]}";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** The grid shows an icon per app in the feed, and a tap opens that app's link. */
    @Test
    public void gridOpensTheAppTapped() throws Exception {
        PCPE_Adnetwork5 exit = open();
        GridView grid = exit.findViewById(R.id.mainGrid);
        // One grid entry for each of the two apps in the feed.
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(PCPE_Adnetwork_Apps.pcpe_camera_appicons.contains(PCPE_ACT_ASD_12.adnetwork + "other.png"));
        // The position is looked up in the shared list, so the test does not depend on the order
        // of the entries.
        int other = PCPE_Adnetwork_Apps.pcpe_camera_appurl.indexOf("market://details?id=other.app");
        grid.getAdapter().getView(other, null, grid).performClick();
        Intent view = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=other.app", view.getDataString());
    }

    /** The app's own entry is swapped for the fixed link and icon, on every opening of the screen. */
    @Test
    public void selfLinkSwappedOnEveryOpening() throws Exception {
        // Two openings check that the swap is repeated when the lists are refilled.
        for (int opening = 0; opening < 2; opening++) {
            open().finish();
            assertFalse(PCPE_Adnetwork_Apps.pcpe_camera_appurl.contains(self));
            assertTrue(PCPE_Adnetwork_Apps.pcpe_camera_appurl.contains(PCPE_ACT_ASD_12.link));
            assertTrue(PCPE_Adnetwork_Apps.pcpe_camera_appicons.contains(PCPE_ACT_ASD_12.Appicon));
        }
    }

    /** With no network a toast says so; close finishes and no goes back to the start screen. */
    @Test
    public void buttonsAndNoNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the device count as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PCPE_Adnetwork5 exit = Robolectric.buildActivity(PCPE_Adnetwork5.class).setup().get();
        // The toast text must match the screen's message character for character.
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        exit.findViewById(R.id.closebutton).performClick();
        assertTrue(exit.isFinishing());

        // A fresh instance is needed, because the first one is already finishing.
        exit = Robolectric.buildActivity(PCPE_Adnetwork5.class).setup().get();
        exit.findViewById(R.id.nobutton).performClick();
        assertEquals(PCPE_ACT_ASD_1.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    /** The feed reader gives null for a body that is not JSON and for a server that is gone. */
    @Test
    public void fromjsonNullWhenNoFeed() {
        // Set before the request because the handler reads it at request time.
        feed = "<html>not json</html>";
        assertNull(new PCPE_Adnetwork_Feed().fromjson(PCPE_ACT_ASD_12.adnetwork + "exit.html"));
        // With the server gone the connection fails, and fromjson turns the exception into null.
        server.stop(0);
        assertNull(new PCPE_Adnetwork_Feed().fromjson(PCPE_ACT_ASD_12.adnetwork + "exit.html"));
    }

    private static PCPE_Adnetwork5 open() throws InterruptedException {
        PCPE_Adnetwork5 exit = Robolectric.buildActivity(PCPE_Adnetwork5.class).setup().get();
        GridView grid = exit.findViewById(R.id.mainGrid);
        // Polls at most 500 times, 20 ms apart (about 10 s), idling the main looper so the fetched
        // feed can reach the grid.
        for (int wait = 0; grid.getAdapter() == null && wait < 500; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return exit;
    }
}
