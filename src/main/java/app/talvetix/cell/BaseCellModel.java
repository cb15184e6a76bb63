/*
 * Read-only view of one server cell, plus the state a list attaches to it while it is shown. The
 * constructor copies each cell field once and turns every null, including a null cell, into a
 * fallback: empty strings, 0 for type codes and -1 for channel ids. Search context, the request
 * and session ids and the display flags arrive later through setters. setSearchQueryTypes and
 * setQueryTypeCreationStatus derive the query-type flags, and setShown starts the clock that
 * getShowStayTime reads.
 */
package app.talvetix.cell;

import android.os.SystemClock;
import android.text.TextUtils;

import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelCellOperationType;
import com.fenrivel.novel.rpc.model.NovelSearchScene;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.QueryType;
import com.fenrivel.novel.rpc.model.TaskInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public class BaseCellModel implements Serializable {
    /**
     * May be null; getCell and getShowType then return null while the copied fields hold their
     * fallbacks.
     */
    private final CellViewData cell;
    @NotNull
    private final String cellId;
    /**
     * Starts as the cell's show-type value, or 0 without one, but setCellType can change it, so it
     * can differ from getShowType.
     */
    private int cellType;
    @Nullable
    private String cellEngName;

    @NotNull
    private final String cellName;
    /**
     * True only for the two rank-list show types; it decides where channelId comes from.
     */
    private final boolean isRankCard;
    @NotNull
    private final String url;
    @Nullable
    private String requestId;
    @Nullable
    private final String recommendReason;
    @Nullable
    private final String backgroundColor;
    private final int cellOperationType;
    /**
     * Holds -1 when the cell is missing, or for rank cards when the first sub cell is missing.
     */
    private final long channelId;
    private final long channelGroupId;
    @Nullable
    private String sessionId;
    @Nullable
    private CharSequence subTitle;
    @Nullable
    private String subTitleRewardIcon;
    @Nullable
    private String subTitleRewardAmount;
    @Nullable
    private final String attachPicture;
    private boolean isShown;
    /**
     * Holds the elapsedRealtime of the latest setShown(true). It is -1 before the first one, and
     * setShown(false) leaves it as it is.
     */
    private long showTime;

    /**
     * Null only when no cell was given.
     */
    private final Integer showMoreLimit;
    /**
     * setSearchQueryTypes with a non-null list overwrites the age-range, comic, creation-status
     * and role-name flags, and setQueryTypeCreationStatus overwrites isFinishedQueryType; values
     * set directly do not survive those calls.
     */
    private boolean isComicQueryType;
    private boolean isAgeRangeQueryType;
    private boolean isCreationStatuesQueryType;
    private boolean isRoleNameQueryType;
    private boolean isFinishedQueryType;
    @Nullable
    private String queryTypeCreationStatus;
    @Nullable
    private List<? extends QueryType> searchQueryTypes;
    @Nullable
    private NovelSearchScene searchScene;
    @Nullable
    private String searchInputQuery;
    @Nullable
    private String searchSrcId;
    @Nullable
    private String searchId;
    @Nullable
    private String searchEnterFrom;
    @Nullable
    private String searchAttachedInfo;
    private boolean shownEnd;

    /**
     * Accepts a null cell; every field read goes through a null check, so the object still builds
     * with fallback values.
     */
    public BaseCellModel(CellViewData cell) {
        NovelShowType novelShowType;
        NovelCellOperationType operationType;
        TaskInfo taskInfo;
        this.cell = cell;
        String id = cell != null ? cell.id : null;
        this.cellId = id != null ? id : "";
        int showTypeValue = 0;
        if (cell != null && (novelShowType = cell.showType) != null) {
            showTypeValue = novelShowType.getValue();
        }
        this.cellType = showTypeValue;
        // A null cell or a null show type is not in the set, so isRankCard is then false;
        // WD_RANKLIST_WTIH_TAG and WD_RANKLIST both count.
        this.isRankCard = CollectionsKt.contains(SetsKt.setOf(new NovelShowType[]{NovelShowType.WD_RANKLIST_WTIH_TAG,
                NovelShowType.WD_RANKLIST}), cell != null ? cell.showType : null);
        String name = cell != null ? cell.name : null;
        if (name == null) {
            name = "";
        }
        this.cellName = name;
        String engName = cell != null ? cell.englishName : null;
        // Falls back to the cell name; an empty English name is kept here but replaced by
        // getCellEngName.
        this.cellEngName = engName != null ? engName : name;
        String url = cell != null ? cell.url : null;
        this.url = url == null ? "" : url;
        int operationValue = 0;
        if (cell != null && (operationType = cell.operationType) != null) {
            operationValue = operationType.getValue();
        }
        this.cellOperationType = operationValue;
        // rank cards take the channel of their first sub cell
        if (this.isRankCard) {
            List<CellViewData> subCells = cell != null ? cell.subCells : null;
            // Example: a rank card whose sub cells are absent or empty gets channelId -1, even if
            // the card itself has a channel id.
            CellViewData firstSubCell = subCells != null && !subCells.isEmpty() ? subCells.get(0) : null;
            this.channelId = firstSubCell != null ? firstSubCell.channelId : -1L;
        } else {
            this.channelId = cell != null ? cell.channelId : -1L;
        }
        // Taken from categoryChannelId; it is -1 without a cell.
        this.channelGroupId = cell != null ? cell.categoryChannelId : -1;
        this.subTitle = cell != null ? cell.subTitle : null;
        this.recommendReason = cell != null ? cell.recommendReason : null;
        // Both reward fields come from the same taskInfo; each is null if the cell or its taskInfo
        // is null.
        this.subTitleRewardIcon = (cell == null || (taskInfo = cell.taskInfo) == null) ? null : taskInfo.rewardIcon;
        this.subTitleRewardAmount = (cell == null || (taskInfo = cell.taskInfo) == null) ? null : taskInfo.rewardAmount;
        this.attachPicture = cell != null ? cell.attachPicture : null;
        this.backgroundColor = cell != null ? cell.backColor : null;
        this.isShown = false;
        this.showTime = -1L;
        this.showMoreLimit = cell != null ? Integer.valueOf(cell.showMoreLimit) : null;
        // Starts as an empty string, and setRequestId rejects null, so getRecommendInfo never
        // stores a null request id.
        this.requestId = "";
    }

    @Nullable
    public final String getAttachPicture() {
        return this.attachPicture;
    }

    @Nullable
    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    @Nullable
    public final CellViewData getCell() {
        return this.cell;
    }

    /** The cell's show type (null without a cell); cells of a fixed kind answer their own. */
    @Nullable
    public NovelShowType getShowType() {
        return this.cell != null ? this.cell.showType : null;
    }

    @Nullable
    public final String getCellEngName() {
        // An empty or null English name falls back to the cell name, so setCellEngName("") on a
        // cell named Top makes this return Top.
        String engName = this.cellEngName;
        return TextUtils.isEmpty(engName) ? this.cellName : engName;
    }

    @NotNull
    public final String getCellId() {
        return this.cellId;
    }

    @NotNull
    public final String getCellName() {
        return this.cellName;
    }

    public final int getCellOperationType() {
        return this.cellOperationType;
    }

    public final int getCellType() {
        return this.cellType;
    }

    public final long getChannelGroupId() {
        return this.channelGroupId;
    }

    public final long getChannelId() {
        return this.channelId;
    }

    @Nullable
    public final String getQueryTypeCreationStatus() {
        return this.queryTypeCreationStatus;
    }

    /**
     * Builds a new map on each call, so callers may change it freely; channel_id is the decimal
     * text of channelId, for example "-1" when unknown.
     */
    @NotNull
    public final HashMap<String, String> getRecommendInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("channel_id", String.valueOf(this.channelId));
        hashMap.put("request_id", this.requestId);
        return hashMap;
    }

    @Nullable
    public final String getRecommendReason() {
        return this.recommendReason;
    }

    @Nullable
    public final String getRequestId() {
        return this.requestId;
    }

    @Nullable
    public final String getSearchAttachedInfo() {
        return this.searchAttachedInfo;
    }

    @Nullable
    public final String getSearchEnterFrom() {
        return this.searchEnterFrom;
    }

    @Nullable
    public final String getSearchId() {
        return this.searchId;
    }

    @Nullable
    public final String getSearchInputQuery() {
        return this.searchInputQuery;
    }

    @Nullable
    public final List<QueryType> getSearchQueryTypes() {
        // Unchecked cast from the wildcard list; it returns the very list passed to
        // setSearchQueryTypes.
        return (List<QueryType>) this.searchQueryTypes;
    }

    @Nullable
    public final NovelSearchScene getSearchScene() {
        return this.searchScene;
    }

    @Nullable
    public final String getSearchSrcId() {
        return this.searchSrcId;
    }

    @Nullable
    public final String getSessionId() {
        return this.sessionId;
    }

    @Nullable
    public final Integer getShowMoreLimit() {
        return this.showMoreLimit;
    }

    /**
     * Gives the milliseconds since the latest setShown(true), on the elapsed-realtime clock, which
     * ignores wall-clock changes. Shown at 10000 and read at 12500 gives 2500. It returns -1
     * before the first showing, and after setShown(false) it keeps growing because showTime is
     * kept.
     */
    public final long getShowStayTime() {
        long shownAt = this.showTime;
        if (shownAt < 0) {
            return -1L;
        }
        return SystemClock.elapsedRealtime() - shownAt;
    }

    public final boolean getShownEnd() {
        return this.shownEnd;
    }

    @Nullable
    public final CharSequence getSubTitle() {
        return this.subTitle;
    }

    @Nullable
    public final String getSubTitleRewardAmount() {
        return this.subTitleRewardAmount;
    }

    @Nullable
    public final String getSubTitleRewardIcon() {
        return this.subTitleRewardIcon;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final boolean isAgeRangeQueryType() {
        return this.isAgeRangeQueryType;
    }

    public final boolean isComicQueryType() {
        return this.isComicQueryType;
    }

    public final boolean isCreationStatuesQueryType() {
        return this.isCreationStatuesQueryType;
    }

    public final boolean isFinishedQueryType() {
        return this.isFinishedQueryType;
    }

    public final boolean isRoleNameQueryType() {
        return this.isRoleNameQueryType;
    }

    public final boolean isShown() {
        return this.isShown;
    }

    public final void setAgeRangeQueryType(boolean isAgeRangeQueryType) {
        this.isAgeRangeQueryType = isAgeRangeQueryType;
    }

    public final void setCellEngName(@NotNull String cellEngName) {
        // Throws on null; an empty string is allowed and is handled later by getCellEngName.
        Intrinsics.checkNotNullParameter(cellEngName, "<set-?>");
        this.cellEngName = cellEngName;
    }

    public final void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public final void setComicQueryType(boolean isComicQueryType) {
        this.isComicQueryType = isComicQueryType;
    }

    public final void setCreationStatuesQueryType(boolean isCreationStatuesQueryType) {
        this.isCreationStatuesQueryType = isCreationStatuesQueryType;
    }

    public final void setFinishedQueryType(boolean isFinishedQueryType) {
        this.isFinishedQueryType = isFinishedQueryType;
    }

    /**
     * isFinishedQueryType follows the status check on each call, replacing any value from
     * setFinishedQueryType; a null status is passed to the check as it is.
     */
    public final void setQueryTypeCreationStatus(@Nullable String queryTypeCreationStatus) {
        this.queryTypeCreationStatus = queryTypeCreationStatus;
        this.isFinishedQueryType = AppUtilsKt.isStatusZero(queryTypeCreationStatus);
    }

    public final void setRequestId(@NotNull String requestId) {
        // Throws on null, which keeps requestId non-null from construction on.
        Intrinsics.checkNotNullParameter(requestId, "<set-?>");
        this.requestId = requestId;
    }

    public final void setRoleNameQueryType(boolean isRoleNameQueryType) {
        this.isRoleNameQueryType = isRoleNameQueryType;
    }

    public final void setSearchAttachedInfo(@Nullable String searchAttachedInfo) {
        this.searchAttachedInfo = searchAttachedInfo;
    }

    public final void setSearchEnterFrom(@Nullable String searchEnterFrom) {
        this.searchEnterFrom = searchEnterFrom;
    }

    public final void setSearchId(@Nullable String searchId) {
        this.searchId = searchId;
    }

    public final void setSearchInputQuery(@Nullable String searchInputQuery) {
        this.searchInputQuery = searchInputQuery;
    }

    /**
     * A non-null list resets the age-range, creation-status, role-name and comic flags from its
     * contents and turns off any it lacks. Null is stored as null but leaves all flags as they
     * were, and isFinishedQueryType is never touched here.
     */
    public final void setSearchQueryTypes(@Nullable List<? extends QueryType> searchQueryTypes) {
        this.searchQueryTypes = searchQueryTypes;
        if (searchQueryTypes != null) {
            this.isAgeRangeQueryType = searchQueryTypes.contains(QueryType.AgeRange);
            this.isCreationStatuesQueryType = searchQueryTypes.contains(QueryType.CreationStatus);
            this.isRoleNameQueryType = searchQueryTypes.contains(QueryType.RoleName);
            this.isComicQueryType = searchQueryTypes.contains(QueryType.Comics);
        }
    }

    public final void setSearchScene(@Nullable NovelSearchScene searchScene) {
        this.searchScene = searchScene;
    }

    public final void setSearchSrcId(@Nullable String searchSrcId) {
        this.searchSrcId = searchSrcId;
    }

    public final void setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Each true call restarts the stay timer, so a cell shown twice is measured from the second
     * showing; false only clears the flag.
     */
    public final void setShown(boolean isShown) {
        this.isShown = isShown;
        if (isShown) {
            this.showTime = SystemClock.elapsedRealtime();
        }
    }

    public final void setShownEnd(boolean shownEnd) {
        this.shownEnd = shownEnd;
    }

    public final void setSubTitle(@Nullable CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    public final void setSubTitleRewardAmount(@Nullable String subTitleRewardAmount) {
        this.subTitleRewardAmount = subTitleRewardAmount;
    }

    public final void setSubTitleRewardIcon(@Nullable String subTitleRewardIcon) {
        this.subTitleRewardIcon = subTitleRewardIcon;
    }

    @NotNull
    @Override
    public String toString() {
        // Only the type and name appear, for example BaseCellModel{cellType=5, cellName='Top'}.
        StringBuilder builder = AppUtils.newBuilderWithText("BaseCellModel{cellType=");
        builder.append(this.cellType);
        builder.append(", cellName='");
        return AppUtils.appendAndBuild(builder, this.cellName, "'}");
    }
}
