/*
 * Page-load scene event for the book comment page with no sub-scene; createScene names it
 * book_comment_page_load.
 */
package app.social.scene.event.action;

import androidx.annotation.NonNull;

import app.social.scene.event.SceneEvent;

public final class BookCommentPageLoadAction extends SceneEvent {
    public BookCommentPageLoadAction() {
        super(null);
    }

    @NonNull
    @Override
    public String createScene() {
        return "book_comment_page_load";
    }
}
