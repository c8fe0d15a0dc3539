/*
 * Runs the main screen of a torch app: it turns the camera torch on steadily or in an SOS blink,
 * switches an incoming-call flash service on and off, opens screen-light effects, and spaces out
 * full-screen ads. Every button click arrives in onClick, which reads and writes speeds and the
 * service switch in shared preferences. onClick then changes the torch through setLightState, the
 * one place that drives the camera hardware. The flashlight and SOS modes exclude each other: each
 * clicks the other's button to stop it first. onCreate builds the binding, preferences store,
 * animators and ads that the later methods use without null checks.
 */
package com.torreza.app;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torreza.app.services.IncomingCallService;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdClientFactory;
import com.google.android.gms.internal.ads.AdLoaderClient;
import com.google.android.gms.internal.ads.AdLoaderClientCreator;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.AdsSingletons;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

import flashlight.torch.ledflashlight.R;

import java.util.ArrayList;
import java.util.Objects;

import torch.app.core.BatteryReceiver;
import torch.app.core.NoListener;
import torch.app.core.RateListener;
import torch.app.core.YesListener;
import torch.app.core.databinding.MainLayout;
import torch.app.core.storage.PrefsStore;

/**
 * MainActivity for the app
 */

public class MainActivity extends AppCompatActivity implements  View.OnClickListener {

    /**
     * Built by hand in onCreate. It stays null only when a required view is missing, and in that
     * case onCreate throws before any other method can use it.
     */
    public MainLayout binding;


    /**
     * Camera
     **/
    public Camera camera;
    /**
     * Read once when the legacy camera is first opened, then reused on each torch change below
     * Android M.
     */
    public Camera.Parameters cameraParameters;
    /**
     * Looked up lazily in setLightState on Android M and later, and used only to set torch mode
     * there.
     */
    public CameraManager cameraManager;

    /**
     * Animations
     **/
    public ObjectAnimator circleOneAnimator;
    /**
     * setLightState starts, pauses and resumes both circle animators together as a pair.
     */
    public ObjectAnimator circleTwoAnimator;

    /**
     * States
     **/
    public boolean flashlightOn = false;
    /**
     * True while the SOS blink timer runs. onClick flips it, and onDestroy reads it to turn the
     * torch off.
     */
    public boolean sosOn = false;
    /**
     * Current phase of the SOS blink. Each timer tick asks setLightState for the opposite phase,
     * so the torch alternates between lit and dark.
     */
    public boolean sosLit = false;

    /**
     * Timers
     **/
    public CountDownTimer sosTimer;

    /**
     * Receiver
     **/
    public BroadcastReceiver batteryReceiver;

    /**
     * Wraps the shared preferences holding sos_speed, incoming_call_speed, incoming_call_state,
     * first_time and the don't-ask-again flag. It is created in onCreate.
     */
    public PrefsStore prefs;
    public InterstitialAd interstitialAd;
    /**
     * Counts calls to showInterstitialAd. An ad is shown once it has reached 5, and it then
     * restarts at 1.
     */
    public int adCounter = 1;

    public ActivityManager activityManager;
    /**
     * Refilled in each onResume with the class names of running services, to tell whether the
     * incoming-call service is still alive.
     */
    public ArrayList<String> runningServices = new ArrayList<>();

    // Opens the app's page in the market app
    public static void openStorePage(MainActivity activity) {
        // Any installed store app that handles the market scheme can open the listing for this
        // package name.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no app handles the market URI, so the user gets a toast instead of a
            // crash.
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows a ready interstitial, or starts loading one for a later chance. Either way
        // the exit dialog opens below, and leaving is up to its buttons.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("Are You Sure You Want to Exit?");
        builder.setPositiveButton("Rate", new RateListener(this));
        builder.setNeutralButton("Yes", new YesListener(this));
        builder.setNegativeButton("no", new NoListener(this));
        builder.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        // Each branch tests the clicked view's id. Branches that return early skip the ad call at
        // the end, so only turning the torch off and stopping SOS reach it.
        if (view.getId() == R.id.btn_flashlight) {
            if (!hasFlashlight()) return;
            // Stops SOS first through the SOS branch, so the two modes never drive the torch at
            // once. That branch sees flashlightOn as false and does not click back.
            if (sosOn) {
                binding.btnSos.performClick();
            }
            // Turning on returns at once. Turning off falls through to the ad call.
            if (!flashlightOn) {
                setLightState("flashlight", true);
                return;
            } else {
                setLightState("flashlight", false);
            }
        } else if (view.getId() == R.id.btn_sos) {
            if (!hasFlashlight()) return;
            // Mirror of the flashlight branch: a steady torch is turned off first, and that click
            // itself counts toward an ad.
            if (flashlightOn) {
                binding.btnFlashlight.performClick();
            }
            // Cancelling before either path keeps a second timer from toggling the torch alongside
            // the first.
            if (sosTimer != null) sosTimer.cancel();
            if (!sosOn) {
                // Starting returns without an ad. The timer keeps running until a later click, a
                // speed change or onDestroy cancels it.
                runSosTimer();
                sosOn = true;
                return;
            } else {
                // Stopping leaves sosLit false and the torch dark, whatever phase the blink was
                // in.
                setLightState("sos", false);
                sosOn = false;
            }
        } else if (view.getId() == R.id.btn_sos_speed) {
            // Each click moves the blink interval one step shorter and wraps from the shortest
            // back to the longest: 1000, 750, 500, 250, 100, then 1000 milliseconds again. A
            // stored value outside these five is left as it is.
            int speed = prefs.preferences.getInt("sos_speed", 0);
            switch (speed) {
                case 100:
                    prefs.preferences.edit().putInt("sos_speed", 1000).apply();
                    break;
                case 250:
                    prefs.preferences.edit().putInt("sos_speed", 100).apply();
                    break;
                case 500:
                    prefs.preferences.edit().putInt("sos_speed", 250).apply();
                    break;
                case 750:
                    prefs.preferences.edit().putInt("sos_speed", 500).apply();
                    break;
                case 1000:
                    prefs.preferences.edit().putInt("sos_speed", 750).apply();
                    break;
            }
            updateSosSpeedText();
            // A running SOS is restarted so the new interval takes effect. With sosOn cleared, the
            // click cancels the old timer and calls runSosTimer again.
            if (sosOn) {
                sosOn = false;
                binding.btnSos.performClick();
            }
            return;
        } else if (view.getId() == R.id.btn_incoming_call) {
            if (!hasFlashlight()) return;
            // Request code 100 is matched in onRequestPermissionsResult, which repeats this click
            // once access is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
                return;
            }
            // incoming_call_state is the stored on/off switch for the service, and a missing key
            // reads as on.
            Intent incomingCallServiceIntent = new Intent(this, IncomingCallService.class);
            if (prefs.preferences.getBoolean("incoming_call_state", true)) {
                prefs.preferences.edit().putBoolean("incoming_call_state", false).apply();
                stopService(incomingCallServiceIntent);
                // Switching off stops the service and counts one call toward an ad.
                showInterstitialAd();
            } else {
                prefs.preferences.edit().putBoolean("incoming_call_state", true).apply();
                Intent intent = new Intent(this, IncomingCallService.class);
                // From Android O a background start must use startForegroundService, and the
                // service is then expected to call startForeground promptly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            }
            updateIncomingCallText();
            return;

            // Main Screen Lights
        } else if (view.getId() == R.id.btn_warning ||
                view.getId() == R.id.btn_siren ||
                view.getId() == R.id.btn_party) {

            // Only the effect name travels in the extra. ScreenlightActivity picks its timer from
            // it and reports RESULT_OK, which onActivityResult turns into an ad count.
            Intent intent = new Intent(this, ScreenlightActivity.class);
            if (view.getId() == R.id.btn_warning) {
                intent.putExtra("screenlightType", "warning");
            } else if (view.getId() == R.id.btn_siren) {
                intent.putExtra("screenlightType", "siren");
            } else if (view.getId() == R.id.btn_party) {
                intent.putExtra("screenlightType", "party");
            }
            // Request code 200 is the one onActivityResult checks.
            startActivityForResult(intent, 200);
            return;

            // set speed of incoming call's flashlight
        } else if (view.getId() == R.id.btn_incoming_call_speed) {
            // Same five-step cycle as the SOS speed, stored under its own key. The label then
            // shows the new step together with the on/off switch.
            int speed = prefs.preferences.getInt("incoming_call_speed", 0);
            switch (speed) {
                case 100:
                    prefs.preferences.edit().putInt("incoming_call_speed", 1000).apply();
                    break;
                case 250:
                    prefs.preferences.edit().putInt("incoming_call_speed", 100).apply();
                    break;
                case 500:
                    prefs.preferences.edit().putInt("incoming_call_speed", 250).apply();
                    break;
                case 750:
                    prefs.preferences.edit().putInt("incoming_call_speed", 500).apply();
                    break;
                case 1000:
                    prefs.preferences.edit().putInt("incoming_call_speed", 750).apply();
                    break;
            }
            updateIncomingCallText();
            return;
        } else {
            return;
        }
        // Reached only from the flashlight-off and SOS-stop paths.
        showInterstitialAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When launched with this extra set, the activity only stops the incoming-call service and
        // finishes, building no UI.
        if (getIntent().getBooleanExtra("notification_is_clicked", false)) {
            stopService(new Intent(this, IncomingCallService.class));
            finish();
            return;
        }
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId holds the id being looked up at each step. If a lookup returns null, the block
        // is left early and the exception below names that view. binding is assigned only after
        // all fifteen views are found.
        int missingId;
        bind:
        {
            missingId = R.id.ad_view;
            AdView adView = root.findViewById(R.id.ad_view);
            if (adView == null) break bind;
            missingId = R.id.btn_flashlight;
            ImageButton btnFlashlight = root.findViewById(R.id.btn_flashlight);
            if (btnFlashlight == null) break bind;
            missingId = R.id.btn_incoming_call;
            ImageButton btnIncomingCall = root.findViewById(R.id.btn_incoming_call);
            if (btnIncomingCall == null) break bind;
            missingId = R.id.btn_incoming_call_speed;
            Button btnIncomingCallSpeed = root.findViewById(R.id.btn_incoming_call_speed);
            if (btnIncomingCallSpeed == null) break bind;
            missingId = R.id.btn_party;
            ImageButton btnParty = root.findViewById(R.id.btn_party);
            if (btnParty == null) break bind;
            missingId = R.id.btn_siren;
            ImageButton btnSiren = root.findViewById(R.id.btn_siren);
            if (btnSiren == null) break bind;
            missingId = R.id.btn_sos;
            ImageButton btnSos = root.findViewById(R.id.btn_sos);
            if (btnSos == null) break bind;
            missingId = R.id.btn_sos_speed;
            Button btnSosSpeed = root.findViewById(R.id.btn_sos_speed);
            if (btnSosSpeed == null) break bind;
            missingId = R.id.btn_warning;
            ImageButton btnWarning = root.findViewById(R.id.btn_warning);
            if (btnWarning == null) break bind;
            missingId = R.id.img_battery_level;
            ImageView imgBatteryLevel = root.findViewById(R.id.img_battery_level);
            if (imgBatteryLevel == null) break bind;
            missingId = R.id.img_circle_1;
            ImageView imgCircle1 = root.findViewById(R.id.img_circle_1);
            if (imgCircle1 == null) break bind;
            missingId = R.id.img_circle_2;
            ImageView imgCircle2 = root.findViewById(R.id.img_circle_2);
            if (imgCircle2 == null) break bind;
            missingId = R.id.my_template;
            TemplateView myTemplate = root.findViewById(R.id.my_template);
            if (myTemplate == null) break bind;
            missingId = R.id.txt_battery_level;
            TextView txtBatteryLevel = root.findViewById(R.id.txt_battery_level);
            if (txtBatteryLevel == null) break bind;
            missingId = R.id.txt_flashlight_state;
            TextView txtFlashlightState = root.findViewById(R.id.txt_flashlight_state);
            if (txtFlashlightState == null) break bind;
            // The root cast assumes the layout's top element is a LinearLayout.
            binding = new MainLayout((LinearLayout) root, adView, btnFlashlight, btnIncomingCall,
                    btnIncomingCallSpeed, btnParty, btnSiren, btnSos, btnSosSpeed, btnWarning,
                    imgBatteryLevel, imgCircle1, imgCircle2, myTemplate, txtBatteryLevel,
                    txtFlashlightState);
        }
        if (binding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.rootView);
        prefs = new PrefsStore(this);
        // The first launch seeds the defaults: call flash off, both speeds at 500 ms (label X3),
        // and the don't-ask-again flag cleared.
        if (prefs.preferences.getBoolean("first_time", true)) {
            prefs.preferences.edit().putBoolean("first_time", false).apply();
            prefs.preferences.edit().putBoolean("incoming_call_state", false).apply();
            prefs.preferences.edit().putInt("incoming_call_speed", 500).apply();
            prefs.preferences.edit().putInt("sos_speed", 500).apply();
            prefs.preferences.edit().putBoolean("don't_ask_again_for_incoming_call", false).apply();
        }
        // Without phone-state access, a stored on switch is turned off and the service stopped.
        // The don't-ask-again flag is also cleared, so the next permanent denial again only sets
        // it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (prefs.preferences.getBoolean("incoming_call_state", true)) {
                Intent incomingCallServiceIntent = new Intent(this, IncomingCallService.class);
                prefs.preferences.edit().putBoolean("incoming_call_state", false).apply();
                prefs.preferences.edit().putBoolean("don't_ask_again_for_incoming_call", false).apply();
                stopService(incomingCallServiceIntent);
            }
        }


        // Built here and registered below for battery-change broadcasts. onDestroy unregisters it.
        batteryReceiver = new BatteryReceiver(this);

        // Inflated once and bound to the two circle images. setLightState drives them from here
        // on.
        circleOneAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.anim_cirlce_1);
        circleOneAnimator.setTarget(binding.imgCircle1);
        circleTwoAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.anim_circle_2);
        circleTwoAnimator.setTarget(binding.imgCircle2);

        // The labels need prefs, which exist only from this point on.
        updateIncomingCallText();
        updateSosSpeedText();

        binding.btnFlashlight.setOnClickListener(this);
        binding.btnSos.setOnClickListener(this);
        binding.btnSosSpeed.setOnClickListener(this);

        binding.btnIncomingCall.setOnClickListener(this);
        binding.btnIncomingCallSpeed.setOnClickListener(this);

        binding.btnWarning.setOnClickListener(this);
        binding.btnSiren.setOnClickListener(this);
        binding.btnParty.setOnClickListener(this);

        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state as soon
        // as it is registered.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The banner loads only after the ads SDK reports that initialization is complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initStatus) {
                binding.adView.loadAd(new AdRequest.Builder().build());
            }
        });
        // One interstitial is kept on hand. It is requested now and again each time one is closed,
        // so showInterstitialAd and onBackPressed can find one ready.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Start loading another ad
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        // The native ad is loaded through the ads library's internal client classes. A loader
        // client is created for the native unit id, given a listener that fills the template view,
        // and wrapped in an AdLoader.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        AdLoader adLoader = null;
        String templateAdId = getResources().getString(R.string.admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        AdClientFactory adClientFactory = AdsSingletons.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        Objects.requireNonNull(adClientFactory);
        AdLoaderClient adLoaderClient = new AdLoaderClientCreator(adClientFactory, this, templateAdId,
                adapterCreator).create(this, false);
        try {
            // When a native ad arrives, it is drawn into the template view with default styles.
            adLoaderClient.setNativeAdListener(new NativeAdListenerWrapper(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle();
                    TemplateView template = findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                }
            }));
        } catch (RemoteException e) {
            // Failures to set the listener or build the loader are logged, not thrown.
            AdsLog.error("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new AdLoader(this, adLoaderClient.getNativeAdListener());
        } catch (RemoteException e) {
            AdsLog.warning("Failed to build AdLoader.", e);
        }
        adLoader.loadAd(requestBuilder.build());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 100 is the phone-state request sent from the incoming-call button.
            case 100: {
                // An empty result array, as when the request is interrupted, fails both tests and
                // nothing happens.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granting repeats the original click, so the service switches on without a
                    // second tap.
                    binding.btnIncomingCall.performClick();
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    //Checking whether user has denied READ_PHONE_STATE Permission.
                    if (!prefs.preferences.getBoolean("don't_ask_again_for_incoming_call", true)) {
                        // The first permanent denial only records the flag. A later one shows the
                        // toast and opens this app's settings page, where access can be granted by
                        // hand.
                        prefs.preferences.edit().putBoolean("don't_ask_again_for_incoming_call", true).apply();
                    } else {
                        // If the app cannot request system permission dialog, then guide user to Settings
                        Toast.makeText(this, getResources().getString(R.string.enable_incoming_call_permission), Toast.LENGTH_SHORT).show();
                        // A package: URI with the application-details action opens this app's
                        // system settings page.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The system service is looked up once and then cached.
        if (activityManager == null) {
            activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        }
        runningServices.clear();
        // Integer.MAX_VALUE asks for every running service the system will report.
        for (ActivityManager.RunningServiceInfo service : Objects.requireNonNull(activityManager).getRunningServices(Integer.MAX_VALUE)) {
            runningServices.add(service.service.getClassName());
        }
        // If the service is not running while the switch says on, the switch is set back to off
        // and the don't-ask flag cleared, so the label matches the service.
        if (!runningServices.contains(IncomingCallService.class.getName())) {
            if (prefs.preferences.getBoolean("incoming_call_state", true)) {
                prefs.preferences.edit().putBoolean("incoming_call_state", false).apply();
                prefs.preferences.edit().putBoolean("don't_ask_again_for_incoming_call", false).apply();
                updateIncomingCallText();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops SOS with the torch off, and lets go of the battery receiver and the legacy camera.
        if (sosOn) {
            // sosOn being true means runSosTimer has already set sosTimer, so there is a timer to
            // cancel.
            sosTimer.cancel();
            setLightState("sos", false);
        }
        if (batteryReceiver != null) unregisterReceiver(batteryReceiver);
        // Only the pre-M path opens the legacy camera, so this is null on newer devices.
        if (camera != null) camera.release();
    }

    @SuppressLint("SetTextI18n")
    public final void updateIncomingCallText() {
        String speed;
        // The label counts steps from the slowest: 1000 ms or any unlisted value shows X1, and 100
        // ms shows X5. For example, 500 with the switch on reads X3, a dash, then the on string.
        switch (prefs.preferences.getInt("incoming_call_speed", 0)) {
            default:
                speed = "X1";
                break;
            case 750:
                speed = "X2";
                break;
            case 500:
                speed = "X3";
                break;
            case 250:
                speed = "X4";
                break;
            case 100:
                speed = "X5";
                break;
        }
        if (prefs.preferences.getBoolean("incoming_call_state", true)) {
            speed += " - " + getResources().getString(R.string.on);
        } else {
            speed += " - " + getResources().getString(R.string.off);
        }
        binding.btnIncomingCallSpeed.setText(speed);
    }

    public final void updateSosSpeedText() {
        String speed;
        // Same mapping as the call label, without the on/off part.
        switch (prefs.preferences.getInt("sos_speed", 0)) {
            default:
                speed = "X1";
                break;
            case 750:
                speed = "X2";
                break;
            case 500:
                speed = "X3";
                break;
            case 250:
                speed = "X4";
                break;
            case 100:
                speed = "X5";
                break;
        }
        binding.btnSosSpeed.setText(speed);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ScreenlightActivity's result counts toward an ad, and only when it reported
        // RESULT_OK.
        if (requestCode == 200) { // screenlight activity
            if (resultCode == Activity.RESULT_OK) {
                showInterstitialAd();
            }
        }
    }

    /**
     * @return Returns true if flashlight exists or False if Flashlight is Not Found!
     */
    public final boolean hasFlashlight() {
        // Asks the package manager for the camera-flash feature. On false it also tells the user
        // with a toast, so callers just return.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            return true;
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_flashlight), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * @param type  determines if you want to turn Sos or Flashlight off or on
     * @param state state is On or Off
     *              Used to Switch On/Off Any Type of Flashlight
     */
    public final void setLightState(String type, boolean state) {
        // The flashlight branch updates the animations, flashlightOn and the label. The sos branch
        // only records sosLit. Every call then sets the torch hardware to state.
        if (type.equals("flashlight") && state) {
            // Play Animation
            if ((circleOneAnimator.isPaused() && circleTwoAnimator.isPaused())) {
                circleOneAnimator.resume();
                circleTwoAnimator.resume();
            } else {
                circleOneAnimator.start();
                circleTwoAnimator.start();
            }
            flashlightOn = true;
            binding.txtFlashlightState.setText(getResources().getString(R.string.on));
        } else if (!type.equals("flashlight")) { // type = sos
            if (type.equals("sos") && state) {
                sosLit = true;
            } else if (type.equals("sos")) { // off
                sosLit = false;
            }
        } else {
            // Stop Animation
            if (circleOneAnimator.isRunning() && circleTwoAnimator.isRunning()) {
                // Pausing rather than ending keeps the animation position for the next resume.
                circleOneAnimator.pause();
                circleTwoAnimator.pause();
            }
            flashlightOn = false;
            binding.txtFlashlightState.setText(getResources().getString(R.string.off));
        }

        // Below Android M the torch goes through the legacy Camera: it is opened once and held,
        // and torch flash mode plus a running preview lights the LED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (camera == null) {
                // The camera opened here stays open until onDestroy releases it.
                camera = Camera.open();
                cameraParameters = camera.getParameters();
            }
            if (state) {
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(cameraParameters);
                camera.startPreview();
            } else {
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(cameraParameters);
                camera.stopPreview();
            }
        } else {
            // On M and later, CameraManager sets torch mode directly on the first listed camera
            // id, without opening the camera.
            if (cameraManager == null) {
                cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            }
            try {
                String cameraId = Objects.requireNonNull(cameraManager).getCameraIdList()[0];
                if (state) {
                    cameraManager.setTorchMode(cameraId, true);
                } else {
                    cameraManager.setTorchMode(cameraId, false);
                }
            } catch (CameraAccessException e) {
                // Access errors are printed, and the call returns normally.
                e.printStackTrace();
            }
        }
    }

    private void runSosTimer() {
        // The timer lasts 900 seconds and ticks once every sos_speed milliseconds, and each tick
        // flips the torch. At 500 ms that is about 1800 toggles before onFinish starts it again,
        // so the blink runs until it is cancelled.
        sosTimer = new CountDownTimer(900 * 1000, prefs.preferences.getInt("sos_speed", 0)) {
            @Override
            public void onTick(long millisUntilFinished) {
                setLightState("sos", !sosLit);
            }

            @Override
            public void onFinish() {
                this.start();
            }
        }.start();
    }

    public final void showInterstitialAd() {

        // If no interstitial exists yet, one is created and loaded, and this call does not count.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            // Starts loading when none is ready, so a later fifth call can show it.
            if (!interstitialAd.isLoaded())
                interstitialAd.loadAd(new AdRequest.Builder().build());
            // adCounter starts at 1. Calls one to four raise it to 5, and the fifth resets it to 1
            // and shows the ad if loaded. If no ad is loaded at that moment, the chance is
            // skipped, not deferred.
            if (adCounter >= 5) {
                adCounter = 1; // reset counter
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            } else {
                adCounter++;
            }
        }

    }

}
