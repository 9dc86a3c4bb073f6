/*
 * Stand-in for Google Maps (com.google.android.gms.maps), which needs the Google Play services app
 * and Google's servers. The map keeps what it is told, so that a run can read it back.
 * A camera move: to a position, or to show bounds with a padding in pixels.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    /**
     * The library's CameraUpdate has no public fields or constructor.
     */
    public final CameraPosition position;
    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }
}
