/*
 * Converts a home-page response and everything nested in it from the pbrpc model classes, whose
 * public fields use snake_case and nullable wrappers, into the parallel rpc.model classes with
 * camelCase fields. The top-level response converter calls the BookTabData converter, which
 * converts the list of tabs, each tab's cells, and each cell's books, categories, posts, videos,
 * tags and other nested records. Every converter takes a source and a target and returns the
 * target unchanged only when the source is null; otherwise it ignores the target and returns a new
 * list, map, object or enum constant. Record converters pass the new result's own field as that
 * target, so a null source field leaves the field at the value the target class's constructor gave
 * it. The class holds no state and shares nothing between calls, so the converters can be called
 * in any order.
 */
package beancopy;

import android.support.annotation.Keep;

import com.squareup.wire.internal.Internal;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.BookTabData;
import com.fenrivel.novel.rpc.model.CellStyle;
import com.fenrivel.novel.rpc.model.CellType;
import com.fenrivel.novel.rpc.model.ChapterRecommendConf;
import com.fenrivel.novel.rpc.model.Component;
import com.fenrivel.novel.rpc.model.FeaturedTagType;
import com.fenrivel.novel.rpc.model.GetTalveTixHomePageResponse;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;
import com.fenrivel.novel.rpc.model.I18nUserTagType;
import com.fenrivel.novel.rpc.model.LoadMoreType;
import com.fenrivel.novel.rpc.model.LynxConfig;
import com.fenrivel.novel.rpc.model.NovelBookAlbumAlgoType;
import com.fenrivel.novel.rpc.model.NovelCellInfoElement;
import com.fenrivel.novel.rpc.model.NovelCellOperationType;
import com.fenrivel.novel.rpc.model.NovelCreationStatus;
import com.fenrivel.novel.rpc.model.NovelQualityInfoType;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.SearchInfo;
import com.fenrivel.novel.rpc.model.SubItem;
import com.fenrivel.novel.rpc.model.SurveyInfoStruct;
import com.fenrivel.novel.rpc.model.TabScene;
import com.fenrivel.novel.rpc.model.TagType;
import com.fenrivel.novel.rpc.model.TaskInfo;
import com.fenrivel.novel.rpc.model.WordType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apm.util.ApmUtils;

/**
 * The Android Keep annotation stops code shrinking from removing or renaming this class. Every
 * method is static and the constructor is private, so callers use the methods directly and no
 * instance ever exists.
 */
@Keep
public class ConvertHelp {
  /**
   * Converts a book list with three cases. A null source returns the caller's target, so the field
   * keeps its default. An empty source returns a new empty ArrayList, which replaces any default.
   * Otherwise each element is converted in order into a new list of the same size. For example, a
   * source of [a, null, b] becomes [A, null, B].
   */
  public static List<com.fenrivel.novel.rpc.model.ApiBookInfo> List$com$fenrivel$novel$pbrpc$ApiBookInfo$$List$com$fenrivel$novel$rpc$model$ApiBookInfo(
      List<com.fenrivel.novel.pbrpc.ApiBookInfo> __original,
      List<com.fenrivel.novel.rpc.model.ApiBookInfo> __target) {
    if (__original == null) {
      return __target;
    }

    // An empty list from the wire is kept as empty rather than treated like a missing list, so the
    // caller's target is dropped here.
    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.ApiBookInfo> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.ApiBookInfo i : __original) {
      // The element converter is given a null target, so a null element converts to null and keeps
      // its position instead of being skipped.
      __result.add(com$fenrivel$novel$pbrpc$ApiBookInfo$$com$fenrivel$novel$rpc$model$ApiBookInfo(i, null));
    }

    return __result;
  }

  /**
   * Same three cases as the book list converter. Each tab goes through the BookTabInfo converter,
   * which in turn converts that tab's cells, so this call converts the whole subtree under each
   * tab.
   */
  public static List<com.fenrivel.novel.rpc.model.BookTabInfo> List$com$fenrivel$novel$pbrpc$BookTabInfo$$List$com$fenrivel$novel$rpc$model$BookTabInfo(
      List<com.fenrivel.novel.pbrpc.BookTabInfo> __original,
      List<com.fenrivel.novel.rpc.model.BookTabInfo> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.BookTabInfo> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.BookTabInfo i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$BookTabInfo$$com$fenrivel$novel$rpc$model$BookTabInfo(i, null));
    }

    return __result;
  }

  /**
   * Converts filter rules for a cell's category_filters. Each rule's value pairs are converted in
   * turn. A null element stays null at its index, and an empty source gives a new empty list.
   */
  public static List<com.fenrivel.novel.rpc.model.CategoryFilterRule> List$com$fenrivel$novel$pbrpc$CategoryFilterRule$$List$com$fenrivel$novel$rpc$model$CategoryFilterRule(
      List<com.fenrivel.novel.pbrpc.CategoryFilterRule> __original,
      List<com.fenrivel.novel.rpc.model.CategoryFilterRule> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.CategoryFilterRule> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.CategoryFilterRule i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$CategoryFilterRule$$com$fenrivel$novel$rpc$model$CategoryFilterRule(i, null));
    }

    return __result;
  }

  /**
   * Used for a cell's categories and for a dimension item's categorys field. Each item's top books
   * are converted through the book list converter, so every category carries new book objects
   * rather than the source ones.
   */
  public static List<com.fenrivel.novel.rpc.model.CategoryItem> List$com$fenrivel$novel$pbrpc$CategoryItem$$List$com$fenrivel$novel$rpc$model$CategoryItem(
      List<com.fenrivel.novel.pbrpc.CategoryItem> __original,
      List<com.fenrivel.novel.rpc.model.CategoryItem> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.CategoryItem> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.CategoryItem i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$CategoryItem$$com$fenrivel$novel$rpc$model$CategoryItem(i, null));
    }

    return __result;
  }

  /**
   * Converts cells for a tab and also for a cell's sub_cells. Because the element converter calls
   * this method again for sub_cells, nested cells are converted to whatever depth the source has,
   * with each level producing new objects.
   */
  public static List<com.fenrivel.novel.rpc.model.CellViewData> List$com$fenrivel$novel$pbrpc$CellViewData$$List$com$fenrivel$novel$rpc$model$CellViewData(
      List<com.fenrivel.novel.pbrpc.CellViewData> __original,
      List<com.fenrivel.novel.rpc.model.CellViewData> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.CellViewData> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.CellViewData i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$CellViewData$$com$fenrivel$novel$rpc$model$CellViewData(i, null));
    }

    return __result;
  }

  /**
   * Converts dimension items. Each item converts its own category list, so a list of two
   * dimensions with three categories each produces two new DimItem objects holding six new
   * CategoryItem objects.
   */
  public static List<com.fenrivel.novel.rpc.model.DimItem> List$com$fenrivel$novel$pbrpc$DimItem$$List$com$fenrivel$novel$rpc$model$DimItem(
      List<com.fenrivel.novel.pbrpc.DimItem> __original,
      List<com.fenrivel.novel.rpc.model.DimItem> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.DimItem> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.DimItem i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$DimItem$$com$fenrivel$novel$rpc$model$DimItem(i, null));
    }

    return __result;
  }

  /**
   * Converts hot-search entries for a cell's hot_search_word field. Each entry converts its
   * search_info through the SearchInfo converter, and a null element stays null at its index.
   */
  public static List<com.fenrivel.novel.rpc.model.HotSearchData> List$com$fenrivel$novel$pbrpc$HotSearchData$$List$com$fenrivel$novel$rpc$model$HotSearchData(
      List<com.fenrivel.novel.pbrpc.HotSearchData> __original,
      List<com.fenrivel.novel.rpc.model.HotSearchData> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.HotSearchData> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.HotSearchData i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$HotSearchData$$com$fenrivel$novel$rpc$model$HotSearchData(i, null));
    }

    return __result;
  }

  /**
   * Converts user tags for the userTags field of a UGC user. Each tag's tag_type goes through the
   * I18nUserTagType enum converter; the tag name is copied as it is.
   */
  public static List<com.fenrivel.novel.rpc.model.I18nUserTag> List$com$fenrivel$novel$pbrpc$I18nUserTag$$List$com$fenrivel$novel$rpc$model$I18nUserTag(
      List<com.fenrivel.novel.pbrpc.I18nUserTag> __original,
      List<com.fenrivel.novel.rpc.model.I18nUserTag> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.I18nUserTag> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.I18nUserTag i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$I18nUserTag$$com$fenrivel$novel$rpc$model$I18nUserTag(i, null));
    }

    return __result;
  }

  /**
   * Converts a cell's pictures. Each picture converts its attached book through the single-book
   * converter, so a picture with no book keeps the PictureData default for book.
   */
  public static List<com.fenrivel.novel.rpc.model.PictureData> List$com$fenrivel$novel$pbrpc$PictureData$$List$com$fenrivel$novel$rpc$model$PictureData(
      List<com.fenrivel.novel.pbrpc.PictureData> __original,
      List<com.fenrivel.novel.rpc.model.PictureData> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.PictureData> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.PictureData i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$PictureData$$com$fenrivel$novel$rpc$model$PictureData(i, null));
    }

    return __result;
  }

  /**
   * Converts a cell's post_list. Each post converts its own book list and its user info, so this
   * call reaches the book, UGC user and user tag converters.
   */
  public static List<com.fenrivel.novel.rpc.model.Post> List$com$fenrivel$novel$pbrpc$Post$$List$com$fenrivel$novel$rpc$model$Post(
      List<com.fenrivel.novel.pbrpc.Post> __original,
      List<com.fenrivel.novel.rpc.model.Post> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.Post> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.Post i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$Post$$com$fenrivel$novel$rpc$model$Post(i, null));
    }

    return __result;
  }

  /**
   * Converts post groups. Each group copies only its id and name, and a null group stays null in
   * the result.
   */
  public static List<com.fenrivel.novel.rpc.model.PostGroup> List$com$fenrivel$novel$pbrpc$PostGroup$$List$com$fenrivel$novel$rpc$model$PostGroup(
      List<com.fenrivel.novel.pbrpc.PostGroup> __original,
      List<com.fenrivel.novel.rpc.model.PostGroup> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.PostGroup> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.PostGroup i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$PostGroup$$com$fenrivel$novel$rpc$model$PostGroup(i, null));
    }

    return __result;
  }

  /**
   * Converts the name and value pairs inside one filter rule. Each pair maps its creation_status
   * through the NovelCreationStatus enum converter.
   */
  public static List<com.fenrivel.novel.rpc.model.RuleValuePair> List$com$fenrivel$novel$pbrpc$RuleValuePair$$List$com$fenrivel$novel$rpc$model$RuleValuePair(
      List<com.fenrivel.novel.pbrpc.RuleValuePair> __original,
      List<com.fenrivel.novel.rpc.model.RuleValuePair> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.RuleValuePair> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.RuleValuePair i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$RuleValuePair$$com$fenrivel$novel$rpc$model$RuleValuePair(i, null));
    }

    return __result;
  }

  /**
   * The book converter uses this for three fields: cover_stat_infos, stat_infos_v2 and
   * web_infos_v2. Each element's stat_type is mapped by numeric value, and its stat_value is
   * copied as it is.
   */
  public static List<com.fenrivel.novel.rpc.model.StatData> List$com$fenrivel$novel$pbrpc$StatData$$List$com$fenrivel$novel$rpc$model$StatData(
      List<com.fenrivel.novel.pbrpc.StatData> __original,
      List<com.fenrivel.novel.rpc.model.StatData> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.StatData> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.StatData i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$StatData$$com$fenrivel$novel$rpc$model$StatData(i, null));
    }

    return __result;
  }

  /**
   * Used for a cell's tags and for a survey's survey_tags. Each tag maps its type and genre
   * through the enum converters and copies its remaining fields.
   */
  public static List<com.fenrivel.novel.rpc.model.TagData> List$com$fenrivel$novel$pbrpc$TagData$$List$com$fenrivel$novel$rpc$model$TagData(
      List<com.fenrivel.novel.pbrpc.TagData> __original,
      List<com.fenrivel.novel.rpc.model.TagData> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.TagData> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.TagData i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$TagData$$com$fenrivel$novel$rpc$model$TagData(i, null));
    }

    return __result;
  }

  /**
   * Converts a cell's video_data. Each video converts its own book list, so the books linked to a
   * video become new objects too.
   */
  public static List<com.fenrivel.novel.rpc.model.VideoData> List$com$fenrivel$novel$pbrpc$VideoData$$List$com$fenrivel$novel$rpc$model$VideoData(
      List<com.fenrivel.novel.pbrpc.VideoData> __original,
      List<com.fenrivel.novel.rpc.model.VideoData> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return new ArrayList<>();
    }

    List<com.fenrivel.novel.rpc.model.VideoData> __result = new ArrayList<>();

    for (com.fenrivel.novel.pbrpc.VideoData i : __original) {
      __result.add(com$fenrivel$novel$pbrpc$VideoData$$com$fenrivel$novel$rpc$model$VideoData(i, null));
    }

    return __result;
  }

  /**
   * Converts the search highlight map. Keys are copied unchanged and values are converted with a
   * null target, so a null value stays null under its key. A null source returns the target; an
   * empty source returns a new mutable map from Wire's Internal helper instead of the target.
   */
  public static Map<String, com.fenrivel.novel.rpc.model.SearchHighlightItem> Map$java$lang$String_com$fenrivel$novel$pbrpc$SearchHighlightItem$$Map$java$lang$String_com$fenrivel$novel$rpc$model$SearchHighlightItem(
      Map<String, com.fenrivel.novel.pbrpc.SearchHighlightItem> __original,
      Map<String, com.fenrivel.novel.rpc.model.SearchHighlightItem> __target) {
    if (__original == null) {
      return __target;
    }

    if (__original.isEmpty()) {
      return Internal.newMutableMap();
    }

    Map<String, com.fenrivel.novel.rpc.model.SearchHighlightItem> __result = Internal.newMutableMap();

    for (Map.Entry<String, com.fenrivel.novel.pbrpc.SearchHighlightItem> __entry : __original.entrySet()) {
      String __newKey = __entry.getKey();

      com.fenrivel.novel.rpc.model.SearchHighlightItem __newValue = com$fenrivel$novel$pbrpc$SearchHighlightItem$$com$fenrivel$novel$rpc$model$SearchHighlightItem(__entry.getValue(), null);

      // The result starts empty and a map's keys are distinct under normal key equality, so this
      // lookup finds nothing for each key. Every entry is copied, including one whose converted
      // value is null.
      if (null == __result.get(__newKey)) {
        __result.put(__newKey, __newValue);
      }
    }

    return __result;
  }

  /**
   * Builds a new category item from the source. Reference fields are copied only when present, so
   * a null field keeps the constructor value. Nested books, the narrowed dim_type, book_number and
   * the genre enum each go through their own step.
   */
  public static com.fenrivel.novel.rpc.model.CategoryItem com$fenrivel$novel$pbrpc$CategoryItem$$com$fenrivel$novel$rpc$model$CategoryItem(
      com.fenrivel.novel.pbrpc.CategoryItem __original,
      com.fenrivel.novel.rpc.model.CategoryItem __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.CategoryItem __result = new com.fenrivel.novel.rpc.model.CategoryItem();

    if (null != __original.id) {
      __result.id = __original.id;
    }

    if (null != __original.name) {
      __result.name = __original.name;
    }

    // A missing top list keeps the new object's default, while an empty one becomes a new empty
    // list.
    __result.top = List$com$fenrivel$novel$pbrpc$ApiBookInfo$$List$com$fenrivel$novel$rpc$model$ApiBookInfo(__original.top, __result.top);

    if (null != __original.tag) {
      __result.tag = __original.tag;
    }

    // shortValue() keeps only the low 16 bits of the number. For example, 5 stays 5, but 70000
    // becomes 4464 because 70000 − 65536 = 4464. A null source keeps the constructor value.
    __result.dimType = null != __original.dim_type ? __original.dim_type.shortValue() : __result.dimType;

    if (null != __original.icon) {
      __result.icon = __original.icon;
    }

    if (null != __original.back_image) {
      __result.backImage = __original.back_image;
    }

    // ApmUtils.intOrDefault is given the fresh object's own bookNumber as its second argument, so
    // the only fallback it has is the class's initial value.
    __result.bookNumber = ApmUtils.intOrDefault(__original.book_number, __result.bookNumber);

    if (null != __original.mid_pid) {
      __result.midPid = __original.mid_pid;
    }

    if (null != __original.large_icon) {
      __result.largeIcon = __original.large_icon;
    }

    if (null != __original.starling_key) {
      __result.starlingKey = __original.starling_key;
    }

    // The genre is mapped through the enum converter by its numeric value. A null genre keeps the
    // field's initial value.
    __result.genre = com$fenrivel$novel$pbrpc$I18nNovelGenre$$com$fenrivel$novel$rpc$model$I18nNovelGenre(__original.genre, __result.genre);

    if (null != __original.category_group_id) {
      __result.categoryGroupId = __original.category_group_id;
    }

    // The source collection is assigned, not copied, so both objects refer to the same instance
    // afterwards.
    if (null != __original.sub_category_ids) {
      __result.subCategoryIds = __original.sub_category_ids;
    }

    return __result;
  }

  /**
   * Converts the author of a post. The id and the author flag pass through the ApmUtils helpers
   * with the fresh object's own values as their second argument. user_type is narrowed to a short,
   * and user_tags is converted element by element.
   */
  public static com.fenrivel.novel.rpc.model.UGCUserInfo com$fenrivel$novel$pbrpc$UGCUserInfo$$com$fenrivel$novel$rpc$model$UGCUserInfo(
      com.fenrivel.novel.pbrpc.UGCUserInfo __original,
      com.fenrivel.novel.rpc.model.UGCUserInfo __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.UGCUserInfo __result = new com.fenrivel.novel.rpc.model.UGCUserInfo();

    __result.userId = ApmUtils.longOrDefault(__original.user_id, __result.userId);

    // This narrows to 16 bits in the same way as dim_type in the category converter. A value above
    // 32767 wraps, for example 40000 becomes −25536.
    __result.userType = null != __original.user_type ? __original.user_type.shortValue() : __result.userType;

    if (null != __original.user_name) {
      __result.userName = __original.user_name;
    }

    if (null != __original.user_avatar) {
      __result.userAvatar = __original.user_avatar;
    }

    __result.isBookAuthor = ApmUtils.booleanOrDefault(__original.is_book_author, __result.isBookAuthor);

    if (null != __original.encrypted_user_id) {
      __result.encryptedUserId = __original.encrypted_user_id;
    }

    // Only this field of the user is rebuilt element by element. The others are single values
    // copied as they are.
    __result.userTags = List$com$fenrivel$novel$pbrpc$I18nUserTag$$List$com$fenrivel$novel$rpc$model$I18nUserTag(__original.user_tags, __result.userTags);

    if (null != __original.user_id_str) {
      __result.userIdStr = __original.user_id_str;
    }

    return __result;
  }

  /**
   * The private constructor stops instances from being created. Callers use the static converters
   * only.
   */
  private ConvertHelp() {
  }

  /**
   * Builds a new book record. Most fields are copied only when present, keeping the same
   * references. Five fields are converted instead: related_audio_infos and related_novel_info go
   * through book converters again, the three StatData lists go through the StatData converter, and
   * featured_tag is mapped as an enum.
   */
  public static com.fenrivel.novel.rpc.model.ApiBookInfo com$fenrivel$novel$pbrpc$ApiBookInfo$$com$fenrivel$novel$rpc$model$ApiBookInfo(
      com.fenrivel.novel.pbrpc.ApiBookInfo __original,
      com.fenrivel.novel.rpc.model.ApiBookInfo __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.ApiBookInfo __result = new com.fenrivel.novel.rpc.model.ApiBookInfo();

    // abstract is a reserved word in Java, so the source field carries a trailing underscore and
    // the target field an m prefix.
    if (null != __original.abstract_) {
      __result.mAbstract = __original.abstract_;
    }

    if (null != __original.author) {
      __result.author = __original.author;
    }

    // book_id and book_name fill the target's id and name fields rather than fields with matching
    // names.
    if (null != __original.book_id) {
      __result.id = __original.book_id;
    }

    if (null != __original.book_name) {
      __result.name = __original.book_name;
    }

    if (null != __original.copyright_info) {
      __result.copyrightInfo = __original.copyright_info;
    }

    if (null != __original.create_time) {
      __result.createTime = __original.create_time;
    }

    if (null != __original.creation_status) {
      __result.creationStatus = __original.creation_status;
    }

    if (null != __original.first_chapter_group_id) {
      __result.firstChapterGroupId = __original.first_chapter_group_id;
    }

    if (null != __original.first_chapter_item_id) {
      __result.firstChapterItemId = __original.first_chapter_item_id;
    }

    if (null != __original.first_chapter_title) {
      __result.firstChapterTitle = __original.first_chapter_title;
    }

    // This genre is assigned directly. The category, dimension, tag and search converters instead
    // map their genre through the I18nNovelGenre enum converter.
    if (null != __original.genre) {
      __result.genre = __original.genre;
    }

    // in_bookshelf lands in inbookshelf. The listen variant further down goes to
    // inListenBookshelf.
    if (null != __original.in_bookshelf) {
      __result.inbookshelf = __original.in_bookshelf;
    }

    if (null != __original.last_chapter_group_id) {
      __result.lastChapterGroupId = __original.last_chapter_group_id;
    }

    if (null != __original.last_chapter_item_id) {
      __result.lastChapterItemId = __original.last_chapter_item_id;
    }

    if (null != __original.last_chapter_title) {
      __result.lastChapterTitle = __original.last_chapter_title;
    }

    if (null != __original.last_chapter_update_time) {
      __result.lastChapterUpdateTime = __original.last_chapter_update_time;
    }

    if (null != __original.latest_read_item_id) {
      __result.latestReadItemId = __original.latest_read_item_id;
    }

    if (null != __original.latest_listen_item_id) {
      __result.latestListenItemId = __original.latest_listen_item_id;
    }

    if (null != __original.platform) {
      __result.platform = __original.platform;
    }

    if (null != __original.read_count) {
      __result.readCount = __original.read_count;
    }

    if (null != __original.recommend_group_id) {
      __result.recommendGroupId = __original.recommend_group_id;
    }

    if (null != __original.recommend_info) {
      __result.recommendInfo = __original.recommend_info;
    }

    if (null != __original.read_progress) {
      __result.readProgress = __original.read_progress;
    }

    if (null != __original.serial_count) {
      __result.serialCount = __original.serial_count;
    }

    if (null != __original.source) {
      __result.source = __original.source;
    }

    if (null != __original.sub_abstract) {
      __result.subAbstract = __original.sub_abstract;
    }

    if (null != __original.thumb_url) {
      __result.thumbUrl = __original.thumb_url;
    }

    if (null != __original.total_price) {
      __result.totalPrice = __original.total_price;
    }

    if (null != __original.type) {
      __result.type = __original.type;
    }

    if (null != __original.tts_status) {
      __result.ttsStatus = __original.tts_status;
    }

    if (null != __original.thumb_pic) {
      __result.thumbPic = __original.thumb_pic;
    }

    if (null != __original.genre_type) {
      __result.genreType = __original.genre_type;
    }

    if (null != __original.update_status) {
      __result.updateStatus = __original.update_status;
    }

    if (null != __original.word_number) {
      __result.wordNumber = __original.word_number;
    }

    if (null != __original.search_result_id) {
      __result.searchResultId = __original.search_result_id;
    }

    if (null != __original.score) {
      __result.score = __original.score;
    }

    if (null != __original.second_chapter_item_id) {
      __result.secondChapterItemId = __original.second_chapter_item_id;
    }

    if (null != __original.stat_rank_desc) {
      __result.statRankDesc = __original.stat_rank_desc;
    }

    // stat_infos is assigned by reference. stat_infos_v2 and web_infos_v2 further down are
    // converted into new StatData objects.
    if (null != __original.stat_infos) {
      __result.statInfos = __original.stat_infos;
    }

    if (null != __original.exclusive) {
      __result.exclusive = __original.exclusive;
    }

    if (null != __original.role) {
      __result.role = __original.role;
    }

    if (null != __original.category_schema) {
      __result.categorySchema = __original.category_schema;
    }

    if (null != __original.book_status) {
      __result.bookStatus = __original.book_status;
    }

    if (null != __original.related_audio_bookids) {
      __result.relatedAudioBookids = __original.related_audio_bookids;
    }

    if (null != __original.related_novel_bookid) {
      __result.relatedNovelBookid = __original.related_novel_bookid;
    }

    // Each related audio book re-enters this converter through the list converter, so books nested
    // inside books are converted to whatever depth the source holds.
    __result.relatedAudioInfos = List$com$fenrivel$novel$pbrpc$ApiBookInfo$$List$com$fenrivel$novel$rpc$model$ApiBookInfo(__original.related_audio_infos, __result.relatedAudioInfos);

    if (null != __original.book_type) {
      __result.bookType = __original.book_type;
    }

    if (null != __original.listen_bookshelf_name) {
      __result.listenBookshelfName = __original.listen_bookshelf_name;
    }

    if (null != __original.author_id) {
      __result.authorId = __original.author_id;
    }

    if (null != __original.alias_name) {
      __result.aliasName = __original.alias_name;
    }

    if (null != __original.gender) {
      __result.gender = __original.gender;
    }

    if (null != __original.collect_num) {
      __result.collectNum = __original.collect_num;
    }

    if (null != __original.play_num) {
      __result.playNum = __original.play_num;
    }

    if (null != __original.search_num) {
      __result.searchNum = __original.search_num;
    }

    if (null != __original.subscribe_num) {
      __result.subscribeNum = __original.subscribe_num;
    }

    if (null != __original.chapter_number) {
      __result.chapterNumber = __original.chapter_number;
    }

    if (null != __original.is_ebook) {
      __result.isEbook = __original.is_ebook;
    }

    if (null != __original.category_info) {
      __result.categoryInfo = __original.category_info;
    }

    // A single related book is converted by calling this same method. A null source field returns
    // the result's current value, which keeps the field's initial value.
    __result.relatedNovelInfo = com$fenrivel$novel$pbrpc$ApiBookInfo$$com$fenrivel$novel$rpc$model$ApiBookInfo(__original.related_novel_info, __result.relatedNovelInfo);

    if (null != __original.chapter_sort_order) {
      __result.chapterSortOrder = __original.chapter_sort_order;
    }

    if (null != __original.shelf_cnt_history) {
      __result.shelfCntHistory = __original.shelf_cnt_history;
    }

    if (null != __original.reader_uv_history) {
      __result.readerUvHistory = __original.reader_uv_history;
    }

    if (null != __original.category_rank) {
      __result.categoryRank = __original.category_rank;
    }

    if (null != __original.language) {
      __result.language = __original.language;
    }

    // filtered_by_age_gate is stored in filteredByPelneFen. age_gate and visibility_age_gate are
    // stored in pelneFen and visibilityPelneFen in the same way.
    if (null != __original.filtered_by_age_gate) {
      __result.filteredByPelneFen = __original.filtered_by_age_gate;
    }

    if (null != __original.publish_frequency) {
      __result.publishFrequency = __original.publish_frequency;
    }

    if (null != __original.last_publish_time) {
      __result.lastPublishTime = __original.last_publish_time;
    }

    if (null != __original.age_gate) {
      __result.pelneFen = __original.age_gate;
    }

    // A missing cover stat list keeps the default, while an empty one becomes a new empty list.
    __result.coverStatInfos = List$com$fenrivel$novel$pbrpc$StatData$$List$com$fenrivel$novel$rpc$model$StatData(__original.cover_stat_infos, __result.coverStatInfos);

    if (null != __original.sub_genre) {
      __result.subGenre = __original.sub_genre;
    }

    if (null != __original.last_chapter_first_pass_time) {
      __result.lastChapterFirstPassTime = __original.last_chapter_first_pass_time;
    }

    if (null != __original.comic_show_type) {
      __result.comicShowType = __original.comic_show_type;
    }

    if (null != __original.book_icon) {
      __result.bookIcon = __original.book_icon;
    }

    // The chapter id list is shared with the source object, not copied into a new list.
    if (null != __original.chapter_item_id_list) {
      __result.chapterItemIdList = __original.chapter_item_id_list;
    }

    if (null != __original.novel_text_type) {
      __result.novelTextType = __original.novel_text_type;
    }

    if (null != __original.last_chapter_index) {
      __result.lastChapterIndex = __original.last_chapter_index;
    }

    if (null != __original.show_creation_status) {
      __result.showCreationStatus = __original.show_creation_status;
    }

    if (null != __original.back_color) {
      __result.backColor = __original.back_color;
    }

    if (null != __original.last_tts_chapter_index) {
      __result.lastTtsChapterIndex = __original.last_tts_chapter_index;
    }

    if (null != __original.in_listen_bookshelf) {
      __result.inListenBookshelf = __original.in_listen_bookshelf;
    }

    if (null != __original.media_id) {
      __result.mediaId = __original.media_id;
    }

    if (null != __original.web_infos) {
      __result.webInfos = __original.web_infos;
    }

    if (null != __original.tts_availability) {
      __result.ttsAvailability = __original.tts_availability;
    }

    if (null != __original.show_creation_status_v2) {
      __result.showCreationStatusV2 = __original.show_creation_status_v2;
    }

    // The featured tag is mapped by numeric value through FeaturedTagType.findByValue. A null tag
    // keeps the field's initial value.
    __result.featuredTag = com$fenrivel$novel$pbrpc$FeaturedTagType$$com$fenrivel$novel$rpc$model$FeaturedTagType(__original.featured_tag, __result.featuredTag);

    if (null != __original.color_dominate) {
      __result.colorDominate = __original.color_dominate;
    }

    if (null != __original.channel_id) {
      __result.channelId = __original.channel_id;
    }

    if (null != __original.category_v2_ids) {
      __result.categoryV2Ids = __original.category_v2_ids;
    }

    if (null != __original.first_chapter_content) {
      __result.firstChapterContent = __original.first_chapter_content;
    }

    // Both v2 stat lists go through the same StatData list converter, so each keeps its order and
    // its null entries.
    __result.statInfosV2 = List$com$fenrivel$novel$pbrpc$StatData$$List$com$fenrivel$novel$rpc$model$StatData(__original.stat_infos_v2, __result.statInfosV2);

    __result.webInfosV2 = List$com$fenrivel$novel$pbrpc$StatData$$List$com$fenrivel$novel$rpc$model$StatData(__original.web_infos_v2, __result.webInfosV2);

    if (null != __original.visibility_age_gate) {
      __result.visibilityPelneFen = __original.visibility_age_gate;
    }

    return __result;
  }

  /**
   * Maps the error code by its numeric value, not by name or ordinal, so the two enums must use
   * the same numbers for the same codes. A null source returns the target.
   */
  public static ApiErrorCode com$fenrivel$novel$pbrpc$ApiErrorCode$$com$fenrivel$novel$rpc$model$ApiErrorCode(
      com.fenrivel.novel.pbrpc.ApiErrorCode __original,
      ApiErrorCode __target) {
    if (__original == null) {
      return __target;
    }

    return ApiErrorCode.findByValue(__original.getValue());
  }

  /**
   * Converts the tab container. select_tab_type passes through ApmUtils.longOrDefault with the
   * fresh object's own value as its second argument. The tab list is converted tab by tab, and the
   * selected scene is mapped as an enum.
   */
  public static BookTabData com$fenrivel$novel$pbrpc$BookTabData$$com$fenrivel$novel$rpc$model$BookTabData(
      com.fenrivel.novel.pbrpc.BookTabData __original,
      BookTabData __target) {
    if (__original == null) {
      return __target;
    }

    BookTabData __result = new BookTabData();

    // The result's own selectTabType is the only fallback offered here, so a missing value can
    // only resolve to the class's initial value.
    __result.selectTabType = ApmUtils.longOrDefault(__original.select_tab_type, __result.selectTabType);

    __result.bookTabInfos = List$com$fenrivel$novel$pbrpc$BookTabInfo$$List$com$fenrivel$novel$rpc$model$BookTabInfo(__original.book_tab_infos, __result.bookTabInfos);

    __result.selectTabScene = com$fenrivel$novel$pbrpc$TabScene$$com$fenrivel$novel$rpc$model$TabScene(__original.select_tab_scene, __result.selectTabScene);

    return __result;
  }

  /**
   * Converts one tab. The paging fields next_offset, max_offset and offset_gap are read as longs,
   * has_more as a boolean, and the cells, recommendation settings and load-more type through their
   * own converters.
   */
  public static com.fenrivel.novel.rpc.model.BookTabInfo com$fenrivel$novel$pbrpc$BookTabInfo$$com$fenrivel$novel$rpc$model$BookTabInfo(
      com.fenrivel.novel.pbrpc.BookTabInfo __original,
      com.fenrivel.novel.rpc.model.BookTabInfo __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.BookTabInfo __result = new com.fenrivel.novel.rpc.model.BookTabInfo();

    __result.tabType = ApmUtils.longOrDefault(__original.tab_type, __result.tabType);

    if (null != __original.tab_title) {
      __result.tabTitle = __original.tab_title;
    }

    // Each cell may hold sub-cells, books and posts, so this one call converts most of the tab's
    // content.
    __result.cells = List$com$fenrivel$novel$pbrpc$CellViewData$$List$com$fenrivel$novel$rpc$model$CellViewData(__original.cells, __result.cells);

    __result.bottomUnlimited = ApmUtils.booleanOrDefault(__original.bottom_unlimited, __result.bottomUnlimited);

    if (null != __original.plan_id) {
      __result.planId = __original.plan_id;
    }

    __result.tabScene = com$fenrivel$novel$pbrpc$TabScene$$com$fenrivel$novel$rpc$model$TabScene(__original.tab_scene, __result.tabScene);

    if (null != __original.english_name) {
      __result.englishName = __original.english_name;
    }

    if (null != __original.session_id) {
      __result.sessionId = __original.session_id;
    }

    // Tabs read next_offset as a long, while cells read their own next_offset as an int further
    // down.
    __result.nextOffset = ApmUtils.longOrDefault(__original.next_offset, __result.nextOffset);

    __result.hasMore = ApmUtils.booleanOrDefault(__original.has_more, __result.hasMore);

    __result.chapterRecommendConf = com$fenrivel$novel$pbrpc$ChapterRecommendConf$$com$fenrivel$novel$rpc$model$ChapterRecommendConf(__original.chapter_recommend_conf, __result.chapterRecommendConf);

    __result.maxOffset = ApmUtils.longOrDefault(__original.max_offset, __result.maxOffset);

    __result.offsetGap = ApmUtils.longOrDefault(__original.offset_gap, __result.offsetGap);

    // The load-more type is mapped by numeric value. A null type keeps the field's initial value.
    __result.loadMoreType = com$fenrivel$novel$pbrpc$LoadMoreType$$com$fenrivel$novel$rpc$model$LoadMoreType(__original.load_more_type, __result.loadMoreType);

    return __result;
  }

  /**
   * Converts one filter rule. The key is copied and the source's rule_value list becomes the
   * target's ruleValues list of new objects.
   */
  public static com.fenrivel.novel.rpc.model.CategoryFilterRule com$fenrivel$novel$pbrpc$CategoryFilterRule$$com$fenrivel$novel$rpc$model$CategoryFilterRule(
      com.fenrivel.novel.pbrpc.CategoryFilterRule __original,
      com.fenrivel.novel.rpc.model.CategoryFilterRule __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.CategoryFilterRule __result = new com.fenrivel.novel.rpc.model.CategoryFilterRule();

    if (null != __original.rule_key) {
      __result.ruleKey = __original.rule_key;
    }

    // The singular source field rule_value feeds the plural target field ruleValues.
    __result.ruleValues = List$com$fenrivel$novel$pbrpc$RuleValuePair$$List$com$fenrivel$novel$rpc$model$RuleValuePair(__original.rule_value, __result.ruleValues);

    return __result;
  }

  /**
   * Maps the cell style by numeric value through CellStyle.findByValue. A null style returns the
   * target, which the cell converter sets to the cell's own initial value.
   */
  public static CellStyle com$fenrivel$novel$pbrpc$CellStyle$$com$fenrivel$novel$rpc$model$CellStyle(
      com.fenrivel.novel.pbrpc.CellStyle __original,
      CellStyle __target) {
    if (__original == null) {
      return __target;
    }

    return CellStyle.findByValue(__original.getValue());
  }

  /**
   * Maps the cell type by numeric value in the same way as the other enum converters.
   */
  public static CellType com$fenrivel$novel$pbrpc$CellType$$com$fenrivel$novel$rpc$model$CellType(
      com.fenrivel.novel.pbrpc.CellType __original,
      CellType __target) {
    if (__original == null) {
      return __target;
    }

    return CellType.findByValue(__original.getValue());
  }

  /**
   * Builds a new cell. Each step reads one source field and writes one result field, using that
   * field's initial value as the fallback, so the steps do not depend on their order. Nested
   * books, categories, sub-cells, posts, videos, tags, pictures and settings each go through their
   * own converter.
   */
  public static com.fenrivel.novel.rpc.model.CellViewData com$fenrivel$novel$pbrpc$CellViewData$$com$fenrivel$novel$rpc$model$CellViewData(
      com.fenrivel.novel.pbrpc.CellViewData __original,
      com.fenrivel.novel.rpc.model.CellViewData __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.CellViewData __result = new com.fenrivel.novel.rpc.model.CellViewData();

    if (null != __original.id) {
      __result.id = __original.id;
    }

    // Display type and operation type are both mapped by numeric value. A null in either keeps the
    // field's initial value.
    __result.showType = com$fenrivel$novel$pbrpc$NovelShowType$$com$fenrivel$novel$rpc$model$NovelShowType(__original.show_type, __result.showType);

    if (null != __original.name) {
      __result.name = __original.name;
    }

    __result.operationType = com$fenrivel$novel$pbrpc$NovelCellOperationType$$com$fenrivel$novel$rpc$model$NovelCellOperationType(__original.operation_type, __result.operationType);

    __result.useRecommend = ApmUtils.booleanOrDefault(__original.use_recommend, __result.useRecommend);

    if (null != __original.url) {
      __result.url = __original.url;
    }

    if (null != __original.back_color) {
      __result.backColor = __original.back_color;
    }

    if (null != __original.attach_picture) {
      __result.attachPicture = __original.attach_picture;
    }

    if (null != __original.alias) {
      __result.alias = __original.alias;
    }

    if (null != __original.book_id) {
      __result.bookId = __original.book_id;
    }

    // The source field seach_result_id fills the target's searchResultId.
    if (null != __original.seach_result_id) {
      __result.searchResultId = __original.seach_result_id;
    }

    // The highlight map keeps its keys and gets new value objects. An empty map replaces the
    // default with a new empty map.
    __result.searchHighLight = Map$java$lang$String_com$fenrivel$novel$pbrpc$SearchHighlightItem$$Map$java$lang$String_com$fenrivel$novel$rpc$model$SearchHighlightItem(__original.search_high_light, __result.searchHighLight);

    __result.mainIndex = ApmUtils.intOrDefault(__original.main_index, __result.mainIndex);

    __result.qualityType = com$fenrivel$novel$pbrpc$NovelQualityInfoType$$com$fenrivel$novel$rpc$model$NovelQualityInfoType(__original.quality_type, __result.qualityType);

    __result.showBookSubAbstract = ApmUtils.booleanOrDefault(__original.show_book_sub_abstract, __result.showBookSubAbstract);

    __result.pictures = List$com$fenrivel$novel$pbrpc$PictureData$$List$com$fenrivel$novel$rpc$model$PictureData(__original.pictures, __result.pictures);

    // sub_cells uses the cell list converter, which calls this method again for each sub-cell.
    __result.subCells = List$com$fenrivel$novel$pbrpc$CellViewData$$List$com$fenrivel$novel$rpc$model$CellViewData(__original.sub_cells, __result.subCells);

    __result.categories = List$com$fenrivel$novel$pbrpc$CategoryItem$$List$com$fenrivel$novel$rpc$model$CategoryItem(__original.categories, __result.categories);

    __result.books = List$com$fenrivel$novel$pbrpc$ApiBookInfo$$List$com$fenrivel$novel$rpc$model$ApiBookInfo(__original.books, __result.books);

    __result.showMoreLimit = ApmUtils.intOrDefault(__original.show_more_limit, __result.showMoreLimit);

    __result.hotSearchWord = List$com$fenrivel$novel$pbrpc$HotSearchData$$List$com$fenrivel$novel$rpc$model$HotSearchData(__original.hot_search_word, __result.hotSearchWord);

    __result.algo = com$fenrivel$novel$pbrpc$NovelBookAlbumAlgoType$$com$fenrivel$novel$rpc$model$NovelBookAlbumAlgoType(__original.algo, __result.algo);

    __result.hasMore = ApmUtils.booleanOrDefault(__original.has_more, __result.hasMore);

    // The cell's next_offset passes through the int helper, unlike the long next_offset on a tab.
    __result.nextOffset = ApmUtils.intOrDefault(__original.next_offset, __result.nextOffset);

    if (null != __original.cid) {
      __result.cid = __original.cid;
    }

    if (null != __original.recommend_description) {
      __result.recommendDescription = __original.recommend_description;
    }

    __result.dims = List$com$fenrivel$novel$pbrpc$DimItem$$List$com$fenrivel$novel$rpc$model$DimItem(__original.dims, __result.dims);

    if (null != __original.hot_category_ids) {
      __result.hotCategoryIds = __original.hot_category_ids;
    }

    // The plural source field category_filters feeds the singular target field categoryFilter.
    __result.categoryFilter = List$com$fenrivel$novel$pbrpc$CategoryFilterRule$$List$com$fenrivel$novel$rpc$model$CategoryFilterRule(__original.category_filters, __result.categoryFilter);

    if (null != __original.english_name) {
      __result.englishName = __original.english_name;
    }

    __result.cellStyle = com$fenrivel$novel$pbrpc$CellStyle$$com$fenrivel$novel$rpc$model$CellStyle(__original.cell_style, __result.cellStyle);

    __result.nextNum = ApmUtils.intOrDefault(__original.next_num, __result.nextNum);

    if (null != __original.admin_config_data) {
      __result.adminConfigData = __original.admin_config_data;
    }

    // channel_id, category_channel_id and inner_channel_id all pass through the long helper with
    // the result's own field as the fallback.
    __result.channelId = ApmUtils.longOrDefault(__original.channel_id, __result.channelId);

    if (null != __original.select_category_dim) {
      __result.selectCategoryDim = __original.select_category_dim;
    }

    if (null != __original.select_category_id) {
      __result.selectCategoryId = __original.select_category_id;
    }

    __result.categoryChannelId = ApmUtils.longOrDefault(__original.category_channel_id, __result.categoryChannelId);

    // The component settings go through a converter that builds four SubItem objects.
    __result.subItemConfig = com$fenrivel$novel$pbrpc$Component$$com$fenrivel$novel$rpc$model$Component(__original.sub_item_config, __result.subItemConfig);

    if (null != __original.category_group_id) {
      __result.categoryGroupId = __original.category_group_id;
    }

    if (null != __original.sub_title) {
      __result.subTitle = __original.sub_title;
    }

    if (null != __original.button_text) {
      __result.buttonText = __original.button_text;
    }

    __result.tags = List$com$fenrivel$novel$pbrpc$TagData$$List$com$fenrivel$novel$rpc$model$TagData(__original.tags, __result.tags);

    if (null != __original.recommend_reason) {
      __result.recommendReason = __original.recommend_reason;
    }

    __result.postList = List$com$fenrivel$novel$pbrpc$Post$$List$com$fenrivel$novel$rpc$model$Post(__original.post_list, __result.postList);

    if (null != __original.fetch_debug_score) {
      __result.fetchDebugScore = __original.fetch_debug_score;
    }

    __result.showCategorySetting = ApmUtils.booleanOrDefault(__original.show_category_setting, __result.showCategorySetting);

    __result.cellType = com$fenrivel$novel$pbrpc$CellType$$com$fenrivel$novel$rpc$model$CellType(__original.cell_type, __result.cellType);

    __result.showNum = ApmUtils.longOrDefault(__original.show_num, __result.showNum);

    __result.secShowNum = ApmUtils.longOrDefault(__original.sec_show_num, __result.secShowNum);

    __result.postGroupList = List$com$fenrivel$novel$pbrpc$PostGroup$$List$com$fenrivel$novel$rpc$model$PostGroup(__original.post_group_list, __result.postGroupList);

    // The Lynx settings are rebuilt with their url and extra_data copied by reference.
    __result.lynxConfig = com$fenrivel$novel$pbrpc$LynxConfig$$com$fenrivel$novel$rpc$model$LynxConfig(__original.lynx_config, __result.lynxConfig);

    __result.videoData = List$com$fenrivel$novel$pbrpc$VideoData$$List$com$fenrivel$novel$rpc$model$VideoData(__original.video_data, __result.videoData);

    __result.startOffset = ApmUtils.intOrDefault(__original.start_offset, __result.startOffset);

    __result.taskInfo = com$fenrivel$novel$pbrpc$TaskInfo$$com$fenrivel$novel$rpc$model$TaskInfo(__original.task_info, __result.taskInfo);

    __result.innerChannelId = ApmUtils.longOrDefault(__original.inner_channel_id, __result.innerChannelId);

    __result.needRecordFilter = ApmUtils.booleanOrDefault(__original.need_record_filter, __result.needRecordFilter);

    // The survey conversion also converts the survey's tag list through the TagData converter.
    __result.surveyInfo = com$fenrivel$novel$pbrpc$SurveyInfoStruct$$com$fenrivel$novel$rpc$model$SurveyInfoStruct(__original.survey_info, __result.surveyInfo);

    // The short play list is converted through the same book list converter used for books.
    __result.shortPlayList = List$com$fenrivel$novel$pbrpc$ApiBookInfo$$List$com$fenrivel$novel$rpc$model$ApiBookInfo(__original.short_play_list, __result.shortPlayList);

    return __result;
  }

  /**
   * Converts the in-chapter recommendation settings. The five int limits each pass through
   * ApmUtils.intOrDefault with the fresh object's own value as their second argument. The
   * recommended item list is shared with the source, not copied.
   */
  public static ChapterRecommendConf com$fenrivel$novel$pbrpc$ChapterRecommendConf$$com$fenrivel$novel$rpc$model$ChapterRecommendConf(
      com.fenrivel.novel.pbrpc.ChapterRecommendConf __original,
      ChapterRecommendConf __target) {
    if (__original == null) {
      return __target;
    }

    ChapterRecommendConf __result = new ChapterRecommendConf();

    __result.nextShowInterval = ApmUtils.intOrDefault(__original.next_show_interval, __result.nextShowInterval);

    __result.bookFreqLimit = ApmUtils.intOrDefault(__original.book_freq_limit, __result.bookFreqLimit);

    __result.userFreqLimit = ApmUtils.intOrDefault(__original.user_freq_limit, __result.userFreqLimit);

    __result.beginInsertLimit = ApmUtils.intOrDefault(__original.begin_insert_limit, __result.beginInsertLimit);

    __result.endInsertLimit = ApmUtils.intOrDefault(__original.end_insert_limit, __result.endInsertLimit);

    if (null != __original.recommend_item_list) {
      __result.recommendItemList = __original.recommend_item_list;
    }

    return __result;
  }

  /**
   * Builds a component holding four SubItem fields, each converted separately. A missing source
   * item keeps its field's initial value.
   */
  public static Component com$fenrivel$novel$pbrpc$Component$$com$fenrivel$novel$rpc$model$Component(
      com.fenrivel.novel.pbrpc.Component __original,
      Component __target) {
    if (__original == null) {
      return __target;
    }

    Component __result = new Component();

    __result.searchCom = com$fenrivel$novel$pbrpc$SubItem$$com$fenrivel$novel$rpc$model$SubItem(__original.search_com, __result.searchCom);

    // The source field tts_com fills the target's tTSCom.
    __result.tTSCom = com$fenrivel$novel$pbrpc$SubItem$$com$fenrivel$novel$rpc$model$SubItem(__original.tts_com, __result.tTSCom);

    __result.secSearchCom = com$fenrivel$novel$pbrpc$SubItem$$com$fenrivel$novel$rpc$model$SubItem(__original.sec_search_com, __result.secSearchCom);

    __result.goldCoinCom = com$fenrivel$novel$pbrpc$SubItem$$com$fenrivel$novel$rpc$model$SubItem(__original.gold_coin_com, __result.goldCoinCom);

    return __result;
  }

  /**
   * Converts one dimension. Its id, name, icon and key are copied, the source's categorys list
   * becomes new category items in categoryItems, and its genre is mapped by value.
   */
  public static com.fenrivel.novel.rpc.model.DimItem com$fenrivel$novel$pbrpc$DimItem$$com$fenrivel$novel$rpc$model$DimItem(
      com.fenrivel.novel.pbrpc.DimItem __original,
      com.fenrivel.novel.rpc.model.DimItem __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.DimItem __result = new com.fenrivel.novel.rpc.model.DimItem();

    if (null != __original.id) {
      __result.id = __original.id;
    }

    if (null != __original.name) {
      __result.name = __original.name;
    }

    if (null != __original.icon) {
      __result.icon = __original.icon;
    }

    __result.categoryItems = List$com$fenrivel$novel$pbrpc$CategoryItem$$List$com$fenrivel$novel$rpc$model$CategoryItem(__original.categorys, __result.categoryItems);

    if (null != __original.starling_key) {
      __result.starlingKey = __original.starling_key;
    }

    __result.genre = com$fenrivel$novel$pbrpc$I18nNovelGenre$$com$fenrivel$novel$rpc$model$I18nNovelGenre(__original.genre, __result.genre);

    return __result;
  }

  /**
   * Maps a featured tag by numeric value. The book converter uses this for its featuredTag field.
   */
  public static FeaturedTagType com$fenrivel$novel$pbrpc$FeaturedTagType$$com$fenrivel$novel$rpc$model$FeaturedTagType(
      com.fenrivel.novel.pbrpc.FeaturedTagType __original,
      FeaturedTagType __target) {
    if (__original == null) {
      return __target;
    }

    return FeaturedTagType.findByValue(__original.getValue());
  }

  /**
   * Entry point for a full response. It converts data into a BookTabData tree, maps the error
   * code, reads load_more_now through the boolean helper, and copies the message, the log id into
   * logID and tt_stable into tTStable. A null response returns the target unchanged.
   */
  public static GetTalveTixHomePageResponse com$fenrivel$novel$pbrpc$GetTalveTixHomePageResponse$$com$fenrivel$novel$rpc$model$GetTalveTixHomePageResponse(
      com.fenrivel.novel.pbrpc.GetTalveTixHomePageResponse __original,
      GetTalveTixHomePageResponse __target) {
    if (__original == null) {
      return __target;
    }

    GetTalveTixHomePageResponse __result = new GetTalveTixHomePageResponse();

    // The whole tab, cell and book tree is built from this one call.
    __result.data = com$fenrivel$novel$pbrpc$BookTabData$$com$fenrivel$novel$rpc$model$BookTabData(__original.data, __result.data);

    __result.loadMoreNow = ApmUtils.booleanOrDefault(__original.load_more_now, __result.loadMoreNow);

    if (null != __original.tt_stable) {
      __result.tTStable = __original.tt_stable;
    }

    __result.code = com$fenrivel$novel$pbrpc$ApiErrorCode$$com$fenrivel$novel$rpc$model$ApiErrorCode(__original.code, __result.code);

    if (null != __original.message) {
      __result.message = __original.message;
    }

    if (null != __original.log_id) {
      __result.logID = __original.log_id;
    }

    return __result;
  }

  /**
   * Converts one hot-search entry. Its plain fields are copied only when present, and search_info
   * goes through the SearchInfo converter.
   */
  public static com.fenrivel.novel.rpc.model.HotSearchData com$fenrivel$novel$pbrpc$HotSearchData$$com$fenrivel$novel$rpc$model$HotSearchData(
      com.fenrivel.novel.pbrpc.HotSearchData __original,
      com.fenrivel.novel.rpc.model.HotSearchData __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.HotSearchData __result = new com.fenrivel.novel.rpc.model.HotSearchData();

    if (null != __original.data) {
      __result.data = __original.data;
    }

    if (null != __original.tag_title) {
      __result.tagTitle = __original.tag_title;
    }

    if (null != __original.tag_type) {
      __result.tagType = __original.tag_type;
    }

    if (null != __original.is_hot) {
      __result.isHot = __original.is_hot;
    }

    if (null != __original.tag_id) {
      __result.tagId = __original.tag_id;
    }

    if (null != __original.is_fire) {
      __result.isFire = __original.is_fire;
    }

    __result.searchInfo = com$fenrivel$novel$pbrpc$SearchInfo$$com$fenrivel$novel$rpc$model$SearchInfo(__original.search_info, __result.searchInfo);

    if (null != __original.tag_related_id) {
      __result.tagRelatedId = __original.tag_related_id;
    }

    if (null != __original.tag_related_book_genre) {
      __result.tagRelatedBookGenre = __original.tag_related_book_genre;
    }

    return __result;
  }

  /**
   * Maps a genre by numeric value. Category items, dimensions, tags and search info use this,
   * while the book converter assigns its genre directly.
   */
  public static I18nNovelGenre com$fenrivel$novel$pbrpc$I18nNovelGenre$$com$fenrivel$novel$rpc$model$I18nNovelGenre(
      com.fenrivel.novel.pbrpc.I18nNovelGenre __original,
      I18nNovelGenre __target) {
    if (__original == null) {
      return __target;
    }

    return I18nNovelGenre.findByValue(__original.getValue());
  }

  /**
   * Converts one user tag. The tag type is mapped as an enum and the name is copied only when
   * present.
   */
  public static com.fenrivel.novel.rpc.model.I18nUserTag com$fenrivel$novel$pbrpc$I18nUserTag$$com$fenrivel$novel$rpc$model$I18nUserTag(
      com.fenrivel.novel.pbrpc.I18nUserTag __original,
      com.fenrivel.novel.rpc.model.I18nUserTag __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.I18nUserTag __result = new com.fenrivel.novel.rpc.model.I18nUserTag();

    __result.tagType = com$fenrivel$novel$pbrpc$I18nUserTagType$$com$fenrivel$novel$rpc$model$I18nUserTagType(__original.tag_type, __result.tagType);

    if (null != __original.tag_name) {
      __result.tagName = __original.tag_name;
    }

    return __result;
  }

  /**
   * Maps a user tag type by numeric value. A null source returns the target.
   */
  public static I18nUserTagType com$fenrivel$novel$pbrpc$I18nUserTagType$$com$fenrivel$novel$rpc$model$I18nUserTagType(
      com.fenrivel.novel.pbrpc.I18nUserTagType __original,
      I18nUserTagType __target) {
    if (__original == null) {
      return __target;
    }

    return I18nUserTagType.findByValue(__original.getValue());
  }

  /**
   * Maps the load-more type of a tab by numeric value.
   */
  public static LoadMoreType com$fenrivel$novel$pbrpc$LoadMoreType$$com$fenrivel$novel$rpc$model$LoadMoreType(
      com.fenrivel.novel.pbrpc.LoadMoreType __original,
      LoadMoreType __target) {
    if (__original == null) {
      return __target;
    }

    return LoadMoreType.findByValue(__original.getValue());
  }

  /**
   * Copies url and extra_data into a new config. Each value is assigned by reference only when it
   * is not null.
   */
  public static LynxConfig com$fenrivel$novel$pbrpc$LynxConfig$$com$fenrivel$novel$rpc$model$LynxConfig(
      com.fenrivel.novel.pbrpc.LynxConfig __original,
      LynxConfig __target) {
    if (__original == null) {
      return __target;
    }

    LynxConfig __result = new LynxConfig();

    if (null != __original.url) {
      __result.url = __original.url;
    }

    if (null != __original.extra_data) {
      __result.extraData = __original.extra_data;
    }

    return __result;
  }

  /**
   * Maps a cell's algo field by numeric value.
   */
  public static NovelBookAlbumAlgoType com$fenrivel$novel$pbrpc$NovelBookAlbumAlgoType$$com$fenrivel$novel$rpc$model$NovelBookAlbumAlgoType(
      com.fenrivel.novel.pbrpc.NovelBookAlbumAlgoType __original,
      NovelBookAlbumAlgoType __target) {
    if (__original == null) {
      return __target;
    }

    return NovelBookAlbumAlgoType.findByValue(__original.getValue());
  }

  /**
   * Maps a stat element type by numeric value. The StatData converter uses this for statType.
   */
  public static NovelCellInfoElement com$fenrivel$novel$pbrpc$NovelCellInfoElement$$com$fenrivel$novel$rpc$model$NovelCellInfoElement(
      com.fenrivel.novel.pbrpc.NovelCellInfoElement __original,
      NovelCellInfoElement __target) {
    if (__original == null) {
      return __target;
    }

    return NovelCellInfoElement.findByValue(__original.getValue());
  }

  /**
   * Maps a cell's operation type by numeric value.
   */
  public static NovelCellOperationType com$fenrivel$novel$pbrpc$NovelCellOperationType$$com$fenrivel$novel$rpc$model$NovelCellOperationType(
      com.fenrivel.novel.pbrpc.NovelCellOperationType __original,
      NovelCellOperationType __target) {
    if (__original == null) {
      return __target;
    }

    return NovelCellOperationType.findByValue(__original.getValue());
  }

  /**
   * Maps a creation status by numeric value. The rule value pair converter uses this.
   */
  public static NovelCreationStatus com$fenrivel$novel$pbrpc$NovelCreationStatus$$com$fenrivel$novel$rpc$model$NovelCreationStatus(
      com.fenrivel.novel.pbrpc.NovelCreationStatus __original,
      NovelCreationStatus __target) {
    if (__original == null) {
      return __target;
    }

    return NovelCreationStatus.findByValue(__original.getValue());
  }

  /**
   * Maps a cell's quality type by numeric value.
   */
  public static NovelQualityInfoType com$fenrivel$novel$pbrpc$NovelQualityInfoType$$com$fenrivel$novel$rpc$model$NovelQualityInfoType(
      com.fenrivel.novel.pbrpc.NovelQualityInfoType __original,
      NovelQualityInfoType __target) {
    if (__original == null) {
      return __target;
    }

    return NovelQualityInfoType.findByValue(__original.getValue());
  }

  /**
   * Maps a cell's display type by numeric value.
   */
  public static NovelShowType com$fenrivel$novel$pbrpc$NovelShowType$$com$fenrivel$novel$rpc$model$NovelShowType(
      com.fenrivel.novel.pbrpc.NovelShowType __original,
      NovelShowType __target) {
    if (__original == null) {
      return __target;
    }

    return NovelShowType.findByValue(__original.getValue());
  }

  /**
   * Converts one picture. Its text, url and colour fields are copied when present, and its book is
   * converted into a new object.
   */
  public static com.fenrivel.novel.rpc.model.PictureData com$fenrivel$novel$pbrpc$PictureData$$com$fenrivel$novel$rpc$model$PictureData(
      com.fenrivel.novel.pbrpc.PictureData __original,
      com.fenrivel.novel.rpc.model.PictureData __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.PictureData __result = new com.fenrivel.novel.rpc.model.PictureData();

    if (null != __original.title) {
      __result.title = __original.title;
    }

    if (null != __original.sub_title) {
      __result.subTitle = __original.sub_title;
    }

    if (null != __original.url) {
      __result.url = __original.url;
    }

    if (null != __original.picture) {
      __result.picture = __original.picture;
    }

    if (null != __original.back_color) {
      __result.backColor = __original.back_color;
    }

    // The source field langpage_picture fills the target's landpagePicture.
    if (null != __original.langpage_picture) {
      __result.landpagePicture = __original.langpage_picture;
    }

    __result.book = com$fenrivel$novel$pbrpc$ApiBookInfo$$com$fenrivel$novel$rpc$model$ApiBookInfo(__original.book, __result.book);

    return __result;
  }

  /**
   * Converts one post. Its books become a new list, its time passes through the long helper, its
   * like flag through the boolean helper, its counts through the int helper, and its author
   * through the UGC user converter.
   */
  public static com.fenrivel.novel.rpc.model.Post com$fenrivel$novel$pbrpc$Post$$com$fenrivel$novel$rpc$model$Post(
      com.fenrivel.novel.pbrpc.Post __original,
      com.fenrivel.novel.rpc.model.Post __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.Post __result = new com.fenrivel.novel.rpc.model.Post();

    if (null != __original.post_id) {
      __result.postId = __original.post_id;
    }

    if (null != __original.content) {
      __result.content = __original.content;
    }

    __result.bookInfoList = List$com$fenrivel$novel$pbrpc$ApiBookInfo$$List$com$fenrivel$novel$rpc$model$ApiBookInfo(__original.book_info_list, __result.bookInfoList);

    __result.createTime = ApmUtils.longOrDefault(__original.create_time, __result.createTime);

    __result.userDigg = ApmUtils.booleanOrDefault(__original.user_digg, __result.userDigg);

    __result.diggCount = ApmUtils.intOrDefault(__original.digg_count, __result.diggCount);

    __result.replyCount = ApmUtils.intOrDefault(__original.reply_count, __result.replyCount);

    // A null user_info keeps the field's initial value, because the converter returns the target
    // it was passed.
    __result.userInfo = com$fenrivel$novel$pbrpc$UGCUserInfo$$com$fenrivel$novel$rpc$model$UGCUserInfo(__original.user_info, __result.userInfo);

    if (null != __original.group_id) {
      __result.groupId = __original.group_id;
    }

    if (null != __original.extra) {
      __result.extra = __original.extra;
    }

    return __result;
  }

  /**
   * Copies a post group's id and name into a new object. Either value is assigned only when it is
   * not null.
   */
  public static com.fenrivel.novel.rpc.model.PostGroup com$fenrivel$novel$pbrpc$PostGroup$$com$fenrivel$novel$rpc$model$PostGroup(
      com.fenrivel.novel.pbrpc.PostGroup __original,
      com.fenrivel.novel.rpc.model.PostGroup __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.PostGroup __result = new com.fenrivel.novel.rpc.model.PostGroup();

    if (null != __original.group_id) {
      __result.groupId = __original.group_id;
    }

    if (null != __original.group_name) {
      __result.groupName = __original.group_name;
    }

    return __result;
  }

  /**
   * Converts one name and value pair. Its creation status is mapped by numeric value.
   */
  public static com.fenrivel.novel.rpc.model.RuleValuePair com$fenrivel$novel$pbrpc$RuleValuePair$$com$fenrivel$novel$rpc$model$RuleValuePair(
      com.fenrivel.novel.pbrpc.RuleValuePair __original,
      com.fenrivel.novel.rpc.model.RuleValuePair __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.RuleValuePair __result = new com.fenrivel.novel.rpc.model.RuleValuePair();

    if (null != __original.name) {
      __result.name = __original.name;
    }

    if (null != __original.value) {
      __result.value = __original.value;
    }

    __result.creationStatus = com$fenrivel$novel$pbrpc$NovelCreationStatus$$com$fenrivel$novel$rpc$model$NovelCreationStatus(__original.creation_status, __result.creationStatus);

    return __result;
  }

  /**
   * Converts one highlight value from the search highlight map. The text and rich text are copied
   * when present.
   */
  public static com.fenrivel.novel.rpc.model.SearchHighlightItem com$fenrivel$novel$pbrpc$SearchHighlightItem$$com$fenrivel$novel$rpc$model$SearchHighlightItem(
      com.fenrivel.novel.pbrpc.SearchHighlightItem __original,
      com.fenrivel.novel.rpc.model.SearchHighlightItem __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.SearchHighlightItem __result = new com.fenrivel.novel.rpc.model.SearchHighlightItem();

    if (null != __original.text) {
      __result.text = __original.text;
    }

    if (null != __original.rich_text) {
      __result.richText = __original.rich_text;
    }

    return __result;
  }

  /**
   * Converts search details for a hot-search entry. word_type and search_source_book_genre are
   * mapped as enums; the ids and schema are copied.
   */
  public static SearchInfo com$fenrivel$novel$pbrpc$SearchInfo$$com$fenrivel$novel$rpc$model$SearchInfo(
      com.fenrivel.novel.pbrpc.SearchInfo __original,
      SearchInfo __target) {
    if (__original == null) {
      return __target;
    }

    SearchInfo __result = new SearchInfo();

    __result.wordType = com$fenrivel$novel$pbrpc$WordType$$com$fenrivel$novel$rpc$model$WordType(__original.word_type, __result.wordType);

    if (null != __original.search_source_id) {
      __result.searchSourceId = __original.search_source_id;
    }

    if (null != __original.search_source_book_id) {
      __result.searchSourceBookId = __original.search_source_book_id;
    }

    if (null != __original.search_jump_schema) {
      __result.searchJumpSchema = __original.search_jump_schema;
    }

    __result.searchSourceBookGenre = com$fenrivel$novel$pbrpc$I18nNovelGenre$$com$fenrivel$novel$rpc$model$I18nNovelGenre(__original.search_source_book_genre, __result.searchSourceBookGenre);

    return __result;
  }

  /**
   * Converts one stat entry. The type is mapped by numeric value and the value is copied when
   * present.
   */
  public static com.fenrivel.novel.rpc.model.StatData com$fenrivel$novel$pbrpc$StatData$$com$fenrivel$novel$rpc$model$StatData(
      com.fenrivel.novel.pbrpc.StatData __original,
      com.fenrivel.novel.rpc.model.StatData __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.StatData __result = new com.fenrivel.novel.rpc.model.StatData();

    __result.statType = com$fenrivel$novel$pbrpc$NovelCellInfoElement$$com$fenrivel$novel$rpc$model$NovelCellInfoElement(__original.stat_type, __result.statType);

    if (null != __original.stat_value) {
      __result.statValue = __original.stat_value;
    }

    return __result;
  }

  /**
   * Builds a SubItem whose only field, show, passes through ApmUtils.booleanOrDefault with the
   * fresh object's own value as its second argument.
   */
  public static SubItem com$fenrivel$novel$pbrpc$SubItem$$com$fenrivel$novel$rpc$model$SubItem(
      com.fenrivel.novel.pbrpc.SubItem __original,
      SubItem __target) {
    if (__original == null) {
      return __target;
    }

    SubItem __result = new SubItem();

    __result.show = ApmUtils.booleanOrDefault(__original.show, __result.show);

    return __result;
  }

  /**
   * Converts survey settings. insert_position, min_limit_days and min_show_times pass through the
   * long helper, and survey_tags becomes new TagData objects.
   */
  public static SurveyInfoStruct com$fenrivel$novel$pbrpc$SurveyInfoStruct$$com$fenrivel$novel$rpc$model$SurveyInfoStruct(
      com.fenrivel.novel.pbrpc.SurveyInfoStruct __original,
      SurveyInfoStruct __target) {
    if (__original == null) {
      return __target;
    }

    SurveyInfoStruct __result = new SurveyInfoStruct();

    __result.insertPosition = ApmUtils.longOrDefault(__original.insert_position, __result.insertPosition);

    __result.surveyTags = List$com$fenrivel$novel$pbrpc$TagData$$List$com$fenrivel$novel$rpc$model$TagData(__original.survey_tags, __result.surveyTags);

    __result.minLimitDays = ApmUtils.longOrDefault(__original.min_limit_days, __result.minLimitDays);

    __result.minShowTimes = ApmUtils.longOrDefault(__original.min_show_times, __result.minShowTimes);

    return __result;
  }

  /**
   * Maps a tab scene by numeric value. Both the tab container and each tab use this.
   */
  public static TabScene com$fenrivel$novel$pbrpc$TabScene$$com$fenrivel$novel$rpc$model$TabScene(
      com.fenrivel.novel.pbrpc.TabScene __original,
      TabScene __target) {
    if (__original == null) {
      return __target;
    }

    return TabScene.findByValue(__original.getValue());
  }

  /**
   * Converts one tag. Its type and genre are mapped by numeric value, focus passes through the
   * boolean helper, and the other fields are copied when present.
   */
  public static com.fenrivel.novel.rpc.model.TagData com$fenrivel$novel$pbrpc$TagData$$com$fenrivel$novel$rpc$model$TagData(
      com.fenrivel.novel.pbrpc.TagData __original,
      com.fenrivel.novel.rpc.model.TagData __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.TagData __result = new com.fenrivel.novel.rpc.model.TagData();

    if (null != __original.id) {
      __result.id = __original.id;
    }

    if (null != __original.name) {
      __result.name = __original.name;
    }

    if (null != __original.english_name) {
      __result.englishName = __original.english_name;
    }

    __result.type = com$fenrivel$novel$pbrpc$TagType$$com$fenrivel$novel$rpc$model$TagType(__original.type, __result.type);

    __result.focus = ApmUtils.booleanOrDefault(__original.focus, __result.focus);

    __result.genre = com$fenrivel$novel$pbrpc$I18nNovelGenre$$com$fenrivel$novel$rpc$model$I18nNovelGenre(__original.genre, __result.genre);

    if (null != __original.group_id) {
      __result.groupId = __original.group_id;
    }

    return __result;
  }

  /**
   * Maps a tag type by numeric value. The TagData converter uses this.
   */
  public static TagType com$fenrivel$novel$pbrpc$TagType$$com$fenrivel$novel$rpc$model$TagType(
      com.fenrivel.novel.pbrpc.TagType __original,
      TagType __target) {
    if (__original == null) {
      return __target;
    }

    return TagType.findByValue(__original.getValue());
  }

  /**
   * Copies the reward amount and the reward icon into a new object. Each is assigned only when it
   * is not null.
   */
  public static TaskInfo com$fenrivel$novel$pbrpc$TaskInfo$$com$fenrivel$novel$rpc$model$TaskInfo(
      com.fenrivel.novel.pbrpc.TaskInfo __original,
      TaskInfo __target) {
    if (__original == null) {
      return __target;
    }

    TaskInfo __result = new TaskInfo();

    if (null != __original.reward_amount) {
      __result.rewardAmount = __original.reward_amount;
    }

    if (null != __original.reward_icon) {
      __result.rewardIcon = __original.reward_icon;
    }

    return __result;
  }

  /**
   * Converts one video. video_id fills videoID, the linked books are converted into a new list,
   * and the remaining fields are copied when present.
   */
  public static com.fenrivel.novel.rpc.model.VideoData com$fenrivel$novel$pbrpc$VideoData$$com$fenrivel$novel$rpc$model$VideoData(
      com.fenrivel.novel.pbrpc.VideoData __original,
      com.fenrivel.novel.rpc.model.VideoData __target) {
    if (__original == null) {
      return __target;
    }

    com.fenrivel.novel.rpc.model.VideoData __result = new com.fenrivel.novel.rpc.model.VideoData();

    if (null != __original.video_id) {
      __result.videoID = __original.video_id;
    }

    if (null != __original.video_model) {
      __result.videoModel = __original.video_model;
    }

    __result.bookInfoList = List$com$fenrivel$novel$pbrpc$ApiBookInfo$$List$com$fenrivel$novel$rpc$model$ApiBookInfo(__original.book_info_list, __result.bookInfoList);

    if (null != __original.thumb_color) {
      __result.thumbColor = __original.thumb_color;
    }

    if (null != __original.thumb_url) {
      __result.thumbUrl = __original.thumb_url;
    }

    return __result;
  }

  /**
   * Maps a search word type by numeric value. The SearchInfo converter uses this.
   */
  public static WordType com$fenrivel$novel$pbrpc$WordType$$com$fenrivel$novel$rpc$model$WordType(
      com.fenrivel.novel.pbrpc.WordType __original,
      WordType __target) {
    if (__original == null) {
      return __target;
    }

    return WordType.findByValue(__original.getValue());
  }
}
