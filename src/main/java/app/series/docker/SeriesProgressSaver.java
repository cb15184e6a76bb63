/*
 * Saves one playback-progress snapshot for a series when subscribed; SeriesExtraProvider runs it
 * through SingleCreate on the io scheduler. It loads the current user's series progress or creates
 * one, copies the episode, position and time into it, stores it through ReadProgressRepository,
 * then records the video id on the shared provider and emits the progress. The values are fixed at
 * construction, except that rank and episode count are read from the VideoEpisode only when
 * subscribe runs.
 */
package app.series.docker;

import app.account.AccountManager2;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.book.db.BookProgress;
import app.progress2.ReadProgressRepository;
import app.video.model.VideoEpisode;
import com.fenrivel.novel.db.DBManager;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesProgressSaver<T> implements SingleOnSubscribe<BookProgress> {

    public final String seriesId;
    public final String videoId;
    public final String seriesName;
    /**
     * Fraction of the episode played, computed by the caller and stored as ttsProgressRate.
     */
    public final float progress;
    public final long position;
    public final VideoEpisode videoData;
    public final long timestamp;
    public final String coverUrl;
    public final SeriesExtraProvider provider;

    public SeriesProgressSaver(String seriesId, String videoId, String seriesName, float progress, long position, VideoEpisode videoData, long timestamp, String coverUrl, SeriesExtraProvider provider) {
        this.seriesId = seriesId;
        this.videoId = videoId;
        this.seriesName = seriesName;
        this.progress = progress;
        this.position = position;
        this.videoData = videoData;
        this.timestamp = timestamp;
        this.coverUrl = coverUrl;
        this.provider = provider;
    }

    @Override
    public final void subscribe(SingleEmitter<BookProgress> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DBManager.Companion companion = DBManager.Companion;
        String userIdString = AccountManager2.getInstance().getUserIdString();
        String seriesKey = this.seriesId;
        Intrinsics.checkNotNullExpressionValue(seriesKey, "seriesId");
        BookProgress bookProgress = companion.queryProgress(userIdString, seriesKey, BookKind.SERIES);
        if (bookProgress == null) {
            bookProgress = new BookProgress(this.seriesId, BookKind.SERIES);
        }
        bookProgress.chapterId = this.videoId;
        bookProgress.bookName = this.seriesName;
        bookProgress.ttsProgressRate = this.progress;
        bookProgress.videoPosition = this.position;
        VideoEpisode videoData = this.videoData;
        int rank = videoData.rank;
        bookProgress.chapterIndex = rank;
        bookProgress.serialCount = (int) videoData.episodeCount;
        // The share of episodes reached, counting the current one, with rank starting at zero:
        // rank 2 of 10 episodes gives 3 / 10 = 0.3. An episode count of zero gives Infinity from
        // float division.
        bookProgress.progressRate = (float) (rank + 1) / ((float) bookProgress.serialCount);
        bookProgress.updateTime = this.timestamp;
        bookProgress.genre = BookCategory.SHORT_VIDEO.getValue();
        // A null or empty cover keeps the stored cover.
        String newCover = this.coverUrl;
        if (newCover != null) {
            if (newCover.length() <= 0) {
                newCover = null;
            }

            if (newCover != null) {
                bookProgress.coverUrl = newCover;
            }
        }

        // True when the video id differs from the last one saved through this provider, including
        // the first save after onRelease.
        boolean isSmoothChange = !Intrinsics.areEqual(this.provider.lastVideoId, this.videoId);
        ReadProgressRepository repository = ReadProgressRepository.INSTANCE;
        ReadProgressRepository.updateProgress(ReadProgressRepository.getInstance(), bookProgress, isSmoothChange, false, 4);

        // Updated only after the write, so the comparison above sees the previous video; if
        // updateProgress throws, neither this update nor onSuccess happens.
        this.provider.lastVideoId = this.videoId;
        it.onSuccess(bookProgress);
    }
}
