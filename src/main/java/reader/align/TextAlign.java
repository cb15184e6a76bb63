/*
 * Four text alignment modes: left, right, centred and justified.
 */
package reader.align;

/**
 * 文本对齐方式
 */
public enum TextAlign {
    ALIGN_LEFT, ALIGN_RIGHT, ALIGN_CENTER, ALIGN_JUSTIFY
}
