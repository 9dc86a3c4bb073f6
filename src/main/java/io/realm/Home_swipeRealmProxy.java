/*
 * Backs the Home_swipe model with a Realm table row that has an int id, a single link to a
 * Parameters_swipe row, and an ordered list of links to ElementSwipe rows. Accessors resolve
 * column indices by name through Realm.columnIndices. initTable and validateTable build or check
 * the class_Home_swipe schema, creating or requiring both target tables. The JSON populate methods
 * build nested objects either standalone or inside obj's Realm. copyOrUpdate, copy and update move
 * a standalone object into a Realm, sharing one cache with the Parameters_swipe and ElementSwipe
 * proxies so that repeated or cyclic references map to a single copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

public class Home_swipeRealmProxy extends com.ralrator.myctm.Beans.Home_swipe {

    @Override
    public int getId() {
        realm.checkIfValid();
        // The id is stored as a long and narrowed to int; values from setId always fit because
        // they are widened from int.
        return (int) row.getLong(Realm.columnIndices.get("Home_swipe").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Home_swipe").get("id"), (long) value);
    }

    @Override
    public com.ralrator.myctm.Beans.Parameters_swipe getParameters() {
        // An empty link yields null instead of a proxy for a missing row.
        if (row.isNullLink(Realm.columnIndices.get("Home_swipe").get("parameters"))) {
            return null;
        }
        return realm.get(com.ralrator.myctm.Beans.Parameters_swipe.class, row.getLink(Realm.columnIndices.get("Home_swipe").get("parameters")));
    }

    @Override
    public void setParameters(com.ralrator.myctm.Beans.Parameters_swipe value) {
        if (value == null) {
            row.nullifyLink(Realm.columnIndices.get("Home_swipe").get("parameters"));
            return;
        }
        // Only the row index is recorded, so value must already be a row of class_Parameters_swipe
        // in this Realm.
        row.setLink(Realm.columnIndices.get("Home_swipe").get("parameters"), value.row.getIndex());
    }

    @Override
    public RealmList<com.ralrator.myctm.Beans.ElementSwipe> getElements() {
        // A new RealmList wrapper is built on each call, but every wrapper reads and writes the
        // same stored link list. Changes made through one wrapper are therefore seen by the
        // others.
        return new RealmList<com.ralrator.myctm.Beans.ElementSwipe>(com.ralrator.myctm.Beans.ElementSwipe.class, row.getLinkList(Realm.columnIndices.get("Home_swipe").get("elements")), realm);
    }

    /**
     * A null value leaves the stored links unchanged rather than emptying them. Any other list
     * replaces the links in its own order, and each element must already be backed by an
     * ElementSwipe row.
     */
    @Override
    public void setElements(RealmList<com.ralrator.myctm.Beans.ElementSwipe> value) {
        LinkView links = row.getLinkList(Realm.columnIndices.get("Home_swipe").get("elements"));
        if (value == null) {
            return;
        }
        // Clearing first makes this a replacement, so calling it twice with the same list does not
        // double the entries.
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates class_Home_swipe when it is absent and returns it; an existing table is returned
     * without checking its columns. Both link targets must exist before their link columns are
     * added, so their proxies' initTable methods run first when needed.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Home_swipe")) {
            Table table = transaction.getTable("class_Home_swipe");
            table.addColumn(ColumnType.INTEGER, "id");
            if (!transaction.hasTable("class_Parameters_swipe")) {
                Parameters_swipeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "parameters", transaction.getTable("class_Parameters_swipe"));
            if (!transaction.hasTable("class_ElementSwipe")) {
                ElementSwipeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "elements", transaction.getTable("class_ElementSwipe"));
            // The id primary key is what copyOrUpdate searches with findFirstLong.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Home_swipe");
    }

    /**
     * Throws IllegalStateException unless an existing class_Home_swipe has exactly three columns:
     * id as INTEGER, parameters as LINK and elements as LINK_LIST. Both target tables must also
     * exist. A Realm without class_Home_swipe is not checked.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_Home_swipe")) {
            Table table = transaction.getTable("class_Home_swipe");
            if (table.getColumnCount() != 3) {
                throw new IllegalStateException("Column count does not match");
            }
            // The name-to-type map makes the checks independent of the stored column order.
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

            if (!columnTypes.containsKey("parameters")) {
                throw new IllegalStateException("Missing column 'parameters'");
            }
            if (columnTypes.get("parameters") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'Parameters_swipe' for column 'parameters'");
            }
            if (!transaction.hasTable("class_Parameters_swipe")) {
                throw new IllegalStateException("Missing table 'class_Parameters_swipe' for column 'parameters'");
            }

            if (!columnTypes.containsKey("elements")) {
                throw new IllegalStateException("Missing column 'elements'");
            }
            if (columnTypes.get("elements") != ColumnType.LINK_LIST) {
                throw new IllegalStateException("Invalid type 'ElementSwipe' for column 'elements'");
            }
            if (!transaction.hasTable("class_ElementSwipe")) {
                throw new IllegalStateException("Missing table 'class_ElementSwipe' for column 'elements'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList(new String[]{"id", "parameters", "elements"});
    }

    /**
     * Keys that are missing or JSON null leave the field untouched. Nested objects are plain
     * instances when obj has no Realm, or new rows in obj's Realm otherwise, and each is filled by
     * its own proxy before being attached.
     */
    public static void populateUsingJsonObject(com.ralrator.myctm.Beans.Home_swipe obj, JSONObject json)
        throws JSONException {
        final boolean useCreation = obj.realm == null;
        com.ralrator.myctm.Beans.Parameters_swipe parametersObj = null;
        com.ralrator.myctm.Beans.ElementSwipe elementsObj = null;

        if (!json.isNull("id")) {
            obj.setId((int) json.getInt("id"));
        }
        if (!json.isNull("parameters")) {
            if (useCreation) {
                parametersObj =  new com.ralrator.myctm.Beans.Parameters_swipe();
            } else {
                parametersObj = obj.realm.createObject(com.ralrator.myctm.Beans.Parameters_swipe.class);
            }
            Parameters_swipeRealmProxy.populateUsingJsonObject(parametersObj, json.getJSONObject("parameters"));
            obj.setParameters(parametersObj);
        }
        // An elements value must be an array of objects, since getJSONArray and getJSONObject
        // throw JSONException otherwise.
        if (!json.isNull("elements")) {
            // A standalone obj gets a fresh empty list first, so the adds below have a list to
            // append to. For an obj that has a Realm, the parsed elements are appended after any
            // links already stored. For example, two stored links plus a three-item array gives
            // five.
            if (useCreation) {
                obj.setElements(new RealmList<com.ralrator.myctm.Beans.ElementSwipe>());
            }
            JSONArray array = json.getJSONArray("elements");
            for (int i = 0; i < array.length(); i++) {
                elementsObj = null;
                if (useCreation) {
                    elementsObj =  new com.ralrator.myctm.Beans.ElementSwipe();
                } else {
                    elementsObj = obj.realm.createObject(com.ralrator.myctm.Beans.ElementSwipe.class);
                }
                ElementSwipeRealmProxy.populateUsingJsonObject(elementsObj, array.getJSONObject(i));
                obj.getElements().add(elementsObj);
            }
        }
    }

    /**
     * Consumes one JSON object from reader, braces included. A null value, or a name other than
     * id, parameters and elements, is passed over with skipValue, so the reader stays aligned on
     * the next name.
     */
    public static void populateUsingJsonStream(com.ralrator.myctm.Beans.Home_swipe obj, JsonReader reader)
        throws IOException{
        final boolean useCreation = obj.realm == null;
        com.ralrator.myctm.Beans.Parameters_swipe parametersObj = null;
        com.ralrator.myctm.Beans.ElementSwipe elementsObj = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                }
            } else if (name.equals("parameters")) {
                if (reader.peek() != JsonToken.NULL) {
                    if (useCreation) {
                        parametersObj =  new com.ralrator.myctm.Beans.Parameters_swipe();
                    } else {
                        parametersObj = obj.realm.createObject(com.ralrator.myctm.Beans.Parameters_swipe.class);
                    }
                    Parameters_swipeRealmProxy.populateUsingJsonStream(parametersObj, reader);
                    obj.setParameters(parametersObj);
                } else {
                    reader.skipValue();
                }
            } else if (name.equals("elements")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The array brackets are consumed here, and each element object in between is
                    // read from the same reader by the ElementSwipe proxy. endArray then confirms
                    // that the last element was fully consumed.
                    reader.beginArray();
                    // As in the JSONObject path, only a standalone obj gets a new list; a managed
                    // obj has elements appended to its stored links.
                    if (useCreation) {
                        obj.setElements(new RealmList<com.ralrator.myctm.Beans.ElementSwipe>());
                    }
                    while (reader.hasNext()) {
                        elementsObj = null;
                        if (useCreation) {
                            elementsObj =  new com.ralrator.myctm.Beans.ElementSwipe();
                        } else {
                            elementsObj = obj.realm.createObject(com.ralrator.myctm.Beans.ElementSwipe.class);
                        }
                        ElementSwipeRealmProxy.populateUsingJsonStream(elementsObj, reader);
                        obj.getElements().add(elementsObj);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * When update is true, this looks up a row whose primary key equals object's id. findFirstLong
     * returns -1 when there is none, and the call then falls back to copy with the original update
     * flag. With update false, a new row is always created, even if the id is already stored.
     */
    public static com.ralrator.myctm.Beans.Home_swipe copyOrUpdate(Realm realm, com.ralrator.myctm.Beans.Home_swipe object, boolean update, Map<RealmObject,RealmObject> cache) {
        com.ralrator.myctm.Beans.Home_swipe realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.ralrator.myctm.Beans.Home_swipe.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new Home_swipeRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The proxy is cached before update follows links, so a nested object that refers
                // back to this Home_swipe resolves to this proxy.
                cache.put(object, realmObject);
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row, sets id, and then copies parameters and elements. A linked object already
     * in the cache is reused; otherwise it is copied through its proxy's copyOrUpdate with the
     * same update flag.
     */
    public static com.ralrator.myctm.Beans.Home_swipe copy(Realm realm, com.ralrator.myctm.Beans.Home_swipe newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        com.ralrator.myctm.Beans.Home_swipe realmObject = realm.createObject(com.ralrator.myctm.Beans.Home_swipe.class);
        // Caching before following links stops a cycle from being copied again or recursing
        // forever.
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());

        com.ralrator.myctm.Beans.Parameters_swipe parametersObj = newObject.getParameters();
        if (parametersObj != null) {
            com.ralrator.myctm.Beans.Parameters_swipe cacheparameters = (com.ralrator.myctm.Beans.Parameters_swipe) cache.get(parametersObj);
            if (cacheparameters != null) {
                realmObject.setParameters(cacheparameters);
            } else {
                realmObject.setParameters(Parameters_swipeRealmProxy.copyOrUpdate(realm, parametersObj, update, cache));
            }
        }

        // A null source list leaves the new row's elements empty. Order is kept, and a duplicate
        // hits the cache: a source list [a, b, a] copies a and b once and links the copy of a
        // twice.
        RealmList<com.ralrator.myctm.Beans.ElementSwipe> elementsList = newObject.getElements();
        if (elementsList != null) {
            RealmList<com.ralrator.myctm.Beans.ElementSwipe> elementsRealmList = realmObject.getElements();
            for (int i = 0; i < elementsList.size(); i++) {
                com.ralrator.myctm.Beans.ElementSwipe cacheelements = (com.ralrator.myctm.Beans.ElementSwipe) cache.get(elementsList.get(i));
                if (cacheelements != null) {
                    elementsRealmList.add(cacheelements);
                } else {
                    elementsRealmList.add(ElementSwipeRealmProxy.copyOrUpdate(realm, (com.ralrator.myctm.Beans.ElementSwipe) elementsList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Overwrites the links of a row found by id, leaving id alone because it already matches. A
     * null parameters clears that link. Nested objects are copied in update mode, so existing rows
     * with the same key are rewritten instead of duplicated.
     */
    static com.ralrator.myctm.Beans.Home_swipe update(Realm realm, com.ralrator.myctm.Beans.Home_swipe realmObject, com.ralrator.myctm.Beans.Home_swipe newObject, Map<RealmObject,RealmObject> cache) {
        com.ralrator.myctm.Beans.Parameters_swipe parametersObj = newObject.getParameters();
        if (parametersObj != null) {
            com.ralrator.myctm.Beans.Parameters_swipe cacheparameters = (com.ralrator.myctm.Beans.Parameters_swipe) cache.get(parametersObj);
            if (cacheparameters != null) {
                realmObject.setParameters(cacheparameters);
            } else {
                realmObject.setParameters(Parameters_swipeRealmProxy.copyOrUpdate(realm, parametersObj, true, cache));
            }
        } else {
            realmObject.setParameters(null);
        }

        RealmList<com.ralrator.myctm.Beans.ElementSwipe> elementsList = newObject.getElements();
        RealmList<com.ralrator.myctm.Beans.ElementSwipe> elementsRealmList = realmObject.getElements();
        // The stored list is cleared before the new links are added, so it ends up mirroring
        // newObject exactly; a null source list leaves it empty.
        elementsRealmList.clear();
        if (elementsList != null) {
            for (int i = 0; i < elementsList.size(); i++) {
                com.ralrator.myctm.Beans.ElementSwipe cacheelements = (com.ralrator.myctm.Beans.ElementSwipe) cache.get(elementsList.get(i));
                if (cacheelements != null) {
                    elementsRealmList.add(cacheelements);
                } else {
                    elementsRealmList.add(ElementSwipeRealmProxy.copyOrUpdate(realm, (com.ralrator.myctm.Beans.ElementSwipe) elementsList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Linked objects appear only as type names, and the element list appears only as its size,
        // for example RealmList<ElementSwipe>[3].
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("Home_swipe = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parameters:");
        stringBuilder.append(getParameters() != null ? "Parameters_swipe" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{elements:");
        stringBuilder.append("RealmList<ElementSwipe>[").append(getElements().size()).append("]");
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
        Home_swipeRealmProxy aHome_swipe = (Home_swipeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aHome_swipe.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aHome_swipe.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aHome_swipe.row.getIndex()) return false;

        return true;
    }

}
