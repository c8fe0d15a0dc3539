/*
 * Keeps a foreground notification and a call-state listener while it runs; ringing starts a
 * CountDownTimer that flips the first listed camera's torch every stored interval, and any other
 * state cancels it and turns the torch off. The listener, the timer and onDestroy share
 * blinkTimer, which is null when nothing blinks, and lit, the torch state last requested. The
 * listener is registered on the first start command and removed in onDestroy, which also stops
 * blinking so the torch is not left lit.
 */
package com.torreza.app.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.torreza.app.MainActivity;

import flashlight.torch.ledflashlight.R;

import torch.app.core.storage.PrefsStore;

/**
 * Foreground service that blinks the torch while the phone rings. Tapping its notification opens
 * MainActivity with "notification_is_clicked", which stops the service.
 */
public class IncomingCallService extends Service {

    private static final String CHANNEL_ID = "incoming_call";

    private TelephonyManager telephonyManager;
    private CountDownTimer blinkTimer;
    /**
     * Whenever blinkTimer is null this is false, because only stopBlinking clears the timer and it
     * turns the torch off; so the first tick of a new timer always turns the torch on.
     */
    private boolean lit = false;

    private final PhoneStateListener callStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // Answering (off-hook) and idle both end the blinking; stopBlinking does nothing if no
            // timer runs.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                startBlinking();
            } else {
                stopBlinking();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.incoming_call_flashing), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent open = new Intent(this, MainActivity.class).putExtra("notification_is_clicked", true);
        PendingIntent tap = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        startForeground(1, builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.incoming_call_flashing))
                .setContentIntent(tap)
                .build());
        // Registration happens only on the first start command, so later startService calls don't
        // register the listener again.
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (telephonyManager != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        stopBlinking();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startBlinking() {
        // Drops any previous timer first, so a repeated ringing callback never leaves two timers
        // flipping the torch.
        stopBlinking();
        // Interval in ms, 500 if never stored; at 250 the torch is on for 250 ms, then off for 250
        // ms.
        int speed = new PrefsStore(this).preferences.getInt("incoming_call_speed", 500);
        // Like MainActivity's SOS timer: it starts again when it finishes, until it is cancelled.
        blinkTimer = new CountDownTimer(900 * 1000, speed) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTorch(!lit);
            }

            @Override
            public void onFinish() {
                this.start();
            }
        }.start();
    }

    private void stopBlinking() {
        // Without a timer the torch is left alone, so a call that ends without ringing makes no
        // camera call.
        if (blinkTimer == null) return;
        blinkTimer.cancel();
        blinkTimer = null;
        setTorch(false);
    }

    private void setTorch(boolean on) {
        lit = on;
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // Always the first camera id listed; an access error is printed and the blinking goes
            // on.
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], on);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
