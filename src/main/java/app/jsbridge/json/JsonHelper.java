/*
 * Empty class with no fields, methods or behavior of its own.
 */
package app.jsbridge.json;

public class JsonHelper {
}
