/*
 * Direction of a follow request. FollowActionHelper maps FOLLOW to the Follow action type and
 * UNFOLLOW to UnFollow.
 */
package app.follow.action;

public enum FollowAction {
    FOLLOW,
    UNFOLLOW
}
