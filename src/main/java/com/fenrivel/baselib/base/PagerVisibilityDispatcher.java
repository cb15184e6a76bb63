/*
 * Page-change listener whose static onFragmentSwitched moves visibility between pages: the old
 * AbsFragment gets false and the new one true. When the same fragment is selected again, it gets
 * true only if it is not already actually visible, which avoids a second show. Null fragments are
 * skipped.
 */
package com.fenrivel.baselib.base;

import androidx.viewpager.widget.ViewPager;

public class PagerVisibilityDispatcher extends ViewPager.SimpleOnPageChangeListener {


    public static void onFragmentSwitched(AbsFragment oldFragment, AbsFragment newFragment) {
        if (oldFragment == newFragment) {
            if (newFragment != null && !newFragment.isActuallyVisible()) {
                newFragment.dispatchVisibilityChange(true);
            }
        } else {
            if (oldFragment != null) {
                oldFragment.dispatchVisibilityChange(false);
            }
            if (newFragment != null) {
                newFragment.dispatchVisibilityChange(true);
            }
        }

    }

    @Override
    public void onPageSelected(int position) {
        throw null;
    }
}
