/*
 * Empty marker interface that declares no members for implementers.
 */
package app.reader.api2;

public interface ReaderObserverTag {
}
