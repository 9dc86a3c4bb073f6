/*
 * Stand-in for Google Maps (com.google.android.gms.maps), which needs the Google Play services app
 * and Google's servers. The map keeps what it is told, so that a run can read it back.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings uiSettings = new UiSettings();
    private int mapType;
    private boolean myLocationEnabled;
    private CameraUpdate camera;
    /** The markers and lines on the map, in the order they were added. */
    public final List<Marker> markers = new ArrayList<Marker>();
    public final List<Polyline> polylines = new ArrayList<Polyline>();

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Checks no location permission, unlike the library, which throws SecurityException
        // without it.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void animateCamera(CameraUpdate update) {
        // Only stores the update: nothing moves, and the library offers no getCamera to read it
        // back.
        camera = update;
    }

    /** The last camera move, or null. */
    public CameraUpdate getCamera() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }
}
