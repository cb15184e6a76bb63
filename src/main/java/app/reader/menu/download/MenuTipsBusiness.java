/*
 * Reader care that records when the in-reader listening guide tip is shown, in a shared
 * preferences file named menu_tips_sp. The show count is loaded from preferences at construction,
 * and onChaptersLoaded keeps the current chapter id. onShow writes a per-book shown flag, the
 * incremented count and today's date, then reports a popup_show event with that chapter id.
 * onDismiss only sets a flag, and the remaining callbacks are empty or return fixed values, with
 * getFeature and getPageCallback returning this object.
 */
package app.reader.menu.download;

import android.content.SharedPreferences;

import analytics.event.Params;
import app.player.callback.AppUtils;
import app.reader.api2.ReaderFeature;
import app.reader.api2.ReaderPageCallback;
import app.reader.config2.ReaderConfigSegment;
import app.reader.core.AbsReaderCare;
import app.reader.core.ReaderContext;
import app.reader.menu.ReaderMenuView;
import app.reader.model.ReaderBaseModel;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;

import chapter.ChapterItem;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import reader.ReaderClient;
import reader.args.PagesArgs;
import reader.page.data.PageData;

public final class MenuTipsBusiness extends AbsReaderCare implements ReaderPageCallback, ReaderFeature, ReaderMenuView {
    public final SharedPreferences prefs;
    /**
     * Stays "-1" until the first onChaptersLoaded, so a tip shown before any chapter loads reports
     * group_id -1.
     */
    public String currentChapterId = "-1";
    public boolean dismissed;
    public int tipShowCount;

    public MenuTipsBusiness() {
        SharedPreferences preferences = AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "menu_tips_sp");
        this.prefs = preferences;
        // Starts at 0 when the key has never been written.
        this.tipShowCount = this.prefs.getInt("key_tts_reader_tip_last_show_count", 0);
    }

    @Override
    public void onChaptersLoaded(PageData data, List<PageData> pageDataList, boolean reload) {
        String chapterId = data.chapterId;
        if (!Intrinsics.areEqual(chapterId, this.currentChapterId)) {
            this.currentChapterId = chapterId;
        }
    }

    @Override
    public boolean onBeforeTurn(PagesArgs pagesArgs, ReaderBaseModel readerBaseModel, boolean fromUser) {
        // The call's result is not used; this method returns false in every case.
        AppUtils.shouldInterceptRequest(pagesArgs, readerBaseModel);
        return false;
    }

    @Override
    public void onShow() {
        String bookId;
        ReaderContext readerContext = this.readerContext;
        if (readerContext != null) {
            // bookId stays null when no reader context is attached yet.
            bookId = readerContext.bookId;
        } else {
            bookId = null;
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        // String.format renders a null bookId as the text null, so all shows without a context
        // share the key ending in _null; for book 42 the key ends in _42.
        String format = String.format("key_tts_reader_tip_has_show_%s", Arrays.copyOf(new Object[]{bookId}, 1));
        edit.putBoolean(format, true);
        // Pre-increment keeps the field and the stored value equal: the first show ever writes 1.
        edit.putInt("key_tts_reader_tip_last_show_count", ++this.tipShowCount);
        edit.putString("key_tts_reader_tip_last_show_time", AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd"));
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // later reads in this process see the new values before the file is written.
        edit.apply();
        String chapterId = this.currentChapterId;
        Params params = new Params();
        params.put("popup_type", "in_reader_listener_guide");
        params.put("book_id", bookId);
        params.put("group_id", chapterId);
        ReportManager.reportEvent("popup_show", params);
    }

    @Override
    public void setPageConfig(ReaderConfigSegment segment) {
    }

    @Override
    public void onDismiss() {
        // Only records the dismissal; nothing in this class reads the flag.
        this.dismissed = true;
    }

    @Override
    public void onTipsShown(ChapterItem chapterItem, int index) {
    }

    @Override
    public void onTipsClose() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean shouldShowTips() {
        return false;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onError2(Throwable error) {
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public String getBusinessName() {
        return "ReaderMenuTipsBusiness";
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public void onBookInfoReady(ReaderClient readerClient) {
    }

    @Override
    public void onPageScrolled(int position, int offset) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public ReaderFeature getFeature() {
        return this;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onToast(String bookId) {
    }

    @Override
    public int getPageCount() {
        return 0;
    }

    @Override
    public ReaderPageCallback getPageCallback() {
        return this;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /** ReaderFeature and ReaderPageCallback each give a default reset; this care has nothing to reset. */
    @Override
    public void onReset() {
    }
}
