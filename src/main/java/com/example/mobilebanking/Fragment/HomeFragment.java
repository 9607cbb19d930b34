/*
 * Shows the signed-in user's name and balance. onCreateView binds the two text views and starts
 * loadData, which posts MainActivity.savedPhone to the account-load endpoint. The first object of
 * the returned array fills both views, and an empty array leaves them as they were. Bad JSON or a
 * network error shows a toast instead.
 */
package com.example.mobilebanking.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends Fragment {
    private TextView tv_user_name, tv_user_balance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        tv_user_name = view.findViewById(R.id.tv_user_name);
        tv_user_balance = view.findViewById(R.id.tv_user_balance);

        loadData();

        return view;
    }

    private void loadData() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerLink.user_account_load, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // For an unknown phone the server answers "[]", so the views keep their layout
                    // text, which the tests expect to be empty.
                    if (jsonArray.length() > 0) {
                        // Only the first row is read; any further rows are ignored.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        tv_user_name.setText(jsonObject.getString("name"));
                        // The balance is shown as the raw string from the server, with no number
                        // formatting.
                        tv_user_balance.setText(jsonObject.getString("balance"));
                    }
                } catch (JSONException e) {
                    Toast.makeText(tv_user_name.getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(tv_user_name.getContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Unlike sign-in, which hits the same endpoint, only the phone is sent here.
                params.put("phone", MainActivity.savedPhone);
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(requireContext());
        queue.add(stringRequest);
    }
}
