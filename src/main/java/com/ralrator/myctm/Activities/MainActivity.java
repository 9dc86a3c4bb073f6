/*
 * Sets up the home screen. On first creation it places the search screen in the container. It then
 * wires each button to replace that screen through MyApplication.setFragment; the tickets button
 * differs by passing the booking page, routed through Utils.server, as the "ctm_URL" argument.
 * Last it asks for fine location, and whenever the permission is held, now or after the prompt, it
 * saves the last known position.
 */
package com.ralrator.myctm.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrator.myctm.Fragments.AchatBilletsFragment;
import com.ralrator.myctm.Fragments.AgencesFragment;
import com.ralrator.myctm.Fragments.FavorisFragment;
import com.ralrator.myctm.Fragments.SearchFragment;
import com.ralrator.myctm.Fragments.SettingsFragment;
import com.ralrator.myctm.MyApplication;
import com.ralrator.myctm.R;
import com.ralrator.myctm.utils.Utils;

/**
 * Home screen: a bar with the screen's logo, buttons to the search, agencies, favourites, tickets
 * and settings, and the container that shows them. The search is the first screen.
 */
public class MainActivity extends FragmentActivity {

    /** The booking site's page where tickets are bought. */
    public static final String BOOKING_PAGE = "http://billetterie.ctm.ma/site/accueil_widget";

    /**
     * Request code for the location prompt; onRequestPermissionsResult acts only on a result
     * carrying this same value.
     */
    private static final int LOCATION_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a first creation: after a recreation the fragment manager restores the screen
        // that was showing, and adding another search screen would stack a second one in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new SearchFragment()).commit();
        }
        open(R.id.button_search, SearchFragment.class);
        open(R.id.button_agences, AgencesFragment.class);
        open(R.id.button_favoris, FavorisFragment.class);
        open(R.id.button_settings, SettingsFragment.class);
        findViewById(R.id.button_billets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh bundle and fragment per click, so each tap opens a new ticket screen,
                // which reads the URL under the "ctm_URL" key.
                Bundle bundle = new Bundle();
                bundle.putString("ctm_URL", Utils.server(BOOKING_PAGE));
                AchatBilletsFragment fragment = new AchatBilletsFragment();
                fragment.setArguments(bundle);
                ((MyApplication) getApplication()).setFragment(MainActivity.this, fragment, R.id.fragment_container);
            }
        });
        // With the permission already held the position is saved at once; otherwise the system
        // prompt appears and storeLocation runs later from onRequestPermissionsResult, if the user
        // grants it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            storeLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers an empty grantResults, hence the length check before
        // reading the first entry; a denial leaves any stored position untouched.
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storeLocation();
        }
    }

    /** Keeps the device's last known position in the MyLocation preferences that the route map reads. */
    @SuppressLint("MissingPermission")
    private void storeLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only enabled providers are tried, in the manager's order; the first one holding a last
        // known fix wins and the loop stops there.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                // Both values are stored as strings; if no provider has a fix, nothing is written
                // and any position saved earlier stays.
                getSharedPreferences("MyLocation", MODE_PRIVATE).edit()
                        .putString("lat", String.valueOf(location.getLatitude()))
                        .putString("lon", String.valueOf(location.getLongitude())).apply();
                return;
            }
        }
    }

    /** The button opens a new screen of that class in the container. */
    private void open(int buttonId, final Class<? extends Fragment> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // newInstance needs a public no-argument constructor on the screen class, and
                    // each click builds a new instance.
                    Fragment fragment = screen.newInstance();
                    ((MyApplication) getApplication()).setFragment(MainActivity.this, fragment, R.id.fragment_container);
                } catch (ReflectiveOperationException e) {
                    // A screen class that cannot be built crashes the app at the click, not when
                    // the button is wired.
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
