/*
 * Proxy subclass of Row that maps its three fields onto a row of the Realm table class_Row, with
 * column positions found by name in Realm.columnIndices under the key "Row". id is a string
 * primary key, cells links to rows of class_MyString, and cell is a plain string. Static helpers
 * build or check this schema, fill a Row from a JSONObject or a JsonReader stream, and copy
 * objects into a Realm. copyOrUpdate decides between update and copy, and a shared cache map
 * carries already copied objects through the nested MyStringRealmProxy calls. Accessors use the
 * inherited realm and row, so both must be set first.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.MyString;
import com.ralrator.myctm.Beans.Row;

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

public class RowRealmProxy extends com.ralrator.myctm.Beans.Row {

    @Override
    public String getId() {
        // The id and cell accessors check the Realm before touching the row; the cells accessors
        // do not.
        realm.checkIfValid();
        // The index is looked up per call, first by table key "Row", then by field name.
        return (java.lang.String) row.getString(Realm.columnIndices.get("Row").get("id"));
    }

    @Override
    public void setId(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Row").get("id"), value);
    }

    @Override
    public RealmList<com.ralrator.myctm.Beans.MyString> getCells() {
        // Each call wraps this row's cells link list in a new RealmList.
        return new RealmList<com.ralrator.myctm.Beans.MyString>(com.ralrator.myctm.Beans.MyString.class, row.getLinkList(Realm.columnIndices.get("Row").get("cells")), realm);
    }

    @Override
    public void setCells(RealmList<com.ralrator.myctm.Beans.MyString> value) {
        LinkView links = row.getLinkList(Realm.columnIndices.get("Row").get("cells"));
        // null keeps the current links, while an empty list removes them all.
        if (value == null) {
            return;
        }
        links.clear();
        // Only row indices are stored, so each element must already be managed by a Realm. Link
        // order follows list order.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public String getCell() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Row").get("cell"));
    }

    @Override
    public void setCell(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Row").get("cell"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table and its columns are created only when missing, through getTable on the new
        // name.
        if (!transaction.hasTable("class_Row")) {
            Table table = transaction.getTable("class_Row");
            table.addColumn(ColumnType.STRING, "id");
            // class_MyString is created first if needed, because the link column must point to an
            // existing table.
            if (!transaction.hasTable("class_MyString")) {
                MyStringRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "cells", transaction.getTable("class_MyString"));
            table.addColumn(ColumnType.STRING, "cell");
            // Making id an indexed primary key is what copyOrUpdate searches with findFirstString.
            table.setIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // The existing table is returned as is, with no schema check.
        return transaction.getTable("class_Row");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // A missing table is not an error here.
        if (transaction.hasTable("class_Row")) {
            Table table = transaction.getTable("class_Row");
            // Any column count other than three throws, even when the three expected columns are
            // present.
            if (table.getColumnCount() != 3) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // The first three columns are collected by name so the checks below work in any column
            // order.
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
                // The type must be a link list; whether the class_MyString table exists is checked
                // separately below.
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
        // The order matches the columns initTable adds.
        return Arrays.asList("id", "cells", "cell");
    }

    public static void populateUsingJsonObject(Row obj, JSONObject json)
            throws JSONException {
        // Standalone objects get in-memory MyString children in a new list; managed ones get
        // children created in their Realm.
        boolean standalone = obj.realm == null;

        // A missing key counts as null in org.json, so such fields are left as they were.
        if (!json.isNull("id")) {
            obj.setId(json.getString("id"));
        }
        if (!json.isNull("cells")) {
            if (standalone) {
                // A managed Row keeps its existing links and has the parsed items appended after
                // them.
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

                // A non-object array element makes getJSONObject throw JSONException.
                MyStringRealmProxy.populateUsingJsonObject(item, array.getJSONObject(i));
                obj.getCells().add(item);
            }
        }
        if (!json.isNull("cell")) {
            obj.setCell(json.getString("cell"));
        }
    }

    public static void populateUsingJsonStream(Row obj, JsonReader reader)
            throws IOException {
        boolean standalone = obj.realm == null;

        // Null values and unrecognised names are consumed by skipValue, so parsing continues with
        // the next name.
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

                    // MyStringRealmProxy consumes one nested object per pass.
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
     * If update is false, or no row has this id (findFirstString gives -1), copy creates a new
     * row. A match binds a new proxy to that row and updates it. Example: update true, id "a"
     * absent, so copy runs.
     */
    public static com.ralrator.myctm.Beans.Row copyOrUpdate(Realm realm, com.ralrator.myctm.Beans.Row object, boolean update, Map<RealmObject, RealmObject> cache) {
        com.ralrator.myctm.Beans.Row realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.ralrator.myctm.Beans.Row.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new RowRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The source is cached before its fields are updated, so cycles back to it reuse
                // this proxy.
                cache.put(object, (RealmObject) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static com.ralrator.myctm.Beans.Row copy(Realm realm, com.ralrator.myctm.Beans.Row newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        // Cache entry is added before filling, so nested references to newObject resolve to this
        // new row.
        com.ralrator.myctm.Beans.Row realmObject = realm.createObject(com.ralrator.myctm.Beans.Row.class);
        cache.put(newObject, (RealmObject) realmObject);
        // Null strings are stored as "" for id and cell.
        realmObject.setId(newObject.getId() != null ? newObject.getId() : "");

        RealmList<com.ralrator.myctm.Beans.MyString> cellsList = newObject.getCells();
        if (cellsList != null) {
            RealmList<com.ralrator.myctm.Beans.MyString> cellsRealmList = realmObject.getCells();
            for (int i = 0; i < cellsList.size(); i++) {
                // An item already copied in this call is reused from the cache instead of being
                // copied again.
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
     * id stays as found. The links are cleared before the null check, so a null source list leaves
     * no links.
     */
    static com.ralrator.myctm.Beans.Row update(Realm realm, com.ralrator.myctm.Beans.Row realmObject, com.ralrator.myctm.Beans.Row newObject, Map<RealmObject, RealmObject> cache) {
        RealmList<com.ralrator.myctm.Beans.MyString> cellsList = newObject.getCells();
        RealmList<com.ralrator.myctm.Beans.MyString> cellsRealmList = realmObject.getCells();
        cellsRealmList.clear();
        if (cellsList != null) {
            for (int i = 0; i < cellsList.size(); i++) {
                com.ralrator.myctm.Beans.MyString cache_cells = (com.ralrator.myctm.Beans.MyString) cache.get(cellsList.get(i));
                if (cache_cells != null) {
                    cellsRealmList.add(cache_cells);
                } else {
                    // Nested MyString items are copied or updated with update forced to true.
                    cellsRealmList.add(MyStringRealmProxy.copyOrUpdate(realm, cellsList.get(i), true, cache));
                }
            }
        }
        realmObject.setCell(newObject.getCell() != null ? newObject.getCell() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // Invalid objects print a fixed text and read nothing.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Row = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cells:");
        // Only the link count is printed, for example {cells:RealmList<MyString>[3]}.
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
        // The hash follows row identity (path, table, index), not field values, in line with
        // equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Example: row index 7 folds to 7, since its high 32 bits are zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a plain Row never equals a RowRealmProxy.
        if (o == null || getClass() != o.getClass()) return false;

        RowRealmProxy aRow = (RowRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRow.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRow.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality holds only when path, table name and row index all match.
        if (row.getIndex() != aRow.row.getIndex()) return false;

        return true;
    }

}
