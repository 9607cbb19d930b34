/*
 * Lists the money-history entries of the signed-in phone. onCreateView inflates the screen and at
 * once starts loadData, which posts the phone from MainActivity.savedPhone to the history
 * endpoint. Each object in the returned JSON array becomes one inflated row showing amount,
 * method, status and time, appended to iteme_Layout in array order. Parse failures and network
 * errors show as toasts instead of rows.
 */
package com.example.mobilebanking.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class HistoryFragment extends Fragment {
    /**
     * Container that receives one child view per entry; it is assigned before loadData so the
     * response callback can append to it.
     */
    private LinearLayout iteme_Layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        iteme_Layout = view.findViewById(R.id.iteme_Layout);

        // The request is asynchronous, so the view is returned empty and rows appear only when the
        // reply arrives.
        loadData();

        return view;
    }

    private void loadData() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerLink.add_mony_history_load, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // A missing key throws from getString and ends the loop. Rows added before the
                    // bad object stay, and later ones are skipped: two full entries followed by
                    // {"id":"3"} leave exactly 2 rows.
                    for (int x = 0; x < jsonArray.length(); x++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(x);

                        // Inflating with the parent but attachToRoot false gives the row the
                        // container's layout params without attaching it; addView below attaches
                        // it.
                        View itemView = getLayoutInflater().inflate(R.layout.received_history_layout, iteme_Layout, false);
                        TextView tv_amount = itemView.findViewById(R.id.tv_amount);
                        TextView tv_type = itemView.findViewById(R.id.tv_type);
                        TextView tv_status = itemView.findViewById(R.id.tv_status);
                        TextView tv_timestamp = itemView.findViewById(R.id.tv_timestamp);

                        tv_amount.setText(jsonObject.getString("amount"));
                        // The server's "method" field fills the type column.
                        tv_type.setText(jsonObject.getString("method"));
                        tv_status.setText(jsonObject.getString("status"));
                        tv_timestamp.setText(jsonObject.getString("time"));

                        iteme_Layout.addView(itemView);
                    }
                } catch (JSONException e) {
                    // An empty array adds nothing and raises no toast; only non-array text or an
                    // entry missing a key reaches here.
                    Toast.makeText(iteme_Layout.getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(iteme_Layout.getContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("phone", MainActivity.savedPhone);
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(requireContext());
        queue.add(stringRequest);
    }
}
