/*
 * Tab callbacks by index, one for choosing a new tab and one for tapping the current one again.
 */
package app.tab;

public interface OnTabSelectListener {
    void onTabReselected(int position);

    void onTabSelected(int position);
}
