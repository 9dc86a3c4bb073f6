/*
 * Maps Times objects onto rows of class_Times: four scalar columns (id, page, total, records) plus
 * rows, a link list into class_Row. initTable creates the schema, creating class_Row through
 * RowRealmProxy first, and validateTable checks an existing one. JSON population fills the scalars
 * and then builds Row children, either as plain objects or as rows created in the same Realm.
 * copyOrUpdate searches the id primary key: a match is overwritten by update, otherwise copy
 * inserts a row. Both recurse into RowRealmProxy.copyOrUpdate and share one cache, which is
 * checked before each Row is copied.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.Times;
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

/**
 * This class is implemented by Realm and is used to update and query objects of Times.
 */
public class TimesRealmProxy extends Times {

    @Override
    public int getId() {
        realm.checkIfValid();
        // Every accessor looks its column up in Realm.columnIndices under "Times" and the field
        // name, so that map must hold this table before any access.
        return (int) row.getLong(Realm.columnIndices.get("Times").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Times").get("id"), (long) value);
    }

    @Override
    public String getPage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Times").get("page"));
    }

    @Override
    public void setPage(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Times").get("page"), value);
    }

    @Override
    public int getTotal() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("Times").get("total"));
    }

    @Override
    public void setTotal(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Times").get("total"), (long) value);
    }

    @Override
    public String getRecords() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("Times").get("records"));
    }

    @Override
    public void setRecords(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Times").get("records"), value);
    }

    @Override
    public RealmList<Row> getRows() {
        // Each call wraps the live link list in a new RealmList, so additions through the returned
        // list go straight into the stored links. No validity check is made here.
        return new RealmList<Row>(Row.class, row.getLinkList(Realm.columnIndices.get("Times").get("rows")), realm);
    }

    @Override
    public void setRows(RealmList<Row> value) {
        LinkView links = row.getLinkList(Realm.columnIndices.get("Times").get("rows"));
        // A null list leaves the existing links untouched rather than clearing them.
        if (value == null) {
            return;
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            // Otherwise links are replaced by the row indices of the given objects, which must
            // therefore already be managed and carry a row.
            links.add(linkedObject.row.getIndex());
        }
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Times")) {
            Table table = transaction.getTable("class_Times");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "page");
            table.addColumn(ColumnType.INTEGER, "total");
            table.addColumn(ColumnType.STRING, "records");
            // The link column must point at an existing Row table, so that table is created first
            // when missing.
            if (!transaction.hasTable("class_Row")) {
                RowRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "rows", transaction.getTable("class_Row"));
            // id becomes the primary key that copyOrUpdate later reads through getPrimaryKey.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Times");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_Times")) {
            Table table = transaction.getTable("class_Times");
            // Exactly five columns are required. They are then collected by name, so their order
            // does not matter.
            if (table.getColumnCount() != 5) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 5; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("page")) {
                throw new IllegalStateException("Missing column 'page'");
            }
            if (columnTypes.get("page") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'page'");
            }

            if (!columnTypes.containsKey("total")) {
                throw new IllegalStateException("Missing column 'total'");
            }
            if (columnTypes.get("total") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'total'");
            }

            if (!columnTypes.containsKey("records")) {
                throw new IllegalStateException("Missing column 'records'");
            }
            if (columnTypes.get("records") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'records'");
            }

            if (!columnTypes.containsKey("rows")) {
                throw new IllegalStateException("Missing column 'rows'");
            }
            if (columnTypes.get("rows") != ColumnType.LINK_LIST) {
                throw new IllegalStateException("Invalid type 'Row' for column 'rows'");
            }
            // Besides the column type, the linked class_Row table must also exist.
            if (!transaction.hasTable("class_Row")) {
                throw new IllegalStateException("Missing table 'class_Row' for column 'rows'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("id", "page", "total", "records", "rows");
    }

    public static void populateUsingJsonObject(Times obj, JSONObject json)
            throws JSONException {
        // realm is null for a plain object that is not yet stored. Such an object gets a new empty
        // list and plain Row children, while a managed object gets each child created in its Realm
        // before it is filled.
        boolean standalone = obj.realm == null;

        if (!json.isNull("id")) {
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("page")) {
            obj.setPage(json.getString("page"));
        }
        if (!json.isNull("total")) {
            obj.setTotal(json.getInt("total"));
        }
        if (!json.isNull("records")) {
            obj.setRecords(json.getString("records"));
        }
        // For a managed object the existing links are not cleared, so parsed items are appended
        // after them. A missing rows key and a JSON null are both ignored.
        if (!json.isNull("rows")) {
            if (standalone) {
                obj.setRows(new RealmList<Row>());
            }
            JSONArray array = json.getJSONArray("rows");
            for (int i = 0; i < array.length(); i++) {
                Row item;
                if (standalone) {
                    item = new Row();
                } else {
                    item = (Row) obj.realm.createObject(Row.class);
                }
                // Each array element must be a JSON object. It is filled by RowRealmProxy and then
                // appended, so an array of three objects adds three links in array order.
                RowRealmProxy.populateUsingJsonObject(item, array.getJSONObject(i));
                obj.getRows().add(item);
            }
        }
    }

    public static void populateUsingJsonStream(Times obj, JsonReader reader)
            throws IOException {
        boolean standalone = obj.realm == null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            } else if (name.equals("page") && reader.peek() != JsonToken.NULL) {
                obj.setPage(reader.nextString());
            } else if (name.equals("total") && reader.peek() != JsonToken.NULL) {
                obj.setTotal(reader.nextInt());
            } else if (name.equals("records") && reader.peek() != JsonToken.NULL) {
                obj.setRecords(reader.nextString());
            } else if (name.equals("rows") && reader.peek() != JsonToken.NULL) {
                // Each array element is consumed as a whole object by
                // RowRealmProxy.populateUsingJsonStream, and endArray follows the last one.
                reader.beginArray();
                if (standalone) {
                    obj.setRows(new RealmList<Row>());
                }
                while (reader.hasNext()) {
                    Row item;
                    if (standalone) {
                        item = new Row();
                    } else {
                        item = (Row) obj.realm.createObject(Row.class);
                    }
                    RowRealmProxy.populateUsingJsonStream(item, reader);
                    obj.getRows().add(item);
                }
                reader.endArray();
            } else {
                // Unknown names and null values are consumed here, keeping the reader positioned
                // on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public static Times copyOrUpdate(Realm realm, Times object, boolean update, Map<RealmObject, RealmObject> cache) {
        Times realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Times.class);
            long pkColumnIndex = table.getPrimaryKey();
            // findFirstLong returns -1 when no row holds this id. For example, update true with id
            // 7 absent from the table falls through to copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // A proxy is bound directly to the found row and cached before update runs, so
                // later references to the same source object reuse this row.
                realmObject = new TimesRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                cache.put(object, (RealmObject) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static Times copy(Realm realm, Times newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        Times realmObject = realm.createObject(Times.class);
        // The source is cached before its fields and links are copied, so the same object met
        // again through the links maps to this row.
        cache.put(newObject, (RealmObject) realmObject);
        // Null strings are stored as empty strings. Scalars are written before links.
        realmObject.setId(newObject.getId());
        realmObject.setPage(newObject.getPage() != null ? newObject.getPage() : "");
        realmObject.setTotal(newObject.getTotal());
        realmObject.setRecords(newObject.getRecords() != null ? newObject.getRecords() : "");

        RealmList<Row> rowsList = newObject.getRows();
        RealmList<Row> rowsRealmList = realmObject.getRows();
        if (rowsList != null) {
            for (int i = 0; i < rowsList.size(); i++) {
                // A Row already copied in this call is reused from cache. A source Row listed
                // twice is therefore linked twice to one stored row instead of being copied twice.
                Row cacheRows = (Row) cache.get(rowsList.get(i));
                if (cacheRows != null) {
                    rowsRealmList.add(cacheRows);
                } else {
                    // The caller's update flag is passed on, so child Rows are matched or inserted
                    // by the same rule as their parent.
                    rowsRealmList.add(RowRealmProxy.copyOrUpdate(realm, rowsList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * id is not written because the row was found by that id. Every other field is overwritten,
     * with null strings stored as empty strings.
     */
    static Times update(Realm realm, Times realmObject, Times newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setPage(newObject.getPage() != null ? newObject.getPage() : "");
        realmObject.setTotal(newObject.getTotal());
        realmObject.setRecords(newObject.getRecords() != null ? newObject.getRecords() : "");

        RealmList<Row> rowsList = newObject.getRows();
        RealmList<Row> rowsRealmList = realmObject.getRows();
        // The link list is cleared first, so afterwards it holds exactly the new object's rows, or
        // nothing when that list is null.
        rowsRealmList.clear();
        if (rowsList != null) {
            for (int i = 0; i < rowsList.size(); i++) {
                Row cacheRows = (Row) cache.get(rowsList.get(i));
                if (cacheRows != null) {
                    rowsRealmList.add(cacheRows);
                } else {
                    // Children are always copied with update true here, so existing Rows are
                    // matched rather than duplicated.
                    rowsRealmList.add(RowRealmProxy.copyOrUpdate(realm, rowsList.get(i), true, cache));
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
        // For example, Times = [{id:3},{page:a},{total:10},{records:b},{rows:RealmList<Row>[2]}].
        // The rows entry shows only the list size.
        StringBuilder stringBuilder = new StringBuilder("Times = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page:");
        stringBuilder.append(getPage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(getTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{records:");
        stringBuilder.append(getRecords());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rows:");
        stringBuilder.append("RealmList<Row>[").append(getRows().size()).append("]");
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
        // The index is folded to 32 bits by XOR of its halves. A small index such as 5 stays 5,
        // and the result combines with path and table name just as equals compares them.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a proxy never equals a plain Times object holding the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;
        TimesRealmProxy aTimes = (TimesRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aTimes.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTimes.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only on the same row index of a same-named table in a Realm with
        // the same path.
        if (row.getIndex() != aTimes.row.getIndex()) return false;

        return true;
    }

}
