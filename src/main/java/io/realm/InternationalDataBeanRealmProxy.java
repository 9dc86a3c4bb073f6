/*
 * Stores an InternationalDataBean in a row of the "class_InternationalDataBean" table, so each
 * getter and setter reads or writes a column of that row instead of a Java field. Every accessor
 * calls realm.checkIfValid() and then finds its column index by class name and field name in
 * Realm.columnIndices, so the realm and row fields this class inherits must be set before any
 * accessor runs. Static helpers create or check the table schema, fill an object from JSON, and
 * copy or update a standalone object into a realm. copyOrUpdate chooses between copy and update by
 * looking up the id primary key. equals and hashCode identify an object by realm path, table name
 * and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.InternationalDataBean;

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
 * Subclass that overrides every property accessor of InternationalDataBean so that it goes through
 * the inherited row. copyOrUpdate builds instances with new and assigns realm and row directly.
 * The static methods are the entry points for schema setup, JSON import and copying into a realm.
 */
public class InternationalDataBeanRealmProxy extends InternationalDataBean {

    @Override
    public int getId() {
        // Each accessor calls realm.checkIfValid() before it touches row, so realm must already be
        // assigned; a proxy created with new whose realm was never set would throw
        // NullPointerException on this line.
        realm.checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits. A stored
        // 4294967297 (2^32 + 1) would read back as 1, while any value written through setId reads
        // back unchanged.
        return (int) row.getLong(Realm.columnIndices.get("InternationalDataBean").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so every int written here round-trips exactly
        // through getId.
        row.setLong(Realm.columnIndices.get("InternationalDataBean").get("id"), (long) value);
    }

    @Override
    public String getDateDispo() {
        realm.checkIfValid();
        // A string column is returned as the row gives it. The two map lookups, by class name and
        // then field name, run again on every call; the proxy does not keep the resolved index.
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("dateDispo"));
    }

    @Override
    public void setDateDispo(String value) {
        realm.checkIfValid();
        // The value goes straight into the row with no null handling here. copy and update are the
        // paths that turn a null into an empty string before they call this setter.
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("dateDispo"), value);
    }

    @Override
    public String getHeureArrive() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("heureArrive"));
    }

    @Override
    public void setHeureArrive(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("heureArrive"), value);
    }

    @Override
    public String getHeureDepart() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("heureDepart"));
    }

    @Override
    public void setHeureDepart(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("heureDepart"), value);
    }

    @Override
    public String getPrix() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("prix"));
    }

    @Override
    public void setPrix(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("prix"), value);
    }

    @Override
    public String getDateDepart() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("dateDepart"));
    }

    @Override
    public void setDateDepart(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("dateDepart"), value);
    }

    @Override
    public String getDateArrive() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("dateArrive"));
    }

    @Override
    public void setDateArrive(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("dateArrive"), value);
    }

    @Override
    public String getPrixAdult() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("prixAdult"));
    }

    @Override
    public void setPrixAdult(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("prixAdult"), value);
    }

    @Override
    public String getPrixEnfant() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("prixEnfant"));
    }

    @Override
    public void setPrixEnfant(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("prixEnfant"), value);
    }

    @Override
    public String getPrixBebe() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("prixBebe"));
    }

    @Override
    public void setPrixBebe(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("prixBebe"), value);
    }

    @Override
    public String getReducEnfant() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("reducEnfant"));
    }

    @Override
    public void setReducEnfant(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("reducEnfant"), value);
    }

    @Override
    public String getReducBebe() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("reducBebe"));
    }

    @Override
    public void setReducBebe(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("reducBebe"), value);
    }

    @Override
    public String getInfoBoarding() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("infoBoarding"));
    }

    @Override
    public void setInfoBoarding(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("infoBoarding"), value);
    }

    @Override
    public String getDateBoarding() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("dateBoarding"));
    }

    @Override
    public void setDateBoarding(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("dateBoarding"), value);
    }

    @Override
    public String getHeureBoarding() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("InternationalDataBean").get("heureBoarding"));
    }

    @Override
    public void setHeureBoarding(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("InternationalDataBean").get("heureBoarding"), value);
    }


    /**
     * Builds the schema only when the table is absent. getTable is then used to obtain the new
     * table, the fifteen columns are added with id as the only INTEGER column, and id is made the
     * primary key. An existing table is returned as it is, without checking its columns; that
     * check is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_InternationalDataBean")) {
            Table table = transaction.getTable("class_InternationalDataBean");
            // Columns are added in the same order as getFieldNames returns them. validateTable
            // looks columns up by name, so it does not depend on this order.
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "dateDispo");
            table.addColumn(ColumnType.STRING, "heureArrive");
            table.addColumn(ColumnType.STRING, "heureDepart");
            table.addColumn(ColumnType.STRING, "prix");
            table.addColumn(ColumnType.STRING, "dateDepart");
            table.addColumn(ColumnType.STRING, "dateArrive");
            table.addColumn(ColumnType.STRING, "prixAdult");
            table.addColumn(ColumnType.STRING, "prixEnfant");
            table.addColumn(ColumnType.STRING, "prixBebe");
            table.addColumn(ColumnType.STRING, "reducEnfant");
            table.addColumn(ColumnType.STRING, "reducBebe");
            table.addColumn(ColumnType.STRING, "infoBoarding");
            table.addColumn(ColumnType.STRING, "dateBoarding");
            table.addColumn(ColumnType.STRING, "heureBoarding");
            // copyOrUpdate reads table.getPrimaryKey() to find rows by id, so the primary key must
            // stay on this integer column for update-by-id to work.
            table.setPrimaryKey("id");
            return table;
        }
        // When the table already exists, its schema is left unchanged, even if it differs from the
        // columns listed above.
        return transaction.getTable("class_InternationalDataBean");
    }

    /**
     * Does nothing when the table is missing; it only checks a table that already exists. Each
     * failure throws IllegalStateException naming the first column found missing or mistyped. The
     * 'int' and 'String' in the messages are the expected Java types, not the types found.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_InternationalDataBean")) {
            Table table = transaction.getTable("class_InternationalDataBean");
            // The count must be exactly 15. A table holding all expected columns plus one extra
            // still fails here, before any name is checked.
            if (table.getColumnCount() != 15) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // The fixed bound of 15 is safe only because the count check above has passed. Columns
            // are keyed by name, so a later lookup finds a column wherever it sits.
            for (long i = 0; i < 15; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            // The presence check must come first. For an absent name, get returns null, which also
            // differs from INTEGER, so without that check a missing column would be reported as a
            // wrong type.
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }


            // Each string column goes through the same two steps: first presence, then that its
            // type is STRING.
            if (!columnTypes.containsKey("dateDispo")) {
                throw new IllegalStateException("Missing column 'dateDispo'");
            }
            if (columnTypes.get("dateDispo") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'dateDispo'");
            }
            if (!columnTypes.containsKey("heureArrive")) {
                throw new IllegalStateException("Missing column 'heureArrive'");
            }
            if (columnTypes.get("heureArrive") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'heureArrive'");
            }
            if (!columnTypes.containsKey("heureDepart")) {
                throw new IllegalStateException("Missing column 'heureDepart'");
            }
            if (columnTypes.get("heureDepart") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'heureDepart'");
            }
            if (!columnTypes.containsKey("prix")) {
                throw new IllegalStateException("Missing column 'prix'");
            }
            if (columnTypes.get("prix") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'prix'");
            }
            if (!columnTypes.containsKey("dateDepart")) {
                throw new IllegalStateException("Missing column 'dateDepart'");
            }
            if (columnTypes.get("dateDepart") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'dateDepart'");
            }
            if (!columnTypes.containsKey("dateArrive")) {
                throw new IllegalStateException("Missing column 'dateArrive'");
            }
            if (columnTypes.get("dateArrive") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'dateArrive'");
            }

            if (!columnTypes.containsKey("prixAdult")) {
                throw new IllegalStateException("Missing column 'prixAdult'");
            }
            if (columnTypes.get("prixAdult") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'prixAdult'");
            }

            if (!columnTypes.containsKey("prixEnfant")) {
                throw new IllegalStateException("Missing column 'prixEnfant'");
            }
            if (columnTypes.get("prixEnfant") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'prixEnfant'");
            }

            if (!columnTypes.containsKey("prixBebe")) {
                throw new IllegalStateException("Missing column 'prixBebe'");
            }
            if (columnTypes.get("prixBebe") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'prixBebe'");
            }

            if (!columnTypes.containsKey("reducEnfant")) {
                throw new IllegalStateException("Missing column 'reducEnfant'");
            }
            if (columnTypes.get("reducEnfant") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'reducEnfant'");
            }

            if (!columnTypes.containsKey("reducBebe")) {
                throw new IllegalStateException("Missing column 'reducBebe'");
            }
            if (columnTypes.get("reducBebe") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'reducBebe'");
            }

            if (!columnTypes.containsKey("infoBoarding")) {
                throw new IllegalStateException("Missing column 'infoBoarding'");
            }
            if (columnTypes.get("infoBoarding") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'infoBoarding'");
            }

            if (!columnTypes.containsKey("dateBoarding")) {
                throw new IllegalStateException("Missing column 'dateBoarding'");
            }
            if (columnTypes.get("dateBoarding") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'dateBoarding'");
            }

            if (!columnTypes.containsKey("heureBoarding")) {
                throw new IllegalStateException("Missing column 'heureBoarding'");
            }
            if (columnTypes.get("heureBoarding") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'heureBoarding'");
            }


        }
    }

    /**
     * Arrays.asList returns a fixed-size list, so callers cannot add or remove names; attempts
     * throw UnsupportedOperationException. The order matches the column order in initTable.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("id", "dateDispo", "heureArrive", "heureDepart", "prix", "dateDepart", "dateArrive", "prixAdult", "prixEnfant", "prixBebe", "reducEnfant", "reducBebe", "infoBoarding", "dateBoarding", "heureBoarding");
    }

    /**
     * Only keys that are present with a non-null value are applied. org.json's isNull is true both
     * for an absent key and for JSON null, so either one leaves that field as it was. Setters
     * write through to the row at once, so obj must be an attached proxy, and the calls run in the
     * listed order, id first.
     */
    public static void populateUsingJsonObject(InternationalDataBean obj, JSONObject json) throws JSONException {
        Realm realm = obj.realm;
        if (!json.isNull("id")) {
            // getInt converts whatever org.json can turn into an int and throws JSONException
            // otherwise. The exception stops the method, so the fields after id are not applied.
            obj.setId((int) json.getInt("id"));
        }
        if (!json.isNull("dateDispo")) {
            obj.setDateDispo((String) json.getString("dateDispo"));
        }
        if (!json.isNull("heureArrive")) {
            obj.setHeureArrive((String) json.getString("heureArrive"));
        }
        if (!json.isNull("heureDepart")) {
            obj.setHeureDepart((String) json.getString("heureDepart"));
        }
        if (!json.isNull("prix")) {
            obj.setPrix((String) json.getString("prix"));
        }
        if (!json.isNull("dateDepart")) {
            obj.setDateDepart((String) json.getString("dateDepart"));
        }
        if (!json.isNull("dateArrive")) {
            obj.setDateArrive((String) json.getString("dateArrive"));
        }
        if (!json.isNull("prixAdult")) {
            obj.setPrixAdult((String) json.getString("prixAdult"));
        }
        if (!json.isNull("prixEnfant")) {
            obj.setPrixEnfant((String) json.getString("prixEnfant"));
        }
        if (!json.isNull("prixBebe")) {
            obj.setPrixBebe((String) json.getString("prixBebe"));
        }
        if (!json.isNull("reducEnfant")) {
            obj.setReducEnfant((String) json.getString("reducEnfant"));
        }
        if (!json.isNull("reducBebe")) {
            obj.setReducBebe((String) json.getString("reducBebe"));
        }
        if (!json.isNull("infoBoarding")) {
            obj.setInfoBoarding((String) json.getString("infoBoarding"));
        }
        if (!json.isNull("dateBoarding")) {
            obj.setDateBoarding((String) json.getString("dateBoarding"));
        }
        if (!json.isNull("heureBoarding")) {
            obj.setHeureBoarding((String) json.getString("heureBoarding"));
        }
    }

    /**
     * The reader must be positioned at the start of a JSON object. The method consumes the whole
     * object, including its closing brace, and leaves the reader just after it. Keys may appear in
     * any order, and a repeated key is applied again, so the last occurrence wins.
     */
    public static void populateUsingJsonStream(InternationalDataBean obj, JsonReader reader) throws IOException {
        Realm realm = obj.realm;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A known name whose value is null does not match its branch. It falls through to
            // skipValue, so the field keeps its previous value. For example, {"prix":null} leaves
            // prix unchanged.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                // nextInt throws when the value cannot be read as an int, for example 1.5, and
                // that ends the whole import.
                obj.setId((int) reader.nextInt());
            } else if (name.equals("dateDispo") && reader.peek() != JsonToken.NULL) {
                obj.setDateDispo((String) reader.nextString());
            } else if (name.equals("heureArrive") && reader.peek() != JsonToken.NULL) {
                obj.setHeureArrive((String) reader.nextString());
            } else if (name.equals("heureDepart") && reader.peek() != JsonToken.NULL) {
                obj.setHeureDepart((String) reader.nextString());
            } else if (name.equals("prix") && reader.peek() != JsonToken.NULL) {
                obj.setPrix((String) reader.nextString());
            } else if (name.equals("dateDepart") && reader.peek() != JsonToken.NULL) {
                obj.setDateDepart((String) reader.nextString());
            } else if (name.equals("dateArrive") && reader.peek() != JsonToken.NULL) {
                obj.setDateArrive((String) reader.nextString());
            } else if (name.equals("prixAdult") && reader.peek() != JsonToken.NULL) {
                obj.setPrixAdult((String) reader.nextString());
            } else if (name.equals("prixEnfant") && reader.peek() != JsonToken.NULL) {
                obj.setPrixEnfant((String) reader.nextString());
            } else if (name.equals("prixBebe") && reader.peek() != JsonToken.NULL) {
                obj.setPrixBebe((String) reader.nextString());
            } else if (name.equals("reducEnfant") && reader.peek() != JsonToken.NULL) {
                obj.setReducEnfant((String) reader.nextString());
            } else if (name.equals("reducBebe") && reader.peek() != JsonToken.NULL) {
                obj.setReducBebe((String) reader.nextString());
            } else if (name.equals("infoBoarding") && reader.peek() != JsonToken.NULL) {
                obj.setInfoBoarding((String) reader.nextString());
            } else if (name.equals("dateBoarding") && reader.peek() != JsonToken.NULL) {
                obj.setDateBoarding((String) reader.nextString());
            } else if (name.equals("heureBoarding") && reader.peek() != JsonToken.NULL) {
                obj.setHeureBoarding((String) reader.nextString());
            } else {
                // skipValue consumes the value of an unknown name or a null, including nested
                // objects or arrays. Without it, the reader would still sit on that value and the
                // next nextName call would fail.
                reader.skipValue();
            }
        }
        // endObject checks that the object is closed. The loop above exits only when hasNext
        // reports no more members, so the reader sits on the closing brace.
        reader.endObject();
    }

    /**
     * When update is false, it always copies into a new object. When update is true, it searches
     * the primary-key column for the incoming id. Example: if the incoming bean has id 7 and row 3
     * holds id 7, a proxy for row 3 is built and its string fields are overwritten. If no row
     * holds 7, copy creates a new object. cache maps each incoming object to its realm
     * counterpart.
     */
    public static InternationalDataBean copyOrUpdate(Realm realm, InternationalDataBean object, boolean update, Map<RealmObject, RealmObject> cache) {
        boolean realmObjectContainsPrimaryKey = false;
        InternationalDataBean obj = null;
        if (update) {
            Table table = realm.getTable(InternationalDataBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The int id is compared against the long primary-key column. The lookup returns the
            // index of the first matching row.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            // -1 means no row with this primary key exists yet
            if (rowIndex != -1L) {
                // realm and row are assigned directly before update runs, because update's setters
                // need both: realm for checkIfValid and row for the write.
                obj = new InternationalDataBeanRealmProxy();
                obj.realm = realm;
                obj.row = table.getRow(rowIndex);
                // The incoming object is recorded before any field is written, the same order copy
                // uses. Callers can then find the realm counterpart through cache.
                cache.put(object, obj);
                realmObjectContainsPrimaryKey = true;
            }
        }

        // update never writes id, because the row it found already holds that primary key. copy
        // writes every field, id included.
        return (realmObjectContainsPrimaryKey) ? update(realm, obj, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * createObject adds a new row to the realm. The cache entry is stored before the fields are
     * filled. Each string that is null on the source is stored as "", so a copied object never
     * holds null in these columns. Example: a bean with prix null yields a row whose prix is "".
     */
    public static InternationalDataBean copy(Realm realm, InternationalDataBean realmObject, boolean update, Map<RealmObject, RealmObject> cache) {
        InternationalDataBean obj = realm.createObject(InternationalDataBean.class);
        cache.put(realmObject, obj);
        obj.setId(realmObject.getId());
        // Each getter is called twice, once for the null test and once for the value. On a proxy
        // source, each call reads the row again.
        obj.setDateDispo((realmObject.getDateDispo() != null) ? realmObject.getDateDispo() : "");
        obj.setHeureArrive((realmObject.getHeureArrive() != null) ? realmObject.getHeureArrive() : "");
        obj.setHeureDepart((realmObject.getHeureDepart() != null) ? realmObject.getHeureDepart() : "");
        obj.setPrix((realmObject.getPrix() != null) ? realmObject.getPrix() : "");
        obj.setDateDepart((realmObject.getDateDepart() != null) ? realmObject.getDateDepart() : "");
        obj.setDateArrive((realmObject.getDateArrive() != null) ? realmObject.getDateArrive() : "");
        obj.setPrixAdult((realmObject.getPrixAdult() != null) ? realmObject.getPrixAdult() : "");
        obj.setPrixEnfant((realmObject.getPrixEnfant() != null) ? realmObject.getPrixEnfant() : "");
        obj.setPrixBebe((realmObject.getPrixBebe() != null) ? realmObject.getPrixBebe() : "");
        obj.setReducEnfant((realmObject.getReducEnfant() != null) ? realmObject.getReducEnfant() : "");
        obj.setReducBebe((realmObject.getReducBebe() != null) ? realmObject.getReducBebe() : "");
        obj.setInfoBoarding((realmObject.getInfoBoarding() != null) ? realmObject.getInfoBoarding() : "");
        obj.setDateBoarding((realmObject.getDateBoarding() != null) ? realmObject.getDateBoarding() : "");
        obj.setHeureBoarding((realmObject.getHeureBoarding() != null) ? realmObject.getHeureBoarding() : "");
        return obj;
    }

    /**
     * Overwrites every string column of the attached realmObject from newObject, turning nulls
     * into "", and returns the same realmObject. id is not touched, so the primary key of the row
     * stays as found.
     */
    static InternationalDataBean update(Realm realm, InternationalDataBean realmObject, InternationalDataBean newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setDateDispo((newObject.getDateDispo() != null) ? newObject.getDateDispo() : "");
        realmObject.setHeureArrive((newObject.getHeureArrive() != null) ? newObject.getHeureArrive() : "");
        realmObject.setHeureDepart((newObject.getHeureDepart() != null) ? newObject.getHeureDepart() : "");
        realmObject.setPrix((newObject.getPrix() != null) ? newObject.getPrix() : "");
        realmObject.setDateDepart((newObject.getDateDepart() != null) ? newObject.getDateDepart() : "");
        realmObject.setDateArrive((newObject.getDateArrive() != null) ? newObject.getDateArrive() : "");
        realmObject.setPrixAdult((newObject.getPrixAdult() != null) ? newObject.getPrixAdult() : "");
        realmObject.setPrixEnfant((newObject.getPrixEnfant() != null) ? newObject.getPrixEnfant() : "");
        realmObject.setPrixBebe((newObject.getPrixBebe() != null) ? newObject.getPrixBebe() : "");
        realmObject.setReducEnfant((newObject.getReducEnfant() != null) ? newObject.getReducEnfant() : "");
        realmObject.setReducBebe((newObject.getReducBebe() != null) ? newObject.getReducBebe() : "");
        realmObject.setInfoBoarding((newObject.getInfoBoarding() != null) ? newObject.getInfoBoarding() : "");
        realmObject.setDateBoarding((newObject.getDateBoarding() != null) ? newObject.getDateBoarding() : "");
        realmObject.setHeureBoarding((newObject.getHeureBoarding() != null) ? newObject.getHeureBoarding() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // When isValid reports false, the method returns early, so none of the getters below runs
        // and checkIfValid is never reached.
        if (!isValid()) return "Invalid object";
        // Output has the form InternationalDataBean =
        // [{id:5},{dateDispo:...},...,{heureBoarding:...}]. A null string field is appended as the
        // text null.
        StringBuilder stringBuilder = new StringBuilder("InternationalDataBean = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateDispo:");
        stringBuilder.append(getDateDispo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heureArrive:");
        stringBuilder.append(getHeureArrive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heureDepart:");
        stringBuilder.append(getHeureDepart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prix:");
        stringBuilder.append(getPrix());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateDepart:");
        stringBuilder.append(getDateDepart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateArrive:");
        stringBuilder.append(getDateArrive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prixAdult:");
        stringBuilder.append(getPrixAdult());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prixEnfant:");
        stringBuilder.append(getPrixEnfant());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prixBebe:");
        stringBuilder.append(getPrixBebe());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reducEnfant:");
        stringBuilder.append(getReducEnfant());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reducBebe:");
        stringBuilder.append(getReducBebe());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{infoBoarding:");
        stringBuilder.append(getInfoBoarding());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{dateBoarding:");
        stringBuilder.append(getDateBoarding());
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{heureBoarding:");
        stringBuilder.append(getHeureBoarding());
        stringBuilder.append("}");

        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Only identity goes into the hash: realm path, table name and row index. Field values are
        // left out, so changing a field through a setter does not change the hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17/31 mixing. A null path or table name adds 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded to int by XOR of its high and low halves. For index 5 the high
        // half is 0, so this term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain InternationalDataBean never equals a proxy, even
        // one with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        InternationalDataBeanRealmProxy aInternationalDataBean = (InternationalDataBeanRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aInternationalDataBean.realm.getPath();
        // Paths are compared null-safely. Two null paths count as equal, and a null on one side
        // only makes the objects unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aInternationalDataBean.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two separate proxies, for example two copyOrUpdate results for the same row 3 in the
        // same realm file and table, compare equal here. Their hash codes match too.
        if (row.getIndex() != aInternationalDataBean.row.getIndex()) return false;

        return true;
    }

}
