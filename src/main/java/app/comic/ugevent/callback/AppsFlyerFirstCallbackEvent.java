/*
 * A scene event reported as appsflyer_sdk_first_callback through the base UG scene service.
 */
package app.comic.ugevent.callback;

import app.comic.ugevent.BaseUgSceneEvent;

/**
 * AppsFlyer SDK 首次回调
 */
public final class AppsFlyerFirstCallbackEvent extends BaseUgSceneEvent {

    @Override
    public String createScene() {
        return "appsflyer_sdk_first_callback";
    }
}
