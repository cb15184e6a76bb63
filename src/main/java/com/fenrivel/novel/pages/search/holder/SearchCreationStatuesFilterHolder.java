/*
 * A search-result row that shows the completion-status filter for a query, and stretches to nearly
 * screen height with a status layout while results are empty or loading. Binding writes the label
 * and the current choice, reports a show event the first time a data object is bound, and wires a
 * click that opens a CategoryFilterPopup listing relabelled copies of the filter pairs.
 * SelectionListener handles the pick: it updates the shared FilterData and the name text, then
 * stores a callback in selectionCallback and runs it. The status layout's retry button reruns that
 * stored callback. The filter icon rotates up when the popup opens and back down when it closes.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.talvetix.cell.BaseCellModel;
import app.image.ScreenUtils;
import app.library.filter.popup.CategoryFilterPopup;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import analytics.event.Params;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.rpc.model.RuleValuePair;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCreationStatuesFilterHolder extends BaseSearchHolder<SearchCreationStatuesFilterHolder.FilterData> {

    public final FrameLayout commonLayoutContainer;
    public final CommonLayout commonLayout;
    public final TextView statusText;
    public final TextView nameText;
    public final ViewGroup filterLayout;
    public final ImageView filterIcon;
    public final FilterListener listener;
    /**
     * Stays null until a filter other than the current one is picked, so a retry before any pick
     * does nothing.
     */
    public Function0<Unit> selectionCallback;

    public SearchCreationStatuesFilterHolder(ViewGroup parent, FilterListener listener) {
        super(R.layout.item_search_creation_status_filter_holder, parent);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.statusText = this.itemView.findViewById(R.id.filter_status);
        this.nameText = this.itemView.findViewById(R.id.filter_name);
        this.filterLayout = this.itemView.findViewById(R.id.filter_layout);
        this.filterIcon = this.itemView.findViewById(R.id.filter_icon);
        this.commonLayoutContainer = this.itemView.findViewById(R.id.common_layout_container);
        // The status layout wraps an empty placeholder view, so it shows only its status content.
        CommonLayout supportAutoShow = CommonLayout.wrap(new View(getContext()), new CommonLayout.OnErrorClickListener() {
            @Override
            public final void onRetryClick() {
                Function0<Unit> callback = SearchCreationStatuesFilterHolder.this.selectionCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(supportAutoShow, "createInstance(View(cont\u2026rorMethod?.invoke()\n    }");
        this.commonLayout = supportAutoShow;
        this.commonLayoutContainer.addView(this.commonLayout);
    }

    @Override
    public void bindData(FilterData data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindData(data, position);
        // Both flags are one-shot: they are cleared below after the status is shown, so a later
        // bind of the same data draws the compact row unless something sets a flag again.
        if (data.isEmpty || data.isLoading) {
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            // Height is the screen height minus a margin dimension, e.g. a 2000 px screen and a 32
            // px offset give a 1968 px row.
            layoutParams.height = ScreenUtils.getScreenHeight(this.getContext()) - this.getContext().getResources().getDimensionPixelOffset(R.dimen.mall_item_content_margin_start);
            this.itemView.setLayoutParams(layoutParams);
            this.commonLayoutContainer.setVisibility(View.VISIBLE);
            if (data.isEmpty) {
                this.commonLayout.setStatus(1);
            } else {
                this.commonLayout.setStatus(3);
            }

            data.isEmpty = false;
            data.isLoading = false;
        } else {
            // Full width and wrap-content height replace the stretched height a previous empty or
            // loading bind may have left on this recycled view.
            this.itemView.setLayoutParams(new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(-1, -2));
            this.commonLayoutContainer.setVisibility(View.GONE);
        }

        this.statusText.setText((new StringBuilder(getContext().getString(R.string.genre_completion_filter_name))).append(":").toString());
        // selectedIndex must index into filters; an empty list or an out-of-range index throws
        // here.
        this.nameText.setText(data.filters.get(data.selectedIndex).name);
        // The shown flag lives on the data, not the holder, so rebinding the same data reports
        // nothing and new data reports once.
        if (!data.isShown()) {
            this.trackFilterEvent(data, false, (String)null, (String)null);
            data.setShown(true);
        }

        ViewGroup mFilterLayout = this.filterLayout;
        Intrinsics.checkNotNullExpressionValue(mFilterLayout, "mFilterLayout");
        AppUtils.setClickWithFeedback(mFilterLayout, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                // A new popup is built on every click, and its listener writes into this same data
                // object.
                CategoryFilterPopup filterPopup = new CategoryFilterPopup(SearchCreationStatuesFilterHolder.this.getContext(), new SelectionListener(data, SearchCreationStatuesFilterHolder.this));
                ArrayList<RuleValuePair> results = new ArrayList<>();
                // Copies keep data.filters untouched, so nameText still shows the short name. Only
                // the popup label gains the status suffix, e.g. a name "Ongoing" becomes "Ongoing"
                // plus a space plus the status string. Order and values are kept, so index i in
                // the popup matches filters.get(i).
                for (RuleValuePair filter : data.filters) {
                    RuleValuePair source = new RuleValuePair();
                    source.name = (new StringBuilder(filter.name)).append(" ").append(SearchCreationStatuesFilterHolder.this.getContext().getString(R.string.genre_completion_filter_name)).toString();
                    source.value = filter.value;
                    results.add(source);
                }

                filterPopup.bindFilters(results, data.selectedIndex);
                int paddingEnd = 0;
                int paddingTop = AppUtils.dpToPx(SearchCreationStatuesFilterHolder.this.getContext(), 16.0F);
                // Anchors the popup under the clicked view with no horizontal shift and a 16 dp
                // downward offset.
                filterPopup.showAsDropDown(view, paddingEnd, paddingTop);
                filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public final void onDismiss() {
                        Context context = SearchCreationStatuesFilterHolder.this.getContext();
                        // The context is checked because the popup can close after the holder's
                        // view has lost it.
                        if (context != null) {
                            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
                            // Fill-after keeps the icon at its final angle instead of snapping
                            // back when the animation ends.
                            animation.setFillAfter(true);
                            SearchCreationStatuesFilterHolder.this.filterIcon.startAnimation(animation);
                        }
                    }
                });
                Animation animation = AnimationUtils.loadAnimation(SearchCreationStatuesFilterHolder.this.getContext(), R.anim.rotate_up);
                animation.setFillAfter(true);
                SearchCreationStatuesFilterHolder.this.filterIcon.startAnimation(animation);
            }
        }, 0, 0.0F, 0, null, null, 60);
    }

    /**
     * The event name is chosen by clicked. Bind calls pass null for both click contents, while
     * SelectionListener passes the new and previous filter values. tab_name comes from the page
     * recorder found from the item view, or null when there is none.
     */
    public final void trackFilterEvent(FilterData data, boolean clicked, String clickContent, String fromClickContent) {
        Params params = new Params();
        PageRecorder recorder = AppUtils.getPageRecordFromObject(this.itemView);
        params.putNonEmpty("tab_name", recorder != null ? recorder.getExtraAs("tab_name", "") : null);
        params.putNonEmpty("input_query", data.query);
        params.putNonEmpty("clicked_content", clickContent);
        params.putNonEmpty("before_clicked_content", fromClickContent);
        ReportManager.reportEvent(clicked ? "click_completed_filter" : "show_completed_filter", params);
    }

    /**
     * Per-query filter state shared by the holder and SelectionListener; because it outlives a
     * bind, selection and flags survive view recycling.
     */
    public static final class FilterData extends BaseCellModel {
        public final String query;
        public final List<RuleValuePair> filters;
        public int selectedIndex;
        public RuleValuePair selectedPair;
        public boolean isEmpty;
        public boolean isLoading;
        /** Set when the filtered results have no further page. */
        public boolean noMore;
        public List<BaseCellModel> items;
        public final Map<Integer, Triple<Boolean, Long, List<BaseCellModel>>> pageCache;

        /**
         * Only bits 0x10 and 0x20 of defaults are read; other bits have no effect.
         */
        public FilterData(String query, List filters, int selectedIndex, RuleValuePair selectedPair, boolean isEmpty, boolean isLoading, int defaults) {
            super(null);
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(filters, "filters");
            // Bits of defaults mark the flags that fall back to false
            boolean empty = (defaults & 0x10) != 0 ? false : isEmpty;
            // For example, defaults 0x10 forces isEmpty false and keeps the passed isLoading,
            // while 0x30 forces both false.
            boolean loading = (defaults & 0x20) != 0 ? false : isLoading;
            this.query = query;
            this.filters = filters;
            this.selectedIndex = selectedIndex;
            // The selected pair starts as passed and is updated when a filter is picked
            this.selectedPair = selectedPair;
            this.isEmpty = empty;
            this.isLoading = loading;
            this.items = new ArrayList<>();
            this.pageCache = new LinkedHashMap<>();
        }
    }

    public interface FilterListener {
        void onFilterSelected(SearchCreationStatuesFilterHolder.FilterData data, int position);
    }
}
