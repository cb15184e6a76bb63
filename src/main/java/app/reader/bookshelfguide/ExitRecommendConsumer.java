/*
 * Receives a Boolean saying whether the current book is already on the shelf, and picks the exit
 * prompt to show: an add-to-shelf confirm dialog, a text-to-speech guide dialog, or neither. Books
 * not on the shelf are checked against the add-shelf rules first. If those pass, the dialog is
 * built, counted in preferences, reported and the method returns. Otherwise the TTS rules run, and
 * if all of them pass and the debug flag is set, the TTS guide is shown and its day is stamped.
 * With no dialog, the callback's onClose runs at once; with a dialog, the callback is handed to
 * that dialog's listeners instead.
 */
package app.reader.bookshelfguide;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.debug.DebugSettings;
import app.audio.model.TtsAvailabilityState;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.config.model.AddBookShelfPopConfig;
import app.config.model.DiffDailyConfig;
import app.config.model.EnabledByDefaultConfig;
import app.config.model.NewFormatConfig;
import app.config.model.ShelfEnableConfig2;
import app.image.LogUtils2;
import app.locale.AppLanguage;
import app.locale.LocaleManager2;
import app.player.callback.AppUtils;
import app.reader.api.ReaderStyle;
import app.reader.callback.ReaderVisibility;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.reader.loading.ReaderConfig;
import app.reader.ttsguide.TtsGuideConfirmClickListener;
import app.reader.ttsguide.TtsGuideDialog;
import app.reader.ttsguide.TtsGuideQuitClickListener;
import app.region.RegionManager;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.widget.scheme.ServiceLocator;
import analytics.event.Params;
import reader.ReaderClient;
import reader.audio.AudioPlaybackChecker;
import reader.audio.AudioPlayer;
import reader.audio.AudioService;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.TtsAvailability;

import ebooks.reader.mytopia.R;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExitRecommendConsumer implements Consumer {
    /**
     * Stay time, compared with addBookShelfTime * 1000 in the same unit and reported as
     * book_stay_time.
     */
    final /* synthetic */ long $totalReadTime;
    /**
     * Called directly only when neither dialog is shown; otherwise it is passed to the dialog's
     * close or dismiss listeners.
     */
    final /* synthetic */ ExitRecommendHelper.CloseCallback $callback;
    /**
     * Supplies config, reader contexts, preferences and bookId, and receives the shown flag and
     * the show count.
     */
    final /* synthetic */ ExitRecommendHelper this$0;

    public ExitRecommendConsumer(ExitRecommendHelper iExitRecommendHelperArg, long totalReadTime, ExitRecommendHelper.CloseCallback closeCallback) {
        this.this$0 = iExitRecommendHelperArg;
        this.$totalReadTime = totalReadTime;
        this.$callback = closeCallback;
    }

    /**
     * t must be a non-null Boolean: another type fails the cast, and null fails on unboxing. True
     * skips the add-shelf branch entirely and goes straight to the TTS checks.
     */
    @Override
    public void accept(Object t) {
        int position;
        TtsAvailabilityState stateInfo;
        Boolean inBookshelf = (Boolean) t;
        // Starts true, so the next-update hint is built only when the book's status and
        // publishFrequency below clear it.
        boolean skipUpdateHint = true;
        if (!inBookshelf.booleanValue()) {
            ExitRecommendHelper helper = this.this$0;
            long totalReadTime = this.$totalReadTime;
            AddBookShelfPopConfig localConfig = helper.config;

            boolean showAddShelf;
            // Left early once the add-shelf guide is known to have been shown already
            shelfCheck:
            if (localConfig != null) {
                // Rejection order is: config disabled, then too little reading time, then the
                // shelf-visibility override, then the day gap. A null config rejects outright.
                if (localConfig.enable == 0) {
                    LogUtils2.infoLogAlt("ExitRecommendManager", "no addbookshelf pop for config disable");
                    showAddShelf = false;
                } else if (totalReadTime < localConfig.addBookShelfTime * 1000) {
                    LogUtils2.infoLogAlt("ExitRecommendManager", "no addbookshelf pop for reading time totalReadTime:" + totalReadTime + ", config time:" + (localConfig.addBookShelfTime * 1000));
                    showAddShelf = false;
                } else {
                    ShelfEnableConfig2 shelfEnableConfig2 = ShelfEnableConfig2.EMPTY;
                    // The prompt is suppressed here only when all of these hold: the shelf check
                    // has run and is enabled, the add_shelf_not_show_dialog_v405 flag is on, and
                    // the reader's boundsCalculator reports visible. The break leaves showAddShelf
                    // false.
                    if (ShelfEnableConfig2.addShelfChecked && ShelfEnableConfig2.fetchConfig(false).getEnabled()) {
                        Object aBValue = SsConfigManager.getValue("add_shelf_not_show_dialog_v405", new EnabledByDefaultConfig(false, 1));

                        if (((EnabledByDefaultConfig) aBValue).getEnabled()) {
                            ReaderContext readerContext = helper.readerContext;
                            ReaderVisibility readerVisibility;

                            if (readerContext != null && (readerVisibility = readerContext.boundsCalculator) != null && readerVisibility.isVisible()) {
                                LogUtils2.infoLogAlt("ExitRecommendManager", "no addbookshelf pop with addShelf hasShowed");
                                showAddShelf = false;
                                break shelfCheck;
                            }
                        }
                    }

                    // A gap of 0 always allows the prompt. Otherwise the time since
                    // getAddBookshelfTime must reach gap × 86400000 ms; e.g. with a gap of 2 the
                    // threshold is 172800000, so a prompt one day ago blocks it.
                    if (localConfig.singleBookGapDay == 0 || System.currentTimeMillis() - helper.getAddBookshelfTime() >= localConfig.singleBookGapDay * 86400000) {
                        LogUtils2.infoLogAlt("ExitRecommendManager", "no addbookshelf pop for day gap config singleBookGapDay:" + localConfig.singleBookGapDay + ", time gap :" + (System.currentTimeMillis() - helper.getAddBookshelfTime()));
                        showAddShelf = true;
                    } else {
                        LogUtils2.infoLogAlt("ExitRecommendManager", "no addbookshelf pop for match nothing");
                        showAddShelf = false;
                    }
                }
            } else {
                LogUtils2.infoLogAlt("ExitRecommendManager", "no addbookshelf pop for match nothing");
                showAddShelf = false;
            }

            if (showAddShelf) {
                ExitRecommendHelper shelfHelper = this.this$0;
                long stayTime = this.$totalReadTime;
                ExitRecommendHelper.CloseCallback closeCallback = this.$callback;
                // Throws a NullPointerException right away if the outer helper is null, before any
                // dialog work.
                Objects.requireNonNull(shelfHelper);
                LogUtils2.infoLogAlt("ExitRecommendManager", "showAddBookShelfDialog");

                // The enable flag of exit_dialog_v390 picks the alternate title. The same key is
                // read again below for the message and the diffDaily flag.
                Object titleConfig = SsConfigManager.getValue("exit_dialog_v390", new DiffDailyConfig(false, false, 3));

                int titleRes = ((DiffDailyConfig) titleConfig).getEnable() ? R.string.read_exit_addbook_guide_popup_title1 : R.string.read_exit_addbook_guide_popup_title;
                Object contentConfig = SsConfigManager.getValue("exit_dialog_v390", new DiffDailyConfig(false, false, 3));

                boolean isDarkTheme = false;
                String string = null;
                // Message priority: the next-update hint, then the historical shelf count, then
                // the default content. The first two need the enable flag, a ReaderClient and book
                // info.
                if (((DiffDailyConfig) contentConfig).getEnable()) {
                    ReaderClient readerClient = shelfHelper.readerContext2.bookInfo;

                    if (readerClient != null) {
                        ApiBookInfo bookInfo = ReaderViewUtils.getBookProvider(readerClient).getBookInfo();

                        if (bookInfo != null) {
                            Object diffDailyConfig = SsConfigManager.getValue("exit_dialog_v390", new DiffDailyConfig(false, false, 3));

                            if (((DiffDailyConfig) diffDailyConfig).getDiffDaily()) {

                                String creationStatus = bookInfo.creationStatus;

                                String publishFrequency = bookInfo.publishFrequency;
                                // The hint applies only when creationStatus is not the zero status
                                // and publishFrequency is exactly "1".
                                if (!AppUtilsKt.isStatusZero(creationStatus) && "1".equals(publishFrequency)) {
                                    skipUpdateHint = false;
                                }
                                if (!skipUpdateHint) {

                                    String lastPublishTime = bookInfo.lastPublishTime;

                                    // A null or unparsable lastPublishTime becomes 0. Because the
                                    // check above required publishFrequency "1", the frequency
                                    // parses to 1 here.
                                    Long publishTime = StringsKt.toLongOrNull(lastPublishTime);
                                    long longValue = publishTime != null ? publishTime.longValue() : 0;

                                    String frequencyText = bookInfo.publishFrequency;
                                    Integer frequency = StringsKt.toIntOrNull(frequencyText);
                                    string = AppUtilsKt.formatNextUpdate(longValue, frequency != null ? frequency.intValue() : 0);
                                    Context appContext = BaseApplication.getAppContext();
                                    // Inserts the formatted next-update text into the content1
                                    // template.
                                    string = appContext.getString(R.string.read_exit_addbook_guide_popup_content1, string);
                                }
                            }
                            // Reached when the hint was skipped or diffDaily is off, so any case
                            // with book info still gets the shelf-count message.
                            if (string == null) {
                                Context appContext = BaseApplication.getAppContext();

                                String shelfCntHistory = bookInfo.shelfCntHistory;

                                boolean newFormat2 = false;
                                // The new number format is used only when the ID language is
                                // supported and the server id_number_format value enables it;
                                // every other case keeps the old format.
                                if (LocaleManager2.Companion.getLocaleManager().isLanguageSupported(AppLanguage.ID)) {
                                    Object formatConfig = SsConfigManager.getServerAbValue("id_number_format", new NewFormatConfig(false, 1));

                                    if (((NewFormatConfig) formatConfig).getNewFormat()) {
                                        newFormat2 = true;
                                    } else {
                                        newFormat2 = false;
                                    }
                                }

                                string = appContext.getString(R.string.read_exit_addbook_guide_popup_content2, AppUtils.formatNumberString(shelfCntHistory, newFormat2));

                            }
                        }
                    }
                }
                // Default content, used when the config is off or the reader client or book info
                // is missing.
                if (string == null) {
                    Context appContext = BaseApplication.getAppContext();
                    string = appContext.getString(R.string.read_exit_addbook_guide_popup_content);
                }
                final AbsActivity absActivity = shelfHelper.readerContext2.activity;
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(absActivity);
                confirmDialogBuilder.setTitle(titleRes);
                confirmDialogBuilder.message = string;
                // Touching outside does not dismiss the dialog, so the user leaves through a
                // button, and both buttons carry closeCallback.
                confirmDialogBuilder.canceledOnTouchOutside = false;
                ReaderClient readerClient = shelfHelper.readerContext2.bookInfo;

                if (readerClient != null) {
                    ReaderStyle readerStyle = readerClient.style;

                    // Theme 5 switches the dialog to its dark view; the TTS dialog uses the same
                    // test.
                    if (readerStyle != null && readerStyle.getTheme() == 5) {
                        isDarkTheme = true;
                    }
                }
                confirmDialogBuilder.showDarkView = isDarkTheme;
                confirmDialogBuilder.setCancelButton(R.string.reader_comment_change_profile_btn2, new CloseClickListener(stayTime, shelfHelper, closeCallback));
                confirmDialogBuilder.setConfirmButton(R.string.read_exit_addbook_guide_popup_btn_add, new AddBookshelfClickListener(stayTime, shelfHelper, closeCallback));
                confirmDialogBuilder.show();
                shelfHelper.shown = true;
                ReaderConfig readerConfig = shelfHelper.bookData;
                if (readerConfig != null) {
                    // chapterIndex serves as the running show count. It is incremented and
                    // persisted only when bookData exists, so with null bookData the count stays
                    // unchanged.
                    int showCount = shelfHelper.chapterIndex + 1;
                    shelfHelper.chapterIndex = showCount;
                    readerConfig.prefs.edit().putInt("key_show_exit_recommend_count", showCount).apply();
                }
                // Per-book timestamp key; a null bookId produces a key ending in "null" through
                // string concatenation.
                shelfHelper.prefs.edit().putLong("add_bookshelf_time_" + shelfHelper.bookId, System.currentTimeMillis()).apply();
                String bookId = shelfHelper.bookId;

                Params params = new Params();
                params.put("popup_type", "reader_add_bookshelf_guide");
                params.put("book_stay_time", stayTime);
                // book_id is added only when known; popup_type and book_stay_time are always sent.
                if (bookId != null) {
                    params.put("book_id", bookId);
                }
                ReportManager.reportEvent("popup_show", params);
                // Returning here skips the TTS path and the direct onClose; closing now depends on
                // the dialog buttons.
                return;
            }
        }

        ExitRecommendHelper ttsHelper = this.this$0;

        // Books already on the shelf skip the three-day rule below.
        boolean inShelf = inBookshelf.booleanValue();
        Objects.requireNonNull(ttsHelper);
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;

        // Left early once every condition for the TTS guide is met
        ttsCheck:
        {
            if (ServiceLocator.getService(IUg.class).getUgInfo().isNewUser()) {
                LogUtils2.infoLogAlt("ExitRecommendManager", "no tts guide dialog cause is a new user!");
            } else {
                RegionManager regionManager = RegionManager.INSTANCE;
                // Both conditions are needed: the ID region and a language tag of exactly "id".
                if (!RegionManager.getInstance().isIdRegion() || !Intrinsics.areEqual(LocaleManager2.Companion.getLocaleManager().getLanguageTag(), "id")) {
                    LogUtils2.infoLogAlt("ExitRecommendManager", "no tts guide dialog cause not a id user!");
                } else {
                    AudioPlaybackChecker audioController = ServiceLocator.getService(IAudio.class).getController();
                    // With no controller the total counts as 0, which passes the 60000 ms (one
                    // minute) limit.
                    long totalAudioTime = audioController != null ? audioController.getTotalAudioTime() : 0;
                    if (totalAudioTime >= 60000L) {
                        LogUtils2.infoLogAlt("ExitRecommendManager", "no tts guide dialog cause total audio time is over 1min!");
                    } else if (!inShelf && System.currentTimeMillis() - ttsHelper.getAddBookshelfTime() >= 259200000L) {
                        LogUtils2.infoLogAlt("ExitRecommendManager", "no tts guide dialog cause the book not in shelf and no add shelf dialog in 3days!");
                    } else {
                        AudioPlayer audioList = ServiceLocator.getService(IAudio.class).getPlayList();
                        if (audioList != null && audioList.isPlaying()) {
                            LogUtils2.infoLogAlt("ExitRecommendManager", "no tts guide dialog cause audio is playing!");
                        } else if (AppUtilsKt.isSameDay(ttsHelper.prefs.getLong("tts_guide_dialog_time", 0L))) {
                            LogUtils2.infoLogAlt("ExitRecommendManager", "no tts guide dialog cause today has shown the dialog!");
                        } else {
                            AudioService audioService = ServiceLocator.getService(IAudio.class).getPlayer();
                            TtsAvailability tts = null;
                            // With no player or no state, tts stays null, which is not Available,
                            // so the book is rejected.
                            if (!(audioService == null || (stateInfo = audioService.getTtsState(ttsHelper.bookId)) == null)) {
                                tts = stateInfo.ttsAvailability;
                            }
                            if (tts != TtsAvailability.Available) {
                                LogUtils2.infoLogAlt("ExitRecommendManager", "no tts guide dialog cause the book not support tts!");
                            } else {
                                DebugSettings debugSettings = DebugSettings.INSTANCE;
                                // Even when every check passes, position becomes 1 only if
                                // ttsGuideDialogDebug is set. Otherwise control falls through to
                                // position = 0 and onClose.
                                if (DebugSettings.getInstance().ttsGuideDialogDebug) {
                                    position = 1;
                                    break ttsCheck;
                                }
                            }
                        }
                    }
                }
            }
            position = 0;
        }
        if (position != 0) {
            ExitRecommendHelper dialogHelper = this.this$0;
            ExitRecommendHelper.CloseCallback closeCallback = this.$callback;
            Objects.requireNonNull(dialogHelper);

            LogUtils2.infoLogAlt("ExitRecommendManager", "showTtsGuideDialog");
            AbsActivity absActivity = dialogHelper.readerContext2.activity;

            boolean isDark = false;
            ReaderClient readerClient = dialogHelper.readerContext2.bookInfo;

            if (readerClient != null) {
                ReaderStyle readerStyle = readerClient.style;
                if (readerStyle != null && readerStyle.getTheme() == 5) {
                    isDark = true;
                }
            }

            TtsGuideDialog ttsGuideDialog = new TtsGuideDialog(absActivity, isDark);

            // The negative button closes through the callback. The confirm button starts audio
            // through the helper and gets no callback. Missing buttons are simply left unwired.
            DismissClickListener listener = new DismissClickListener(closeCallback);
            TextView textView = ttsGuideDialog.negativeButton;
            if (textView != null) {
                textView.setOnClickListener(new TtsGuideQuitClickListener(listener, ttsGuideDialog));
            }

            PlayAudioClickListener playAudioClickListener = new PlayAudioClickListener(dialogHelper);
            LinearLayout linearLayout = ttsGuideDialog.confirmButton;
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new TtsGuideConfirmClickListener(playAudioClickListener, ttsGuideDialog));
            }

            ttsGuideDialog.show();
            dialogHelper.shown = true;
            // Stamps the time read by the once-per-day check above.
            dialogHelper.prefs.edit().putLong("tts_guide_dialog_time", System.currentTimeMillis()).apply();
            return;
        }
        // Reached only when neither dialog was shown.
        this.$callback.onClose();
    }
}
