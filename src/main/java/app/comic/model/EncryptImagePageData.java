/*
 * Page item for an encrypted comic image whose size and URL come from per-resolution PicInfo
 * entries, selected by the resolution currently set in ComicReaderConfig. getDescription prefers a
 * downloaded local file, found by loadLocalFile, over the remote URL. Start and end indices return
 * the current picture's width and height, or 0 when that resolution has no entry.
 */
package app.comic.model;

import android.net.Uri;

import app.comic.event.IndexedPageData;
import app.comic.page.loader.ComicChapterCache;
import app.comic.page.loader.ComicReaderConfig;

import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class EncryptImagePageData extends IndexedPageData {
    public Map<ComicResolution, PicInfo> picInfos;
    public final String decryptKey;
    public String imageUrl;
    public String localFileUri;

    @Override
    public String getName() {
        // Returns the decrypt key given at construction.
        return decryptKey;
    }

    public EncryptImagePageData(int pageIndex, String chapterId, String decryptKey) {
        super(pageIndex, null, chapterId, 0, 0, 2);

        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(decryptKey, "decryptKey");
        this.decryptKey = decryptKey;
        imageUrl = "";
        // LinkedHashMap keeps resolutions in the order they were added.
        picInfos = new LinkedHashMap<>();
        localFileUri = "";
    }

    @Override
    public int getEndIndex() {
        PicInfo pic = getCurrentPicInfo();
        return pic != null?pic.getHeight():0;
    }

    @Override
    public String getDescription() {
        // Falls back to the current resolution's URL, then to an empty string when neither a local
        // file nor a URL exists.
        if (localFileUri.length() > 0){
            return localFileUri;
        }
        PicInfo pic = getCurrentPicInfo();
        if (pic != null) {
            String url = pic.getUrl();
            if (url != null) {
                return url;
            }
        }
        return "";
    }

    @Override
    public int getStartIndex() {
        PicInfo pic = getCurrentPicInfo();
        return pic != null?pic.getWidth():0;
    }

    public final void loadLocalFile(String comicId) {
        Intrinsics.checkNotNullParameter(comicId, "comicId");
        // An empty URI means no local file was found yet, so every call retries the lookup until
        // one is recorded.
        if (localFileUri.length() == 0) {
            final ComicChapterCache cache = ComicChapterCache.INSTANCE;
            String pageChapterId = this.chapterId;
            Map<ComicResolution, PicInfo> pics = this.picInfos;
            // The local lookup always uses Level2, whatever resolution getCurrentPicInfo reads
            // with.
            ComicResolution resolution = ComicResolution.Level2;
            PicInfo pic = pics.get(resolution);
            String url = pic != null ? pic.getUrl() : null;
            Intrinsics.checkNotNullParameter(comicId, "bookId");
            Intrinsics.checkNotNullParameter(pageChapterId, "chapterId");
            String fileUri;

            if (url != null && url.length() != 0) {
                // The download task manager builds the path from book id, chapter id, resolution
                // value and URL; a file URI is stored only when that file exists on disk.
                final String path = ComicChapterCache.comicDownload.getTaskManager().buildDownloadPath(comicId, pageChapterId, resolution.getValue(), url);
                File file = new File(path);
                if (file.exists()) {
                    fileUri = Uri.fromFile(file).toString();
                    Intrinsics.checkNotNullExpressionValue(fileUri, "fromFile(file).toString()");
                } else {
                    fileUri = "";
                }
            } else {
                fileUri = "";
            }
            this.localFileUri = fileUri;
        }
    }

    public final PicInfo getCurrentPicInfo() {
        ComicReaderConfig config = ComicReaderConfig.INSTANCE;
        // The resolution is read on each call, so changing the reader's setting changes size and
        // URL without rebuilding the page.
        ComicResolution resolution = ComicReaderConfig.getResolution();
        return picInfos.get(resolution);
    }

    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "EncryptImagePageData(chapterId='" + this.chapterId + ", pageIndex=" + pageIndex + ",originalIndex=" + pageNumber + "')";
    }
}
