/*
 * Tests the language choice made from the settings screen and the store version lookup. choose()
 * walks MainActivity to the language dialog and returns a SplashActivity built from the restart
 * intent. Because that activity is only built with get() and never set up, its strings can be read
 * in the chosen locale without running its launch logic.
 */
package com.ralrator.myctm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Activities.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SiteStandIn;

/** The language setting and the store version. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class SettingsTest {

    /** From the settings screen, chooses a language; returns the SplashActivity that restarts. */
    private static SplashActivity choose(int language) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.button_settings).performClick();
        Wait.until(() -> (android.view.View) activity.findViewById(R.id.FlagLanguage)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The language argument is the id of a container view inside the dialog, such as
        // R.id.englishContainer.
        dialog.findViewById(language).performClick();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return Robolectric.buildActivity(SplashActivity.class, restart).get();
    }

    @Test
    public void languageSwitchRestartsInThatLanguage() throws Exception {
        SplashActivity english = choose(R.id.englishContainer);
        // The toast is read first, and the restarted splash's strings then come out in English.
        assertEquals("Anglais", ShadowToast.getTextOfLatestToast());
        assertEquals("No Internet connection. Check your connection.", english.getString(R.string.connect));
        assertEquals("Loading…", english.getString(R.string.chargement));

        // A second choice, made from a freshly built MainActivity, switches the strings back to
        // French.
        SplashActivity french = choose(R.id.frenchContainer);
        assertEquals("Français", ShadowToast.getTextOfLatestToast());
        assertEquals("Chargement…", french.getString(R.string.chargement));
    }

    @Test
    public void versionCheckerReadsTheStorePage() throws Exception {
        SiteStandIn.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // get waits up to ten seconds for the background task, and a slower answer fails with
        // TimeoutException.
        assertEquals("2.3.1", splash.new VersionChecker().execute().get(10, TimeUnit.SECONDS));

        // With myctm.server pointed at an address the test expects to fail, the checker returns
        // null instead of throwing.
        System.setProperty("myctm.server", "http://127.0.0.1:1");
        try {
            assertNull(splash.new VersionChecker().execute().get(10, TimeUnit.SECONDS));
        } finally {
            // Because this is in finally, SiteStandIn.start() runs again even when the null check
            // fails.
            SiteStandIn.start();
        }
    }
}
