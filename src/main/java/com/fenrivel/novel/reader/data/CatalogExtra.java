/*
 * Serializable holder for per-entry extras: the pelneFen string, an update time, an index and two
 * volume flags, with plain accessors and no logic. It carries the same volume fields as
 * CatalogData but stands alone rather than extending CatalogItem. index and isVolume are
 * transient, so only isVolumeFirstChapter, pelneFen and updateTimeMillis survive Java
 * serialization.
 */
package com.fenrivel.novel.reader.data;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CatalogExtra implements Serializable {
    /**
     * Explicit non-zero UID; streams written with it can only be read back while this value stays
     * the same.
     */
    public static final long serialVersionUID = -4537851272844317703L;
    public static final CatalogExtraCompanion Companion = new CatalogExtraCompanion(null);
    private transient int index;
    private boolean isVolumeFirstChapter;
    /**
     * Initialised to an empty string, so it stays non-null unless setPelneFen is given null.
     */
    private String pelneFen = "";
    private long updateTimeMillis;
    private transient boolean isVolume;

    public final String getPelneFen() {
        return this.pelneFen;
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getUpdateTimeMillis() {
        return this.updateTimeMillis;
    }

    public final boolean isVolume() {
        return this.isVolume;
    }

    public final boolean isVolumeFirstChapter() {
        return this.isVolumeFirstChapter;
    }

    public final void setPelneFen(String pelneFen) {
        this.pelneFen = pelneFen;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setUpdateTimeMillis(long updateTimeMillis) {
        this.updateTimeMillis = updateTimeMillis;
    }

    public final void setVolume(boolean isVolume) {
        this.isVolume = isVolume;
    }

    public final void setVolumeFirstChapter(boolean isVolumeFirstChapter) {
        this.isVolumeFirstChapter = isVolumeFirstChapter;
    }

    public static final class CatalogExtraCompanion {
        public CatalogExtraCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

}
