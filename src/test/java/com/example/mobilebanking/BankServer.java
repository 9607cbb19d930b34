package com.example.mobilebanking;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** A test's own bank server on 127.0.0.1, which ServerLink's endpoints point at. */
class BankServer implements AutoCloseable {
    /** The endpoints answered so far, in order. */
    final List<String> answered = new CopyOnWriteArrayList<>();
    private final Map<String, Function<String, String>> answers = new ConcurrentHashMap<>();
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    BankServer() throws IOException {
        server.createContext("/PHP/", exchange -> {
            String endpoint = exchange.getRequestURI().getPath().substring("/PHP/".length());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String text = answers.getOrDefault(endpoint, b -> null).apply(body);
            byte[] bytes = (text == null ? "error" : text).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(text == null ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            answered.add(endpoint);
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/PHP/";
        ServerLink.user_notice_load = base + "user_notice_load.php";
        ServerLink.user_account_load = base + "user_account_load.php";
        ServerLink.add_mony_history_load = base + "add_mony_history_load.php";
    }

    /** Answers endpoint with what answer makes of the form body; null is a server error, as is an endpoint without one. */
    void on(String endpoint, Function<String, String> answer) {
        answers.put(endpoint, answer);
    }

    /** Runs the main looper until condition holds: Volley's answers come from other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) fail("timed out");
    }

    /** Waits until endpoint was answered count times, then runs the main looper long enough for Volley to deliver. */
    void awaitAnswered(String endpoint, int count) throws InterruptedException {
        await(() -> answered.stream().filter(endpoint::equals).count() >= count);
        long until = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > until);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
