package com.example.mobilebanking;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.example.mobilebanking.Activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    @Test
    public void emptyFieldsSendNothingAWrongPasswordStaysAndTheRightOneLetsIn() throws Exception {
        try (BankServer server = new BankServer()) {
            server.on("user_account_load.php", body -> body.contains("phone=01711111111") && body.contains("password=secret")
                    ? "[{\"id\":\"1\",\"name\":\"Rahim\",\"phone\":\"01711111111\",\"balance\":\"5000\"}]" : "[]");
            SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
            EditText phone = signIn.findViewById(R.id.ed_phone);
            EditText password = signIn.findViewById(R.id.ed_password);

            signIn.findViewById(R.id.login_btn).performClick();
            assertNotNull(phone.getError());
            phone.setText("01711111111");
            signIn.findViewById(R.id.login_btn).performClick();
            assertNotNull(password.getError());

            password.setText("wrong");
            signIn.findViewById(R.id.login_btn).performClick();
            server.awaitAnswered("user_account_load.php", 1);
            assertEquals(1, server.answered.size());
            assertEquals("Phone or password is wrong", ShadowToast.getTextOfLatestToast());
            assertFalse(signIn.isFinishing());

            password.setText("secret");
            signIn.findViewById(R.id.login_btn).performClick();
            BankServer.await(signIn::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
            String saved = signIn.getSharedPreferences(signIn.getString(R.string.app_name), Context.MODE_PRIVATE).getString("phone", null);
            assertEquals("01711111111", saved);
            assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        }
    }
}
