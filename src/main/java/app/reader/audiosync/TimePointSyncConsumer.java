/*
 * Turns time points fetched by requestSyncChapter into a highlight. It finds the point covering
 * the player's current position, normalizes title points, stores the point as the controller's
 * currentTimePoint and asks the HighlightHost to mark the matching text block. Live audio is
 * handled separately: an empty result is recorded in the cache so requestSyncChapter skips that
 * chapter later. For live audio, a position between points picks the next point and seeks the
 * player forward to it. With no match a SyncTimeoutException is thrown.
 */
package app.reader.audiosync;

import app.activity.ActivityRecordManager;
import app.book.model.BookCategory;
import app.image.LogUtils2;
import app.logging2.Logger2;
import app.player.callback.AppUtils;
import app.reader.highlight.HighlightHost;
import app.reader.highlight.bean.HighlightResult;
import app.share.util.ShareUtils;
import app.ui.screen.UiUtils;
import app.widget.scheme.ServiceLocator;
import prepare.ChapterNavigator;
import reader.ReaderClient;
import reader.marking.span.TargetTextBlock;
import reader.sync.cache.AudioSyncCacheManager;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.rpc.model.AudioTimePoint;
import com.fenrivel.novel.rpc.model.AudioTimePointData;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class TimePointSyncConsumer<T> implements Consumer {
    public final int genre;
    public final AudioSyncController controller;
    public final String requestBookId;
    public final String requestChapterId;
    public final int toneId;

    @Override
    public void accept(Object value) throws AudioSyncController.SyncTimeoutException {
        AudioTimePointData result = (AudioTimePointData) value;
        int currentGenre = this.genre;
        BookCategory liveAudio = BookCategory.LIVE_AUDIO;
        // Only live audio checks for an empty list; novel results go straight to the search.
        if (currentGenre == liveAudio.getValue()) {
            Collection audioTimePoints = result.audioTimePoints;
            if (audioTimePoints == null || audioTimePoints.isEmpty()) {
                Logger2 logger = this.controller.logger;
                Object[] args = new Object[0];
                if (logger.enabled) {
                    ShareUtils.printLog(4, logger.tag, "live audio time point is empty!", args);
                }
                // Remember the chapter so it is not requested again
                AudioSyncCacheManager manager = AudioSyncCacheManager.getInstance();
                // The key set is per book, and entries are built from chapter and tone id by
                // buildKey, the same key requestSyncChapter checks. onBookClosed clears the set.
                Map emptyKeys = manager.emptyTimePointKeys;
                Object keys = emptyKeys.get(this.requestBookId);
                if (keys == null) {
                    keys = new LinkedHashSet<>();
                    emptyKeys.put(this.requestBookId, keys);
                }
                ((Set) keys).add(manager.buildKey(this.requestChapterId, this.toneId));
                return;
            }
        }
        // The position is compared with startTime and endTime without any conversion.
        int currentPosition = ServiceLocator.getService(IAudio.class).getCurrentPosition();
        AudioSyncController syncController = this.controller;
        String chapterId = this.requestChapterId;
        int pointGenre = this.genre;
        AudioTimePoint timePoint;
        found:
        {
            notFound:
            {
                // Live audio searches audioTimePoints and novel searches timePoints. Both searches
                // rely on the points being sorted by start time.
                if (pointGenre == liveAudio.getValue()) {
                    // Binary search for the point that covers the current position
                    int high = result.audioTimePoints.size() - 1;
                    int low = 0;
                    // A point matches when startTime is below the position and endTime above it,
                    // so a point starting exactly at the position does not match. Example with
                    // points [0,1000), [1000,2500), [2500,4000) and position 1200: mid 1 starts at
                    // 1000 and ends at 2500, so it matches. With position 2500: mid 1 ends at
                    // 2500, so low becomes 2; mid 2 starts at 2500, so high becomes 1 and the
                    // search ends without a match.
                    while (low <= high) {
                        // Written as low plus half the gap so the sum cannot overflow.
                        int mid = (high - low) / 2 + low;
                        timePoint = result.audioTimePoints.get(mid);
                        long position = currentPosition;
                        if (timePoint.startTime >= position) {
                            high = mid - 1;
                            continue;
                        }
                        if (timePoint.endTime > position) {
                            break found;
                        }
                        low = mid + 1;
                    }
                    // Otherwise take the first point that starts after the current position
                    Iterator<AudioTimePoint> iterator = result.audioTimePoints.iterator();
                    // In the 2500 example this scan returns the third point, the first whose
                    // startTime is not below 2500; the seek further down then moves the player to
                    // it.
                    do {
                        if (!iterator.hasNext()) {
                            break notFound;
                        }
                        timePoint = iterator.next();
                    } while (timePoint.startTime < currentPosition);
                    break found;
                }
                // Novel points have no forward scan: a position no point covers ends in the
                // exception below.
                int high = result.timePoints.size() - 1;
                int low = 0;
                while (low <= high) {
                    int mid = (high - low) / 2 + low;
                    timePoint = result.timePoints.get(mid);
                    long position = currentPosition;
                    if (timePoint.startTime >= position) {
                        high = mid - 1;
                        continue;
                    }
                    if (timePoint.endTime > position) {
                        break found;
                    }
                    low = mid + 1;
                }
            }
            // Reached only when no break to found happened.
            timePoint = null;
        }
        // Title points use paragraph index 10000
        if (timePoint != null && timePoint.isTitle && UiUtils.isReaderReady(syncController.client)) {
            // When the reader is ready, a title point spans the chapter's catalog name, ending at
            // the name length (0 without a catalog or name). Example: a 9-character name gives
            // endParaOff 9.
            ChapterNavigator catalogProvider = syncController.client.chapterNavigator;
            Catalog catalog = AppUtils.findCatalogByChapterId(catalogProvider, chapterId);
            String catalogName;
            int length;
            if (catalog != null && (catalogName = catalog.getCatalogName()) != null) {
                length = catalogName.length();
            } else {
                length = 0;
            }
            timePoint.startPara = 10000;
            timePoint.endPara = 10000;
            timePoint.endParaOff = length;
        } else if (timePoint != null && timePoint.startPara == 10000) {
            ReaderClient client = syncController.client;
            if (client.readerActivity.getTitleStyle(client.readerInfo.bookId) == 0) {
                timePoint.isTitle = true;
                timePoint.startPara = 0;
                timePoint.endPara = 0;
                timePoint.startParaOff = 0;
                timePoint.endParaOff = 0;
            }
        }
        // TimePointErrorHandler releases the player for live audio when it receives this
        // exception.
        if (timePoint == null) {
            throw this.controller.new SyncTimeoutException("sync timePoint is null, requestBookId: "
                    + this.requestBookId + ", chapterId: " + this.requestChapterId + ", toneId: " + this.toneId
                    + ", genre: " + this.genre);
        }
        // Only the forward scan can pick a point after the position. The player is moved to it
        // only when this reader is the last visible activity.
        if (this.genre == BookCategory.LIVE_AUDIO.getValue() && timePoint.startTime > currentPosition
                && Intrinsics.areEqual(ActivityRecordManager.getInstance().getLastVisibleActivity(),
                this.controller.activity)) {
            LogUtils2.infoLogAlt("AudioSyncController", "currentProgress " + currentPosition
                    + " < timePoint.startTime " + timePoint.startTime + ", seek to startTime.");
            ServiceLocator.getService(IAudio.class).setAudioPosition(timePoint.startTime, false);
        }
        // Stored before marking so the horizontal turn-page intercept's supplier returns it.
        this.controller.currentTimePoint = timePoint;
        // Body points below paragraph 10000 use block type 2; titles and paragraph-10000 points
        // use type 1. With the end offset passed one higher, the 9-character title above becomes a
        // block ending at 10.
        int blockType = !timePoint.isTitle && timePoint.startPara < 10000 ? 2 : 1;
        TargetTextBlock block = new TargetTextBlock(
                blockType,
                timePoint.startPara,
                timePoint.startParaOff,
                timePoint.endPara,
                timePoint.endParaOff + 1
        );
        HighlightHost textMarker = this.controller.textMarker;
        // The mark result is only logged.
        HighlightResult res = textMarker.findResult(this.requestChapterId, block);
        this.controller.logger.debugLog("chapterId: " + this.requestChapterId + ", targetTextBlock: " + block
                + ", markResult: " + res);
    }

    public TimePointSyncConsumer(int genre, AudioSyncController controller, String requestBookId,
                                 String requestChapterId, int toneId) {
        this.genre = genre;
        this.controller = controller;
        this.requestBookId = requestBookId;
        this.requestChapterId = requestChapterId;
        this.toneId = toneId;
    }
}
