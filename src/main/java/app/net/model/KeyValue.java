/*
 * Pairs a string key with a value of type T.
 */
package app.net.model;

public class KeyValue<T> {
    public String key;
    public T value;

    public KeyValue(String key, double rule, T value) {
        this.key = key;
        this.value = value;
    }
}
