/*
 * Immutable holder: the constructor stores every view of the main layout in a public final field,
 * so the set of views is fixed once built, and other classes, such as BatteryReceiver, write to
 * the views directly.
 */
package torch.app.core.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

/**
 * View references of activity_main, looked up by MainActivity.
 */
public final class MainLayout {

    public final LinearLayout rootView;
    public final AdView adView;
    public final ImageButton btnFlashlight;
    public final ImageButton btnIncomingCall;
    /**
     * Shows the same X label plus " - ON" or " - OFF" for the incoming-call switch.
     */
    public final Button btnIncomingCallSpeed;
    public final ImageButton btnParty;
    public final ImageButton btnSiren;
    public final ImageButton btnSos;
    /**
     * Label X1 to X5, one per SOS speed; X3 stands for 500 ms.
     */
    public final Button btnSosSpeed;
    public final ImageButton btnWarning;
    /**
     * Clip-drawable image whose level BatteryReceiver sets to percent × 100, e.g. 4200 for 42%.
     */
    public final ImageView imgBatteryLevel;
    public final ImageView imgCircle1;
    public final ImageView imgCircle2;
    public final TemplateView myTemplate;
    public final TextView txtBatteryLevel;
    /**
     * Shows ON or OFF after each torch-button click.
     */
    public final TextView txtFlashlightState;

    /**
     * Arguments are assigned in declaration order; several neighbours share a type, so swapped
     * arguments would still compile.
     */
    public MainLayout(LinearLayout rootView, AdView adView, ImageButton btnFlashlight,
                      ImageButton btnIncomingCall, Button btnIncomingCallSpeed, ImageButton btnParty,
                      ImageButton btnSiren, ImageButton btnSos, Button btnSosSpeed,
                      ImageButton btnWarning, ImageView imgBatteryLevel, ImageView imgCircle1,
                      ImageView imgCircle2, TemplateView myTemplate, TextView txtBatteryLevel,
                      TextView txtFlashlightState) {
        this.rootView = rootView;
        this.adView = adView;
        this.btnFlashlight = btnFlashlight;
        this.btnIncomingCall = btnIncomingCall;
        this.btnIncomingCallSpeed = btnIncomingCallSpeed;
        this.btnParty = btnParty;
        this.btnSiren = btnSiren;
        this.btnSos = btnSos;
        this.btnSosSpeed = btnSosSpeed;
        this.btnWarning = btnWarning;
        this.imgBatteryLevel = imgBatteryLevel;
        this.imgCircle1 = imgCircle1;
        this.imgCircle2 = imgCircle2;
        this.myTemplate = myTemplate;
        this.txtBatteryLevel = txtBatteryLevel;
        this.txtFlashlightState = txtFlashlightState;
    }
}
