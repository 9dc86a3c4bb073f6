/*
 * Shows a dialog with a map of the route between a departure city and an arrival city, both looked
 * up in Realm by the ids passed as arguments. onCreateView reads the ids and the user's saved
 * position, then asks the child SupportMapFragment for its map. When the map is ready, it sets up
 * the map controls and draws a PolyMap route between the first agency of each city. It then adds
 * markers with resized drawable icons and moves the camera to fit both agencies. The inflated view
 * is held in a static field shared by all instances, and each of the two Realm references opened
 * here is closed in a matching lifecycle method.
 */
package com.ralrator.myctm.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Beans.CityRest;
import com.ralrator.myctm.R;
import com.ralrator.myctm.Widgets.PolyMap;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends DialogFragment {

    /**
     * Static, so a later instance reuses the view inflated by an earlier one; onCreateView
     * detaches it from its old parent first.
     */
    private static View mapView;
    /**
     * Matched against the "id" field of CityRest; read from the "id_arrive" argument.
     */
    private int id_arrive;
    private int id_depart;
    private Realm realm;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reference is paired with the close in onDestroy.
        realm = Realm.getInstance(getActivity());
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // A View that still has a parent cannot be attached to a new container, so the retained
        // view is removed from its previous parent.
        if (mapView != null) {
            ViewGroup parent = (ViewGroup) mapView.getParent();
            if (parent != null)
                parent.removeView(mapView);
        }
        try {
            // If inflation throws, mapView keeps the previously inflated view, or stays null on
            // the first call.
            mapView = inflater.inflate(R.layout.map, container, false);
        } catch (InflateException e) {
            // inflation failure is ignored
        }

        // This second reference is paired with the close in onDestroyView.
        realm = Realm.getInstance(getActivity());

        //Récupérer les arguments
        Bundle args = getArguments();
        // getInt yields 0 when the key is absent, and a null Bundle would throw here.
        this.id_arrive = args.getInt("id_arrive");
        this.id_depart = args.getInt("id_depart");

        // findFirst gives null when no city has that id, and then no map callback is registered.
        final CityRest city_depart = this.realm.where(CityRest.class).equalTo("id", this.id_depart).findFirst();
        final CityRest city_arrive = this.realm.where(CityRest.class).equalTo("id", this.id_arrive).findFirst();

        //Récupérer la position
        SharedPreferences preferences = getActivity().getSharedPreferences("MyLocation", Context.MODE_PRIVATE);
        // The empty default marks "no saved position"; a non-numeric stored value makes
        // parseDouble throw NumberFormatException.
        String lat = preferences.getString("lat","");
        String lon = preferences.getString("lon","");
        LatLng myLatLng = null;
        if (lat != null && !lat.isEmpty() && lon != null && !lon.isEmpty()) {
            myLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        }

        // The anonymous callback below can only capture a final local.
        final LatLng finalMyLatLng = myLatLng;
        // The map fragment is nested inside the R.layout.map layout, so it is found through the
        // child fragment manager.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (city_arrive != null && city_depart != null) {
            // The map loads asynchronously, so the route and markers are added after onCreateView
            // has already returned the view.
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(final GoogleMap googleMap) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    final PolyMap polyMap = new PolyMap((MainActivity)getActivity(), googleMap);
                    UiSettings uiSettings = googleMap.getUiSettings();
                    uiSettings.setMyLocationButtonEnabled(true);
                    uiSettings.setZoomControlsEnabled(true);
                    uiSettings.setCompassEnabled(true);
                    uiSettings.setAllGesturesEnabled(true);
                    uiSettings.setIndoorLevelPickerEnabled(true);
                    uiSettings.setZoomGesturesEnabled(true);
                    uiSettings.setMapToolbarEnabled(true);


                    // setMyLocationEnabled needs either the fine or the coarse location
                    // permission, so having one of the two is enough for it. The route and its
                    // markers are drawn either way.
                    if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        googleMap.setMyLocationEnabled(true);
                    }
                    // Clears any polylines left from earlier drawing before the new route is
                    // added.
                    polyMap.removePolylines();
                    MarkerOptions markerMe = null;
                    MarkerOptions markerDepart = null;
                    MarkerOptions markerArrive = null;
                    List<LatLng> listLatLng = new ArrayList<LatLng>();

                    // Only the first agency of each city is used; if either city has none, no
                    // route, marker or camera move happens.
                    if (city_arrive.getAgencies() != null && city_arrive.getAgencies().size() > 0 && city_depart.getAgencies() != null && city_depart.getAgencies().size() > 0) {
                        // Agency coordinates are stored as strings and parsed here.
                        LatLng latLngArrive = new LatLng(Double.parseDouble(city_arrive.getAgencies().first().getLatitude()), Double.parseDouble(city_arrive.getAgencies().first().getLongitude()));
                        LatLng latLngDepart = new LatLng(Double.parseDouble(city_depart.getAgencies().first().getLatitude()), Double.parseDouble(city_depart.getAgencies().first().getLongitude()));
                        polyMap.drawRoute(latLngArrive, latLngDepart);
                        // The snippet joins the agency address and both phone numbers, separated
                        // by line breaks.
                        markerDepart = new MarkerOptions().position(latLngDepart)
                                .icon(BitmapDescriptorFactory.fromBitmap(resizeBitmap("depart_marker", 64,64)))
                                .title(city_depart.getName())
                                .snippet(city_depart.getAgencies().first().getAddress()+" \n"+city_depart.getAgencies().first().getPhone()+"\n"+city_depart.getAgencies().first().getPhone2());
                        markerArrive = new MarkerOptions().position(latLngArrive)
                                .icon(BitmapDescriptorFactory.fromBitmap(resizeBitmap("arrive_marker", 64,64)))
                                .title(city_arrive.getName())
                                .snippet(city_arrive.getAgencies().first().getAddress()+" \n"+city_arrive.getAgencies().first().getPhone()+"\n"+city_arrive.getAgencies().first().getPhone2());

                        googleMap.addMarker(markerDepart);
                        googleMap.addMarker(markerArrive);

                        if (finalMyLatLng != null) {
                            markerMe = new MarkerOptions().position(finalMyLatLng)
                                    .icon(BitmapDescriptorFactory.fromBitmap(resizeBitmap("flag", 64, 64)));
                        }
                        // markerMe exists only when a saved position was found. Because it sits
                        // inside the agency check, it appears only when a route is drawn.
                        if (markerMe != null) googleMap.addMarker(markerMe.title("Vous êtes ici !"));
                        // The bounds contain only the two agencies and not the user's position.
                        // For example, a user far from both cities gets a marker that may fall
                        // outside the view.
                        LatLngBounds.Builder latLongBuilder = new LatLngBounds.Builder();
                        listLatLng.add(latLngDepart);
                        listLatLng.add(latLngArrive);
                        for (int i=0; i<listLatLng.size(); i++) {
                            latLongBuilder.include(listLatLng.get(i));
                        }
                        // 100 is the padding in pixels kept between the bounds and the map edges.
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLongBuilder.build(), 100));
                    }

                }
            });
        }
        // This can be null if the very first inflation failed.
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // releases the reference taken in onCreateView
        realm.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releases the reference taken in onCreate; on one thread both are the same instance
        realm.close();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Resize an image from the res/drawable-*dpi directory.
     */
    public Bitmap resizeBitmap(String bitmapName, int width, int height) {
        // The drawable is found by name at run time through getIdentifier, so the name must match
        // a resource file in the app package.
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(bitmapName, "drawable", getActivity().getPackageName()));
        // Scales to exactly width by height without keeping the aspect ratio; false disables
        // filtering.
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false);
    }


}
