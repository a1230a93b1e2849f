/*
 * Drives one activity through Robolectric, with system properties as input, and prints a text
 * picture of its view tree, the latest progress dialog and what each press causes. launch resolves
 * the activity class from an intent and builds it through setup. It then dumps the tree from the
 * content frame with the recursive print helper. Presses run in order on that same activity. After
 * each press the queue of started activities is emptied, so each start is printed once, under the
 * press that caused it.
 */
package com.minebex.photoeditor.mirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: opens the activity that Android's launcher opens (or, given -Dscreen=<activity
 * class>, that activity by an intent naming it), prints what its screen shows, then presses what
 * -Dpress=<view id>,back,... names, printing each activity that starts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen");
        // An unset or empty screen property falls back to the launcher intent, so both branches
        // yield an intent naming a component.
        Intent intent = screen == null || screen.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, screen);
        // The class name is taken from the intent's component, and asSubclass throws
        // ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the lifecycle up to resumed and visible, so the layout and any dialog shown
        // while starting exist before anything is printed.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Screen: " + type.getName());
        // The print starts at android.R.id.content, the frame holding the activity's own layout,
        // which leaves out the window decor.
        print(activity.findViewById(android.R.id.content), "  ");
        // getLatestDialog gives the most recently shown dialog in this run, or null. Only a
        // ProgressDialog is described.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof ProgressDialog) {
            System.out.println("  dialog: \"" + shadowOf((ProgressDialog) dialog).getMessage() + "\" showing=" + dialog.isShowing()
                    + " cancelable on touch outside=" + shadowOf(dialog).isCancelableOnTouchOutside());
        }
        String press = System.getProperty("press", "");
        // An empty property gives no presses. For example, -Dpress=startButton,back gives two
        // presses in that order. Names are not trimmed, so a space becomes part of the name.
        for (String name : press.isEmpty() ? new String[0] : press.split(",")) {
            if (name.equals("back")) {
                activity.onBackPressed();
            } else {
                // The name is looked up as an id resource entry in the app's own package, so it
                // must match the layout's id name exactly.
                activity.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName())).performClick();
            }
            System.out.println("Pressed " + name + ": finishing=" + activity.isFinishing());
            // getNextStartedActivity removes the intent it returns from the queue. Looping until
            // null prints every start once and leaves none to be printed under the next press.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("  started " + started.getComponent().getClassName());
            }
            if (activity instanceof OpeningActivity) {
                // This shows whether the press used the interstitial up (false) or reloaded it
                // (true).
                System.out.println("  interstitial loaded=" + ((OpeningActivity) activity).interstitialAd.isLoaded());
            }
        }
    }

    /**
     * Prints depth first, one line per view, with the indent growing by two spaces per level.
     */
    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // Views without an id have no entry name to print. The content frame's id belongs to the
        // framework rather than the app, so it is left out too.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " text=\"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof AdView) {
            AdView adView = (AdView) view;
            // The width is the banner's size in dp. The test devices come from the request last
            // passed to loadAd.
            line += " unit=" + adView.getAdUnitId() + " width=" + adView.getAdSize().getWidth() + "dp"
                    + " test devices=" + adView.getAdRequest().getTestDevices();
        }
        if (view instanceof WebView) {
            // getLastLoadedUrl is the shadow's record of the last loadUrl call; Robolectric's
            // WebView fetches nothing.
            line += " url=" + shadowOf((WebView) view).getLastLoadedUrl()
                    + " javascript=" + ((WebView) view).getSettings().getJavaScriptEnabled();
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            // Children are printed in index order, so sibling lines follow their order in the
            // layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
