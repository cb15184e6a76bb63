/*
 * Data-binding mapper for this module that registers no layouts of its own. The layout map is
 * empty, no id requires a tag, and the only binding-resource name is "_all" at index 0. Lookups
 * here therefore fall through to null or 0. collectDependencies points the framework at the base
 * adapters mapper, so bindings from that library are still resolved.
 */
package com.belnevio.read.component.shortvideo.impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0.
        return BrIds.brIdMap.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // tagRequiredIds is empty, so get returns 0 and this always returns null. The exception
        // could fire only for an id mapped to a positive value whose view has no tag.
        if (tagRequiredIds.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // A null name, or any name absent from the empty map, yields 0.
        if (str == null || (num = LayoutIds.layoutIdMap.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // A null or empty array returns null before viewArr[0] is read, avoiding an index failure.
        if (viewArr == null || viewArr.length == 0 || tagRequiredIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
    }

    public static class BrIds {
        public static final SparseArray<String> brIdMap = new SparseArray<>(1);

        static {
            brIdMap.put(0, "_all");
        }
    }
}
