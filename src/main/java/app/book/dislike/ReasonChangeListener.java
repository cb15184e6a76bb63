/*
 * Single-method callback passing a string value together with an enabled flag.
 */
package app.book.dislike;

public interface ReasonChangeListener {
    void onUpdate(String value, boolean enabled);
}
