/*
 * Abstract frame-layout page for the reader catalog whose subclasses define what a click on their
 * content does.
 */
package com.fenrivel.novel.feature.bookreader.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseCatalogPage extends FrameLayout {
    public BaseCatalogPage(Context context) {
        super(context);
    }

    public abstract void onContentClick();
}
