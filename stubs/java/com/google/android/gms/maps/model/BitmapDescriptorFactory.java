/*
 * Stand-in for Google Maps (com.google.android.gms.maps), which needs the Google Play services app
 * and Google's servers. The map keeps what it is told, so that a run can read it back.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // Needs no maps initialization, unlike the library.
        return new BitmapDescriptor(image);
    }
}
