/*
 * A zero-argument Kotlin callback that keeps a fragment and a comment; invoking it opens the
 * profile for the comment's userInfo, the same steps CommentSelectAction takes.
 */
package app.social.authorspeak.callback;

import app.social.authorspeak.model.AuthorInteractCommentModel;
import com.fenrivel.novel.feature.social.authorspeak.page.AuthorSpeakFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentSelectTask extends Lambda implements Function0 {
   public final AuthorSpeakFragment fragment;
   public final AuthorInteractCommentModel $comment;

   public CommentSelectTask(AuthorSpeakFragment fragment, AuthorInteractCommentModel comment) {
      super(0);
      this.fragment = fragment;
      this.$comment = comment;
   }

   @Override
   public final Object invoke() {
      // $comment is dereferenced unchecked, so a null comment given to the constructor fails here,
      // not at construction.
      AuthorSpeakFragment.openUserProfile(this.fragment, this.$comment.userInfo);
      Unit result = Unit.INSTANCE;
      return result;
   }
}
