/*
 * Runs ActivityShowExchange under Robolectric against a local HTTP server that serves a fixed
 * currency feed, and checks the rows its list shows. Each test starts a fresh server on a free
 * loopback port and puts its URL in the dolarkur.url system property before the activity is built;
 * the property is cleared afterwards. StartApp.showRates waits for the download and lays the list
 * out before any row is read.
 */
package com.jalravan.jalravan.dolarkur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ActivityShowExchangeTest {

    /**
     * Three Currency entries: a full one, one with no rates, and one whose tags differ in case.
     * The test expects only the first and third to appear, in feed order.
     */
    private static final String FEED = "<Tarih_Date>"
            + "<Currency><Unit>1</Unit><Isim>ABD DOLARI</Isim><CurrencyName>US DOLLAR</CurrencyName>"
            + "<ForexBuying>42.67</ForexBuying><ForexSelling>42.74</ForexSelling></Currency>"
            + "<Currency><CurrencyName>NO RATES</CurrencyName></Currency>"
            + "<Currency><UNIT>1</UNIT><isim>EURO</isim><forexbuying>49.60</forexbuying>"
            + "<FOREXSELLING>49.69</FOREXSELLING></Currency>"
            + "</Tarih_Date>";

    private HttpServer server;

    @Before
    public void serveFeed() throws Exception {
        // Port 0 lets the system choose a free port, which the property below reads back; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/today.xml", exchange -> {
            byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
            // Sending the exact body length gives a fixed-length response rather than a chunked
            // one.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("dolarkur.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/today.xml");
    }

    @After
    public void stopFeed() {
        server.stop(0);
        // Clearing the property keeps one test's server URL from carrying over into the next test.
        System.clearProperty("dolarkur.url");
    }

    @Test
    public void listsTheFeedsRatesInOrderAndAgainAfterARotation() throws Exception {
        ActivityController<ActivityShowExchange> controller = Robolectric.buildActivity(ActivityShowExchange.class).setup();
        assertRates(StartApp.showRates(controller.get()));

        // Recreating the activity mimics a rotation; the same two rows must appear again
        // afterwards.
        controller.recreate();
        assertRates(StartApp.showRates(controller.get()));
    }

    private static void assertRates(RecyclerView list) {
        assertEquals(2, list.getChildCount());
        assertEquals("ABD DOLARI|42.67|42.74", row(list, 0));
        assertEquals("EURO|49.60|49.69", row(list, 1));
    }

    private static String row(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        return StartApp.text(row, R.id.paraBirimi) + "|" + StartApp.text(row, R.id.alis) + "|" + StartApp.text(row, R.id.satis);
    }

    @Test
    public void startsWithItsListAndBannerAndKeepsRunningWhenTheFeedCannotBeReached() throws Exception {
        // The server is stopped before the activity starts, so the download cannot connect. The
        // activity must still show an empty list and its banner, and it must not finish.
        server.stop(0);
        ActivityShowExchange activity = Robolectric.buildActivity(ActivityShowExchange.class).setup().get();

        RecyclerView list = StartApp.showRates(activity);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertEquals(0, list.getAdapter().getItemCount());
        View banner = activity.findViewById(R.id.adView2);
        assertTrue(banner instanceof AdView && banner.isShown());
        assertFalse(activity.isFinishing());
    }
}
