/*
 * Binds ApplicationBean objects to the class_ApplicationBean table, which holds an integer id as
 * primary key and an items column linking to rows of class_Item. id goes through a plain column,
 * while items is read and written through the row's LinkView. Every JSON or copy path that creates
 * items hands each one to ItemRealmProxy. The populate methods work on standalone objects, whose
 * items become new plain Item objects, and on managed ones, whose items become new rows in the
 * same realm. copyOrUpdate, copy and update share one cache while moving a bean and its items into
 * the realm.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.ApplicationBean;
import com.ralrator.myctm.Beans.Item;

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
 * This class is implemented by Realm and is used to update and query objects of ApplicationBean.
 */
public class ApplicationBeanRealmProxy extends ApplicationBean {

    /**
     * Checks the realm, then reads the id column found by class and field name; the long is cut
     * down to int.
     */
    @Override
    public int getId() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("ApplicationBean").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("ApplicationBean").get("id"), (long) value);
    }

    /**
     * Wraps the row's link list in a new RealmList on each call. Adding to or clearing the
     * returned list changes the stored links directly, which copy and update rely on.
     */
    @Override
    public RealmList<Item> getItems() {
        return new RealmList<Item>(Item.class, row.getLinkList(Realm.columnIndices.get("ApplicationBean").get("items")), realm);
    }

    /**
     * A null value leaves the stored links untouched. Otherwise the links are replaced, in order,
     * by the row indexes of value's elements, so each element must already be backed by a row of
     * the Item table.
     */
    @Override
    public void setItems(RealmList<Item> value) {
        LinkView links = row.getLinkList(Realm.columnIndices.get("ApplicationBean").get("items"));
        if (value == null) {
            return;
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * When class_Item is absent it is created first, because the link column must name its target
     * table. id is then made the primary key.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ApplicationBean")) {
            Table table = transaction.getTable("class_ApplicationBean");
            table.addColumn(ColumnType.INTEGER, "id");
            if (!transaction.hasTable("class_Item")) {
                ItemRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "items", transaction.getTable("class_Item"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_ApplicationBean");
    }

    /**
     * Follows the same scheme as the Agency check but expects exactly two columns. Besides the
     * column types, the link's target table class_Item must also exist.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_ApplicationBean")) {
            Table table = transaction.getTable("class_ApplicationBean");
            if (table.getColumnCount() != 2) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 2; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("items")) {
                throw new IllegalStateException("Missing column 'items'");
            }
            if (columnTypes.get("items") != ColumnType.LINK_LIST) {
                throw new IllegalStateException("Invalid type 'Item' for column 'items'");
            }
            if (!transaction.hasTable("class_Item")) {
                throw new IllegalStateException("Missing table 'class_Item' for column 'items'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("id", "items");
    }

    /**
     * standalone is true for an object that is not in a realm. It then gets a fresh RealmList,
     * replacing any earlier items, and each array element becomes a plain Item. For a managed
     * object each element becomes a new Item row and is appended after the items already linked.
     * Each element is filled by ItemRealmProxy.
     */
    public static void populateUsingJsonObject(ApplicationBean obj, JSONObject json)
            throws JSONException {
        boolean standalone = obj.realm == null;

        if (!json.isNull("id")) {
            obj.setId(json.getInt("id"));
        }
        // A missing or null items key leaves the items as they are.
        if (!json.isNull("items")) {
            if (standalone) {
                obj.setItems(new RealmList<Item>());
            }
            JSONArray array = json.getJSONArray("items");
            for (int i = 0; i < array.length(); i++) {
                Item item;
                if (standalone) {
                    item = new Item();
                } else {
                    item = (Item) obj.realm.createObject(Item.class);
                }
                // An array element that is not a JSON object makes getJSONObject throw
                // JSONException.
                ItemRealmProxy.populateUsingJsonObject(item, array.getJSONObject(i));
                obj.getItems().add(item);
            }
        }
    }

    /**
     * Mirrors the JSONObject version over a streaming reader. The items array is consumed one
     * element at a time, each read by ItemRealmProxy as a whole object, and a null items value is
     * skipped like any unknown name.
     */
    public static void populateUsingJsonStream(ApplicationBean obj, JsonReader reader)
            throws IOException {
        boolean standalone = obj.realm == null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            } else if (name.equals("items") && reader.peek() != JsonToken.NULL) {
                reader.beginArray();
                if (standalone) {
                    obj.setItems(new RealmList<Item>());
                }
                while (reader.hasNext()) {
                    Item item;
                    if (standalone) {
                        item = new Item();
                    } else {
                        item = (Item) obj.realm.createObject(Item.class);
                    }
                    ItemRealmProxy.populateUsingJsonStream(item, reader);
                    obj.getItems().add(item);
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * Uses the same lookup as for Agency: an existing row with the same id is updated in place,
     * and otherwise a new row is copied. The cache entry is made before the items are handled.
     */
    public static ApplicationBean copyOrUpdate(Realm realm, ApplicationBean object, boolean update, Map<RealmObject, RealmObject> cache) {
        ApplicationBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ApplicationBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new ApplicationBeanRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                cache.put(object, (RealmObject) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Items are linked in the list's order. Each one already mapped in the cache is linked to that
     * existing row instead of being copied again. Any other item is passed to
     * ItemRealmProxy.copyOrUpdate with the caller's update flag.
     */
    public static ApplicationBean copy(Realm realm, ApplicationBean newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        ApplicationBean realmObject = realm.createObject(ApplicationBean.class);
        cache.put(newObject, (RealmObject) realmObject);
        realmObject.setId(newObject.getId());

        RealmList<Item> itemsList = newObject.getItems();
        RealmList<Item> itemsRealmList = realmObject.getItems();
        // A null items list leaves the new row with no links.
        if (itemsList != null) {
            for (int i = 0; i < itemsList.size(); i++) {
                Item cacheItems = (Item) cache.get(itemsList.get(i));
                if (cacheItems != null) {
                    itemsRealmList.add(cacheItems);
                } else {
                    itemsRealmList.add(ItemRealmProxy.copyOrUpdate(realm, itemsList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * The stored links are cleared first and rebuilt from newObject's items, so the row ends up
     * with exactly those items in their order. A null list leaves it with none. Items not in the
     * cache are always passed with update true, unlike copy, which passes its own flag.
     */
    static ApplicationBean update(Realm realm, ApplicationBean realmObject, ApplicationBean newObject, Map<RealmObject, RealmObject> cache) {

        RealmList<Item> itemsList = newObject.getItems();
        RealmList<Item> itemsRealmList = realmObject.getItems();
        itemsRealmList.clear();
        if (itemsList != null) {
            for (int i = 0; i < itemsList.size(); i++) {
                Item cacheItems = (Item) cache.get(itemsList.get(i));
                if (cacheItems != null) {
                    itemsRealmList.add(cacheItems);
                } else {
                    itemsRealmList.add(ItemRealmProxy.copyOrUpdate(realm, itemsList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Items are shown only as a count, for example "RealmList<Item>[3]" for three linked items,
     * not by their contents.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApplicationBean = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        stringBuilder.append("RealmList<Item>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same recipe as AgencyRealmProxy: realm path, table name and row index, which keeps
     * it consistent with equals.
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
     * Compares row identity again. An AgencyRealmProxy never equals this, even at the same row
     * index, because getClass must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ApplicationBeanRealmProxy aApplicationBean = (ApplicationBeanRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aApplicationBean.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aApplicationBean.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aApplicationBean.row.getIndex()) return false;

        return true;
    }

}
