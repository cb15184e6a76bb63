/*
 * Maps layout ids and root-view tags to generated binding objects for seven layouts. A layout id
 * is first turned into a local code from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag is then compared with the single string expected for that code, and the matching binding
 * class is built only when they are equal. getLayoutId works the other way, from a tag to a layout
 * id through LayoutTagMap. All three tables are static, filled once when their classes initialise,
 * and only read afterwards.
 */
package com.fenrivel.novel.feature.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.feature.mine.databinding.FragmentFollowListBindingImpl;
import com.fenrivel.novel.feature.mine.databinding.FragmentMyPostBindingImpl;
import com.fenrivel.novel.feature.mine.databinding.FragmentProfileContentBindingImpl;
import com.fenrivel.novel.feature.mine.databinding.LayoutFloatTitleBindingImpl;
import com.fenrivel.novel.feature.mine.databinding.LayoutMypostNoContentBindingImpl;
import com.fenrivel.novel.feature.mine.databinding.LayoutProfileBindingImpl;
import com.fenrivel.novel.feature.mine.databinding.LayoutProfileBottomNoContentBindingImpl;

import ebooks.reader.mytopia.mine.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves 0
   * to mean that a layout id is not one of this mapper's seven.
   */
  private static final int LAYOUT_FRAGMENTFOLLOWLIST = 1;

  private static final int LAYOUT_FRAGMENTMYPOST = 2;

  private static final int LAYOUT_FRAGMENTPROFILECONTENT = 3;

  private static final int LAYOUT_LAYOUTFLOATTITLE = 4;

  private static final int LAYOUT_LAYOUTMYPOSTNOCONTENT = 5;

  private static final int LAYOUT_LAYOUTPROFILE = 6;

  private static final int LAYOUT_LAYOUTPROFILEBOTTOMNOCONTENT = 7;

  /**
   * Keys are layout ids and values are the local codes above; the initial capacity of 7 matches
   * the seven puts that follow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_list, LAYOUT_FRAGMENTFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_post, LAYOUT_FRAGMENTMYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_content, LAYOUT_FRAGMENTPROFILECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_title, LAYOUT_LAYOUTFLOATTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mypost_no_content, LAYOUT_LAYOUTMYPOSTNOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile, LAYOUT_LAYOUTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_bottom_no_content, LAYOUT_LAYOUTPROFILEBOTTOMNOCONTENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_profile yields 6 and reaches the layout_profile case, while any
    // other layout id yields 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error, not as an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFOLLOWLIST: {
          // The tag must equal this string exactly, including the _0 suffix; any other tag throws
          // rather than returning null.
          if ("layout/fragment_follow_list_0".equals(tag)) {
            return new FragmentFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPOST: {
          if ("layout/fragment_my_post_0".equals(tag)) {
            return new FragmentMyPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILECONTENT: {
          if ("layout/fragment_profile_content_0".equals(tag)) {
            return new FragmentProfileContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATTITLE: {
          if ("layout/layout_float_title_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array; the array overload below builds the same class.
            return new LayoutFloatTitleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_float_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYPOSTNOCONTENT: {
          if ("layout/layout_mypost_no_content_0".equals(tag)) {
            return new LayoutMypostNoContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mypost_no_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILE: {
          if ("layout/layout_profile_0".equals(tag)) {
            return new LayoutProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILEBOTTOMNOCONTENT: {
          if ("layout/layout_profile_bottom_no_content_0".equals(tag)) {
            return new LayoutProfileBottomNoContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_bottom_no_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case in the switch either returns or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    // The map holds boxed Integers, so a miss comes back as null and is turned into 0 before
    // unboxing; a null tag also gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning here keeps an empty array from failing on views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only layout_float_title has a case here, so the other six layouts get a code above 0 but
      // match no case and return null from this overload.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTFLOATTITLE: {
          if ("layout/layout_float_title_0".equals(tag)) {
            return new LayoutFloatTitleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_float_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are reported, and a new empty list is built on each call.
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get returns null for any other id.
    return BrIdNames.brIdNames.get(localId);
  }

  /**
   * This is the inverse of the tag checks in getDataBinder: each key is the same literal its case
   * compares against, so renaming a tag means changing both places.
   */
  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(7);
    static {
      layoutIdsByTag.put("layout/fragment_follow_list_0", R.layout.fragment_follow_list);
      layoutIdsByTag.put("layout/fragment_my_post_0", R.layout.fragment_my_post);
      layoutIdsByTag.put("layout/fragment_profile_content_0", R.layout.fragment_profile_content);
      layoutIdsByTag.put("layout/layout_float_title_0", R.layout.layout_float_title);
      layoutIdsByTag.put("layout/layout_mypost_no_content_0", R.layout.layout_mypost_no_content);
      layoutIdsByTag.put("layout/layout_profile_0", R.layout.layout_profile);
      layoutIdsByTag.put("layout/layout_profile_bottom_no_content_0", R.layout.layout_profile_bottom_no_content);
    }
  }
  public static class BrIdNames {
    public static final SparseArray<String> brIdNames= new SparseArray<String>(1);
    static {
      brIdNames.put(0, "_all");
    }
  }
}
