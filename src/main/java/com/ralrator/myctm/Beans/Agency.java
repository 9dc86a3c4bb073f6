/*
 * Realm model for an agency row, read by AgencesFragment, which lists every stored Agency through
 * AgencesAdapter.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for an agency: its name, address, phones and coordinates, all kept as strings.
 */
public class Agency extends RealmObject {

    private int id;
    private String name;
    private String agenceName;
    private String address;
    /**
     * Two phone numbers, each a plain string with no format enforced here.
     */
    private String phone;
    private String phone2;
    /**
     * Coordinates are text, so any numeric use needs parsing, which fails on a null or non-numeric
     * value.
     */
    private String latitude;
    private String longitude;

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

    public String getAgenceName() {
        return agenceName;
    }

    public void setAgenceName(String agenceName) {
        this.agenceName = agenceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
