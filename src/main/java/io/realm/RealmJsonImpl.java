/*
 * Fills a Realm model object from JSON by choosing, from the object's model class name, the
 * per-model proxy class that knows that model's fields and calling its static populate method.
 * Both methods run the same if-else chain over the same set of model classes in the same order;
 * one takes a parsed JSONObject, the other a streaming JsonReader. No state is held between calls.
 * A model class missing from either chain makes that method throw a RealmException, so a new model
 * must be added to both chains.
 */
package io.realm;

import android.util.JsonReader;

import com.ralrator.myctm.Beans.Agency;
import com.ralrator.myctm.Beans.Application;
import com.ralrator.myctm.Beans.ApplicationBean;
import com.ralrator.myctm.Beans.City;
import com.ralrator.myctm.Beans.CityRest;
import com.ralrator.myctm.Beans.Coordinates;
import com.ralrator.myctm.Beans.ElementSwipe;
import com.ralrator.myctm.Beans.Geometry;
import com.ralrator.myctm.Beans.Home_swipe;
import com.ralrator.myctm.Beans.Illustration;
import com.ralrator.myctm.Beans.InfosDetails;
import com.ralrator.myctm.Beans.InternationalDataBean;
import com.ralrator.myctm.Beans.Item;
import com.ralrator.myctm.Beans.MyInteger;
import com.ralrator.myctm.Beans.MyString;
import com.ralrator.myctm.Beans.NationalTown;
import com.ralrator.myctm.Beans.Parameters_swipe;
import com.ralrator.myctm.Beans.Result;
import com.ralrator.myctm.Beans.Row;
import com.ralrator.myctm.Beans.RowInfo;
import com.ralrator.myctm.Beans.Times;
import com.ralrator.myctm.Beans.Town;
import com.ralrator.myctm.Beans.Travel;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmJson;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless dispatcher behind the RealmJson interface; every branch only casts the object and
 * forwards it, together with the JSON source, to the matching proxy.
 */
class RealmJsonImpl implements RealmJson {

    /*
     * Populate a RealmObject using data from JsonObject
     */
    @Override
    public <E extends RealmObject> void populateUsingJsonObject(E obj, JSONObject json) throws JSONException {
        // A managed object (realm set) is an instance of the proxy subclass, so its superclass is
        // the model class; a detached object is the model class itself. For example, a managed
        // Result has runtime class ResultRealmProxy, whose superclass Result then matches the
        // Result branch below.
        Class<?> clazz = (obj.realm != null) ? obj.getClass().getSuperclass() : obj.getClass();
        // Fully qualified names are compared, so two models with the same simple name in different
        // packages are still told apart.
        String className = clazz.getName();
        // Each class name matches at most one branch, so the order of the branches changes only
        // how many comparisons run, not which proxy is chosen.
        if (className.equals(RowInfo.class.getName())) {
            io.realm.RowInfoRealmProxy.populateUsingJsonObject((RowInfo) obj, json);
        } else if (className.equals(Times.class.getName())) {
            io.realm.TimesRealmProxy.populateUsingJsonObject((Times) obj, json);
        } else if (className.equals(Item.class.getName())) {
            io.realm.ItemRealmProxy.populateUsingJsonObject((Item) obj, json);
        } else if (className.equals(ApplicationBean.class.getName())) {
            io.realm.ApplicationBeanRealmProxy.populateUsingJsonObject((ApplicationBean) obj, json);
        } else if (className.equals(City.class.getName())) {
            io.realm.CityRealmProxy.populateUsingJsonObject((City) obj, json);
        } else if (className.equals(Town.class.getName())) {
            io.realm.TownRealmProxy.populateUsingJsonObject((Town) obj, json);
        } else if (className.equals(Agency.class.getName())) {
            io.realm.AgencyRealmProxy.populateUsingJsonObject((Agency) obj, json);
        } else if (className.equals(Application.class.getName())) {
            io.realm.ApplicationRealmProxy.populateUsingJsonObject((Application) obj, json);
        } else if (className.equals(MyString.class.getName())) {
            io.realm.MyStringRealmProxy.populateUsingJsonObject((MyString) obj, json);
        } else if (className.equals(Illustration.class.getName())) {
            io.realm.IllustrationRealmProxy.populateUsingJsonObject((Illustration) obj, json);
        } else if (className.equals(CityRest.class.getName())) {
            io.realm.CityRestRealmProxy.populateUsingJsonObject((CityRest) obj, json);
        } else if (className.equals(Coordinates.class.getName())) {
            io.realm.CoordinatesRealmProxy.populateUsingJsonObject((Coordinates) obj, json);
        } else if (className.equals(NationalTown.class.getName())) {
            io.realm.NationalTownRealmProxy.populateUsingJsonObject((NationalTown) obj, json);
        } else if (className.equals(Result.class.getName())) {
            // Both a managed ResultRealmProxy and a detached Result arrive here, and
            // ResultRealmProxy.populateUsingJsonObject then checks obj.realm itself to decide how
            // nested objects are created.
            io.realm.ResultRealmProxy.populateUsingJsonObject((Result) obj, json);
        } else if (className.equals(Travel.class.getName())) {
            io.realm.TravelRealmProxy.populateUsingJsonObject((Travel) obj, json);
        } else if (className.equals(Home_swipe.class.getName())) {
            io.realm.Home_swipeRealmProxy.populateUsingJsonObject((Home_swipe) obj, json);
        } else if (className.equals(InfosDetails.class.getName())) {
            io.realm.InfosDetailsRealmProxy.populateUsingJsonObject((InfosDetails) obj, json);
        } else if (className.equals(MyInteger.class.getName())) {
            io.realm.MyIntegerRealmProxy.populateUsingJsonObject((MyInteger) obj, json);
        } else if (className.equals(Row.class.getName())) {
            io.realm.RowRealmProxy.populateUsingJsonObject((Row) obj, json);
        } else if (className.equals(Geometry.class.getName())) {
            io.realm.GeometryRealmProxy.populateUsingJsonObject((Geometry) obj, json);
        } else if (className.equals(InternationalDataBean.class.getName())) {
            io.realm.InternationalDataBeanRealmProxy.populateUsingJsonObject((InternationalDataBean) obj, json);
        } else if (className.equals(ElementSwipe.class.getName())) {
            io.realm.ElementSwipeRealmProxy.populateUsingJsonObject((ElementSwipe) obj, json);
        } else if (className.equals(Parameters_swipe.class.getName())) {
            io.realm.Parameters_swipeRealmProxy.populateUsingJsonObject((Parameters_swipe) obj, json);
        } else {
            // Reached for any class outside the list, including a subclass of a model used while
            // detached, because its own name is compared rather than its parent's.
            throw new RealmException("Could not find the generated proxy class for " + className);
        }
    }

    /*
     * Populate a RealmObject using data from JsonStream
     */
    @Override
    public <E extends RealmObject> void populateUsingJsonStream(E obj, JsonReader reader) throws IOException {
        // Same resolution as in the JSONObject method: the superclass for a managed proxy, the
        // object's own class when detached.
        Class<?> clazz = (obj.realm != null) ? obj.getClass().getSuperclass() : obj.getClass();
        String className = clazz.getName();
        // The reader must sit at the start of the object's JSON value; the Result proxy, for one,
        // begins by calling beginObject and ends with endObject, so it consumes exactly one
        // object.
        if (className.equals(RowInfo.class.getName())) {
            io.realm.RowInfoRealmProxy.populateUsingJsonStream((RowInfo) obj, reader);
        } else if (className.equals(Times.class.getName())) {
            io.realm.TimesRealmProxy.populateUsingJsonStream((Times) obj, reader);
        } else if (className.equals(Item.class.getName())) {
            io.realm.ItemRealmProxy.populateUsingJsonStream((Item) obj, reader);
        } else if (className.equals(ApplicationBean.class.getName())) {
            io.realm.ApplicationBeanRealmProxy.populateUsingJsonStream((ApplicationBean) obj, reader);
        } else if (className.equals(City.class.getName())) {
            io.realm.CityRealmProxy.populateUsingJsonStream((City) obj, reader);
        } else if (className.equals(Town.class.getName())) {
            io.realm.TownRealmProxy.populateUsingJsonStream((Town) obj, reader);
        } else if (className.equals(Agency.class.getName())) {
            io.realm.AgencyRealmProxy.populateUsingJsonStream((Agency) obj, reader);
        } else if (className.equals(Application.class.getName())) {
            io.realm.ApplicationRealmProxy.populateUsingJsonStream((Application) obj, reader);
        } else if (className.equals(MyString.class.getName())) {
            io.realm.MyStringRealmProxy.populateUsingJsonStream((MyString) obj, reader);
        } else if (className.equals(Illustration.class.getName())) {
            io.realm.IllustrationRealmProxy.populateUsingJsonStream((Illustration) obj, reader);
        } else if (className.equals(CityRest.class.getName())) {
            io.realm.CityRestRealmProxy.populateUsingJsonStream((CityRest) obj, reader);
        } else if (className.equals(Coordinates.class.getName())) {
            io.realm.CoordinatesRealmProxy.populateUsingJsonStream((Coordinates) obj, reader);
        } else if (className.equals(NationalTown.class.getName())) {
            io.realm.NationalTownRealmProxy.populateUsingJsonStream((NationalTown) obj, reader);
        } else if (className.equals(Result.class.getName())) {
            // IOException from the reader, such as a malformed token, passes straight through to
            // the caller.
            io.realm.ResultRealmProxy.populateUsingJsonStream((Result) obj, reader);
        } else if (className.equals(Travel.class.getName())) {
            io.realm.TravelRealmProxy.populateUsingJsonStream((Travel) obj, reader);
        } else if (className.equals(Home_swipe.class.getName())) {
            io.realm.Home_swipeRealmProxy.populateUsingJsonStream((Home_swipe) obj, reader);
        } else if (className.equals(InfosDetails.class.getName())) {
            io.realm.InfosDetailsRealmProxy.populateUsingJsonStream((InfosDetails) obj, reader);
        } else if (className.equals(MyInteger.class.getName())) {
            io.realm.MyIntegerRealmProxy.populateUsingJsonStream((MyInteger) obj, reader);
        } else if (className.equals(Row.class.getName())) {
            io.realm.RowRealmProxy.populateUsingJsonStream((Row) obj, reader);
        } else if (className.equals(Geometry.class.getName())) {
            io.realm.GeometryRealmProxy.populateUsingJsonStream((Geometry) obj, reader);
        } else if (className.equals(InternationalDataBean.class.getName())) {
            io.realm.InternationalDataBeanRealmProxy.populateUsingJsonStream((InternationalDataBean) obj, reader);
        } else if (className.equals(ElementSwipe.class.getName())) {
            io.realm.ElementSwipeRealmProxy.populateUsingJsonStream((ElementSwipe) obj, reader);
        } else if (className.equals(Parameters_swipe.class.getName())) {
            io.realm.Parameters_swipeRealmProxy.populateUsingJsonStream((Parameters_swipe) obj, reader);
        } else {
            // Nothing has been read from the reader when this is thrown, so the stream is still
            // positioned at the unread object.
            throw new RealmException("Could not find the generated proxy class for " + className);
        }
    }
}
