/*
 * Chapter-end reader line that shows an add-to-bookshelf button as a real view rather than painted
 * content. createView inflates the layout, wires the click listener and calls refreshState, which
 * checks shelf membership for the book on an IO thread and hands the result to syncState on the
 * main thread to swap icon, text, alpha and enabled state. onAttach registers a local broadcast
 * receiver so a "reader_add_bookshelf" action triggers the same refresh, and onEnter reports an
 * exposure event.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.ScreenUtils;
import app.reader.layout.ReaderViewUtils;
import app.reader.chapterend2.AddShelfAttachListener;
import app.reader.chapterend2.AddShelfClickListener;
import app.reader.skin.SkinHelper;
import app.reader.core.ReaderContext;
import app.reader.paging.ReaderPageView;
import app.reader.callback.ReaderVisibility;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.util2.AppUtils;

import com.belnevio.reader.lib.drawlevel.view.PageView;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.bookreader.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ChapterEndAddShelfLine extends ReaderPageView<View> {
    private static final long serialVersionUID = -8875743182279990997L;
    public final String chapterId;
    public final String bookId;

    public static final ChapterEndAddShelfLine NO_LINE = null;

    public final BroadcastReceiver addShelfReceiver;
    public final AbsActivity activity;

    public TextView shelfText;
    public ImageView shelfIcon;
    public View addShelfLayout;

    public static final int ICON_SIZE_PX = AppUtils.dpToPx(BaseApplication.getAppContext(), 56.0f);

    /**
     * chapterId is kept for the exposure report; bookId and activity are copied from the context,
     * while refreshState and onEnter read the book id from readerContext directly.
     */
    public ChapterEndAddShelfLine(ReaderContext readerContext, String chapterId) {
        super(readerContext);
        this.chapterId = chapterId;
        this.bookId = readerContext.bookId;
        this.activity = readerContext.activity;
        this.addShelfReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Null intents and empty actions are ignored; only an action equal to
                // "reader_add_bookshelf" leads to refreshState, and every other action returns
                // with no effect.
                if (intent == null) {
                    return;
                }
                if (TextUtils.isEmpty(intent.getAction())) {
                    return;
                }
                String action = intent.getAction();
                if (action != null) {
                    switch (action.hashCode()) {
                        case -958364601:
                            if (action.equals("reader_add_bookshelf")) {
                                refreshState();
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            }
        };
    }

    @Override
    public float getHeight() {
        // Reports 56dp, converted to pixels, as the space this line takes on the page.
        return ScreenUtils.dp2px(56.0F);
    }

    /**
     * Always true: this line is rendered by its content view, placed in attachPageView, while
     * drawContent paints nothing.
     */
    public boolean isViewLine() {
        return true;
    }

    @Override
    public View createView() {
        // The view fields are assigned before refreshState runs so syncState can reach them; the
        // click listener is attached only when the add-shelf layout exists in the inflated tree.
        View root = SkinHelper.inflate2(SkinHelper.instance, activity, R.layout.layout_reader_chapter_end_add_shelf, null, false, 8);
        addShelfLayout = root.findViewById(R.id.add_shelf_layout);
        if (addShelfLayout != null) {
            addShelfLayout.setOnClickListener(new AddShelfClickListener(this));
        }
        shelfIcon = root.findViewById(R.id.iv_add_shelf);
        shelfText = root.findViewById(R.id.tv_add_shelf);
        refreshState();
        root.addOnAttachStateChangeListener(new AddShelfAttachListener(this));
        return root;
    }

    @SuppressLint("CheckResult")
    public final void refreshState() {
        BookShelfManager shelfManager = BookShelfManager.instance;
        // The membership query runs on Schedulers.io and its Boolean result is delivered on the
        // main thread, since syncState changes views; errors go to ErrorLogger and leave the views
        // as they were.
        BookShelfManager.getInstance().isInLocalBookShelf2(this.readerContext.bookId, BookKind.READ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object it) {
                ChapterEndAddShelfLine.this.syncState(((Boolean) it).booleanValue());
            }

        }, ErrorLogger.INSTANCE);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // The page recorder's entries, when present, are merged first, then book_id and the
        // chapter id as group_id are added before show_bookshelf_entrance is reported.
        Params params = new Params();
        PageRecorder recorder = AppUtils.getPageRecordFromObject(this.activity);
        String bookId = this.readerContext.bookId;
        String group_id = this.chapterId;
        if (recorder != null) {
            params.putAll(recorder);
        }
        params.put("book_id", bookId);
        params.put("group_id", group_id);
        ReportManager.reportEvent("show_bookshelf_entrance", params);
        // After reporting, the context's visibility callback, when set, is told the line is now
        // visible.
        ReaderVisibility visibility = this.readerContext.boundsCalculator;
        if (visibility != null) {
            visibility.setVisible(true);
        }

    }

    @Override
    public void drawContent(FrameLayout parent, Canvas canvas, Paint paint) {
    }

    @Override
    public void attachPageView(PageView pageView) {
        // Places the inflated content view in the page at this line's top offset.
        ReaderViewUtils.addViewWithTopMargin(pageView, this.getContentView(), this.getLineTop(), false);
    }

    @Override
    public void onAttach() {
        // Builds an IntentFilter from the action list, skipping empty entries, and registers the
        // receiver on the application-wide LocalBroadcastManager; nothing is registered when the
        // receiver is null or the list is empty.
        BroadcastReceiver receiver = addShelfReceiver;
        String[] actions = new String[]{"reader_add_bookshelf"};
        if (receiver != null) {
            int len = actions.length;
            boolean empty = len == 0;
            if (!empty) {
                IntentFilter filter = new IntentFilter();
                String[] actionArray = actions;
                int count = actions.length;

                for (int i = 0; i < count; ++i) {
                    String action = actionArray[i];
                    if (!TextUtils.isEmpty(action)) {
                        filter.addAction(action);
                    }
                }
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(BaseApplication.getAppContext());
                manager.registerReceiver(receiver, filter);
            }
        }
    }

    /**
     * true shows the already-added icon and text at 0.48 alpha and disables the button; false
     * restores the add icon, full opacity and an enabled button. Text and layout are null-checked,
     * but shelfIcon is passed to applySkinImage as is, so createView must have run first.
     */
    private void syncState(boolean added) {
        if (added) {
            SkinHelper.instance.applySkinImage(shelfIcon, ebooks.reader.mytopia.R.drawable.icon_add_shelf_chapter_end_already);
            if (shelfText != null) {
                shelfText.setText(ebooks.reader.mytopia.R.string.detail_bookshelf_added_btn);
            }
            if (shelfText != null) {
                shelfText.setAlpha(0.48f);
            }
            if (addShelfLayout != null) {
                addShelfLayout.setEnabled(false);
            }
        } else {
            SkinHelper.instance.applySkinImage(shelfIcon, ebooks.reader.mytopia.R.drawable.icon_add_shelf_chapter_end);
            if (shelfText != null) {
                shelfText.setText(ebooks.reader.mytopia.R.string.detail_bookshelf_add_btn);
            }
            if (shelfText != null) {
                shelfText.setAlpha(1.0f);
            }
            if (addShelfLayout != null) {
                addShelfLayout.setEnabled(true);
            }
        }
    }
}
