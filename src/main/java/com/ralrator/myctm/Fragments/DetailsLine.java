/*
 * Builds the trip details screen from one of two sources. When the arguments carry an id with a
 * matching Travel, the stored favourite is copied field by field; otherwise the fields come
 * straight from the bundle. Either way the result lives in the unmanaged trip object, which the
 * three buttons use: save writes it with the next free id, the map button resolves both city names
 * to CityRest ids, and the buy button opens the booking page. Durations come from HHMM times, for
 * national trips only.
 */
package com.ralrator.myctm.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Beans.CityRest;
import com.ralrator.myctm.Beans.Travel;
import com.ralrator.myctm.MyApplication;
import com.ralrator.myctm.R;
import com.ralrator.myctm.utils.Utils;

import io.realm.Realm;

/**
 * Trip details. The trip comes from the bundle of TimesAdapter or InternationalAdapter (from, to,
 * date, depart, arrivee, prix, info; id_intern for an international trip), or of FavorisAdapter
 * (id of a stored Travel). From here the trip can be saved as a favourite, shown on the route
 * map, or bought.
 */
public class DetailsLine extends Fragment {

    /**
     * Opened in onCreateView and reused by save and cityId, so those work only after the view is
     * created.
     */
    private Realm realm;
    /**
     * Never attached to Realm itself: it is edited freely and only copied into the database by
     * save.
     */
    private Travel trip = new Travel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.details_line, container, false);
        realm = Realm.getInstance(getActivity());
        Bundle args = getArguments();
        // An id whose Travel no longer exists falls through to the bundle branch, as does a bundle
        // without the key.
        Travel stored = args.containsKey("id") ? realm.where(Travel.class).equalTo("id", args.getInt("id")).findFirst() : null;
        // Copying rather than keeping the managed object lets trip change outside a write
        // transaction; the duration is not copied but recomputed below.
        if (stored != null) {
            trip.setId(stored.getId());
            trip.setFrom(stored.getFrom());
            trip.setTo(stored.getTo());
            trip.setDate(stored.getDate());
            trip.setDepart(stored.getDepart());
            trip.setArrivee(stored.getArrivee());
            trip.setPrix(stored.getPrix());
            trip.setInfos(stored.getInfos());
            trip.setInternational(stored.isInternational());
            trip.setId_international(stored.getId_international());
        } else {
            trip.setFrom(args.getString("from"));
            trip.setTo(args.getString("to"));
            trip.setDate(args.getString("date"));
            trip.setDepart(args.getString("depart"));
            trip.setArrivee(args.getString("arrivee"));
            trip.setPrix(args.getString("prix"));
            // info defaults to an empty string, so the info line never shows the word null.
            trip.setInfos(args.getString("info", ""));
            // The key's presence alone marks the trip international; getInt yields 0 when it is
            // absent.
            trip.setInternational(args.containsKey("id_intern"));
            trip.setId_international(args.getInt("id_intern"));
        }
        // International trips get no duration and a blank info line.
        if (!trip.isInternational()) {
            trip.setDuree(duree(trip.getDepart(), trip.getArrivee()));
        }
        ((TextView) v.findViewById(R.id.details_from)).setText(trip.getFrom());
        ((TextView) v.findViewById(R.id.details_to)).setText(trip.getTo());
        ((TextView) v.findViewById(R.id.details_date)).setText(trip.getDate());
        ((TextView) v.findViewById(R.id.details_depart)).setText(trip.getDepart());
        ((TextView) v.findViewById(R.id.details_arrivee)).setText(trip.getArrivee());
        ((TextView) v.findViewById(R.id.details_prix)).setText(trip.getPrix());
        ((TextView) v.findViewById(R.id.details_info)).setText(trip.isInternational() ? "" : trip.getDuree() + " " + trip.getInfos());
        v.findViewById(R.id.details_favori).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        v.findViewById(R.id.details_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // A name with no matching CityRest is sent as 0.
                bundle.putInt("id_depart", cityId(trip.getFrom()));
                bundle.putInt("id_arrive", cityId(trip.getTo()));
                show(new MapFragment(), bundle);
            }
        });
        v.findViewById(R.id.details_achat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("ctm_URL", Utils.server(MainActivity.BOOKING_PAGE));
                show(new AchatBilletsFragment(), bundle);
            }
        });
        return v;
    }

    /** Stores the trip as a Travel: a new one gets the next free id, a favourite keeps its own. */
    private void save() {
        // 0 marks a trip never saved; a favourite opened from the list keeps its id, so saving
        // again overwrites the same row.
        if (trip.getId() == 0) {
            int id = 1;
            // Next free id is one past the highest stored, starting at 1: ids 1, 2 and 5 give 6,
            // and an empty table gives 1.
            for (Travel travel : realm.where(Travel.class).findAll()) {
                id = Math.max(id, travel.getId() + 1);
            }
            trip.setId(id);
        }
        trip.setStored(true);
        realm.beginTransaction();
        // Writes a copy; trip itself stays unmanaged, so the same screen can save again.
        realm.copyToRealmOrUpdate(trip);
        realm.commitTransaction();
        Toast.makeText(getActivity(), getString(R.string.favori_ajoute), Toast.LENGTH_SHORT).show();
    }

    /** The id of the CityRest with that name, or 0. */
    private int cityId(String name) {
        // Matches the full name exactly, and the first matching row wins.
        CityRest city = realm.where(CityRest.class).equalTo("name", name).findFirst();
        return city != null ? city.getId() : 0;
    }

    private void show(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        ((MyApplication) getActivity().getApplication()).setFragment(getActivity(), fragment, R.id.fragment_container);
    }

    /** The time from departure to arrival, both as "HHMM": "0830" and "1215" give "3h45". */
    static String duree(String depart, String arrivee) {
        try {
            // An arrival earlier than the departure counts as the next day: 2330 to 0115 gives
            // -1335, plus 1440 is 105, shown as 1h45.
            int minutes = minutes(arrivee) - minutes(depart);
            if (minutes < 0) {
                minutes += 24 * 60;
            }
            // %02d pads the minutes, so 125 minutes gives 2h05; Locale.ROOT keeps the digits
            // ASCII.
            return minutes / 60 + "h" + String.format(java.util.Locale.ROOT, "%02d", minutes % 60);
        } catch (RuntimeException e) {
            // A null, non-numeric or too short time makes parsing throw, and the duration is then
            // an empty string.
            return "";
        }
    }

    private static int minutes(String time) {
        // The last two characters are minutes and the rest hours, so both 0830 and 830 give 510; a
        // one-character time makes substring throw.
        int split = time.length() - 2;
        return Integer.parseInt(time.substring(0, split)) * 60 + Integer.parseInt(time.substring(split));
    }
}
