/*
 * Tracks which chapters a reader has read today, and for a device a running total, persisting
 * records through a ReadStatusCache whose MMKV store is set up in init. Every write goes through
 * putDailyReadChapterCnt, a one-item Flowable whose map step loads a daily record, updates it and
 * saves it back on an io thread. The public add methods subscribe and only log the outcome, so
 * they return before the record is saved. A daily record holds an owner id, a timestamp and a set
 * of (book, chapter) pairs; readers honour only records stamped today, and the count methods
 * delete stale ones.
 */
package com.fenrivel.novel.component.readstatusimpl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import app.util2.AppUtils;
import app.image.LogUtils2;
import app.read.model.DailyReadChapterInfo;
import app.read.model.TotalReadChapterInfo;
import b.t.b.m.g.cache.ReadStatusCache;

import com.tencent.mmkv.MMKV;
import com.fenrivel.novel.component.readstatusapi.IReadStatus;

import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableJust;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReadStatusImpl implements IReadStatus {
    /**
     * The single wrapper through which every method reads and writes records; init assigns its
     * MMKV store.
     */
    private final ReadStatusCache cache = new ReadStatusCache();

    /**
     * Exposed so the anonymous map and subscribe callbacks reach the same wrapper.
     */
    public final ReadStatusCache getCache() {
        return this.cache;
    }

    /**
     * Builds the record key for the business-scoped methods from business and id; add, get and
     * remove for the same pair must build the same key.
     */
    private final String generateStoreKey(String business, String id) {
        return AppUtils.concatTwo(business, id);
    }

    /**
     * True when time falls on the current calendar day in the default time zone, comparing year,
     * month and day of month (Calendar fields 1, 2 and 5). Example: a record stamped 23:59
     * yesterday is not today, even one minute later.
     */
    private final boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar recorded = Calendar.getInstance();
        recorded.setTimeInMillis(time);
        return now.get(1) == recorded.get(1) && now.get(2) == recorded.get(2) && now.get(5) == recorded.get(5);
    }

    /**
     * Returns a lazy Flowable, so nothing happens until it is subscribed. The seed string is
     * ignored; the map step loads the record under key, updates it for userId, saves it, and emits
     * the saved record.
     */
    private final Flowable<DailyReadChapterInfo> putDailyReadChapterCnt(final String key, final String userId, final String bookId, final String chapterId) {
        LogUtils2.debugLog("read_status", AppUtils.concatThree("putDailyReadChapterCnt, id: ", userId, ", useDidKey: key"));
        Flowable<DailyReadChapterInfo> result = new FlowableMap<>(new FlowableJust<>(""), new Function<String, DailyReadChapterInfo>() {
            @Override
            public final DailyReadChapterInfo apply(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DailyReadChapterInfo info = ReadStatusImpl.this.getCache().getDailyReadChapterInfo(key);
                if (info != null) {
                    // Same owner: the stored date decides between appending to today's set and
                    // starting a new day.
                    if (Intrinsics.areEqual(userId, info.getUserId())) {
                        if (ReadStatusImpl.this.isToday(info.getDate())) {
                            // The read list is a set, so reading the same chapter twice in one day
                            // leaves the count unchanged.
                            info.getReadList().add(new Pair<>(bookId, chapterId));
                            ReadStatusImpl.this.getCache().putDailyReadChapterInfo(info, key);
                        } else {
                            // Stale day example: a record dated yesterday holding 3 pairs is
                            // restamped now and left holding only this 1 pair.
                            LogUtils2.debugLog("read_status", "ReadStatusImpl.putDailyReadChapterCnt: date different reset");
                            info.setDate(System.currentTimeMillis());
                            info.getReadList().clear();
                            info.getReadList().add(new Pair<>(bookId, chapterId));
                            ReadStatusImpl.this.getCache().putDailyReadChapterInfo(info, key);
                        }
                    } else {
                        // Another owner: the old list is dropped whatever its date, and the record
                        // is handed to userId with a fresh timestamp.
                        LogUtils2.debugLog("read_status", AppUtils.newBuilderWithText("ReadStatusImpl.putDailyReadChapterCnt: key different reset. this.userId=").append(info.getUserId()).append(" key=").append(userId).toString());
                        info.getReadList().clear();
                        info.setUserId(userId);
                        info.setDate(System.currentTimeMillis());
                        info.getReadList().add(new Pair<>(bookId, chapterId));
                        ReadStatusImpl.this.getCache().putDailyReadChapterInfo(info, key);
                    }
                } else {
                    LogUtils2.debugLog("read_status", "ReadStatusImpl.putDailyReadChapterCnt: no cache ");
                    // First record for this key: the set is wrapped as synchronized and starts
                    // with this single pair.
                    Set<Pair<String, String>> readList = Collections.synchronizedSet(SetsKt.mutableSetOf(new Pair[]{new Pair<>(bookId, chapterId)}));
                    Intrinsics.checkNotNullExpressionValue(readList, "list");
                    DailyReadChapterInfo newInfo = new DailyReadChapterInfo(userId, System.currentTimeMillis(), readList);
                    ReadStatusImpl.this.getCache().putDailyReadChapterInfo(newInfo, key);
                    // a null result would fail the stream, so hand on the new record
                    return newInfo;
                }
                return info;
            }
        }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(result, "private fun putDailyRead…On(Schedulers.io())\n    }");
        return result;
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    @SuppressLint({"CheckResult"})
    public void addDailyReadChapter(String userId, String bookId, String chapterId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        LogUtils2.debugLog("read_status", "ReadStatusImpl.addDailyReadChapter: 28, chapterId:  %s", chapterId);
        // Uses the fixed user key that isChapterRead, getDailyReadChapterCount and
        // removeReadChapter also read. The returned Disposable is dropped, so outcomes surface
        // only through the shared logger and error handler.
        putDailyReadChapterCnt("key_daily_read_chapter_info", userId, bookId, chapterId).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(AddDailyReadChapterLogger.INSTANCE, AddDailyReadChapterErrorHandler.INSTANCE);
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    @SuppressLint({"CheckResult"})
    public void addDailyReadChapterCnt(String business, String id, String bookId, String chapterId) {
        Intrinsics.checkNotNullParameter(business, "business");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        LogUtils2.debugLog("read_status", "addDailyReadChapterCnt, business: %s, id: %s, bookId: %s, chapterId: %s", business, id, bookId, chapterId);
        // The id also becomes the record owner, so a record under this key is reset whenever its
        // stored owner differs from id.
        String storeKey = generateStoreKey(business, id);
        putDailyReadChapterCnt(storeKey, id, bookId, chapterId).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(AddDailyReadChapterCntLogger.INSTANCE, AddDailyReadChapterCntErrorHandler.INSTANCE);
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    @SuppressLint({"CheckResult"})
    public void addDailyReadChapterCntForDid(final String did, final String bookId, final String chapterId) {
        Intrinsics.checkNotNullParameter(did, "did");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        LogUtils2.debugLog("read_status", "ReadStatusImpl.addDailyReadChapterCntForDid: chapterId:  %s", chapterId);
        // After the daily device record is saved, this consumer also adds the pair to the undated
        // total record. It runs on the io thread chosen by the observeOn inside
        // putDailyReadChapterCnt.
        putDailyReadChapterCnt("key_did_daily_read_chapter_info", did, bookId, chapterId).subscribe(new Consumer<DailyReadChapterInfo>() {
            @Override
            public final void accept(DailyReadChapterInfo it) {
                LogUtils2.debugLog("read_status", "ReadStatusImpl.addDailyReadChapterCntForDid: it=" + it + " ");
                TotalReadChapterInfo totalInfo = ReadStatusImpl.this.getCache().getTotalReadChapterInfo();
                // No total record yet: start one owned by did holding just this pair.
                if (totalInfo == null) {
                    ReadStatusImpl.this.getCache().putTotalReadChapterInfo(new TotalReadChapterInfo(did, SetsKt.mutableSetOf(new Pair[]{new Pair<>(bookId, chapterId)})));
                    return;
                }
                // A total record owned by another device is emptied before this pair is added.
                if (!Intrinsics.areEqual(totalInfo.getUserId(), did)) {
                    LogUtils2.debugLog("read_status", AppUtils.newBuilderWithText("ReadStatusImpl.putDailyReadChapterCnt: key different reset. this.userId=").append(totalInfo.getUserId()).append(" key=").append(did).toString());
                    totalInfo.getTotalReadChapterInfo().clear();
                }
                // The total is a set, so re-reading a chapter adds nothing, and no date check ever
                // resets it.
                totalInfo.getTotalReadChapterInfo().add(new Pair<>(bookId, chapterId));
                ReadStatusImpl.this.getCache().putTotalReadChapterInfo(totalInfo);
            }
        }, AddDailyReadChapterCntForDidErrorHandler.INSTANCE);
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    public int getDailyReadChapterCnt(String business, String id) {
        Intrinsics.checkNotNullParameter(business, "business");
        Intrinsics.checkNotNullParameter(id, "id");
        String storeKey = generateStoreKey(business, id);
        int count = 0;
        // Counts today's entries for this key without checking the owner. Example: a record dated
        // today with 4 pairs gives 4; one dated yesterday gives 0 and is deleted, so the next call
        // finds nothing.
        DailyReadChapterInfo info = this.cache.getDailyReadChapterInfo(storeKey);
        if (info != null) {
            if (isToday(info.getDate())) {
                count = info.getReadList().size();
            } else {
                this.cache.removeValue(storeKey);
            }
        }
        return count;
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    public int getDailyReadChapterCount() {
        // Works like getDailyReadChapterCnt but on the fixed user key; the stored owner is not
        // compared.
        DailyReadChapterInfo info = this.cache.getDailyReadChapterInfo("key_daily_read_chapter_info");
        int count = 0;
        if (info != null) {
            if (isToday(info.getDate())) {
                count = info.getReadList().size();
            } else {
                this.cache.removeValue("key_daily_read_chapter_info");
            }
        }
        return count;
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    public int getDailyReadChapterCntByDid(String did) {
        Intrinsics.checkNotNullParameter(did, "did");
        int count = 0;
        // Reads the fixed device key that addDailyReadChapterCntForDid writes.
        DailyReadChapterInfo info = this.cache.getDailyReadChapterInfo("key_did_daily_read_chapter_info");
        if (info != null) {
            // The single did record is read. A record owned by another did counts 0. A stale one
            // counts 0 and is removed.
            if (isToday(info.getDate())) {
                if (Intrinsics.areEqual(did, info.getUserId())) {
                    count = info.getReadList().size();
                }
            } else {
                this.cache.removeValue("key_did_daily_read_chapter_info");
            }
        }
        return count;
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    public int getTotalReadChapterCntByDid(String did) {
        Intrinsics.checkNotNullParameter(did, "did");
        int count = 0;
        // The total record spans days, so no date check applies here.
        TotalReadChapterInfo info = this.cache.getTotalReadChapterInfo();
        // A record owned by another did counts 0.
        if (info != null && Intrinsics.areEqual(did, info.getUserId())) {
            count = info.getTotalReadChapterInfo().size();
        }
        return count;
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LogUtils2.debugLog("read_status", "ReadStatusImpl.init: 23 ");
        ReadStatusCache readStatusCache = this.cache;
        Intrinsics.checkNotNullParameter(context, "context");
        // Uses the application context for MMKV.initialize, or the given context when that is
        // null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            // The multi-process mode lets other processes of the app share this store.
            MMKV mmkv = MMKV.mmkvWithID("read_status", MMKV.MULTI_PROCESS_MODE);
            Intrinsics.checkNotNullExpressionValue(mmkv, "{\n            MMKV.mmkvW…I_PROCESS_MODE)\n        }");
            Intrinsics.checkNotNullParameter(mmkv, "<set-?>");
            readStatusCache.cache = mmkv;
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter("alvenix_lite_read_status", "tag");
            Log.e("alvenix_lite_alvenix_lite", "AlveNixConfig is null, you may not init.");
            try {
                MMKV.initialize(appContext);
            } catch (Throwable e2) {
                Intrinsics.checkNotNullParameter("alvenix_lite_read_status", "tag");
                Log.e("alvenix_lite_alvenix_lite", "AlveNixConfig is null, you may not init.");
            }
            // The retry is not guarded, so a second failure propagates out of init.
            MMKV retriedMmkv = MMKV.mmkvWithID("read_status", MMKV.MULTI_PROCESS_MODE);
            Intrinsics.checkNotNullExpressionValue(retriedMmkv, "{\n            ALog.e(TAG…I_PROCESS_MODE)\n        }");
            Intrinsics.checkNotNullParameter(retriedMmkv, "<set-?>");
            readStatusCache.cache = retriedMmkv;
        }
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    public boolean isChapterRead(String userId, String bookId, String chapterId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // Only the fixed user record is consulted.
        DailyReadChapterInfo info = this.cache.getDailyReadChapterInfo("key_daily_read_chapter_info");
        if (info != null) {
            // A record owned by another user answers false before its date is looked at.
            if (!Intrinsics.areEqual(userId, info.getUserId())) {
                return false;
            }
            if (isToday(info.getDate())) {
                // Pair equality compares both ids, so the same chapter id under another book does
                // not match.
                return info.getReadList().contains(new Pair<>(bookId, chapterId));
            }
            return false;
        }
        return false;
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    public void removeAllChapterProtectRecordByDid(String did) {
        Intrinsics.checkNotNullParameter(did, "did");
        // The did argument is only null-checked. The single device record is cleared whatever its
        // owner, and the total record is left as it is.
        this.cache.removeValue("key_did_daily_read_chapter_info");
        ReadStatusCache readStatusCache = this.cache;
        String key = "key_did_daily_read_chapter_info";
        Objects.requireNonNull(readStatusCache);
        Intrinsics.checkNotNullParameter(key, "key");
        // The direct remove is skipped when no store has been set on the wrapper.
        if (readStatusCache.cache != null) {
            readStatusCache.getCache().remove(key);
        }
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    public void removeDailyReadChapterCnt(String business, String id) {
        Intrinsics.checkNotNullParameter(business, "business");
        Intrinsics.checkNotNullParameter(id, "id");
        String storeKey = generateStoreKey(business, id);
        // Deletes the whole record for this business and id, whether or not it is from today.
        this.cache.removeValue(storeKey);
    }

    @Override // com.fenrivel.novel.component.readstatusapi.IReadStatus
    public void removeReadChapter(String userId, String bookId, String chapterId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        LogUtils2.infoLog("read_status", "ReadStatusImpl.removeReadChapter: 98, chapterId: %s", chapterId);
        DailyReadChapterInfo info = this.cache.getDailyReadChapterInfo("key_daily_read_chapter_info");
        // Edits only the fixed user record, and only when userId owns it. Its date is not checked,
        // so a stale record can lose a pair as well.
        if (info != null && Intrinsics.areEqual(userId, info.getUserId())) {
            Pair<String, String> target = null;
            // Finds the stored pair by comparing book and chapter ids, stopping at the first
            // match.
            Iterator<Pair<String, String>> it = info.getReadList().iterator();
            while (it.hasNext()) {
                Pair<String, String> element = it.next();
                if (Intrinsics.areEqual(element.getFirst(), bookId) && Intrinsics.areEqual(element.getSecond(), chapterId)) {
                    target = element;
                    break;
                }
            }
            // Nothing is saved when the pair is absent, so removing an unread chapter changes
            // nothing.
            if (target != null) {
                info.getReadList().remove(target);
                LogUtils2.infoLog("read_status", "ReadStatusImpl.removeReadChapter: 103, chapterId: %s", chapterId);
                this.cache.putDailyReadChapterInfo(info, "key_daily_read_chapter_info");
            }
        }
    }
}
