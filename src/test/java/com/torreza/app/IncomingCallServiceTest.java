/*
 * Runs IncomingCallService under Robolectric with a flash camera, the phone permission granted and
 * a stored speed of 250 ms, then checks the notification's tap intent and drives the call state
 * while sampling the torch.
 */
package com.torreza.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.hardware.camera2.CameraManager;
import android.telephony.TelephonyManager;

import com.torreza.app.services.IncomingCallService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import torch.app.core.storage.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallServiceTest {

    @Test
    public void ringingBlinksTorchAtStoredSpeedUntilCallEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameras = MainActivityTest.addFlashCamera(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        new PrefsStore(app).preferences.edit().putInt("incoming_call_speed", 250).apply();
        IncomingCallService service = Robolectric.buildService(IncomingCallService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertTrue(shadowOf(notification.contentIntent).getSavedIntent().getBooleanExtra("notification_is_clicked", false));

        // Setting the call state notifies the service's listener; idling then runs what that
        // posted, including the timer's first tick, which turns the torch on.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        ShadowLooper.idleMainLooper();
        for (int step = 0; step < 4; step++) {
            // Each 250 ms idle fires one tick, so the torch is on at even steps and off at odd
            // ones.
            assertTrue(shadowOf(cameras).getTorchMode("0") == (step % 2 == 0));
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // The torch goes off without any idling, and a further second, four intervals, shows that
        // no tick is left.
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}
