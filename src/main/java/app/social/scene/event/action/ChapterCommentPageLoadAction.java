/*
 * Page-load scene event for the chapter comment page with no sub-scene; createScene names it
 * chapter_comment_page_load.
 */
package app.social.scene.event.action;

import androidx.annotation.NonNull;

import app.social.scene.event.SceneEvent;

public final class ChapterCommentPageLoadAction extends SceneEvent {
    public ChapterCommentPageLoadAction() {
        super(null);
    }

    @NonNull
    @Override
    public String createScene() {
        return "chapter_comment_page_load";
    }
}
