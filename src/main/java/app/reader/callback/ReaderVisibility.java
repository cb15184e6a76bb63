/*
 * Contract for setting and reading a boolean visible flag.
 */
package app.reader.callback;

public interface ReaderVisibility {
    void setVisible(boolean visible);

    boolean isVisible();
}
