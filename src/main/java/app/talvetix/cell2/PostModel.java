/*
 * Turns a server Post into display fields in one pass in the constructor. A book is kept only if
 * neither status check matches and its filter flag is off. The kept ids are joined with commas and
 * a background colour is picked. Post and author fields get empty-string or false defaults. Only
 * position can change afterwards.
 */
package app.talvetix.cell2;

import app.book.model.ItemDataModel;
import app.book.model.SerializableBase;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.Post;
import com.fenrivel.novel.rpc.model.UGCUserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class PostModel extends SerializableBase {
    public final int bookCount;
    public final String bookIds;
    public final String backColor;
    public final boolean bookAuthor;
    public final String content;
    /**
     * -1 until a caller sets it.
     */
    public int position;
    public final String postId;
    public final List<ItemDataModel> validBooks;
    public final String userAvatar;
    public final String userName;

    public PostModel(Post post) {
        Intrinsics.checkNotNullParameter(post, "post");
        String ids = "";
        this.validBooks = new ArrayList();
        this.position = -1;
        List<ApiBookInfo> bookInfoList = post.bookInfoList;
        if (bookInfoList != null) {
            int index = 0;
            for (Object t : bookInfoList) {
                // index only guards against int overflow; it plays no part in which books are
                // kept.
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ItemDataModel itemDataModel = new ItemDataModel((ApiBookInfo) t, null);
                // For example, a post with three books where the second matches a status check
                // keeps the first and third, in that order.
                if (!AppUtilsKt.isStatusThreeOrTwo(itemDataModel.bookStatus) && !AppUtilsKt.isStatusFour(itemDataModel.bookStatus) && !itemDataModel.filteredByPelneFen) {
                    this.validBooks.add(itemDataModel);
                    index = nextIndex;
                } else {
                    index = nextIndex;
                }
            }
        }
        // Counts only the kept books, not every book in the post.
        this.bookCount = this.validBooks.size();
        Iterator<ItemDataModel> it = this.validBooks.iterator();
        String name = "";
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            ItemDataModel next = it.next();
            if (index >= 0) {
                String bookId = next.bookId;
                StringBuilder newBuilderWithText = AppUtils.newBuilderWithText(ids);
                // Every id but the last goes through buildStringChar with a comma; the last is
                // appended bare, and with no kept books bookIds stays empty.
                newBuilderWithText.append(index != this.bookCount - 1 ? AppUtils.buildStringChar(new StringBuilder(), bookId, ',') : bookId);
                ids = newBuilderWithText.toString();
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        this.bookIds = ids;
        String color = "#D3E5DE";
        if (this.validBooks.size() > 0) {
            // The colour comes from the first entry of the unfiltered list, even if that book was
            // dropped; a null entry or a null colour falls back to the default.
            ApiBookInfo apiBookInfo = post.bookInfoList.get(0);
            color = apiBookInfo != null ? apiBookInfo.backColor : null;
            if (color == null) {
                color = "#D3E5DE";
            }
        }
        this.backColor = color;
        String id = post.postId;
        this.postId = id == null ? "" : id;
        String text = post.content;
        this.content = text == null ? "" : text;
        // Missing user info gives an empty name and avatar, and bookAuthor false.
        UGCUserInfo userInfo = post.userInfo;
        String infoName = userInfo != null ? userInfo.userName : null;
        if (infoName != null) {
            name = infoName;
        }
        this.userName = name;
        String avatar = userInfo != null ? userInfo.userAvatar : null;
        this.userAvatar = avatar != null ? avatar : "";
        this.bookAuthor = userInfo != null ? userInfo.isBookAuthor : false;
    }
}
