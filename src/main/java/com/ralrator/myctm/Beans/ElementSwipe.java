/*
 * Realm model for one entry of a Home_swipe's elements list, carrying a caption and a picture,
 * both as a string image and as a linked Illustration.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for one element of a swipe screen.
 */
public class ElementSwipe extends RealmObject {

    private int id;
    /**
     * Link back to the owning Home_swipe, which also lists this element, so the two point at each
     * other.
     */
    private Home_swipe home_swipe;
    private Illustration illustration;
    private String image;
    private String caption;
    /**
     * Plain int column, which reads 0 when never set.
     */
    private int page_id;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getPage_id() {
        return page_id;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }
}
