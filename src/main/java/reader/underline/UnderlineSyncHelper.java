/*
 * Entry point for underline storage and server sync: it holds the shared logger and the
 * per-chapter limit, and builds the RxJava chains that run the delete, sync and upload classes of
 * this package. Each chain does its work on the io scheduler and delivers on the Android main
 * thread. deleteUnderlines and syncBookmarks return cold streams that the caller must subscribe
 * to, while syncUnderlines with arguments and deleteBookmarksRemote subscribe at once.
 */
package reader.underline;

import android.annotation.SuppressLint;

import app.debug.DebugFlags;

import app.image.TaggedLogger;

import app.player.callback.AppUtils;

import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.reader.lib.pager.FramePager;
import com.fenrivel.novel.rpc.model.DelBookmarkRequest;
import com.fenrivel.novel.rpc.model.SyncBookmarkRequest;
import com.fenrivel.novel.rpc.model.SyncBookmarkResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.book.db.RemoteUnderline;

@SuppressLint("CheckResult")
public final class UnderlineSyncHelper {
    public static final UnderlineSyncHelper INSTANCE = new UnderlineSyncHelper();
    public static final UnderlineSyncHelper instance = INSTANCE;
    public static final TaggedLogger LOGGER = new TaggedLogger("UnderlineSyncHelper", 3, false);
    // Underlines allowed per chapter; lower when either debug flag is set
    public static final int MAX_UNDERLINE_COUNT;

    /**
     * A value holder that pairs a list of underlines with whether the network fetch succeeded;
     * equality and hashing use both fields.
     */
    public static final class FetchUnderlineData {
        public final boolean isNetworkSuccess;
        public final List<UnderlineData> underlines;

        public FetchUnderlineData(List<UnderlineData> underlines, boolean isNetworkSuccess) {
            this.underlines = underlines;
            this.isNetworkSuccess = isNetworkSuccess;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FetchUnderlineData)) {
                return false;
            }
            FetchUnderlineData fetchUnderlineData = (FetchUnderlineData) obj;
            if (!Intrinsics.areEqual(this.underlines, fetchUnderlineData.underlines) || this.isNetworkSuccess != fetchUnderlineData.isNetworkSuccess) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, a list hash of 7 with isNetworkSuccess true gives 7 * 31 + 1 = 218.
            int hashCode = this.underlines.hashCode() * 31;
            boolean networkSuccess = this.isNetworkSuccess;
            int networkSuccessHash = networkSuccess ? 1 : 0;
            return hashCode + networkSuccessHash;
        }

        @Override
        public String toString() {
            return "FetchUnderlineData(underlines=" + this.underlines + ", isNetworkSuccess=" + this.isNetworkSuccess + ')';
        }
    }

    static {
        // For example, a build with neither flag set gets 200, and a build with isDebug or
        // isLocalTest set gets 20.
        boolean debug = DebugFlags.isDebug;
        int maxCount = 20;
        if (!debug && !DebugFlags.isLocalTest) {
            maxCount = 200;
        }
        MAX_UNDERLINE_COUNT = maxCount;
    }

    /**
     * Nothing runs until the caller subscribes, and errors are logged by doOnError and still reach
     * the subscriber.
     */
    public final Single<Integer> deleteUnderlines(List<UnderlineData> underlines) {
        Single<Integer> single = new SingleCreate<>(new DeleteUnderlineOnSubscribe<>(underlines)).doOnError(DeleteUnderlineErrorConsumer.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return single;
    }

    /**
     * Subscribes right away with no callbacks, so the sync work starts on the io scheduler and its
     * result is dropped.
     */
    public final void syncUnderlines(FramePager framePager, String bookId, boolean updateMemory) {
        new SingleCreate<>(new SyncUnderlineOnSubscribe<>(framePager, bookId, updateMemory)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /** syncBookmarks under the name the reader's login receiver calls it by. */
    public final Observable<SyncBookmarkResponse> syncUnderlines() {
        return syncBookmarks();
    }

    /**
     * Sends an empty SyncBookmarkRequest, and the caller subscribes and handles the response.
     */
    public final Observable<SyncBookmarkResponse> syncBookmarks() {
        return AppUtils.getTaskService().syncBookmark(new SyncBookmarkRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each list item is cast to RemoteUnderline to read its underlineId, so an item of any other
     * type throws ClassCastException here.
     */
    public static final void deleteBookmarksRemote(UnderlineSyncHelper underlineSyncHelper, List list) {
        DelBookmarkRequest request = new DelBookmarkRequest();
        ArrayList<Long> bookmarkIds = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            bookmarkIds.add(Long.valueOf(((RemoteUnderline) iterator.next()).underlineId));
        }
        request.bookmarkIds = bookmarkIds;
        // Both subscribe callbacks are no-ops, so a failure shows only in the
        // DeleteUnderlineErrorConsumer log.
        AppUtils.getTaskService().delBookmark(request).map(new ActionState<>(list)).doOnError(DeleteUnderlineErrorConsumer.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
}
