/*
 * Robolectric tests for SplashActivity's start-up paths. They cover a first launch that imports
 * the bundled data and scrapes departure agencies, first launches where the site cannot be reached
 * or serves a page without the expected content, a later launch with cities already stored, and an
 * offline launch. site() starts SiteStandIn before each test, and the tests that set myctm.server
 * do not restore it themselves. The realm field is opened on the application, so assertions read
 * what the splash wrote.
 */
package com.ralrator.myctm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ralrator.myctm.Activities.MainActivity;
import com.ralrator.myctm.Activities.SplashActivity;
import com.ralrator.myctm.Beans.Agency;
import com.ralrator.myctm.Beans.ApplicationBean;
import com.ralrator.myctm.Beans.City;
import com.ralrator.myctm.Beans.CityRest;
import com.ralrator.myctm.Beans.InfosDetails;
import com.ralrator.myctm.Beans.MyString;
import com.ralrator.myctm.Beans.Row;

import io.realm.Realm;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.SiteStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opened when JUnit creates the test instance, before site() runs; every test method gets a
     * new instance and so a new field.
     */
    private final Realm realm = Realm.getInstance(app);

    @Before
    public void site() throws Exception {
        SiteStandIn.start();
    }

    private static Intent nextActivity(final SplashActivity splash) throws Exception {
        // Wait.until retries the lookup for the paths where MainActivity starts only after
        // background work; the later-launch test reads the intent directly instead.
        return Wait.until(() -> shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstLaunchImportsDataAndScrapesDepartures() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextActivity(splash);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ApplicationBean bean = realm.where(ApplicationBean.class).findFirst();
        assertEquals("Maroc", bean.getItems().first().getName());
        assertTrue(bean.getItems().first().isNational());
        CityRest casablanca = realm.where(CityRest.class).equalTo("name", "Casablanca").findFirst();
        assertEquals("CTM Casablanca Gare routière", casablanca.getAgencies().first().getAgenceName());
        // The six agencies come with the import, while the five City rows, with key 1002 mapping
        // to Rabat, come from the scrape.
        assertEquals(6, realm.where(Agency.class).findAll().size());
        List<City> cities = realm.where(City.class).findAll();
        assertEquals(5, cities.size());
        assertEquals("Rabat", realm.where(City.class).equalTo("key", "1002").findFirst().getName());
    }

    @Test
    public void firstLaunchWithoutTheSiteKeepsTheImportAndGoesOn() throws Exception {
        System.setProperty("myctm.server", "http://127.0.0.1:1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextActivity(splash);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // When the scrape cannot connect, the five imported CityRest rows remain and no City rows
        // are written.
        assertEquals(5, realm.where(CityRest.class).findAll().size());
        assertEquals(0, realm.where(City.class).findAll().size());
    }

    @Test
    public void firstLaunchWithAPageWithoutTheWidgetKeepsTheImportAndGoesOn() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for myctm.server; every path
        // answers 200 with a page that lacks the expected content.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            byte[] page = "<html><body>Maintenance</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        System.setProperty("myctm.server", "http://127.0.0.1:" + site.getAddress().getPort());
        try {
            Intent next = nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());

            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(5, realm.where(CityRest.class).findAll().size());
            assertEquals(0, realm.where(City.class).findAll().size());
        } finally {
            // Stopped with no delay inside finally, so the port is released even when an assertion
            // fails.
            site.stop(0);
        }
    }

    @Test
    public void laterLaunchClearsSearchTablesAndKeepsCities() throws Exception {
        // With a City already stored, the JSON adds an InfosDetails whose row holds two MyString
        // cells, and one more Row is created; the splash should keep the city and empty the other
        // three tables.
        Cities.store("1001", "Casablanca");
        realm.beginTransaction();
        realm.createOrUpdateObjectFromJson(InfosDetails.class,
                "{\"rows\":[{\"id\":\"1\",\"cells\":[{\"myString\":\"1\"},{\"myString\":\"Rabat\"}]}]}");
        Row row = realm.createObject(Row.class);
        row.setId("1");
        realm.commitTransaction();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Read without waiting, because on this path MainActivity is started during setup.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(1, realm.where(City.class).findAll().size());
        assertEquals(0, realm.where(Row.class).findAll().size());
        assertEquals(0, realm.where(InfosDetails.class).findAll().size());
        assertEquals(0, realm.where(MyString.class).findAll().size());
    }

    @Test
    public void offlineLaunchSaysSoAndClosesAfter800ms() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the splash treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(app.getString(R.string.connect), ShadowToast.getTextOfLatestToast());
        // Until 800 ms of looper time pass, the splash starts nothing and is not finishing;
        // idleFor then runs the delayed finish.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(splash.isFinishing());
    }
}
