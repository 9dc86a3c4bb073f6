/*
 * Backs a CityRest object with a row holding an integer id (the primary key), a string name and a
 * list of links to Agency rows. Table setup creates class_Agency before the link column that
 * targets it, and validation checks both. JSON loading, copy and update recurse into
 * AgencyRealmProxy for each list element. They share one cache that maps each source object to its
 * realm object, so an object already mapped is linked again rather than copied a second time.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.CityRest;
import com.ralrator.myctm.Beans.Agency;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is implemented by Realm and is used to update and query objects of CityRest.
 */
public class CityRestRealmProxy extends CityRest {

    @Override
    public int getId() {
        realm.checkIfValid();
        // The realm is checked, and then the column index stored under "CityRest" and "id" is
        // read. The stored long is narrowed to int.
        return (int) row.getLong(Realm.columnIndices.get("CityRest").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CityRest").get("id"), (long) value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("CityRest").get("name"));
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("CityRest").get("name"), value);
    }

    @Override
    public RealmList<Agency> getAgencies() {
        // There is no validity check here. Each call wraps the row's current link list in a new
        // RealmList, so adding or clearing through that list changes the stored links directly.
        return new RealmList<Agency>(Agency.class, row.getLinkList(Realm.columnIndices.get("CityRest").get("agencies")), realm);
    }

    @Override
    public void setAgencies(RealmList<Agency> value) {
        // A null list leaves the stored links unchanged. Otherwise the old links are cleared and
        // the row index of each element is added in order, so every element needs a row in the
        // Agency table.
        LinkView links = row.getLinkList(Realm.columnIndices.get("CityRest").get("agencies"));
        if (value == null) {
            return;
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CityRest")) {
            Table table = transaction.getTable("class_CityRest");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            // The link column needs its target table, so class_Agency is created first when it is
            // absent; an existing one is used as found.
            if (!transaction.hasTable("class_Agency")) {
                AgencyRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "agencies", transaction.getTable("class_Agency"));
            // id is made the primary key, which copyOrUpdate searches with findFirstLong.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_CityRest");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_CityRest")) {
            Table table = transaction.getTable("class_CityRest");
            // Exactly three columns are required. The map below is filled from all three, so the
            // checks that follow do not depend on column order.
            if (table.getColumnCount() != 3) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 3; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("name")) {
                throw new IllegalStateException("Missing column 'name'");
            }
            if (columnTypes.get("name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'name'");
            }

            if (!columnTypes.containsKey("agencies")) {
                throw new IllegalStateException("Missing column 'agencies'");
            }
            if (columnTypes.get("agencies") != ColumnType.LINK_LIST) {
                throw new IllegalStateException("Invalid type 'Agency' for column 'agencies'");
            }
            // A LINK_LIST column is not enough on its own; the Agency table it points to must also
            // exist.
            if (!transaction.hasTable("class_Agency")) {
                throw new IllegalStateException("Missing table 'class_Agency' for column 'agencies'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("id", "name", "agencies");
    }

    public static void populateUsingJsonObject(CityRest obj, JSONObject json)
            throws JSONException {
        // A realm-backed object has a realm and a standalone one has none. This decides whether
        // each list element becomes a plain new Agency or a row created in that realm.
        boolean standalone = obj.realm == null;

        if (!json.isNull("id")) {
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("name")) {
            obj.setName(json.getString("name"));
        }
        if (!json.isNull("agencies")) {
            // A standalone object is first given an empty list, which then receives the parsed
            // elements.
            if (standalone) {
                obj.setAgencies(new RealmList<Agency>());
            }
            JSONArray array = json.getJSONArray("agencies");
            for (int i = 0; i < array.length(); i++) {
                Agency item;
                if (standalone) {
                    item = new Agency();
                } else {
                    item = (Agency) obj.realm.createObject(Agency.class);
                }
                // Each array element is filled by AgencyRealmProxy and then appended. For a
                // realm-backed object the Agency row is created before it is populated.
                AgencyRealmProxy.populateUsingJsonObject(item, array.getJSONObject(i));
                obj.getAgencies().add(item);
            }
        }
    }

    public static void populateUsingJsonStream(CityRest obj, JsonReader reader)
            throws IOException {
        boolean standalone = obj.realm == null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Unknown names and null values go to skipValue. For agencies, each call to
            // AgencyRealmProxy.populateUsingJsonStream reads one whole object, until the array
            // ends.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            } else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                obj.setName(reader.nextString());
            } else if (name.equals("agencies") && reader.peek() != JsonToken.NULL) {
                reader.beginArray();
                if (standalone) {
                    obj.setAgencies(new RealmList<Agency>());
                }
                while (reader.hasNext()) {
                    Agency item;
                    if (standalone) {
                        item = new Agency();
                    } else {
                        item = (Agency) obj.realm.createObject(Agency.class);
                    }
                    AgencyRealmProxy.populateUsingJsonStream(item, reader);
                    obj.getAgencies().add(item);
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public static CityRest copyOrUpdate(Realm realm, CityRest object, boolean update, Map<RealmObject, RealmObject> cache) {
        CityRest realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CityRest.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The id is looked up in the primary-key column. A result of -1 means there is no such
            // row, and the call then turns into a copy that makes a new row.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // On a hit, a proxy is pointed at the existing row and cached before update runs,
                // so later references to the same source reuse it.
                realmObject = new CityRestRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                cache.put(object, (RealmObject) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static CityRest copy(Realm realm, CityRest newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        CityRest realmObject = realm.createObject(CityRest.class);
        // Caching before the agencies loop means that a nested reference back to this object finds
        // this row instead of copying the object again.
        cache.put(newObject, (RealmObject) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");

        RealmList<Agency> agenciesList = newObject.getAgencies();
        RealmList<Agency> agenciesRealmList = realmObject.getAgencies();
        if (agenciesList != null) {
            for (int i = 0; i < agenciesList.size(); i++) {
                // Agencies already mapped in the cache are linked directly. Others are passed to
                // AgencyRealmProxy.copyOrUpdate with the caller's update flag, and the result is
                // appended.
                Agency cacheAgencies = (Agency) cache.get(agenciesList.get(i));
                if (cacheAgencies != null) {
                    agenciesRealmList.add(cacheAgencies);
                } else {
                    agenciesRealmList.add(AgencyRealmProxy.copyOrUpdate(realm, agenciesList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    static CityRest update(Realm realm, CityRest realmObject, CityRest newObject, Map<RealmObject, RealmObject> cache) {
        // id is not rewritten, because it is the key the row was found by. A null name is stored
        // as an empty string.
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");

        RealmList<Agency> agenciesList = newObject.getAgencies();
        RealmList<Agency> agenciesRealmList = realmObject.getAgencies();
        // The old links are cleared first, so the stored list ends up as the new list in its
        // order, not a merge with the old one.
        agenciesRealmList.clear();
        if (agenciesList != null) {
            for (int i = 0; i < agenciesList.size(); i++) {
                Agency cacheAgencies = (Agency) cache.get(agenciesList.get(i));
                if (cacheAgencies != null) {
                    agenciesRealmList.add(cacheAgencies);
                } else {
                    // Uncached agencies are always passed on with update set to true, whereas copy
                    // forwards the caller's flag.
                    agenciesRealmList.add(AgencyRealmProxy.copyOrUpdate(realm, agenciesList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CityRest = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agencies:");
        // Only the size of the list is shown, so the result reads like "CityRest =
        // [{id:1},{name:x},{agencies:RealmList<Agency>[2]}]".
        stringBuilder.append("RealmList<Agency>[").append(getAgencies().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Same scheme as equals: seed 17 and multiplier 31 over path, table name and row index. A
        // null string adds 0, and the long index is folded to an int with XOR.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the same runtime class, then compares realm path, table name and row index in
        // that order, which matches the parts used by hashCode.
        if (o == null || getClass() != o.getClass()) return false;
        CityRestRealmProxy aCityRest = (CityRestRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aCityRest.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCityRest.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCityRest.row.getIndex()) return false;

        return true;
    }

}
