/*
 * Click handler that passes its held activity to MainActivity.openStorePage, whatever button index
 * it receives.
 */
package torch.app.core;

import android.content.DialogInterface;

import com.torreza.app.MainActivity;

/**
 * Exit dialog's Rate button: opens the app's store page.
 */
public class RateListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    public RateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.openStorePage(activity);
    }
}
