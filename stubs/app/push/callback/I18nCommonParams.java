// Stand-in for the push SDK's callback that gives the overseas request parameters (its shortened package as the app imports it): its callers call no member, so each keeps the SDK's default.
package app.push.callback;

public interface I18nCommonParams {
}
