/*
 * Empty interface with no declared members; it is a pure type marker.
 */
package app.jsbridge.json;

public interface JsonTag {
}
