/*
 * Checks MainActivity through its binding, preferences, started intents and shadows. Every test
 * begins in start(), which adds a back camera with a flash and brings the activity up to resume,
 * so the first-run defaults are already written. Timed behaviour is checked by advancing the
 * paused main looper with idle, which runs the CountDownTimer ticks due in that span.
 * addFlashCamera is shared with IncomingCallServiceTest and Launcher.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.torreza.app.services.IncomingCallService;

import flashlight.torch.ledflashlight.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Used both to grant the permission on the shadow and to replay the activity's result callback
     * by hand.
     */
    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** The host's part: a phone whose back camera, camera 0, has a flash. */
    static CameraManager addFlashCamera(Application app) {
        // The flash flag that withoutFlashEveryTorchButtonToastsAndDoesNothing clears to imitate a
        // phone without a flash.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // As the only camera, "0" is first in getCameraIdList, the list IncomingCallService reads,
        // and it is the id torch() checks.
        shadowOf(cameras).addCamera("0", back);
        return cameras;
    }

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        addFlashCamera(app);
        // setup() runs create, start and resume and shows the window, so first-run defaults and
        // click listeners exist before each test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private boolean torch() throws Exception {
        return shadowOf(activity.cameraManager).getTorchMode("0");
    }

    /**
     * Advances the paused main looper by millis, running every message and timer tick due in that
     * span; idle(0) runs only what is already due.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void startSetsFirstRunDefaults() {
        // First start writes an SOS speed of 500 ms, shown as X3, and turns the incoming-call
        // switch off, shown as X3 - OFF.
        assertEquals(500, activity.prefs.preferences.getInt("sos_speed", 0));
        assertFalse(activity.prefs.preferences.getBoolean("incoming_call_state", true));
        assertEquals("X3", activity.binding.btnSosSpeed.getText().toString());
        assertEquals("X3 - OFF", activity.binding.btnIncomingCallSpeed.getText().toString());
    }

    @Test
    public void torchTurnsOnAndOff() throws Exception {
        activity.binding.btnFlashlight.performClick();
        assertTrue(torch());
        // Turning the torch on also starts the first circle animation.
        assertTrue(activity.circleOneAnimator.isRunning());
        assertEquals("ON", activity.binding.txtFlashlightState.getText().toString());
        activity.binding.btnFlashlight.performClick();
        assertFalse(torch());
        assertEquals("OFF", activity.binding.txtFlashlightState.getText().toString());

        // Below API 23 the legacy camera lights the torch, and is released with the screen.
        int sdk = Build.VERSION.SDK_INT;
        // API 22 is forced only around this click and restored at once, so destroy and the later
        // checks run at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        activity.binding.btnFlashlight.performClick();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        assertTrue(shadowOf(activity.camera).isPreviewing());
        controller.destroy();
        assertTrue(shadowOf(activity.camera).isReleased());
    }

    @Test
    public void withoutFlashEveryTorchButtonToastsAndDoesNothing() throws Exception {
        // The flag is cleared after setup, which shows it is checked on every click, not once at
        // start.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        activity.binding.btnFlashlight.performClick();
        activity.binding.btnSos.performClick();
        activity.binding.btnIncomingCall.performClick();
        // Only the last toast is read; the null cameraManager, the unchanged sosOn and the absent
        // permission request show that none of the three buttons got past the check.
        assertEquals(app.getString(R.string.no_flashlight), ShadowToast.getTextOfLatestToast());
        assertNull(activity.cameraManager);
        assertFalse(activity.sosOn);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void sosBlinksAtStoredSpeedAndStops() throws Exception {
        // At 250 ms, idle(0) runs the first tick (on) and each further 250 ms flips the torch;
        // stopping turns it off at once, and four more intervals of idling show no tick remains.
        activity.prefs.preferences.edit().putInt("sos_speed", 250).apply();
        activity.binding.btnSos.performClick();
        idle(0);
        assertTrue(torch());
        idle(250);
        assertFalse(torch());
        idle(250);
        assertTrue(torch());
        activity.binding.btnSos.performClick();
        assertFalse(torch());
        idle(1000);
        assertFalse(torch());

        // Destroying the activity mid-blink must also cancel the timer and turn the torch off.
        activity.binding.btnSos.performClick();
        idle(0);
        controller.destroy();
        assertFalse(torch());
        idle(250);
        assertFalse(torch());
    }

    @Test
    public void speedButtonsCycleTheirIntervalsAndLabels() {
        // Each press steps 500 → 250 → 100 → 1000 → 750 → 500, labelled X4, X5, X1, X2 and back to
        // X3, so five presses return to the default; both buttons must stay in step.
        int[] speeds = {250, 100, 1000, 750, 500};
        String[] labels = {"X4", "X5", "X1", "X2", "X3"};
        for (int n = 0; n < speeds.length; n++) {
            activity.binding.btnSosSpeed.performClick();
            activity.binding.btnIncomingCallSpeed.performClick();
            assertEquals(speeds[n], activity.prefs.preferences.getInt("sos_speed", 0));
            assertEquals(speeds[n], activity.prefs.preferences.getInt("incoming_call_speed", 0));
            assertEquals(labels[n], activity.binding.btnSosSpeed.getText().toString());
            assertEquals(labels[n] + " - OFF", activity.binding.btnIncomingCallSpeed.getText().toString());
        }
    }

    @Test
    public void incomingCallSwitchAsksPermissionThenStartsAndStopsService() {
        // Without the permission, the first click requests READ_PHONE_STATE with code 100 and
        // starts no service.
        activity.binding.btnIncomingCall.performClick();
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app).grantPermissions(PHONE_STATE);
        // Robolectric shows no permission dialog, so the grant is replayed by calling the callback
        // with the same code 100.
        activity.onRequestPermissionsResult(100, PHONE_STATE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(IncomingCallService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("X3 - ON", activity.binding.btnIncomingCallSpeed.getText().toString());

        activity.binding.btnIncomingCall.performClick();
        assertEquals(IncomingCallService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("X3 - OFF", activity.binding.btnIncomingCallSpeed.getText().toString());
    }

    @Test
    public void permanentDenialIsRecordedFirstThenOpensSettings() {
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // The first denial only stores the don't-ask flag and shows no toast; a second denial,
        // with the flag stored, shows a toast and opens this app's details page in system
        // settings.
        activity.onRequestPermissionsResult(100, PHONE_STATE, denied);
        assertTrue(activity.prefs.preferences.getBoolean("don't_ask_again_for_incoming_call", false));
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.onRequestPermissionsResult(100, PHONE_STATE, denied);
        assertEquals(app.getString(R.string.enable_incoming_call_permission), ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void notificationTapStopsServiceAndResumeCorrectsStaleFlag() {
        Intent tap = new Intent(app, MainActivity.class).putExtra("notification_is_clicked", true);
        // create() alone is enough: with the tap extra the activity finishes and stops the service
        // during create.
        MainActivity tapped = Robolectric.buildActivity(MainActivity.class, tap).create().get();
        assertTrue(tapped.isFinishing());
        assertEquals(IncomingCallService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // No service was started here, and onResume turns a stored true switch back to false and
        // relabels the button OFF.
        activity.prefs.preferences.edit().putBoolean("incoming_call_state", true).apply();
        activity.onResume();
        assertFalse(activity.prefs.preferences.getBoolean("incoming_call_state", true));
        assertEquals("X3 - OFF", activity.binding.btnIncomingCallSpeed.getText().toString());
    }

    @Test
    public void screenlightButtonsOpenChangingScreenlights() {
        int[] party = app.getResources().getIntArray(R.array.s_a_2_party);
        // Each case holds the button, the expected screenlightType extra, the tick interval in ms,
        // the colour after the first tick and the colour one interval later; party colours come
        // from the resource array.
        Object[][] cases = {
                {activity.binding.btnWarning, "warning", 1000, 0xFFFFC107, 0xFFFF3D00},
                {activity.binding.btnSiren, "siren", 100, 0xFFFF0000, 0xFF0000FF},
                {activity.binding.btnParty, "party", 150, party[0], party[1]}};
        for (Object[] c : cases) {
            ((android.view.View) c[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(c[1], intent.getStringExtra("screenlightType"));
            // setup() starts the light's timer, whose first tick colours the view at once.
            ActivityController<ScreenlightActivity> screen = Robolectric.buildActivity(ScreenlightActivity.class, intent).setup();
            ScreenlightActivity light = screen.get();
            assertEquals(c[3], ((ColorDrawable) light.binding.view.getBackground()).getColor());
            idle((Integer) c[2]);
            assertEquals(c[4], ((ColorDrawable) light.binding.view.getBackground()).getColor());
            assertEquals(Activity.RESULT_OK, shadowOf(light).getResultCode());
            screen.destroy();
            // If the timer still ran after destroy, one more interval would change the colour
            // (back to the first one for the two-colour lights); it stays the same, so the timer
            // was cancelled.
            idle((Integer) c[2]);
            assertEquals(c[4], ((ColorDrawable) light.binding.view.getBackground()).getColor());
        }
    }

    @Test
    public void batteryBroadcastShowsLevel() {
        // Level 21 of scale 50 is 42%, and the clip level is 42 × 100 = 4200; idle(0) delivers the
        // broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50));
        idle(0);
        assertEquals("42%", activity.binding.txtBatteryLevel.getText().toString());
        assertEquals(4200, activity.binding.imgBatteryLevel.getDrawable().getLevel());
    }

    @Test
    public void backShowsExitDialogWhoseButtonsWork() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialCountsOnlyCountedActionsAndResetsOnTheFifth() {
        // The counter starts at 1, and each on/off pair adds one because only turning the torch
        // off is counted, so it reaches 5.
        for (int n = 2; n <= 5; n++) {
            activity.binding.btnFlashlight.performClick(); // on: not counted
            activity.binding.btnFlashlight.performClick(); // off: counted
            assertEquals(n, activity.adCounter);
        }
        // Request code 200 with RESULT_OK resets the count to 1 and leaves an interstitial loaded;
        // a cancelled result leaves the count alone.
        activity.onActivityResult(200, Activity.RESULT_OK, new Intent());
        assertEquals(1, activity.adCounter);
        assertTrue(activity.interstitialAd.isLoaded());
        activity.onActivityResult(200, Activity.RESULT_CANCELED, new Intent());
        assertEquals(1, activity.adCounter);
    }
}
