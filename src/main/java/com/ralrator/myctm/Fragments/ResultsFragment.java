/*
 * Shows the timetable for one trip search: arguments give origin and destination names, a date and
 * two station keys. International searches list the stored InternationalDataBean objects and make
 * no network call. Domestic searches list Row objects already in Realm and fetch stop details
 * through HandleInfo; tapping the arrows swaps the keys, reloads the trip list through HandleData
 * and storeTimes, reloads stop details, and swaps the shown names with an animation. Both
 * AsyncTasks fetch text through getRequest on a worker thread, write to Realm in onPostExecute on
 * the main thread, then update views held in fields. A one-time tap-target hint on the arrows is
 * tracked in shared preferences.
 */
package com.ralrator.myctm.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Adapters.InternationalAdapter;
import com.ralrator.myctm.Adapters.TimesAdapter;
import com.ralrator.myctm.Beans.InfosDetails;
import com.ralrator.myctm.Beans.InternationalDataBean;
import com.ralrator.myctm.Beans.MyString;
import com.ralrator.myctm.Beans.Row;
import com.ralrator.myctm.Beans.RowInfo;
import com.ralrator.myctm.Beans.Times;
import com.ralrator.myctm.R;
import com.ralrator.myctm.Widgets.AutoResizeTextView;
import com.ralrator.myctm.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ResultsFragment extends Fragment {

    /**
     * Opened in onAttach from the host activity; serves the main-thread queries in onCreateView
     * and HandleData.
     */
    private Realm realm;
    private PopupWindow pw;
    private AutoResizeTextView Vfrom;
    private AutoResizeTextView Vto;
    private AutoResizeTextView Vdate;
    /**
     * Application context taken in onCreate; storeTimes and HandleInfo open their own Realm
     * instances from it.
     */
    private Context context;
    /**
     * Display names shown in Vfrom and Vto and passed to the list adapters; the arrows handler
     * swaps the views' texts, not these fields.
     */
    private String from;
    private String to;
    private String arrivee;
    private String dateDedepart;
    /**
     * Station keys sent as agen_dep and agen_dest; the arrows handler swaps them, so after an odd
     * number of taps they hold the reverse of the arguments.
     */
    private String KeyDepart;
    private String KeyArrive;
    private View v;
    /**
     * Chooses the branch in onCreateView: true lists InternationalDataBean objects with no fetch,
     * false fetches domestic data and enables the swap.
     */
    private boolean international = false;
    /**
     * Filled by HandleInfo from the first row of stored InfosDetails.
     */
    AutoResizeTextView pArret = null;
    AutoResizeTextView nature = null;
    AutoResizeTextView duree = null;
    private ImageView arrows;
    private String info;
    private LinearLayout line_data;
    /**
     * HandleInfo shows this and titles_info when stop details have rows and hides them when an
     * object has none.
     */
    private LinearLayout bar_titles_info;
    private LinearLayout titles_info;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() must be non-null here; this one instance serves every main-thread query in
        // the fragment.
        this.realm = Realm.getInstance(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here; the application context is kept for the async
        // callbacks.
        this.context = getActivity().getApplicationContext();
        Bundle data = getArguments(); //  recupere les données
        if (data != null) {
            this.from = (String) data.get("from");
            this.to = (String) data.get("to");
            this.dateDedepart = (String) data.get("dateDedepart");
            this.KeyArrive = (String) data.get("KeyArrive");
            this.KeyDepart = (String) data.get("KeyDepart");
            // getBoolean returns false when the key is absent, so a missing flag means a domestic
            // search.
            this.international = data.getBoolean("international");
        }
        // The header icon belongs to the activity and SettingsFragment sets its own, so this
        // fragment sets it here and again in onResume.
        if (getActivity().findViewById(R.id.logo_bar) != null) {
            ((ImageView) getActivity().findViewById(R.id.logo_bar)).setImageResource(R.drawable.info_icon);
            ((ImageView) getActivity().findViewById(R.id.logo_bar)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.bleuDarkCTM));
        }
    }

    public void onResume() {
        super.onResume();
        // Reapplied on each resume because another fragment may have changed the shared header
        // icon in between.
        if (getActivity().findViewById(R.id.logo_bar) != null) {
            ((ImageView) getActivity().findViewById(R.id.logo_bar)).setImageResource(R.drawable.info_icon);
            ((ImageView) getActivity().findViewById(R.id.logo_bar)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.bleuDarkCTM));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.table_result_timing, container,
                false);
        Vfrom = v.findViewById(R.id.from);
        Vto = v.findViewById(R.id.to);
        Vdate = v.findViewById(R.id.date);
        arrows = v.findViewById(R.id.arrows);
        pArret = v.findViewById(R.id.point_arret);
        nature = v.findViewById(R.id.nature);
        duree = v.findViewById(R.id.duree);
        bar_titles_info = v.findViewById(R.id.bar_titles_info);
        titles_info = v.findViewById(R.id.titles_info);
        Vfrom.setText(from);
        Vto.setText(to);
        Vdate.setText(dateDedepart);
        // The 'tap' value starts at 0; any value other than 1 shows the hint below.
        final SharedPreferences sp = getActivity().getSharedPreferences("MYAPP1", Context.MODE_PRIVATE);
        int tap = sp.getInt("tap", 0);
        if (tap != 1) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TapTargetView.showFor(getActivity(),
                            TapTarget.forView(arrows, getString(R.string.retour),
                                    getString(R.string.arrow_msg))
                                    .outerCircleColor(R.color.bleuCTM2)      // Specify a color for the outer circle
                                    .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                                    .targetCircleColor(R.color.white)   // Specify a color for the target circle
                                    .titleTextSize(20)                  // Specify the size (in sp) of the title text
                                    .titleTextColor(R.color.white)      // Specify the color of the title text
                                    .descriptionTextSize(13)            // Specify the size (in sp) of the description text
                                    .descriptionTextColor(R.color.white)  // Specify the color of the description text
                                    .textColor(R.color.bleuDarkCTM)            // Specify a color for both the title and description text
                                    .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                                    .dimColor(R.color.black1)            // If set, will dim behind the view with 30% opacity of the given color
                                    .drawShadow(true)                   // Whether to draw a drop shadow or not
                                    .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                                    .tintTarget(true)                   // Whether to tint the target view's color
                                    .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                                    .targetRadius(60),                  // Specify the target radius (in dp)
                            new TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                                @Override
                                public void onTargetClick(TapTargetView view) {
                                    super.onTargetClick(view);      // This call is optional
                                    // All three callbacks store 1, so the hint keeps appearing
                                    // until the user taps the target, taps the outer circle, or
                                    // the view is dismissed.
                                    sp.edit().putInt("tap", 1).apply();
                                }

                                @Override
                                public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                                    super.onTargetDismissed(view, userInitiated);
                                    sp.edit().putInt("tap", 1).apply();
                                }

                                @Override
                                public void onOuterCircleClick(TapTargetView view) {
                                    super.onOuterCircleClick(view);
                                    sp.edit().putInt("tap", 1).apply();
                                }
                            });
                }
            });
        }


        if (this.international) {
            // Lists every stored InternationalDataBean; when there are none, no drawable is set
            // and the list gets no adapter.
            final RealmResults<InternationalDataBean> data_avance = realm.where(InternationalDataBean.class).findAll();
            if (data_avance != null && data_avance.size() > 0) {
                Drawable d = getActivity().getResources().getDrawable(R.drawable.ic_arrow_back_black_48dp);
                // A back arrow with no click listener, so international searches offer no swap.
                arrows.setImageDrawable(d);
                DrawableCompat.setTint(arrows.getDrawable(), ContextCompat.getColor(getActivity(), R.color.bleuDarkCTM));
                ListView list_avance = v.findViewById(R.id.list_times);
                // Create custom adapter for listview
                Log.e("internat ", "" + data_avance);
                InternationalAdapter adapter = new InternationalAdapter(data_avance, (MainActivity) getActivity(), from, to, dateDedepart);
                // Set adapter to listview
                list_avance.setAdapter(adapter);
            }
        } else {
            Drawable d = getActivity().getResources().getDrawable(R.drawable.double_arrows);
            arrows.setImageDrawable(d);
            DrawableCompat.setTint(arrows.getDrawable(), ContextCompat.getColor(getActivity(), R.color.bleuDarkCTM));
            // Get current timestamp on millisecond and convert it to second (divide by 1000)
            long ts = System.currentTimeMillis() / 1000;
            // Stop-details query for the current direction; the click handler rebuilds the same
            // URL after swapping the keys.
            String url = Utils.server("http://billetterie.ctm.ma/site/select_poar_aller?datev=" + dateDedepart + "&agen_dep=" + KeyDepart + "&agen_dest=" + KeyArrive + "&nbp=1&dater=" + dateDedepart + "&aller=AS&q=1&_search=false&nd=" + ts + "&rows=30&page=1&sidx=&sord=");
            HandleInfo req = new HandleInfo(url);
            Log.e("==> url_info ==>", "" + url);
            // A freshly built AsyncTask is PENDING, so this check is false and the else branch
            // builds a second task and runs it; an AsyncTask can be executed only once.
            if (req.getStatus() == AsyncTask.Status.RUNNING) {
                req.cancel(true);
                req.execute();
            } else {
                req = new HandleInfo(url);
                req.execute();
            }
            // Shows Row objects already in Realm; this path never fetches the trip list itself.
            final RealmResults<Row> result = realm.where(Row.class).findAll();
            if (result != null && result.size() > 0) {
                ListView list_times = v.findViewById(R.id.list_times);
                Log.e("first data ", "" + result);
                list_times.setAdapter(new TimesAdapter(result, (MainActivity) getActivity(), from, to, dateDedepart));

            }
            arrows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("=========", "Avant");
                    Log.e("KeyArrive", KeyArrive + "");
                    Log.e("KeyDepart", KeyDepart + "");
                    // Get current timestamp on millisecond and convert it to second (divide by 1000)
                    long ts = System.currentTimeMillis() / 1000;
                    // The keys are swapped before both URLs are built, so the trip list and the
                    // stop details are both fetched for the reversed direction.
                    String tmp = KeyArrive;
                    KeyArrive = KeyDepart;
                    KeyDepart = tmp;
                    Log.e("=========", "Apres");
                    Log.e("KeyArrive", KeyArrive + "");
                    Log.e("KeyDepart", KeyDepart + "");
                    String InverseCurl = voyagesUrl(dateDedepart, KeyDepart, KeyArrive, ts);
                    Log.e("==> InverseCurl ==>", "" + InverseCurl);
                    // HandleData shows a progress dialog, then replaces the stored trips and
                    // rebinds the list when the response arrives.
                    HandleData req = new HandleData(InverseCurl);
                    if (req.getStatus() == AsyncTask.Status.RUNNING) {
                        req.cancel(true);
                        req.execute();
                    } else {
                        req = new HandleData(InverseCurl);
                        req.execute();
                    }
                    String curl = Utils.server("http://billetterie.ctm.ma/site/select_poar_aller?datev=" + dateDedepart + "&agen_dep=" + KeyDepart + "&agen_dest=" + KeyArrive + "&nbp=1&dater=" + dateDedepart + "&aller=AS&q=1&_search=false&nd=" + ts + "&rows=30&page=1&sidx=&sord=");
                    HandleInfo req1 = new HandleInfo(curl);
                    Log.e("==> url_info ==>", "" + curl);
                    if (req1.getStatus() == AsyncTask.Status.RUNNING) {
                        req1.cancel(true);
                        req1.execute();
                    } else {
                        req1 = new HandleInfo(curl);
                        req1.execute();
                    }
                    // pump_top is set and then replaced by pump_bottom before the views become
                    // visible again; the names swap between the two visibility changes.
                    Animation animShow_bottom = AnimationUtils.loadAnimation(getActivity(), R.anim.pump_bottom);
                    Animation animShow_top = AnimationUtils.loadAnimation(getActivity(), R.anim.pump_top);
                    Vto.setAnimation(animShow_top);
                    Vfrom.setAnimation(animShow_top);
                    Vto.setVisibility(View.GONE);
                    Vfrom.setVisibility(View.GONE);
                    // This swap runs on the main thread before either task's onPostExecute, so
                    // HandleData reads the swapped names from Vfrom and Vto.
                    String ch = (String) Vto.getText();
                    Vto.setText(Vfrom.getText());
                    Vfrom.setText(ch);
                    Vto.setAnimation(animShow_bottom);
                    Vfrom.setAnimation(animShow_bottom);
                    Vto.setVisibility(View.VISIBLE);
                    Vfrom.setVisibility(View.VISIBLE);
                }
            });
        }
        return v;
    }

    /** The booking site's list of trips from KeyDepart to KeyArrive on that date. */
    public static String voyagesUrl(String dateDedepart, String KeyDepart, String KeyArrive, long ts) {
        // Same parameters as the stop-details query plus tpay=MA, sent to select_voyages_aller and
        // passed through Utils.server.
        return Utils.server("http://billetterie.ctm.ma/site/select_voyages_aller?" + "datev=" + dateDedepart + "&agen_dep=" + KeyDepart + "&agen_dest=" + KeyArrive + "&nbp=1&dater=" + dateDedepart + "&aller=AS&tpay=MA&q=1" + "&_search=false&nd=" + ts + "&rows=30&page=1&sidx=&sord=");
    }

    /**
     * Clears Times, Row and MyString and imports the new JSON in one transaction, so the old rows
     * are replaced in a single commit. The whole response is imported as one Times object. A
     * response that cannot be imported cancels the transaction, which keeps the old rows, and
     * its exception is thrown on.
     */
    public static void storeTimes(Context context, String result) {
        // Opens its own Realm from the given context, so it needs no fragment state and works from
        // the static call in HandleData.
        Realm realm1 = Realm.getInstance(context);
        realm1.beginTransaction();
        final RealmResults<Times> results = realm1.where(Times.class).findAll();
        if (results != null && results.size() > 0) {
            results.clear();
        }
        final RealmResults<Row> data = realm1.where(Row.class).findAll();
        if (data != null && data.size() > 0) {
            data.clear();
        }
        final RealmResults<MyString> data1 = realm1.where(MyString.class).findAll();
        if (data1 != null && data1.size() > 0) {
            data1.clear();
        }
        try {
            realm1.createOrUpdateObjectFromJson(Times.class, result);
        } catch (RuntimeException e) {
            realm1.cancelTransaction();
            throw e;
        }
        realm1.commitTransaction();
    }

    /**
     * Runs a blocking GET with Host and Accept: application/json headers and joins the body lines,
     * each followed by a newline; both callers run it from doInBackground, off the main thread. On
     * any exception it returns the text read so far, an empty string if nothing was read, and
     * never null.
     */
    public String getRequest(String curl) {
        StringBuffer sb = null;
        BufferedReader in = null;
        try {
            sb = new StringBuffer("");
            String line = "";
            HttpClient client = new DefaultHttpClient();
            HttpGet request = new HttpGet();
            request.addHeader("Host", "billetterie.ctm.ma");
            request.addHeader("Accept", "application/json");
            // new URI throws on any character it rejects; the catch then leaves sb empty and the
            // caller receives "".
            request.setURI(new URI(curl));
            HttpResponse response = client.execute(request);
            in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            line = in.readLine();
            while (line != null) {
                sb.append(line + "\n");
                line = in.readLine();
            }
            // Closed here on success and again in finally; a second close of a BufferedReader has
            // no effect.
            in.close();
            return sb.toString();
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {
                    ioe.getStackTrace();
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fetches the trip list for the swapped keys and rebuilds the list from the imported rows.
     */
    public class HandleData extends AsyncTask<String, Void, String> {
        String inverscurl;
        /**
         * Built together with the task, so getActivity() must be non-null when the task object is
         * constructed.
         */
        ProgressDialog progress = Utils.progressDialog(getActivity(), getActivity().getResources().getString(R.string.chargement));

        public HandleData(String curl) {
            this.inverscurl = curl;
        }


        protected void onPreExecute() {
            super.onPreExecute();
            progress.show();
        }

        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        protected String doInBackground(String... args) {
            // args are ignored; the URL comes from the constructor.
            return getRequest(inverscurl);
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Row and MyString are cleared, so the list shows only data from this import.
                storeTimes(context, result);
                progress.dismiss();
                final RealmResults<Row> results_first = realm.where(Row.class).findAll();
                if (results_first != null && results_first.size() > 0) {
                    ListView list_times = v.findViewById(R.id.list_times);
                    // Gets the names now shown, which the click handler has already swapped.
                    TimesAdapter timesAdapter = new TimesAdapter(results_first, (MainActivity) getActivity(), Vfrom.getText().toString(), Vto.getText().toString(), dateDedepart);
                    // Set adapter to listview
                    list_times.setAdapter(timesAdapter);
                    ((BaseAdapter) list_times.getAdapter()).notifyDataSetChanged();
                    ((BaseAdapter) list_times.getAdapter()).notifyDataSetInvalidated();
                    list_times.invalidateViews();
                    list_times.invalidate();
                    Log.e("seconde data ", "" + results_first);
                }
            } catch (Throwable e) {
                progress.dismiss();
                Log.e("", "" + e.getMessage());
            }
        }
    }

    /*
     * RECUPERER LES INFORMATIONS DEPUIS LE SERVER
     *
     */
    private class HandleInfo extends AsyncTask<String, Void, String> {
        /**
         * URL of the stop-details query; HandleInfo imports the response as InfosDetails and fills
         * the header cells.
         */
        String curl;

        HandleInfo(String curl) {
            this.curl = curl;
        }

        protected void onPreExecute() {
            super.onPreExecute();


        }

        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }


        protected String doInBackground(String... args) {

            return getRequest(curl);
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result, a response containing '<!DOCTYPE' (an HTML page rather than JSON), or
            // a missing context skips the import and the view update.
            if (result != null && !result.contains("<!DOCTYPE") && context != null) {
                try {
                    // Uses its own Realm instance; a failed import cancels its transaction, and
                    // the outer catch discards the error without logging.
                    Realm realm3 = Realm.getInstance(context);
                    realm3.beginTransaction();
                    try {
                        realm3.createOrUpdateObjectFromJson(InfosDetails.class, result);
                    } catch (RuntimeException e) {
                        realm3.cancelTransaction();
                        throw e;
                    }
                    realm3.commitTransaction();

                    // Views are filled 800 ms later from a fresh query of every stored
                    // InfosDetails, not from the response directly.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run() {
                            try {
                                Realm realm3 = Realm.getInstance(context);

                                final RealmResults<InfosDetails> dataInfos = realm3.where(InfosDetails.class).findAll();
                                if (dataInfos != null && dataInfos.size() > 0) {

                                    // Each object writes the same views, so the last one decides
                                    // the texts and whether the title bars show.
                                    for (int p = 0; p < dataInfos.size(); p++) {
                                        InfosDetails ip = dataInfos.get(p);
                                        if (ip != null && ip.getRows() != null && ip.getRows().size() > 0)
                                        {

                                            titles_info.setVisibility(View.VISIBLE);
                                            bar_titles_info.setVisibility(View.VISIBLE);
                                            if (ip.getRows().get(0).getCells() != null && ip.getRows().get(0).getCells().size() > 0)
                                            {
                                                // Cells at index 1, 2 and 3 fill stop, nature and
                                                // duration; cell 0 is not read.
                                                if (ip.getRows().get(0).getCells().get(1) != null)
                                                    pArret.setText(ip.getRows().get(0).getCells().get(1).getMyString());
                                                if (ip.getRows().get(0).getCells().get(2) != null) {
                                                    String nat = ip.getRows().get(0).getCells().get(2).getMyString();
                                                    // Any nature containing 'Caf' is shown as the fixed
                                                    // word 'Café'; other values are shown as received.
                                                    if (nat.contains("Caf"))
                                                        nature.setText("Caf" + '\u00e9');
                                                    else
                                                        nature.setText(nat);
                                                }
                                                if (ip.getRows().get(0).getCells().get(3) != null)
                                                    duree.setText(ip.getRows().get(0).getCells().get(3).getMyString() + " min");
                                            }

                                        }else {
                                            // An object with null or empty rows hides both title
                                            // bars.
                                            titles_info.setVisibility(View.GONE);
                                            bar_titles_info.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } catch (Throwable e) {

                            }
                        }
                    }, 800);


                } catch (Throwable e) {

                }
            }
        }

    }




}
