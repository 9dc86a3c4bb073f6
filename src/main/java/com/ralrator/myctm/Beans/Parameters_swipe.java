/*
 * Realm model for the settings of one Home_swipe: a linked Illustration, logo and colour strings,
 * several integer ids, the logo's position and a button title.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for the parameters of a swipe screen.
 */
public class Parameters_swipe extends RealmObject {

    private int id;
    /**
     * Back link to the owning Home_swipe, which holds this object in its parameters field.
     */
    private Home_swipe home_swipe;
    private Illustration illustration;
    private String logo;
    /**
     * Colour kept as text, in whatever form it was stored.
     */
    private String color;
    /**
     * section_id, category_id and page_id are int columns that read 0 when never set.
     */
    private int section_id;
    private int category_id;
    private int page_id;
    /**
     * Position of the logo as free text; nothing here limits its values.
     */
    private String logo_position;
    private String button_title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Home_swipe getHome_swipe() {
        return home_swipe;
    }

    public void setHome_swipe(Home_swipe home_swipe) {
        this.home_swipe = home_swipe;
    }

    public Illustration getIllustration() {
        return illustration;
    }

    public void setIllustration(Illustration illustration) {
        this.illustration = illustration;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getSection_id() {
        return section_id;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getPage_id() {
        return page_id;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public String getLogo_position() {
        return logo_position;
    }

    public void setLogo_position(String logo_position) {
        this.logo_position = logo_position;
    }

    public String getButton_title() {
        return button_title;
    }

    public void setButton_title(String button_title) {
        this.button_title = button_title;
    }
}
