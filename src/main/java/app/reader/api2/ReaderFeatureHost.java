/*
 * Lets a reader host expose its feature, its page callback and its business name.
 */
package app.reader.api2;

public interface ReaderFeatureHost {
    ReaderFeature getFeature();

    ReaderPageCallback getPageCallback();

    String getBusinessName();
}
