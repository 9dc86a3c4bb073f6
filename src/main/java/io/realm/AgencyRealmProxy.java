/*
 * Binds Agency objects to rows of the class_Agency table. Each getter and setter checks the realm,
 * then reads or writes one column whose index it finds by name through Realm.columnIndices. The
 * static helpers serve the schema and the data load. initTable creates the eight columns with id
 * as primary key, and validateTable rejects a stored table of any other shape. The populate
 * methods fill an object from JSON, while copyOrUpdate, copy and update move a standalone Agency
 * into the realm. Every instance method reads the realm and row fields, so an instance without
 * them cannot be used.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.Agency;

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
 * This class is implemented by Realm and is used to update and query objects of Agency.
 */
public class AgencyRealmProxy extends Agency {

    /**
     * Checks that the realm is still open on this thread, then reads the cell of the column looked
     * up by class name and field name on each call. The stored long is cut down to int.
     */
    @Override
    public int getId() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("Agency").get("id"));
    }

    /**
     * The value is widened to long because the column is written through setLong. Since id is the
     * primary key, this changes the key of the row.
     */
    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Agency").get("id"), (long) value);
    }

    /**
     * The String columns follow the same pattern as id: check the realm, find the column index by
     * name, then read or write the row's cell.
     */
    @Override
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Agency").get("name"));
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Agency").get("name"), value);
    }

    @Override
    public String getAgenceName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Agency").get("agenceName"));
    }

    @Override
    public void setAgenceName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Agency").get("agenceName"), value);
    }

    @Override
    public String getAddress() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Agency").get("address"));
    }

    @Override
    public void setAddress(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Agency").get("address"), value);
    }

    @Override
    public String getPhone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Agency").get("phone"));
    }

    @Override
    public void setPhone(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Agency").get("phone"), value);
    }

    @Override
    public String getPhone2() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Agency").get("phone2"));
    }

    @Override
    public void setPhone2(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Agency").get("phone2"), value);
    }

    /**
     * Latitude and longitude are stored as text, not numbers, so a caller needing coordinates must
     * parse them.
     */
    @Override
    public String getLatitude() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Agency").get("latitude"));
    }

    @Override
    public void setLatitude(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Agency").get("latitude"), value);
    }

    @Override
    public String getLongitude() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Agency").get("longitude"));
    }

    @Override
    public void setLongitude(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Agency").get("longitude"), value);
    }

    /**
     * Creates and fills the table only when the transaction lacks it. An existing table is
     * returned as it is, without its columns being checked; that is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Agency")) {
            Table table = transaction.getTable("class_Agency");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.STRING, "agenceName");
            table.addColumn(ColumnType.STRING, "address");
            table.addColumn(ColumnType.STRING, "phone");
            table.addColumn(ColumnType.STRING, "phone2");
            table.addColumn(ColumnType.STRING, "latitude");
            table.addColumn(ColumnType.STRING, "longitude");
            // The primary key on id is what lets copyOrUpdate find an existing row with
            // findFirstLong.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Agency");
    }

    /**
     * Does nothing when the table is absent. Otherwise the count must be exactly 8, so one extra
     * or one missing column fails before any name is checked.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_Agency")) {
            Table table = transaction.getTable("class_Agency");
            if (table.getColumnCount() != 8) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Maps each of the 8 column names to its type, so each expected field can be checked
            // by name whatever its position.
            for (long i = 0; i < 8; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            // A column that exists with the wrong type fails separately from a missing one. For
            // example, id stored as STRING gives the "Invalid type" error.
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("name")) {
                throw new IllegalStateException("Missing column 'name'");
            }
            if (columnTypes.get("name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'name'");
            }

            if (!columnTypes.containsKey("agenceName")) {
                throw new IllegalStateException("Missing column 'agenceName'");
            }
            if (columnTypes.get("agenceName") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'agenceName'");
            }

            if (!columnTypes.containsKey("address")) {
                throw new IllegalStateException("Missing column 'address'");
            }
            if (columnTypes.get("address") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'address'");
            }

            if (!columnTypes.containsKey("phone")) {
                throw new IllegalStateException("Missing column 'phone'");
            }
            if (columnTypes.get("phone") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'phone'");
            }

            if (!columnTypes.containsKey("phone2")) {
                throw new IllegalStateException("Missing column 'phone2'");
            }
            if (columnTypes.get("phone2") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'phone2'");
            }

            if (!columnTypes.containsKey("latitude")) {
                throw new IllegalStateException("Missing column 'latitude'");
            }
            if (columnTypes.get("latitude") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'latitude'");
            }

            if (!columnTypes.containsKey("longitude")) {
                throw new IllegalStateException("Missing column 'longitude'");
            }
            if (columnTypes.get("longitude") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'longitude'");
            }
        }
    }

    /**
     * The same eight names, in the same order, as the columns initTable adds.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("id", "name", "agenceName", "address", "phone", "phone2", "latitude", "longitude");
    }

    /**
     * Sets only the fields whose key is present with a non-null value, because JSONObject.isNull
     * is also true for an absent key. All other fields keep what obj already holds. A value that
     * getInt or getString cannot convert throws JSONException.
     */
    public static void populateUsingJsonObject(Agency obj, JSONObject json)
            throws JSONException {

        if (!json.isNull("id")) {
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("name")) {
            obj.setName(json.getString("name"));
        }
        if (!json.isNull("agenceName")) {
            obj.setAgenceName(json.getString("agenceName"));
        }
        if (!json.isNull("address")) {
            obj.setAddress(json.getString("address"));
        }
        if (!json.isNull("phone")) {
            obj.setPhone(json.getString("phone"));
        }
        if (!json.isNull("phone2")) {
            obj.setPhone2(json.getString("phone2"));
        }
        if (!json.isNull("latitude")) {
            obj.setLatitude(json.getString("latitude"));
        }
        if (!json.isNull("longitude")) {
            obj.setLongitude(json.getString("longitude"));
        }
    }

    /**
     * Reads one JSON object field by field, and a name matches only when its value is not null. So
     * {"phone": null} falls to skipValue, which consumes the null and leaves phone unchanged, as
     * happens for unknown names too. The reader must stand at the object's opening brace and is
     * left just after its closing one.
     */
    public static void populateUsingJsonStream(Agency obj, JsonReader reader)
            throws IOException {

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            } else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                obj.setName(reader.nextString());
            } else if (name.equals("agenceName") && reader.peek() != JsonToken.NULL) {
                obj.setAgenceName(reader.nextString());
            } else if (name.equals("address") && reader.peek() != JsonToken.NULL) {
                obj.setAddress(reader.nextString());
            } else if (name.equals("phone") && reader.peek() != JsonToken.NULL) {
                obj.setPhone(reader.nextString());
            } else if (name.equals("phone2") && reader.peek() != JsonToken.NULL) {
                obj.setPhone2(reader.nextString());
            } else if (name.equals("latitude") && reader.peek() != JsonToken.NULL) {
                obj.setLatitude(reader.nextString());
            } else if (name.equals("longitude") && reader.peek() != JsonToken.NULL) {
                obj.setLongitude(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * With update false the object is always copied into a new row. With update true, the row
     * whose id equals object.getId() is looked up. If none exists, findFirstLong gives -1 and the
     * object is copied as new. Otherwise a proxy is bound to that row and overwritten by update.
     */
    public static Agency copyOrUpdate(Realm realm, Agency object, boolean update, Map<RealmObject, RealmObject> cache) {
        Agency realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Agency.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new AgencyRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The cache maps each standalone object to its managed counterpart, so a caller
                // copying several linked objects reuses this row for object.
                cache.put(object, (RealmObject) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * createObject adds a new row before anything is copied. A null string is stored as an empty
     * string, so reading any field back never gives null. copyOrUpdate calls this path whenever
     * update is false or no row has the id yet.
     */
    public static Agency copy(Realm realm, Agency newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        Agency realmObject = realm.createObject(Agency.class);
        cache.put(newObject, (RealmObject) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setAgenceName(newObject.getAgenceName() != null ? newObject.getAgenceName() : "");
        realmObject.setAddress(newObject.getAddress() != null ? newObject.getAddress() : "");
        realmObject.setPhone(newObject.getPhone() != null ? newObject.getPhone() : "");
        realmObject.setPhone2(newObject.getPhone2() != null ? newObject.getPhone2() : "");
        realmObject.setLatitude(newObject.getLatitude() != null ? newObject.getLatitude() : "");
        realmObject.setLongitude(newObject.getLongitude() != null ? newObject.getLongitude() : "");
        return realmObject;
    }

    /**
     * Leaves id untouched because the row was found by that same id. The other seven fields are
     * overwritten, with a null in newObject again becoming an empty string, so it clears the
     * stored text rather than keeping it.
     */
    static Agency update(Realm realm, Agency realmObject, Agency newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setAgenceName(newObject.getAgenceName() != null ? newObject.getAgenceName() : "");
        realmObject.setAddress(newObject.getAddress() != null ? newObject.getAddress() : "");
        realmObject.setPhone(newObject.getPhone() != null ? newObject.getPhone() : "");
        realmObject.setPhone2(newObject.getPhone2() != null ? newObject.getPhone2() : "");
        realmObject.setLatitude(newObject.getLatitude() != null ? newObject.getLatitude() : "");
        realmObject.setLongitude(newObject.getLongitude() != null ? newObject.getLongitude() : "");
        return realmObject;
    }

    /**
     * Reads each field through its getter, so it shows the row's current contents in the form
     * Agency = [{id:3},{name:...},...]. An object whose realm or row is no longer valid gives
     * "Invalid object" instead of failing.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Agency = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agenceName:");
        stringBuilder.append(getAgenceName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(getPhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone2:");
        stringBuilder.append(getPhone2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(getLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(getLongitude());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the realm path, table name and row index, the same three values equals compares,
     * so two proxies for one row hash alike. Starting from 17, each part is added as result = 31 *
     * result + part. The row index is folded to int by XOR of its high and low 32 bits, so index 5
     * adds 5.
     */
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

    /**
     * Compares row identity, not field values. Two proxies are equal when they are of this exact
     * class and share realm path, table name and row index. Two different rows holding identical
     * fields are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AgencyRealmProxy aAgency = (AgencyRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aAgency.realm.getPath();
        // Null-safe comparison: paths match when both are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAgency.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aAgency.row.getIndex()) return false;

        return true;
    }

}
