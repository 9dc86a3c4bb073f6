/*
 * Realm-persisted record of one international trip offer: an int id plus dates, times, prices,
 * child and infant reductions and boarding details. Every value is kept as a String exactly as
 * given, with no parsing or checking. Realm creates instances through the public no-argument
 * constructor, while the twelve-argument constructor fills the id and eleven strings for manual
 * creation.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

public class InternationalDataBean extends RealmObject{

    /**
     * A plain int with no primary-key annotation in this class, so nothing here stops two records
     * from sharing an id.
     */
    private int id;

    /**
     * Every value is a String, so callers must parse prices and times before any arithmetic or
     * comparison. Null means the value was never set.
     */
    private String dateDispo, heureArrive, prix, dateDepart, prixAdult, prixEnfant, prixBebe, reducEnfant, reducBebe,
    dateArrive, dateBoarding, heureBoarding, heureDepart, infoBoarding;

    public String getDateBoarding() {
        return dateBoarding;
    }

    public void setDateBoarding(String dateBoarding) {
        this.dateBoarding = dateBoarding;
    }

    public String getHeureBoarding() {
        return heureBoarding;
    }

    public void setHeureBoarding(String heureBoarding) {
        this.heureBoarding = heureBoarding;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeureDepart() {
        return heureDepart;
    }

    public void setHeureDepart(String heureDepart) {
        this.heureDepart = heureDepart;
    }

    public String getDateDispo() {
        return dateDispo;
    }

    public void setDateDispo(String dateDispo) {
        this.dateDispo = dateDispo;
    }

    public String getHeureArrive() {
        return heureArrive;
    }

    public void setHeureArrive(String heureArrive) {
        this.heureArrive = heureArrive;
    }

    public String getPrix() {
        return prix;
    }

    public void setPrix(String prix) {
        this.prix = prix;
    }

    public String getDateDepart() {
        return dateDepart;
    }

    public void setDateDepart(String dateDepart) {
        this.dateDepart = dateDepart;
    }

    public String getDateArrive() {
        return dateArrive;
    }

    public void setDateArrive(String dateArrive) {
        this.dateArrive = dateArrive;
    }

    public String getPrixAdult() {
        return prixAdult;
    }

    public void setPrixAdult(String prixAdult) {
        this.prixAdult = prixAdult;
    }

    public String getPrixEnfant() {
        return prixEnfant;
    }

    public void setPrixEnfant(String prixEnfant) {
        this.prixEnfant = prixEnfant;
    }

    public String getPrixBebe() {
        return prixBebe;
    }

    public void setPrixBebe(String prixBebe) {
        this.prixBebe = prixBebe;
    }

    public String getReducEnfant() {
        return reducEnfant;
    }

    public void setReducEnfant(String reducEnfant) {
        this.reducEnfant = reducEnfant;
    }

    public String getReducBebe() {
        return reducBebe;
    }

    public void setReducBebe(String reducBebe) {
        this.reducBebe = reducBebe;
    }

    public String getInfoBoarding() {
        return infoBoarding;
    }

    public void setInfoBoarding(String infoBoarding) {
        this.infoBoarding = infoBoarding;
    }

    /**
     * Required by Realm to create and load managed instances. Leaves id at 0 and every string
     * null.
     */
    public InternationalDataBean(){}

    /**
     * dateBoarding, heureBoarding and heureDepart are not parameters here and stay null until
     * their setters are called.
     */
    public InternationalDataBean(int id, String dateDispo, String heureArrive, String prix, String dateDepart, String dateArrive,
                                 String prixAdult, String prixEnfant, String prixBebe, String reducEnfant, String reducBebe,
                                 String info){
        this.id = id;
        this.dateDispo = dateDispo;
        this.heureArrive = heureArrive;
        this.prix = prix;
        this.dateDepart = dateDepart;
        this.dateArrive = dateArrive;
        this.prixAdult = prixAdult;
        this.prixEnfant = prixEnfant;
        this.prixBebe = prixBebe;
        this.reducEnfant = reducEnfant;
        this.reducBebe = reducBebe;
        // The info parameter is stored as infoBoarding and read back through getInfoBoarding.
        this.infoBoarding = info;
    }
}
