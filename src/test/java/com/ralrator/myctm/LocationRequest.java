/*
 * Plays the device and user side of the runtime location permission in a test. It can feed a GPS
 * fix to the shadow LocationManager, then answers the activity's most recent permission request
 * and calls onRequestPermissionsResult the way the system would.
 */
package com.ralrator.myctm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.shadows.ShadowActivity;

/** The device's GPS position, and the user's answer to the activity's last permission request. */
public final class LocationRequest {

    /** position: latitude and longitude, or null when the device knows none. */
    public static ShadowActivity.PermissionsRequest answer(Activity activity, double[] position, int answer) {
        // The fix is simulated before the result is delivered, so code that reacts to the answer
        // can already find a position.
        if (position != null) {
            Location device = new Location(LocationManager.GPS_PROVIDER);
            device.setLatitude(position[0]);
            device.setLongitude(position[1]);
            shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(device);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only a grant changes the application's permissions; a denial just reports the denied
        // code to the activity.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        return request;
    }
}
