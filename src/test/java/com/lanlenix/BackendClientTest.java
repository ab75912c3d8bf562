package com.lanlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanlenix.ui.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The backend client's error paths, through the settings fetch that every start runs: stored only from a JSON reply. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest extends AppTest {

    @Test
    public void settingsStayUnsetWhenTheBackendIsDownOrRepliesWithoutJson() throws Exception {
        int port = android.net.Uri.parse(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.jr)).getPort();
        backend.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(500);
        waitFor(() -> true);
        assertNull(prefs().getString("root_key", null));

        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html>maintenance</html>".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Connection", "close");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Thread.sleep(500);
            waitFor(() -> true);
            assertNull(prefs().getString("root_key", null));
            assertEquals(null, new JsonHttpClient().makeHttpRequest("http://127.0.0.1:" + port + "/setconstantsl", "POST",
                    new java.util.ArrayList<org.apache.http.NameValuePair>()));
        } finally {
            page.stop(0);
            backend = standin.backend.StandInBackend.start(port);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> prefs().getString("root_key", null) != null);
    }
}
