/*
 * Builds a display-ready book item from an ApiBookInfo response and the optional cell that
 * requested it, normalizing missing text to empty strings for most fields. The constructor does
 * all derivation up front: it sets cover display flags from the first cover stat, joins trimmed
 * stat strings into recommendation text, falls back to the requesting cell for the channel id, and
 * turns numeric strings into ints with fallbacks. Afterwards getCategoryList parses and caches
 * categories on first use, and getRequestParams and getRecommendInfoLine read fields the
 * constructor set. The mutable flags record selection and one-time exposure reports made by the
 * screens that show the item.
 */
package app.book.model;

import app.talvetix.cell.BaseCellModel;
import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.util.StringHelper;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.FeaturedTagType;
import com.fenrivel.novel.rpc.model.NovelCellInfoElement;
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2;
import com.fenrivel.novel.rpc.model.StatData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ItemDataModel extends SerializableBase {

    public final String bookId;

    public final String bookIcon;

    /**
     * May be null; when present it supplies the request id and the fallback channel id.
     */
    public final BaseCellModel requestContext;

    public final String author;

    public final String bookName;

    /**
     * The trimmed, non-empty stat strings joined with " | ", or an empty string when there are
     * none.
     */
    public final String recommendInfo;

    public final ApiBookInfo bookInfo;

    public final String bookStatus;

    /**
     * True only when the source field equals the string "1"; null or any other value gives false.
     */
    public final boolean filteredByPelneFen;

    /**
     * The book's own channel id, or the requesting cell's channel id when the book's is null or
     * empty; null when both are missing.
     */
    public final String channelId;

    public final String comicShowType;

    /**
     * Set only when the first cover stat has type CREATION_STATUS.
     */
    public boolean hasCreationStatus;

    public final String otherScene;

    /**
     * True only when the first cover stat reaches the last branch of the constructor's cover check
     * with type SCORE.
     */
    public boolean hasScore;

    public final String abstractInfo;

    public final String categoryInfo;

    public final String role;

    public boolean coverIsHot;

    public boolean coverIsVideoPlay;

    public StatData coverStatInfo;

    /**
     * Stays null when there is no cover stat or when the first one is CREATION_STATUS; otherwise
     * it holds that stat's value.
     */
    public String coverStatValue;

    public String thumbUrl;

    public final String copyrightInfo;

    public String creationStatusValue;

    /**
     * Starts at -1 until a caller assigns the item's place.
     */
    public int position;

    /**
     * Parsed from the source string with 1 passed as the fallback.
     */
    public final int serialCount;

    public final BookKind bookType;

    /**
     * Parsed from the source pelneFen string with -1 passed as the fallback.
     */
    public final int ageRange;

    public final List<String> chapterItemIds;

    /**
     * The first and second kept stat strings; each stays null when fewer strings survive trimming.
     */
    public String firstRecommend;

    public String secondRecommend;

    /**
     * Cache filled by getCategoryList on first call; once set it is returned as is.
     */
    public List<? extends CategoryInfo> categoryList;

    public String requestId;

    public final boolean isFinished;

    /**
     * Parsed with the NOVEL value as the fallback; isComic and isNovel compare against it.
     */
    public final int genre;

    public final boolean isFeatured;

    public final String backColor;

    public FeaturedTagType featuredTag;

    /**
     * Raised by setSelected when the selection actually changes; nothing in this class clears it.
     */
    public boolean dirty;
    public boolean selected;
    /**
     * Set on a book whose card takes no clicks: the store holders then attach no click listener.
     */
    public boolean clickDisabled;
    /** The user's last-read book, put in front of recommended items (referral dialog). */
    public boolean isLastRead;
    /** Set once the book's exposure has been reported (referral dialog), so it is reported once. */
    public boolean isExposure;
    /** Set once the category list has reported the book's exposure, so it is reported once there. */
    public boolean exposed;
    /** Set once the comic recommend list has reported the book as shown, so it is reported once there. */
    public boolean isShown;
    /** Set once the recommendation lists have reported this book as shown. */
    public boolean flag;

    public boolean isFlag() {
        return flag;
    }

    /** isExposure under the name the referral dialog reads and resets it by. */
    public boolean getPreDrawed() {
        return isExposure;
    }

    public void setPreDrawed(boolean preDrawed) {
        this.isExposure = preDrawed;
    }

    public static final long serialVersionUID = -6235233435463234262L;

    /**
     * bookInfo must not be null (checked); requestContext may be null.
     */
    public ItemDataModel(
            ApiBookInfo bookInfo,
            BaseCellModel requestContext) {
        Intrinsics.checkNotNullParameter(bookInfo, "bookInfo");
        String rawChannelId;
        StatData statData;
        ShowCreationStatusV2 showCreationStatus;
        String rawOtherScene;
        this.bookInfo = bookInfo;
        this.requestContext = requestContext;
        String rawAuthor = bookInfo.author;
        this.author = rawAuthor == null ? "" : rawAuthor;
        this.role = bookInfo.role;
        String rawName = bookInfo.name;
        this.bookName = rawName == null ? "" : rawName;
        this.serialCount = AppUtils.parseIntOr(bookInfo.serialCount, 1);
        // The parsed type number, falling back to the READ value, is mapped to a BookKind; a null
        // mapping throws at the next check.
        BookKind kind = AppUtils.stringToBookType(AppUtils.parseIntOr(bookInfo.bookType, BookKind.READ.getValue()));
        Intrinsics.checkNotNullExpressionValue(kind, "stringToBookType(bookInfo.bookType)");
        this.bookType = kind;
        // An empty channel id is treated like a missing one so the cell fallback still applies: ""
        // with a cell gives String.valueOf(cell channel id), and with no cell gives null.
        if (bookInfo.channelId == null || bookInfo.channelId.length() == 0) {
            rawChannelId = null;
        } else {
            rawChannelId = bookInfo.channelId;
        }
        if (rawChannelId == null) {
            this.channelId = requestContext == null ? null : String.valueOf(requestContext.getChannelId());
        } else {
            this.channelId = rawChannelId;
        }
        this.requestId = requestContext == null ? null : requestContext.getRequestId();
        this.position = -1;
        List<StatData> coverStats = bookInfo.coverStatInfos;
        if (coverStats == null) {
            statData = null;
        } else {
            // getOrNull gives null for an empty list, so an empty cover stat list behaves like a
            // missing one.
            statData = CollectionsKt.getOrNull(coverStats, 0);
        }
        this.coverStatInfo = statData;
        // Only the first cover stat decides what the cover shows.
        if (statData != null) {
            String statValue = statData.statValue;
            // A null statValue throws here instead of being treated as empty.
            Intrinsics.checkNotNullExpressionValue(statValue, "value.statValue");
            // Example: HOT with "12k" gives coverStatValue "12k" and coverIsHot true; HOT with ""
            // skips this branch, fails the CREATION_STATUS test and lands in the last branch,
            // giving hasScore false and coverStatValue "".
            if (statValue.length() > 0
                    && CollectionsKt.listOf(
                            NovelCellInfoElement.HOT, NovelCellInfoElement.SUBSCRIBER,
                            NovelCellInfoElement.VEDIO_PLAY_NUM
                    ).contains(statData.statType)) {
                this.coverStatValue = statData.statValue;
                this.coverIsHot = statData.statType == NovelCellInfoElement.HOT;
                this.coverIsVideoPlay = statData.statType == NovelCellInfoElement.VEDIO_PLAY_NUM;
            } else if (statData.statType == NovelCellInfoElement.CREATION_STATUS) {
                this.hasCreationStatus = true;
                this.creationStatusValue = statData.statValue;
            } else {
                this.hasScore = statData.statType == NovelCellInfoElement.SCORE;
                this.coverStatValue = statData.statValue;
            }
        }
        ShowCreationStatusV2 statusFromInfo = AppUtils.getShowCreationStatus(bookInfo);
        if (statusFromInfo == null) {
            showCreationStatus = null;
        } else {
            showCreationStatus = statusFromInfo;
        }
        // otherScene ends up "" both when there is no creation status and when its otherScene is
        // null.
        if (showCreationStatus == null) {
            rawOtherScene = "";
        } else {
            rawOtherScene = showCreationStatus.otherScene;
        }
        this.otherScene = rawOtherScene == null ? "" : rawOtherScene;
        this.bookIcon = bookInfo.bookIcon;
        String rawId = bookInfo.id;
        this.bookId = rawId == null ? "" : rawId;
        String rawThumbUrl = bookInfo.thumbUrl;
        this.thumbUrl = rawThumbUrl == null ? "" : rawThumbUrl;
        Iterable statInfos = bookInfo.statInfos;
        List<String> trimmedStats = new ArrayList<>();
        // Each entry is cast to String and trimmed; entries that MonitorUtils.isEmptyString judges
        // empty after trimming are dropped.
        if (statInfos != null) {
            Iterator it = statInfos.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!MonitorUtils.isEmptyString(StringsKt.trim((String) next).toString())) {
                    trimmedStats.add(StringsKt.trim((String) next).toString());
                }
            }
        }
        List<String> recommendParts = trimmedStats;

        StringBuilder builder = new StringBuilder();
        // Example: kept parts ["A", "B", "C"] give "A | B | C", firstRecommend "A" and
        // secondRecommend "B"; the separator is skipped after the last index, so a single part "A"
        // gives just "A".
        Iterator it = recommendParts.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            String part = (String)it.next();
            builder.append(part);
            if (index == 0) {
                this.firstRecommend = part;
            } else if (index == 1) {
                this.secondRecommend = part;
            }
            if (index != recommendParts.size()-1) {
                builder.append(" | ");
            }
            index = nextIndex;
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "content.toString()");
        this.recommendInfo = result;

        this.copyrightInfo = bookInfo.copyrightInfo;
        this.abstractInfo = bookInfo.mAbstract == null ? "" : bookInfo.mAbstract;
        this.categoryInfo = this.bookInfo.categoryInfo == null ? "" : this.bookInfo.categoryInfo;
        // isFinished comes from AppUtilsKt.isStatusZero applied to the raw creationStatus.
        this.isFinished = AppUtilsKt.isStatusZero(this.bookInfo.creationStatus);
        this.ageRange = AppUtils.parseIntOr(this.bookInfo.pelneFen, -1);
        this.genre = AppUtils.parseIntOr(this.bookInfo.genre, BookCategory.NOVEL.getValue());
        this.chapterItemIds = new ArrayList<>();
        Iterable chapterIdList = this.bookInfo.chapterItemIdList;
        if (chapterIdList != null) {
            // Copies chapter ids in order; a null entry throws at the not-null check, and a null
            // source list leaves the list empty.
            for (Iterator chapterIt = chapterIdList.iterator(); chapterIt.hasNext(); ) {
                Object element = chapterIt.next();
                String chapterId = (String)element;
                Intrinsics.checkNotNullExpressionValue(chapterId, "it");
                this.chapterItemIds.add(chapterId);
            }
        }
        this.backColor = this.bookInfo.backColor;
        // A missing status becomes the string "3".
        this.bookStatus = this.bookInfo.bookStatus == null ? "3" : this.bookInfo.bookStatus;
        this.filteredByPelneFen = Intrinsics.areEqual(this.bookInfo.filteredByPelneFen, "1");
        this.comicShowType = this.bookInfo.comicShowType == null ? "" : this.bookInfo.comicShowType;
        this.isFeatured = this.bookInfo.featuredTag == FeaturedTagType.Featured;
        this.featuredTag = this.bookInfo.featuredTag;

    }

    /**
     * The first call parses categoryInfo together with genre through listFromJson and stores the
     * result, and later calls return the stored list without parsing again; a null result throws
     * at the check.
     */
    public final List<CategoryInfo> getCategoryList() {
        List<? extends CategoryInfo> it = this.categoryList;
        if (it != null) {
            return (List) it;
        }
        List<CategoryInfo> list = CategoryInfo.listFromJson(this.categoryInfo, this.genre);
        this.categoryList = list;
        Intrinsics.checkNotNullExpressionValue(list, "toCategoryList(categoryI\u2026InfoList = this\n        }");
        return list;
    }

    /**
     * Builds a new map on each call, with a key only for each non-null value, so it is empty when
     * both ids are null.
     */
    public final HashMap<String, String> getRequestParams() {
        HashMap<String, String> result = new HashMap<>();
        String channel_id = this.channelId;
        if (channel_id != null) {
            result.put("channel_id", channel_id);
        }

        String request_id = this.requestId;
        if (request_id != null) {
            result.put("request_id", request_id);
        }

        return result;
    }

    /**
     * Puts the second part before the first, the reverse of recommendInfo: first "A" and second
     * "B" give "B | A", only "A" gives "A", and neither gives "".
     */
    public final String getRecommendInfoLine() {
        String second = this.secondRecommend;
        String first = this.firstRecommend;
        if (second != null && first != null) {
            return StringHelper.concat(second, " | ", first);
        } else if (second != null) {
            return second;
        } else {
            return first != null ? first : "";
        }
    }

    public final boolean isComic() {
        return this.genre == BookCategory.COMIC.getValue();
    }

    public final boolean isNovel() {
        return this.genre == BookCategory.NOVEL.getValue();
    }

    /**
     * Setting the same value again leaves dirty untouched, so dirty marks only real changes.
     */
    public final void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.dirty = true;
        }
        this.selected = selected;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringHelper.builderOf("ItemDataModel{author='");
        sb.append(this.author).append("', role='").append(this.role).append("', bookId='");
        sb.append(this.bookId).append("', bookName='").append(this.bookName);
        sb.append("', abstractInfo='").append(this.abstractInfo).append("', copyrightInfo='");
        sb.append(this.copyrightInfo).append("', recommendInfo='").append(this.recommendInfo);
        
        sb.append("', categoryInfo='").append(this.categoryInfo).append("', coverStatInfo=");
        sb.append(this.coverStatInfo).append(", coverStatValue='").append(this.coverStatValue);
        sb.append("', coverIsHot=").append(this.coverIsHot).append(", bookIcon='");
        sb.append(this.bookIcon).append("', channelId='").append(this.channelId);
        sb.append("', requestId='").append(this.requestId).append("', thumbUrl='");
        sb.append(this.thumbUrl).append("', ageRange=").append(this.ageRange);
        sb.append(", isFinished=").append(this.isFinished).append(", genre=").append(this.genre);
        sb.append(", chapterItemIdList=").append(this.chapterItemIds);
        return sb.append('}').toString();
    }
}
