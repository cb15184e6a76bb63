/*
 * Declares how the result of one pull request is reported, with its ids, timing, app state and
 * trigger.
 */
package app.push.core.pull.service.contract;

/**
 * Sends the pull's events.
 */
public interface PullEventService {
    void sendPullRequestResult(long pullId, long requestId, String lastRequestTime, int isForeground,
                               int isActive, int result, String reason, int sceneId, int triggerType,
                               int apiStrategy);
}
