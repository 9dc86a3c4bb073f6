/*
 * Robolectric tests for the agency list and its map dialogue, the route map reached from a search
 * result, and the distance helper. Before each test, SiteStandIn is started, data.json is imported
 * into Realm as an ApplicationBean, two departure agencies are stored and MainActivity is built.
 * The helpers click through the screens and use Wait.until to pick up the fragment or view that
 * appears. map() takes the GoogleMap from the screen's SupportMapFragment, and the tests check its
 * camera, markers and polylines.
 */
package com.ralrator.myctm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Beans.ApplicationBean;
import com.ralrator.myctm.Fragments.DetailsLine;
import com.ralrator.myctm.Fragments.MapDialogue;
import com.ralrator.myctm.Fragments.MapFragment;
import com.ralrator.myctm.utils.Utils;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.SiteStandIn;

/** The agencies list and its map, the route map, the distance. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    private MainActivity activity;

    @Before
    public void storedData() throws Exception {
        SiteStandIn.start();
        Realm realm = Realm.getInstance(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        // The import and the stored cities are written before the activity is built, so its
        // screens find the data when they are created.
        realm.createOrUpdateObjectFromJson(ApplicationBean.class, Utils.retreiveJsonFromAssetsFile("data.json", RuntimeEnvironment.getApplication()));
        realm.commitTransaction();
        Cities.store("1001", "Casablanca", "1003", "Fes");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static GoogleMap map(Fragment screen) {
        // A one-element array lets the lambda hand back the map, but map[0] is read as soon as
        // getMapAsync returns, so it is null unless the callback ran during that call.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        return map[0];
    }

    private View agencyRow(int position) throws Exception {
        activity.findViewById(R.id.button_agences).performClick();
        ListView list = Wait.until(() -> (ListView) activity.findViewById(R.id.list));
        // The row view is built straight from the adapter instead of taken from the list's
        // children, so it does not depend on the list having been laid out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void agencyMapShowsTheAgency() throws Exception {
        View row = agencyRow(0);
        assertEquals("CTM Casablanca Gare routière", ((TextView) row.findViewById(R.id.agence_name)).getText().toString());
        assertEquals("23 Rue Léon l'Africain, Casablanca", ((TextView) row.findViewById(R.id.agence_address)).getText().toString());

        row.findViewById(R.id.map_address).performClick();
        GoogleMap map = map(Wait.until(() -> current() instanceof MapDialogue ? current() : null));

        // The camera is centred on the agency at zoom 16 with a single marker, and the snippet
        // joins the address and the phone lines with newlines.
        assertEquals(new LatLng(33.5951, -7.6188), map.getCamera().position.target);
        assertEquals(16f, map.getCamera().position.zoom, 0f);
        assertEquals(1, map.markers.size());
        Marker marker = map.markers.get(0);
        assertEquals("Casablanca", marker.getTitle());
        assertEquals("23 Rue Léon l'Africain, Casablanca \n0522 43 82 82\n0522 54 10 10", marker.getSnippet());
        assertEquals(64, marker.getIcon().bitmap.getWidth());
    }

    @Test
    public void agencyWithoutLatitudeHasNoMap() throws Exception {
        // The test treats position 5 as the agency without a latitude; the dialogue fragment is
        // still added, but it shows a toast and creates no view.
        agencyRow(5).findViewById(R.id.map_address).performClick();
        Fragment dialogue = Wait.until(() -> current() instanceof MapDialogue ? current() : null);

        assertEquals("Destination  indisponible !", ShadowToast.getTextOfLatestToast());
        assertNull(dialogue.getView());
    }

    /**
     * Selects arrival index 1, runs the search, opens the first departure and then its map,
     * waiting for each screen before acting on it.
     */
    private GoogleMap routeMap() throws Exception {
        ((Spinner) activity.findViewById(R.id.spinner_arrivee)).setSelection(1);
        activity.findViewById(R.id.rechercher).performClick();
        ListView list = Wait.until(() -> (ListView) activity.findViewById(R.id.list_times));
        list.getAdapter().getView(0, null, list).performClick();
        View details = Wait.until(() -> current() instanceof DetailsLine ? current().getView() : null);
        details.findViewById(R.id.details_map).performClick();
        return map(Wait.until(() -> current() instanceof MapFragment ? current() : null));
    }

    @Test
    public void routeMapDrawsBothCitiesAndTheUser() throws Exception {
        // The fix and the grant arrive before the route map opens, so the user's marker is added
        // as the third one.
        LocationRequest.answer(activity, new double[]{33.9, -6.9}, PackageManager.PERMISSION_GRANTED);

        GoogleMap map = routeMap();

        assertEquals(3, map.markers.size());
        assertEquals("Casablanca", map.markers.get(0).getTitle());
        assertEquals(new LatLng(34.0372, -4.9998), map.markers.get(1).getPosition());
        assertEquals("Vous êtes ici !", map.markers.get(2).getTitle());
        assertEquals(new LatLng(33.9, -6.9), map.markers.get(2).getPosition());
        assertEquals(1, map.polylines.size());
        assertEquals(new LatLng(33.5951, -7.6188), map.polylines.get(0).getPoints().get(0));
        // The bounds span the two cities from south-west to north-east with 100 padding; the
        // user's position at 33.9, -6.9 lies inside them.
        assertEquals(new LatLng(33.5951, -7.6188), map.getCamera().bounds.southwest);
        assertEquals(new LatLng(34.0372, -4.9998), map.getCamera().bounds.northeast);
        assertEquals(100, map.getCamera().padding);
    }

    @Test
    public void routeMapRefusedDrawsTheRouteWithoutTheUser() throws Exception {
        // When the request is denied, only the two cities get markers, the line is still drawn and
        // the my-location layer stays off.
        LocationRequest.answer(activity, new double[]{33.9, -6.9}, PackageManager.PERMISSION_DENIED);

        GoogleMap map = routeMap();

        assertEquals(2, map.markers.size());
        assertEquals("Fes", map.markers.get(1).getTitle());
        assertEquals(1, map.polylines.size());
        assertEquals(new LatLng(34.0372, -4.9998), map.getCamera().bounds.northeast);
        assertFalse(map.isMyLocationEnabled());
    }

    @Test
    public void distanceIsGreatCircleMiles() {
        // The two points are one degree of latitude apart on the prime meridian, and the expected
        // 69.094 is checked to within 0.001.
        assertEquals(69.094, new MapDialogue().distance(new LatLng(0, 0), new LatLng(1, 0)), 0.001);
    }
}
