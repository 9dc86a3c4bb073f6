/*
 * Drives the whole app under Robolectric and reports on it. It starts SiteStandIn, launches
 * SplashActivity with a launcher intent and steps the main looper until the splash starts another
 * activity, then builds MainActivity from that intent. The device position and the permission
 * answer go through LocationRequest.answer, and the steps from the click property run in order
 * with looper time between them. It then prints the markers and lines of any map on screen, dumps
 * the view tree as indented text and draws the window into a PNG.
 */
package com.ralrator.myctm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Activities.SplashActivity;
import com.ralrator.myctm.Beans.City;

import io.realm.Realm;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.SiteStandIn;

/**
 * Not a test: starts the app as its launcher does, with the booking site's stand-in up, follows
 * SplashActivity to MainActivity, prints the screen and saves a rendering.
 * Run with: mvn -q test -Dtest=LaunchApp   (-Dscreen=FILE.png sets where the picture goes;
 * -Dclick=spinner_arrivee=2,rechercher,list_times#0 selects an item (=), clicks a view, or clicks
 * a list's row (#), by id, in order; -Dlocation=34.02,-6.83 is the device's position; the location
 * request is answered as a user who allows it; the markers and lines of a map on screen are printed)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "fr-w360dp-h640dp-mdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        System.out.println("=== booking site stand-in: " + SiteStandIn.start());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = null;
        // Polls up to 500 times with 20 ms sleeps, so the splash gets about ten seconds of real
        // time; the loop stops as soon as an intent is seen.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("=== SplashActivity started " + next + ", finishing: " + splash.isFinishing());
        // Lists the City rows the splash stored, through a Realm opened on the splash's context.
        for (City city : Realm.getInstance(splash).where(City.class).findAll()) {
            System.out.println("=== stored departure agency: " + city.getKey() + " = " + city.getName());
        }
        MainActivity a = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // An absent property splits into one empty string, so only a value with exactly one comma
        // gives a position; any other value passes null, and no location is simulated.
        String[] position = System.getProperty("location", "").split(",");
        ShadowActivity.PermissionsRequest request = LocationRequest.answer(a, position.length == 2
                ? new double[]{Double.parseDouble(position[0]), Double.parseDouble(position[1])} : null, PackageManager.PERMISSION_GRANTED);
        System.out.println("=== asked for " + String.join(", ", request.requestedPermissions) + ": allowed");
        shadowOf(Looper.getMainLooper()).idle();
        for (String step : System.getProperty("click", "").split(",")) {
            if (step.isEmpty()) continue;
            // "spinner_arrivee=2" splits into the id and 2, and "list_times#0" into the id and 0;
            // a bare id gives one element and is simply clicked.
            String[] idAndItem = step.split("[=#]");
            View view = a.findViewById(a.getResources().getIdentifier(idAndItem[0], "id", a.getPackageName()));
            System.out.println("=== " + step);
            // The separator chooses the action: = selects that adapter position, and # clicks the
            // child at that index among the list's current children.
            if (step.contains("=")) ((android.widget.AdapterView<?>) view).setSelection(Integer.parseInt(idAndItem[1]));
            else if (step.contains("#")) ((ViewGroup) view).getChildAt(Integer.parseInt(idAndItem[1])).performClick();
            else view.performClick();
            // After each step, 100 rounds of a 20 ms real sleep plus 20 ms of looper time give
            // background work and posted UI updates about two seconds to settle.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            }
        }
        for (Fragment screen : a.getSupportFragmentManager().getFragments()) {
            Fragment map = screen.getChildFragmentManager().findFragmentById(R.id.map);
            // Only a current screen fragment whose child R.id.map is a SupportMapFragment is
            // looked at, and the printing happens inside the map callback.
            if (map instanceof SupportMapFragment) ((SupportMapFragment) map).getMapAsync(m -> {
                for (Marker marker : m.markers) System.out.println("=== map marker \"" + marker.getTitle() + "\" at " + marker.getPosition());
                System.out.println("=== map lines: " + m.polylines.size());
            });
        }
        View root = a.getWindow().getDecorView();
        System.out.println("=== " + a.getClass().getSimpleName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, 0);
        // The decor view needs a laid-out, nonzero size here, since createBitmap rejects a zero
        // width or height.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        String out = System.getProperty("screen", "target/screen.png");
        try (FileOutputStream fo = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
        }
        System.out.println("=== screenshot: " + out);
    }

    private static void dump(View v, int depth) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry makes getResourceEntryName throw, and the name is then
            // left out of the line.
            try { sb.append(" #" + v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
