/*
 * Static helpers for the screens. They rewrite server addresses, read an assets file as text, show
 * a message, strip colons from a time, switch the app language and build a progress dialog. The
 * only shared state is the static activity field. Each helper depends only on its arguments and
 * the system property read by server.
 */
package com.ralrator.myctm.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Helpers shared by the screens: assets, messages, time text, language, and the address of the
 * booking site and store page.
 */
public class Utils {

    /** Holds the activity that was started last (SplashActivity sets it). */
    public static Activity activity;

    /**
     * The address to call for url. The system property "myctm.server", when set, takes the place
     * of url's scheme and host (so "http://127.0.0.1:8080" serves every page the app reads); by
     * default url is used as it is.
     */
    public static String server(String url) {
        String base = System.getProperty("myctm.server");
        // Only the leading scheme and host are replaced, that is everything before the first slash
        // after "//", so the path and query stay as given. An empty property counts as unset.
        return base == null || base.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", base);
    }

    /** The whole text of an assets file, or null when it cannot be read. */
    public static String retreiveJsonFromAssetsFile(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // The buffer is sized by available(), and the loop keeps reading because a single read
            // may return fewer bytes than asked.
            byte[] buffer = new byte[in.available()];
            int read = 0;
            while (read < buffer.length) {
                read += in.read(buffer, read, buffer.length - read);
            }
            // The bytes are decoded as UTF-8 whatever the device's default charset.
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // Any read failure gives null, so callers must check for it before parsing.
            return null;
        }
    }

    /** Shows the message; the view it may be anchored to can be null (a row not yet shown). */
    public static void SnackBar(String message, View view, Activity activity) {
        // Always shows a long Toast on the activity; the view argument has no effect on the
        // message.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /** The time without its colon sign: "08:30" gives "0830". */
    public static String remove2Dots(String time) {
        return time.replace(":", "");
    }

    /** Switches the app's language; screens opened after this take their strings in it. */
    public static void changeLocale(String lang, Activity activity) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // Both the activity's and the application's resources are updated, so strings fetched
        // through either context come out in the new language. Each configuration is copied before
        // it is changed.
        for (Resources resources : new Resources[]{activity.getResources(), activity.getApplicationContext().getResources()}) {
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    /** A progress dialog with the message, not yet shown. */
    public static ProgressDialog progressDialog(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        // Not cancellable, so Back does not close it; the caller must dismiss it once the work
        // ends.
        dialog.setCancelable(false);
        return dialog;
    }
}
