package app.core.novel.pages.detail.download;

import android.text.TextUtils;

import app.core.novel.common.download.DownloadListener;

import com.fenrivel.novel.pages.detail.fragment.BaseDescriptionFragment;

/**
 * Registered by a description page for its book: each download status code of that book becomes
 * the page's downloadIndex, the value getDownloadIndex gave it when the page parsed its arguments.
 */
public final class PreloadListener implements DownloadListener {
    public final BaseDescriptionFragment<?> fragment;
    public final String bookId;
    public String[] tags;

    public PreloadListener(BaseDescriptionFragment<?> fragment, String bookId) {
        this.fragment = fragment;
        this.bookId = bookId;
        this.tags = new String[]{bookId};
    }

    @Override
    public void setTags(String[] tags) {
        this.tags = tags;
    }

    @Override
    public String[] getTags() {
        return this.tags;
    }

    @Override
    public void logError(int errorCode, String errorMsg, Throwable throwable) {
    }

    @Override
    public void logEvent(int type, int bookId, String chapterId, int readerType, int total, int current) {
        // The book id comes as the string argument, as the downloader's own logger reads it.
        if (TextUtils.equals(chapterId, this.bookId)) {
            this.fragment.downloadIndex = type;
        }
    }
}
