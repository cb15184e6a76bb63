/*
 * Inserts a stored chapter-end picture after a chapter's last line through the base chapter-end
 * rules. It applies to any chapter, never forces the final page, and allows a new page when the
 * picture does not fit. needInsertLine reads the picture from the bookshelf store and accepts it
 * only when its version matches the chapter; an accepted picture is put in a small cache keyed by
 * chapter id. createLine, which the base calls right after needInsertLine succeeds, takes the
 * picture from that cache and falls back to the store on a miss. It returns null when there is
 * still no picture.
 */
package app.reader.chapterend;

import android.util.LruCache;

import app.book.db.ReaderPic;
import app.image.AppLog2;
import app.reader.chapterpic.ChapterEndPicBlock;
import app.reader.core.ReaderContext;
import chapter.ChapterInfo2;
import reader.paging.layout.ChapterPages;
import reader.paging.layout.LayoutRequest;

import com.fenrivel.novel.db.DBManager;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterEndPicProcessor extends BaseChapterEndProcessor {
    /**
     * Holds up to 5 pictures by chapter id and evicts the least recently used. needInsertLine
     * fills it and createLine reads it.
     */
    public final LruCache<String, ReaderPic> pictureCache = new LruCache<>(5);

    public ChapterEndPicProcessor(ReaderContext readerContext) {
        super(readerContext);
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    }

    @Override // app.reader.chapterend.BaseChapterEndProcessor
    public BaseLineProcessor createLine(LayoutRequest source, ChapterInfo2 chapterInfo, boolean isSpecialMode, ChapterPages pageResult) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
        Intrinsics.checkNotNullParameter(pageResult, "pageResult");
        ReaderPic readerPic = this.pictureCache.get(chapterInfo.chapterId);
        ChapterEndPicBlock picLine;
        // On a cache miss the picture is read from the store again. A missing record returns null,
        // which the base logs as create line failed.
        if (readerPic == null) {
            String chapterId = chapterInfo.chapterId;
            Intrinsics.checkNotNullParameter(chapterId, "chapterId");
            DBManager.Companion companion = DBManager.Companion;
            picLine = null;
            readerPic = ((DBManager.Companion) null).bookshelfDao(companion, null, 1).getPic(chapterId);
            if (readerPic == null) {
                return picLine;
            }
        }
        AppLog2.infoLogAlt("ChapterEndPic", "[createLine]insert PicLine,chapterId = " + chapterInfo.chapterId);
        picLine = new ChapterEndPicBlock(this.readerContext, readerPic, chapterInfo.chapterId);
        return picLine;
    }

    @Override // app.reader.chapterend.BaseChapterEndProcessor
    public boolean needInsertLine(LayoutRequest source, ChapterInfo2 chapterInfo, boolean isSpecialMode) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
        String chapterId = chapterInfo.chapterId;
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        ReaderPic picByChapterId = DBManager.Companion.bookshelfDao(DBManager.Companion, null, 1).getPic(chapterId);
        if (picByChapterId == null) {
            return false;
        }
        // The stored picture is used only when its version equals the chapter's version.
        // The chapter's version is the third value its loader gives ChapterInfo2 (previousId).
        if (!Intrinsics.areEqual(picByChapterId.version, chapterInfo.previousId)) {
            AppLog2.infoLogAlt("ChapterEndPic", "[needInsertLine]version is not equals,ignore this entity");
            return false;
        }
        // Cached under the record's own chapter id, which createLine later looks up by the chapter
        // info's id.
        this.pictureCache.put(picByChapterId.chapterId, picByChapterId);
        return true;
    }

    @Override // app.reader.paging.PagingProcessor
    public String getBusinessName() {
        return "ChapterEndPicProcessor";
    }

    @Override // app.reader.chapterend.BaseChapterEndProcessor
    public boolean canCreateNewPage() {
        return true;
    }

    @Override // app.reader.chapterend.BaseChapterEndProcessor
    public boolean insertInSamePage() {
        return false;
    }

    @Override // app.reader.chapterend.BaseChapterEndProcessor
    public boolean onlyInsertAtBookEnd() {
        return false;
    }
}
