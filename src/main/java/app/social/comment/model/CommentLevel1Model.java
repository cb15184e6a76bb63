/*
 * Base for first-level comments that carry the state of their second-level replies: their count,
 * an expanded flag, the fetch offset and the ids of replies loaded so far.
 */
package app.social.comment.model;

import java.util.LinkedHashSet;
import java.util.Set;

/** 一级评论 */
public abstract class CommentLevel1Model extends CommentModel {

    public abstract String getType();

    public long replyCount;  // 二级评论的数量

    /** 是否展开二级评论 */
    public boolean expanded;

    // 拉取二级评论的游标
    public long offset;

    // 二级评论的id集合
    public Set<Long> replyIds;

    public CommentLevel1Model() {
        // A LinkedHashSet drops duplicate reply ids while keeping insertion order.
        replyIds = new LinkedHashSet<>();
    }

    @Override
    public String toString() {
        return getType() + "_Level1CommentModel(commentId=" + commentId + ", groupId=" + groupId + ", markId=" + markId + ", text=" + text + ", diggCount=" + diggCount + ", userDigg=" + userDigg + ", score=" + score + ", createTimestamp=" + createTimestamp + ", userInfo=" + userInfo + ")";
    }
}
