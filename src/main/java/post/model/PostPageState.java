package post.model;

import app.social.comment.model.CommentModel;

public final class PostPageState extends CommentModel {

    public final ErrorStatus errorStatus;
    public boolean visible;

    public boolean refreshing;

    /**
     * A state built without arguments starts as ErrorPage, not Loading.
     */
    public PostPageState() {
        this(ErrorStatus.ErrorPage);
    }

    public PostPageState(ErrorStatus errorStatus) {
        this.errorStatus = errorStatus;
    }

    // The post detail page's names for the two one-shot fades of the row's background: in
    // (refreshing) when the list is back at the top, out (visible) when it leaves it.
    public boolean getHeaderShown() {
        return refreshing;
    }

    public void setHeaderShown(boolean shown) {
        this.refreshing = shown;
    }

    public boolean getHeaderHidden() {
        return visible;
    }

    public void setHeaderHidden(boolean hidden) {
        this.visible = hidden;
    }
}
