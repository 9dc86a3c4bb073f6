/*
 * Decides at launch whether to rebuild the stored Realm data or go straight to MainActivity, and
 * does either only when ConnectionDetector reports a connection; otherwise it shows a toast and
 * closes 800 ms later. When neither a City nor a Town is stored, a parsejson task first clears the
 * stored tables on the UI thread. It then loads ApplicationBean data from the bundled data.json
 * asset and scrapes departure cities from a web page into City objects in the background, and
 * finally opens MainActivity. When cached cities or towns exist, only some tables are cleared
 * before MainActivity opens. The activity's Realm r lives from onCreate to onDestroy, while the
 * task opens and closes its own instances.
 */
package com.ralrator.myctm.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.ralrator.myctm.Beans.Agency;
import com.ralrator.myctm.Beans.Application;
import com.ralrator.myctm.Beans.ApplicationBean;
import com.ralrator.myctm.Beans.City;
import com.ralrator.myctm.Beans.CityRest;
import com.ralrator.myctm.Beans.Illustration;
import com.ralrator.myctm.Beans.InfosDetails;
import com.ralrator.myctm.Beans.InternationalDataBean;
import com.ralrator.myctm.Beans.MyInteger;
import com.ralrator.myctm.Beans.MyString;
import com.ralrator.myctm.Beans.NationalTown;
import com.ralrator.myctm.Beans.Row;
import com.ralrator.myctm.Beans.RowInfo;
import com.ralrator.myctm.Beans.Times;
import com.ralrator.myctm.Beans.Town;
import com.ralrator.myctm.R;
import com.ralrator.myctm.utils.ConnectionDetector;
import com.ralrator.myctm.utils.Utils;

import io.realm.Realm;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SplashActivity extends FragmentActivity {
    private String TAG = SplashActivity.class.getSimpleName();
    private ProgressBar progressBar;
    /**
     * Holds the rebuild task, created and started only when both the City and Town tables are
     * empty.
     */
    private parsejson pj;
    public static RequestQueue mRequestQueue;
    private ConnectionDetector cd;
    /**
     * Opened in onCreate and closed in onDestroy; onCreate's queries and the quick clear both go
     * through it on the UI thread.
     */
    Realm r;
    SharedPreferences wmbPreference;
    private int versionCodePrecedent;
    /**
     * Form row found by the scrape; it is written and read only inside the background transaction
     * of parsejson.
     */
    private Element el;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Utils.activity = this;
        r = Realm.getInstance(this);
        progressBar = findViewById(R.id.progress);
        cd = new ConnectionDetector(getApplicationContext());
        // Without a connection there is neither a scrape nor a launch of MainActivity; the app
        // shows a toast and closes itself.
        if (cd.isConnectingToInternet()) {
            City city = r.where(City.class).findFirst();
            Town town = r.where(Town.class).findFirst();
            // Empty City and Town tables mark a first run, so the full rebuild runs; if either
            // table holds a row, the cached reference data is kept.
            if (city == null && town == null) {
                pj = new parsejson();
                pj.execute();
            } else {
                // Empties these eight tables in one transaction. City, Town, Agency, CityRest,
                // Times, Illustration and NationalTown are left alone, so the data the first-run
                // task stored survives.
                r.beginTransaction();
                r.where(Row.class).findAll().clear();
                r.where(RowInfo.class).findAll().clear();
                r.where(MyString.class).findAll().clear();
                r.where(MyInteger.class).findAll().clear();
                r.where(InfosDetails.class).findAll().clear();
                r.where(InternationalDataBean.class).findAll().clear();
                r.where(Application.class).findAll().clear();
                r.where(ApplicationBean.class).findAll().clear();
                r.commitTransaction();
                Log.e(" ===>", "open MainActivity");

                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                // Finishing the splash keeps Back in MainActivity from returning to it.
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.connect), Toast.LENGTH_LONG).show();
            // The activity closes 800 ms after the toast; the toast uses the application context,
            // so it can outlast the activity.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    finish();
                }
            }, 800);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes only the instance opened in onCreate; each task step closes the instance it
        // opened.
        r.close();
    }

    public class VersionChecker extends AsyncTask<String, String, String> {
        String newVersion;

        @Override
        protected String doInBackground(String... params) {
            try {
                newVersion = Jsoup.connect(Utils.server("https://play.google.com/store/apps/details?id=com.ralrator.myctm"))
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com").get()
                        .select("div[itemprop=softwareVersion]").first()
                        .ownText();

            } catch (IOException e) {
                e.printStackTrace();
            }

            // newVersion stays null when the request throws IOException, so the task then returns
            // null.
            return newVersion;
        }

    }

    /**
     * AsyncTask runs these steps in order: clear the tables on the UI thread, fill them in the
     * background, then open MainActivity back on the UI thread.
     */
    private class parsejson extends AsyncTask<Void, Integer, Void> {

        public parsejson() {
        }

        @Override
        protected void onPreExecute() {
            // Uses its own short-lived Realm rather than the activity's r, closing it as soon as
            // the clear commits.
            Realm r = Realm.getInstance(SplashActivity.this.getApplicationContext());
            // Empties the reference tables too, including City, Agency and CityRest, so the
            // background step starts from empty tables in one committed transaction.
            r.beginTransaction();
            r.where(RowInfo.class).findAll().clear();
            r.where(MyString.class).findAll().clear();
            r.where(Times.class).findAll().clear();
            r.where(Illustration.class).findAll().clear();
            r.where(NationalTown.class).findAll().clear();
            r.where(Row.class).findAll().clear();
            r.where(Times.class).findAll().clear();
            r.where(InfosDetails.class).findAll().clear();
            r.where(InternationalDataBean.class).findAll().clear();
            r.where(MyInteger.class).findAll().clear();
            r.where(InfosDetails.class).findAll().clear();
            r.where(InternationalDataBean.class).findAll().clear();
            r.where(Application.class).findAll().clear();
            r.where(ApplicationBean.class).findAll().clear();
            r.where(City.class).findAll().clear();
            r.where(Agency.class).findAll().clear();
            r.where(CityRest.class).findAll().clear();
            r.commitTransaction();
            r.close();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Realm instances are tied to the thread that opens them, so the background thread
            // opens its own instead of using r.
            Realm r = Realm.getInstance(getApplicationContext());
            r.beginTransaction();
            // The asset import commits in its own transaction before any network work, so
            // ApplicationBean data is stored even when the scrape below finds nothing.
            r.createOrUpdateObjectFromJson(ApplicationBean.class, Utils.retreiveJsonFromAssetsFile("data.json", getApplicationContext()));
            r.commitTransaction();
            // executeTransaction commits whatever City rows execute writes; the exceptions from
            // the scrape are caught inside, so they do not abort it.
            r.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Scrape the list of departure cities from the booking widget
                    String url = Utils.server("http://billetterie.ctm.ma/site/accueil_widget");
                    // 30000 ms is a 30 second limit for connect and read, as for the store page.
                    Connection search = Jsoup.connect(url).timeout(30000);
                    if (search != null) {
                        try {
                            Document doc = Jsoup.connect(url).timeout(30000).get();
                            // Walks a fixed chain of ids and classes down to the second rowElem
                            // (index 1) of the national form; any missing step throws
                            // NullPointerException or IndexOutOfBoundsException.
                            el = doc.body().getElementById("nationale")
                                    .getElementById("formulaire")
                                    .getElementsByClass("onglets").get(0)
                                    .getElementsByClass("list-wrap").get(0)
                                    .getElementById("interval_1")
                                    .getElementById("horaires_from")
                                    .getElementsByClass("rowElem").get(1);
                            if (el != null) {
                                // Each option of the select inside profile_agences becomes one
                                // City, whose key is the option's value attribute and whose name
                                // is its text; an option with value K and text N gives key K, name
                                // N.
                                for (int i = 0; i < el.getElementById("profile_agences").select("select > option").size(); i++) {
                                    City city = new City();
                                    city.setKey(el.getElementById("profile_agences").select("select > option").get(i).attr("value"));
                                    city.setName(el.getElementById("profile_agences").select("select > option").get(i).text());
                                    // copyToRealmOrUpdate matches on the primary key, so two
                                    // options with the same value leave one City holding the name
                                    // seen last.
                                    realm.copyToRealmOrUpdate(city);
                                }
                            }
                        } catch (IOException | NullPointerException | IndexOutOfBoundsException e) {
                            // a page without the widget's markup adds no City, as a failed fetch
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.connect), Toast.LENGTH_LONG).show();

                    }
                }
            });
            // Closes the background instance; the task's result is Void, so null is all it can
            // return.
            r.close();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Skips the update when the bar is missing or the call carries no value.
            if (progressBar != null && progress != null && progress.length > 0) {
                progressBar.setProgress(progress[0]);
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after the background step, whether or not any City was stored.
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();
        }
    }

}
