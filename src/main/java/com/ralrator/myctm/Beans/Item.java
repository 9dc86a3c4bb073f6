/*
 * Realm-persisted named entry with an int id, a national flag and a list of CityRest records. It
 * is created empty by Realm or filled by the four-argument constructor.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Item extends RealmObject {

    private int id;

    private String name;

    private boolean isNational;

    private RealmList<CityRest> cities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNational() {
        return isNational;
    }

    /**
     * The field is named isNational, and the accessors follow the JavaBean boolean pattern as
     * isNational and setNational.
     */
    public void setNational(boolean national) {
        isNational = national;
    }

    public RealmList<CityRest> getCities() {
        return cities;
    }

    public void setCities(RealmList<CityRest> cities) {
        this.cities = cities;
    }

    public Item(){}

    public Item(int id, String n, boolean isNational, RealmList<CityRest> cities){
        this.id = id;
        this.name = n;
        this.isNational = isNational;
        this.cities = cities;
    }
}
