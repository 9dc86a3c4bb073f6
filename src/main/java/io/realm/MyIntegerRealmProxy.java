/*
 * Maps a MyInteger object onto one row of the class_MyInteger table, whose single INTEGER column
 * holds myInteger. initTable builds that table when it is absent and validateTable checks an
 * existing one. The populate methods fill an object from JSON, and copyOrUpdate copies a plain
 * object into a new row. Accessors work through the inherited realm and row fields and resolve the
 * column index by class name and field name in Realm.columnIndices, so that map must hold this
 * table before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.MyInteger;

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
 * This class is implemented by Realm and is used to update and query objects of MyInteger.
 */
public class MyIntegerRealmProxy extends MyInteger {

    @Override
    public int getMyInteger() {
        // The Realm instance is checked before every access, so a read on an invalid Realm fails
        // here rather than inside row.
        realm.checkIfValid();
        // The column stores a long. Casting back to int keeps the low 32 bits, which round-trips
        // any value written by setMyInteger.
        return (int) row.getLong(Realm.columnIndices.get("MyInteger").get("myInteger"));
    }

    @Override
    public void setMyInteger(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("MyInteger").get("myInteger"), (long) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // getTable runs here only when hasTable is false, and the column is added to the table it
        // returns. An existing table is returned unchanged, so the column is never added twice.
        if (!transaction.hasTable("class_MyInteger")) {
            Table table = transaction.getTable("class_MyInteger");
            table.addColumn(ColumnType.INTEGER, "myInteger");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MyInteger");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_MyInteger")) {
            Table table = transaction.getTable("class_MyInteger");
            // Exactly one column is required. When the table does not exist at all, nothing is
            // checked and no exception is thrown.
            if (table.getColumnCount() != 1) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Columns are collected by name, so the checks below do not depend on the column's
            // position.
            for (long i = 0; i < 1; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("myInteger")) {
                throw new IllegalStateException("Missing column 'myInteger'");
            }
            if (columnTypes.get("myInteger") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'myInteger'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("myInteger");
    }

    public static void populateUsingJsonObject(MyInteger obj, JSONObject json)
            throws JSONException {

        // isNull is true both for a missing key and for an explicit JSON null, and either case
        // leaves myInteger untouched. getInt throws JSONException when the value cannot be read as
        // an int.
        if (!json.isNull("myInteger")) {
            obj.setMyInteger(json.getInt("myInteger"));
        }
    }

    public static void populateUsingJsonStream(MyInteger obj, JsonReader reader)
            throws IOException {

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null value or an unknown name is consumed by skipValue, which keeps the reader
            // aligned on the next name. The reader must be positioned at an object start for
            // beginObject.
            if (name.equals("myInteger") && reader.peek() != JsonToken.NULL) {
                obj.setMyInteger(reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public static MyInteger copyOrUpdate(Realm realm, MyInteger object, boolean update, Map<RealmObject, RealmObject> cache) {
        // No existing row is ever looked up, so every call creates a new row through copy.
        return copy(realm, object, update, cache);
    }

    public static MyInteger copy(Realm realm, MyInteger newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        MyInteger realmObject = realm.createObject(MyInteger.class);
        // The source is mapped to its new managed object in cache before its field is copied.
        cache.put(newObject, (RealmObject) realmObject);
        realmObject.setMyInteger(newObject.getMyInteger());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyInteger = [");
        stringBuilder.append("{myInteger:");
        stringBuilder.append(getMyInteger());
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
        // The row index is folded to 32 bits by XOR of its halves. Index 5 stays 5, while index
        // 4294967297 becomes 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyIntegerRealmProxy aMyInteger = (MyIntegerRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aMyInteger.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyInteger.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyInteger.row.getIndex()) return false;

        return true;
    }

}
