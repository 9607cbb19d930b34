/*
 * Runs the app's main screen. It colors the system bars and sends the user to sign-in when the
 * stored phone value is empty. It swaps three fragments into one container from a bottom
 * navigation bar, and fetches notices from the server to show as popup dialogs. onCreate registers
 * the navigation listener before selecting the home item, so that first selection already loads
 * the home fragment.
 */
package com.example.mobilebanking;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobilebanking.Activity.SignInActivity;
import com.example.mobilebanking.Fragment.HistoryFragment;
import com.example.mobilebanking.Fragment.HomeFragment;
import com.example.mobilebanking.Fragment.SettingsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    private BottomNavigationView bottomNavigationView;
    private String NOTICE_URL= ServerLink.user_notice_load;
    private SharedPreferences sharedPreferences;
    /**
     * Static, so every instance shares it and it keeps its value across activity restarts; it is
     * assigned only when the preferences hold a phone key.
     */
    public static String savedPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        bottomNavigationView= findViewById(R.id.bottom_navigation);




        // Runs before the sign-in check, so the bar colors are applied even when this activity
        // finishes at once.
        Navigation_and_Status();

        // Create a SharedPreferences object
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);

        // Check if the data exists in shared preferences
        if (sharedPreferences.contains("phone")) {
            // Data exists, retrieve and use it
            savedPhone = sharedPreferences.getString("phone", "");
            // A key that exists but holds an empty string sends the user to sign-in. A missing key
            // skips this branch, and the main screen loads normally. The return stops onCreate, so
            // no listener, fragment or request is set up for an activity that is finishing.
            if (savedPhone.isEmpty()) {
                Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }








        // Each tap builds a new fragment and replaces whatever is in the frame container, so no
        // fragment state is kept between tabs. Returning true marks the tapped item as selected,
        // even for an id that matches none of the three branches.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId()==R.id.home){
                    FragmentManager fragmentManager=getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameLayout,new HomeFragment());
                    fragmentTransaction.commit();
                }else if (item.getItemId()==R.id.history){
                    FragmentManager fragmentManager=getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameLayout,new HistoryFragment());
                    fragmentTransaction.commit();
                }else if (item.getItemId()==R.id.settings){
                    FragmentManager fragmentManager=getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameLayout,new SettingsFragment());
                    fragmentTransaction.commit();
                }
                return true;
            }
        });

        // Must follow the listener registration, because selecting the item fires the listener,
        // which commits the first HomeFragment.
        bottomNavigationView.setSelectedItemId(R.id.home);

        loadData();

    }
    /**
     * Issues one GET for a JSON array of notices. The response listener runs on the main thread,
     * which lets it build dialogs directly. Each call creates a new request queue from the
     * application context.
     */
    private void loadData() {

        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(Request.Method.GET, NOTICE_URL, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int x=0; x<response.length(); x++){

                    try {
                        JSONObject jsonObject=response.getJSONObject(x);
                        // The value is unused, but reading it makes an entry without an id throw
                        // and be skipped, like any other entry missing a field.
                        jsonObject.getString("id");
                        String tipe=jsonObject.getString("tipe");
                        String titel=jsonObject.getString("titel");
                        String notice=jsonObject.getString("notice");

                            // Uses contains rather than equals, so any type string with popup
                            // inside it matches. One dialog opens per matching entry, so three
                            // popup notices stack three dialogs.
                            if(tipe.contains("popup")){
                                // Create the AlertDialog
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                LayoutInflater inflater = getLayoutInflater();
                                View dialogView = inflater.inflate(R.layout.all_time_notice_iteme_layout, null);
                                builder.setView(dialogView);
                                final AlertDialog alertDialog = builder.create();
                                // The transparent window background lets the inflated layout's own
                                // shape show in place of the default dialog frame.
                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                alertDialog.show();

                                // Find the TextView in the layout
                                TextView tv_notice_titel = dialogView.findViewById(R.id.tv_notice_titel);
                                // The texts are set after show; the views are already inflated, so
                                // the dialog updates in place.
                                TextView tv_notice = dialogView.findViewById(R.id.tv_notice);
                                TextView btnClose = dialogView.findViewById(R.id.btnClose);

                                // Change the TextView content
                                tv_notice.setText(notice);
                                tv_notice_titel.setText(titel);

                                // Set the click listener for the button
                                btnClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                    }
                                });
                            }





                    } catch (JSONException e) {
                        // A notice lacking a field is not shown
                    }

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });
        RequestQueue queue= Volley.newRequestQueue(getApplicationContext());
        queue.add(jsonArrayRequest);

    }




    /**
     * Sets the status and navigation bar colors from resources, then switches to dark icons over a
     * light bar background where the platform supports it.
     */
    private void Navigation_and_Status() {
        // Set status and navigation bar colors
        getWindow().setStatusBarColor(getResources().getColor(R.color.your_status_bar_color));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.your_navigation_bar_color));

        // Light/dark icons for status and navigation bars
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // Consider light status bar text
        }
        // Reads the flags back and ORs in the navigation flag, so the light status bar flag set
        // just above is kept. Reversing these two blocks would let the first call overwrite the
        // second.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR); // Consider light navigation bar icons
        }
    }

}
