/*
 * Shows the app logo and name with entry animations, then after three seconds opens MainActivity
 * and closes itself. Because it finishes, back navigation from the main screen does not return
 * here.
 */
package com.example.mobilebanking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    ImageView splash_logo;
    TextView splash_name;
    Animation Splash_top,Splash_bottom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        splash_logo=findViewById(R.id.splash_logo);
        splash_name=findViewById(R.id.splash_name);

        Splash_top= AnimationUtils.loadAnimation(this,R.anim.top_anim);
        Splash_bottom= AnimationUtils.loadAnimation(this,R.anim.bottom_anim);

        splash_logo.setAnimation(Splash_top);
        splash_name.setAnimation(Splash_bottom);

        Navigation_and_Status();

        // The no-argument Handler posts to the looper of the thread running onCreate, which is the
        // main thread, so the runnable can start an activity.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the user left the splash during the delay, the activity is already finishing
                // and MainActivity is not opened.
                if (isFinishing()) return;
                Intent myIntent=new Intent(SplashScreen.this,MainActivity.class);
                startActivity(myIntent);
                finish();

            }
        },3000);
    }
    /**
     * Same bar coloring as in MainActivity. The status-bar call replaces all flags, so the
     * navigation flag has to be ORed in afterwards.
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
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR); // Consider light navigation bar icons
        }
    }

}
