/*
 * Realm model whose name DetailsLine matches exactly to find the id it passes to the route map as
 * id_depart or id_arrive.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for a city and its agencies.
 */
public class CityRest extends RealmObject {

    private int id;
    private String name;
    /**
     * Agency rows linked to this city, kept in list order.
     */
    private RealmList<Agency> agencies;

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

    public RealmList<Agency> getAgencies() {
        return agencies;
    }

    public void setAgencies(RealmList<Agency> agencies) {
        this.agencies = agencies;
    }
}
