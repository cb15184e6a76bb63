/*
 * Starts audio playback of the current book from the guide. When the feature reporter is enabled,
 * it gathers the book's metadata and catalog into a BookData2 and updates the IAudio service's
 * play info, play config and play list. It then finds the chapter on the current page and passes
 * everything to AppUtils.playAudio. Each IAudio getter is called afresh through ServiceLocator,
 * and most missing pieces of reader state become null instead of stopping playback.
 */
package app.reader.bookshelfguide;

import android.content.Context;
import android.view.View;
import app.report2.PageRecorder;
import app.novel.business.book.audio.PlayInfo;
import app.novel.business.book.audio.PlayList;
import reader.audio.AudioService.BookData2;
import app.audio.model.TtsEventReporter;
import app.reader.layout.ReaderViewUtils;
import app.reader.core.ReaderContext;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.AppUtilsKt;
import app.core.business.feature.FeatureRegistry;
import reader.ReaderClient;
import prepare.ChapterNavigator;
import reader.page.data.PageData;
import app.reader.scroll.AbstractPageController;
import app.player.callback.AppUtils;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import java.util.List;

public final class PlayAudioClickListener implements View.OnClickListener {
    public final ExitRecommendHelper helper;

    public PlayAudioClickListener(ExitRecommendHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        // With the reporter disabled, the tap does nothing at all.
        if (!FeatureRegistry.instance.getReporter().isEnabled()) return;
        ApiBookInfo bookInfo = null;
        ReaderClient readerClient = this.helper.readerContext2.bookInfo;
        if (readerClient != null) {
            // Without a reader client the book info stays null, so the name, author, cover,
            // language and genre below are all null.
            bookInfo = ReaderViewUtils.getBookProvider(readerClient).getBookInfo();
        }
        IAudio audioService = ServiceLocator.get(IAudio.class);
        PlayInfo playingInfo = audioService.getPlayInfo();
        String emptyId = "";
        // playingId becomes "" when the player has no play info or no playing id. It feeds
        // playAudio.
        String playingId = playingInfo == null ? null : playingInfo.getPlayingId();
        if (playingId == null) {
            playingId = emptyId;
        }
        String bookId = this.helper.bookId;
        String bookName = bookInfo != null ? bookInfo.name : null;
        String author = bookInfo != null ? bookInfo.author : null;
        String coverUrl = bookInfo != null ? bookInfo.thumbUrl : null;
        String language = bookInfo != null ? bookInfo.language : null;
        String genre = bookInfo != null ? bookInfo.genre : null;
        // The user type is parsed from the genre string, which is null when the book info is
        // missing.
        Integer userType = AppUtilsKt.parseUserType(genre);
        ReaderClient catalogClient = this.helper.readerContext2.bookInfo;
        List<Catalog> catalogList = null;
        if (catalogClient != null) {
            ChapterNavigator chapterNavigator = catalogClient.chapterNavigator;
            if (chapterNavigator != null) {
                // The catalog list stays null if either the client or its chapter navigator is
                // absent.
                catalogList = chapterNavigator.getCatalogList();
            }
        }
        // The helper's book id fills both the first and the tenth argument.
        BookData2 bookData = new BookData2(bookId, bookName, author, coverUrl, language, userType, catalogList, null, null, this.helper.bookId, null, null, 3456);

        // The recorder given to the play info is null when there is no reader context. The one
        // given to playAudio below falls back to a new PageRecorder instead.
        PlayInfo playInfo = ServiceLocator.get(IAudio.class).getPlayInfo();
        if (playInfo != null) {
            playInfo.setPageRecorder(this.helper.readerContext != null ? this.helper.readerContext.logger : null);
        }

        TtsEventReporter ttsEventReporter = ServiceLocator.get(IAudio.class).getPlayConfig();
        if (ttsEventReporter != null) {
            // The play config is told about the guide click before playback starts.
            ttsEventReporter.onTtsGuideDialogClick();
        }
        PlayList playList = ServiceLocator.get(IAudio.class).getPlayList();
        if (playList != null) {
            // The play list's book id is set to this book's id.
            playList.setBookId(this.helper.bookId);
        }
        // Both play-list steps fetch the list afresh and are skipped when the service returns
        // none.
        PlayList sourcePlayList = ServiceLocator.get(IAudio.class).getPlayList();
        if (sourcePlayList != null) {
            sourcePlayList.setSource("back_listen_guide");
        }
        IAudio audio = ServiceLocator.get(IAudio.class);
        Context context = BaseApplication.getAppContext();
        ReaderClient pageClient = this.helper.readerContext2.bookInfo;
        PageData pageData = null;
        String chapterId = null;
        if (pageClient != null) {
            AbstractPageController pageController = pageClient.pageController;
            if (pageController != null) {
                // chapterId stays null when there is no client, no page controller or no current
                // page data.
                pageData = pageController.getCurrentPageData();
            }
            if (pageData != null) {
                chapterId = pageData.chapterId;
            }
        }
        ReaderContext readerContext = this.helper.readerContext;
        PageRecorder logger = readerContext != null ? readerContext.logger : null;
        if (logger == null) {
            // A new PageRecorder is used when the reader context has no logger, so playAudio
            // always gets a recorder. With no client or no style the theme counts as 0, so the
            // theme flag below is false.
            logger = new PageRecorder();
        }
        // Theme 5 is passed on as a flag to the player
        AppUtils.playAudio(audio, context, bookData, chapterId, logger, this.helper.bookId, null, playingId, true,
            ((this.helper.readerContext2.bookInfo == null || this.helper.readerContext2.bookInfo.style == null) ? 0 : this.helper.readerContext2.bookInfo.style.getTheme()) == 5, null, false, null, 3616, null);
    }
}
