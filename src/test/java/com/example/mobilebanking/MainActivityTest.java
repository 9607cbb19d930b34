package com.example.mobilebanking;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mobilebanking.Activity.SignInActivity;
import com.example.mobilebanking.Fragment.HistoryFragment;
import com.example.mobilebanking.Fragment.HomeFragment;
import com.example.mobilebanking.Fragment.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String RAHIM = "01711111111";
    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private SharedPreferences preferences() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private MainActivity start(String savedPhone) {
        preferences().edit().putString("phone", savedPhone).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object shownFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void emptySavedPhoneSendsToSignInWhileASavedOneLetsIn() {
        MainActivity main = start("");
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        main = start(RAHIM);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void bottomNavigationPutsEachTabsFragmentInTheFrame() {
        MainActivity main = start(RAHIM);
        assertTrue(shownFragment(main) instanceof HomeFragment);
        tap(main.getWindow().getDecorView(), R.id.history);
        assertTrue(shownFragment(main) instanceof HistoryFragment);
        tap(main.getWindow().getDecorView(), R.id.settings);
        assertTrue(shownFragment(main) instanceof SettingsFragment);
        tap(main.getWindow().getDecorView(), R.id.home);
        assertTrue(shownFragment(main) instanceof HomeFragment);
    }

    @Test
    public void popupNoticesShowAsDialogsThatCloseAndOthersOrErrorsShowNothing() throws Exception {
        server.on("user_notice_load.php", body -> """
                [{"id":"1","tipe":"scroll","titel":"Rates","notice":"New rates"},
                 {"id":"2","tipe":"popup","titel":"Holiday","notice":"Closed on Friday"}]""");
        start(RAHIM);
        server.awaitAnswered("user_notice_load.php", 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View notice = dialog.getWindow().getDecorView();
        assertEquals("Holiday", text(notice, R.id.tv_notice_titel));
        assertEquals("Closed on Friday", text(notice, R.id.tv_notice));
        tap(notice, R.id.btnClose);
        assertFalse(dialog.isShowing());

        ShadowDialog.reset();
        server.on("user_notice_load.php", body -> null);
        start(RAHIM);
        server.awaitAnswered("user_notice_load.php", 2);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void homeShowsTheSavedPhonesAccountAndNothingForAnUnknownPhone() throws Exception {
        server.on("user_account_load.php", body -> body.contains("phone=" + RAHIM)
                ? "[{\"id\":\"1\",\"name\":\"Rahim\",\"phone\":\"" + RAHIM + "\",\"balance\":\"5000\"}]" : "[]");
        MainActivity main = start(RAHIM);
        BankServer.await(() -> text(main, R.id.tv_user_name).equals("Rahim"));
        assertEquals("5000", text(main, R.id.tv_user_balance));

        MainActivity stranger = start("01900000000");
        server.awaitAnswered("user_account_load.php", 2);
        assertEquals("", text(stranger, R.id.tv_user_name));
        assertEquals("", text(stranger, R.id.tv_user_balance));
    }

    private static String text(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    @Test
    public void historyListsTheEntriesOfTheSavedPhone() throws Exception {
        server.on("add_mony_history_load.php", body -> body.contains("phone=" + RAHIM) ? """
                [{"id":"1","phone":"01711111111","amount":"500","method":"bKash","txnid":"T1","status":"Success","time":"2026-12-01"},
                 {"id":"2","phone":"01711111111","amount":"300","method":"Nagad","txnid":"T2","status":"Pending","time":"2026-12-02"}]"""
                : "[]");
        MainActivity main = start(RAHIM);
        tap(main.getWindow().getDecorView(), R.id.history);
        LinearLayout entries = main.findViewById(R.id.iteme_Layout);
        BankServer.await(() -> entries.getChildCount() == 2);
        View first = entries.getChildAt(0);
        assertEquals("500", text(first, R.id.tv_amount));
        assertEquals("bKash", text(first, R.id.tv_type));
        assertEquals("Success", text(first, R.id.tv_status));
        assertEquals("2026-12-01", text(first, R.id.tv_timestamp));
    }

    @Test
    public void logoutYesSignsOutWhileCloseKeepsTheUserIn() {
        MainActivity main = start(RAHIM);
        tap(main.getWindow().getDecorView(), R.id.settings);
        tap(main.getWindow().getDecorView(), R.id.logout_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), R.id.btnClose);
        assertFalse(dialog.isShowing());
        assertEquals(RAHIM, preferences().getString("phone", null));
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(main.getWindow().getDecorView(), R.id.logout_btn);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnYes);
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }
}
