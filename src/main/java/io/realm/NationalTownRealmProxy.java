/*
 * Maps a NationalTown object onto one row of class_NationalTown, whose only column is the INTEGER
 * id. initTable creates the table when absent and validateTable rejects an existing table whose
 * single column is not an INTEGER named id. JSON input from a JSONObject or a JsonReader sets id
 * through the setter, and copyOrUpdate stores a plain object as a new row. Accessors resolve the
 * column through Realm.columnIndices under "NationalTown" and "id", using the inherited realm and
 * row fields.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.NationalTown;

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
 * This class is implemented by Realm and is used to update and query objects of NationalTown.
 */
public class NationalTownRealmProxy extends NationalTown {

    @Override
    public int getId() {
        // The Realm is validated on each read and write before row is touched.
        realm.checkIfValid();
        // id is stored as a long and narrowed back to int, which returns any int written by setId
        // unchanged.
        return (int) row.getLong(Realm.columnIndices.get("NationalTown").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("NationalTown").get("id"), (long) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The id column is added only when hasTable is false, so an existing table keeps its
        // columns.
        if (!transaction.hasTable("class_NationalTown")) {
            Table table = transaction.getTable("class_NationalTown");
            table.addColumn(ColumnType.INTEGER, "id");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_NationalTown");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_NationalTown")) {
            Table table = transaction.getTable("class_NationalTown");
            // More or fewer than one column fails immediately. A file without this table passes
            // silently.
            if (table.getColumnCount() != 1) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 1; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            // The column type must be INTEGER, matching the int field.
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("id");
    }

    public static void populateUsingJsonObject(NationalTown obj, JSONObject json)
            throws JSONException {

        // A missing or null id leaves the object's id untouched.
        if (!json.isNull("id")) {
            obj.setId(json.getInt("id"));
        }
    }

    public static void populateUsingJsonStream(NationalTown obj, JsonReader reader)
            throws IOException {

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Any other name, or a null id, is consumed by skipValue so parsing continues with the
            // next name.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public static NationalTown copyOrUpdate(Realm realm, NationalTown object, boolean update, Map<RealmObject, RealmObject> cache) {
        // copyOrUpdate never searches for an existing row by id. Copying two objects with the same
        // id therefore yields two rows.
        return copy(realm, object, update, cache);
    }

    public static NationalTown copy(Realm realm, NationalTown newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        NationalTown realmObject = realm.createObject(NationalTown.class);
        // The cache entry maps the source to its managed copy before the id is written.
        cache.put(newObject, (RealmObject) realmObject);
        realmObject.setId(newObject.getId());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NationalTown = [");
        stringBuilder.append("{id:");
        // An object with id 12 prints as NationalTown = [{id:12}].
        stringBuilder.append(getId());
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
        // Path, table name and row index are mixed with the 31 multiplier, starting from 17, so
        // the hash agrees with equals, which compares the same three values.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NationalTownRealmProxy aNationalTown = (NationalTownRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aNationalTown.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aNationalTown.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal path and table name are not enough; the row index must match too.
        if (row.getIndex() != aNationalTown.row.getIndex()) return false;

        return true;
    }

}
