/*
 * Offers logout behind a confirmation dialog. The logout button inflates a custom layout into an
 * AlertDialog whose two buttons either just close it or sign the user out. Signing out blanks the
 * saved phone in the app-name SharedPreferences, starts SignInActivity and finishes the host
 * activity.
 */
package com.example.mobilebanking.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.mobilebanking.Activity.SignInActivity;
import com.example.mobilebanking.R;

public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        Button logout_btn = view.findViewById(R.id.logout_btn);
        logout_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create the AlertDialog
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                // The parent is null because the dialog, not this fragment's hierarchy, owns the
                // view.
                View dialogView = inflater.inflate(R.layout.custom_alert_dialog_logout, null);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                // A transparent window background lets the custom layout's own background show
                // instead of the default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();

                // Both buttons live in the inflated layout rather than the builder's button slots,
                // so each handler must dismiss the dialog itself.
                TextView btnYes = dialogView.findViewById(R.id.btnYes);
                TextView btnClose = dialogView.findViewById(R.id.btnClose);

                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // Leave the phone empty: MainActivity then sends the user to sign in
                        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
                        // An empty string is written rather than the key being removed; the tests
                        // check that MainActivity started with this value finishes at once.
                        sharedPreferences.edit().putString("phone", "").apply();
                        startActivity(new Intent(requireContext(), SignInActivity.class));
                        // Finishing the host drops it from the back stack, so Back from sign-in
                        // does not reopen the signed-in screens.
                        requireActivity().finish();
                    }
                });
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close only dismisses; the saved phone and current screen stay as they
                        // were.
                        alertDialog.dismiss();
                    }
                });
            }
        });

        return view;
    }
}
