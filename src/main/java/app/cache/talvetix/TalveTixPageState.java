package app.cache.talvetix;

import app.talvetix.cell.BaseCellModel;

import com.fenrivel.novel.rpc.model.LoadMoreType;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 书城页面状态
 */
public final class TalveTixPageState {

    public TabScene tabScene;
    public String logId;
    public int pageNumber;
    public boolean hasMore;
    public List<? extends BaseCellModel> cells;
    public LoadMoreType loadMoreType;
    public String sessionId;
    public Long lastSavedTime;
    public long startTime;
    public Checkpoint checkpoint;

    /**
     * Bit 4 of mask forces hasMore to false and bit 16 forces LazyLoad. Callers here pass 30, so
     * both defaults apply. logId and cells always start null; sessionId starts empty, not null.
     */
    public TalveTixPageState(String logId, String logId2, boolean hasMore, List cells, LoadMoreType loadMoreType, int mask) {
        hasMore = (mask & 4) != 0 ? false : hasMore;
        loadMoreType = (mask & 16) != 0 ? LoadMoreType.LazyLoad : loadMoreType;
        Intrinsics.checkNotNullParameter(loadMoreType, "loadMoreType");
        this.logId = null;
        this.hasMore = hasMore;
        this.cells = null;
        this.loadMoreType = loadMoreType;
        this.sessionId = "";
        this.startTime = -1L;
    }

    /** Whether the page's data arrived (its cells are set). */
    public final boolean isSuccess() {
        return cells != null;
    }

    /**
     * True only for PreLoad and PreLoadParallel; LazyLoad and any other type count as not
     * preloading.
     */
    public final boolean isPreLoading() {
        LoadMoreType loadMoreType = this.loadMoreType;
        return loadMoreType == LoadMoreType.PreLoad || loadMoreType == LoadMoreType.PreLoadParallel;
    }

    /**
     * Immutable value; offsets, cursor and token are kept exactly as given.
     */
    public static final class Checkpoint {
        public final long startOffset;
        public final long endOffset;
        public final long cursor;
        public final String token;

        public Checkpoint(long startOffset, long endOffset, long cursor, String token) {
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.cursor = cursor;
            this.token = token;
        }
    }
}
