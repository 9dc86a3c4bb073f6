/*
 * Drives MainActivity under Robolectric against SiteStandIn, which is started before each test
 * with three cities stored, and checks the national timetable. Most tests go through search(),
 * which picks spinner positions, clicks search and waits in Wait.until until ResultsFragment fills
 * fragment_container. Rows are read by calling the adapter's getView directly, so no ListView
 * layout pass is needed. The arrow tests then wait on the trip count or the stop bar, because each
 * new result arrives asynchronously. One test writes Realm beans instead, to show that the list
 * setters replace the stored links rather than add to them.
 */
package com.ralrator.myctm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Beans.InfosDetails;
import com.ralrator.myctm.Beans.MyString;
import com.ralrator.myctm.Beans.Row;
import com.ralrator.myctm.Beans.RowInfo;
import com.ralrator.myctm.Fragments.ResultsFragment;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.SiteStandIn;

/** A national search from the search screen, its results, the direction swap and the row popups. */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    private MainActivity activity;

    @Before
    public void searchScreen() throws Exception {
        SiteStandIn.start();
        // Cities.store takes id and name pairs. Positions 0, 1 and 2 in the spinners are
        // Casablanca, Fes and Rabat. arrowSwapsDirection bears out the first two: swapping
        // search(0, 1) requests agen_dep=1003&agen_dest=1001.
        Cities.store("1001", "Casablanca", "1003", "Fes", "1002", "Rabat");
        // setup() takes the activity through create, start, resume and visible, so findViewById
        // can reach the search screen's views.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Chooses the pair on the search screen, searches, and waits for the results' list. */
    private ListView search(int from, int to) throws Exception {
        ((Spinner) activity.findViewById(R.id.spinner_depart)).setSelection(from);
        ((Spinner) activity.findViewById(R.id.spinner_arrivee)).setSelection(to);
        activity.findViewById(R.id.rechercher).performClick();
        // The results arrive after the click, not during it. Returning null until ResultsFragment
        // is the current fragment keeps Wait polling.
        return Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ResultsFragment
                ? (ListView) activity.findViewById(R.id.list_times) : null);
    }

    /** The row's texts and icons, bound to a new view or, given one, to a recycled view. */
    private static String[] row(ListView list, int position, View recycled) {
        // Passing a recycled view shows whether the adapter resets fields left over from the row
        // that view showed before.
        View v = list.getAdapter().getView(position, recycled, list);
        // Joined with spaces, an empty icon slot leaves a double or trailing space. For example,
        // "0730 1115 95,00  " is a row that shows neither icon.
        return new String[]{text(v, R.id.heure_depart), text(v, R.id.heure_arrivee), text(v, R.id.prix),
                v.findViewById(R.id.prem_car).getVisibility() == View.VISIBLE ? "premium" : "",
                v.findViewById(R.id.info).getVisibility() == View.VISIBLE ? "info" : ""};
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private String popupText(ListView list, int position, int icon) {
        // The icon of a freshly bound row carries its own click listener, so clicking it opens the
        // popup without the row being on screen.
        list.getAdapter().getView(position, null, list).findViewById(icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView info = dialog.findViewById(R.id.info_data);
        // Only the info popup has info_data, so a dialog without it is reported as the premium
        // popup.
        return info != null ? info.getText().toString() : "premium";
    }

    @Test
    public void searchShowsTripsAndStops() throws Exception {
        ListView list = search(0, 1);

        // Casablanca to Fes gives three trips. Only the second shows the premium icon, and only
        // the third shows the info icon.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("0730 1115 95,00  ", String.join(" ", row(list, 0, null)));
        assertEquals("1000 1330 150,00 premium ", String.join(" ", row(list, 1, null)));
        assertEquals("1545 2010 105,00  info", String.join(" ", row(list, 2, null)));
        // The stop bar becomes visible later than the list, so it is waited for separately before
        // its fields are read.
        Wait.until(() -> activity.findViewById(R.id.bar_titles_info).getVisibility() == View.VISIBLE);
        // These fields sit outside the list rows, so they are read from the whole window.
        assertEquals("Rabat Café 20 min", text(activity.getWindow().getDecorView(), R.id.point_arret) + " "
                + text(activity.getWindow().getDecorView(), R.id.nature) + " " + text(activity.getWindow().getDecorView(), R.id.duree));
    }

    @Test
    public void arrowSwapsDirection() throws Exception {
        ListView list = search(0, 1);
        // Waiting for the stop bar lets the first search settle completely before the arrow is
        // clicked.
        Wait.until(() -> activity.findViewById(R.id.bar_titles_info).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.arrows).performClick();

        // Fes to Casablanca has two trips, so a count of 2 shows that the swapped results have
        // replaced the first three.
        Wait.until(() -> list.getAdapter().getCount() == 2);
        assertEquals("0615 1000 95,00  ", String.join(" ", row(list, 0, null)));
        // Both the trip list and the stops are requested again, with the departure and destination
        // ids swapped.
        assertTrue(SiteStandIn.requests.stream().anyMatch(r -> r.startsWith("/site/select_voyages_aller") && r.contains("agen_dep=1003&agen_dest=1001")));
        assertTrue(SiteStandIn.requests.stream().anyMatch(r -> r.startsWith("/site/select_poar_aller") && r.contains("agen_dep=1003&agen_dest=1001")));
        assertEquals("Fes", text(activity.getWindow().getDecorView(), R.id.from));
        assertEquals("Casablanca", text(activity.getWindow().getDecorView(), R.id.to));
        Wait.until(() -> text(activity.getWindow().getDecorView(), R.id.point_arret).equals("Meknes"));
    }

    @Test
    public void rowIconsOpenTheirPopups() throws Exception {
        ListView list = search(0, 1);

        assertEquals("premium", popupText(list, 1, R.id.prem_car));
        assertEquals("Meknes", popupText(list, 2, R.id.info));
        // Bound before the swap, so that afterwards it can be passed back as a recycled view for a
        // different trip.
        View premiumRow = list.getAdapter().getView(1, null, list);
        activity.findViewById(R.id.arrows).performClick();
        Wait.until(() -> list.getAdapter().getCount() == 2);
        assertEquals("L'autoroute", popupText(list, 1, R.id.info));
        // Reusing the former premium row for row 1 of the swapped list must hide the premium icon
        // and show the info icon.
        assertEquals("1800 2120 110,00  info", String.join(" ", row(list, 1, premiumRow)));
    }

    @Test
    public void failedSwapKeepsTheListAndLetsTheNextOnesThrough() throws Exception {
        ListView list = search(0, 1);
        Wait.until(() -> activity.findViewById(R.id.bar_titles_info).getVisibility() == View.VISIBLE);
        // Points the server at port 1 on the local host, so the swap's requests get no answer.
        System.setProperty("myctm.server", "http://127.0.0.1:1");

        activity.findViewById(R.id.arrows).performClick();

        // Once the latest dialog has closed the swap is over, and the failed swap must have kept
        // the three trips.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, list.getAdapter().getCount());
        // Started again, so that the following requests are answered.
        SiteStandIn.start();
        activity.findViewById(R.id.arrows).performClick();
        // Two clicks in a row. The wait only ends on the two-trip direction, so the earlier
        // failure must not block later swaps.
        activity.findViewById(R.id.arrows).performClick();
        Wait.until(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void linkSettersReplaceTheLinks() {
        // getInstance resolves the activity to its application, so this is the same database the
        // app uses.
        Realm realm = Realm.getInstance(activity);
        realm.beginTransaction();
        Row row = realm.createObject(Row.class);
        RowInfo rowInfo = realm.createObject(RowInfo.class);
        InfosDetails details = realm.createObject(InfosDetails.class);
        // Each pass sets a fresh one-element list. If a setter appended instead of replacing,
        // every size checked below would be 2.
        for (int i = 0; i < 2; i++) {
            RealmList<MyString> cells = new RealmList<MyString>();
            cells.add(realm.createObject(MyString.class));
            row.setCells(cells);
            rowInfo.setCells(cells);
            RealmList<RowInfo> rows = new RealmList<RowInfo>();
            rows.add(realm.createObject(RowInfo.class));
            details.setRows(rows);
        }
        realm.commitTransaction();

        assertEquals(1, row.getCells().size());
        assertEquals(1, rowInfo.getCells().size());
        assertEquals(1, details.getRows().size());
    }

    @Test
    public void pairWithoutTripsLeavesAnEmptyList() throws Exception {
        ListView list = search(2, 0);

        // Rabat to Casablanca has no trips, so the results list never gets an adapter.
        assertNull(list.getAdapter());
    }
}
