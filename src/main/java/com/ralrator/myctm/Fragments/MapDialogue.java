/*
 * Dialog showing one agency on a Google map. onCreateView reads the agency id from the arguments,
 * looks the Agency up in Realm and, when it has a latitude, asks the map fragment inside the
 * shared layout for its map. onMapReady then sets the map's controls, moves the camera to the
 * agency at zoom 16 and places one marker with the agency's name, address and phone numbers. Realm
 * instances opened in onAttach and onCreateView are closed in onDestroy and onDestroyView.
 */
package com.ralrator.myctm.Fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralrator.myctm.Beans.Agency;
import com.ralrator.myctm.Beans.Coordinates;
import com.ralrator.myctm.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class MapDialogue extends DialogFragment {

    double latitude = 0, longitude = 0;
    // shared across instances so the inflated map layout is reused
    private static View v;
    private Coordinates myLocation;
    private GoogleMap mMap;
    private int id_agence = 0;
    private Realm realm;
    final List<Marker> listMarkers = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        realm = Realm.getInstance(getActivity());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        realm = Realm.getInstance(getActivity());
        // Because v is static, a view from an earlier dialog may still sit in its old parent. It
        // is detached before a new layout is inflated.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        }
        try {
            // An InflateException is ignored, leaving v as the previous view or null.
            v = inflater.inflate(R.layout.map, container, false);
        } catch (InflateException e) {

        }
        final Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent, so the query then looks for an agency with
            // id 0.
            id_agence = args.getInt("id_agence");
        }
        final Agency agency = realm.where(Agency.class).equalTo("id", id_agence).findFirst();
        // Only the latitude is checked. Without it a toast is shown and null is returned, so the
        // dialog gets no content view.
        if (agency != null && agency.getLatitude()!=null && !agency.getLatitude().isEmpty()) {
            // The map fragment is declared inside the inflated map layout, so it is found through
            // the child fragment manager.
            SupportMapFragment map = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            map.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // The map is kept in the googleMap field and is only available from this
                    // callback onward.
                    MapDialogue.this.googleMap = googleMap;
                    MapDialogue.this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    UiSettings settings = MapDialogue.this.googleMap.getUiSettings();

                    settings.setMyLocationButtonEnabled(true);
                    settings.setZoomControlsEnabled(true);
                    settings.setCompassEnabled(true);
                    settings.setAllGesturesEnabled(true);
                    settings.setIndoorLevelPickerEnabled(true);
                    settings.setZoomGesturesEnabled(true);
                    settings.setMapToolbarEnabled(true);

                    double latitude = Double.parseDouble(agency.getLatitude());
                    double longitude = Double.parseDouble(agency.getLongitude());
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(latitude, longitude)).zoom(16).build();
                    MapDialogue.this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    // Clearing right after starting the camera animation removes any earlier
                    // markers, so only the marker added next remains.
                    MapDialogue.this.googleMap.clear();

                    // The icon is the icon_map drawable scaled to 64 by 64 pixels by resizeBitmap;
                    // the position parses the same latitude and longitude strings again.
                    marker = new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(agency.getLatitude()), Double.parseDouble(agency.getLongitude())))
                            .icon(BitmapDescriptorFactory.fromBitmap(resizeBitmap("icon_map", 64, 64)));
                    // The snippet joins the address and both phone numbers with line breaks; a
                    // null value appears as the text "null".
                    googleMap.addMarker(marker.title(agency.getName())
                            .snippet(agency.getAddress() + " \n" + agency.getPhone() + "\n" + agency.getPhone2()));
                }
            });
        } else {
            Toast.makeText(getActivity(), "Destination  indisponible !", Toast.LENGTH_LONG).show();
            return null;
        }
        return v;
    }

    private MarkerOptions marker;
    MapView mMapView;
    private GoogleMap googleMap;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releases the reference taken in onAttach
        realm.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // releases the reference taken in onCreateView; on one thread both are the same instance
        realm.close();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    // calculating distance between 2 points
    public float distance(LatLng start, LatLng end) {
        // Haversine great-circle distance in miles on a sphere of radius 3958.75. Example: two
        // points one degree of latitude apart on the same meridian give dLat 0.017453 rad, c
        // 0.017453 and about 69.09 miles.
        double earthRadiusMile = 3958.75;
        double dLat = Math.toRadians(end.latitude - start.latitude);
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double haversine = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(start.latitude)) * Math.cos(Math.toRadians(end.latitude)) *
                        Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // atan2 of the two square roots gives the central angle in radians; the product with the
        // radius is then cast to float.
        double c = 2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine));
        return (float) (earthRadiusMile * c);

    }

    /**
     * Finds the drawable by name in the app's own package, decodes it and scales it to exactly
     * width by height without filtering, so the aspect ratio is not kept.
     */
    public Bitmap resizeBitmap(String drawableName, int width, int height) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(),
                getResources().getIdentifier(drawableName, "drawable", getActivity().getPackageName()));
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false);
    }
}
