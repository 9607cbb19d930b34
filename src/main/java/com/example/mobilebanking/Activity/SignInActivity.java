/*
 * Signs a user in by phone and password. The login button first checks that both fields are
 * non-empty, then signIn posts them as form fields to the account-load endpoint. A non-empty JSON
 * array in the reply counts as success: the phone is stored in the app-name SharedPreferences and
 * MainActivity replaces this screen. An empty array, unparsable text or a network error each end
 * in a toast and leave the user here.
 */
package com.example.mobilebanking.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobilebanking.MainActivity;
import com.example.mobilebanking.R;
import com.example.mobilebanking.ServerLink;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

public class SignInActivity extends AppCompatActivity {
    private EditText ed_phone, ed_password;
    private Button login_btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        ed_phone = findViewById(R.id.ed_phone);
        ed_password = findViewById(R.id.ed_password);
        login_btn = findViewById(R.id.login_btn);

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = ed_phone.getText().toString();
                String password = ed_password.getText().toString();
                // Phone is checked first, so with both fields empty only the phone field gets an
                // error, and no request is sent in either error case.
                if (phone.isEmpty()) {
                    ed_phone.setError("Enter your phone");
                } else if (password.isEmpty()) {
                    ed_password.setError("Enter your password");
                } else {
                    signIn(phone, password);
                }
            }
        });
    }

    /**
     * The parameters are final so the anonymous listener and getParams can capture them; the same
     * phone is both sent and, on success, saved.
     */
    private void signIn(final String phone, final String password) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerLink.user_account_load, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // Only the row count is checked, not the contents: any row at all is taken as
                    // valid credentials, while "[]" means a wrong phone or password.
                    if (jsonArray.length() > 0) {
                        // Save the phone for MainActivity's sign-in gate
                        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
                        sharedPreferences.edit().putString("phone", phone).apply();

                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        // Finishing drops sign-in from the back stack, so Back from MainActivity
                        // does not return here.
                        finish();
                    } else {
                        Toast.makeText(SignInActivity.this, "Phone or password is wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON array, such as plain text "Database error", lands
                    // here, and the exception text becomes the toast.
                    Toast.makeText(SignInActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // HTTP failures such as a 500 reply arrive here, and the toast shows the error,
                // e.g. com.android.volley.ServerError.
                Toast.makeText(SignInActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("password", password);
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        queue.add(stringRequest);
    }
}
