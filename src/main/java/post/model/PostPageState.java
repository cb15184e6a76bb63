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

}
