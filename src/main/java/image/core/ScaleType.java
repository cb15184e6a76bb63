/*
 * Nine scale modes, each mapped by ScaleTypeMapper to the drawee scale type of the same name.
 */
package image.core;

public enum ScaleType {
    FIT_XY,
    FIT_START,
    FIT_CENTER,
    FIT_END,
    CENTER,
    CENTER_INSIDE,
    CENTER_CROP,
    FOCUS_CROP,
    FIT_BOTTOM_START;
}
