/*
 * Turns a chapter's AudioPlayInfoV2 into the PlayAddress the player should load, and has three
 * outcomes. An available chapter, or a preload of an unavailable audiobook chapter, gets a
 * video-model address. An unavailable audiobook chapter that is not a preload gets an
 * "autoSwitchToTts" marker for AutoSwitchSuccessConsumer. An unavailable chapter of a
 * non-audiobook gets a warning-tone URL. To get that URL, the mapper picks a SentenceTemplate from
 * a numeric code, which it derives from the availability of the following chapters, possibly via a
 * directory request. It stores that code on the cached chapter info and then requests the tone.
 * Both network calls are awaited with blockingFirst on the calling thread.
 */
package player.audio.strategy;

import reader.audio.DirectoryItemsMapper;
import app.audio.manager.AudioDataManager;
import app.audio.manager.DefaultCodeSource;
import app.audio.model.AudioBookInfo;
import app.play.address.PlayAddress;
import app.play.address.PlayRequest;
import app.player.callback.AppUtils;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.GetDirectoryItemInfosRequest;
import com.fenrivel.novel.rpc.model.GetWarningToneRequest;
import com.fenrivel.novel.rpc.model.ItemAudioAvailability;
import com.fenrivel.novel.rpc.model.SentenceTemplate;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class PlayInfoToneMapper<T, R> implements Function<AudioPlayInfoV2, PlayAddress> {
    /**
     * Supplies the book id (the play list id), chapter id, tone and preload flag read by every
     * branch.
     */
    public final PlayRequest reqOfPlayAddress;

    public PlayInfoToneMapper(PlayRequest playRequest, String str) {
        this.reqOfPlayAddress = playRequest;
    }

    @Override
    public PlayAddress apply(AudioPlayInfoV2 audioPlayInfoV2) {
        PlayAddress playAddress;
        AudioPlayInfoV2 originAudioPlayInfo = audioPlayInfoV2;
        Intrinsics.checkNotNullParameter(originAudioPlayInfo, "it");
        if (originAudioPlayInfo.audioAvailability != ItemAudioAvailability.Available) {
            if (!originAudioPlayInfo.isAudioBook) {
                BookPlayStrategy strategy = BookPlayStrategy.INSTANCE;
                PlayRequest playRequest = reqOfPlayAddress;
                // Default template. It stays in place when the next chapter is available, and it
                // is also what an unrecognised code maps to.
                SentenceTemplate sentenceTemplate = SentenceTemplate.I18n_ItemLack1AudioGoNext;
                AudioDataManager.Companion companion = AudioDataManager.Companion;
                AudioDataManager aManager = AudioDataManager.getInst();
                String bookId = playRequest.playList.getListId();
                Intrinsics.checkNotNullExpressionValue(bookId, "reqOfPlayAddress.playList.listId");
                String chapterId = playRequest.itemId;
                Objects.requireNonNull(aManager);
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Intrinsics.checkNotNullParameter(chapterId, "chapterId");
                AudioBookInfo audioBookInfo = aManager.bookInfo;
                AudioBookInfo audioBookInfo2;
                boolean isNext;
                // When the cached book info is absent or belongs to another book, isNext is true,
                // so the scan and the directory request are skipped and the code is 1003.
                // Otherwise the availability of the next chapter decides.
                if (Intrinsics.areEqual(audioBookInfo != null ? audioBookInfo.bookId : null, bookId) && (audioBookInfo2 = aManager.bookInfo) != null) {
                    Intrinsics.checkNotNullParameter(chapterId, "chapterId");
                    isNext = audioBookInfo2.isChapterAvailable(audioBookInfo2.getNextChapterId(chapterId));
                } else {
                    isNext = true;
                }
                int code;
                if (!isNext) {
                    AudioDataManager aManager2 = AudioDataManager.getInst();
                    String bookId2 = playRequest.playList.getListId();
                    Intrinsics.checkNotNullExpressionValue(bookId2, "reqOfPlayAddress.playList.listId");
                    String chapterId2 = playRequest.itemId;
                    Objects.requireNonNull(aManager2);
                    Intrinsics.checkNotNullParameter(bookId2, "bookId");
                    Intrinsics.checkNotNullParameter(chapterId2, "chapterId");
                    // needArr stays empty when the cached info belongs to another book. An empty
                    // list leads to DefaultCodeSource below instead of a network request.
                    ArrayList<String> needArr = new ArrayList<>();
                    AudioBookInfo audioBookInfo3 = aManager2.bookInfo;
                    if (Intrinsics.areEqual(audioBookInfo3 != null ? audioBookInfo3.bookId : null, bookId2)) {
                        needArr.clear();
                        AudioBookInfo audioBookInfo4 = aManager2.bookInfo;
                        Collection nextArr;
                        if (audioBookInfo4 != null) {
                            Intrinsics.checkNotNullParameter(chapterId2, "chapterId");
                            ArrayList<String> unavailableIds = new ArrayList<>();
                            nextArr = unavailableIds;
                            // locate the current chapter in the catalog
                            int index = -1;
                            int position = 0;
                            Iterator<Catalog> iterator = audioBookInfo4.catalogs.iterator();
                            while (iterator.hasNext()) {
                                if (Intrinsics.areEqual(chapterId2, iterator.next().getChapterId())) {
                                    index = position;
                                    break;
                                }
                                position++;
                            }
                            // collect the unavailable chapters among the following 19
                            if (index >= 0) {
                                // Example: a chapter at index 5 in a 30-entry catalog checks i = 6
                                // to 24. In a 10-entry catalog only 6 to 9 pass the size test. A
                                // chapter not found in the catalog leaves index at -1 and adds
                                // nothing.
                                for (int i = index + 1; i < index + 20; i++) {
                                    if (i < audioBookInfo4.catalogs.size()) {
                                        String nextChapterId = audioBookInfo4.catalogs.get(i).getChapterId();
                                        if (!audioBookInfo4.isChapterAvailable(nextChapterId)) {
                                            unavailableIds.add(nextChapterId);
                                        }
                                    }
                                }
                            }
                        } else {
                            nextArr = EmptyList.INSTANCE;
                        }
                        needArr.addAll(nextArr);
                    }
                    Observable obCodeNextChange;
                    if (!needArr.isEmpty()) {
                        AudioBookInfo audioBookInfo5 = aManager2.bookInfo;
                        String language;
                        // relatedNovelId is sent as bookLanguage, with "en" used when the book
                        // info or that field is null.
                        if (audioBookInfo5 == null || (language = audioBookInfo5.relatedNovelId) == null) {
                            language = "en";
                        }
                        Intrinsics.checkNotNullParameter(needArr, "itemList");
                        GetDirectoryItemInfosRequest request = new GetDirectoryItemInfosRequest();
                        request.itemIds = needArr;
                        request.bookLanguage = language;
                        // Two different classes are named DirectoryItemsMapper here. The
                        // reader.audio one maps the API response, and the app.audio.manager one is
                        // the flatMap step that yields the code for this chapter.
                        Observable directoryObservable = AppUtils.getDirectoryApi().getDirectoryItemInfosRxJava(request).map(DirectoryItemsMapper.INSTANCE).subscribeOn(Schedulers.io());
                        Intrinsics.checkNotNullExpressionValue(directoryObservable, "getDirectoryItemInfosRxJ\u2026scribeOn(Schedulers.io())");
                        obCodeNextChange = directoryObservable.flatMap(new app.audio.manager.DirectoryItemsMapper(aManager2, bookId2, needArr, chapterId2));
                        Intrinsics.checkNotNullExpressionValue(obCodeNextChange, "fun getNextPatchChapterS\u2026       }\n        }\n\n    }");
                    } else {
                        // With no unavailable chapters to look up, DefaultCodeSource supplies the
                        // code without any request.
                        obCodeNextChange = Observable.create(DefaultCodeSource.INSTANCE);
                        Intrinsics.checkNotNullExpressionValue(obCodeNextChange, "create {\n               \u2026_AVAILABLE)\n            }");
                    }

                    // blockingFirst waits on the current thread for the first value. It rethrows
                    // any upstream error, or NoSuchElementException if nothing is emitted, which
                    // fails this map step and reaches the subscriber's error consumer.
                    Object firstAudioAvaNextChange = obCodeNextChange.blockingFirst();
                    Intrinsics.checkNotNullExpressionValue(firstAudioAvaNextChange, "AudioDataManager.inst.ge\u2026        ).blockingFirst()");
                    // The emitted value must be a Number. Anything else raises ClassCastException
                    // here.
                    code = ((Number) firstAudioAvaNextChange).intValue();

                    // Example: 1001 selects I18n_ItemLackNAudioStop, 1002 selects
                    // I18n_ItemLackNAudioGoNext, and 1003 or any other value keeps
                    // I18n_ItemLack1AudioGoNext.
                    switch (code) {
                        case 1001:
                            sentenceTemplate = SentenceTemplate.I18n_ItemLackNAudioStop;
                            break;
                        case 1002:
                            sentenceTemplate = SentenceTemplate.I18n_ItemLackNAudioGoNext;
                            break;
                        case 1003:
                            sentenceTemplate = SentenceTemplate.I18n_ItemLack1AudioGoNext;
                            break;
                        default:
                            sentenceTemplate = SentenceTemplate.I18n_ItemLack1AudioGoNext;
                            break;
                    }
                } else {
                    // An available next chapter skips all lookups: the code is 1003 and the
                    // default template stands.
                    code = 1003;
                }
                AudioDataManager.Companion companion2 = AudioDataManager.Companion;
                AudioDataManager aManager3 = AudioDataManager.getInst();
                String bookId3 = playRequest.playList.getListId();
                Intrinsics.checkNotNullExpressionValue(bookId3, "reqOfPlayAddress.playList.listId");
                String chapterId3 = playRequest.itemId;
                Objects.requireNonNull(aManager3);
                Intrinsics.checkNotNullParameter(bookId3, "bookId");
                Intrinsics.checkNotNullParameter(chapterId3, "chapterId");

                AudioBookInfo audioInfo = aManager3.bookInfo;

                // The code is stored only for the cached book, and only if its chapterInfos map
                // has an entry for this chapter. Otherwise it is discarded.
                if (Intrinsics.areEqual(audioInfo != null ? audioInfo.bookId : null, bookId3)) {

                    AudioBookInfo audioInfo3 = aManager3.bookInfo;
                    if (audioInfo3 != null) {
                        Intrinsics.checkNotNullParameter(chapterId3, "chapterId");
                        AudioBookInfo.ChapterInfo2 info = audioInfo3.chapterInfos.get(chapterId3);
                        if (info != null) {
                            info.code = code;
                        }
                    }
                }
                AudioDataManager audioDM4 = AudioDataManager.getInst();
                String bookId4 = playRequest.playList.getListId();
                Intrinsics.checkNotNullExpressionValue(bookId4, "reqOfPlayAddress.playList.listId");
                String chapterId4 = playRequest.itemId;
                int timeTone = playRequest.playTone;
                Objects.requireNonNull(audioDM4);
                Intrinsics.checkNotNullParameter(bookId4, "bookId");
                Intrinsics.checkNotNullParameter(chapterId4, "chapterId");
                Intrinsics.checkNotNullParameter(sentenceTemplate, "sentenceTemplate");
                AudioBookInfo audioBInfo = audioDM4.bookInfo;
                // Read from whatever book info is cached, without the book-id match used above. It
                // is null when nothing is cached, and unlike bookLanguage it has no "en" default.
                String audioLanguage = audioBInfo != null ? audioBInfo.relatedNovelId : null;
                Intrinsics.checkNotNullParameter(bookId4, "bookId");
                Intrinsics.checkNotNullParameter(chapterId4, "chapterId");
                Intrinsics.checkNotNullParameter(sentenceTemplate, "sentenceTemplate");
                GetWarningToneRequest getWarningToneRequest = new GetWarningToneRequest();
                getWarningToneRequest.sentenceTemplate = sentenceTemplate;
                getWarningToneRequest.bookId = bookId4;
                getWarningToneRequest.itemId = chapterId4;
                // toneId is the request's playTone, passed through unchanged.
                getWarningToneRequest.toneId = timeTone;
                getWarningToneRequest.audioLanguage = audioLanguage;

                // The first map must yield the WarningToneData that this package's
                // WarningToneMapper reads in the second map at the return.
                Observable subscribeOn = AppUtils.getWarningToneApi().getWarningToneRxJava(getWarningToneRequest).map(reader.audio.WarningToneMapper.INSTANCE).subscribeOn(Schedulers.io());
                Intrinsics.checkNotNullExpressionValue(subscribeOn, "getWarningToneRxJava(req\u2026scribeOn(Schedulers.io())");
                return (PlayAddress) subscribeOn.map(WarningToneMapper.INSTANCE).blockingFirst();
            }
            // For an unavailable audiobook chapter, a preload falls through to the ordinary
            // video-model address, so only a real play request produces the TTS-switch marker.
            if (!reqOfPlayAddress.isPreload) {
                playAddress = new PlayAddress();
                playAddress.tag = "autoSwitchToTts";
                // The enum name travels in source, where AutoSwitchSuccessConsumer writes it to
                // the log.
                playAddress.source = originAudioPlayInfo.audioAvailability.name();
                return playAddress;
            }
        }
        playAddress = new PlayAddress();
        playAddress.tag = "AudioPlayer-SDK";
        playAddress.source = "Normal-VideoModel";
        playAddress.requestTime = System.currentTimeMillis();
        playAddress.videoJson = originAudioPlayInfo.videoModel;
        // Type 2 with videoJson set, in contrast to the type 0 URL address that WarningToneMapper
        // builds.
        playAddress.type = 2;
        playAddress.cacheKey = playAddress.buildCacheKey();
        return playAddress;
    }
}
