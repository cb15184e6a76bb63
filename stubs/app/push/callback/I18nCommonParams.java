// Stand-in for the push SDK's callback that the overseas request parameters; each keeps the SDK's default (its shortened package as the app imports it): its callers call no member.
package app.push.callback;

public interface I18nCommonParams {
}
