/*
 * Backs an Item object with a row holding an integer id (the primary key), a string name, a
 * boolean isNational and a list of links to CityRest rows. Building the table can create
 * class_CityRest and, through it, class_Agency, because each link column needs its target table
 * first. JSON input is parsed into either plain objects or realm rows, recursing through
 * CityRestRealmProxy and then AgencyRealmProxy for nested arrays. copyOrUpdate finds an existing
 * row by id or makes one, and a shared cache keeps each source object mapped to one realm object
 * for the whole run.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.Item;
import com.ralrator.myctm.Beans.CityRest;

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
 * This class is implemented by Realm and is used to update and query objects of Item.
 */
public class ItemRealmProxy extends Item {

    @Override
    public int getId() {
        // Like every scalar accessor here, this checks the realm first and then resolves the
        // column under "Item" and the field name. The stored long is narrowed to int.
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("Item").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Item").get("id"), (long) value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Item").get("name"));
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Item").get("name"), value);
    }

    @Override
    public boolean isNational() {
        realm.checkIfValid();
        // The flag lives in a BOOLEAN column named "isNational", while its setter is named
        // setNational.
        return (boolean) row.getBoolean(Realm.columnIndices.get("Item").get("isNational"));
    }

    @Override
    public void setNational(boolean value) {
        realm.checkIfValid();
        row.setBoolean(Realm.columnIndices.get("Item").get("isNational"), value);
    }

    @Override
    public RealmList<CityRest> getCities() {
        // Each call returns a new RealmList over the row's live link list, without a realm
        // validity check.
        return new RealmList<CityRest>(CityRest.class, row.getLinkList(Realm.columnIndices.get("Item").get("cities")), realm);
    }

    @Override
    public void setCities(RealmList<CityRest> value) {
        // A null list is ignored. Otherwise the links are cleared and rebuilt from each element's
        // row index, so every element must already have a row in class_CityRest.
        LinkView links = row.getLinkList(Realm.columnIndices.get("Item").get("cities"));
        if (value == null) {
            return;
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Item")) {
            Table table = transaction.getTable("class_Item");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.BOOLEAN, "isNational");
            // CityRestRealmProxy.initTable in turn creates class_Agency when it is missing, so a
            // single call here can build all three tables.
            if (!transaction.hasTable("class_CityRest")) {
                CityRestRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "cities", transaction.getTable("class_CityRest"));
            // id is made the primary key, which copyOrUpdate later searches with findFirstLong.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Item");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_Item")) {
            Table table = transaction.getTable("class_Item");
            // Four columns exactly. The map below covers all four, so each name and type check is
            // independent of column position.
            if (table.getColumnCount() != 4) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 4; i++) {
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

            if (!columnTypes.containsKey("isNational")) {
                throw new IllegalStateException("Missing column 'isNational'");
            }
            if (columnTypes.get("isNational") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'isNational'");
            }

            if (!columnTypes.containsKey("cities")) {
                throw new IllegalStateException("Missing column 'cities'");
            }
            if (columnTypes.get("cities") != ColumnType.LINK_LIST) {
                throw new IllegalStateException("Invalid type 'CityRest' for column 'cities'");
            }
            // The cities column must point at an existing class_CityRest table as well as have the
            // LINK_LIST type.
            if (!transaction.hasTable("class_CityRest")) {
                throw new IllegalStateException("Missing table 'class_CityRest' for column 'cities'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("id", "name", "isNational", "cities");
    }

    public static void populateUsingJsonObject(Item obj, JSONObject json)
            throws JSONException {
        // With no realm, the object and its nested cities stay plain objects; otherwise every
        // nested city is created as a row in the same realm.
        boolean standalone = obj.realm == null;

        if (!json.isNull("id")) {
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("name")) {
            obj.setName(json.getString("name"));
        }
        if (!json.isNull("isNational")) {
            obj.setNational(json.getBoolean("isNational"));
        }
        if (!json.isNull("cities")) {
            if (standalone) {
                // A standalone object is first given an empty list, which then receives the parsed
                // cities.
                obj.setCities(new RealmList<CityRest>());
            }
            JSONArray array = json.getJSONArray("cities");
            for (int i = 0; i < array.length(); i++) {
                CityRest item;
                if (standalone) {
                    item = new CityRest();
                } else {
                    item = (CityRest) obj.realm.createObject(CityRest.class);
                }
                // Each city is filled by CityRestRealmProxy.populateUsingJsonObject, which builds
                // its own agencies the same way, so the nested arrays load in one pass.
                CityRestRealmProxy.populateUsingJsonObject(item, array.getJSONObject(i));
                obj.getCities().add(item);
            }
        }
    }

    public static void populateUsingJsonStream(Item obj, JsonReader reader)
            throws IOException {
        boolean standalone = obj.realm == null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each name is matched only when its value is not null. Everything else is consumed by
            // skipValue, which keeps the reader aligned on names.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            } else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                obj.setName(reader.nextString());
            } else if (name.equals("isNational") && reader.peek() != JsonToken.NULL) {
                obj.setNational(reader.nextBoolean());
            } else if (name.equals("cities") && reader.peek() != JsonToken.NULL) {
                // The array is opened here and closed after the loop, while each element is read
                // as a whole object by CityRestRealmProxy.populateUsingJsonStream.
                reader.beginArray();
                if (standalone) {
                    obj.setCities(new RealmList<CityRest>());
                }
                while (reader.hasNext()) {
                    CityRest item;
                    if (standalone) {
                        item = new CityRest();
                    } else {
                        item = (CityRest) obj.realm.createObject(CityRest.class);
                    }
                    CityRestRealmProxy.populateUsingJsonStream(item, reader);
                    obj.getCities().add(item);
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public static Item copyOrUpdate(Realm realm, Item object, boolean update, Map<RealmObject, RealmObject> cache) {
        Item realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Item.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A result of -1 means no row has this id, so canUpdate becomes false and copy inserts
            // a new row.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is attached to the found row by setting realm and row directly, then
                // cached so that nested references to the same source reuse it.
                realmObject = new ItemRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                cache.put(object, (RealmObject) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static Item copy(Realm realm, Item newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        Item realmObject = realm.createObject(Item.class);
        // The source is cached before the cities loop, so a city that leads back to this item
        // finds it instead of starting another copy.
        cache.put(newObject, (RealmObject) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setNational(newObject.isNational());

        RealmList<CityRest> citiesList = newObject.getCities();
        RealmList<CityRest> citiesRealmList = realmObject.getCities();
        if (citiesList != null) {
            for (int i = 0; i < citiesList.size(); i++) {
                // Cities already mapped in this run are linked from the cache. Others go through
                // CityRestRealmProxy.copyOrUpdate with the caller's update flag, which in turn
                // handles that city's agencies.
                CityRest cacheCities = (CityRest) cache.get(citiesList.get(i));
                if (cacheCities != null) {
                    citiesRealmList.add(cacheCities);
                } else {
                    citiesRealmList.add(CityRestRealmProxy.copyOrUpdate(realm, citiesList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    static Item update(Realm realm, Item realmObject, Item newObject, Map<RealmObject, RealmObject> cache) {
        // id is left alone because the row was found by it. A null name becomes an empty string,
        // and isNational is always overwritten.
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setNational(newObject.isNational());

        RealmList<CityRest> citiesList = newObject.getCities();
        RealmList<CityRest> citiesRealmList = realmObject.getCities();
        // The link list is cleared before it is refilled, so the row ends up with exactly the new
        // cities in their new order.
        citiesRealmList.clear();
        if (citiesList != null) {
            for (int i = 0; i < citiesList.size(); i++) {
                CityRest cacheCities = (CityRest) cache.get(citiesList.get(i));
                if (cacheCities != null) {
                    citiesRealmList.add(cacheCities);
                } else {
                    // Uncached cities are always passed with update set to true, so a city whose
                    // id already exists has its existing row updated rather than a new row
                    // created.
                    citiesRealmList.add(CityRestRealmProxy.copyOrUpdate(realm, citiesList.get(i), true, cache));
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
        // An item with id 3, name x, isNational true and two cities prints as "Item =
        // [{id:3},{name:x},{isNational:true},{cities:RealmList<CityRest>[2]}]".
        StringBuilder stringBuilder = new StringBuilder("Item = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNational:");
        stringBuilder.append(isNational());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cities:");
        stringBuilder.append("RealmList<CityRest>[").append(getCities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Built from the same realm path, table name and row index that equals compares, with seed
        // 17 and multiplier 31. A null string adds 0, and row index 5 folds to 5 ^ 0 = 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the same runtime class can be equal. After that, path, table name and row index
        // must all match, so two proxies over one row are equal even when they are separate
        // objects.
        if (o == null || getClass() != o.getClass()) return false;
        ItemRealmProxy aItem = (ItemRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aItem.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aItem.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aItem.row.getIndex()) return false;

        return true;
    }

}
