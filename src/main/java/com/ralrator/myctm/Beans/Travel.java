/*
 * Realm model for a trip. DetailsLine fills it either from a bundle or from an earlier favourite
 * and writes it with copyToRealmOrUpdate, and FavorisFragment lists every stored row.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for a trip saved as a favourite.
 */
public class Travel extends RealmObject {

    /**
     * DetailsLine reads 0 as never saved and then gives the trip one more than the highest stored
     * id, or 1.
     */
    private int id;
    /**
     * Taken from the bundle's id_intern; it reads 0 when that key was absent.
     */
    private int id_international;
    private String from;
    private String to;
    private String date;
    /**
     * depart and arrivee hold times as HHMM text, the form DetailsLine.duree parses.
     */
    private String depart;
    private String arrivee;
    /**
     * Worked out by DetailsLine.duree for national trips only; left unset for international ones.
     */
    private String duree;
    /**
     * Extra text shown after the duration; DetailsLine sets an empty string when the bundle has
     * none.
     */
    private String infos;
    private String prix;
    /**
     * True when the bundle carried id_intern, or copied from the stored favourite.
     */
    private boolean international;
    /**
     * Set to true by DetailsLine.save just before writing.
     */
    private boolean stored;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_international() {
        return id_international;
    }

    public void setId_international(int id_international) {
        this.id_international = id_international;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getArrivee() {
        return arrivee;
    }

    public void setArrivee(String arrivee) {
        this.arrivee = arrivee;
    }

    public String getDuree() {
        return duree;
    }

    public void setDuree(String duree) {
        this.duree = duree;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public String getPrix() {
        return prix;
    }

    public void setPrix(String prix) {
        this.prix = prix;
    }

    public boolean isInternational() {
        return international;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public boolean isStored() {
        return stored;
    }

    public void setStored(boolean stored) {
        this.stored = stored;
    }
}
