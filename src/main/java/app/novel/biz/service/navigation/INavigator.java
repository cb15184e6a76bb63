/*
 * One call takes the url, its string parameters, a replace flag and a result callback.
 */
package app.novel.biz.service.navigation;

import java.util.Map;

import app.novel.biz.service.navigation.callback.NavigationCallback;

/** Opens an in-app url. */
public interface INavigator {
    void openUrl(String url, Map<String, String> params, boolean replace, NavigationCallback callback);
}
