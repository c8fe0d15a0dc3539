/*
 * The first onTick comes as soon as the timer starts, so the first colour shows at once and each
 * later tick follows one interval after it.
 */
package torch.app.core;

import android.os.CountDownTimer;

import com.torreza.app.ScreenlightActivity;

/**
 * Colours the screenlight with the given colours in turn, one a tick, counting the ticks in the
 * activity's counter. It starts again when it finishes, so the light runs until it is cancelled.
 */
public class PartyTimer extends CountDownTimer {

    private final ScreenlightActivity activity;
    private final int[] colours;

    public PartyTimer(ScreenlightActivity activity, long millisInFuture, long interval, int[] colours) {
        super(millisInFuture, interval);
        this.activity = activity;
        this.colours = colours;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With two colours and counter 5, index 5 % 2 = 1 picks the second; the counter lives on
        // the activity, so restarts carry on from where the cycle stopped.
        activity.binding.view.setBackgroundColor(colours[activity.counter % colours.length]);
        activity.counter++;
    }

    @Override
    public void onFinish() {
        this.start();
    }
}
