/*
 * Holds one catalog entry as mutable data. The constructor fixes the chapter id and the title, and
 * the setters fill the optional strings, which start empty rather than null. The parent, level and
 * children fields form a tree whose links the caller keeps in step, since nothing here sets a
 * child's parent or level when it is added to the list.
 */
package com.belnevio.reader.lib.datalevel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a book's catalog: the chapter it opens, the title shown for it, the volume it
 * belongs to and, for nested catalogs (epub), its parent, depth and children.
 */
public class Catalog extends AbsExtra implements Serializable {
    private static final long serialVersionUID = 1L;

    private String chapterId;
    private String catalogName;
    /**
     * These fields start empty so that reads before any setter need no null check. The setters
     * store whatever they are given, including null.
     */
    private String volumeName = "";
    private String version = "";
    private String contentMd5 = "";
    private String href = "";
    private String fragmentId = "";
    /**
     * Stays 0 until setLevel is called; nothing in this class derives it from the parent chain.
     */
    private int level;
    /**
     * Null for an entry with no parent, which is exactly what hasParent tests.
     */
    private Catalog parent;
    /**
     * Final and created here, so getChildren never returns null. The list itself is handed out, so
     * adding to the returned list changes this entry's children.
     */
    private final List<Catalog> children = new ArrayList<>();

    public Catalog(String chapterId, String catalogName) {
        this.chapterId = chapterId;
        this.catalogName = catalogName;
    }

    public final String getChapterId() {
        return chapterId;
    }

    public final String getCatalogName() {
        return catalogName;
    }

    public final String getVolumeName() {
        return volumeName;
    }

    public final void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public final String getVersion() {
        return version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getContentMd5() {
        return contentMd5;
    }

    public final void setContentMd5(String contentMd5) {
        this.contentMd5 = contentMd5;
    }

    public final String getHref() {
        return href;
    }

    public final void setHref(String href) {
        this.href = href;
    }

    public final String getFragmentId() {
        return fragmentId;
    }

    public final void setFragmentId(String fragmentId) {
        this.fragmentId = fragmentId;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final Catalog getParent() {
        return parent;
    }

    public final void setParent(Catalog parent) {
        this.parent = parent;
    }

    public final boolean hasParent() {
        return parent != null;
    }

    public final List<Catalog> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        // Prints only the id, title and volume, so two entries that differ in href, fragment,
        // level or tree links print alike.
        return "Catalog(chapterId=" + chapterId + ", catalogName=" + catalogName + ", volumeName=" + volumeName + ")";
    }
}
