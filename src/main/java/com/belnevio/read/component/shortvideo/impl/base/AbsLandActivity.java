/*
 * Activity base whose subclasses report that they need no slide animation.
 */
package com.belnevio.read.component.shortvideo.impl.base;

public abstract class AbsLandActivity extends AbsActivity {
    @Override
    public boolean needsSlideAnimation() {
        return false;
    }
}
