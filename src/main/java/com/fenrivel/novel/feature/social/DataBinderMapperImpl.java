/*
 * Serves the data-binding runtime in two directions. getLayoutId turns a root view's tag string
 * into a layout resource id through LayoutTagMap. getDataBinder turns a layout id into the
 * matching binding class after checking the view's tag, first mapping the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 5 that the switch picks on. Both maps are
 * filled in static blocks when the class loads and are not changed afterwards here. This mapper
 * chains no other mapper, and knows only one binding variable name.
 */
package com.fenrivel.novel.feature.social;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.feature.social.databinding.FragmentBookCommentListBindingImpl;
import com.fenrivel.novel.feature.social.databinding.FragmentChapterCommentListBindingImpl;
import com.fenrivel.novel.feature.social.databinding.FragmentCommentDetailBindingImpl;
import com.fenrivel.novel.feature.social.databinding.FragmentPostDetailBindingImpl;
import com.fenrivel.novel.feature.social.databinding.FragmentVideoRecommendBookBindingImpl;

import ebooks.reader.mytopia.social.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's five data-bound layouts to their binding classes, as the other modules'
 * mappers do. A layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP gives null, not an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout outside this module.
   */
  private static final int LAYOUT_FRAGMENTBOOKCOMMENTLIST = 1;

  private static final int LAYOUT_FRAGMENTCHAPTERCOMMENTLIST = 2;

  private static final int LAYOUT_FRAGMENTCOMMENTDETAIL = 3;

  private static final int LAYOUT_FRAGMENTPOSTDETAIL = 4;

  private static final int LAYOUT_FRAGMENTVIDEORECOMMENDBOOK = 5;

  /**
   * Keyed by R.layout id; each value is one of the five local numbers above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_comment_list, LAYOUT_FRAGMENTBOOKCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_comment_list, LAYOUT_FRAGMENTCHAPTERCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_detail, LAYOUT_FRAGMENTCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_detail, LAYOUT_FRAGMENTPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_recommend_book, LAYOUT_FRAGMENTVIDEORECOMMENDBOOK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of these five, so the method falls through to
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // One of these layouts with no root tag cannot be bound, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBOOKCOMMENTLIST: {
          // The tag must be exactly this string. Any other tag on a fragment_book_comment_list
          // root throws IllegalArgumentException with the received tag in the message, and the
          // four cases below follow the same rule.
          if ("layout/fragment_book_comment_list_0".equals(tag)) {
            return new FragmentBookCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAPTERCOMMENTLIST: {
          if ("layout/fragment_chapter_comment_list_0".equals(tag)) {
            return new FragmentChapterCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapter_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTDETAIL: {
          if ("layout/fragment_comment_detail_0".equals(tag)) {
            return new FragmentCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTDETAIL: {
          if ("layout/fragment_post_detail_0".equals(tag)) {
            return new FragmentPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEORECOMMENDBOOK: {
          if ("layout/fragment_video_recommend_book_0".equals(tag)) {
            return new FragmentVideoRecommendBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_recommend_book is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a merge root, so no binding is built from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag or for a tag missing from LayoutTagMap, so neither case yields a
    // layout id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns an empty list, since no other module's mapper is chained from here.
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name ("_all"); SparseArray returns null for any other id.
    return BrIdNames.brIdNames.get(localId);
  }

  /**
   * The reverse direction of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to R.layout id. The two
   * must list the same five layouts, or getLayoutId and getDataBinder disagree about them.
   */
  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(5);
    static {
      layoutIdsByTag.put("layout/fragment_book_comment_list_0", R.layout.fragment_book_comment_list);
      layoutIdsByTag.put("layout/fragment_chapter_comment_list_0", R.layout.fragment_chapter_comment_list);
      layoutIdsByTag.put("layout/fragment_comment_detail_0", R.layout.fragment_comment_detail);
      layoutIdsByTag.put("layout/fragment_post_detail_0", R.layout.fragment_post_detail);
      layoutIdsByTag.put("layout/fragment_video_recommend_book_0", R.layout.fragment_video_recommend_book);
    }
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, "_all");
    }
  }
}
