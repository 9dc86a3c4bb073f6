/*
 * Backs an ElementSwipe with a Realm row that holds an id, links to a Home_swipe row and an
 * Illustration row, two strings and a page_id. Scalar accessors read and write the row through
 * column indices looked up per call. Link accessors store or clear the target's row index and
 * rebuild the linked object with realm.get. initTable makes sure both target tables exist before
 * it adds the link columns. The JSON loaders and copy/update recurse into Home_swipeRealmProxy and
 * IllustrationRealmProxy for linked objects. The shared cache lets a source object that has
 * already been copied in the same pass be reused instead of copied again.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.ElementSwipe;
import com.ralrator.myctm.Beans.Home_swipe;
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

public class ElementSwipeRealmProxy extends ElementSwipe {

    @Override
    public int getId() {
        realm.checkIfValid();
        return (int)row.getLong(realm.columnIndices.get("ElementSwipe").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(realm.columnIndices.get("ElementSwipe").get("id"), value);
    }

    @Override
    public Home_swipe getHome_swipe() {
        // isNullLink tells an unset link apart from a set one; otherwise the stored target row
        // index is handed to realm.get to build a Home_swipe for that row.
        if (row.isNullLink(realm.columnIndices.get("ElementSwipe").get("home_swipe"))) {
            return null;
        } else {
            return realm.get(Home_swipe.class, row.getLink(realm.columnIndices.get("ElementSwipe").get("home_swipe")));
        }
    }

    @Override
    public void setHome_swipe(Home_swipe value) {
        // Passing null clears the link. Otherwise only value's row index is stored, so value must
        // already be backed by a row in the linked table; a link made this way follows that row,
        // not the Home_swipe id.
        if (value == null) {
            row.nullifyLink(realm.columnIndices.get("ElementSwipe").get("home_swipe"));
            return;
        }
        row.setLink(realm.columnIndices.get("ElementSwipe").get("home_swipe"), value.row.getIndex());
    }

    @Override
    public Illustration getIllustration() {
        // Works like the home_swipe link: null means unset, and otherwise the object is rebuilt
        // from the stored row index of class_Illustration.
        if (row.isNullLink(realm.columnIndices.get("ElementSwipe").get("illustration"))) {
            return null;
        } else {
            return realm.get(Illustration.class, row.getLink(realm.columnIndices.get("ElementSwipe").get("illustration")));
        }
    }

    @Override
    public void setIllustration(Illustration value) {
        // Same rule as setHome_swipe: null clears the link, and a non-null value must already have
        // a row, whose index is stored.
        if (value == null) {
            row.nullifyLink(realm.columnIndices.get("ElementSwipe").get("illustration"));
            return;
        }
        row.setLink(realm.columnIndices.get("ElementSwipe").get("illustration"), value.row.getIndex());
    }

    @Override
    public String getImage() {
        realm.checkIfValid();
        return (String)row.getString(realm.columnIndices.get("ElementSwipe").get("image"));
    }

    @Override
    public void setImage(String value) {
        realm.checkIfValid();
        row.setString(realm.columnIndices.get("ElementSwipe").get("image"), value);
    }

    @Override
    public String getCaption() {
        realm.checkIfValid();
        return (String)row.getString(realm.columnIndices.get("ElementSwipe").get("caption"));
    }

    @Override
    public void setCaption(String value) {
        realm.checkIfValid();
        row.setString(realm.columnIndices.get("ElementSwipe").get("caption"), value);
    }

    @Override
    public int getPage_id() {
        realm.checkIfValid();
        // The column holds a long; narrowing it to int wraps values outside the int range.
        return (int)row.getLong(realm.columnIndices.get("ElementSwipe").get("page_id"));
    }

    @Override
    public void setPage_id(int value) {
        realm.checkIfValid();
        row.setLong(realm.columnIndices.get("ElementSwipe").get("page_id"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_ElementSwipe")) {
            Table table = transaction.getTable("class_ElementSwipe");
            table.addColumn(ColumnType.INTEGER, "id");
            // addColumnLink needs the target table to exist, so each linked table is created first
            // when absent. The column order that results is id, home_swipe, illustration, image,
            // caption, page_id.
            if (!transaction.hasTable("class_Home_swipe")) {
                Home_swipeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "home_swipe", transaction.getTable("class_Home_swipe"));
            if (!transaction.hasTable("class_Illustration")) {
                IllustrationRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "illustration", transaction.getTable("class_Illustration"));
            table.addColumn(ColumnType.STRING, "image");
            table.addColumn(ColumnType.STRING, "caption");
            table.addColumn(ColumnType.INTEGER, "page_id");
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned unchanged; its columns are not checked here.
        return transaction.getTable("class_ElementSwipe");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_ElementSwipe")) {
            Table table = transaction.getTable("class_ElementSwipe");
            // Six columns are expected, so an extra or dropped column fails before any name or
            // type is checked.
            if (table.getColumnCount() != 6) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 6; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            } else if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("home_swipe")) {
                throw new IllegalStateException("Missing column 'home_swipe'");
            } else if (columnTypes.get("home_swipe") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'Home_swipe' for column 'home_swipe'");
            }
            // A link column is valid only if its target table also exists; only the target table's
            // presence is checked here, not its columns.
            if (!transaction.hasTable("class_Home_swipe")) {
                throw new IllegalStateException("Missing table 'class_Home_swipe' for column 'home_swipe'");
            }

            if (!columnTypes.containsKey("illustration")) {
                throw new IllegalStateException("Missing column 'illustration'");
            } else if (columnTypes.get("illustration") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'Illustration' for column 'illustration'");
            }
            if (!transaction.hasTable("class_Illustration")) {
                throw new IllegalStateException("Missing table 'class_Illustration' for column 'illustration'");
            }

            if (!columnTypes.containsKey("image")) {
                throw new IllegalStateException("Missing column 'image'");
            } else if (columnTypes.get("image") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'image'");
            }

            if (!columnTypes.containsKey("caption")) {
                throw new IllegalStateException("Missing column 'caption'");
            } else if (columnTypes.get("caption") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'caption'");
            }

            if (!columnTypes.containsKey("page_id")) {
                throw new IllegalStateException("Missing column 'page_id'");
            } else if (columnTypes.get("page_id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'page_id'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("id", "home_swipe", "illustration", "image", "caption", "page_id");
    }

    // Missing or null fields are left untouched; linked objects are created
    // standalone when the target object is not bound to a Realm.
    public static void populateUsingJsonObject(ElementSwipe obj, JSONObject json)
        throws JSONException {  Realm realm = obj.realm;
        // When obj has no Realm, linked objects are built with new as standalone objects;
        // otherwise realm.createObject adds them as rows of that Realm.
        boolean excludeDetached = realm == null;

        if (!json.isNull("id")) {
            obj.setId((int) json.getInt("id"));
        }
        // A fresh linked object is created each time this key is non-null, and no existing row is
        // looked up, so loading the same JSON twice in a Realm makes two Home_swipe objects.
        // getJSONObject throws JSONException when the value is not an object.
        if (!json.isNull("home_swipe")) {
            Home_swipe obj_home_swipe = null;
            if (excludeDetached) {
                obj_home_swipe = new Home_swipe();
            } else {
                obj_home_swipe = (Home_swipe) realm.createObject(Home_swipe.class);
            }
            Home_swipeRealmProxy.populateUsingJsonObject(obj_home_swipe, json.getJSONObject("home_swipe"));
            obj.setHome_swipe(obj_home_swipe);
        }
        if (!json.isNull("illustration")) {
            Illustration obj_illustration = null;
            if (excludeDetached) {
                obj_illustration = new Illustration();
            } else {
                obj_illustration = (Illustration) realm.createObject(Illustration.class);
            }
            IllustrationRealmProxy.populateUsingJsonObject(obj_illustration, json.getJSONObject("illustration"));
            obj.setIllustration(obj_illustration);
        }
        if (!json.isNull("image")) {
            obj.setImage((String) json.getString("image"));
        }
        if (!json.isNull("caption")) {
            obj.setCaption((String) json.getString("caption"));
        }
        if (!json.isNull("page_id")) {
            obj.setPage_id((int) json.getInt("page_id"));
        }
    }

    public static void populateUsingJsonStream(ElementSwipe obj, JsonReader reader)
        throws IOException {  Realm realm = obj.realm;
        boolean excludeDetached = realm == null;
        // Each nested loader reads the whole nested object, braces included, so the loop here goes
        // on at the next name. Nulls and unknown names are consumed by skipValue.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId((int) reader.nextInt());
            } else if (name.equals("home_swipe") && reader.peek() != JsonToken.NULL) {
                Home_swipe obj_home_swipe = null;
                if (excludeDetached) {
                    obj_home_swipe = new Home_swipe();
                } else {
                    obj_home_swipe = (Home_swipe) realm.createObject(Home_swipe.class);
                }
                Home_swipeRealmProxy.populateUsingJsonStream(obj_home_swipe, reader);
                obj.setHome_swipe(obj_home_swipe);
            } else if (name.equals("illustration") && reader.peek() != JsonToken.NULL) {
                Illustration obj_illustration = null;
                if (excludeDetached) {
                    obj_illustration = new Illustration();
                } else {
                    obj_illustration = (Illustration) realm.createObject(Illustration.class);
                }
                IllustrationRealmProxy.populateUsingJsonStream(obj_illustration, reader);
                obj.setIllustration(obj_illustration);
            } else if (name.equals("image") && reader.peek() != JsonToken.NULL) {
                obj.setImage((String) reader.nextString());
            } else if (name.equals("caption") && reader.peek() != JsonToken.NULL) {
                obj.setCaption((String) reader.nextString());
            } else if (name.equals("page_id") && reader.peek() != JsonToken.NULL) {
                obj.setPage_id((int) reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public static ElementSwipe copyOrUpdate(Realm realm, ElementSwipe object, boolean update, Map<RealmObject,RealmObject> cache) {
        ElementSwipe resultObject = null;
        // With update true, the id decides: if row 5 already holds id 12, a source with id 12 is
        // merged into row 5; if findFirstLong returns -1 the object is copied as a new row. With
        // update false it is always copied.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ElementSwipe.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                resultObject = new ElementSwipeRealmProxy();
                resultObject.realm = realm;
                resultObject.row = table.getRow(rowIndex);
                // The source is cached before update runs, so lookups in this map during the
                // nested link copies find this object instead of copying it again.
                cache.put(object, resultObject);
            }
        }
        return canUpdate ? update(realm, resultObject, object, cache) : copy(realm, object, update, cache);
    }

    public static ElementSwipe copy(Realm realm, ElementSwipe newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        ElementSwipe realmObject = realm.createObject(ElementSwipe.class);
        // The source is cached before its links are walked, so a nested copy that looks this
        // source up in the cache gets the new row instead of copying it again.
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());
        Home_swipe obj_home_swipe = newObject.getHome_swipe();
        if (obj_home_swipe != null) {
            // A linked source already copied during this pass is reused from the cache; otherwise
            // it is copied or updated with the same update flag as the parent.
            Home_swipe cache_home_swipe = (Home_swipe) cache.get(obj_home_swipe);
            if (cache_home_swipe != null) {
                realmObject.setHome_swipe(cache_home_swipe);
            } else {
                realmObject.setHome_swipe(Home_swipeRealmProxy.copyOrUpdate(realm, obj_home_swipe, update, cache));
            }
        }
        Illustration obj_illustration = newObject.getIllustration();
        if (obj_illustration != null) {
            Illustration cache_illustration = (Illustration) cache.get(obj_illustration);
            if (cache_illustration != null) {
                realmObject.setIllustration(cache_illustration);
            } else {
                realmObject.setIllustration(IllustrationRealmProxy.copyOrUpdate(realm, obj_illustration, update, cache));
            }
        }
        // A null image or caption is stored as an empty string, so reading them back gives "" and
        // not null.
        realmObject.setImage(newObject.getImage() != null ? newObject.getImage() : "");
        realmObject.setCaption(newObject.getCaption() != null ? newObject.getCaption() : "");
        realmObject.setPage_id(newObject.getPage_id());
        return realmObject;
    }

    // The primary key is left unchanged.
    static ElementSwipe update(Realm realm, ElementSwipe realmObject, ElementSwipe newObject, Map<RealmObject,RealmObject> cache) {
        // In the update path, nested links are always merged with update set to true, so a linked
        // object whose id already exists is overwritten, not copied.
        Home_swipe obj_home_swipe = newObject.getHome_swipe();
        if (obj_home_swipe != null) {
            Home_swipe cache_home_swipe = (Home_swipe) cache.get(obj_home_swipe);
            if (cache_home_swipe != null) {
                realmObject.setHome_swipe(cache_home_swipe);
            } else {
                realmObject.setHome_swipe(Home_swipeRealmProxy.copyOrUpdate(realm, obj_home_swipe, true, cache));
            }
        } else {
            // A null link in the source clears the existing link on the target row; copy, by
            // contrast, leaves a new row's link unset.
            realmObject.setHome_swipe(null);
        }
        Illustration obj_illustration = newObject.getIllustration();
        if (obj_illustration != null) {
            Illustration cache_illustration = (Illustration) cache.get(obj_illustration);
            if (cache_illustration != null) {
                realmObject.setIllustration(cache_illustration);
            } else {
                realmObject.setIllustration(IllustrationRealmProxy.copyOrUpdate(realm, obj_illustration, true, cache));
            }
        } else {
            realmObject.setIllustration(null);
        }
        // As in copy, null strings become "", so an update with a null caption blanks the stored
        // caption.
        realmObject.setImage(newObject.getImage() != null ? newObject.getImage() : "");
        realmObject.setCaption(newObject.getCaption() != null ? newObject.getCaption() : "");
        realmObject.setPage_id(newObject.getPage_id());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("ElementSwipe = [");
            stringBuilder.append("{id:");
            stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
            stringBuilder.append("{home_swipe:");
            // Links print only as their type name or "null" and never their contents, so printing
            // does not walk into linked objects; for example "{home_swipe:Home_swipe}".
            stringBuilder.append(getHome_swipe() != null ? "Home_swipe" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
            stringBuilder.append("{illustration:");
            stringBuilder.append(getIllustration() != null ? "Illustration" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
            stringBuilder.append("{image:");
            stringBuilder.append(getImage());
        stringBuilder.append("}");
        stringBuilder.append(",");
            stringBuilder.append("{caption:");
            stringBuilder.append(getCaption());
        stringBuilder.append("}");
        stringBuilder.append(",");
            stringBuilder.append("{page_id:");
            stringBuilder.append(getPage_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // The hash is built only from the Realm path, the table name and the row index, with the
        // 17/31 scheme and the 64-bit index folded to 32 bits, to match equals.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match; after that, equality means the same Realm path, the same
        // table and the same row index.
        if (o == null || getClass() != o.getClass()) return false;

        ElementSwipeRealmProxy aElementSwipe = (ElementSwipeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aElementSwipe.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aElementSwipe.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aElementSwipe.row.getIndex()) return false;

        return true;
    }

}
