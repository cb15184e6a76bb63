package com.fenrivel.novel.feature.continueread;

import android.view.ViewGroup;

import continueread.PresenterCallback;
import app.widget.scheme.SchemeTarget;

import com.fenrivel.novel.rpc.model.ReadHistoryInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ContinueReadSheetDialog fetches this from ServiceLocator and calls it with no null check, so an
 * implementation must be registered whenever the sheet is used.
 */
public interface IContinueRead extends SchemeTarget {

    void initialize();

    void bindBookData(PresenterCallback callback);

    void onDestroy();

    boolean isEnabled();

    boolean isWindowShowing();

    void updateReadRecord(String bookId, int index, long time, Integer extra);

    void dispatchEvent(int type, Object data);

    /** Hides the continue-reading window for the given hide type (AppUtils.dismissContinueRead). */
    default void dismissContinueRead(int dialogHideType) {
        dispatchEvent(dialogHideType, null);
    }

    void updateBook(String bookId);

    void updateBookStatus(String bookId, boolean status);

    void setWindowMargins(int left, int top, int right, int bottom);

    void tryShow(boolean force, Function1<? super Boolean, Unit> callback);

    void setAllowShow(boolean allow);

    void attachWindow(ViewGroup container);

    /**
     * The sheet reports this as category_name with each close click and each bound row.
     */
    String getCategoryName();

    void setHistoryList(List<? extends ReadHistoryInfo> list);

    void onVisibilityChanged(boolean visible);

    /** The global player marks the continue-listening tip as shown (or no longer shown). */
    void setContinueListenShown(boolean shown);

    /** The list under the window scrolled: its scroll state, the offsets and the page state it shows. */
    void onSwipeProgress(int scrollState, int dx, int dy, int pageState);

    /** Whether the continue-read window is showing. */
    boolean isShowing();

    void addStateListener(PresenterCallback listener);

    /** Drops a listener that addStateListener or bindBookData added. */
    void removeStateListener(PresenterCallback listener);

    void setCategoryName(String name);

    // The calls above under the names the library and category pages use.
    default void onListScroll(int scrollState, int dx, int dy, int pageState) {
        onSwipeProgress(scrollState, dx, dy, pageState);
    }

    default void updateScrollState(int scrollState, int dx, int dy, int pageState) {
        onSwipeProgress(scrollState, dx, dy, pageState);
    }

    default void onScrollEvent(int scrollState, int dx, int dy, int pageState) {
        onSwipeProgress(scrollState, dx, dy, pageState);
    }

    default void onScrollChanged(int scrollState, int dx, int dy, int pageState) {
        onSwipeProgress(scrollState, dx, dy, pageState);
    }

    default void onPageScroll(int scrollState, int dx, int dy, int pageState) {
        onSwipeProgress(scrollState, dx, dy, pageState);
    }

    default boolean isBottomBarShowing() {
        return isShowing();
    }

    default void addBottomBarListener(PresenterCallback listener) {
        addStateListener(listener);
    }

    /** Whether the window may show; the library turns it off while its delete bar is up. */
    default void setCloseEnabled(boolean enabled) {
        setAllowShow(enabled);
    }

    /** The library page's edit state: the window stays away while a list of it is being edited. */
    default void setEditingState(int tab, boolean editing) {
        setAllowShow(!editing);
    }

    default IContinueRead setCurrentPageKey(String categoryName) {
        setCategoryName(categoryName);
        return this;
    }

    // The names the main activity uses.
    default void attachContainer(ViewGroup container) {
        attachWindow(container);
    }

    default void tryShowContinueRead(boolean force, Function1<? super Boolean, Unit> callback) {
        tryShow(force, callback);
    }

    // The names the reader, the comic reader, the shelf and the mall use.
    default void updateReadProgress(String bookId, int index, long time, int category) {
        updateReadRecord(bookId, index, time, category);
    }

    default void saveReadProgress(String bookId, int index, long time, int category) {
        updateReadRecord(bookId, index, time, category);
    }

    default void setReadState(String bookId, boolean status) {
        updateBookStatus(bookId, status);
    }

    default void setHistoryList(String categoryName) {
        setCategoryName(categoryName);
    }

    default void setHistoryList(String bookId, boolean status) {
        updateBookStatus(bookId, status);
    }

    // The names the implementation gives the calls above.
    default void checkListenPopup(boolean force, Function1<? super Boolean, Unit> callback) {
        tryShow(force, callback);
    }

    default void updateReadingTime(String bookId, int index, long time, Integer extra) {
        updateReadRecord(bookId, index, time, extra);
    }

    default boolean isReleased() {
        return !isEnabled();
    }

    default void onPageVisible(boolean visible) {
        onVisibilityChanged(visible);
    }

    default void setContainer(ViewGroup container) {
        attachWindow(container);
    }

    default void setContainerVisible(boolean allow) {
        setAllowShow(allow);
    }

    default void onStateChanged(int type, Object data) {
        dispatchEvent(type, data);
    }

    // The names the mall (page 1) and the mine page (page 3) use when they show.
    default void show(int page) {
        onVisibilityChanged(true);
    }

    default void onPageShow(int page) {
        show(page);
    }
}
