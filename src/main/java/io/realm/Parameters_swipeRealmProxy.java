/*
 * Maps a Parameters_swipe object onto a row of the "class_Parameters_swipe" Realm table and moves
 * data between that row, JSON and other objects. Each getter and setter finds its column by
 * looking up the class name and field name in Realm.columnIndices, then reads or writes the
 * proxy's row. initTable creates the table and the two tables it links to, and validateTable
 * checks that an existing table has the same ten columns. The JSON population methods and
 * copyOrUpdate, copy and update pass nested objects on to the Home_swipe and Illustration proxies.
 * All of them share one cache map so that a source object already copied is mapped to the same
 * Realm object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.Home_swipe;
import com.ralrator.myctm.Beans.Illustration;
import com.ralrator.myctm.Beans.Parameters_swipe;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed subclass whose inherited realm and row fields must both be set before any accessor is
 * called; copyOrUpdate sets them by hand when it binds a proxy to an existing row.
 */
public class Parameters_swipeRealmProxy extends Parameters_swipe {

    @Override
    public int getId() {
        // Checks that the Realm can still be used before the row is read, so a read after the
        // Realm is closed stops here instead of reaching the row.
        realm.checkIfValid();
        // Columns are stored as longs, so the value is narrowed to int; a stored value outside the
        // int range would wrap rather than fail.
        return (int) row.getLong(Realm.columnIndices.get("Parameters_swipe").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // Widening int to long is lossless, so any int round-trips through this column unchanged.
        row.setLong(Realm.columnIndices.get("Parameters_swipe").get("id"), (long) value);
    }

    @Override
    public Home_swipe getHome_swipe() {
        // A link column that points at no row returns null here rather than an object for a
        // missing row.
        if (row.isNullLink(Realm.columnIndices.get("Parameters_swipe").get("home_swipe"))) {
            return null;
        }
        // realm.get wraps the linked row index in a Home_swipe object of this Realm, so each call
        // returns a new object for the same target row.
        return realm.get(Home_swipe.class, row.getLink(Realm.columnIndices.get("Parameters_swipe").get("home_swipe")));
    }

    @Override
    public void setHome_swipe(Home_swipe value) {
        if (value == null) {
            // Passing null clears the link and leaves the previously linked Home_swipe row in its
            // table.
            row.nullifyLink(Realm.columnIndices.get("Parameters_swipe").get("home_swipe"));
            return;
        }
        // Only the row index of the value is stored, so the value must already be bound to a row
        // of the linked table; an object with no row cannot be linked directly.
        row.setLink(Realm.columnIndices.get("Parameters_swipe").get("home_swipe"), value.row.getIndex());
    }

    @Override
    public Illustration getIllustration() {
        if (row.isNullLink(Realm.columnIndices.get("Parameters_swipe").get("illustration"))) {
            return null;
        }
        // Same null-link rule as home_swipe: a cleared illustration link reads back as null.
        return realm.get(Illustration.class, row.getLink(Realm.columnIndices.get("Parameters_swipe").get("illustration")));
    }

    @Override
    public void setIllustration(Illustration value) {
        if (value == null) {
            row.nullifyLink(Realm.columnIndices.get("Parameters_swipe").get("illustration"));
            return;
        }
        // As with home_swipe, the argument must already own a row, because only its row index is
        // written into the link column.
        row.setLink(Realm.columnIndices.get("Parameters_swipe").get("illustration"), value.row.getIndex());
    }

    @Override
    public String getLogo() {
        realm.checkIfValid();
        // String columns are read straight from the row; copy and update store null inputs as "",
        // so values written through those paths come back as "" rather than null.
        return row.getString(Realm.columnIndices.get("Parameters_swipe").get("logo"));
    }

    @Override
    public void setLogo(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Parameters_swipe").get("logo"), value);
    }

    @Override
    public String getColor() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Parameters_swipe").get("color"));
    }

    @Override
    public void setColor(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Parameters_swipe").get("color"), value);
    }

    @Override
    public int getSection_id() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("Parameters_swipe").get("section_id"));
    }

    @Override
    public void setSection_id(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Parameters_swipe").get("section_id"), (long) value);
    }

    @Override
    public int getCategory_id() {
        realm.checkIfValid();
        // Same narrowing from the stored long to int as the other integer columns.
        return (int) row.getLong(Realm.columnIndices.get("Parameters_swipe").get("category_id"));
    }

    @Override
    public void setCategory_id(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Parameters_swipe").get("category_id"), (long) value);
    }

    @Override
    public int getPage_id() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("Parameters_swipe").get("page_id"));
    }

    @Override
    public void setPage_id(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Parameters_swipe").get("page_id"), (long) value);
    }

    @Override
    public String getLogo_position() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Parameters_swipe").get("logo_position"));
    }

    @Override
    public void setLogo_position(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Parameters_swipe").get("logo_position"), value);
    }

    @Override
    public String getButton_title() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Parameters_swipe").get("button_title"));
    }

    @Override
    public void setButton_title(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Parameters_swipe").get("button_title"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Builds the table only on first use; if it already exists, it is returned unchanged and
        // no columns are added or checked.
        if(!transaction.hasTable("class_Parameters_swipe")) {
            // Here getTable is called on a table that hasTable has just reported absent, and the
            // columns added next define its layout in index order: id at 0 up to button_title at
            // 9.
            Table table = transaction.getTable("class_Parameters_swipe");
            table.addColumn(ColumnType.INTEGER, "id");
            // The link column needs its target table to exist first, so the Home_swipe table is
            // created before the link to it is added.
            if (!transaction.hasTable("class_Home_swipe")) {
                Home_swipeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "home_swipe", transaction.getTable("class_Home_swipe"));
            // Same ordering rule for the Illustration table that the illustration link column
            // points at.
            if (!transaction.hasTable("class_Illustration")) {
                IllustrationRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "illustration", transaction.getTable("class_Illustration"));
            table.addColumn(ColumnType.STRING, "logo");
            table.addColumn(ColumnType.STRING, "color");
            table.addColumn(ColumnType.INTEGER, "section_id");
            table.addColumn(ColumnType.INTEGER, "category_id");
            table.addColumn(ColumnType.INTEGER, "page_id");
            table.addColumn(ColumnType.STRING, "logo_position");
            table.addColumn(ColumnType.STRING, "button_title");
            // Making id the primary key is what lets copyOrUpdate find an existing row with
            // findFirstLong on the key column.
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as it is; validateTable is the method that checks its
        // layout.
        return transaction.getTable("class_Parameters_swipe");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // When the table does not exist the method returns without throwing, so validation only
        // applies to tables that are already present.
        if(transaction.hasTable("class_Parameters_swipe")){
            Table table = transaction.getTable("class_Parameters_swipe");
            // The column count must be exactly 10, matching initTable; one extra or one missing
            // column fails here before any name is checked.
            if(table.getColumnCount() != 10) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Collects name and type for columns 0 to 9 into a map, so the checks below depend on
            // column names and not on column positions.
            for(long i = 0; i < 10; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }
            // Each field is checked in two steps, presence and then type, so the message tells
            // whether the column is missing or has the wrong type.
            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }
            if (!columnTypes.containsKey("home_swipe")) {
                throw new IllegalStateException("Missing column 'home_swipe'");
            }
            if (columnTypes.get("home_swipe") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'Home_swipe' for column 'home_swipe'");
            }
            // A link column alone is not enough: the table it targets must also exist, or
            // following the link would have nowhere to go.
            if (!transaction.hasTable("class_Home_swipe")) {
                throw new IllegalStateException("Missing table 'class_Home_swipe' for column 'home_swipe'");
            }
            if (!columnTypes.containsKey("illustration")) {
                throw new IllegalStateException("Missing column 'illustration'");
            }
            if (columnTypes.get("illustration") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'Illustration' for column 'illustration'");
            }
            if (!transaction.hasTable("class_Illustration")) {
                throw new IllegalStateException("Missing table 'class_Illustration' for column 'illustration'");
            }
            if (!columnTypes.containsKey("logo")) {
                throw new IllegalStateException("Missing column 'logo'");
            }
            if (columnTypes.get("logo") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'logo'");
            }
            if (!columnTypes.containsKey("color")) {
                throw new IllegalStateException("Missing column 'color'");
            }
            if (columnTypes.get("color") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'color'");
            }
            if (!columnTypes.containsKey("section_id")) {
                throw new IllegalStateException("Missing column 'section_id'");
            }
            if (columnTypes.get("section_id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'section_id'");
            }
            if (!columnTypes.containsKey("category_id")) {
                throw new IllegalStateException("Missing column 'category_id'");
            }
            if (columnTypes.get("category_id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'category_id'");
            }
            if (!columnTypes.containsKey("page_id")) {
                throw new IllegalStateException("Missing column 'page_id'");
            }
            if (columnTypes.get("page_id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'page_id'");
            }
            if (!columnTypes.containsKey("logo_position")) {
                throw new IllegalStateException("Missing column 'logo_position'");
            }
            if (columnTypes.get("logo_position") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'logo_position'");
            }
            if (!columnTypes.containsKey("button_title")) {
                throw new IllegalStateException("Missing column 'button_title'");
            }
            if (columnTypes.get("button_title") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'button_title'");
            }
        }
    }

    public static List<String> getFieldNames() {
        // Lists the ten field names in the same order in which initTable adds the columns.
        return Arrays.asList("id", "home_swipe", "illustration", "logo", "color", "section_id", "category_id", "page_id", "logo_position", "button_title");
    }

    public static void populateUsingJsonObject(Parameters_swipe obj, JSONObject json) throws JSONException {
        // A null realm marks an object that is not yet stored; it decides whether nested objects
        // are created as plain objects or as new rows.
        boolean standalone = obj.realm == null;
        // org.json isNull is true both for a missing key and for an explicit JSON null, so either
        // one leaves the field's current value untouched.
        if (!json.isNull("id")) {
            obj.setId((int) json.getInt("id"));
        }
        if (!json.isNull("home_swipe")) {
            // A new nested object is created each time the key is present; an existing linked
            // Home_swipe is not reused or removed, only replaced in the link.
            Home_swipe homeSwipeObj;
            if (standalone) {
                homeSwipeObj = new Home_swipe();
            } else {
                homeSwipeObj = obj.realm.createObject(Home_swipe.class);
            }
            // The nested JSON object fills the new Home_swipe before it is linked; in the stored
            // case it is already a row, so setHome_swipe can take its row index.
            Home_swipeRealmProxy.populateUsingJsonObject(homeSwipeObj, json.getJSONObject("home_swipe"));
            obj.setHome_swipe(homeSwipeObj);
        }
        if (!json.isNull("illustration")) {
            Illustration illustrationObj;
            if (standalone) {
                illustrationObj = new Illustration();
            } else {
                illustrationObj = obj.realm.createObject(Illustration.class);
            }
            IllustrationRealmProxy.populateUsingJsonObject(illustrationObj, json.getJSONObject("illustration"));
            obj.setIllustration(illustrationObj);
        }
        if (!json.isNull("logo")) {
            // getString is used for string fields; a non-string JSON value such as 12 is turned
            // into its string form "12" by org.json.
            obj.setLogo((String) json.getString("logo"));
        }
        if (!json.isNull("color")) {
            obj.setColor((String) json.getString("color"));
        }
        if (!json.isNull("section_id")) {
            // getInt may throw JSONException for a value that cannot be read as a number, and the
            // exception leaves the fields set so far already written.
            obj.setSection_id((int) json.getInt("section_id"));
        }
        if (!json.isNull("category_id")) {
            obj.setCategory_id((int) json.getInt("category_id"));
        }
        if (!json.isNull("page_id")) {
            obj.setPage_id((int) json.getInt("page_id"));
        }
        if (!json.isNull("logo_position")) {
            obj.setLogo_position((String) json.getString("logo_position"));
        }
        if (!json.isNull("button_title")) {
            obj.setButton_title((String) json.getString("button_title"));
        }
    }

    public static void populateUsingJsonStream(Parameters_swipe obj, JsonReader reader) throws IOException {
        // Same stored-or-plain decision as populateUsingJsonObject, but fields are set in the
        // order their names appear in the stream.
        boolean standalone = obj.realm == null;
        // Consumes exactly one JSON object: beginObject here and endObject at the end bracket the
        // loop over its names.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch also requires a non-null token; a known name whose value is JSON null
            // falls through to the final else, where skipValue consumes the null.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId((int) reader.nextInt());
            }
            else if (name.equals("home_swipe") && reader.peek() != JsonToken.NULL) {
                Home_swipe homeSwipeObj;
                if (standalone) {
                    homeSwipeObj = new Home_swipe();
                } else {
                    homeSwipeObj = obj.realm.createObject(Home_swipe.class);
                }
                // The reader is passed on positioned at the nested value, and Home_swipeRealmProxy
                // reads that value before this loop moves to the next name.
                Home_swipeRealmProxy.populateUsingJsonStream(homeSwipeObj, reader);
                obj.setHome_swipe(homeSwipeObj);
            }
            else if (name.equals("illustration") && reader.peek() != JsonToken.NULL) {
                Illustration illustrationObj;
                if (standalone) {
                    illustrationObj = new Illustration();
                } else {
                    illustrationObj = obj.realm.createObject(Illustration.class);
                }
                // The same rule applies to illustration: the nested reader call has to consume the
                // whole value, or the next nextName would misread the stream.
                IllustrationRealmProxy.populateUsingJsonStream(illustrationObj, reader);
                obj.setIllustration(illustrationObj);
            }
            else if (name.equals("logo") && reader.peek() != JsonToken.NULL) {
                obj.setLogo((String) reader.nextString());
            }
            else if (name.equals("color") && reader.peek() != JsonToken.NULL) {
                obj.setColor((String) reader.nextString());
            }
            else if (name.equals("section_id") && reader.peek() != JsonToken.NULL) {
                obj.setSection_id((int) reader.nextInt());
            }
            else if (name.equals("category_id") && reader.peek() != JsonToken.NULL) {
                obj.setCategory_id((int) reader.nextInt());
            }
            else if (name.equals("page_id") && reader.peek() != JsonToken.NULL) {
                obj.setPage_id((int) reader.nextInt());
            }
            else if (name.equals("logo_position") && reader.peek() != JsonToken.NULL) {
                obj.setLogo_position((String) reader.nextString());
            }
            else if (name.equals("button_title") && reader.peek() != JsonToken.NULL) {
                obj.setButton_title((String) reader.nextString());
            }
            else {
                // Unknown names and null values are skipped here, so extra keys in the input are
                // ignored rather than rejected.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; the reader must be at its end, which the
        // hasNext loop ensures.
        reader.endObject();
    }

    public static Parameters_swipe copyOrUpdate(Realm realm, Parameters_swipe object, boolean update, Map<RealmObject, RealmObject> cache) {
        Parameters_swipe realmObject = null;
        boolean canUpdate = update;
        // Only when updating is an existing row looked for; otherwise the method goes straight to
        // copy, which always adds a new row.
        if (canUpdate) {
            Table table = realm.getTable(Parameters_swipe.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the id of the source object as the primary key; for example id 7
            // found at row index 3 binds the proxy to row 3.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            // -1 means no row with this primary key exists
            if (rowIndex != -1L) {
                // A proxy is built by hand around the found row; both realm and row are set
                // because every accessor uses them.
                realmObject = new Parameters_swipeRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The cache entry is added before update runs, so a nested reference back to this
                // same source object resolves to this row instead of copying it again.
                cache.put(object, realmObject);
            } else {
                // No row with that id exists, so the object is added as a new row even though an
                // update was requested.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update keeps the found row's id and overwrites the other fields from the source
            // object.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Parameters_swipe copy(Realm realm, Parameters_swipe newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        // The row is created and cached before any field is copied, so cycles through the linked
        // objects find this row in the cache and stop there.
        Parameters_swipe realmObject = realm.createObject(Parameters_swipe.class);
        cache.put(newObject, realmObject);
        // The id is set explicitly on the new row; it is the primary key that a later copyOrUpdate
        // uses to find this row again.
        realmObject.setId(newObject.getId());
        Home_swipe homeSwipeObj = newObject.getHome_swipe();
        if (homeSwipeObj != null) {
            // Source objects that were already copied in this call are reused from the cache, so
            // an object shared by two links is stored once.
            Home_swipe cachehome_swipe = (Home_swipe) cache.get(homeSwipeObj);
            if (cachehome_swipe != null) {
                realmObject.setHome_swipe(cachehome_swipe);
            } else {
                // The update flag is passed through, so a linked object whose id already has a row
                // is updated instead of duplicated.
                realmObject.setHome_swipe(Home_swipeRealmProxy.copyOrUpdate(realm, homeSwipeObj, update, cache));
            }
        }
        // A null link is left unset here because the row is new and has no link to clear.
        Illustration illustrationObj = newObject.getIllustration();
        if (illustrationObj != null) {
            Illustration cacheillustration = (Illustration) cache.get(illustrationObj);
            if (cacheillustration != null) {
                realmObject.setIllustration(cacheillustration);
            } else {
                realmObject.setIllustration(IllustrationRealmProxy.copyOrUpdate(realm, illustrationObj, update, cache));
            }
        }
        // Null strings are stored as "", so a missing logo becomes an empty string in the Realm.
        realmObject.setLogo(newObject.getLogo() != null ? newObject.getLogo() : "");
        realmObject.setColor(newObject.getColor() != null ? newObject.getColor() : "");
        // Integer fields are copied as they are; a field never set on the source keeps the Java
        // default of 0.
        realmObject.setSection_id(newObject.getSection_id());
        realmObject.setCategory_id(newObject.getCategory_id());
        realmObject.setPage_id(newObject.getPage_id());
        realmObject.setLogo_position(newObject.getLogo_position() != null ? newObject.getLogo_position() : "");
        realmObject.setButton_title(newObject.getButton_title() != null ? newObject.getButton_title() : "");
        return realmObject;
    }

    static Parameters_swipe update(Realm realm, Parameters_swipe realmObject, Parameters_swipe newObject, Map<RealmObject, RealmObject> cache) {
        // Unlike copy, nested objects are always handled with update set to true, so linked
        // objects that already have rows are updated too.
        Home_swipe homeSwipeObj = newObject.getHome_swipe();
        if (homeSwipeObj != null) {
            Home_swipe cachehome_swipe = (Home_swipe) cache.get(homeSwipeObj);
            if (cachehome_swipe != null) {
                realmObject.setHome_swipe(cachehome_swipe);
            } else {
                realmObject.setHome_swipe(Home_swipeRealmProxy.copyOrUpdate(realm, homeSwipeObj, true, cache));
            }
        } else {
            // A null link on the source clears the link on the existing row; copy can skip this
            // step because its rows are new.
            realmObject.setHome_swipe(null);
        }
        Illustration illustrationObj = newObject.getIllustration();
        if (illustrationObj != null) {
            Illustration cacheillustration = (Illustration) cache.get(illustrationObj);
            if (cacheillustration != null) {
                realmObject.setIllustration(cacheillustration);
            } else {
                realmObject.setIllustration(IllustrationRealmProxy.copyOrUpdate(realm, illustrationObj, true, cache));
            }
        } else {
            realmObject.setIllustration(null);
        }
        // The same null-to-"" rule as copy; the id column is not touched because the row was found
        // by that id.
        realmObject.setLogo(newObject.getLogo() != null ? newObject.getLogo() : "");
        realmObject.setColor(newObject.getColor() != null ? newObject.getColor() : "");
        realmObject.setSection_id(newObject.getSection_id());
        realmObject.setCategory_id(newObject.getCategory_id());
        realmObject.setPage_id(newObject.getPage_id());
        realmObject.setLogo_position(newObject.getLogo_position() != null ? newObject.getLogo_position() : "");
        realmObject.setButton_title(newObject.getButton_title() != null ? newObject.getButton_title() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row can no longer be read returns this fixed text instead of reading its
        // columns.
        if (!isValid()) {return "Invalid object";}
        StringBuilder stringBuilder = new StringBuilder("Parameters_swipe = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{home_swipe:");
        // Links are shown only as a type name or "null", so printing does not walk into the linked
        // objects.
        stringBuilder.append(getHome_swipe() != null ? "Home_swipe" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{illustration:");
        stringBuilder.append(getIllustration() != null ? "Illustration" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo:");
        // For id 7 with no links the result starts "Parameters_swipe =
        // [{id:7},{home_swipe:null},{illustration:null},{logo:" and ends with "}]".
        stringBuilder.append(getLogo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(getColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section_id:");
        stringBuilder.append(getSection_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_id:");
        stringBuilder.append(getCategory_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page_id:");
        stringBuilder.append(getPage_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo_position:");
        stringBuilder.append(getLogo_position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{button_title:");
        stringBuilder.append(getButton_title());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from where the row lives (Realm path, table name and row index) and
        // not from the field values, so it stays the same while fields change.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines the three parts with the usual 17 and 31 multipliers, counting a null path or
        // table name as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; for index 5
        // the high half is 0, so the term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this proxy class, so a plain Parameters_swipe with the same values is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        Parameters_swipeRealmProxy aParameters_swipe = (Parameters_swipeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aParameters_swipe.realm.getPath();
        // Two proxies from different Realm files are never equal, even when their table and row
        // index match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aParameters_swipe.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, same table and same row index means the two proxies refer to the same row,
        // which matches the parts used by hashCode.
        if (row.getIndex() != aParameters_swipe.row.getIndex()) return false;

        return true;
    }

}
