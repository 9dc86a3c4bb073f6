/*
 * Maps a MyString object onto one row of class_MyString, a table with a single STRING column named
 * myString. The schema is created by initTable and checked by validateTable against an already
 * existing file. Objects are filled from a JSONObject or a streaming JsonReader, and copyOrUpdate
 * copies a plain object into a freshly created row. Getters and setters go through the inherited
 * realm and row, looking the column up in Realm.columnIndices under "MyString" and "myString", so
 * that map must be filled first.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.MyString;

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
 * This class is implemented by Realm and is used to update and query objects of MyString.
 */
public class MyStringRealmProxy extends MyString {

    @Override
    public String getMyString() {
        // Checking the Realm first means use of an invalid instance fails before row is read.
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("MyString").get("myString"));
    }

    @Override
    public void setMyString(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("MyString").get("myString"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The column is added only when the table is new. A table that already exists is returned
        // as found, with no schema check; that is left to validateTable.
        if (!transaction.hasTable("class_MyString")) {
            Table table = transaction.getTable("class_MyString");
            table.addColumn(ColumnType.STRING, "myString");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MyString");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_MyString")) {
            Table table = transaction.getTable("class_MyString");
            // The table must have exactly one column, and its name and type are then checked. A
            // missing table passes without error.
            if (table.getColumnCount() != 1) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 1; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("myString")) {
                throw new IllegalStateException("Missing column 'myString'");
            }
            // The column is matched by name, and a STRING column with another name fails the
            // earlier missing-column check.
            if (columnTypes.get("myString") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'myString'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("myString");
    }

    public static void populateUsingJsonObject(MyString obj, JSONObject json)
            throws JSONException {

        // A missing key and a JSON null are both skipped, leaving myString as it was.
        if (!json.isNull("myString")) {
            obj.setMyString(json.getString("myString"));
        }
    }

    public static void populateUsingJsonStream(MyString obj, JsonReader reader)
            throws IOException {

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Only a non-null value under myString is read. Everything else, including a null
            // myString, is skipped so the next nextName call stays in step.
            if (name.equals("myString") && reader.peek() != JsonToken.NULL) {
                obj.setMyString(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public static MyString copyOrUpdate(Realm realm, MyString object, boolean update, Map<RealmObject, RealmObject> cache) {
        // No existing row is matched, so this always inserts a new row through copy.
        return copy(realm, object, update, cache);
    }

    public static MyString copy(Realm realm, MyString newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        MyString realmObject = realm.createObject(MyString.class);
        // The source is cached before its value is copied, mapping it to the new managed object.
        cache.put(newObject, (RealmObject) realmObject);
        // A null source value is stored as an empty string rather than passed to the row.
        realmObject.setMyString(newObject.getMyString() != null ? newObject.getMyString() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyString = [");
        stringBuilder.append("{myString:");
        // The value appears as read, so an object holding abc prints as MyString =
        // [{myString:abc}].
        stringBuilder.append(getMyString());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyStringRealmProxy aMyString = (MyStringRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aMyString.realm.getPath();
        // The path comparison treats two null paths as equal and a null against a non-null as
        // unequal. The table name below is compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyString.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is the row index, so two proxies on different rows are unequal even when
        // their strings match.
        if (row.getIndex() != aMyString.row.getIndex()) return false;

        return true;
    }

}
