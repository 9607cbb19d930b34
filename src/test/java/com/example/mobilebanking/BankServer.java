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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** A test's own bank server on 127.0.0.1: ServerLink's endpoints point at it, each answers what the test computes from the form body. */
class BankServer implements AutoCloseable {
    /** The form bodies of the requests answered so far. */
    final List<String> answered = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    BankServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/PHP/";
        ServerLink.user_notice_load = base + "user_notice_load.php";
        ServerLink.user_account_load = base + "user_account_load.php";
        ServerLink.add_mony_history_load = base + "add_mony_history_load.php";
    }

    /** Answers endpoint with status 200 and answer(body); a null answer is a server error. */
    BankServer on(String endpoint, Function<String, String> answer) {
        server.createContext("/PHP/" + endpoint, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String text = answer.apply(body);
            byte[] bytes = (text == null ? "error" : text).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(text == null ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            answered.add(body);
        });
        return this;
    }

    /** Runs the main looper until condition holds, as Volley's answers come from other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Waits until count requests were answered, then runs the main looper long enough for Volley to deliver. */
    void awaitAnswered(int count) throws InterruptedException {
        await(() -> answered.size() >= count);
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
