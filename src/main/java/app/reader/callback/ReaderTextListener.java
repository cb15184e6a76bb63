/*
 * Single-method callback that receives a selected text string.
 */
package app.reader.callback;

public interface ReaderTextListener {
    void onSelected(String selectedText);
}
