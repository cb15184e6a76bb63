/*
 * Mutable holder for one book-detail load result, shared by the summary and entry-list variants;
 * every field is public and written directly, and the defaults mean not loaded, no error and an
 * unknown source.
 */
package app.bookdetail.data;

import app.book.detail.data.DataSource;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.DetailPostData;
import com.fenrivel.novel.rpc.model.TtsAvailability;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BookDetailData {

    public ApiBookInfo bookInfo;
    @Nullable
    public TtsAvailability ttsAvailability;

    public boolean isLoaded = false;

    public boolean isPreview = false;

    /**
     * Stays -1 until a load sets a time.
     */
    public long timestamp = -1;

    @NotNull
    public String sourceId = "";

    @Nullable
    public String errorMessage = null;

    @NotNull
    public DataSource fromType = DataSource.FROM_UNKNOWN;

    public int status = 0;

    @Nullable
    public List<String> tags = null;

    @Nullable
    public DetailPostData postData = null;

    /**
     * Boxed, so it may be null as well as true or false; it starts at false.
     */
    @Nullable
    public Boolean isFavorite = false;

    @NotNull
    public String requestId = "";
}
