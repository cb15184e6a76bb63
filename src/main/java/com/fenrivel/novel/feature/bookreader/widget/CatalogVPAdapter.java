/*
 * Pager adapter over a fixed list of prebuilt page views, in which each page's key object is the
 * view itself.
 */
package com.fenrivel.novel.feature.bookreader.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class CatalogVPAdapter extends PagerAdapter {
   
    public final List<View> views;

    @SuppressWarnings("unchecked")
    public CatalogVPAdapter(List<? extends View> views) {
        super();
        // The cast keeps the caller's list instead of a copy, so the page count follows that list.
        this.views = (List<View>) views;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching the view on destroy lets the same view be added again when its page comes
        // back.
        container.removeView(this.views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.views.get(position);
        // -1 is MATCH_PARENT for both width and height, so every page fills the pager.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        container.addView(this.views.get(position));
        return view;
    }
}
