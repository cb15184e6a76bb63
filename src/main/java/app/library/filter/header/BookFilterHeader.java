/*
 * Builds the library's filter header from up to three rows of tab views (type, update status,
 * progress), filling each row from a TabConfig that a FilterTabProvider supplies and keeping the
 * selected tab id of each row. The constructor binds every row through bindTabGroup. It then
 * either wires click handlers on all three rows, or, when any row ended up empty, hides the status
 * and progress rows and shows a filter icon whose taps reach the listener's onReset. Tab clicks go
 * through TabClickListener, which updates the matching selected id and hands all selections to the
 * FilterListener. updateSelection moves the type selection from outside without notifying the
 * listener.
 */
package app.library.filter.header;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import app.library.bookshelf.header.AbstractBookShelfHeader;
import app.library.view.LibraryPreferences;
import app.player.callback.AppUtils;
import app.util2.PrefsHelper;
import app.widget.scheme.ServiceLocator;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.feature.series.ISeries;

import ebooks.reader.mytopia.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class BookFilterHeader extends AbstractBookShelfHeader {
    /**
     * Shared by every header in the process: the first tab click anywhere sets it, so the
     * "is_filter_action" preference is written only once.
     */
    public static volatile boolean actionReported;

    public final FilterTabProvider adapter;
    /**
     * Selected tab id per row. It stays -1 until bindTabGroup picks a tab or a click sets one, and
     * getPageCount and its siblings treat -1 as nothing selected.
     */
    public int selectedTypeId = -1;
    public int selectedStatusId = -1;
    public int selectedProgressId = -1;

    /**
     * Group ids are taken from each TabConfig. The status and progress keys stay null when the
     * provider returns no config for that row, and a null key makes bindTabClicks skip that row.
     */
    public final int typeGroupKey;
    public final Integer statusGroupKey;
    public final Integer progressGroupKey;

    /**
     * Each map holds tab id to view for one row, in the order of the config's tab map. A tab
     * enters only if a view was left for it, so these maps hold just the tabs that can be clicked.
     */
    public final Map<Integer, TextView> typeTabs = new LinkedHashMap<>();
    public final Map<Integer, TextView> statusTabs = new LinkedHashMap<>();
    public final Map<Integer, TextView> progressTabs = new LinkedHashMap<>();
    /**
     * Finds a row's tab map by its group id. If two configs share a group id, the later put
     * replaces the earlier row.
     */
    public final Map<Integer, Map<Integer, TextView>> tabsByGroup = new LinkedHashMap<>();

    public FilterListener listener;
    public ViewGroup bookTypeContainer;
    public ViewGroup filterIconLayout;

    public BookFilterHeader(Context context, ViewGroup parent, FilterTabProvider adapter) {
        super(context, parent);
        this.adapter = adapter;
        bookTypeContainer = view.findViewById(R.id.filter_book_type_inner);
        filterIconLayout = view.findViewById(R.id.filter_icon_layout);

        // Each row starts with four views. The layout's extra fifth view is added to every row
        // only when the series info reports open, so a config with five tabs shows all five only
        // in that case.
        List<TextView> mainFilterTabViews = CollectionsKt.mutableListOf(
                view.findViewById(R.id.booktype_all),
                view.findViewById(R.id.booktype_novel),
                view.findViewById(R.id.booktype_comic),
                view.findViewById(R.id.booktype_audio)
        );

        List<TextView> secondFilterTabViews = CollectionsKt.mutableListOf(
                view.findViewById(R.id.update_status_all),
                view.findViewById(R.id.update_status_complete),
                view.findViewById(R.id.update_status_ongoing),
                view.findViewById(R.id.update_status_update)
        );

        List<TextView> thirdFilterTabViews = CollectionsKt.mutableListOf(
                view.findViewById(R.id.progress_all),
                view.findViewById(R.id.progress_90),
                view.findViewById(R.id.progress_50),
                view.findViewById(R.id.progress_0)
        );
        // 2, null: Kotlin default-argument mask and marker
        boolean audioPubOpen = AppUtils.getSeriesInfo(ServiceLocator.getService(ISeries.class), true, false, 2, null).isOpen();
        if (audioPubOpen) {
            TextView mainFilterTabViewExtra1 = view.findViewById(R.id.booktype_extra_1);
            mainFilterTabViews.add(mainFilterTabViewExtra1);

            TextView secondFilterTabViewExtra1 = view.findViewById(R.id.update_status_extra_1);
            secondFilterTabViews.add(secondFilterTabViewExtra1);

            TextView thirdFilterTabViewExtra1 = view.findViewById(R.id.progress_extra_1);
            thirdFilterTabViews.add(thirdFilterTabViewExtra1);
        }

        // getTypeTabs must not return null, because its groupId is read directly; the status and
        // progress configs may be null.
        TabConfig typeTabsConfig = adapter.getTypeTabs();
        typeGroupKey = typeTabsConfig.groupId;
        bindTabGroup(typeTabsConfig, mainFilterTabViews, typeTabs, (id) -> {
            selectedTypeId = id;
            return Unit.INSTANCE;
        });

        TabConfig statusTabsConfig = adapter.getStatusTabs();
        if (statusTabsConfig != null) {
            statusGroupKey = statusTabsConfig.groupId;
            bindTabGroup(statusTabsConfig, secondFilterTabViews, statusTabs, (id) -> {
                selectedStatusId = id;
                return Unit.INSTANCE;
            });
        } else {
            statusGroupKey = null;
        }

        TabConfig progressTabsConfig = adapter.getProgressTabs();
        if (progressTabsConfig != null) {
            progressGroupKey = progressTabsConfig.groupId;
            bindTabGroup(progressTabsConfig, thirdFilterTabViews, progressTabs, (id) -> {
                selectedProgressId = id;
                return Unit.INSTANCE;
            });
        } else {
            progressGroupKey = null;
        }

        tabsByGroup.put(typeGroupKey, typeTabs);
        if (statusGroupKey != null) {
            tabsByGroup.put(statusGroupKey, statusTabs);
        }
        if (progressGroupKey != null) {
            tabsByGroup.put(progressGroupKey, progressTabs);
        }

        // This is true only when all three rows bound at least one tab, so a null or empty status
        // or progress config leads to the reduced layout in the else branch.
        boolean hasFilterVisible = !(typeTabs.isEmpty() || statusTabs.isEmpty() || progressTabs.isEmpty());
        if (hasFilterVisible) {
            bindTabClicks(typeGroupKey, typeTabs);
            bindTabClicks(statusGroupKey, statusTabs);
            bindTabClicks(progressGroupKey, progressTabs);
        } else {
            HideView(R.id.filter_update_status);
            HideView(R.id.filter_progress);

            // In the reduced layout only the type row is clickable. The icon layout, when the
            // layout has one, forwards taps to the listener's onReset through HeaderClickListener.
            bindTabClicks(typeGroupKey, typeTabs);
            if (filterIconLayout != null) {
                filterIconLayout.setVisibility(View.VISIBLE);
                filterIconLayout.setOnClickListener(new HeaderClickListener(this));
            }
        }
    }

    /** selectedTypeId under the name the shelf page reads it by. */
    public int getSelectTypeId() {
        return selectedTypeId;
    }

    /** Repaints the type tabs for the current selection. */
    public void refresh() {
        updateSelection(this, selectedTypeId, null, null, 0);
    }

    // updateSelection under the names the shelf and history pages select a type by.
    public void applyTypeSelection(int typeId) {
        updateSelection(this, typeId, null, null, 0);
    }

    public void selectType(int typeId) {
        updateSelection(this, typeId, null, null, 0);
    }

    public static void applyTypeSelection$default(BookFilterHeader header, Integer typeId, Integer statusId, Integer progressId, int defaultMask) {
        updateSelection(header, typeId, statusId, progressId, defaultMask);
    }

    /**
     * A typeId that is null, or dropped by mask bit 1, leaves everything unchanged. Otherwise the
     * id is stored and the type row is repainted so that this tab is disabled. The status and
     * progress selections stay as they are, and no listener is told.
     */
    public static void updateSelection(BookFilterHeader header, Integer typeId, Integer statusId, Integer progressId, int defaultMask) {
        // bit 1 of the mask means no type id was given
        if ((defaultMask & 1) != 0) {
            typeId = null;
        }
        if (typeId != null) {
            header.selectedTypeId = typeId;
            header.refreshTabStates(header.tabsByGroup.get(header.typeGroupKey), header.selectedTypeId);
        }
    }

    /**
     * Reads the selection of group id 1 through getSelectedValue and falls back to 10 when it is
     * -1. getStartIndex uses group 0 with fallback 0, and getPageSize uses group 2 with fallback
     * 20. For example, with group ids 0, 1 and 2 and status tab 12 selected, this returns 12.
     */
    public int getPageCount() {
        int count = 10;
        int value = getSelectedValue(1);
        if (value != -1)
            count = value;
        return count;
    }

    public int getStartIndex() {
        int index = 0;
        int value = getSelectedValue(0);
        if (value != -1)
            index = value;
        return index;
    }

    public int getPageSize() {
        int pageSize = 20;
        int value = getSelectedValue(2);
        if (value != -1)
            pageSize = value;
        return pageSize;
    }

    /**
     * Checks the type key first, then the status key. Any other value, including one that matches
     * no group, returns selectedProgressId. So with no status config, getSelectedValue(1) gives
     * the progress selection unless the type key is 1.
     */
    public int getSelectedValue(int type) {
        int result = -1;
        if (type == typeGroupKey) {
            result = selectedTypeId;
        } else if (statusGroupKey != null && type == statusGroupKey) {
            result = selectedStatusId;
        } else {
            result = selectedProgressId;
        }
        return result;
    }

    private void HideView(int viewID) {
        // findViewById returns null for an id the layout lacks, and this call would then throw a
        // NullPointerException.
        view.findViewById(viewID).setVisibility(View.GONE);
    }

    public void bindTabGroup(@NonNull TabConfig config, @NonNull List<? extends TextView> tabViews,
                             @NonNull Map<Integer, TextView> groupTabs,
                             @NonNull Function1<? super Integer, Unit> selectedId) {
        int dataCount = config.tabs.entrySet().size();
        int tabViewCount = tabViews.size();
        Iterator<Map.Entry<Integer, String>> iterator = config.tabs.entrySet().iterator();

        int index = 0;
        // Pairs config entries with views by position. An entry past the last view is skipped
        // entirely: it gets no view and no map entry, and it can never be selected.
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> tab = iterator.next();
            if (index < tabViewCount) {
                TextView tabView = tabViews.get(index);
                tabView.setVisibility(View.VISIBLE);
                tabView.setText(tab.getValue());

                int tabId = tab.getKey();
                groupTabs.put(tabId, tabView);

                // The configured id counts only if it is not -1 and, for group ids 0, 1 and 2,
                // lies in 0–4, 10–13 or 20–23 respectively; other group ids only need a value
                // other than -1. When it doesn't count, the first entry becomes the selection:
                // groupId 1 with selectedId 5 selects the first status tab. A valid id that no
                // entry carries leaves the row unselected and its field at -1.
                int targetSelectedId = config.selectedId;
                boolean isValidId = (config.selectedId != -1);
                if ((config.groupId == 0
                        && config.selectedId != 0
                        && config.selectedId != 1
                        && config.selectedId != 2
                        && config.selectedId != 3
                        && config.selectedId != 4)
                        || (config.groupId == 1
                        && config.selectedId != 10
                        && config.selectedId != 11
                        && config.selectedId != 12
                        && config.selectedId != 13)
                        || (config.groupId == 2
                        && config.selectedId != 20
                        && config.selectedId != 23
                        && config.selectedId != 22
                        && config.selectedId != 21)) {
                    isValidId = false;
                }
                if (!isValidId && index == 0) {
                    targetSelectedId = tabId;
                }
                if (tabId == targetSelectedId) {
                    // The callback writes this row's selected field. Passing the tab's own id as
                    // the selected one disables it, while -1 enables every other tab.
                    selectedId.invoke(tabId);
                    setTabEnabled(tabView, tabId, tabId);
                } else {
                    setTabEnabled(tabView, tabId, -1);
                }
            }
            index++;
        }

        // Hides the views past the data: 3 entries over 5 views hides the fourth and fifth view.
        if (dataCount < tabViewCount) {
            int j = 0;
            for (TextView tabView : tabViews) {
                if (j >= dataCount) {
                    tabView.setVisibility(View.GONE);
                }
                j++;
            }
        }
    }

    public void refreshTabStates(Map<Integer, ? extends TextView> tabs, int selectedTabId) {
        // A null map, which tabsByGroup.get returns for an unknown key, is ignored.
        if (tabs != null) {
            for (Map.Entry<Integer, ? extends TextView> entry : tabs.entrySet()) {
                setTabEnabled(entry.getValue(), entry.getKey(), selectedTabId);
            }
        }
    }

    // the selected tab is shown disabled
    public void setTabEnabled(TextView tabView, int tabId, int selectedTabId) {
        tabView.setEnabled(tabId != selectedTabId);
    }

    /**
     * Each listener keeps its entry, this header, the whole row map and the key, so a click can
     * repaint its own row.
     */
    public void bindTabClicks(Integer groupKey, @NonNull Map<Integer, TextView> labels) {
        if (groupKey != null) {
            Iterator<Map.Entry<Integer, TextView>> iterator = labels.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, TextView> entry = iterator.next();
                entry.getValue().setOnClickListener(new TabClickListener(entry, this, labels, groupKey));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_library_book_filter_header;
    }

    @Override
    public View createView() {
        return null;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Only the top padding changes: 8 dp over the drawable background, 0 over the flat color.
     * Left, right and bottom padding are kept.
     */
    public void applyHeaderStyle(boolean contentFilterOn) {
        if (contentFilterOn) {
            view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_book_guess_follow_view, null));
            view.setPadding(view.getPaddingLeft(), AppUtils.dpToPx(context, 8.0f), view.getPaddingRight(), view.getPaddingBottom());
        } else {
            ColorDrawable background = new ColorDrawable(ResourcesCompat.getColor(context.getResources(), R.color.color_F6F6F6, null));
            view.setBackground(background);
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /** Header reset (edit mode, or the history header's reset): back to the plain style. */
    public void reset() {
        applyHeaderStyle(false);
    }

    /**
     * Overrides onReset with an empty body, so subclasses do not get onFilterClick through onReset
     * unless they override one of them.
     */
    public abstract static class FilterListenerAdapter implements FilterListener {
        @Override
        public void onReset() {
        }
    }

    public static final class TabClickListener implements View.OnClickListener {
        public final Map.Entry<Integer, TextView> entry;
        public final BookFilterHeader header;
        public final Map<Integer, TextView> tabs;
        public final Integer groupKey;

        public TabClickListener(Map.Entry<Integer, ? extends TextView> entry, BookFilterHeader header, Map<Integer, TextView> tabs, Integer groupKey) {
            this.entry = (Map.Entry<Integer, TextView>) entry;
            this.header = header;
            this.tabs = tabs;
            this.groupKey = groupKey;
        }

        @Override
        public final void onClick(View view) {
            ClickAgent.onClick(view);
            int tabId = entry.getKey();
            // Repaints only the clicked tab's row, disabling that tab and enabling its siblings.
            this.header.refreshTabStates(this.tabs, tabId);
            // Unboxing is safe because bindTabClicks creates listeners only for non-null keys. The
            // key is then matched against the type, status and progress keys in that order.
            int group = this.groupKey;
            if (group == this.header.typeGroupKey) {
                this.header.selectedTypeId = tabId;
            } else if (this.header.statusGroupKey != null && group == this.header.statusGroupKey) {
                this.header.selectedStatusId = tabId;
            } else if (this.header.progressGroupKey != null && group == this.header.progressGroupKey) {
                this.header.selectedProgressId = tabId;
            }
            // remember once that the user has used the filter
            if (!actionReported) {
                actionReported = true;
                PrefsHelper.putBoolean(LibraryPreferences.getInstance().preferences, "is_filter_action", true);
            }
            if (this.header.listener != null) {
                // The derived start index, page count and page size are read after the field
                // update, so they already reflect this click.
                this.header.listener.onFilterChanged(this.groupKey, this.header.selectedTypeId, this.header.selectedStatusId, this.header.selectedProgressId, this.header.getStartIndex(), this.header.getPageCount(), this.header.getPageSize());
            }
        }
    }

    /**
     * tabs maps tab id to label, and its iteration order decides which view each tab lands in. A
     * selectedId of -1, or one outside its group's range, makes bindTabGroup select the first tab.
     */
    public static final class TabConfig {
        public final int groupId;
        @NonNull
        public final Map<Integer, String> tabs;
        public final int selectedId;

        public TabConfig(int groupId, @NonNull Map<Integer, String> tabMap, int selectedId) {
            this.groupId = groupId;
            this.tabs = tabMap;
            this.selectedId = selectedId;
        }
    }

    public interface FilterListener {
        void onFilterChanged(int groupId, int typeId, int statusId, int progressId, int startIndex, int pageCount, int pageSize);

        /**
         * An implementation that overrides only onFilterClick still handles filter icon taps,
         * since onReset forwards to it by default.
         */
        default void onReset() {
            onFilterClick();
        }

        /** The filter icon was tapped (HeaderClickListener calls onReset): the history list opens its filter page. */
        default void onFilterClick() {
        }
    }
}
