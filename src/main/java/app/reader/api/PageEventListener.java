/*
 * A pair of callbacks for a page being shown and for it being hidden.
 */
package app.reader.api;

public interface PageEventListener {
    void onPageShown();

    void onPageHidden();
}
