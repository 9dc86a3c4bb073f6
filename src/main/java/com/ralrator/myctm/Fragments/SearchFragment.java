/*
 * Lets the user pick departure and arrival from the stored City rows, a date and the international
 * box, then runs a background fetch. The search button packs the choice into one bundle, which
 * serves both as the URL source for Search and as the arguments of the ResultsFragment opened at
 * the end. Search downloads the trips with ResultsFragment.getRequest and stores them in Realm,
 * and only then switches the container to the results. A failure at any step shows the connection
 * message and stays on this screen.
 */
package com.ralrator.myctm.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralrator.myctm.Beans.City;
import com.ralrator.myctm.Beans.InternationalDataBean;
import com.ralrator.myctm.MyApplication;
import com.ralrator.myctm.R;
import com.ralrator.myctm.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Search screen: departure and arrival among the stored cities, a date, and national or
 * international trips. The trips are fetched and stored, then ResultsFragment shows them.
 */
public class SearchFragment extends Fragment {

    /**
     * Kept so a spinner position can be turned back into its City: the names array is built in the
     * same order.
     */
    private RealmResults<City> cities;
    private Spinner depart, arrivee;
    private EditText date;
    private CheckBox international;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_fragment, container, false);
        cities = Realm.getInstance(getActivity()).where(City.class).findAll();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        depart = v.findViewById(R.id.spinner_depart);
        arrivee = v.findViewById(R.id.spinner_arrivee);
        // Both spinners share the same names, so their positions index the same cities.
        for (Spinner spinner : new Spinner[]{depart, arrivee}) {
            spinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
        }
        date = v.findViewById(R.id.date_depart);
        // Today's date in the dd-MM-yyyy form that is later sent unchanged in the search URL; a
        // typed date is not checked.
        date.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.FRANCE).format(new Date()));
        international = v.findViewById(R.id.international);
        v.findViewById(R.id.rechercher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no cities stored the spinners are empty and have no valid selection, so the
                // search stops here with the connection message.
                if (cities.isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.connect), Toast.LENGTH_LONG).show();
                    return;
                }
                City from = cities.get(depart.getSelectedItemPosition());
                City to = cities.get(arrivee.getSelectedItemPosition());
                Bundle bundle = new Bundle();
                bundle.putString("from", from.getName());
                bundle.putString("to", to.getName());
                bundle.putString("dateDedepart", date.getText().toString());
                bundle.putString("KeyDepart", from.getKey());
                bundle.putString("KeyArrive", to.getKey());
                bundle.putBoolean("international", international.isChecked());
                // The results screen is built now but shown only after Search has stored the
                // trips.
                ResultsFragment results = new ResultsFragment();
                results.setArguments(bundle);
                new Search(results, bundle).execute();
            }
        });
        return v;
    }

    /**
     * Fetches the trips for the search, stores them (national: as ResultsFragment's arrow does;
     * international: one InternationalDataBean per trip), then opens the results.
     */
    private class Search extends AsyncTask<Void, Void, String> {
        private final ResultsFragment results;
        private final Bundle search;
        private final String url;
        /**
         * Both are taken when Search is created on the main thread; the application context stays
         * usable in onPostExecute even if the fragment has left its activity.
         */
        private final Context context = getActivity().getApplicationContext();
        private final ProgressDialog progress = Utils.progressDialog(getActivity(), getString(R.string.chargement));

        Search(ResultsFragment results, Bundle search) {
            this.results = results;
            this.search = search;
            // Current time in seconds, sent as the nd parameter.
            long ts = System.currentTimeMillis() / 1000;
            if (search.getBoolean("international")) {
                // The international URL is built here from the date and both city keys; national
                // searches use ResultsFragment's builder.
                url = Utils.server("http://billetterie.ctm.ma/site/select_voyages_inter?datev=" + search.getString("dateDedepart")
                        + "&agen_dep=" + search.getString("KeyDepart") + "&agen_dest=" + search.getString("KeyArrive") + "&nbp=1&nd=" + ts);
            } else {
                url = ResultsFragment.voyagesUrl(search.getString("dateDedepart"), search.getString("KeyDepart"), search.getString("KeyArrive"), ts);
            }
        }

        @Override
        protected void onPreExecute() {
            progress.show();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Runs off the main thread, and its string goes to onPostExecute.
            return results.getRequest(url);
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed first, so the dialog closes on success and failure alike.
            progress.dismiss();
            // Any exception while parsing or storing ends here with the connection message, and
            // the results are not opened.
            try {
                if (search.getBoolean("international")) {
                    JSONArray trips = new JSONArray(result);
                    Realm realm = Realm.getInstance(context);
                    realm.beginTransaction();
                    // The old international trips are removed in the same transaction that adds
                    // the new ones, so once it commits the table holds only this search's trips.
                    realm.where(InternationalDataBean.class).findAll().clear();
                    for (int i = 0; i < trips.length(); i++) {
                        // Realm maps each array entry's JSON onto InternationalDataBean's fields.
                        realm.createOrUpdateObjectFromJson(InternationalDataBean.class, trips.getJSONObject(i).toString());
                    }
                    realm.commitTransaction();
                } else {
                    // ResultsFragment parses and stores national results, the same path its own
                    // arrow uses.
                    ResultsFragment.storeTimes(context, result);
                }
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.connect), Toast.LENGTH_LONG).show();
                return;
            }
            // If the fragment was removed while the request ran, getActivity would be null, so the
            // results are simply not shown.
            if (isAdded()) {
                ((MyApplication) getActivity().getApplication()).setFragment(getActivity(), results, R.id.fragment_container);
            }
        }
    }
}
