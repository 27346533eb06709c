/*
 * Runs SpeedTestDialog against a local HttpServer. A full run makes six downloads, shows each
 * speed, and ends on the mean. An unreachable address shows 0 but the run still completes. A
 * download that takes longer than TimedSource.LIMIT ends the run with no completion toast. Cancel
 * dismisses the dialog and stops further requests. Setup points every URL at the server, shows the
 * dialog on a set-up activity, and looks up the start button and the speed text.
 */
package com.tv.hy.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import app.dialog.SpeedTestDialog;

import com.sun.net.httpserver.HttpServer;
import com.tv.hy.launcher.probe.FailureProbeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import operators.TimedSource;

/**
 * The downloads go to a server on this machine: 4 MB a request, after delayMillis, which leaves
 * the main thread the time to handle each result before the next download ends.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestDialogTest {

    /**
     * Incremented on server threads and read by the test thread.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Set by the test before a run and read on the server's threads.
     */
    private volatile long delayMillis;
    private HttpServer server;
    private SpeedTestDialog dialog;
    private TextView start;
    private TextView speed;

    @Before
    public void openDialog() throws Exception {
        // Port 0 lets the system choose a free loopback port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            requests.incrementAndGet();
            try {
                Thread.sleep(delayMillis);
                // The header announces the exact length, 4 × 1024 × 1024 = 4,194,304 zero bytes.
                byte[] body = new byte[4 * 1024 * 1024];
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (Exception e) {
                // the test is over
            }
            // The exchange is closed in every case, so the client never waits on an open exchange.
            exchange.close();
        });
        server.start();
        // The dialog needs a live activity context to show in.
        Activity activity = Robolectric.buildActivity(FailureProbeActivity.class).setup().get();
        dialog = new SpeedTestDialog(activity);
        pointUrlsAt("http://127.0.0.1:" + server.getAddress().getPort() + "/file");
        dialog.show();
        start = dialog.findViewById(R.id.btn_ok);
        speed = dialog.findViewById(R.id.tv_download_speed);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void pointUrlsAt(String url) {
        // Every slot gets the same URL, so every download hits this server.
        Arrays.fill(dialog.urls, url);
    }

    /**
     * A click must at once switch the button to Testing... and leave it unclickable until the run
     * ends.
     */
    private void startTest() {
        start.performClick();
        assertEquals("Testing...", start.getText().toString());
        assertFalse(start.isClickable());
    }

    @Test
    public void sixDownloadsShowEachSpeedThenTheMean() {
        delayMillis = 50;
        startTest();
        List<String> shown = new ArrayList<>();
        // Polls until the button is clickable again. Each time testCount has grown since the last
        // recording, the current speed text is recorded.
        TestSupport.waitFor(() -> {
            if (dialog.testCount > shown.size()) {
                shown.add(speed.getText().toString());
            }
            return start.isClickable();
        });

        assertEquals(6, shown.size());
        for (String value : shown) {
            // Each shown value must be nonzero, so every download reported a real speed.
            assertNotEquals("0.00", value);
        }
        // Divides totalSpeed by 6, keeping the dividend's scale and rounding half up, then rounds
        // to two places. For example, 123.456 / 6 = 20.576, which becomes 20.58.
        String mean = BigDecimal.valueOf(dialog.totalSpeed).divide(BigDecimal.valueOf(6), RoundingMode.HALF_UP)
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
        // The text recorded for the sixth result must already be the mean.
        assertEquals(mean, shown.get(5));
        // One request per download, none retried.
        assertEquals(6, requests.get());
        assertEquals("Start", start.getText().toString());
        assertEquals("Wifi speed test done.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableAddressGivesZeroAndTheRunStillEnds() throws Exception {
        // Binding a socket and closing it at once leaves a loopback port with nothing listening,
        // so connections are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            pointUrlsAt("http://127.0.0.1:" + closed.getLocalPort() + "/file");
        }
        startTest();
        TestSupport.waitFor(start::isClickable);

        // All six attempts still count, even though each one fails.
        assertEquals(6, dialog.testCount);
        // A failed download shows 0, not 0.00.
        assertEquals("0", speed.getText().toString());
        assertEquals("Start", start.getText().toString());
        assertEquals("Wifi speed test done.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadOverTheTimeLimitEndsTheRunWithAnError() {
        // One second past the limit, so the first download times out.
        delayMillis = TimedSource.LIMIT + 1000;
        startTest();
        TestSupport.waitFor(start::isClickable);

        // No download finished. The button becomes clickable again but keeps Testing..., and no
        // done toast appears.
        assertEquals(0, dialog.testCount);
        assertEquals("Testing...", start.getText().toString());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelDismissesAndStopsTheRunningTest() throws Exception {
        // 300 ms per download leaves time to cancel after the first result, while the second
        // download is in flight.
        delayMillis = 300;
        startTest();
        TestSupport.waitFor(() -> dialog.testCount == 1);
        String shown = speed.getText().toString();

        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Waiting past one server delay lets a request that was in flight reach the server before
        // the count is fixed.
        Thread.sleep(delayMillis + 200);
        int requested = requests.get();
        long end = System.currentTimeMillis() + 1000;
        // For one more second the main looper is drained repeatedly, so any follow-up that was
        // posted gets to run. An unchanged request count shows no new download started.
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(requested, requests.get());
        // At most the first download and the one in flight at the cancel.
        assertTrue(requested <= 2);
        // A result that arrives after the cancel changes neither the count nor the shown speed.
        assertEquals(1, dialog.testCount);
        assertEquals(shown, speed.getText().toString());
    }
}
