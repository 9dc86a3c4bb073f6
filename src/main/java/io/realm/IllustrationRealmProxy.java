/*
 * Backs each property of an Illustration with a column of the Realm table "class_Illustration".
 * Every getter and setter checks the realm first, then finds the column index through
 * Realm.columnIndices by the key "Illustration" and the field name, and then reads or writes the
 * row this proxy points to. Static helpers create or check the table's schema, fill an object from
 * a JSONObject or a streaming JsonReader, and copy a plain Illustration into a newly created
 * managed row. equals and hashCode compare realm path, table name and row index, not field values,
 * so two proxies of the same row match.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.Illustration;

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
 * Overrides every property accessor of Illustration so that values live in the database row held
 * by the inherited row field, reached through the inherited realm field, rather than in Java
 * fields.
 */
public class IllustrationRealmProxy extends Illustration {


    @Override
    public int getId_i() {
        // The realm is checked before each access, so a failing check stops the call before the
        // row is touched.
        realm.checkIfValid();
        // Integer columns hold 64-bit longs and the cast keeps only the low 32 bits, so a stored
        // 2147483648 would come back as -2147483648.
        return (int) row.getLong(Realm.columnIndices.get("Illustration").get("id_i"));
    }

    @Override
    public void setId_i(int value) {
        realm.checkIfValid();
        // The int widens to a long with no loss; the column index is found again on each call
        // through two map lookups, table key then field name.
        row.setLong(Realm.columnIndices.get("Illustration").get("id_i"), value);
    }

    @Override
    public int getId() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("Illustration").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Illustration").get("id"), value);
    }

    @Override
    public String getLink() {
        realm.checkIfValid();
        // String columns are read straight from the row with no null check here.
        return row.getString(Realm.columnIndices.get("Illustration").get("link"));
    }

    @Override
    public void setLink(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Illustration").get("link"), value);
    }

    @Override
    public String getPath() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Illustration").get("path"));
    }

    @Override
    public void setPath(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Illustration").get("path"), value);
    }

    @Override
    public String getFullLink() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Illustration").get("fullLink"));
    }

    @Override
    public void setFullLink(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Illustration").get("fullLink"), value);
    }

    @Override
    public String getFullPath() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Illustration").get("fullPath"));
    }

    @Override
    public void setFullPath(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Illustration").get("fullPath"), value);
    }

    @Override
    public int getOriginalHeight() {
        realm.checkIfValid();
        // Same narrowing cast as id_i: values written through setOriginalHeight always fit, since
        // they start as ints.
        return (int) row.getLong(Realm.columnIndices.get("Illustration").get("originalHeight"));
    }

    @Override
    public void setOriginalHeight(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Illustration").get("originalHeight"), value);
    }

    @Override
    public int getOriginalWidth() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("Illustration").get("originalWidth"));
    }

    @Override
    public void setOriginalWidth(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Illustration").get("originalWidth"), value);
    }

    @Override
    public boolean isDownloaded() {
        realm.checkIfValid();
        // Boolean columns map directly to the Java boolean, so no conversion is needed.
        return row.getBoolean(Realm.columnIndices.get("Illustration").get("downloaded"));
    }

    @Override
    public void setDownloaded(boolean value) {
        realm.checkIfValid();
        row.setBoolean(Realm.columnIndices.get("Illustration").get("downloaded"), value);
    }

    /**
     * Adds the nine columns only when the table is absent; an existing table is returned without
     * looking at its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Illustration")) {
            Table table = transaction.getTable("class_Illustration");
            table.addColumn(ColumnType.INTEGER, "id_i");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "link");
            table.addColumn(ColumnType.STRING, "path");
            table.addColumn(ColumnType.STRING, "fullLink");
            table.addColumn(ColumnType.STRING, "fullPath");
            table.addColumn(ColumnType.INTEGER, "originalHeight");
            table.addColumn(ColumnType.INTEGER, "originalWidth");
            table.addColumn(ColumnType.BOOLEAN, "downloaded");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Illustration");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if(transaction.hasTable("class_Illustration")) {
            Table table = transaction.getTable("class_Illustration");
            // An extra or missing column fails here before any name is checked. The loop reads
            // exactly nine columns into a name-to-type map, so the checks below do not depend on
            // column order.
            if(table.getColumnCount() != 9) throw new IllegalStateException("Column count does not match");
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for(long i = 0; i < 9; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Each field is checked twice, first for presence and then for its column type; the
            // message names the Java type the accessors expect.
            if (!columnTypes.containsKey("id_i")) {
                throw new IllegalStateException("Missing column 'id_i'");
            }
            if (columnTypes.get("id_i") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id_i'");
            }
            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }
            if (!columnTypes.containsKey("link")) {
                throw new IllegalStateException("Missing column 'link'");
            }
            if (columnTypes.get("link") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'link'");
            }
            if (!columnTypes.containsKey("path")) {
                throw new IllegalStateException("Missing column 'path'");
            }
            if (columnTypes.get("path") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'path'");
            }
            if (!columnTypes.containsKey("fullLink")) {
                throw new IllegalStateException("Missing column 'fullLink'");
            }
            if (columnTypes.get("fullLink") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'fullLink'");
            }
            if (!columnTypes.containsKey("fullPath")) {
                throw new IllegalStateException("Missing column 'fullPath'");
            }
            if (columnTypes.get("fullPath") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'fullPath'");
            }
            if (!columnTypes.containsKey("originalHeight")) {
                throw new IllegalStateException("Missing column 'originalHeight'");
            }
            if (columnTypes.get("originalHeight") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'originalHeight'");
            }
            if (!columnTypes.containsKey("originalWidth")) {
                throw new IllegalStateException("Missing column 'originalWidth'");
            }
            if (columnTypes.get("originalWidth") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'originalWidth'");
            }
            if (!columnTypes.containsKey("downloaded")) {
                throw new IllegalStateException("Missing column 'downloaded'");
            }
            if (columnTypes.get("downloaded") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'downloaded'");
            }
        }
    }

    /**
     * Lists the names in the same order in which initTable adds the columns.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("id_i", "id", "link", "path", "fullLink", "fullPath", "originalHeight", "originalWidth", "downloaded");
    }

    /**
     * Copies only keys whose value is present and not JSON null; isNull is true both for a missing
     * key and for an explicit null, so either leaves the current field value untouched. getInt,
     * getString and getBoolean throw JSONException when a value cannot be converted, and fields
     * set before that point stay set.
     */
    public static void populateUsingJsonObject(Illustration obj, JSONObject json) throws JSONException {
        Realm realm = obj.realm;
        // The empty branch is where a missing or null key is skipped.
        if (json.isNull("id_i")) {
        } else {
            obj.setId_i((int) json.getInt("id_i"));
        }
        if (json.isNull("id")) {
        } else {
            obj.setId((int) json.getInt("id"));
        }
        if (json.isNull("link")) {
        } else {
            obj.setLink((String) json.getString("link"));
        }
        if (json.isNull("path")) {
        } else {
            obj.setPath((String) json.getString("path"));
        }
        if (json.isNull("fullLink")) {
        } else {
            obj.setFullLink((String) json.getString("fullLink"));
        }
        if (json.isNull("fullPath")) {
        } else {
            obj.setFullPath((String) json.getString("fullPath"));
        }
        if (json.isNull("originalHeight")) {
        } else {
            obj.setOriginalHeight((int) json.getInt("originalHeight"));
        }
        if (json.isNull("originalWidth")) {
        } else {
            obj.setOriginalWidth((int) json.getInt("originalWidth"));
        }
        if (json.isNull("downloaded")) {
        } else {
            obj.setDownloaded((boolean) json.getBoolean("downloaded"));
        }
    }

    /**
     * Consumes exactly one JSON object from the reader. A known name with a non-null value is read
     * with the matching typed call; any other name, and any null, goes to skipValue so the reader
     * stays aligned. For example, {"id":5,"link":null,"x":1} sets id to 5 and leaves link and x
     * untouched.
     */
    public static void populateUsingJsonStream(Illustration obj, JsonReader reader) throws IOException {
        Realm realm = obj.realm;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // peek is called before nextInt so that a null token is skipped instead of being read
            // as an int.
            if (name.equals("id_i") && reader.peek() != JsonToken.NULL) {
                obj.setId_i((int) reader.nextInt());
            } else if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId((int) reader.nextInt());
            } else if (name.equals("link") && reader.peek() != JsonToken.NULL) {
                obj.setLink((String) reader.nextString());
            } else if (name.equals("path") && reader.peek() != JsonToken.NULL) {
                obj.setPath((String) reader.nextString());
            } else if (name.equals("fullLink") && reader.peek() != JsonToken.NULL) {
                obj.setFullLink((String) reader.nextString());
            } else if (name.equals("fullPath") && reader.peek() != JsonToken.NULL) {
                obj.setFullPath((String) reader.nextString());
            } else if (name.equals("originalHeight") && reader.peek() != JsonToken.NULL) {
                obj.setOriginalHeight((int) reader.nextInt());
            } else if (name.equals("originalWidth") && reader.peek() != JsonToken.NULL) {
                obj.setOriginalWidth((int) reader.nextInt());
            } else if (name.equals("downloaded") && reader.peek() != JsonToken.NULL) {
                obj.setDownloaded((boolean) reader.nextBoolean());
            } else {
                reader.skipValue();
            }
        }
        // Closing the object leaves the reader just past it, which a caller reading an enclosing
        // array or object depends on.
        reader.endObject();
    }

    /**
     * Always delegates to copy, so every call creates a new row whatever the update flag says.
     */
    public static Illustration copyOrUpdate(Realm realm, Illustration object, boolean update, Map<RealmObject, RealmObject> cache) {
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row, records the source-to-managed pair in cache, then copies every
     * field across.
     */
    public static Illustration copy(Realm realm, Illustration newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        Illustration realmObject = realm.createObject(Illustration.class);
        // The entry maps the caller's object to the managed one created for it.
        cache.put(newObject, realmObject);
        realmObject.setId_i(newObject.getId_i());
        realmObject.setId(newObject.getId());
        // A null string is replaced with an empty string before it is written, so the managed row
        // never gets a null from this method.
        realmObject.setLink(newObject.getLink() != null ? newObject.getLink() : "");
        realmObject.setPath(newObject.getPath() != null ? newObject.getPath() : "");
        realmObject.setFullLink(newObject.getFullLink() != null ? newObject.getFullLink() : "");
        realmObject.setFullPath(newObject.getFullPath() != null ? newObject.getFullPath() : "");
        realmObject.setOriginalHeight(newObject.getOriginalHeight());
        realmObject.setOriginalWidth(newObject.getOriginalWidth());
        realmObject.setDownloaded(newObject.isDownloaded());
        return realmObject;
    }

    /**
     * Overwrites every field of an existing managed object with the values of newObject, with the
     * same null-to-empty handling for strings as copy, and returns that same managed object.
     */
    static Illustration update(Realm realm, Illustration realmObject, Illustration newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setId_i(newObject.getId_i());
        realmObject.setId(newObject.getId());
        realmObject.setLink(newObject.getLink() != null ? newObject.getLink() : "");
        realmObject.setPath(newObject.getPath() != null ? newObject.getPath() : "");
        realmObject.setFullLink(newObject.getFullLink() != null ? newObject.getFullLink() : "");
        realmObject.setFullPath(newObject.getFullPath() != null ? newObject.getFullPath() : "");
        realmObject.setOriginalHeight(newObject.getOriginalHeight());
        realmObject.setOriginalWidth(newObject.getOriginalWidth());
        realmObject.setDownloaded(newObject.isDownloaded());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below runs the realm check and reads the row.
        if (!isValid()) return "Invalid object";
        // Produces text such as Illustration = [{id_i:1},{id:2},{link:a},...,{downloaded:true}],
        // with null strings shown as null.
        StringBuilder stringBuilder = new StringBuilder("Illustration = [");
        stringBuilder.append("{id_i:");
        stringBuilder.append(getId_i());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(getLink());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(getPath());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullLink:");
        stringBuilder.append(getFullLink());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullPath:");
        stringBuilder.append(getFullPath());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalHeight:");
        stringBuilder.append(getOriginalHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalWidth:");
        stringBuilder.append(getOriginalWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloaded:");
        stringBuilder.append(isDownloaded());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal proxies always get equal
        // hash codes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for row 5 this
        // adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so a plain Illustration is never equal to a proxy, even
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        IllustrationRealmProxy aIllustration = (IllustrationRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aIllustration.realm.getPath();
        // A null realm path equals only another null path; this ternary form covers that case.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aIllustration.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy objects on the same row of the same realm file count as equal.
        if (row.getIndex() != aIllustration.row.getIndex()) return false;

        return true;
    }

}
