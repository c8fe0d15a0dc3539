/*
 * Turns each battery broadcast into a whole percentage and writes it into the held MainActivity's
 * binding.
 */
package torch.app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.torreza.app.MainActivity;

/**
 * Shows the battery level of each ACTION_BATTERY_CHANGED as text and in the clipped level image.
 */
public class BatteryReceiver extends BroadcastReceiver {

    private final MainActivity activity;

    public BatteryReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Multiplies before dividing so integer maths keeps the digits: level 21 of scale 50 gives
        // 2100 / 50 = 42; a missing level gives 0.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        activity.binding.txtBatteryLevel.setText(level + "%");
        // A clip drawable shows level / 10000 of its picture.
        activity.binding.imgBatteryLevel.setImageLevel(level * 100);
    }
}
