/*
 * Draws straight coloured lines on a Google map and keeps every line it draws, so they can all be
 * erased together later. drawRoute and removePolylines share the polylines list. Any number of
 * routes can be drawn before one removal clears them all.
 */
package com.ralrator.myctm.Widgets;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the route between two points on a map, and removes the lines it drew.
 */
public class PolyMap {

    private MainActivity mainActivity;
    private GoogleMap googleMap;
    /**
     * Holds every line still on the map, because a Polyline can only be erased through the handle
     * that addPolyline returned.
     */
    private List<Polyline> polylines = new ArrayList<Polyline>();

    public PolyMap(MainActivity mainActivity, GoogleMap googleMap) {
        this.mainActivity = mainActivity;
        this.googleMap = googleMap;
    }

    public void drawRoute(LatLng arrive, LatLng depart) {
        // A single straight segment from depart to arrive, eight pixels wide, coloured from the
        // app's resources through the activity. It is not a road route.
        polylines.add(googleMap.addPolyline(new PolylineOptions().add(depart, arrive)
                .color(ContextCompat.getColor(mainActivity, R.color.bleuDarkCTM)).width(8)));
    }

    public void removePolylines() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Emptied after removal so that a later call does not try to remove the same lines again.
        polylines.clear();
    }
}
