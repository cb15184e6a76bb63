/*
 * Callbacks a follow list row uses to ask its owner to follow, unfollow, or show an unfollow
 * confirmation for the item at a list position.
 */
package app.follow.list;

import app.follow.action.FollowAnimationListener;
import app.follow.model.UserRelationInfo;

public interface FollowActionListener {
    void requestFollow(int position, UserRelationInfo item, FollowAnimationListener callback);
    void requestUnfollow(int position, UserRelationInfo item, FollowAnimationListener callback);
    void showUnfollowDialog(int position, UserRelationInfo item);
}
