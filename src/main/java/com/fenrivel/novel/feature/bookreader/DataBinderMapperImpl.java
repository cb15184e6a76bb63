/*
 * Maps the module's two data-binding layouts, line_book_detail and line_book_detail_page, to their
 * generated binding classes. layoutIds turns a layout resource id into a local index of 1 or 2,
 * and any other id reads 0. LayoutIdMap turns a root view tag back into the resource id, and
 * BrIdMap names the binding variable ids. The single-view getDataBinder checks the root tag before
 * it builds a binding: it throws on a missing or mismatched tag and returns null for layouts this
 * mapper does not own. No dependent mappers are reported.
 */
package com.fenrivel.novel.feature.bookreader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.feature.bookreader.databinding.LineBookDetailBindingImpl;
import com.fenrivel.novel.feature.bookreader.databinding.LineBookDetailPageBindingImpl;

import ebooks.reader.mytopia.bookreader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an unknown key, and every lookup here reads 0 as "not one
     * of this module's layouts".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(2);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(8060928, "bookinfo");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(2);

        static {
            layoutIdByTag.put("layout/line_book_detail_0", Integer.valueOf(R.layout.line_book_detail));
            layoutIdByTag.put("layout/line_book_detail_page_0", Integer.valueOf(R.layout.line_book_detail_page));
        }
    }

    static {
        layoutIds.put(R.layout.line_book_detail, 1);
        layoutIds.put(R.layout.line_book_detail_page, 2);
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdMap.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The multi-view variant only checks the tag. For a known layout whose first view has no
        // tag it throws; in every other case it returns null, including a known layout with a tag.
        if (views != null && views.length != 0 && (layoutIds.get(layoutId)) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    @Override
    public int getLayoutId(String textTag) {
        int tmpVal;
        // A null tag and a tag missing from LayoutIdMap both give 0.
        if (textTag == null) {
            return 0;
        }
        Integer tmpVal2 = LayoutIdMap.layoutIdByTag.get(textTag);
        if (tmpVal2 != null) {
            tmpVal = tmpVal2;
        } else {
            tmpVal = 0;
        }
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.line_book_detail maps to 1. A view tagged layout/line_book_detail_0
        // gets a LineBookDetailBindingImpl, while the same view tagged
        // layout/line_book_detail_page_0 throws IllegalArgumentException.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/line_book_detail_0".equals(tag)) {
                        return new LineBookDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for line_book_detail is invalid. Received: " + tag);
                case 2:
                    if ("layout/line_book_detail_page_0".equals(tag)) {
                        return new LineBookDetailPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for line_book_detail_page is invalid. Received: " + tag);
            }
        }
        // Reached for layout ids that have no local index.
        return null;
    }
}
