package reader.download.cache;

import app.cache4.AppContextHolder;
import app.player.callback.AppUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterDirs {
    public static final ChapterDirs instance = new ChapterDirs();

    /**
     * When bit 2 of i2 is clear, str2 is used as userId and must not be null.
     */
    public static File getBookChapterDir$default(ChapterDirs chapterDirs, String str, String str2, int i, int i2) {
        String userId;
        // Flag bit 2 selects the default user id "0"
        if ((i2 & 2) != 0) {
            userId = "0";
        } else {
            userId = str2;
        }
        Intrinsics.checkNotNullParameter(str, "bookId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        File userDirectory = AppUtils.getUserDirectory(userId, str);
        return new File(userDirectory, i == 0 ? "chapter_normal" : i == 3 ? "chapter_epub" : "chapter");
    }

    /**
     * Builds cacheDir/userId/"prefix_public_<bookId>"/<reader-type folder>, the same layout
     * BookDownloader uses for preloads.
     */
    public static File getChapterPreloadDir$default(ChapterDirs chapterDirs, String str, String str2, int i, int i2) {
        String userId;
        // Flag bit 2 selects the default user id "0"
        if ((i2 & 2) != 0) {
            userId = "0";
        } else {
            userId = str2;
        }
        Intrinsics.checkNotNullParameter(str, "bookId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        File cacheDir = AppContextHolder.getInstance().appContext.getCacheDir();
        File userCacheDir = new File(cacheDir, userId);
        File publicChapterDir = new File(userCacheDir, "prefix_public_" + str);
        return new File(publicChapterDir, i == 0 ? "chapter_normal" : i == 3 ? "chapter_epub" : "chapter");
    }
}
