/*
 * Stand-in for Google Maps (com.google.android.gms.maps), which needs the Google Play services app
 * and Google's servers. The map keeps what it is told, so that a run can read it back.
 * A view that shows a map; it draws no tiles.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    /**
     * Has none of the library MapView's lifecycle or getMapAsync methods.
     */
    public MapView(Context context) {
        super(context);
    }
}
