/*
 * PagerAdapter that shows one page per ImageData in the given list, building each page's view
 * through the supplied ViewFactory.
 */
package com.belnevio.lorviren.base.viewer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import app.media.viewer.ImageData;
import app.media.viewer.ViewFactory;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    public final List<ImageData> items;
    public final ViewFactory<ImageData> viewCreator;

    public ImagePagerAdapter(@NonNull List<ImageData> list, @NonNull ViewFactory<ImageData> itemViewCreator) {
        // The list is kept by reference, so later changes to the caller's list change getCount.
        items = list;
        viewCreator = itemViewCreator;
    }

    @Nullable
    public ImageData getItem(int position) {
        // Out-of-range positions, negative ones included, give null instead of throwing.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object object) {
        // instantiateItem returns the created View as the page key, so that object is the view to
        // remove.
        if (object instanceof View) {
            viewGroup.removeView((View) object);
        }
    }

    public int getCount() {
        return items.size();
    }

    @NonNull
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        View view = viewCreator.createView(viewGroup, items.get(position));
        viewGroup.addView(view);
        return view;
    }

    /**
     * The key is the page view itself, so an identity comparison matches a page to its view.
     */
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
