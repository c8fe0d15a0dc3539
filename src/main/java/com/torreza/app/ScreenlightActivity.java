/*
 * Shows a full-screen light effect picked by the screenlightType extra. Warning, siren and party
 * each get their own CountDownTimer running 900 seconds and ticking every 1000, 100 or 150
 * milliseconds, and each timer is given this activity. The result is set to RESULT_OK straight
 * away, so MainActivity counts the visit toward an ad.
 */
package com.torreza.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import flashlight.torch.ledflashlight.R;

import java.util.Objects;

import torch.app.core.PartyTimer;
import torch.app.core.SirenTimer;
import torch.app.core.WarningTimer;
import torch.app.core.databinding.ScreenlightLayout;

public class ScreenlightActivity extends AppCompatActivity {

    public ScreenlightLayout binding;
    public int counter = 0;
    /**
     * Holds the running effect so that onDestroy can cancel it. It stays null for an unrecognized
     * type.
     */
    public CountDownTimer screenLightTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_screenlight, null, false);
        // R.id.view is the single required child, and a launch without it fails with the view's
        // resource name.
        View view = root.findViewById(R.id.view);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(R.id.view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ScreenlightLayout((LinearLayout) root, view);
        setContentView(binding.rootView);

        // A missing extra throws here. An unknown value matches no case and starts nothing.
        switch (Objects.requireNonNull(getIntent().getStringExtra("screenlightType"))) {
            case "warning":
                screenLightTimer = new WarningTimer(this, 900 * 1000, 1000);
                screenLightTimer.start();
                break;
            case "siren":
                screenLightTimer = new SirenTimer(this, 900 * 1000, 100);
                screenLightTimer.start();
                break;
            case "party":
                // The party timer receives its colours from an integer array resource.
                int[] colours = getResources().getIntArray(R.array.s_a_2_party);
                screenLightTimer = new PartyTimer(this, 900 * 1000, 150, colours);
                screenLightTimer.start();
                break;
        }

        // Set during creation, so the result is already OK however the activity ends.
        setResult(Activity.RESULT_OK, new Intent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The effect restarts itself, so it ends only here.
        if (screenLightTimer != null) screenLightTimer.cancel();
    }
}
