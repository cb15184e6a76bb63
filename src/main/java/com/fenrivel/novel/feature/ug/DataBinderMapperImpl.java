/*
 * Data-binding mapper for a module that registers no layouts. layoutIndexes and the layout-id map
 * are both created empty, so both getDataBinder overloads return null and getLayoutId returns 0.
 * The only BR id mapped is 0, which maps to "_all".
 */
package com.fenrivel.novel.feature.ug;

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
    /**
     * SparseIntArray.get returns 0 for a missing key, so an empty table makes the "> 0" checks
     * below false.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(0);

    public static class BrIdStringMap {
        public static final SparseArray<String> sKeys = new SparseArray<>(1);
        static {
            sKeys.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // The tag check is only reached for a layout id that has a positive index, and for such a
        // layout an untagged root view is rejected.
        if (layoutIndexes.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The mapper lists no dependent mappers.
        return new ArrayList<>(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int brId) {
        // Id 0 gives "_all", and any other id gives null from the SparseArray.
        return BrIdStringMap.sKeys.get(brId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // A null or empty array skips the check, which keeps viewArr[0] from being read out of
        // bounds.
        if (viewArr != null && viewArr.length != 0 && layoutIndexes.get(layoutId) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer num;
        // Both a null tag and a tag missing from the map yield 0.
        if (tag == null || (num = LayoutIdMap.sKeys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    public DataBinderMapperImpl() {
    }
}
