/*
 * Page-load scene event for the post detail page with no sub-scene; createScene names it
 * post_detail_page_load.
 */
package app.social.scene.event.action;

import androidx.annotation.NonNull;

import app.social.scene.event.SceneEvent;

public final class PostDetailPageLoadAction extends SceneEvent {
    public PostDetailPageLoadAction() {
        super(null);
    }

    @NonNull
    @Override
    public String createScene() {
        return "post_detail_page_load";
    }
}
