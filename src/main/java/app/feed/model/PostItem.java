/*
 * Turns a possibly null Post into a feed row. The constructor walks the post's book list, keeps
 * only books that pass the id, status and filter checks, and builds a comma-separated id string
 * for them. The background color comes from the first book of the raw list when at least one book
 * is kept, otherwise a fixed default. The remaining post and author fields fall back to 0, false
 * or empty strings. Digg count, the user-digg flag and reply count stay mutable.
 */
package app.feed.model;

import app.book.model.ItemDataModel;
import app.book.model.SerializableBase;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.Post;
import com.fenrivel.novel.rpc.model.UGCUserInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PostItem extends SerializableBase {
    public final List<ItemDataModel> bookInfos;
    public final int bookCount;
    public final String bookIds;
    public final String backColor;
    public final String postId;
    public final String content;
    public final long createTime;
    public int diggCount;
    public boolean userDigg;
    public int replyCount;
    public final long userId;
    public final String userIdText;
    public final String userName;
    public final String userAvatar;

    public PostItem(Post post) {
        String bookIdText;
        bookInfos = new ArrayList<>();
        // size is the raw list size, including books skipped later, and is used only to decide
        // whether to append a comma.
        int size = 0;
        if (post != null) {
            List<ApiBookInfo> sizeList = post.bookInfoList;
            if (sizeList != null) {
                size = sizeList.size();
            }
        }

        String emptyText = "";
        int i = 0;
        bookIdText = emptyText;

        List<ApiBookInfo> bookInfoList;
        if (post != null) {
            bookInfoList = post.bookInfoList;
        } else {
            bookInfoList = null;
        }
        if (bookInfoList != null) {
            for (Object item : bookInfoList) {
                int index = i;
                i = i + 1;
                // index is negative only after the int counter overflows; the collection helper
                // throws in that case, so throw null is not reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ApiBookInfo apiBookInfo = (ApiBookInfo) item;
                // A null element in the list fails this check and throws.
                Intrinsics.checkNotNullExpressionValue(apiBookInfo, "apiBookInfo");
                ItemDataModel itemDataModel = new ItemDataModel(apiBookInfo, null);
                boolean isLast = true;
                boolean emptyId = itemDataModel.bookId.length() == 0;
                boolean skipped;
                // Books with an empty id, or a status for which isStatusThreeOrTwo holds, are
                // skipped.
                if (!emptyId && !AppUtilsKt.isStatusThreeOrTwo(itemDataModel.bookStatus)) {
                    skipped = false;
                } else {
                    skipped = true;
                }
                if (skipped) {
                    continue;
                }
                boolean emptyIdAgain = itemDataModel.bookId.length() == 0;
                // Together with the check above, a kept book has a non-empty id and a status for
                // which neither isStatusThreeOrTwo nor isStatusThreeOrFour holds.
                if (emptyIdAgain || AppUtilsKt.isStatusThreeOrFour(itemDataModel.bookStatus)) {
                    continue;
                }
                // Books flagged filteredByPelneFen, the flag isPinned tests, are also left out.
                if (itemDataModel.filteredByPelneFen) {
                    continue;
                }
                bookInfos.add(itemDataModel);
                StringBuilder builder = new StringBuilder();
                builder.append(bookIdText);
                // The comma depends on position in the raw list, not among kept books. For raw ids
                // A, B, C with C skipped, A adds "A," and B adds "B,", so bookIds ends as "A,B,".
                // With all three kept it is "A,B,C".
                if (index != size - 1) {
                    isLast = false;
                }

                String entry;
                if (isLast) {
                    entry = itemDataModel.bookId;
                } else {
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder.append(itemDataModel.bookId);
                    idBuilder.append(',');
                    entry = idBuilder.toString();
                }
                builder.append(entry);
                bookIdText = builder.toString();
            }
        }
        int count = bookInfos.size();
        bookCount = count;
        bookIds = bookIdText;
        String color = "#D3E5DE";
        // The color comes from element 0 of the raw list even if that book was skipped. With no
        // kept books the default is used.
        if (count > 0) {
            ApiBookInfo firstBook;
            List<ApiBookInfo> firstList;
            if (post != null && (firstList = post.bookInfoList) != null) {
                firstBook = firstList.get(0);
            } else {
                firstBook = null;
            }
            // A null first entry or a null backColor keeps the default color.
            if (firstBook != null && firstBook.backColor != null) {
                color = firstBook.backColor;
            }
        }

        backColor = color;
        String postId;
        if (post != null) {
            postId = post.postId;
        } else {
            postId = null;
        }
        String empty = "";
        this.postId = postId != null ? postId : empty;
        String content;
        if (post != null) {
            content = post.content;
        } else {
            content = null;
        }
        if (content == null) {
            content = "";
        }
        this.content = content;
        // zero is also the user id fallback below.
        long zero = 0L;
        createTime = post != null ? post.createTime : zero;
        int diggCount;
        if (post != null) {
            diggCount = post.diggCount;
        } else {
            diggCount = 0;
        }
        this.diggCount = diggCount;
        // userDigg is true only for a non-null post whose userDigg flag is set.
        this.userDigg = post == null || !post.userDigg ? false : true;
        int replyCount;
        if (post != null) {
            replyCount = post.replyCount;
        } else {
            replyCount = 0;
        }
        this.replyCount = replyCount;
        UGCUserInfo userInfo;
        if (post != null) {
            userInfo = post.userInfo;
        } else {
            userInfo = null;
        }
        long userId;
        if (userInfo != null) {
            userId = userInfo.userId;
        } else {
            userId = zero;
        }
        this.userId = userId;
        Long userIdValue;
        if (userInfo != null) {
            userIdValue = Long.valueOf(userInfo.userId);
        } else {
            userIdValue = null;
        }
        // A missing author gives userId 0 but userIdText "null".
        this.userIdText = String.valueOf(userIdValue);
        String userName;
        if (userInfo != null) {
            userName = userInfo.userName;
        } else {
            userName = null;
        }
        // User name and avatar default to empty strings.
        if (userName == null) {
            userName = empty;
        }
        this.userName = userName;

        String userAvatar;
        String userAvatar2;
        if (userInfo != null) {
            userAvatar = userInfo.userAvatar;
        } else {
            userAvatar = null;
        }
        if (userAvatar != null) {
            userAvatar2 = userAvatar;
        } else {
            userAvatar2 = empty;
        }
        this.userAvatar = userAvatar2;
    }
}
