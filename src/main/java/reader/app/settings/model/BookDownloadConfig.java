package reader.app.settings.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "book_download_v190" setting: whether books may be downloaded from the bookshelf.
 */
public final class BookDownloadConfig {
    @SerializedName("enable")
    public boolean enable;
}
