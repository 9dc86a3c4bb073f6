/*
 * Proxy subclass of RowInfo that reads and writes its fields on a row of the Realm table
 * class_RowInfo, resolving column positions by name through Realm.columnIndices under the key
 * "RowInfo". Static helpers do four jobs: they create or check the table schema, fill an object
 * from a JSONObject or a streaming JsonReader, and copy objects into a Realm. For id, id is an
 * indexed string primary key, cells is a link list into class_MyString, and cell is a string.
 * copyOrUpdate is the entry point for copying: it looks up the primary key and hands off to update
 * or copy. Both share a cache map from source object to managed object, so nested MyString items
 * already handled are reused. A proxy must have realm and row set before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.MyString;
import com.ralrator.myctm.Beans.RowInfo;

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

public class RowInfoRealmProxy extends com.ralrator.myctm.Beans.RowInfo {

    @Override
    public String getId() {
        // Both string accessors and both string mutators check the Realm first; getCells and
        // setCells skip that check.
        realm.checkIfValid();
        // The column index is found on every call through two map lookups: the table key
        // "RowInfo", then the field name.
        return (java.lang.String) row.getString(Realm.columnIndices.get("RowInfo").get("id"));
    }

    @Override
    public void setId(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("RowInfo").get("id"), value);
    }

    @Override
    public RealmList<com.ralrator.myctm.Beans.MyString> getCells() {
        // A new RealmList wrapper is built on each call over this row's cells link list.
        return new RealmList<com.ralrator.myctm.Beans.MyString>(com.ralrator.myctm.Beans.MyString.class, row.getLinkList(Realm.columnIndices.get("RowInfo").get("cells")), realm);
    }

    @Override
    public void setCells(RealmList<com.ralrator.myctm.Beans.MyString> value) {
        LinkView links = row.getLinkList(Realm.columnIndices.get("RowInfo").get("cells"));
        // A null value returns with the existing links left in place, while an empty list clears
        // them all. The link list is fetched before this check either way.
        if (value == null) {
            return;
        }
        links.clear();
        // Only each element's row index is stored, so every element must already be a managed
        // object with a row. Links keep the list's order.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public String getCell() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("RowInfo").get("cell"));
    }

    @Override
    public void setCell(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("RowInfo").get("cell"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table is built only when absent; getTable on the missing name gives the empty table
        // that the columns are then added to.
        if (!transaction.hasTable("class_RowInfo")) {
            Table table = transaction.getTable("class_RowInfo");
            table.addColumn(ColumnType.STRING, "id");
            // The link column needs its target table, so class_MyString is initialised first when
            // it does not exist yet.
            if (!transaction.hasTable("class_MyString")) {
                MyStringRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "cells", transaction.getTable("class_MyString"));
            table.addColumn(ColumnType.STRING, "cell");
            // id is indexed and made the primary key; copyOrUpdate depends on this to find rows
            // with findFirstString.
            table.setIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned without checking its columns; validateTable does that.
        return transaction.getTable("class_RowInfo");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // When the table does not exist at all, validation passes without error.
        if (transaction.hasTable("class_RowInfo")) {
            Table table = transaction.getTable("class_RowInfo");
            // Exactly three columns are required, so an extra column fails here even if id, cells
            // and cell are all present.
            if (table.getColumnCount() != 3) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Names are mapped to types for columns 0 to 2, so the checks below do not depend on
            // column order.
            for (long i = 0; i < 3; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'id'");
            }

            if (!columnTypes.containsKey("cells")) {
                throw new IllegalStateException("Missing column 'cells'");
            }
            if (columnTypes.get("cells") != ColumnType.LINK_LIST) {
                // Only the column type is compared here; the existence of the target table is
                // checked next, not which table the link points to.
                throw new IllegalStateException("Invalid type 'MyString' for column 'cells'");
            }
            if (!transaction.hasTable("class_MyString")) {
                throw new IllegalStateException("Missing table 'class_MyString' for column 'cells'");
            }

            if (!columnTypes.containsKey("cell")) {
                throw new IllegalStateException("Missing column 'cell'");
            }
            if (columnTypes.get("cell") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'cell'");
            }
        }
    }

    public static List<String> getFieldNames() {
        // The names are in the same order as the columns initTable adds.
        return Arrays.asList("id", "cells", "cell");
    }

    public static void populateUsingJsonObject(RowInfo obj, JSONObject json)
            throws JSONException {
        // Without a Realm, children are plain MyString objects placed in a fresh in-memory list.
        // With one, each child is first created in that Realm and then filled.
        boolean standalone = obj.realm == null;

        // org.json isNull is true for a missing key as well as a JSON null, so absent fields leave
        // the object unchanged.
        if (!json.isNull("id")) {
            obj.setId(json.getString("id"));
        }
        if (!json.isNull("cells")) {
            if (standalone) {
                // Only the standalone case installs a new list. A managed object appends the
                // parsed items to its existing links instead of replacing them.
                obj.setCells(new RealmList<MyString>());
            }
            JSONArray array = json.getJSONArray("cells");
            for (int i = 0; i < array.length(); i++) {
                MyString item;
                if (standalone) {
                    item = new MyString();
                } else {
                    item = (MyString) obj.realm.createObject(MyString.class);
                }

                // Every array element must be a JSON object; getJSONObject throws JSONException
                // otherwise.
                MyStringRealmProxy.populateUsingJsonObject(item, array.getJSONObject(i));
                obj.getCells().add(item);
            }
        }
        if (!json.isNull("cell")) {
            obj.setCell(json.getString("cell"));
        }
    }

    public static void populateUsingJsonStream(RowInfo obj, JsonReader reader)
            throws IOException {
        boolean standalone = obj.realm == null;

        // Unknown names and null values fall to skipValue, which consumes them and keeps the
        // reader in step.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextString());
            } else if (name.equals("cells") && reader.peek() != JsonToken.NULL) {
                reader.beginArray();
                if (standalone) {
                    obj.setCells(new RealmList<MyString>());
                }
                while (reader.hasNext()) {
                    MyString item;
                    if (standalone) {
                        item = new MyString();
                    } else {
                        item = (MyString) obj.realm.createObject(MyString.class);
                    }

                    // Each pass lets MyStringRealmProxy read exactly one nested object from the
                    // stream.
                    MyStringRealmProxy.populateUsingJsonStream(item, reader);
                    obj.getCells().add(item);
                }
                reader.endArray();
            } else if (name.equals("cell") && reader.peek() != JsonToken.NULL) {
                obj.setCell(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * With update false this goes straight to copy. Otherwise id is searched in the primary key
     * column, and -1 means no match, so copy makes a new row. Example: id "r1" stored at row 4
     * gives a proxy bound to row 4, which is then updated.
     */
    public static com.ralrator.myctm.Beans.RowInfo copyOrUpdate(Realm realm, com.ralrator.myctm.Beans.RowInfo object, boolean update, Map<RealmObject, RealmObject> cache) {
        com.ralrator.myctm.Beans.RowInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.ralrator.myctm.Beans.RowInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new RowInfoRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The proxy is cached before update runs, so nested references back to this source
                // object resolve to it.
                cache.put(object, (RealmObject) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static com.ralrator.myctm.Beans.RowInfo copy(Realm realm, com.ralrator.myctm.Beans.RowInfo newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        com.ralrator.myctm.Beans.RowInfo realmObject = realm.createObject(com.ralrator.myctm.Beans.RowInfo.class);
        // The new row is cached before its fields are filled, so a nested reference back to
        // newObject reuses this row.
        cache.put(newObject, (RealmObject) realmObject);
        // A null id or null cell is stored as an empty string.
        realmObject.setId(newObject.getId() != null ? newObject.getId() : "");

        RealmList<com.ralrator.myctm.Beans.MyString> cellsList = newObject.getCells();
        if (cellsList != null) {
            RealmList<com.ralrator.myctm.Beans.MyString> cellsRealmList = realmObject.getCells();
            for (int i = 0; i < cellsList.size(); i++) {
                // A source item already handled in this copy is taken from the cache, so it is
                // linked again rather than copied twice.
                com.ralrator.myctm.Beans.MyString cache_cells = (com.ralrator.myctm.Beans.MyString) cache.get(cellsList.get(i));
                if (cache_cells != null) {
                    cellsRealmList.add(cache_cells);
                } else {
                    cellsRealmList.add(MyStringRealmProxy.copyOrUpdate(realm, cellsList.get(i), update, cache));
                }
            }
        }
        realmObject.setCell(newObject.getCell() != null ? newObject.getCell() : "");
        return realmObject;
    }

    /**
     * id is left unchanged because the row was found by it. The links are cleared before the null
     * check, so a null cells list leaves the row with no links, unlike setCells, where null keeps
     * them.
     */
    static com.ralrator.myctm.Beans.RowInfo update(Realm realm, com.ralrator.myctm.Beans.RowInfo realmObject, com.ralrator.myctm.Beans.RowInfo newObject, Map<RealmObject, RealmObject> cache) {
        RealmList<com.ralrator.myctm.Beans.MyString> cellsList = newObject.getCells();
        RealmList<com.ralrator.myctm.Beans.MyString> cellsRealmList = realmObject.getCells();
        cellsRealmList.clear();
        if (cellsList != null) {
            for (int i = 0; i < cellsList.size(); i++) {
                com.ralrator.myctm.Beans.MyString cache_cells = (com.ralrator.myctm.Beans.MyString) cache.get(cellsList.get(i));
                if (cache_cells != null) {
                    cellsRealmList.add(cache_cells);
                } else {
                    // Nested items are always passed with update set to true here.
                    cellsRealmList.add(MyStringRealmProxy.copyOrUpdate(realm, cellsList.get(i), true, cache));
                }
            }
        }
        realmObject.setCell(newObject.getCell() != null ? newObject.getCell() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields fixed text without reading any column.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RowInfo = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cells:");
        // cells is shown as its size only. Example: RowInfo =
        // [{id:r1},{cells:RealmList<MyString>[2]},{cell:x}].
        stringBuilder.append("RealmList<MyString>[").append(getCells().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cell:");
        stringBuilder.append(getCell());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the Realm path, table name and row index, so proxies for the same row hash
        // alike whatever their field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded by xor of its high and low halves; index 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means a plain RowInfo never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RowInfoRealmProxy aRowInfo = (RowInfoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRowInfo.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRowInfo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects are equal only for the same path, table and row index; field contents are never
        // compared.
        if (row.getIndex() != aRowInfo.row.getIndex()) return false;

        return true;
    }

}
