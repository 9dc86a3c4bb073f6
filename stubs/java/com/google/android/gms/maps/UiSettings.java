/*
 * Stand-in for Google Maps (com.google.android.gms.maps), which needs the Google Play services app
 * and Google's servers. The map keeps what it is told, so that a run can read it back.
 * The map's controls and gestures, as they were set.
 */
package com.google.android.gms.maps;

import java.util.HashMap;
import java.util.Map;

public final class UiSettings {

    /** Each setting by the name of its setter, as last set. */
    public final Map<String, Boolean> settings = new HashMap<String, Boolean>();

    public void setMyLocationButtonEnabled(boolean enabled) {
        settings.put("MyLocationButtonEnabled", enabled);
    }

    public void setZoomControlsEnabled(boolean enabled) {
        settings.put("ZoomControlsEnabled", enabled);
    }

    public void setCompassEnabled(boolean enabled) {
        settings.put("CompassEnabled", enabled);
    }

    public void setAllGesturesEnabled(boolean enabled) {
        // Records only this one entry, leaving ZoomGesturesEnabled unchanged. In the library this
        // setter sets every gesture.
        settings.put("AllGesturesEnabled", enabled);
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        settings.put("IndoorLevelPickerEnabled", enabled);
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        settings.put("ZoomGesturesEnabled", enabled);
    }

    public void setMapToolbarEnabled(boolean enabled) {
        settings.put("MapToolbarEnabled", enabled);
    }
}
