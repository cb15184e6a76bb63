/*
 * Empty marker type; FollowGuidanceController.setCallback takes it as its callback.
 */
package app.lorderex.layer.follow;

public interface FollowGuidanceMarker {
}
