/*
 * Backs a managed Result with a row in the class_Result table, mapping id, formatted_address and a
 * link to a Geometry row onto that row's columns. initTable creates that table schema and
 * validateTable checks an existing one, and both must agree with getFieldNames. JSON input is
 * applied field by field, building the nested Geometry either detached or inside the same Realm.
 * copyOrUpdate, copy and update move a detached Result into a Realm, using the id primary key to
 * decide between a new row and an existing one, and share an identity map so each source object is
 * copied once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.Geometry;
import com.ralrator.myctm.Beans.Result;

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
 * Every accessor resolves its column index by looking up the table name and then the field name in
 * Realm.columnIndices, so these maps must already hold the Result entries before any getter or
 * setter runs.
 */
public class ResultRealmProxy extends Result {

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Fails early if the owning Realm is closed or used from another thread, before the row is
        // touched.
        realm.checkIfValid();
        // Columns hold longs; the narrowing cast keeps the low 32 bits, which returns the original
        // value for anything written through setId.
        return (int) row.getLong(Realm.columnIndices.get("Result").get("id").longValue());
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Result").get("id").longValue(), (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getFormatted_address() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Result").get("formatted_address").longValue());
    }

    @Override
    public void setFormatted_address(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Result").get("formatted_address").longValue(), (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Geometry getGeometry() {
        // A link column with no target reads as null instead of a Geometry.
        if (row.isNullLink(Realm.columnIndices.get("Result").get("geometry").longValue())) {
            return null;
        }
        else {
            return (Geometry) realm.get(Geometry.class, row.getLink(Realm.columnIndices.get("Result").get("geometry").longValue()));
        }
    }

    @Override
    public void setGeometry(Geometry value) {
        if (value == null) {
            row.nullifyLink(Realm.columnIndices.get("Result").get("geometry").longValue());
        } else {
            // Only the target row index is stored, so value must already be a managed Geometry
            // whose row belongs to class_Geometry.
            row.setLink(Realm.columnIndices.get("Result").get("geometry").longValue(), value.row.getIndex());
        }
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Builds the schema only when the table is absent; getTable then yields the new empty
        // table, and columns are added in the order id, formatted_address, geometry.
        if (!transaction.hasTable("class_Result")) {
            Table table = transaction.getTable("class_Result");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "formatted_address");
            // A link column needs its target Table, so class_Geometry is created first when it
            // does not exist yet.
            if (!transaction.hasTable("class_Geometry")) {
                GeometryRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "geometry", transaction.getTable("class_Geometry"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as is, without checking its columns; validateTable does
        // that check.
        return transaction.getTable("class_Result");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_Result")) {
            Table table = transaction.getTable("class_Result");
            // The table must hold exactly three columns, so an extra column fails here even when
            // the expected three are all present.
            if (table.getColumnCount() != 3) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Names map to types so each expected column is checked by name, whatever its
            // position.
            for (long i = 0; i < 3; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("formatted_address")) {
                throw new IllegalStateException("Missing column 'formatted_address'");
            }
            if (columnTypes.get("formatted_address") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'formatted_address'");
            }

            if (!columnTypes.containsKey("geometry")) {
                throw new IllegalStateException("Missing column 'geometry'");
            }
            if (columnTypes.get("geometry") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'Geometry' for column 'geometry'");
            }
            if (!transaction.hasTable("class_Geometry")) {
                throw new IllegalStateException("Missing table 'class_Geometry' for column 'geometry'");
            }
        }
    }

    public static List<String> getFieldNames() {
        // Listed in the same order as the columns added in initTable.
        return Arrays.asList(new String[]{"id", "formatted_address", "geometry"});
    }

    @SuppressWarnings("cast")
    public static void populateUsingJsonObject(Result obj, JSONObject json) throws JSONException {
        final boolean isDetached = obj.realm == null;
        // isNull is true for a missing key as well as an explicit null, so absent fields keep
        // their current values; for example {"id":7} sets only id to 7.
        if (!json.isNull("id")) {
            obj.setId((int) json.getInt("id"));
        }
        if (!json.isNull("formatted_address")) {
            obj.setFormatted_address((String) json.getString("formatted_address"));
        }
        if (!json.isNull("geometry")) {
            Geometry geometryObj;
            if (isDetached) {
                geometryObj = (Geometry) new Geometry();
            }
            else {
                // A managed parent gets its Geometry created in the same Realm, because
                // setGeometry stores a row index and needs a managed target.
                geometryObj = (Geometry) obj.realm.createObject(Geometry.class);
            }
            GeometryRealmProxy.populateUsingJsonObject(geometryObj, json.getJSONObject("geometry"));
            obj.setGeometry(geometryObj);
        }
    }

    public static void populateUsingJsonStream(Result obj, JsonReader reader)
        throws IOException {
        final boolean isDetached = obj.realm == null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // null values and unknown fields are skipped
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId((int) reader.nextInt());
            } else if (name.equals("formatted_address") && reader.peek() != JsonToken.NULL) {
                obj.setFormatted_address((String) reader.nextString());
            } else if (name.equals("geometry") && reader.peek() != JsonToken.NULL) {
                Geometry geometryObj;
                if (isDetached) {
                    geometryObj = (Geometry) new Geometry();
                } else {
                    geometryObj = (Geometry) obj.realm.createObject(Geometry.class);
                }
                GeometryRealmProxy.populateUsingJsonStream(geometryObj, reader);
                obj.setGeometry(geometryObj);
            } else {
                // Also consumes null values, which keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public static Result copyOrUpdate(Realm realm, Result object, boolean update, Map<RealmObject,RealmObject> cache) {
        Result realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Result.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A returned row index of -1 means no row has this id.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1) {
                realmObject = new ResultRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                cache.put(object, (RealmObject) realmObject);
            } else {
                // With no matching row, this falls back to copy but still passes the original
                // update flag, so a nested Geometry is also copied or updated by its key.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Result copy(Realm realm, Result newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        Result realmObject = realm.createObject(Result.class);
        // The new row enters the cache before its fields are copied, so a nested object that
        // refers back to this source resolves to this row instead of creating another.
        cache.put(newObject, (RealmObject) realmObject);
        realmObject.setId(newObject.getId());
        // A null address is stored as an empty string.
        realmObject.setFormatted_address(newObject.getFormatted_address() != null ? newObject.getFormatted_address() : "");

        Geometry geometryObj = newObject.getGeometry();
        if (geometryObj != null) {
            Geometry cachegeometry = (Geometry) cache.get(geometryObj);
            if (cachegeometry != null) {
                realmObject.setGeometry(cachegeometry);
            } else {
                realmObject.setGeometry(GeometryRealmProxy.copyOrUpdate(realm, geometryObj, update, cache));
            }
        }
        return realmObject;
    }

    static Result update(Realm realm, Result realmObject, Result newObject, Map<RealmObject,RealmObject> cache) {
        // id is not written because the row was already found by that id.
        realmObject.setFormatted_address(newObject.getFormatted_address() != null ? newObject.getFormatted_address() : "");

        Geometry geometryObj = newObject.getGeometry();
        if (geometryObj != null) {
            Geometry cachegeometry = (Geometry) cache.get(geometryObj);
            if (cachegeometry != null) {
                realmObject.setGeometry(cachegeometry);
            } else {
                realmObject.setGeometry(GeometryRealmProxy.copyOrUpdate(realm, geometryObj, true, cache));
            }
        } else {
            // Unlike copy, a missing Geometry on the source clears any existing link.
            realmObject.setGeometry(null);
        }
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("Result = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formatted_address:");
        stringBuilder.append(getFormatted_address());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geometry:");
        // Only whether a Geometry is linked is shown, not its contents.
        stringBuilder.append(getGeometry() != null ? "Geometry" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        int result = 17;
        String realmName = realm.getPath();
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        String tableName = row.getTable().getName();
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        long rowIndex = row.getIndex();
        // The 64-bit row index is folded by XOR of its high and low halves; index 3 contributes 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the same runtime class, so a detached Result never equals a proxy even when
        // their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        ResultRealmProxy aResult = (ResultRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aResult.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aResult.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two separate proxy instances for the same row in the same Realm file compare equal,
        // matching hashCode.
        if (row.getIndex() != aResult.row.getIndex()) return false;

        return true;
    }

}
