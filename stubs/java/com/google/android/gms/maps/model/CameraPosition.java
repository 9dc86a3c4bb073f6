/*
 * Stand-in for Google Maps (com.google.android.gms.maps), which needs the Google Play services app
 * and Google's servers. The map keeps what it is told, so that a run can read it back.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;

        public Builder target(LatLng location) {
            this.target = location;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            // Allows a null target, which the library's CameraPosition rejects. Tilt and bearing
            // are absent.
            return new CameraPosition(target, zoom);
        }
    }
}
