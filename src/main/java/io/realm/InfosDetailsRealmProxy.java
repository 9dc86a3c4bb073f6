/*
 * Binds the InfosDetails bean to a Realm table row, so each accessor reads or writes one column of
 * the backing row and looks up the column index by name through Realm.columnIndices. Static
 * helpers create or check the class_InfosDetails table and fill an object from a JSONObject or a
 * streaming JsonReader. They also copy a plain object into a realm. copyOrUpdate looks up an
 * existing row by id, then hands off to update or copy. Both of those recurse into
 * RowInfoRealmProxy for the linked rows and share a cache that maps each source object to its
 * managed copy, so a source item already stored is linked again instead of copied twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.InfosDetails;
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

/**
 * Managed subclass whose state lives in the inherited realm and row references. Both must be set
 * before any accessor, hashCode or equals is called, since each of them dereferences one or both.
 */
public class InfosDetailsRealmProxy extends InfosDetails {

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // The scalar accessors check the realm before the column lookup, so no column is read or
        // written through a realm that fails this check.
        realm.checkIfValid();
        // The column index is resolved by table name and field name on every call. The stored long
        // is narrowed to int, so a value outside int range keeps only its low 32 bits.
        return (int) row.getLong(Realm.columnIndices.get("InfosDetails").get("id").longValue());
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // Widening int to long is lossless, so any int stored here reads back unchanged through
        // getId.
        row.setLong(Realm.columnIndices.get("InfosDetails").get("id").longValue(), (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getPage() {
        realm.checkIfValid();
        // The string comes straight from the row's string column at the index resolved for page.
        return (java.lang.String) row.getString(Realm.columnIndices.get("InfosDetails").get("page").longValue());
    }

    @Override
    public void setPage(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InfosDetails").get("page").longValue(), value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getTotal() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("InfosDetails").get("total").longValue());
    }

    @Override
    public void setTotal(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("InfosDetails").get("total").longValue(), (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getRecords() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InfosDetails").get("records").longValue());
    }

    @Override
    public void setRecords(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InfosDetails").get("records").longValue(), value);
    }

    @Override
    public RealmList<com.ralrator.myctm.Beans.RowInfo> getRows() {
        // Builds a new RealmList on each call, over the link list in the rows column, and binds it
        // to this realm and the RowInfo class.
        return new RealmList<com.ralrator.myctm.Beans.RowInfo>(com.ralrator.myctm.Beans.RowInfo.class, row.getLinkList(Realm.columnIndices.get("InfosDetails").get("rows").longValue()), realm);
    }

    @Override
    public void setRows(RealmList<com.ralrator.myctm.Beans.RowInfo> value) {
        // Replaces the stored link list with the row index of each element, so every element must
        // already have a row in this realm. A null argument changes nothing.
        LinkView links = row.getLinkList(Realm.columnIndices.get("InfosDetails").get("rows").longValue());
        if (value == null) {
            return;
        }
        // Clearing before adding makes the stored links exactly the order of value. For example,
        // old links [4,7] and a value holding rows 2 and 9 become [2,9].
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table on first use, with columns added in the order id, page, total, records,
     * rows, which puts them at indices 0 to 4. A table that already exists is returned as it is,
     * with no schema check here.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_InfosDetails")) {
            Table table = transaction.getTable("class_InfosDetails");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "page");
            table.addColumn(ColumnType.INTEGER, "total");
            table.addColumn(ColumnType.STRING, "records");
            // The RowInfo table must exist before a link column can target it, so it is created
            // first when absent.
            if (!transaction.hasTable("class_RowInfo")) {
                RowInfoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "rows", transaction.getTable("class_RowInfo"));
            // Setting id as primary key is what lets copyOrUpdate find an existing row with
            // findFirstLong on the primary-key column.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_InfosDetails");
    }

    /**
     * Throws IllegalStateException at the first mismatch between the stored table and the expected
     * schema. When the table is absent nothing is checked.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_InfosDetails")) {
            Table table = transaction.getTable("class_InfosDetails");
            // Exactly five columns are required, so a sixth column fails here even when all five
            // expected ones are present.
            if (table.getColumnCount() != 5) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Names map to types so the checks below do not depend on the order the columns were
            // added in.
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
                throw new IllegalStateException("Invalid type 'RowInfo' for column 'rows'");
            }
            // The link column alone does not suffice, because the table it targets has to exist as
            // well.
            if (!transaction.hasTable("class_RowInfo")) {
                throw new IllegalStateException("Missing table 'class_RowInfo' for column 'rows'");
            }
        }
    }

    /**
     * Names are listed in the same order in which initTable adds the columns.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("id", "page", "total", "records", "rows");
    }

    /**
     * Sets only keys present with a non-null value, because isNull is true for both a missing key
     * and JSON null. Those keys leave the field untouched. A standalone object, one without a
     * realm, keeps its rows in memory, while a managed object gets one new realm row per array
     * element.
     */
    public static void populateUsingJsonObject(com.ralrator.myctm.Beans.InfosDetails obj, JSONObject json)
        throws JSONException {
        final boolean isStandAlone = obj.realm == null;

        if (!json.isNull("id")) {
            // JSONObject.getInt also accepts a numeric string and throws JSONException when the
            // value cannot be read as a number.
            obj.setId((int) json.getInt("id"));
        }
        if (!json.isNull("page")) {
            obj.setPage((String) json.getString("page"));
        }
        if (!json.isNull("total")) {
            obj.setTotal((int) json.getInt("total"));
        }
        if (!json.isNull("records")) {
            obj.setRecords((String) json.getString("records"));
        }
        if (!json.isNull("rows")) {
            // A standalone object gets a fresh empty list to add into. A managed object appends to
            // its existing links without clearing them, so 2 stored links plus a 3-element array
            // give 5.
            if (isStandAlone) {
                obj.setRows(new RealmList<com.ralrator.myctm.Beans.RowInfo>());
            }
            JSONArray array = json.getJSONArray("rows");
            for (int i = 0; i < array.length(); i++) {
                com.ralrator.myctm.Beans.RowInfo item = null;
                if (isStandAlone) {
                    item = new com.ralrator.myctm.Beans.RowInfo();
                } else {
                    // The RowInfo row is created before it is filled, so each array element
                    // becomes its own row in the realm.
                    item = obj.realm.createObject(com.ralrator.myctm.Beans.RowInfo.class);
                }
                RowInfoRealmProxy.populateUsingJsonObject((com.ralrator.myctm.Beans.RowInfo) item, array.getJSONObject(i));
                obj.getRows().add(item);
            }
        }
    }

    /**
     * Consumes exactly one JSON object, from its opening brace to its closing brace, so the reader
     * must sit at the start of that object when this is called.
     */
    public static void populateUsingJsonStream(com.ralrator.myctm.Beans.InfosDetails obj, JsonReader reader)
        throws IOException {
        boolean isStandAlone = obj.realm == null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // When a known name has a null value, the test fails and control reaches the last
            // branch, where skipValue consumes the null. Unknown names are skipped the same way.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId((int) reader.nextInt());
            } else if (name.equals("page") && reader.peek() != JsonToken.NULL) {
                obj.setPage((String) reader.nextString());
            } else if (name.equals("total") && reader.peek() != JsonToken.NULL) {
                obj.setTotal((int) reader.nextInt());
            } else if (name.equals("records") && reader.peek() != JsonToken.NULL) {
                obj.setRecords((String) reader.nextString());
            } else if (name.equals("rows") && reader.peek() != JsonToken.NULL) {
                // Follows the same list rules as populateUsingJsonObject. Each nested call
                // consumes one element object, so hasNext turns false at the closing bracket.
                reader.beginArray();
                if (isStandAlone) {
                    obj.setRows(new RealmList<com.ralrator.myctm.Beans.RowInfo>());
                }
                while (reader.hasNext()) {
                    com.ralrator.myctm.Beans.RowInfo item = null;
                    if (isStandAlone) {
                        item = new com.ralrator.myctm.Beans.RowInfo();
                    } else {
                        item = obj.realm.createObject(com.ralrator.myctm.Beans.RowInfo.class);
                    }
                    RowInfoRealmProxy.populateUsingJsonStream((com.ralrator.myctm.Beans.RowInfo) item, reader);
                    obj.getRows().add(item);
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * With update set, a row whose primary key equals the object's id is reused and overwritten.
     * Otherwise, or when no row has that id, a new row is created. The cache entry is put before
     * recursing so the nested copies can find this row.
     */
    public static com.ralrator.myctm.Beans.InfosDetails copyOrUpdate(Realm realm, com.ralrator.myctm.Beans.InfosDetails object, boolean update, Map<RealmObject, RealmObject> cache) {
        com.ralrator.myctm.Beans.InfosDetails realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.ralrator.myctm.Beans.InfosDetails.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            // -1 means no row with this primary key
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new InfosDetailsRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                cache.put(object, realmObject);
            }
        }
        // For example, with update true and id 12 found at row index 3, a proxy over row 3 goes to
        // update. If id 12 is absent, copy runs with update still true, so nested RowInfo items
        // may still be matched to existing rows.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row on every call and stores null strings as empty strings, so a null page is
     * saved as "".
     */
    public static com.ralrator.myctm.Beans.InfosDetails copy(Realm realm, com.ralrator.myctm.Beans.InfosDetails newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        com.ralrator.myctm.Beans.InfosDetails realmObject = realm.createObject(com.ralrator.myctm.Beans.InfosDetails.class);
        // The entry is registered before the rows loop, so any later cache lookup of newObject in
        // this pass returns this row instead of making another.
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setPage(newObject.getPage() != null ? newObject.getPage() : "");
        realmObject.setTotal(newObject.getTotal());
        realmObject.setRecords(newObject.getRecords() != null ? newObject.getRecords() : "");

        RealmList<com.ralrator.myctm.Beans.RowInfo> rowsList = newObject.getRows();
        if (rowsList != null) {
            RealmList<com.ralrator.myctm.Beans.RowInfo> rowsRealmList = realmObject.getRows();
            for (int i = 0; i < rowsList.size(); i++) {
                com.ralrator.myctm.Beans.RowInfo rowsItem = rowsList.get(i);
                // A RowInfo already copied in this pass is linked again, not copied anew. The same
                // item listed twice yields two links to one row.
                com.ralrator.myctm.Beans.RowInfo cacherowsItem = (com.ralrator.myctm.Beans.RowInfo) cache.get(rowsItem);
                if (cacherowsItem != null) {
                    rowsRealmList.add(cacherowsItem);
                } else {
                    rowsRealmList.add(RowInfoRealmProxy.copyOrUpdate(realm, rowsList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Overwrites every field except id, since id is the primary key by which this row was found.
     */
    static com.ralrator.myctm.Beans.InfosDetails update(Realm realm, com.ralrator.myctm.Beans.InfosDetails realmObject, com.ralrator.myctm.Beans.InfosDetails newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setPage(newObject.getPage() != null ? newObject.getPage() : "");
        realmObject.setTotal(newObject.getTotal());
        realmObject.setRecords(newObject.getRecords() != null ? newObject.getRecords() : "");

        RealmList<com.ralrator.myctm.Beans.RowInfo> rowsList = newObject.getRows();
        RealmList<com.ralrator.myctm.Beans.RowInfo> rowsRealmList = realmObject.getRows();
        // Existing links are cleared even when newObject's list is null, so a null list leaves the
        // stored object with no rows.
        rowsRealmList.clear();
        if (rowsList != null) {
            for (int i = 0; i < rowsList.size(); i++) {
                com.ralrator.myctm.Beans.RowInfo rowsItem = rowsList.get(i);
                com.ralrator.myctm.Beans.RowInfo cacherowsItem = (com.ralrator.myctm.Beans.RowInfo) cache.get(rowsItem);
                if (cacherowsItem != null) {
                    rowsRealmList.add(cacherowsItem);
                } else {
                    // Nested items are always passed update true here, whatever flag the caller
                    // gave copyOrUpdate.
                    rowsRealmList.add(RowInfoRealmProxy.copyOrUpdate(realm, rowsList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InfosDetails = [");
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
        // Only the list size is printed, as in {rows:RealmList<RowInfo>[3]}.
        stringBuilder.append("RealmList<RowInfo>[").append(getRows().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, table name and row index, so two proxies over the same row hash
        // alike even though they are separate Java objects.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its high and low halves, the same folding
        // Long.hashCode uses.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InfosDetailsRealmProxy aInfosDetails = (InfosDetailsRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aInfosDetails.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aInfosDetails.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aInfosDetails.row.getIndex()) return false;

        return true;
    }

}
