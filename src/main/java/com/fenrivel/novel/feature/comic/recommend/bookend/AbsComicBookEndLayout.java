/*
 * Base view for a comic's book-end page. It inflates a layout chosen by the subclass, and bindBook
 * fills that layout from a Book. Finished books get an add-to-shelf action; ongoing books get an
 * update-alert toggle plus next-update text. While attached, it listens for local
 * "reader_add_bookshelf" broadcasts to hide the add action, registers with BusProvider, and
 * follows push-switch changes through SpecialPushManager, whose callback redraws the alert icon.
 * Views are found through an id cache, and subclasses supply the layout and build recommendation
 * rows with setupRecommendList, bindSeeAll and addIntoScreenListener, while static helpers turn
 * publish time and frequency into analytics events.
 */
package com.fenrivel.novel.feature.comic.recommend.bookend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.book.model.BookKind;
import app.book.model.ItemDataModel;
import app.push.SpecialPushManager;
import app.talvetix.cell.BaseCellModel;
import app.bookend.plan.PlanSource;
import app.book.db.Book;
import app.book.history.draft.BookKey;
import app.book.history.draft.BookHistoryDraft;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.comic.bookend.action.AddShelfClickListener;
import app.comic.bookend.action.BookEndStateConsumer;
import app.comic.bookend.action.BookEndUpdateClickListener;
import app.comic.bookend.action.ClickableAlertRunnable;
import app.comic.bookend.action.ErrorIgnoringConsumer;
import app.comic.bookend.action.ReturnDiscoverClickListener;
import app.comment.model.CommentActions;
import app.comment.model.CommentItemView;
import app.settings.ssconfig.AppUtilsKt;
import app.navigation.AppNavigator;
import app.reader.report2.UpdateRemindReporter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter;
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration;
import com.fenrivel.novel.rpc.model.NovelCellOperationType;
import com.fenrivel.novel.rpc.model.NovelShowType;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xml.sax.XMLReader;

/**
 * Implements SpecialPushListener so subscriptionManager can push switch changes in. Registration
 * follows attach, detach and bindBook, always keyed by the bound book's id.
 */
public abstract class AbsComicBookEndLayout extends RelativeLayout implements SpecialPushManager.SpecialPushListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Pixel sizes converted once from 44, 24, 8 and 20 dp using the application context.
     * BTN_HEIGHT sets the back-to-discover button's height and dp20 its side margins.
     */
    public final int BTN_HEIGHT;
    public final int DP_24;
    public final int DP_8;
    public final int dp20;
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    public final String TAG;
    /**
     * bookInfo, bookId and comicType are replaced on every bindBook. Until then, bookId is empty
     * and comicType is "1".
     */
    public Book bookInfo;
    public String bookId = "";
    public String comicType = "1";
    /**
     * For double-recommend layouts, bindBook makes a new button on each bind; otherwise it stays
     * null unless set from outside.
     */
    public TextView btnBackToDiscover;
    public boolean isShown;
    /**
     * One manager per view; listeners are added and removed under the bound book's id.
     */
    public final SpecialPushManager subscriptionManager;
    public final BroadcastReceiver bookshelfReceiver;
    /**
     * Holds the last state passed to updateAlertIcon.
     */
    public boolean alertsEnabled;
    /**
     * Optional. When it is null, bindBook adds no score view and skips bindItemView and
     * setLikeCount.
     */
    public CommentActions commentDispatcher;
    /** The score (mark) view bound in bindBook, and whether its show event has gone out. */
    public CommentItemView markModule;
    public boolean markModuleReported;
    /**
     * Styles the custom tags that formatHtml produces; every formatHtml call on this view shares
     * it.
     */
    public final Html.TagHandler tagHandler;
    /**
     * Keyed by view id and filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache;

    // Looks up a view by id once and keeps it for later calls.
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        // Only hits are stored. An id missing from the tree returns null and is searched again on
        // the next call, so a view added later is still found.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Main constructor; the other three delegate here. The attach listener, bookshelf receiver and
     * tag handler are created after inflation.
     */
    public AbsComicBookEndLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.viewCache = new LinkedHashMap();
        this.BTN_HEIGHT = AppUtils.dpToPx(com.fenrivel.baselib.base.BaseApplication.getAppContext(), 44.0f);
        this.DP_24 = AppUtils.dpToPx(com.fenrivel.baselib.base.BaseApplication.getAppContext(), 24.0f);
        this.DP_8 = AppUtils.dpToPx(com.fenrivel.baselib.base.BaseApplication.getAppContext(), 8.0f);
        this.dp20 = AppUtils.dpToPx(com.fenrivel.baselib.base.BaseApplication.getAppContext(), 20.0f);
        this.TAG = getClass().getSimpleName();
        this.subscriptionManager = new SpecialPushManager();
        // attachToRoot is true, so the inflated children become direct children of this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(getLayoutId(), (ViewGroup) this, true);
        // The listener reads bookshelfReceiver only when attach fires, which cannot happen before
        // this constructor has assigned it below.
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow(View view) {
                BroadcastReceiver broadcastReceiver = AbsComicBookEndLayout.this.bookshelfReceiver;
                String[] actions = {"reader_add_bookshelf"};
                if (broadcastReceiver != null) {
                    int length = actions.length;
                    boolean empty = true;
                    if (length != 0) {
                        empty = false;
                    }
                    if (!empty) {
                        IntentFilter intentFilter = new IntentFilter();
                        for (String action : actions) {
                            if (!TextUtils.isEmpty(action)) {
                                intentFilter.addAction(action);
                            }
                        }
                        // Local broadcast, so only senders in this process that use
                        // LocalBroadcastManager reach the receiver.
                        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).registerReceiver(broadcastReceiver, intentFilter);
                    }
                }
                // Registers on the message bus only while attached; detach unregisters it.
                BusProvider.register(AbsComicBookEndLayout.this);
                AbsComicBookEndLayout absComicBookEndLayout = AbsComicBookEndLayout.this;
                Book book = absComicBookEndLayout.bookInfo;
                // Matches bindBook: only ongoing books, which show the alert toggle, follow
                // push-switch changes.
                if (book != null && !book.isFinish) {
                    SpecialPushManager specialPushManager = absComicBookEndLayout.subscriptionManager;
                    String bookId = book.bookId;
                    specialPushManager.addListener(bookId, absComicBookEndLayout);
                }
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow(View view) {
                // Undoes each attach step. removeListener runs whether the book is finished or
                // not.
                BroadcastReceiver[] receivers = {AbsComicBookEndLayout.this.bookshelfReceiver};
                for (int i = 0; i < 1; i++) {
                    BroadcastReceiver broadcastReceiver = receivers[i];
                    if (broadcastReceiver != null) {
                        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(broadcastReceiver);
                    }
                }
                BusProvider.unregister(AbsComicBookEndLayout.this);
                AbsComicBookEndLayout absComicBookEndLayout = AbsComicBookEndLayout.this;
                Book book = absComicBookEndLayout.bookInfo;
                if (book != null) {
                    SpecialPushManager specialPushManager = absComicBookEndLayout.subscriptionManager;
                    String bookId = book.bookId;
                    specialPushManager.removeListener(bookId, absComicBookEndLayout);
                }
            }
        });
        this.bookshelfReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action;
                // The hash comparison is only a quick pre-check; equals on the action string
                // decides.
                if (intent != null && !TextUtils.isEmpty(intent.getAction()) && (action = intent.getAction()) != null && action.hashCode() == -958364601 && action.equals("reader_add_bookshelf")) {
                    // Hides the add-to-shelf view when any id in the list equals the bound bookId.
                    // A missing list is ignored.
                    ArrayList<String> bookIds = intent.getStringArrayListExtra("bookId_list");
                    if (bookIds != null) {
                        AbsComicBookEndLayout absComicBookEndLayout = AbsComicBookEndLayout.this;
                        for (String addedBookId : bookIds) {
                            if (Intrinsics.areEqual(absComicBookEndLayout.getBookId(), addedBookId)) {
                                absComicBookEndLayout.findCachedView(com.fenrivel.novel.feature.comic.R.id.layoutAddLibrary).setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        };
        // An opening mi or mb records the current text length in start, and the matching closing
        // tag spans from there to the new length. Both tags share start, so a nested tag also
        // moves it for the enclosing one.
        this.tagHandler = new Html.TagHandler() {
            private int end;
            private int start;

            public void handleTag(boolean opening, String tag, Editable editable, XMLReader xmlReader) {
                String lowerTag;
                if (editable != null) {
                    AbsComicBookEndLayout absComicBookEndLayout = AbsComicBookEndLayout.this;
                    Locale locale = Locale.ROOT;
                    if (tag != null) {
                        lowerTag = tag.toLowerCase(locale);
                    } else {
                        lowerTag = null;
                    }
                    if (Intrinsics.areEqual(lowerTag, "mi")) {
                        if (opening) {
                            this.start = editable.length();
                            return;
                        }
                        this.end = editable.length();
                        IntRange intRange = new IntRange(this.start, this.end);
                        // mi gets the text color at 60% alpha plus style 2, the italic value of
                        // Typeface. mb gets full-alpha color only. Other tags, including the
                        // wrapping mp, pass through unstyled.
                        AppUtilsKt.applyColorSpan(editable, intRange, absComicBookEndLayout.getAlphaColor(0.6f));
                        AppUtilsKt.applyStyleSpan(editable, new IntRange(this.start, this.end), 2);
                    } else if (!Intrinsics.areEqual(lowerTag, "mb")) {
                    } else {
                        if (opening) {
                            this.start = editable.length();
                            return;
                        }
                        this.end = editable.length();
                        AppUtilsKt.applyColorSpan(editable, new IntRange(this.start, this.end), absComicBookEndLayout.getAlphaColor(1.0f));
                    }
                }
            }
        };
    }

    public AbsComicBookEndLayout(Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet defaults to null and defStyleAttr to 0.
        this(context, null, 0, 6);
    }

    public AbsComicBookEndLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only defStyleAttr to 0; the given attributeSet is kept.
        this(context, attributeSet, 0, 4);
    }

    // Bits of defaultMask mark the arguments that fall back to their defaults.
    public AbsComicBookEndLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultMask) {
        // Example: mask 2 alone would pass null attributes but keep the given defStyleAttr.
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final int getTheme() {
        // The value passed to CommentActions.setLikeCount in bindBook.
        return 1;
    }

    public boolean isDoubleRecommend() {
        // Decided by the runtime class. bindBook builds the back-to-discover button only when this
        // is true.
        return this instanceof ComicBookEndDoubleRecommendLayout;
    }

    /**
     * Makes the view open the comic book-end recommendation page for the bound book. Before
     * navigating, it adds the module name, the plan source value, genre 1 and the comic type to
     * the page record's extra info; if there is no page record, null is passed on instead.
     */
    public final void bindSeeAll(View view, final BaseCellModel baseCellModel, final PlanSource planSource) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AppNavigator appNavigator = AppNavigator.INSTANCE;
                Context context = AbsComicBookEndLayout.this.getContext();
                String bookId = AbsComicBookEndLayout.this.getBookId();
                // The record is found from the context, and its extras map is changed in place
                // before navigation.
                PageRecorder pageRecordFromObject = AppUtils.getPageRecordFromObject(AbsComicBookEndLayout.this.getContext());
                if (pageRecordFromObject != null) {
                    AbsComicBookEndLayout absComicBookEndLayout = AbsComicBookEndLayout.this;
                    Map map = pageRecordFromObject.extraInfo;
                    String cellEngName;
                    if (baseCellModel == null || (cellEngName = baseCellModel.getCellEngName()) == null) {
                        // A missing cell model, or a cell with no English name, is recorded as an
                        // empty module name.
                        cellEngName = "";
                    }
                    map.put("reader_end_module_name", cellEngName);
                    Map map2 = pageRecordFromObject.extraInfo;
                    map2.put("recommend_type", planSource.getValue());
                    Map map3 = pageRecordFromObject.extraInfo;
                    map3.put("from_genre", 1);
                    Map map4 = pageRecordFromObject.extraInfo;
                    map4.put("from_comic_type", absComicBookEndLayout.getComicType());
                } else {
                    pageRecordFromObject = null;
                }
                appNavigator.openComicBookendRecommend(context, bookId, pageRecordFromObject, "book_end");
            }
        });
        // Checked once at bind time: the view shows only when the cell's operation type equals
        // MORE, and later changes to the cell do not update it.
        if (baseCellModel.getCellOperationType() == NovelCellOperationType.MORE.getValue()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps at most one visibility listener per view: the previous one, stored in the view's tag,
     * is removed before the new one is stored and added. The new listener fires once the view has
     * a visible rect and a non-zero screen location, then removes itself, so callback runs at most
     * once per call here.
     */
    public final void addIntoScreenListener(View view, Function0<Unit> callback) {
        LogUtils2.debugLog(this.TAG, "addIntoScreeListener view: " + view);
        Object tag = view.getTag(R.id.item_on_preDraw_listener);
        if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
            view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
        }
        VisibleOnPreDrawListener visibleOnPreDrawListener = new VisibleOnPreDrawListener(view, callback);
        view.setTag(R.id.item_on_preDraw_listener, visibleOnPreDrawListener);
        view.getViewTreeObserver().addOnPreDrawListener(visibleOnPreDrawListener);
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public final String getComicType() {
        return this.comicType;
    }

    public final void setComicType(String comicType) {
        this.comicType = comicType;
    }

    public final TextView getBtnBackToDiscover() {
        return this.btnBackToDiscover;
    }

    public final void setBtnBackToDiscover(TextView textView) {
        this.btnBackToDiscover = textView;
    }

    public final void setCommentDispatcher(CommentActions commentActions) {
        this.commentDispatcher = commentActions;
    }

    public final int getBTN_HEIGHT() {
        return this.BTN_HEIGHT;
    }

    public final int getDP_24() {
        return this.DP_24;
    }

    public final int getDP_8() {
        return this.DP_8;
    }

    public boolean isTitleHidden() {
        // True for both INVISIBLE and GONE; bindBook makes the title visible again.
        return ((FrameLayout) findCachedView(com.fenrivel.novel.feature.comic.R.id.bookend_title)).getVisibility() != View.VISIBLE;
    }

    public final String getTAG() {
        return this.TAG;
    }

    /**
     * Moves btnBackToDiscover using RelativeLayout rules 3 (BELOW) and 12 (ALIGN_PARENT_BOTTOM),
     * chosen by ordinal. TOP (1) keeps only BELOW view_container, BOTTOM (2) keeps only bottom
     * alignment, and BETWEEN (0) keeps both, as bindBook sets at first. Does nothing when the
     * button, its params, or RelativeLayout params are missing.
     */
    public void applyBackToDiscoverRule(Placement placement) {
        ViewGroup.LayoutParams layoutParams;
        TextView textView = this.btnBackToDiscover;
        if (textView != null && (layoutParams = textView.getLayoutParams()) != null) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) (!(layoutParams instanceof RelativeLayout.LayoutParams) ? null : layoutParams);
            if (relativeParams != null) {
                int ordinal = placement.ordinal();
                if (ordinal == 1) {
                    relativeParams.addRule(3, ((RelativeLayout) findCachedView(com.fenrivel.novel.feature.comic.R.id.view_container)).getId());
                    relativeParams.removeRule(12);
                } else if (ordinal != 2) {
                    relativeParams.addRule(12);
                    relativeParams.addRule(3, ((RelativeLayout) findCachedView(com.fenrivel.novel.feature.comic.R.id.view_container)).getId());
                } else {
                    relativeParams.removeRule(3);
                    relativeParams.addRule(12);
                }
                // Setting the params again requests a layout, so the rule change takes effect.
                textView.setLayoutParams(relativeParams);
            }
        }
    }

    @Override
    public void onSpecialPushChanged(boolean enabled) {
        updateAlertIcon(enabled);
    }

    /**
     * Sends a popup_click event for the update-remind popup at reader_end. The creation status is
     * completed for a finished book, a delay or frequency label when publish time and frequency
     * are both positive, and ongoing otherwise. A null book has no status, time or frequency, so
     * it reports as ongoing.
     */
    public static final void reportRemindClick(AbsComicBookEndLayout absComicBookEndLayout, boolean open, Book book) {
        try {
            String clickedContent;
            if (open) {
                clickedContent = "go_open";
            } else {
                clickedContent = "close";
            }
            Integer frequency = null;
            String statusCode = absComicBookEndLayout.statusCode(book != null ? Boolean.valueOf(book.isFinish) : null);
            String lastPublishTime;
            Long lastPublish;
            if (book != null && (lastPublishTime = book.lastPublishTime) != null) {
                lastPublish = Long.valueOf(Long.parseLong(lastPublishTime));
            } else {
                lastPublish = null;
            }
            if (book != null) {
                String publishFrequency = book.publishFrequency;
                if (publishFrequency != null) {
                    frequency = Integer.valueOf(Integer.parseInt(publishFrequency));
                }
            }
            String updateStatus;
            if (AppUtilsKt.isStatusZero(statusCode)) {
                updateStatus = "common_book_status_completed";
            } else if (lastPublish != null && frequency != null && lastPublish.longValue() > 0 && frequency.intValue() > 0) {
                // Example: a publish time of 1,000,000 and a frequency of 2 give a due time of
                // 1,000,000,000 + 172,800,000 ms. A clock past that reports
                // update_nextupdate_delay, otherwise update_frequncy_2. The L suffix keeps the day
                // product in long arithmetic.
                long currentTimeMillis = System.currentTimeMillis();
                // publish time is in seconds, frequency in days
                if (lastPublish.longValue() * 1000 + frequency.intValue() * 86400000L < currentTimeMillis) {
                    updateStatus = "update_nextupdate_delay";
                } else {
                    updateStatus = String.format("update_frequncy_%s", Arrays.copyOf(new Object[]{frequency}, 1));
                }
            } else {
                updateStatus = "common_book_status_ongoing";
            }
            Params params = new Params();
            params.put("popup_type", "open_push_from_update_remind");
            params.put("clicked_content", clickedContent);
            params.put("position", "reader_end");
            params.put("creation_update_status", updateStatus);
            ReportManager.reportEvent("popup_click", params);
        } catch (Exception e) {
            LogUtils2.errorLogAlt(absComicBookEndLayout.TAG, "reportRemindClick " + e);
        }
    }

    /**
     * Reports the alert switch as on or off through UpdateRemindReporter, which builds the book
     * status from the same three inputs as reportRemindClick. A null book throws inside the try
     * and, like a non-numeric field, is only logged.
     */
    public static final void reportRemindSwitch(AbsComicBookEndLayout absComicBookEndLayout, Book book, boolean on) {
        String switchState;
        if (on) {
            switchState = "on";
        } else {
            switchState = "off";
        }
        try {
            UpdateRemindReporter updateRemindReporter = UpdateRemindReporter.instance;
            String statusCode = absComicBookEndLayout.statusCode(Boolean.valueOf(book.isFinish));
            String lastPublishTime = book.lastPublishTime;
            Long lastPublish = lastPublishTime != null ? Long.valueOf(Long.parseLong(lastPublishTime)) : null;
            String publishFrequency = book.publishFrequency;
            UpdateRemindReporter.reportUpdateRemindChangedDefault(updateRemindReporter, switchState, "reader_end",
                    updateRemindReporter.getBookStatus(statusCode, lastPublish, publishFrequency != null ? Integer.valueOf(Integer.parseInt(publishFrequency)) : null), null, null, 24);
        } catch (Exception e) {
            LogUtils2.errorLogAlt(absComicBookEndLayout.TAG, "reportRemindClick " + e);
        }
    }

    /**
     * Checks asynchronously whether the bound book is on the shelf. On the main thread it makes
     * the add-to-shelf view clickable and shows it unless the answer is TRUE, so false and null
     * both leave it visible. Errors are dropped, and the view stays as it was.
     */
    public final void observeAddLibraryState() {
        BookShelfManager.getShelfRepository().queryBookStatus(this.bookId, BookKind.READ).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            public void accept(Boolean bool) {
                AbsComicBookEndLayout.this.findCachedView(com.fenrivel.novel.feature.comic.R.id.layoutAddLibrary).setClickable(true);
                ((ConstraintLayout) AbsComicBookEndLayout.this.findCachedView(com.fenrivel.novel.feature.comic.R.id.layoutAddLibrary)).setVisibility(Intrinsics.areEqual(bool, Boolean.TRUE) ? View.GONE : View.VISIBLE);
            }
        }, IgnoreErrorConsumer.INSTANCE);
    }

    /**
     * Next-update text is built only when both lastPublishTime and publishFrequency are non-empty.
     * Otherwise, or when that text comes back empty, it falls back to time since
     * lastChapterFirstPassTime, using 0 when that is null or empty. Non-numeric values throw here
     * uncaught.
     */
    private final void setUpdateNewStyle(Book book) {
        String updateText;
        CharSequence displayText;
        // Both raw values are logged before parsing, so a parse failure still leaves the bad input
        // in the log.
        LogUtils2.infoLogAlt("BookEndRecommendLayout", "setUpdateText->nextPublishTime=" + book.lastPublishTime + " publishFrequency=" + book.publishFrequency);
        CharSequence lastPublishTime = book.lastPublishTime;
        if (lastPublishTime == null || lastPublishTime.length() == 0) {
            updateText = "";
        } else {
            CharSequence publishFrequency = book.publishFrequency;
            if (!(publishFrequency == null || publishFrequency.length() == 0)) {
                String lastTime = book.lastPublishTime;
                long parseLong = lastTime != null ? Long.parseLong(lastTime) : -1;
                String frequency = book.publishFrequency;
                updateText = AppUtilsKt.formatNextUpdate(parseLong, frequency != null ? Integer.parseInt(frequency) : -1);
            } else {
                updateText = "";
            }
        }
        if (updateText.length() == 0) {
            String passTime = book.lastChapterFirstPassTime;
            updateText = AppUtilsKt.formatTimeSinceUpdate(passTime != null && passTime.length() != 0 ? Long.parseLong(passTime) : 0);
        }
        Context appContext = BaseApplication.getAppContext();
        String prefix = appContext.getString(R.string.update_nextupdate_desc);
        if (updateText.contains(prefix)) {
            SpannableString spannableString = new SpannableString(updateText);
            // The span starts at the prefix length. For a text that begins with a 5-character
            // prefix and is 12 characters long, characters 5 to 11 become bold.
            int length = prefix.length();
            // bold the part after the prefix
            spannableString.setSpan(new StyleSpan(1), length, updateText.length(), 33);
            displayText = spannableString;
        } else {
            displayText = updateText;
        }
        ((TextView) findCachedView(com.fenrivel.novel.feature.comic.R.id.textViewLatestUpdate)).setText(displayText);
    }

    public abstract void showRecommendItems(String data);

    // <i> and <b> are mapped to custom tags so that tagHandler can style them.
    public final Spanned formatHtml(String html) {
        // Example: "<b>A</b> <i>B</i>" becomes "<mp><mb>A</mb> <mi>B</mi> </mp>", and the closing
        // mi gains a trailing space. Html.fromHtml hands these unknown tags to tagHandler, so its
        // styling replaces the built-in bold and italic.
        Spanned fromHtml = Html.fromHtml("<mp>" + html.replace("</i>", "</mi> ").replace("<i>", "<mi>").replace("</b>", "</mb>").replace("<b>", "<mb>") + "</mp>", null, this.tagHandler);
        return fromHtml;
    }

    public final String statusCode(Boolean finished) {
        // Only TRUE gives "0"; FALSE and null both give "1".
        return Intrinsics.areEqual(finished, Boolean.TRUE) ? "0" : "1";
    }

    /**
     * Returns theme_text_skwhite with its alpha set to ceil(alpha × 255), clamped to 0–255; for
     * example, 0.5 gives 128. For 1.0, or any value that comes out at 255, the color keeps its own
     * alpha.
     */
    public int getAlphaColor(float alpha) {
        int color = ContextCompat.getColor(getContext(), R.color.theme_text_skwhite);
        boolean opaque = alpha == 1.0f;
        if (true ^ opaque) {
            int clamp = MathUtils.clamp((int) ((float) Math.ceil((double) (alpha * ((float) 255)))), 0, 255);
            if (clamp != 255) {
                color = ColorUtils.setAlphaComponent(color, clamp);
            }
        }
        return color;
    }

    public final void updateAlertIcon(boolean enabled) {
        // Stores the state even when the layout has no iconUpdateAlerts view; the icon changes
        // only when that view exists.
        this.alertsEnabled = enabled;
        int icon = enabled ? R.drawable.icon24_noti_sys_y : R.drawable.icon24_noti_sys_n;
        ImageView imageView = (ImageView) findCachedView(com.fenrivel.novel.feature.comic.R.id.iconUpdateAlerts);
        if (imageView != null) {
            imageView.setImageResource(icon);
        }
    }

    /**
     * Called from the base constructor before subclass field initializers run, so it cannot rely
     * on subclass fields.
     */
    public abstract int getLayoutId();

    /**
     * Shows at most count items (safeSubList from index 0) in a CommonComicBookEndAdapter.
     * WD_ONE_N uses the vertical item layout in a SlowScrollLinearLayoutManager list, with
     * transparent dividers between items and also before the first and after the last. Any other
     * show type uses the horizontal item layout in a 3-column grid spaced from the screen width
     * and fixed dp sizes. Decorations are added, not replaced, so a second call on the same
     * RecyclerView stacks them.
     */
    public final void setupRecommendList(RecyclerView recyclerView, int showType, List<ItemDataModel> list, BaseCellModel baseCellModel, int count) {
        boolean drawEdges = true;
        CommonComicBookEndAdapter commonComicBookEndAdapter = new CommonComicBookEndAdapter(getContext(), showType == NovelShowType.WD_ONE_N.getValue() ? R.layout.item_recommend_vertical : R.layout.item_recommend_horizon, baseCellModel, getBookId(), getComicType());
        List safeSubList = AppUtils.safeSubList(list, 0, count);
        ReaderRecommendAdapter.setDataDefault(commonComicBookEndAdapter, safeSubList, baseCellModel, false, 4, null);
        recyclerView.setAdapter(commonComicBookEndAdapter);
        if (showType == NovelShowType.WD_ONE_N.getValue()) {
            recyclerView.setLayoutManager(new SlowScrollLinearLayoutManager(getContext(), 0, false, null, 0.0f, 0, 56));
            Context context = getContext();
            DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(context, 0);
            dividerItemDecorationFixed.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_36);
            dividerItemDecorationFixed.setStartDivider(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_16));
            dividerItemDecorationFixed.setEndDivider(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_16));
            dividerItemDecorationFixed.drawEndDivider = drawEdges;
            dividerItemDecorationFixed.drawStartDivider = drawEdges;
            recyclerView.addItemDecoration(dividerItemDecorationFixed);
            return;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        Context context = getContext();
        int dpToPx = AppUtils.dpToPx(context, 24.0f);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        recyclerView.addItemDecoration(new FixedPaddingGridItemDecoration(3, dpToPx, screenWidth, AppUtils.dpToPx(context, 90.0f), AppUtils.dpToPx(context, 16.0f), AppUtils.dpToPx(context, 11.0f), 0, 64));
    }

    /**
     * Binds the page to one book and can run again on the same view. Each step therefore replaces
     * what an earlier bind added: the score view and, for double-recommend layouts, the
     * back-to-discover button. bookId comes from bookKey, while the push listener uses
     * book.bookId.
     */
    public void bindBook(BookKey bookKey, Book book, String comicType) {
        CommentItemView commentItemView;
        String modelBookId = bookKey.bookId;
        // Stored before any view work, so listeners and queries created below read the new bookId
        // and comicType.
        this.bookId = modelBookId;
        this.bookInfo = book;
        this.comicType = comicType;
        boolean finished = book.isFinish;
        String coverUrl = book.coverUrl;
        // Draft given to the add-to-shelf and update-alert click listeners built below.
        BookHistoryDraft bookHistoryDraft = new BookHistoryDraft(bookKey.bookId, bookKey.bookType, book.bookName, coverUrl);
        ((FrameLayout) findCachedView(com.fenrivel.novel.feature.comic.R.id.bookend_title)).setVisibility(View.VISIBLE);
        ((ImageView) findCachedView(com.fenrivel.novel.feature.comic.R.id.iv_bookend_title)).setImageResource(finished ? ebooks.reader.mytopia.comic.R.drawable.comic_end_complete_sign_title_res : ebooks.reader.mytopia.comic.R.drawable.comic_end_ongoing_sign_title_res);
        // Ongoing books register for push-switch changes and load the current switch state,
        // handled on the main thread. doFinally runs its action after either success or error.
        if (!book.isFinish) {
            SpecialPushManager specialPushManager = this.subscriptionManager;
            String infoBookId = book.bookId;
            specialPushManager.addListener(infoBookId, this);
            specialPushManager.loadSpecialPush2(this.bookId).observeOn(AndroidSchedulers.mainThread()).doFinally(new ClickableAlertRunnable(this)).subscribe(new BookEndStateConsumer(this), ErrorIgnoringConsumer.INSTANCE);
        }
        // Finished books offer add-to-shelf and hide the update alert; ongoing books do the
        // reverse and show the next-update text.
        if (finished) {
            findCachedView(com.fenrivel.novel.feature.comic.R.id.layoutAddLibrary).setVisibility(View.VISIBLE);
            findCachedView(com.fenrivel.novel.feature.comic.R.id.layoutUpdateAlerts).setVisibility(View.GONE);
            ImageView imageView = (ImageView) findCachedView(com.fenrivel.novel.feature.comic.R.id.iconAddLibrary);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.icon24_subscribe_n);
            }
            observeAddLibraryState();
            findCachedView(com.fenrivel.novel.feature.comic.R.id.layoutAddLibrary).setOnClickListener(new AddShelfClickListener(bookHistoryDraft, this));
        } else {
            findCachedView(com.fenrivel.novel.feature.comic.R.id.layoutAddLibrary).setVisibility(View.GONE);
            findCachedView(com.fenrivel.novel.feature.comic.R.id.layoutUpdateAlerts).setVisibility(View.VISIBLE);
            findCachedView(com.fenrivel.novel.feature.comic.R.id.layoutUpdateAlerts).setClickable(true);
            setUpdateNewStyle(book);
            findCachedView(com.fenrivel.novel.feature.comic.R.id.layoutUpdateAlerts).setOnClickListener(new BookEndUpdateClickListener(this, book, bookHistoryDraft));
        }
        if (finished) {
            observeAddLibraryState();
        }
        FrameLayout frameLayout = (FrameLayout) findCachedView(com.fenrivel.novel.feature.comic.R.id.layout_score_container);
        // Removes the previous bind's view so the container never holds two score views.
        if (this.markModule != null) {
            frameLayout.removeView(this.markModule.getView());
        }
        CommentActions commentActions = this.commentDispatcher;
        if (commentActions != null) {
            commentItemView = commentActions.createItemView(getContext(), LayoutInflater.from(getContext()), false);
        } else {
            commentItemView = null;
        }
        // With no commentDispatcher, nothing is added, the container keeps its current visibility,
        // and markModule becomes null. markModuleReported is not reset here.
        if (commentItemView != null) {
            frameLayout.setVisibility(View.VISIBLE);
            // addView throws IllegalStateException for a child that already has a parent, so the
            // view is first detached from any earlier parent.
            ViewParent parent = commentItemView.getView().getParent();
            if (parent != null) {
                ViewGroup viewGroup = null;
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(commentItemView.getView());
                }
            }
            // Added at full width and wrap-content height.
            frameLayout.addView(commentItemView.getView(), new RelativeLayout.LayoutParams(-1, -2));
        }
        this.markModule = commentItemView;
        CommentActions commentActions2 = this.commentDispatcher;
        if (commentActions2 != null) {
            // bindItemView can receive null when createItemView returned null.
            commentActions2.bindItemView(getContext(), commentItemView);
        }
        CommentActions commentActions3 = this.commentDispatcher;
        if (commentActions3 != null) {
            commentActions3.setLikeCount(getTheme());
        }
        // Any earlier button is removed from its parent first, so repeated binds leave a single
        // button.
        if (isDoubleRecommend()) {
            boolean attached = true;
            boolean exists = this.btnBackToDiscover != null;
            TextView textView = this.btnBackToDiscover;
            if (textView == null || textView.getParent() == null) {
                attached = false;
            }
            if (exists && attached) {
                TextView oldButton = this.btnBackToDiscover;
                ViewParent parent = oldButton != null ? oldButton.getParent() : null;
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(this.btnBackToDiscover);
                }
            }
            TextView backButton = new TextView(getContext());
            backButton.setAllCaps(false);
            this.btnBackToDiscover = backButton;
            // Starts hidden; applyBackToDiscoverRule can change where it sits.
            backButton.setVisibility(View.GONE);
            backButton.setText(R.string.read_lastchapter_godiscover_btn);
            backButton.setBackgroundResource(R.drawable.bg_back_to_discover);
            backButton.setGravity(Gravity.CENTER);
            backButton.setTextSize(14.0f);
            AppUtils.applyTextAppearance(backButton, 2, -1);
            backButton.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.white));
            AppUtils.setClickWithFeedback(backButton, new ReturnDiscoverClickListener(backButton, this), 3, 0.0f, 0, null, null, 60);
            // Full width less 20 dp on each side, 44 dp tall, 24 dp below view_container and
            // aligned to the bottom: the same rules as Placement BETWEEN.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, this.BTN_HEIGHT);
            layoutParams.setMarginStart(this.dp20);
            layoutParams.setMarginEnd(this.dp20);
            layoutParams.addRule(12);
            layoutParams.addRule(3, ((RelativeLayout) findCachedView(com.fenrivel.novel.feature.comic.R.id.view_container)).getId());
            layoutParams.topMargin = this.DP_24;
            addView(backButton, layoutParams);
        }
    }

    /**
     * applyBackToDiscoverRule switches on ordinal, so reordering these constants changes which
     * rules each one applies.
     */
    public enum Placement {
        BETWEEN,
        TOP,
        BOTTOM
    }
}
