/*
 * Mutable, serializable record of one picture, holding its URL, width and height. toString prints
 * all three fields, and the nested Companion has no members.
 */
package com.fenrivel.novel.feature.comic.model;

import java.io.Serializable;

public final class PicInfo implements Serializable {

    /**
     * The fixed serialVersionUID keeps previously serialized instances readable while the fields
     * stay compatible. Changing it makes those earlier forms fail to deserialize.
     */
    private static final long serialVersionUID = 6399462841411890927L;
    public static final Companion Companion = new Companion();
    private String url;
    private int width;
    private int height;

    public PicInfo(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    public final String getUrl() {
        return url;
    }

    public final int getWidth() {
        return width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "PicInfo(url='" + url + "', width=" + width + ", height=" + height + ")";
    }

    /**
     * Empty class; the static Companion field only holds an instance of it.
     */
    public static final class Companion {

    }
}
