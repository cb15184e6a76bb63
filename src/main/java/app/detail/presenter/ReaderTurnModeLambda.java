/*
 * Opens the reader for one book as a Kotlin no-argument function returning Unit. For a novel guide
 * mode with turn mode 257, it first runs a once-per-presenter check: if the reader's stored
 * page-turn mode is still 0 and the remote guide config is enabled, it stores mode 4. When the
 * config has no guide, it also flags the scroll guide to show. It then opens the reader with the
 * presenter's page recorder, the exit-recommend flag and the book's preview state.
 */
package app.detail.presenter;

import android.app.Activity;
import android.content.SharedPreferences;

import app.book.model.BookCategory;
import app.config.model.GuideConfig;
import app.image.AppLog2;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.settings.ssconfig.SsConfigManager;
import app.bookdetail.data.BookDetailData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class ReaderTurnModeLambda extends Lambda implements Function0 {

    @Override
    public Object invoke() {

        if (this.turnMode == 257 && this.guideMode == BookCategory.NOVEL.getValue()) {
            BookDetailPresenter presenter = this.presenter;
            Activity activity = this.activity;

            Objects.requireNonNull(presenter);
            // A null activity skips the check without setting turnModeChecked, so a later call
            // with an activity still runs it.
            if (activity != null && !presenter.turnModeChecked) {

                SharedPreferences readerConfig = activity.getApplicationContext().getSharedPreferences("reader_lib_config_cache", 0);
                // A missing key also reads as 0, so an unset mode and a stored 0 are both changed.
                if (readerConfig != null && readerConfig.getInt("reader_lib_page_turn_mode", 0) == 0) {
                    GuideConfig guideConfig = SsConfigManager.getValue("book_detail_open_reader_turn_mode_v385", new GuideConfig(false, false, 3));

                    guideConfig.getHasGuide();

                    Intrinsics.checkNotNullExpressionValue(guideConfig, "model");
                    AppLog2.infoLog("BookDetailOpenReaderTurnModeV385", "enable:" + guideConfig.getEnable() + " hasGuide:" + guideConfig.getHasGuide());
                    if (guideConfig.getEnable()) {
                        SharedPreferences.Editor writeConfig = readerConfig.edit();
                        writeConfig.putInt("reader_lib_page_turn_mode", 4).apply();
                        if (!guideConfig.getHasGuide()) {
                            writeConfig.putBoolean("key_guide_scroll_show", true).apply();
                        }
                    }
                }

                // Set whether or not anything was written, so this presenter never rewrites the
                // preference again.
                presenter.turnModeChecked = true;
            }
        }

        PageRecorder pageConfig = this.presenter.pageConfig;
        boolean showExitRecommend = this.presenter.showExitRecommend;
        BookDetailData data = this.presenter.dataSource.getBookDetailData(this.bookId);
        // A book with no detail loaded opens as not a preview.
        boolean isPreview = data != null && data.isPreview;
        AppNavigator.openReaderWithDefaults(
                AppNavigator.INSTANCE,
                this.activity,
                this.bookId,
                pageConfig,
                null,
                0,
                this.enterPage,
                this.turnMode,
                showExitRecommend,
                isPreview,
                10002,
                null,
                1048
        );
        return Unit.INSTANCE;
    }

    public ReaderTurnModeLambda(int turnMode, int guideMode, BookDetailPresenter presenter, Activity activity, String bookId, int enterPage) {
        super(0);
        this.turnMode = turnMode;
        this.guideMode = guideMode;
        this.presenter = presenter;
        this.activity = activity;
        this.bookId = bookId;
        this.enterPage = enterPage;
    }

    private final int turnMode;
    private final int guideMode;
    private final BookDetailPresenter presenter;
    private final Activity activity;
    private final String bookId;
    private final int enterPage;

}
