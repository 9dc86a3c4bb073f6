/*
 * Realm model for a picture, referenced from ElementSwipe and Parameters_swipe.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for an image: its links, paths, original size and whether it is downloaded.
 */
public class Illustration extends RealmObject {

    /**
     * id_i and id are two separate integer columns, each set on its own.
     */
    private int id_i;
    private int id;
    /**
     * link and path form one pair, fullLink and fullPath another; all four are plain strings with
     * no relation between them enforced here.
     */
    private String link;
    private String path;
    private String fullLink;
    private String fullPath;
    /**
     * Sizes are ints that read 0 until set.
     */
    private int originalHeight;
    private int originalWidth;
    /**
     * Starts false for a new object; nothing in this class changes it except the setter.
     */
    private boolean downloaded;

    public int getId_i() {
        return id_i;
    }

    public void setId_i(int id_i) {
        this.id_i = id_i;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFullLink() {
        return fullLink;
    }

    public void setFullLink(String fullLink) {
        this.fullLink = fullLink;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public void setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    public void setOriginalWidth(int originalWidth) {
        this.originalWidth = originalWidth;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
