/*
 * Holds a catalog entry's reading metadata on top of CatalogItem: a version string, a content MD5,
 * an update time, a volume name, an index and two volume flags. Callers fill it through plain
 * getters and setters, and nothing is computed here. Because index and isVolume are transient,
 * Java serialization drops them, so a deserialized copy reads 0 and false until they are set
 * again. toString prints index, version, MD5 and update time, then appends CatalogItem's own
 * string.
 */
package com.fenrivel.novel.reader.data;

import app.reader.model.CatalogItem;
import app.util2.AppUtils;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CatalogData extends CatalogItem implements Serializable {

    /**
     * Companion instance with no members; its constructor ignores the marker argument, so null is
     * enough.
     */
    public static final CatalogDataCompanion Companion = new CatalogDataCompanion(null);

    /**
     * Fixed at 0; if it changes, Java deserialization of streams written with the old value fails
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 0;
    /**
     * Transient: Java serialization does not write it, so it comes back as 0 and must be restored
     * with setIndex.
     */
    private transient int index;
    /**
     * Transient like index, so it is restored as false, unlike isVolumeFirstChapter below, which
     * is serialized.
     */
    private transient boolean isVolume;
    private boolean isVolumeFirstChapter;

    /**
     * Starts as an empty string rather than null, though setVolumeName accepts any value,
     * including null.
     */
    private String volumeName = "";
    private String version;
    private long updateTimeMillis;
    private String contentMd5;

    public CatalogData(String id) {
        super(id);
    }

    public final String getContentMd5() {
        return this.contentMd5;
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getUpdateTimeMillis() {
        return this.updateTimeMillis;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getVolumeName() {
        return this.volumeName;
    }

    public final boolean isVolume() {
        return this.isVolume;
    }

    public final boolean isVolumeFirstChapter() {
        return this.isVolumeFirstChapter;
    }

    public final void setContentMd5(String contentMd5) {
        this.contentMd5 = contentMd5;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setUpdateTimeMillis(long updateTimeMillis) {
        this.updateTimeMillis = updateTimeMillis;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void setVolume(boolean isVolume) {
        this.isVolume = isVolume;
    }

    public final void setVolumeFirstChapter(boolean isVolumeFirstChapter) {
        this.isVolumeFirstChapter = isVolumeFirstChapter;
    }

    public final void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    @Override
    public String toString() {
        // Leaves out volumeName and both volume flags; the parent's string is appended last, after
        // a closing parenthesis and a space.
        StringBuilder builder = AppUtils.newBuilderWithText("CatalogData(index=");
        builder.append(this.index);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", contentMd5=");
        builder.append(this.contentMd5);
        builder.append(", updateTimeMillis=");
        builder.append(this.updateTimeMillis);
        builder.append(") ");
        builder.append(super.toString());
        return builder.toString();
    }

    public static final class CatalogDataCompanion {
        public CatalogDataCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
