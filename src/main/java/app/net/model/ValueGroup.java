/*
 * Groups an array of names with an array of KeyValue entries that share value type T.
 */
package app.net.model;

public class ValueGroup<T> {
    public String[] names;
    public KeyValue<T>[] entries; //因为传人为多个

    public ValueGroup(String type, double rule, String name, String[] names, KeyValue<T>... entries) {
        this.names = names;
        // Calling with no entries stores an empty array.
        this.entries = entries;
    }
}
