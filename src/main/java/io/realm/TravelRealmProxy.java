/*
 * Backs Travel objects with a row of the Realm table "class_Travel". Each getter and setter checks
 * the Realm, looks up the column index by table and field name in Realm.columnIndices, and reads
 * or writes that column of the inherited row. Static helpers create the table or check that an
 * existing one has the twelve expected columns, fill an object from a JSONObject or a streaming
 * JsonReader, and copy a standalone Travel into the Realm as a new row or onto the row with the
 * same id. The inherited realm and row fields must be set before any accessor runs, and equality
 * and hashing go by the row's location, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.Travel;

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
 * This class is implemented by Realm and is used to update and query objects of Travel.
 */
public class TravelRealmProxy extends Travel {

    /**
     * Looks up the column index on every call through a map keyed first by class name, then by
     * field name. The long read from the INTEGER column is cast to int, so only its low 32 bits
     * survive.
     */
    @Override
    public int getId() {
        // The Realm's validity is checked before the row is read, as in every accessor here.
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("Travel").get("id").longValue());
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int is widened to long because the column is stored as INTEGER.
        row.setLong(Realm.columnIndices.get("Travel").get("id").longValue(), value);
    }

    @Override
    public int getId_international() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("Travel").get("id_international").longValue());
    }

    @Override
    public void setId_international(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Travel").get("id_international").longValue(), value);
    }

    @Override
    public String getFrom() {
        realm.checkIfValid();
        // Reads the STRING column added as "from" in initTable; the same pattern serves every
        // String field below.
        return row.getString(Realm.columnIndices.get("Travel").get("from").longValue());
    }

    @Override
    public void setFrom(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Travel").get("from").longValue(), value);
    }

    @Override
    public String getTo() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Travel").get("to").longValue());
    }

    @Override
    public void setTo(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Travel").get("to").longValue(), value);
    }

    @Override
    public String getDate() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Travel").get("date").longValue());
    }

    @Override
    public void setDate(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Travel").get("date").longValue(), value);
    }

    @Override
    public String getDepart() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Travel").get("depart").longValue());
    }

    @Override
    public void setDepart(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Travel").get("depart").longValue(), value);
    }

    @Override
    public String getArrivee() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Travel").get("arrivee").longValue());
    }

    @Override
    public void setArrivee(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Travel").get("arrivee").longValue(), value);
    }

    @Override
    public String getDuree() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Travel").get("duree").longValue());
    }

    @Override
    public void setDuree(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Travel").get("duree").longValue(), value);
    }

    @Override
    public String getInfos() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Travel").get("infos").longValue());
    }

    @Override
    public void setInfos(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Travel").get("infos").longValue(), value);
    }

    @Override
    public String getPrix() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Travel").get("prix").longValue());
    }

    @Override
    public void setPrix(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Travel").get("prix").longValue(), value);
    }

    @Override
    public boolean isInternational() {
        realm.checkIfValid();
        // BOOLEAN columns use getBoolean and setBoolean; "international" and "stored" are the only
        // two.
        return row.getBoolean(Realm.columnIndices.get("Travel").get("international").longValue());
    }

    @Override
    public void setInternational(boolean value) {
        realm.checkIfValid();
        row.setBoolean(Realm.columnIndices.get("Travel").get("international").longValue(), value);
    }

    @Override
    public boolean isStored() {
        realm.checkIfValid();
        return row.getBoolean(Realm.columnIndices.get("Travel").get("stored").longValue());
    }

    @Override
    public void setStored(boolean value) {
        realm.checkIfValid();
        row.setBoolean(Realm.columnIndices.get("Travel").get("stored").longValue(), value);
    }

    /**
     * Adds columns only when the table is missing, and their order here fixes indices 0 to 11,
     * which validateTable walks through. Making "id" the primary key is what lets copyOrUpdate
     * find rows with table.getPrimaryKey and findFirstLong. An existing table is returned
     * unchanged and unchecked; checking it is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Travel")) {
            // After the hasTable check fails, getTable yields the table that the following lines
            // give its columns.
            Table table = transaction.getTable("class_Travel");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "id_international");
            table.addColumn(ColumnType.STRING, "from");
            table.addColumn(ColumnType.STRING, "to");
            table.addColumn(ColumnType.STRING, "date");
            table.addColumn(ColumnType.STRING, "depart");
            table.addColumn(ColumnType.STRING, "arrivee");
            table.addColumn(ColumnType.STRING, "duree");
            table.addColumn(ColumnType.STRING, "infos");
            table.addColumn(ColumnType.STRING, "prix");
            table.addColumn(ColumnType.BOOLEAN, "international");
            table.addColumn(ColumnType.BOOLEAN, "stored");
            // Must come after the "id" column exists, since the key is set by column name.
            table.setPrimaryKey("id");
            return table;
        }
        // Existing table: returned as is, with no column check.
        return transaction.getTable("class_Travel");
    }

    /**
     * Does nothing when the table is absent. Otherwise the column count must be exactly 12, so one
     * extra column fails even when all twelve expected columns are present and correctly typed.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(transaction.hasTable("class_Travel")) {
            Table table = transaction.getTable("class_Travel");
            if(table.getColumnCount() != 12) {
                throw new IllegalStateException("Column count does not match");
            }
            // Maps each column name to its stored type so the checks below can go by name rather
            // than by position.
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // The count check above guarantees that indices 0 through 11 exist.
            for(long i = 0; i < 12; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Each field is checked for presence first, then type; the first mismatch throws, so
            // later columns are not inspected. The message names the Java type while the test
            // compares against ColumnType.
            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            } else if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }
            if (!columnTypes.containsKey("id_international")) {
                throw new IllegalStateException("Missing column 'id_international'");
            } else if (columnTypes.get("id_international") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id_international'");
            }
            if (!columnTypes.containsKey("from")) {
                throw new IllegalStateException("Missing column 'from'");
            } else if (columnTypes.get("from") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'from'");
            }
            if (!columnTypes.containsKey("to")) {
                throw new IllegalStateException("Missing column 'to'");
            } else if (columnTypes.get("to") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'to'");
            }
            if (!columnTypes.containsKey("date")) {
                throw new IllegalStateException("Missing column 'date'");
            } else if (columnTypes.get("date") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'date'");
            }
            if (!columnTypes.containsKey("depart")) {
                throw new IllegalStateException("Missing column 'depart'");
            } else if (columnTypes.get("depart") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'depart'");
            }
            if (!columnTypes.containsKey("arrivee")) {
                throw new IllegalStateException("Missing column 'arrivee'");
            } else if (columnTypes.get("arrivee") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'arrivee'");
            }
            if (!columnTypes.containsKey("duree")) {
                throw new IllegalStateException("Missing column 'duree'");
            } else if (columnTypes.get("duree") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'duree'");
            }
            if (!columnTypes.containsKey("infos")) {
                throw new IllegalStateException("Missing column 'infos'");
            } else if (columnTypes.get("infos") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'infos'");
            }
            if (!columnTypes.containsKey("prix")) {
                throw new IllegalStateException("Missing column 'prix'");
            } else if (columnTypes.get("prix") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'prix'");
            }
            if (!columnTypes.containsKey("international")) {
                throw new IllegalStateException("Missing column 'international'");
            } else if (columnTypes.get("international") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'international'");
            }
            if (!columnTypes.containsKey("stored")) {
                throw new IllegalStateException("Missing column 'stored'");
            } else if (columnTypes.get("stored") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'stored'");
            }
        }
    }

    /**
     * Lists the same twelve names in the same order as the columns added in initTable.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("id", "id_international", "from", "to", "date", "depart", "arrivee", "duree", "infos", "prix", "international", "stored");
    }

    /**
     * Sets only fields whose key maps to a non-null value. JSONObject.isNull is true both for a
     * missing key and for JSON null, so either case leaves that field as it was. getInt, getString
     * and getBoolean throw JSONException when a value cannot be converted. Fields set before the
     * failing key stay written.
     */
    public static void populateUsingJsonObject(Travel obj, JSONObject json) throws JSONException {
        Realm realm = obj.realm;
        if (!json.isNull("id")) {
            // The setters act on obj's row, so obj must already be Realm-backed with a valid
            // Realm. This call writes the primary key column.
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("id_international")) {
            obj.setId_international(json.getInt("id_international"));
        }
        if (!json.isNull("from")) {
            obj.setFrom(json.getString("from"));
        }
        if (!json.isNull("to")) {
            obj.setTo(json.getString("to"));
        }
        if (!json.isNull("date")) {
            obj.setDate(json.getString("date"));
        }
        if (!json.isNull("depart")) {
            obj.setDepart(json.getString("depart"));
        }
        if (!json.isNull("arrivee")) {
            obj.setArrivee(json.getString("arrivee"));
        }
        if (!json.isNull("duree")) {
            obj.setDuree(json.getString("duree"));
        }
        if (!json.isNull("infos")) {
            obj.setInfos(json.getString("infos"));
        }
        if (!json.isNull("prix")) {
            obj.setPrix(json.getString("prix"));
        }
        if (!json.isNull("international")) {
            obj.setInternational(json.getBoolean("international"));
        }
        if (!json.isNull("stored")) {
            obj.setStored(json.getBoolean("stored"));
        }
    }

    /**
     * Reads exactly one JSON object from the reader, setting each known field whose value is not
     * null. For {"id":5,"from":null,"x":[1]} it sets id to 5, then skips the null "from" and the
     * unknown "x", leaving the other fields unchanged.
     */
    public static void populateUsingJsonStream(Travel obj, JsonReader reader) throws IOException {
        Realm realm = obj.realm;
        // The reader must be positioned at the start of an object; otherwise
        // JsonReader.beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The null test is part of the branch condition, so a null value for a known name
            // falls through to skipValue below.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            }
            else if (name.equals("id_international") && reader.peek() != JsonToken.NULL) {
                obj.setId_international(reader.nextInt());
            }
            else if (name.equals("from") && reader.peek() != JsonToken.NULL) {
                obj.setFrom(reader.nextString());
            }
            else if (name.equals("to") && reader.peek() != JsonToken.NULL) {
                obj.setTo(reader.nextString());
            }
            else if (name.equals("date") && reader.peek() != JsonToken.NULL) {
                obj.setDate(reader.nextString());
            }
            else if (name.equals("depart") && reader.peek() != JsonToken.NULL) {
                obj.setDepart(reader.nextString());
            }
            else if (name.equals("arrivee") && reader.peek() != JsonToken.NULL) {
                obj.setArrivee(reader.nextString());
            }
            else if (name.equals("duree") && reader.peek() != JsonToken.NULL) {
                obj.setDuree(reader.nextString());
            }
            else if (name.equals("infos") && reader.peek() != JsonToken.NULL) {
                obj.setInfos(reader.nextString());
            }
            else if (name.equals("prix") && reader.peek() != JsonToken.NULL) {
                obj.setPrix(reader.nextString());
            }
            else if (name.equals("international") && reader.peek() != JsonToken.NULL) {
                obj.setInternational(reader.nextBoolean());
            }
            else if (name.equals("stored") && reader.peek() != JsonToken.NULL) {
                obj.setStored(reader.nextBoolean());
            }
            else {
                // Consumes the value of an unknown name or a JSON null. Without it the value would
                // stay unread, and the next nextName call would find a value instead of a name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject();
    }

    /**
     * With update true, looks for a row whose primary key equals object.getId(). If one is found,
     * it is wrapped in a new proxy, cached, and overwritten through update. If none is found, or
     * update was false, the data goes into a new row through copy. Example: update true and id 7
     * absent gives rowIndex -1, so a new row is created.
     */
    public static Travel copyOrUpdate(Realm realm, Travel object, boolean update, Map<RealmObject,RealmObject> cache) {
        TravelRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(Travel.class);
            // The key column index is read from the table rather than assumed, so it follows
            // whatever setPrimaryKey recorded.
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            // -1 means no row with this primary key exists yet
            if (rowIndex != -1L) {
                realmObject = new TravelRealmProxy();
                // The proxy is built by hand, so realm and row are assigned here before any
                // accessor on it runs.
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // Records which Realm-backed object stands for the source object.
                cache.put(object, realmObject);
            } else {
                // Clearing the flag routes the call to copy and passes false on to it.
                update = false;
            }
        }

        if (update) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a fresh row and writes every field from newObject into it, including id. Null
     * strings are stored as the empty string, and primitive fields are copied directly. The result
     * is the object returned by createObject, not a new proxy built here.
     */
    public static Travel copy(Realm realm, Travel newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        Travel realmObject = realm.createObject(Travel.class);
        // The source object is cached before its fields are copied, mapping it to its new
        // Realm-backed counterpart.
        cache.put(newObject, realmObject);
        // The id is written after the row is created, so the new row ends up with the source's key
        // value.
        realmObject.setId(newObject.getId());
        realmObject.setId_international(newObject.getId_international());
        // The source getter runs twice: once for the null test and once for the value.
        realmObject.setFrom(newObject.getFrom() != null ? newObject.getFrom() : "");
        realmObject.setTo(newObject.getTo() != null ? newObject.getTo() : "");
        realmObject.setDate(newObject.getDate() != null ? newObject.getDate() : "");
        realmObject.setDepart(newObject.getDepart() != null ? newObject.getDepart() : "");
        realmObject.setArrivee(newObject.getArrivee() != null ? newObject.getArrivee() : "");
        realmObject.setDuree(newObject.getDuree() != null ? newObject.getDuree() : "");
        realmObject.setInfos(newObject.getInfos() != null ? newObject.getInfos() : "");
        realmObject.setPrix(newObject.getPrix() != null ? newObject.getPrix() : "");
        realmObject.setInternational(newObject.isInternational());
        realmObject.setStored(newObject.isStored());
        return realmObject;
    }

    /**
     * Overwrites every field except id. The row was found by that id, so it already holds the same
     * value. Null strings become the empty string, as in copy. The cache parameter is not read
     * here.
     */
    static Travel update(Realm realm, Travel realmObject, Travel newObject, Map<RealmObject,RealmObject> cache) {
        realmObject.setId_international(newObject.getId_international());
        realmObject.setFrom(newObject.getFrom() != null ? newObject.getFrom() : "");
        realmObject.setTo(newObject.getTo() != null ? newObject.getTo() : "");
        realmObject.setDate(newObject.getDate() != null ? newObject.getDate() : "");
        realmObject.setDepart(newObject.getDepart() != null ? newObject.getDepart() : "");
        realmObject.setArrivee(newObject.getArrivee() != null ? newObject.getArrivee() : "");
        realmObject.setDuree(newObject.getDuree() != null ? newObject.getDuree() : "");
        realmObject.setInfos(newObject.getInfos() != null ? newObject.getInfos() : "");
        realmObject.setPrix(newObject.getPrix() != null ? newObject.getPrix() : "");
        realmObject.setInternational(newObject.isInternational());
        realmObject.setStored(newObject.isStored());
        return realmObject;
    }

    /**
     * Renders every field in column order, each wrapped in braces; for example "Travel =
     * [{id:3},{id_international:0},{from:...},...,{stored:false}]".
     */
    @Override
    public String toString() {
        // Tested before the getters run, which would otherwise hit the Realm validity check, so an
        // invalid object still prints.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Travel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id_international:");
        stringBuilder.append(getId_international());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{from:");
        stringBuilder.append(getFrom());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to:");
        stringBuilder.append(getTo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{depart:");
        stringBuilder.append(getDepart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivee:");
        stringBuilder.append(getArrivee());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duree:");
        stringBuilder.append(getDuree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{infos:");
        stringBuilder.append(getInfos());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prix:");
        stringBuilder.append(getPrix());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{international:");
        stringBuilder.append(isInternational());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stored:");
        stringBuilder.append(isStored());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes where the object lives (Realm path, table name and row index), combined with the
     * usual 17 and 31 scheme. Two proxies on the same row hash alike. Changing a field leaves the
     * hash as it is, but a different row index changes it.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName =  row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // A null path or table name adds 0 instead of calling hashCode on null.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XOR-ing its high and low halves; for index 5 the
        // high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index, matching the
     * hashCode inputs. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a plain Travel with the same values never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        TravelRealmProxy aTravel = (TravelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTravel.realm.getPath();
        // Treats two null paths as equal, and a null against a non-null path as different; the
        // table name below is compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTravel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table already matching, the row index alone decides equality.
        if (row.getIndex() != aTravel.row.getIndex()) return false;

        return true;
    }

}
