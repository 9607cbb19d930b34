/*
 * Drives the app's screens under Robolectric against a JDK HttpServer started for each test on a
 * free loopback port, with ServerLink's three URLs pointed at it. Each test fills answers with one
 * function per endpoint that maps the raw form body to a reply. The handler records every endpoint
 * it answers in answered, which the helpers poll while idling the main looper so Volley's
 * background replies get delivered. Preferences are written before MainActivity is built, so its
 * start-up sees the saved phone the test wants.
 */
package com.example.mobilebanking;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mobilebanking.Activity.SignInActivity;
import com.example.mobilebanking.Fragment.HistoryFragment;
import com.example.mobilebanking.Fragment.HomeFragment;
import com.example.mobilebanking.Fragment.SettingsFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** Each job of the app through its own classes, against the test's own bank server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Phone of the known account used throughout; ACCOUNT is the one-row array the account
     * endpoint returns for it.
     */
    private static final String RAHIM = "01711111111";
    private static final String ACCOUNT = "[{\"id\":\"1\",\"name\":\"Rahim\",\"phone\":\"01711111111\",\"balance\":\"5000\"}]";
    /** What each endpoint answers to a form body; null, or no answer, is a server error. */
    private final Map<String, Function<String, String>> answers = new ConcurrentHashMap<>();
    /**
     * Endpoint names in the order replies were sent; copy-on-write because the server thread
     * appends while the test thread reads.
     */
    private final List<String> answered = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the base URL; a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/PHP/", exchange -> {
            // Strips the five-character "/PHP/" prefix, so "/PHP/user_account_load.php" becomes
            // "user_account_load.php", the key used in answers.
            String endpoint = exchange.getRequestURI().getPath().substring(5);
            // An endpoint with no function falls back to one returning null, so any endpoint the
            // test did not set up answers 500.
            String text = answers.getOrDefault(endpoint, body -> null).apply(new String(exchange.getRequestBody().readAllBytes()));
            byte[] bytes = (text == null ? "error" : text).getBytes();
            // A 500 with body "error" makes Volley report a ServerError, while a 200 passes the
            // text to the success listener.
            exchange.sendResponseHeaders(text == null ? 500 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            // Recorded only after the reply is written and closed, so a count here means the reply
            // has already left the server.
            answered.add(endpoint);
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/PHP/";
        // The static fields are reassigned directly, so every request built after this goes to the
        // local server.
        ServerLink.user_notice_load = base + "user_notice_load.php";
        ServerLink.user_account_load = base + "user_account_load.php";
        ServerLink.add_mony_history_load = base + "add_mony_history_load.php";
    }

    @After
    public void stopServer() {
        // A delay of 0 frees the port at once between tests.
        server.stop(0);
    }

    /** Runs the main looper until condition holds: Volley answers from other threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep, at least 5 seconds, each followed by idling the
        // looper so posted callbacks run; afterwards the assert fails with "timed out".
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until endpoint was answered count times, then long enough for Volley to deliver. */
    private void awaitAnswered(String endpoint, int count) throws InterruptedException {
        // This only proves the server sent its reply, not that the app's listener has run.
        await(() -> answered.stream().filter(endpoint::equals).count() >= count);
        // The deadline is fixed once outside the lambda. Since an empty "[]" reply changes no view
        // there is nothing else to wait on, so await just keeps idling until the clock passes it.
        long until = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > until);
    }

    private static SharedPreferences preferences() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private static MainActivity start(String savedPhone) {
        // commit rather than apply, so the value is stored before MainActivity's start-up reads
        // it.
        preferences().edit().putString("phone", savedPhone).commit();
        // setup runs the full start-up lifecycle, so the first screen's requests are already sent
        // when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String started(Activity activity) {
        // getNextStartedActivity consumes the intent it returns, so a second call sees a later
        // start or null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted, such as fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object shownFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void splashShowsTheNameThenStartsMainAfterThreeSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        assertEquals(splash.getString(R.string.app_name), text(screen(splash), R.id.splash_name));
        // Idling 2900 ms and then another 100 ms pins the switch to MainActivity at the 3000 ms
        // mark, no earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void emptySavedPhoneSendsToSignInWhileASavedOneLetsIn() throws Exception {
        answers.put("user_notice_load.php", body -> "[{\"id\":\"1\",\"tipe\":\"popup\",\"titel\":\"T\",\"notice\":\"N\"}]");
        // With an empty saved phone MainActivity starts sign-in and finishes. With a saved phone
        // it stays, and the one popup notice gives one dialog.
        MainActivity main = start("");
        assertEquals(SignInActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
        main = start(RAHIM);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        awaitAnswered("user_notice_load.php", 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void bottomNavigationPutsEachTabsFragmentInTheFrame() {
        MainActivity main = start(RAHIM);
        assertTrue(shownFragment(main) instanceof HomeFragment);
        tap(screen(main), R.id.history);
        assertTrue(shownFragment(main) instanceof HistoryFragment);
        tap(screen(main), R.id.settings);
        assertTrue(shownFragment(main) instanceof SettingsFragment);
        tap(screen(main), R.id.home);
        assertTrue(shownFragment(main) instanceof HomeFragment);
    }

    @Test
    public void popupNoticesShowAsDialogsThatCloseWhileOthersAndErrorsShowNothing() throws Exception {
        // Only the last entry may produce a dialog: neither the popup lacking title and text nor
        // the scroll notice shows one.
        answers.put("user_notice_load.php", body -> """
                [{"id":"0","tipe":"popup"},{"id":"1","tipe":"scroll","titel":"Rates","notice":"New rates"},
                 {"id":"2","tipe":"popup","titel":"Holiday","notice":"Closed on Friday"}]""");
        start(RAHIM);
        awaitAnswered("user_notice_load.php", 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Holiday", text(latestDialog(), R.id.tv_notice_titel));
        assertEquals("Closed on Friday", text(latestDialog(), R.id.tv_notice));
        tap(latestDialog(), R.id.btnClose);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Clears recorded dialogs so the second start is checked alone; the null answer makes the
        // server reply 500, after which no dialog may appear.
        ShadowDialog.reset();
        answers.put("user_notice_load.php", body -> null);
        start(RAHIM);
        awaitAnswered("user_notice_load.php", 2);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void signInChecksTheFieldsAndTheServersAnswerBeforeLettingIn() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        EditText phone = signIn.findViewById(R.id.ed_phone);
        EditText password = signIn.findViewById(R.id.ed_password);
        // The first tap flags the phone and the second the password. Neither sends a request,
        // which answered.size() being 1 after the next tap confirms.
        tap(screen(signIn), R.id.login_btn);
        assertNotNull(phone.getError());
        phone.setText(RAHIM);
        tap(screen(signIn), R.id.login_btn);
        assertNotNull(password.getError());

        password.setText("wrong");
        tap(screen(signIn), R.id.login_btn);
        // No answer is set yet, so this first real request gets a 500 and the ServerError toast.
        awaitAnswered("user_account_load.php", 1);
        assertEquals(1, answered.size());
        assertEquals("com.android.volley.ServerError", ShadowToast.getTextOfLatestToast());
        answers.put("user_account_load.php", body -> "Database error");
        tap(screen(signIn), R.id.login_btn);
        awaitAnswered("user_account_load.php", 2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("org.json.JSONException"));

        // The reply depends on the form body: only the right phone together with password=secret
        // gets ACCOUNT, and anything else gets an empty array.
        answers.put("user_account_load.php", body -> body.contains("phone=" + RAHIM) && body.contains("password=secret") ? ACCOUNT : "[]");
        tap(screen(signIn), R.id.login_btn);
        awaitAnswered("user_account_load.php", 3);
        assertEquals("Phone or password is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());

        password.setText("secret");
        tap(screen(signIn), R.id.login_btn);
        // The success path finishes sign-in without a toast, so isFinishing is what is awaited.
        await(signIn::isFinishing);
        assertEquals(MainActivity.class.getName(), started(signIn));
        assertEquals(RAHIM, preferences().getString("phone", null));
        // A fresh MainActivity now stays open, showing the saved phone is accepted at start-up.
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }

    @Test
    public void homeShowsTheSavedPhonesAccountAndNothingForAnUnknownPhone() throws Exception {
        answers.put("user_account_load.php", body -> body.contains("phone=" + RAHIM) ? ACCOUNT : "[]");
        MainActivity main = start(RAHIM);
        // Waits on the name view itself, because the server having answered does not prove the
        // view was filled.
        await(() -> text(screen(main), R.id.tv_user_name).equals("Rahim"));
        assertEquals("5000", text(screen(main), R.id.tv_user_balance));

        // A phone the test server does not know gets "[]", so both views stay empty.
        MainActivity stranger = start("01900000000");
        awaitAnswered("user_account_load.php", 2);
        assertEquals("", text(screen(stranger), R.id.tv_user_name));
        assertEquals("", text(screen(stranger), R.id.tv_user_balance));
        // Non-JSON text reaches HomeFragment's JSONException branch.
        answers.put("user_account_load.php", body -> "Database error");
        start(RAHIM);
        awaitAnswered("user_account_load.php", 3);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("org.json.JSONException"));
    }

    @Test
    public void historyListsTheEntriesOfTheSavedPhone() throws Exception {
        // The third entry {"id":"3"} lacks the display keys, so the expected row count is 2, not
        // 3.
        answers.put("add_mony_history_load.php", body -> !body.contains("phone=" + RAHIM) ? "[]" : """
                [{"id":"1","phone":"01711111111","amount":"500","method":"bKash","txnid":"T1","status":"Success","time":"2026-12-01"},
                 {"id":"2","phone":"01711111111","amount":"300","method":"Nagad","txnid":"T2","status":"Pending","time":"2026-12-02"},{"id":"3"}]""");
        MainActivity main = start(RAHIM);
        // HistoryFragment requests on creation, so its endpoint is first hit when the tab is
        // opened here.
        tap(screen(main), R.id.history);
        LinearLayout entries = main.findViewById(R.id.iteme_Layout);
        await(() -> entries.getChildCount() == 2);
        View first = entries.getChildAt(0);
        assertEquals("500", text(first, R.id.tv_amount));
        assertEquals("bKash", text(first, R.id.tv_type));
        assertEquals("Success", text(first, R.id.tv_status));
        assertEquals("2026-12-01", text(first, R.id.tv_timestamp));
    }

    @Test
    public void logoutYesSignsOutWhileCloseKeepsTheUserIn() {
        MainActivity main = start(RAHIM);
        tap(screen(main), R.id.settings);
        tap(screen(main), R.id.logout_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Close first: the dialog goes, the phone is kept and no activity is started.
        tap(latestDialog(), R.id.btnClose);
        assertFalse(dialog.isShowing());
        assertEquals(RAHIM, preferences().getString("phone", null));
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(screen(main), R.id.logout_btn);
        // Yes starts sign-in and finishes main, and the blanked phone then makes a new
        // MainActivity finish at once.
        tap(latestDialog(), R.id.btnYes);
        assertEquals(SignInActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
        assertTrue((start(preferences().getString("phone", null))).isFinishing());
    }
}
