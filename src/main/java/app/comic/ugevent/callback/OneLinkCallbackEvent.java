/*
 * A scene event reported as one_link_callback through the base UG scene service.
 */
package app.comic.ugevent.callback;

import app.comic.ugevent.BaseUgSceneEvent;

/**
 * OneLink 回调
 */
public final class OneLinkCallbackEvent extends BaseUgSceneEvent {

    @Override
    public String createScene() {
        return "one_link_callback";
    }
}
