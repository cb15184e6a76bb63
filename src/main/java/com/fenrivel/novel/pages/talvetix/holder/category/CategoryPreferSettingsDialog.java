/*
 * Shows a bottom dialog where the user picks preferred categories from a two-column grid. The
 * constructor stores the items and counts, inflates the layout, wires the views in initView, and
 * only then calls onShowReady. Item taps go to ToggleCategoryClick with a SelectionCountUpdater as
 * listener, while the save and close buttons go to CategorySubmitReporter and DismissDialogAction.
 * Each click stream is throttled to one event per 500 ms. The title shows selectedCount out of
 * totalCount, and realDismiss passes isSaved to the dismiss listener.
 */
package com.fenrivel.novel.pages.talvetix.holder.category;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.dialog.QueueDialog;
import app.talvetix.category.preference.CategoryPreferItem;
import app.talvetix.category.preference.CategorySubmitReporter;
import app.talvetix.category.preference.DismissDialogAction;
import app.talvetix.category.preference.SelectionCountUpdater;
import app.talvetix.category.preference.ToggleCategoryClick;
import app.image.ClickObservables;
import app.image.ScreenUtils;
import app.image.ViewColorHelper;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoryPreferSettingsDialog extends QueueDialog {

    public RecyclerView categoryContainer;
    public TextView titleView;
    public View saveButton;
    public ImageView closeButton;
    public final List<CategoryPreferItem> dataList;
    public final long totalCount;
    /**
     * Mutable, unlike totalCount; updateTitle reads its current value each time it runs.
     */
    public int selectedCount;
    public final String selectedCategoryId;
    /**
     * Column count for the grid; SpacingItemDecoration assumes the same two columns through
     * position % 2.
     */
    public final int spanCount = 2;
    /**
     * Matches RecyclerView.NO_POSITION, the value returned for a view that has no adapter
     * position.
     */
    private static final int NO_ITEM = -1;
    /**
     * Screen width less 64 dp. If the screen is 1080 px and the conversions give 192 and 24 px,
     * contentWidth is 888 and itemWidth is (888 - 24) / 2 = 432. Two items plus one 8 dp gap then
     * fill the content width.
     */
    public final int contentWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - AppUtils.dpToPx(BaseApplication.getAppContext(), 64f);
    public final int itemWidth = (contentWidth - AppUtils.dpToPx(BaseApplication.getAppContext(), 8f)) / 2;

    public ProgressBar progressBar;
    /**
     * Passed to onDismissListener when the dialog is dismissed.
     */
    public boolean isSaved;

    public final Function1<Boolean, Unit> onDismissListener;
    /**
     * Created during field initialization, before the constructor body runs, so initView can
     * attach it.
     */
    public Adapter adapter = new Adapter();

    public static final int SPACING_HORIZONTAL = AppUtils.dpToPx(BaseApplication.getAppContext(), 8f);
    public static final int SPACING_BOTTOM =  AppUtils.dpToPx(BaseApplication.getAppContext(), 8f);


    public CategoryPreferSettingsDialog(
            Context context,
            List<CategoryPreferItem> dataList,
            long totalCount,
            int selectedCount,
            String selectedCategoryId,
            Function0<Unit> onShowReady,
            Function1<? super Boolean, Unit> onDismissListener
    ) {
        super(context, R.style.CommonDialog);

        // 设置 Dialog 数据
        this.dataList = dataList;
        this.totalCount = totalCount;
        this.selectedCount = selectedCount;
        this.selectedCategoryId = selectedCategoryId;
        // Narrows the wildcard type so the listener can be invoked with isSaved.
        this.onDismissListener = (Function1<Boolean, Unit>) onDismissListener;
        // The content view must be set before initView looks up its views.
        setContentView(R.layout.layout_category_prefer_settings_dialog);
        initView();
        if (onShowReady != null) {
            onShowReady.invoke();
        }
    }

    @Override
    public void realDismiss() {
        super.realDismiss();
        if (onDismissListener != null) onDismissListener.invoke(isSaved);
    }

    @Override
    public void realShow() {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        window.setDimAmount(0.5f);
        setCanceledOnTouchOutside(true);
        super.realShow();
    }

    private void initView() {
        titleView = findViewById(R.id.tv_title);
        saveButton = findViewById(R.id.btn_save);
        closeButton = findViewById(R.id.iv_close);
        categoryContainer = findViewById(R.id.category_container);
        progressBar = findViewById(R.id.progress_bar);

        RecyclerView container = categoryContainer;
        container.setAdapter(adapter);
        LinearLayoutManager layoutManager = new GridLayoutManager(container.getContext(), spanCount) {
        };
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        container.setLayoutManager(layoutManager);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration();
        container.addItemDecoration(itemDecoration);
        // Each item's clicks later reach the SelectionCountUpdater given here together with the
        // data.
        adapter.setAdapterData(this.dataList, new SelectionCountUpdater(this));

        updateTitle();

        ClickObservables.clicks(saveButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new CategorySubmitReporter(this));

        ClickObservables.clicks(closeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new DismissDialogAction(this));
    }

    /**
     * Appends the counts to the localized title; for example, selectedCount 3 and totalCount 10
     * add " (3/10)".
     */
    public final void updateTitle(){
        String title = new StringBuilder(BaseApplication.getAppContext().getString(R.string.reading_preference_popup_genre_title))
                .append(" (")
                .append(selectedCount)
                .append("/")
                .append(totalCount)
                .append(")").toString();
        titleView.setText(title);
    }


    /**
     * Holds no items until setAdapterData runs, so getItemCount returns 0 before that.
     */
    public final class Adapter extends RecyclerView.Adapter{
        public List<CategoryPreferItem> items;
        public Function2<? super Integer, ? super CategoryPreferItem,Unit> itemClickListener;

        private CategoryPreferSettingsDialog getDialog() {
            return CategoryPreferSettingsDialog.this;
        }

        public final void setAdapterData(List<CategoryPreferItem> dataList, Function2<? super Integer, ? super CategoryPreferItem,Unit> listener) {
            this.items = dataList;
            this.itemClickListener = listener;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            var data = this.items;
            return data != null ? data.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder)holder;
            var data = this.items != null ? this.items.get(position) : null;
            // A null entry leaves the holder as it was.
            if (data != null) {
                var listener = this.itemClickListener;
                viewHolder.bind(data, listener, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CategoryPreferSettingsDialog.this.getContext()).inflate(R.layout.item_category_prefer_dialog_settings, parent, false);
            return new ViewHolder(view);
        }

        public final class ViewHolder extends RecyclerView.ViewHolder{
            public FrameLayout container;
            public TextView itemText;

            public static final int DEFAULT_FLAG = 0;

            /**
             * Fixes each container to itemWidth so both columns have the same width whatever the
             * text length.
             */
            public ViewHolder(final View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.category_item_container);
                itemText = itemView.findViewById(R.id.category_item_tv);
                var layoutParams = container != null ? container.getLayoutParams() : null;
                if (layoutParams != null) {
                    layoutParams.width = itemWidth;
                    if (container != null) {
                        container.setLayoutParams(layoutParams);
                    }
                }
            }

            private Adapter getOuterAdapter() {
                return Adapter.this;
            }

            /**
             * Sets the label and look, then subscribes a throttled click stream that passes the
             * item, dialog, holder, listener and position to ToggleCategoryClick.
             */
            public final void bind(CategoryPreferItem data, Function2<? super Integer, ? super CategoryPreferItem,Unit> listener, int position) {
                itemText.setText(data.name);
                bindItem(data);
                // 添加点击事件
                ClickObservables.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                        new ToggleCategoryClick(data, getOuterAdapter().getDialog(),this,listener,position));
            }

            /**
             * Chooses colours from data.selected: the C3_8 background with medium T4 text when
             * selected, and C1_4 with regular T1 text otherwise.
             */
            public final void bindItem(CategoryPreferItem data) {
                boolean clicked = data.selected;
                if (clicked) {
                    ViewColorHelper.setViewBackgroundColor(ViewColorHelper.INSTANCE,container,R.color.components_C3_8,0f,4);
                    AppUtils.applyTextStyle(itemText, R.style.TextStyle_OP_Medium_14, R.color.texticon_T4);
                } else {
                    ViewColorHelper.setViewBackgroundColor(ViewColorHelper.INSTANCE,container,R.color.components_C1_4,0f,4);
                    AppUtils.applyTextStyle(itemText, R.style.TextStyle_OP_Regular_14, R.color.texticon_T1);
                }
            }
        }
    }


    /**
     * Adds 8 dp below every item and shifts second-column items so that the gap between the two
     * columns is SPACING_HORIZONTAL.
     */
    public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == NO_ITEM) {
                return;
            }
            outRect.top = 0;
            outRect.bottom = SPACING_BOTTOM;
            int column = position % 2;
            if (column == 0) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                // If the grid is contentWidth wide, each column is contentWidth/2 wide. With 432,
                // 24 and 888 the offset is 432 + 24 - 444 = 12, which places the second item at
                // 456, one itemWidth plus the gap from the left edge.
                outRect.left = itemWidth + SPACING_HORIZONTAL - contentWidth/2;
                outRect.right = 0;
            }
        }
    }




}
