/*
 * Empty marker interface; ReaderContext hands its lifecycle dispatcher back through this type.
 */
package app.reader.api2;

public interface ReaderTag {
}
