/*
 * Three modes a RenderConfig reports through getMode; no constant carries extra data.
 */
package app.epub.html;

public enum ImageResolveMode{
    BY_OEBPS,
    DEFAULT,
    NONE;
}
