/*
 * Runs ConfigFetchTask against a local HttpServer. The JVM's HTTP proxy properties send every
 * plain-HTTP request to that server, whatever host the task names. The server records each request
 * path and answers with the test's current status and body. A served JSON object replaces
 * FrameRunner.config; an array body or an error status keeps the previous object. Either way the
 * engine gets notifyConfigFetched.
 */
package com.lannenix.googleplay.shufflepuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {
    /**
     * Filled by the server's handler thread and read by the test thread, hence the thread-safe
     * list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<String>();
    /**
     * The test thread writes these and the handler reads them, so volatile makes each change
     * visible there.
     */
    private volatile int status = 200;
    private volatile String body = "";
    private HttpServer server;
    private JsonObject old;

    @Before
    public void setUp() throws Exception {
        NativeLib.clearCalls();
        old = new JsonObject();
        old.addProperty("level", 1);
        FrameRunner.config = old;
        FrameRunner.configPath = "/games/puck";
        // Port 0 lets the system pick a free port; the port actually bound is read back below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {out.write(bytes);}
        });
        server.start();
        // With the proxy set, HTTP connections go to this server, and the request URI still
        // carries the path the task asked for.
        System.setProperty("http.proxyHost", server.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void tearDown() {
        // Cleared so later tests make no connections through a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Runs the task to its end; the server must have been asked and the engine notified. */
    private void fetch() throws Exception {
        NativeLib.clearCalls();
        // Counting before the run means each fetch must add at least one request of its own.
        int asked = paths.size();
        // get throws a TimeoutException if the task has not finished within 20 s.
        new ConfigFetchTask().execute().get(20, TimeUnit.SECONDS);
        assertTrue(paths.size() > asked);
        assertTrue(NativeLib.calls().contains("notifyConfigFetched()"));
    }

    @Test
    public void servedConfigLandsInFrameRunner() throws Exception {
        body = "{\"level\": 7, \"ads\": {\"every\": 3}}";
        fetch();
        assertEquals(JsonParser.parseString(body), FrameRunner.config);
        // The task requests configPath with ".js" appended, and nothing else.
        assertEquals(Set.of("/games/puck.js"), new HashSet<String>(paths));
    }

    @Test
    public void otherAnswersKeepOldConfig() throws Exception {
        // Valid JSON that is not an object must not replace the config.
        body = "[1, 2]";
        fetch();
        // A 404 must keep the old config even though its body is a valid object.
        status = 404;
        body = "{\"level\": 7}";
        fetch();
        // assertSame: the original instance is kept, not an equal copy.
        assertSame(old, FrameRunner.config);
    }
}
