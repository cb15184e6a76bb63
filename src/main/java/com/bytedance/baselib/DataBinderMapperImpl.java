/*
 * Serves as the data binding mapper for a module that defines no layouts of its own. Layout
 * lookups return 0, getDataBinder returns null, and the framework falls back to the two dependency
 * mappers for real bindings.
 */
package com.bytedance.baselib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
  /**
   * Created empty and filled nowhere here, so get returns the default 0 for any layout id.
   */
  public static final SparseIntArray requiresTagIds = new SparseIntArray(0);
  
  public DataBinderMapperImpl() {}
  
  @Override
  public List<DataBinderMapper> collectDependencies()
  {
    // These mappers answer the layout ids and BR ids that this mapper does not know.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<>(2);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.belnevio.fluency.monitor.recyclerview.DataBinderMapperImpl());
    return dependencies;
  }
  
  @Override
  public String convertBrIdToString(int brId)
  {
    // Only id 0 is mapped, to "_all", so any other id gets null from SparseArray.get.
    return DataBinderMapperImpl.BrIdLookup.brIds.get(brId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    int i = requiresTagIds.get(layoutId);
    if ((i > 0) && (view.getTag() == null)) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    // Only the first view's tag is checked, and a null or empty array skips the check and returns
    // null.
    if ((views != null) && (views.length != 0) && (requiresTagIds.get(layoutId) > 0) && (views[0].getTag() == null)) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag)
  {
    // A null tag and an unknown tag both map to 0, meaning no layout, because layoutIds starts
    // empty.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = DataBinderMapperImpl.LayoutIdLookup.layoutIds.get(tag);
    if (layoutId != null) {
      return layoutId.intValue();
    }
    return 0;
  }
  
  public static class BrIdLookup
  {
    public static final SparseArray<String> brIds = new SparseArray<>(1);
    
    static
    {
      brIds.put(0, "_all");
    }
  }
  
  public static class LayoutIdLookup
  {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
