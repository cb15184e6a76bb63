/*
 * A scene event reported as facebook_sdk_first_callback through the base UG scene service.
 */
package app.comic.ugevent.callback;

import app.comic.ugevent.BaseUgSceneEvent;

/**
 * Facebook SDK 首次回调
 */
public final class FacebookFirstCallbackEvent extends BaseUgSceneEvent {

    @Override
    public String createScene() {
        return "facebook_sdk_first_callback";
    }
}
