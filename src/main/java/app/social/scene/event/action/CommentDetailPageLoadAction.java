/*
 * Page-load scene event for the comment detail page with no sub-scene; createScene names it
 * comment_detail_page_load.
 */
package app.social.scene.event.action;

import androidx.annotation.NonNull;

import app.social.scene.event.SceneEvent;

public final class CommentDetailPageLoadAction extends SceneEvent {
    public CommentDetailPageLoadAction() {
        super(null);
    }

    @NonNull
    @Override
    public String createScene() {
        return "comment_detail_page_load";
    }
}
