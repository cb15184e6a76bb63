// Stands in for the maker's video engine SDK (com.ss.ttvideoengine), which no registry serves and which
// decodes with native code: the video qualities, each with its definition name
// (getIndex() is its position).
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine(""),
    Standard("360p"),
    High("480p"),
    SuperHigh("720p"),
    ExtremelyHigh("1080p");

    private final String definition;

    Resolution(String definition) {
        this.definition = definition;
    }

    public int getIndex() {
        return ordinal();
    }

    /** The definition name for a media type (VideoRef.TYPE_VIDEO). */
    public String toString(int type) {
        return definition;
    }

    public static Resolution[] getAllResolutions() {
        return values();
    }
}
