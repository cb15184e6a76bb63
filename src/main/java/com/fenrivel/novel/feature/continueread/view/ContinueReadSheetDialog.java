/*
 * Shows a bottom sheet listing recently read books for continue reading. The constructor sizes the
 * window, wraps the list in a CommonLayout that displays load status, and wires the back button to
 * close the sheet and report the click. Each realShow makes sure the adapter is on the message bus
 * and calls loadReadHistory. That call zips a server book list with the local read history and
 * fills the adapter on the main thread. onStop takes the adapter off the bus. While registered,
 * the adapter clears update marks on BookState events, and binding each row reports a show_book
 * event.
 */
package com.fenrivel.novel.feature.continueread.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.common.ui.dialog.QueueDialog;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.book.db.BookProgress;
import app.activity.ActivityRecordManager;
import reader.event.BookState;
import app.continueread.model.ContinueReadingModel;
import app.continueread.popup.LineCountPreDrawListener;
import app.continueread.popup.ReadBookClickListener;
import app.anim.margin.BookHistoryItem;
import app.bookhistory.BookHistoryRepository;
import app.bookhistory.ContinueReadCombiner;
import app.bookhistory.ContinueReadMapper;
import app.progress2.ReadProgressRepository;
import app.widget.scheme.ServiceLocator;
import app.player.callback.AppUtils;

import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ContinueReadSheetDialog extends QueueDialog {

    /**
     * The read record the sheet was opened for; its bookProgress supplies the book id for the plan
     * request and the ids and genre in the close report.
     */
    public final ContinueReadingModel readData;
    /**
     * Views looked up or built once in the constructor and kept for loadReadHistory and the back
     * button.
     */
    public FrameLayout bodyContainer;
    public RecyclerView recyclerView;
    public CommonLayout commonLayout;
    public ImageView backButton;

    /**
     * A field initializer runs before the constructor body, so the adapter exists by the time the
     * list view is given it.
     */
    public final ReadHistoryAdapter readHistoryAdapter = new ReadHistoryAdapter();

    /** Shows the sheet through the dialog queue (show), as the continue-read bar opens it. */
    public void showDialog() {
        // Loading does not start here but in realShow, which this class overrides.
        show();
    }

    public ContinueReadSheetDialog(Context context, ContinueReadingModel data) {
        super(context, R.style.CommonDialog);
        this.readData = data;
        setContentView(ebooks.reader.mytopia.continueread.R.layout.layout_continue_reading_sheet_dialog);

        // The window attributes are read, changed and written back with setAttributes. Each step
        // is skipped when there is no window, which leaves the default size.
        WindowManager.LayoutParams lp = null;
        Window window = this.getWindow();
        if (window != null) {
            lp = window.getAttributes();
        }
        if (lp != null) {
            // -1 is MATCH_PARENT, so the sheet spans the full width.
            lp.width = -1;
        }
        float heightRatio = 0.72f;

        // Example: a 2400 px tall screen gives (int)(2400 * 0.72) = 1728 px; the cast drops any
        // fraction.
        int height = (int) (ScreenUtils.getScreenHeight(context) * heightRatio);
        if (lp != null) {
            lp.height = height;
        }
        if (lp != null) {
            // Bottom gravity anchors the window to the lower edge of the screen.
            lp.gravity = Gravity.BOTTOM;
        }
        Window window2 = this.getWindow();
        if (window2 != null) {
            window2.setAttributes(lp);
        }
        Window window3 = this.getWindow();
        if (window3 != null) {
            window3.setWindowAnimations(R.style.picker_view_slide_anim);
        }
        // Tapping outside cancels the sheet like the back button, but without its click report.
        this.setCanceledOnTouchOutside(true);
        FrameLayout bodyLayout = findViewById(ebooks.reader.mytopia.continueread.R.id.body_container);
        ViewGroup.LayoutParams al = bodyLayout.getLayoutParams();
        // The body gets the window height minus 54 dp; at a density of 3 that is 1728 − 162 = 1566
        // px. The layout must contain body_container, since it is used without a null check.
        al.height = height - AppUtils.dpToPx(context, 54f);
        bodyLayout.setLayoutParams(al);
        this.bodyContainer = bodyLayout;

        RecyclerView recyclerView = findViewById(ebooks.reader.mytopia.continueread.R.id.rv_book_history);
        recyclerView.setAdapter(readHistoryAdapter);
        // One drawable divides the rows, and separate drawables go before the first row and after
        // the last.
        DividerItemDecorationFixed decoration = (new DividerItemDecorationFixed(context, 1));
        decoration.divider = ContextCompat.getDrawable(context, R.drawable.vertical_divider_transparent_18);
        decoration.setFirstDivider(ContextCompat.getDrawable(context, R.drawable.vertical_divider_transparent_10));
        decoration.setLastDivider(ContextCompat.getDrawable(context, R.drawable.vertical_divider_transparent_10));
        recyclerView.addItemDecoration(decoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView = recyclerView;

        // CommonLayout wraps the list and shows whatever status loadReadHistory sets; its retry
        // click runs the load again.
        CommonLayout commonLayout = CommonLayout.wrap(recyclerView, new CommonLayout.OnErrorClickListener() {
            @Override
            public final void onRetryClick() {
                loadReadHistory();
            }
        });
        commonLayout.setBgColorId(R.color.color_white);
        // The wrapper, not the bare list, is what goes into the body container.
        FrameLayout frameLayout = this.bodyContainer;
        if (frameLayout != null) {
            frameLayout.addView(commonLayout);
        }
        this.commonLayout = commonLayout;

        ImageView imageView = (ImageView) findViewById(ebooks.reader.mytopia.continueread.R.id.iv_back);
        this.backButton = imageView;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // cancel comes first, so the sheet closes even if building the report fails.
                    cancel();
                    String bookId = readData.bookProgress.bookId;
                    BookProgress bookProgress = readData.bookProgress;
                    String chapterId = bookProgress.chapterId;
                    int genre = bookProgress.genre;
                    PageRecorder record = buildReportParams(ContinueReadSheetDialog.this, genre);
                    Params re = new Params();
                    re.put("popup_type", "recent_read_popup");
                    MainFragmentActivity mainFragmentActivity = null;
                    Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
                    // tab_name stays empty when the last visible activity is not the main
                    // activity.
                    if (activity instanceof MainFragmentActivity) {
                        mainFragmentActivity = (MainFragmentActivity) activity;
                    }
                    re.put("tab_name", mainFragmentActivity != null ? mainFragmentActivity.currentTabName() : "");
                    re.put("book_id", bookId);
                    re.putNonEmpty("group_id", chapterId);
                    // The genre and category name from buildReportParams are merged into the same
                    // popup_click event.
                    re.putAll(record.extraInfo);
                    re.put("clicked_content", "close_more");
                    ReportManager.reportEvent("popup_click", re);
                }
            });
        }
    }

    /**
     * Builds a PageRecorder whose extraInfo holds the given genre and the category name the
     * registered IContinueRead reports at that moment.
     */
    public static final PageRecorder buildReportParams(ContinueReadSheetDialog dialog, int genre) {
        PageRecorder record = new PageRecorder();
        record.extraInfo.put("genre", genre);
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Needs an IContinueRead in the ServiceLocator; the result is used without a check.
        IContinueRead continueRead = ServiceLocator.get(IContinueRead.class);
        record.extraInfo.put("category_name", continueRead.getCategoryName());
        return record;
    }

    @Override
    public void realShow() {
        // Registers the adapter again if onStop dropped it, so a stop followed by another show
        // still receives BookState events. The list then reloads on every show.
        super.realShow();
        if (!readHistoryAdapter.registered) {
            BusProvider.register(readHistoryAdapter);
            readHistoryAdapter.registered = true;
        }
        this.loadReadHistory();
    }

    @Override
    protected void onStop() {
        // Takes the adapter off the bus once the dialog stops; the flag makes a repeated stop do
        // nothing.
        super.onStop();
        if (readHistoryAdapter.registered) {
            BusProvider.unregister(readHistoryAdapter);
            readHistoryAdapter.registered = false;
        }
    }

    /**
     * Silences the lint check about the unused result of subscribe.
     */
    @SuppressLint("CheckResult")
    public final void loadReadHistory() {
        CommonLayout commonLayout = this.commonLayout;
        if (commonLayout != null) {
            commonLayout.setStatus(1);
        }
        BookHistoryRepository repository = BookHistoryRepository.getInstance();
        String bookId = this.readData.bookProgress.bookId;
        GetCommonPlanRequest request = new GetCommonPlanRequest();
        request.planSource = "continue_read_pop_up_book_list_v1";
        request.bookId = bookId;
        // The server plan for this book is mapped by ContinueReadMapper before it is combined.
        Observable observable = AppUtils.getCommonPlanRxJava(request).map(ContinueReadMapper.INSTANCE);
        // combine the server book list with the local read history
        Observable combined = Observable.zip(observable, ReadProgressRepository.getInstance().queryReadHistory(4, false), ContinueReadCombiner.INSTANCE);
        // zip pairs the sources' emissions in order, so the combiner runs only once both the
        // server list and the local history have arrived, and an error from either reaches the
        // error consumer. The work runs on the io scheduler, and the results land on the main
        // thread, where the views may be touched.
        combined.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BookHistoryItem>>() {
                    @Override
                    public void accept(List<BookHistoryItem> list) {
                        // An empty result shows status 3 but still replaces the adapter items
                        // below, so rows from an earlier load are cleared.
                        if (list.isEmpty()) {
                            LogUtils2.errorLog("ContinueReadSheetDialog", "receive empty list from server.");
                            CommonLayout layout = ContinueReadSheetDialog.this.commonLayout;
                            if (layout != null) {
                                layout.setStatus(3);
                            }
                        } else {
                            CommonLayout layout = ContinueReadSheetDialog.this.commonLayout;
                            if (layout != null) {
                                layout.setStatus(2);
                            }
                        }
                        ReadHistoryAdapter adapter = ContinueReadSheetDialog.this.readHistoryAdapter;
                        // The items are replaced as a whole and every row is redrawn.
                        adapter.items.clear();
                        adapter.items.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On error the items stay as they were; only the status changes, to 3.
                        LogUtils2.errorLog("ContinueReadSheetDialog", "loadReadHistoryData error: " + throwable.getMessage());
                        CommonLayout layout = ContinueReadSheetDialog.this.commonLayout;
                        if (layout != null) {
                            layout.setStatus(3);
                        }
                    }
                });
    }

    /**
     * Registers itself on the message bus from construction until the dialog stops, and again each
     * time the dialog is shown, so it receives BookState events while the dialog is up.
     */
    public final class ReadHistoryAdapter extends RecyclerView.Adapter<ReadHistoryAdapter.ViewHolder> {

        /**
         * Filled only by loadReadHistory; read by binding and by the bus handler.
         */
        public final List<BookHistoryItem> items = new ArrayList<>();

        /**
         * Tracks bus registration, so realShow and onStop register or unregister only when the
         * state actually changes.
         */
        private boolean registered;

        public ReadHistoryAdapter() {
            BusProvider.register(this);
            registered = true;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(ebooks.reader.mytopia.continueread.R.layout.item_continue_reading_sheet, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each view below is checked for null before use, because the holder's lookups may
            // find nothing.
            final BookHistoryItem item = this.items.get(position);

            BookCoverView coverView = holder.coverView;
            if (coverView != null) {
                BookCoverView.bindCover$default(coverView, item.progress.coverUrl, null, null, 6, null);
            }

            TextView titleView = holder.titleView;
            if (titleView != null) {
                titleView.setText(item.progress.bookName);
            }

            TextView chapterView = holder.chapterView;
            if (chapterView != null) {
                chapterView.setText(item.progress.chapterTitle);
            }

            ProgressBar progress_bar = holder.progressBar;
            if (progress_bar != null) {
                // The bar runs from 0 to the book's chapter count, with the chapter index as
                // progress; for example, count 200 and index 50 fill a quarter.
                progress_bar.setMax(item.chapterCount);
            }

            ProgressBar progress_bar2 = holder.progressBar;
            if (progress_bar2 != null) {
                progress_bar2.setProgress(item.progress.chapterIndex);
            }

            ImageView updatedSignView = holder.updatedSignView;
            if (updatedSignView != null) {
                // The update mark follows hasUpdate, which the bus handler can clear.
                updatedSignView.setVisibility(item.hasUpdate ? View.VISIBLE : View.GONE);
            }

            // A new LineCountPreDrawListener on the title, holding the dialog, is added on each
            // bind.
            TextView preDrawTitle = holder.titleView;
            if (preDrawTitle != null) {
                ContinueReadSheetDialog dialog = ContinueReadSheetDialog.this;
                ViewTreeObserver viewTreeObserver = preDrawTitle.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnPreDrawListener(new LineCountPreDrawListener(preDrawTitle, dialog));
                }
            }

            ViewGroup itemContainer = holder.itemContainer;
            if (itemContainer != null) {
                // Each bind sets a fresh click listener that carries this row's item and position.
                itemContainer.setOnClickListener(new ReadBookClickListener(ContinueReadSheetDialog.this, item, position));
            }

            // A show_book event is reported on every bind, so a row bound again after
            // notifyDataSetChanged or scrolling is reported again.
            String bookId = item.progress.bookId;
            // rank is 1-based: position 0 reports rank 1.
            int rank = position + 1;
            int genre = item.progress.genre;
            Params re = new Params();
            re.put("book_id", bookId);
            MainFragmentActivity mainFragmentActivity = null;
            Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
            if (activity instanceof MainFragmentActivity) {
                mainFragmentActivity = (MainFragmentActivity) activity;
            }
            re.put("tab_name", mainFragmentActivity != null ? mainFragmentActivity.currentTabName() : "");
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            // Like buildReportParams, this needs an IContinueRead in the ServiceLocator.
            IContinueRead continueRead = ServiceLocator.get(IContinueRead.class);
            re.put("category_name", continueRead.getCategoryName());
            re.put("module_name", "recent_read_popup_more");
            re.put("rank", rank);
            re.put("genre", genre);
            ReportManager.reportEvent("show_book", re);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Subscriber
        public final void onBookHasUpdateStatusChanged(BookState event) {
            if (!event.selected) {

                for (BookHistoryItem item : this.items) {
                    if (Objects.equals(event.bookId, item.progress.bookId)) {
                        item.hasUpdate = false;
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {

            public ViewGroup itemContainer;
            public BookCoverView coverView;
            public ProgressBar progressBar;
            public ImageView updatedSignView;
            public TextView titleView;
            public TextView chapterView;

            /**
             * Looks up the row views once per holder; any of them may be null if the row layout
             * lacks it.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                this.itemContainer = (ViewGroup) itemView.findViewById(ebooks.reader.mytopia.continueread.R.id.item_layout);
                this.coverView = (BookCoverView) itemView.findViewById(ebooks.reader.mytopia.continueread.R.id.book_cover);
                this.progressBar = (ProgressBar) itemView.findViewById(ebooks.reader.mytopia.continueread.R.id.sub_read_progress);
                this.updatedSignView = (ImageView) itemView.findViewById(ebooks.reader.mytopia.continueread.R.id.iv_updated_sign);
                this.titleView = (TextView) itemView.findViewById(ebooks.reader.mytopia.continueread.R.id.tv_title);
                this.chapterView = (TextView) itemView.findViewById(ebooks.reader.mytopia.continueread.R.id.tv_chapter);
            }
        }
    }
}
