/*
 * Turns the root view of an inflated layout into its generated binding class for 33 of the app's
 * layouts, and maps layout tags and binding ids to ids and names. Three tables must list the same
 * layouts: LayoutIds.TAG_TO_ID maps a root view's tag to a layout id, INTERNAL_LAYOUT_ID_LOOKUP
 * maps that layout id to an internal id from 1 to 33, and the single-view getDataBinder switches
 * on the internal id, checks the tag and builds the binding. Layouts outside the tables yield 0 or
 * null. collectDependencies names three more mappers from other packages.
 */
package e.books.reading.apps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.text.util.StringUtils;

import e.books.reading.apps.databinding.ActivityMainFragmentV2BindingImpl;
import e.books.reading.apps.databinding.FragmentBookHistoryV2BindingImpl;
import e.books.reading.apps.databinding.FragmentBookLibraryBindingImpl;
import e.books.reading.apps.databinding.FragmentBookOffshelfBindingImpl;
import e.books.reading.apps.databinding.FragmentBookdetailBindingImpl;
import e.books.reading.apps.databinding.FragmentBookhistoryBindingImpl;
import e.books.reading.apps.databinding.FragmentTalvetixCommonTabBindingImpl;
import e.books.reading.apps.databinding.FragmentTalvetixV1BindingImpl;
import e.books.reading.apps.databinding.FragmentTalvetixV2BindingImpl;
import e.books.reading.apps.databinding.FragmentTalvetixV3BindingImpl;
import e.books.reading.apps.databinding.FragmentBooksearchBindingImpl;
import e.books.reading.apps.databinding.FragmentBookshelfBindingImpl;
import e.books.reading.apps.databinding.FragmentBookshelfListBindingImpl;
import e.books.reading.apps.databinding.FragmentCategoryDetailListBindingImpl;
import e.books.reading.apps.databinding.FragmentGenderPreferenceCollectBindingImpl;
import e.books.reading.apps.databinding.FragmentLibraryFilterBindingImpl;
import e.books.reading.apps.databinding.FragmentPayBindingImpl;
import e.books.reading.apps.databinding.FragmentLoginBindingImpl;
import e.books.reading.apps.databinding.FragmentLoginTopViewGoldBindingImpl;
import e.books.reading.apps.databinding.FragmentLoginTopViewNormalBindingImpl;
import e.books.reading.apps.databinding.FragmentLoginV420BindingImpl;
import e.books.reading.apps.databinding.FragmentMainCategoryBindingImpl;
import e.books.reading.apps.databinding.FragmentMainCategoryDetailBindingImpl;
import e.books.reading.apps.databinding.FragmentMineV3BindingImpl;
import e.books.reading.apps.databinding.FragmentNewBookshelfBindingImpl;
import e.books.reading.apps.databinding.FragmentNewCategoryDetailBindingImpl;
import e.books.reading.apps.databinding.FragmentPolarisTaskBindingImpl;
import e.books.reading.apps.databinding.FragmentSettingBindingImpl;
import e.books.reading.apps.databinding.ItemBookCategoryContentBindingImpl;
import e.books.reading.apps.databinding.LayoutAreaCodePickerDialogBindingImpl;
import e.books.reading.apps.databinding.LayoutBookDescriptionPageBindingImpl;
import e.books.reading.apps.databinding.LayoutBookdetailReadingUserBindingImpl;
import e.books.reading.apps.databinding.LayoutColdbootBookdetailPageBindingImpl;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal ids used by getDataBinder
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

    // Maps layout tags to layout resource ids
    public static class LayoutIds {
        /**
         * Java runs the LayoutIds static block the first time the nested class is used, as
         * getLayoutId does, not when the outer class loads. 32 is only the starting capacity: the
         * block adds 33 tags and the HashMap grows to fit.
         */
        public static final HashMap<String, Integer> TAG_TO_ID = new HashMap<>(32);

        static {
            // Each key is the exact tag a root view must carry, "layout/" plus the layout name
            // plus "_0", and each value is a layout id that INTERNAL_LAYOUT_ID_LOOKUP must also
            // list; getDataBinder compares against the same string, so a layout added here needs
            // an entry in both places.
            TAG_TO_ID.put("layout/activity_main_fragment_v2_0", Integer.valueOf(R.layout.activity_main_fragment_v2));
            TAG_TO_ID.put("layout/fragment_book_history_v2_0", Integer.valueOf(R.layout.fragment_book_history_v2));
            TAG_TO_ID.put("layout/fragment_book_library_0", Integer.valueOf(R.layout.fragment_book_library));
            TAG_TO_ID.put("layout/fragment_book_offshelf_0", Integer.valueOf(R.layout.fragment_book_offshelf));
            TAG_TO_ID.put("layout/fragment_bookdetail_0", Integer.valueOf(R.layout.fragment_bookdetail));
            TAG_TO_ID.put("layout/fragment_bookhistory_0", Integer.valueOf(R.layout.fragment_bookhistory));
            // The four talvetix layouts, a common tab and v1 to v3, each map to their own layout
            // id, so a root carries exactly one of these tags.
            TAG_TO_ID.put("layout/fragment_talvetix_common_tab_0", Integer.valueOf(R.layout.fragment_talvetix_common_tab));
            TAG_TO_ID.put("layout/fragment_talvetix_v1_0", Integer.valueOf(R.layout.fragment_talvetix_v1));
            TAG_TO_ID.put("layout/fragment_talvetix_v2_0", Integer.valueOf(R.layout.fragment_talvetix_v2));
            TAG_TO_ID.put("layout/fragment_talvetix_v3_0", Integer.valueOf(R.layout.fragment_talvetix_v3));
            TAG_TO_ID.put("layout/fragment_booksearch_0", Integer.valueOf(R.layout.fragment_booksearch));
            TAG_TO_ID.put("layout/fragment_bookshelf_0", Integer.valueOf(R.layout.fragment_bookshelf));
            TAG_TO_ID.put("layout/fragment_bookshelf_list_0", Integer.valueOf(R.layout.fragment_bookshelf_list));
            TAG_TO_ID.put("layout/fragment_category_detail_list_0", Integer.valueOf(R.layout.fragment_category_detail_list));
            TAG_TO_ID.put("layout/fragment_gender_preference_collect_0", Integer.valueOf(R.layout.fragment_gender_preference_collect));
            TAG_TO_ID.put("layout/fragment_library_filter_0", Integer.valueOf(R.layout.fragment_library_filter));
            // Example: getLayoutId("layout/fragment_login_0") returns R.layout.fragment_login,
            // while the gold and normal top views and login_v420 each resolve to their own ids.
            TAG_TO_ID.put("layout/fragment_login_0", Integer.valueOf(R.layout.fragment_login));
            TAG_TO_ID.put("layout/fragment_login_top_view_gold_0", Integer.valueOf(R.layout.fragment_login_top_view_gold));
            TAG_TO_ID.put("layout/fragment_login_top_view_normal_0", Integer.valueOf(R.layout.fragment_login_top_view_normal));
            TAG_TO_ID.put("layout/fragment_login_v420_0", Integer.valueOf(R.layout.fragment_login_v420));
            TAG_TO_ID.put("layout/fragment_main_category_0", Integer.valueOf(R.layout.fragment_main_category));
            TAG_TO_ID.put("layout/fragment_main_category_detail_0", Integer.valueOf(R.layout.fragment_main_category_detail));
            TAG_TO_ID.put("layout/fragment_mine_v3_0", Integer.valueOf(R.layout.fragment_mine_v3));
            TAG_TO_ID.put("layout/fragment_new_bookshelf_0", Integer.valueOf(R.layout.fragment_new_bookshelf));
            TAG_TO_ID.put("layout/fragment_new_category_detail_0", Integer.valueOf(R.layout.fragment_new_category_detail));
            TAG_TO_ID.put("layout/fragment_polaris_task_0", Integer.valueOf(R.layout.fragment_polaris_task));
            TAG_TO_ID.put("layout/fragment_setting_0", Integer.valueOf(R.layout.fragment_setting));
            TAG_TO_ID.put("layout/item_book_category_content_0", Integer.valueOf(R.layout.item_book_category_content));
            TAG_TO_ID.put("layout/layout_area_code_picker_dialog_0", Integer.valueOf(R.layout.layout_area_code_picker_dialog));
            TAG_TO_ID.put("layout/layout_book_description_page_0", Integer.valueOf(R.layout.layout_book_description_page));
            TAG_TO_ID.put("layout/layout_bookdetail_reading_user_0", Integer.valueOf(R.layout.layout_bookdetail_reading_user));
            TAG_TO_ID.put("layout/layout_coldboot_bookdetail_page_0", Integer.valueOf(R.layout.layout_coldboot_bookdetail_page));
            // fragment_pay comes last here and takes internal id 33 below; its position in this
            // block has no effect, because HashMap lookup goes by key.
            TAG_TO_ID.put("layout/fragment_pay_0", Integer.valueOf(R.layout.fragment_pay));
        }
    }

    static {
        // Internal ids run 1 to 33 with no gaps or repeats, and each has a case in the single-view
        // getDataBinder. SparseIntArray.get returns 0 for a layout missing here, which the > 0
        // test treats as not this mapper's. Example: R.layout.fragment_book_library maps to 3, and
        // case 3 accepts only the tag "layout/fragment_book_library_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_fragment_v2, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_history_v2, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_library, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_offshelf, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookdetail, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookhistory, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talvetix_common_tab, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talvetix_v1, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talvetix_v2, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talvetix_v3, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booksearch, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf_list, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_detail_list, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gender_preference_collect, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_filter, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_top_view_gold, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_top_view_normal, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_v420, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_category, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_category_detail, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_v3, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_bookshelf, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_category_detail, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_polaris_task, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_category_content, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_area_code_picker_dialog, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_description_page, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bookdetail_reading_user, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coldboot_bookdetail_page, 32);
        // fragment_pay follows the coldboot page's 32, keeping the ids contiguous; another layout
        // would take 34 and need a matching case and TAG_TO_ID entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay, 33);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list holding three new mapper instances on every call; the capacity of 3
        // fits them exactly. The first is the androidx data binding base-adapters mapper, and the
        // other two come from packages outside this app's own.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bytedance.baselib.DataBinderMapperImpl());
        result.add(new com.belnevio.fluency.monitor.recyclerview.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int viewId) {
        // viewId is used as a layout id: it is looked up in INTERNAL_LAYOUT_ID_LOOKUP, where
        // missing keys give 0, so the > 0 test sends any other layout to the final return null
        // without reading the view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(viewId);
        if (localizedLayoutId > 0) {
            // Only known layouts read the tag; a known layout whose root has no tag throws instead
            // of returning null, so it cannot pass for a layout this mapper does not handle.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts one exact tag. String.equals is case-sensitive, compares the whole
            // string and is false for a non-String tag, so any mismatch throws
            // IllegalArgumentException with a message that StringUtils.concatObject builds from
            // the layout-specific prefix and the received tag.
            switch (localizedLayoutId) {
                // Example: viewId R.layout.activity_main_fragment_v2 looks up internal id 1; a
                // root tagged "layout/activity_main_fragment_v2_0" yields a new
                // ActivityMainFragmentV2BindingImpl, and any other tag, such as one ending "_1",
                // throws. Every case follows this shape, building a fresh binding on each call
                // with the component passed through.
                case 1:
                    if ("layout/activity_main_fragment_v2_0".equals(tag)) {
                        return new ActivityMainFragmentV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for activity_main_fragment_v2 is invalid. Received: ", tag));
                // fragment_book_history_v2 (internal 2) and fragment_bookhistory (internal 6) are
                // separate layouts with separate tags and bindings; a root carrying one tag fails
                // if its view id names the other.
                case 2:
                    if ("layout/fragment_book_history_v2_0".equals(tag)) {
                        return new FragmentBookHistoryV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_book_history_v2 is invalid. Received: ", tag));
                // Once a layout is known, the only outcomes are its binding or an
                // IllegalArgumentException naming the layout and echoing the received tag; no case
                // here returns null.
                case 3:
                    if ("layout/fragment_book_library_0".equals(tag)) {
                        return new FragmentBookLibraryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_book_library is invalid. Received: ", tag));
                case 4:
                    if ("layout/fragment_book_offshelf_0".equals(tag)) {
                        return new FragmentBookOffshelfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_book_offshelf is invalid. Received: ", tag));
                // fragment_bookdetail is internal 5; its tag must match in full, suffix included,
                // since equals compares the whole string.
                case 5:
                    if ("layout/fragment_bookdetail_0".equals(tag)) {
                        return new FragmentBookdetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_bookdetail is invalid. Received: ", tag));
                case 6:
                    if ("layout/fragment_bookhistory_0".equals(tag)) {
                        return new FragmentBookhistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_bookhistory is invalid. Received: ", tag));
                // Cases 7 to 10 cover the four talvetix layouts, a common tab and v1 to v3; each
                // accepts only its own tag, so a root tagged for v1 but looked up under the v2 id
                // throws at case 9.
                case 7:
                    if ("layout/fragment_talvetix_common_tab_0".equals(tag)) {
                        return new FragmentTalvetixCommonTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_talvetix_common_tab is invalid. Received: ", tag));
                case 8:
                    if ("layout/fragment_talvetix_v1_0".equals(tag)) {
                        return new FragmentTalvetixV1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_talvetix_v1 is invalid. Received: ", tag));
                case 9:
                    if ("layout/fragment_talvetix_v2_0".equals(tag)) {
                        return new FragmentTalvetixV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_talvetix_v2 is invalid. Received: ", tag));
                case 10:
                    if ("layout/fragment_talvetix_v3_0".equals(tag)) {
                        return new FragmentTalvetixV3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_talvetix_v3 is invalid. Received: ", tag));
                case 11:
                    if ("layout/fragment_booksearch_0".equals(tag)) {
                        return new FragmentBooksearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_booksearch is invalid. Received: ", tag));
                // fragment_bookshelf (12), fragment_bookshelf_list (13) and fragment_new_bookshelf
                // (24) are three distinct entries whose tags differ only in the middle of the
                // string, and each case accepts just its own.
                case 12:
                    if ("layout/fragment_bookshelf_0".equals(tag)) {
                        return new FragmentBookshelfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_bookshelf is invalid. Received: ", tag));
                case 13:
                    if ("layout/fragment_bookshelf_list_0".equals(tag)) {
                        return new FragmentBookshelfListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_bookshelf_list is invalid. Received: ", tag));
                case 14:
                    if ("layout/fragment_category_detail_list_0".equals(tag)) {
                        return new FragmentCategoryDetailListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_category_detail_list is invalid. Received: ", tag));
                // Reached for R.layout.fragment_gender_preference_collect, which the lookup maps
                // to 15; the accepted tag is the same string TAG_TO_ID holds for that layout, so
                // getLayoutId on this tag returns the view id that led here.
                case 15:
                    if ("layout/fragment_gender_preference_collect_0".equals(tag)) {
                        return new FragmentGenderPreferenceCollectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_gender_preference_collect is invalid. Received: ", tag));
                case 16:
                    if ("layout/fragment_library_filter_0".equals(tag)) {
                        return new FragmentLibraryFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_library_filter is invalid. Received: ", tag));
                // Cases 17 to 20 are the four login layouts: the base login, the gold and normal
                // top views and login_v420. Each has its own binding class, and none accepts
                // another's tag.
                case 17:
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_login is invalid. Received: ", tag));
                case 18:
                    if ("layout/fragment_login_top_view_gold_0".equals(tag)) {
                        return new FragmentLoginTopViewGoldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_login_top_view_gold is invalid. Received: ", tag));
                case 19:
                    if ("layout/fragment_login_top_view_normal_0".equals(tag)) {
                        return new FragmentLoginTopViewNormalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_login_top_view_normal is invalid. Received: ", tag));
                case 20:
                    if ("layout/fragment_login_v420_0".equals(tag)) {
                        return new FragmentLoginV420BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_login_v420 is invalid. Received: ", tag));
                case 21:
                    if ("layout/fragment_main_category_0".equals(tag)) {
                        return new FragmentMainCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_main_category is invalid. Received: ", tag));
                // fragment_main_category (21), fragment_main_category_detail (22),
                // fragment_category_detail_list (14) and fragment_new_category_detail (25) are
                // four separate layouts with four separate tags and bindings.
                case 22:
                    if ("layout/fragment_main_category_detail_0".equals(tag)) {
                        return new FragmentMainCategoryDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_main_category_detail is invalid. Received: ", tag));
                case 23:
                    if ("layout/fragment_mine_v3_0".equals(tag)) {
                        return new FragmentMineV3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_mine_v3 is invalid. Received: ", tag));
                case 24:
                    if ("layout/fragment_new_bookshelf_0".equals(tag)) {
                        return new FragmentNewBookshelfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_new_bookshelf is invalid. Received: ", tag));
                case 25:
                    if ("layout/fragment_new_category_detail_0".equals(tag)) {
                        return new FragmentNewCategoryDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_new_category_detail is invalid. Received: ", tag));
                case 26:
                    if ("layout/fragment_polaris_task_0".equals(tag)) {
                        return new FragmentPolarisTaskBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_polaris_task is invalid. Received: ", tag));
                case 27:
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new FragmentSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_setting is invalid. Received: ", tag));
                // item_book_category_content at 28 begins the entries whose names start with item_
                // or layout_ instead of fragment_; the tag prefix "layout/" is the same for all of
                // them.
                case 28:
                    if ("layout/item_book_category_content_0".equals(tag)) {
                        return new ItemBookCategoryContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_book_category_content is invalid. Received: ", tag));
                case 29:
                    if ("layout/layout_area_code_picker_dialog_0".equals(tag)) {
                        return new LayoutAreaCodePickerDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_area_code_picker_dialog is invalid. Received: ", tag));
                // layout_book_description_page (30), layout_bookdetail_reading_user (31) and
                // layout_coldboot_bookdetail_page (32) follow the same rule: exact tag, a new
                // binding per call, otherwise IllegalArgumentException.
                case 30:
                    if ("layout/layout_book_description_page_0".equals(tag)) {
                        return new LayoutBookDescriptionPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_book_description_page is invalid. Received: ", tag));
                case 31:
                    if ("layout/layout_bookdetail_reading_user_0".equals(tag)) {
                        return new LayoutBookdetailReadingUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_bookdetail_reading_user is invalid. Received: ", tag));
                case 32:
                    if ("layout/layout_coldboot_bookdetail_page_0".equals(tag)) {
                        return new LayoutColdbootBookdetailPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_coldboot_bookdetail_page is invalid. Received: ", tag));
                // fragment_pay holds the highest internal id, 33, matching its place at the end of
                // INTERNAL_LAYOUT_ID_LOOKUP; the switch only has to cover every id, not follow the
                // table's order.
                case 33:
                    if ("layout/fragment_pay_0".equals(tag)) {
                        return new FragmentPayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_pay is invalid. Received: ", tag));
                // Not reached with the current tables, since every internal id from 1 to 33 has a
                // case; an id added to the lookup without a case would return null here.
                default:
                    return null;
            }
        }
        // Layouts absent from INTERNAL_LAYOUT_ID_LOOKUP end here with null, before the view's tag
        // is read.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The short-circuit order keeps views[0] from being read when the array is null or empty.
        // Null comes back for no views, an unknown layout or a tagged first view; only a known
        // layout whose first view has no tag reaches the throw. Other array elements are never
        // checked, and this overload builds no binding.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and a tag missing from TAG_TO_ID both give 0. Example:
        // "layout/fragment_setting_0" returns R.layout.fragment_setting, while
        // "layout/fragment_setting_1" returns 0. Reading LayoutIds here runs its static block if
        // the class has not been used yet.
        if (tag == null || (tmpVal = LayoutIds.TAG_TO_ID.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids without an entry, so only 0 and 1 resolve: 1 gives
        // "bookinfo", 2 gives null.
        return BrNames.NAMES.get(localId);
    }

    // Maps binding resource ids to their names
    public static class BrNames {
        /**
         * Holds the only two names, for ids 0 and 1; the capacity of 2 fits them exactly.
         */
        public static final SparseArray<String> NAMES = new SparseArray<>(2);

        static {
            NAMES.put(0, "_all");
            NAMES.put(1, "bookinfo");
        }
    }
}
