/*
 * Keeps draft texts for up to four comments, keyed by a string built from the comment's type and
 * ids. Reads and writes both go through createCacheKey, so a model finds its draft again only when
 * its key fields are unchanged.
 */
package app.comment.helper2;

import androidx.collection.LruCache;

import app.image.LogUtils2;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.model.CommentDetailReplyModel;
import app.social.comment.model.CommentLevel1Model;
import app.social.comment.model.CommentLevel2Model;
import app.social.comment.model.CommentModel;

import kotlin.jvm.internal.Intrinsics;

public final class CommentContentCache {
    /**
     * With capacity 4, a fifth distinct key evicts the least recently used draft.
     */
    public LruCache<String, String> contentCache = new LruCache<>(4);

    public final String createCacheKey(CommentModel commentModel) {
        String str;
        // The numeric prefix keeps equal ids of different comment kinds from colliding, so level-1
        // comment 7 gives "1_7".
        if (commentModel instanceof CommentLevel1Model) {
            StringBuilder sb = new StringBuilder();
            sb.append("1_");
            sb.append(((CommentLevel1Model) commentModel).commentId);
            str = sb.toString();
        } else if (commentModel instanceof CommentLevel2Model) {
            CommentLevel2Model commentLevel2Model = (CommentLevel2Model) commentModel;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("2_");
            sb2.append(commentLevel2Model.commentId);
            sb2.append('_');
            sb2.append(commentLevel2Model.replyId);
            str = sb2.toString();
        } else if (commentModel instanceof CommentDetailReplyModel) {
            CommentDetailReplyModel commentDetailReplyModel = (CommentDetailReplyModel) commentModel;
            StringBuilder sb3 = new StringBuilder();
            sb3.append("3_");
            sb3.append(commentDetailReplyModel.commentId);
            sb3.append('_');
            sb3.append(commentDetailReplyModel.replyId);
            sb3.append('_');
            sb3.append(commentDetailReplyModel.replyToCommentId);
            sb3.append('_');
            sb3.append(commentDetailReplyModel.replyToReplyId);
            str = sb3.toString();
        } else if (commentModel instanceof AuthorInteractCommentModel) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("4_");
            sb4.append(((AuthorInteractCommentModel) commentModel).timestamp);
            str = sb4.toString();
        } else {
            // Any other type, and null (instanceof is false for null), maps to "0", so all such
            // models share one slot.
            str = "0";
        }
        LogUtils2.debugLog("CommentIdUtils", "createUnicodeCommentId " + str);
        return str;
    }

    public final String getCachedContent(CommentModel commentModel) {
        // A key that has never been stored, or that was evicted, returns null.
        return this.contentCache.get(createCacheKey(commentModel));
    }

    public final void putCachedContent(CommentModel commentModel, String str) {
        // Null content throws here before anything is cached.
        Intrinsics.checkNotNullParameter(str, "content");
        this.contentCache.put(createCacheKey(commentModel), str);
    }

    // The chapter comment list's names for the two above.
    public final String getContent(CommentModel commentModel) {
        return getCachedContent(commentModel);
    }

    public final void saveContent(CommentModel commentModel, String str) {
        putCachedContent(commentModel, str);
    }
}
