/*
 * Runs MainActivity under Robolectric against SiteStandIn, with Casablanca, Fes and Tanger stored.
 * The departure stays at position 0, Casablanca. screen() waits until fragment_container holds a
 * fragment of the given type. search() sets the destination, the date 20-12-2026 and the
 * international box, then waits for ResultsFragment. details() clicks a bound row and waits for
 * DetailsLine. Favourites saved from DetailsLine are read back through the same Realm the app
 * writes to, and the ticket fragment is checked both without arguments and when opened from its
 * button.
 */
package com.ralrator.myctm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Beans.Travel;
import com.ralrator.myctm.Fragments.AchatBilletsFragment;
import com.ralrator.myctm.Fragments.DetailsLine;
import com.ralrator.myctm.Fragments.ResultsFragment;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SiteStandIn;

/** International search, trip details and favourites, ticket buying. */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    private MainActivity activity;
    private Realm realm;
    /**
     * The base address returned by SiteStandIn.start(). The ticket page's loaded URL is compared
     * against it.
     */
    private String site;

    @Before
    public void searchScreen() throws Exception {
        site = SiteStandIn.start();
        // Taken from the application, so it is the database the activity stores favourites in.
        realm = Realm.getInstance(RuntimeEnvironment.getApplication());
        Cities.store("1001", "Casablanca", "1003", "Fes", "1005", "Tanger");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private <T extends Fragment> T screen(Class<T> type) throws Exception {
        // type.cast(null) is null, so Wait keeps polling until the current fragment has the wanted
        // type.
        return Wait.until(() -> type.cast(type.isInstance(current()) ? current() : null));
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Only the arrival spinner is set. Position 1 is Fes and position 2 is Tanger.
     */
    private ListView search(int to, boolean international) throws Exception {
        ((Spinner) activity.findViewById(R.id.spinner_arrivee)).setSelection(to);
        ((EditText) activity.findViewById(R.id.date_depart)).setText("20-12-2026");
        ((CheckBox) activity.findViewById(R.id.international)).setChecked(international);
        activity.findViewById(R.id.rechercher).performClick();
        // The list is looked up in the fragment's own view, which holds the results.
        return screen(ResultsFragment.class).getView().findViewById(R.id.list_times);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private View details(ListView list, int position) throws Exception {
        // The click goes to a freshly bound row, so the row's own listener must open DetailsLine.
        list.getAdapter().getView(position, null, list).performClick();
        return screen(DetailsLine.class).getView();
    }

    @Test
    public void internationalSearchListsTrips() throws Exception {
        ListView list = search(2, true);

        View row = list.getAdapter().getView(0, null, list);
        // International times carry the date and "à", unlike national ones such as 0730.
        assertEquals("20-12-2026 à 20:00", text(row, R.id.heure_depart));
        assertEquals("22-12-2026 à 18:00", text(row, R.id.heure_arrivee));
        assertEquals("950,00", text(row, R.id.prix));
        row.findViewById(R.id.info).performClick();
        // getRootView reaches the whole dialog, so all three info fields can be read from one
        // view.
        View popup = ShadowDialog.getLatestDialog().findViewById(R.id.info_board).getRootView();
        assertEquals("le 20-12-2026 à 20:00", text(popup, R.id.info_depart));
        // The boarding line joins the port name with the boarding date and time.
        assertEquals("Port Tanger Med, le 21-12-2026 à 04:30", text(popup, R.id.info_board));
        assertEquals("le 22-12-2026 à 18:00", text(popup, R.id.info_arrivee));
    }

    @Test
    public void detailsShowTheTripAndSaveIt() throws Exception {
        View national = details(search(1, false), 0);
        assertEquals("Casablanca Fes 20-12-2026 0730 1115 95,00", text(national, R.id.details_from) + " " + text(national, R.id.details_to)
                + " " + text(national, R.id.details_date) + " " + text(national, R.id.details_depart) + " "
                + text(national, R.id.details_arrivee) + " " + text(national, R.id.details_prix));
        national.findViewById(R.id.details_favori).performClick();
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Two pops return from DetailsLine, through the results, to the search screen, where the
        // next search starts.
        activity.getSupportFragmentManager().popBackStackImmediate();

        View international = details(search(2, true), 0);
        assertEquals("20-12-2026 à 20:00", text(international, R.id.details_depart));
        international.findViewById(R.id.details_favori).performClick();

        // Favourites are numbered from 1 in the order they are saved: the national trip is 1 and
        // the international trip is 2.
        Travel first = realm.where(Travel.class).equalTo("id", 1).findFirst();
        // The duration 3h45 is the span from 0730 to 1115.
        assertEquals("Fes 0730 1115 3h45 95,00", first.getTo() + " " + first.getDepart() + " " + first.getArrivee() + " " + first.getDuree() + " " + first.getPrix());
        assertFalse(first.isInternational());
        Travel second = realm.where(Travel.class).equalTo("id", 2).findFirst();
        assertTrue(second.isInternational());
        assertEquals(1, second.getId_international());
    }

    @Test
    public void favouritesListOpenAndDelete() throws Exception {
        // Saves the first Casablanca to Fes trip, then opens the favourites screen without going
        // back first.
        details(search(1, false), 0).findViewById(R.id.details_favori).performClick();
        activity.findViewById(R.id.button_favoris).performClick();
        ListView list = Wait.until(() -> activity.findViewById(R.id.list) instanceof ListView ? (ListView) activity.findViewById(R.id.list) : null);

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Destination : Fes", text(row, R.id.text_title));
        // The row text comes from the saved Travel: its destination, its departure and its
        // duration.
        assertEquals("A : 0730, durée : 3h45", text(row, R.id.text_message));
        row.performClick();
        assertEquals("1115", text(screen(DetailsLine.class).getView(), R.id.details_arrivee));
        // Returns to the favourites list, so that the same bound row can be used for deleting.
        activity.getSupportFragmentManager().popBackStackImmediate();

        // On a favourites row the info icon asks for confirmation, and the positive button deletes
        // the trip.
        row.findViewById(R.id.info).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work posted by the button click run before the adapter and Realm are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        // The deleted favourite is gone from both the list and the database.
        assertEquals(0, realm.where(Travel.class).findAll().size());
        assertEquals("Element supprimé !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ticketsPageLoadsOrPopsWithoutUrl() throws Exception {
        AchatBilletsFragment empty = new AchatBilletsFragment();
        // An empty Bundle gives the fragment no URL, so it is expected to show "Erreur!" and
        // remove itself.
        empty.setArguments(new Bundle());
        ((MyApplication) activity.getApplication()).setFragment(activity, empty, R.id.fragment_container);
        Wait.until(() -> "Erreur!".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // The empty fragment is no longer current, and the dialog it opened has closed.
        assertTrue(current() != empty);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.button_billets).performClick();
        WebView web = screen(AchatBilletsFragment.class).getView().findViewById(R.id.webview);
        // Opened from the tickets button, the page loads the accueil_widget path on the site's
        // base address.
        assertEquals(site + "/site/accueil_widget", shadowOf(web).getLastLoadedUrl());
    }
}
