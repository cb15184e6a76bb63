/*
 * onTabChanged gets the old and new indices, and SlidingTabClickListener passes animStartTab and
 * animEndTab.
 */
package app.tab;

public interface TabSwitchListener {
    void onTabChanged(int from, int to);

    void onTabCleared();
}
