/*
 * Builds the per-book chapter folders for one user. The download folder is inside
 * AppUtils.getUserDirectory(userId, bookId). The preload folder is at <cache
 * dir>/<userId>/prefix_public_<bookId>. Both end in a reader-type folder: 0 is chapter_normal, 3
 * is chapter_epub, and anything else is chapter. The paths are only computed; nothing on disk is
 * created or checked. BookDownloader passes mask 2, so both paths resolve for user "0".
 */
package reader.download.cache;

import app.cache4.AppContextHolder;
import app.player.callback.AppUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterDirs {
    /**
     * Shared instance handed in as the first argument of the static helpers.
     */
    public static final ChapterDirs instance = new ChapterDirs();

    /**
     * When bit 2 of mask is clear, givenUserId is used as userId and must not be null.
     */
    public static File getBookChapterDir$default(ChapterDirs chapterDirs, String bookId, String givenUserId, int readerType, int mask) {
        String userId;
        // Flag bit 2 selects the default user id "0"
        if ((mask & 2) != 0) {
            userId = "0";
        } else {
            userId = givenUserId;
        }
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        File userDirectory = AppUtils.getUserDirectory(userId, bookId);
        return new File(userDirectory, readerType == 0 ? "chapter_normal" : readerType == 3 ? "chapter_epub" : "chapter");
    }

    public static File getChapterPreloadDir$default(ChapterDirs chapterDirs, String bookId, String givenUserId, int readerType, int mask) {
        String userId;
        // Flag bit 2 selects the default user id "0"
        if ((mask & 2) != 0) {
            userId = "0";
        } else {
            userId = givenUserId;
        }
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Example: user "0", book "b1" and readerType 3 give <cache
        // dir>/0/prefix_public_b1/chapter_epub.
        File cacheDir = AppContextHolder.getInstance().appContext.getCacheDir();
        File userCacheDir = new File(cacheDir, userId);
        File publicChapterDir = new File(userCacheDir, "prefix_public_" + bookId);
        return new File(publicChapterDir, readerType == 0 ? "chapter_normal" : readerType == 3 ? "chapter_epub" : "chapter");
    }
}
