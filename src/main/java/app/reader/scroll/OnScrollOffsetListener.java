/*
 * Callback that receives an int scroll offset.
 */
package app.reader.scroll;

public interface OnScrollOffsetListener {
    void onScrolled(int offset);
}
