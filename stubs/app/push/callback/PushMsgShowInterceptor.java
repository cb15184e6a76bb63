// Stand-in for the push SDK's callback that may stop a push from showing (its shortened package as the app imports it): its callers call no member.
package app.push.callback;

public interface PushMsgShowInterceptor {
}
