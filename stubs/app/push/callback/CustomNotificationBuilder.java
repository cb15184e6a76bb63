// Stand-in for the push SDK's callback that builds the app's own notification for a push (its shortened package as the app imports it): its callers call no member.
package app.push.callback;

public interface CustomNotificationBuilder {
}
