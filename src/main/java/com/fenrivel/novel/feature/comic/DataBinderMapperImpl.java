/*
 * Maps this module's three data-binding layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a small internal constant through a SparseIntArray, checks the
 * root view's tag and constructs the matching binding. getLayoutId goes the other way, from a tag
 * string to the layout resource through InnerLayoutIdLookup. The two lookups have to list the same
 * three layouts and tags.
 */
package com.fenrivel.novel.feature.comic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.feature.comic.databinding.FragmentComicBindingImpl;
import com.fenrivel.novel.feature.comic.databinding.LayoutComicDowloadFragmetBindingImpl;
import com.fenrivel.novel.feature.comic.databinding.LayoutComicDownloadParentFragmentBindingImpl;

import ebooks.reader.mytopia.comic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so
   * 0 marks a layout that does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTCOMIC = 1;

  private static final int LAYOUT_LAYOUTCOMICDOWLOADFRAGMET = 2;

  private static final int LAYOUT_LAYOUTCOMICDOWNLOADPARENTFRAGMENT = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comic, LAYOUT_FRAGMENTCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comic_dowload_fragmet, LAYOUT_LAYOUTCOMICDOWLOADFRAGMET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comic_download_parent_fragment, LAYOUT_LAYOUTCOMICDOWNLOADPARENTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout id outside the lookup, the 0 result skips the whole block and the method
    // returns null.
    if(localizedLayoutId > 0) {
      // A view without a tag cannot be matched to a binding class and fails with a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMIC: {
          // The tag must equal this string exactly. A known layout whose view has any other tag
          // throws IllegalArgumentException and reports the received tag.
          if("layout/fragment_comic_0".equals(tag)) {
            return new FragmentComicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMICDOWLOADFRAGMET: {
          if("layout/layout_comic_dowload_fragmet_0".equals(tag)) {
            return new LayoutComicDowloadFragmetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_comic_dowload_fragmet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMICDOWNLOADPARENTFRAGMENT: {
          if("layout/layout_comic_download_parent_fragment_0".equals(tag)) {
            return new LayoutComicDownloadParentFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_comic_download_parent_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check a multi-view layout of this module always
      // yields null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, which is the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; SparseArray returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns an empty list, so this mapper pulls in no mappers from other modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, each mapped back to its layout
     * resource.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_comic_0", R.layout.fragment_comic);
      sKeys.put("layout/layout_comic_dowload_fragmet_0", R.layout.layout_comic_dowload_fragmet);
      sKeys.put("layout/layout_comic_download_parent_fragment_0", R.layout.layout_comic_download_parent_fragment);
    }
  }
}
