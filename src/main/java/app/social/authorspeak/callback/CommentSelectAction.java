/*
 * A zero-argument Kotlin function that, when invoked, passes the comment's userInfo to the
 * fragment's static openUserProfile helper and returns Unit.
 */
package app.social.authorspeak.callback;

import app.social.authorspeak.model.AuthorInteractCommentModel;
import com.fenrivel.novel.feature.social.authorspeak.page.AuthorSpeakFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentSelectAction extends Lambda implements Function0 {
   public final AuthorSpeakFragment fragment;
   public final AuthorInteractCommentModel $comment;

   public CommentSelectAction(AuthorSpeakFragment fragment, AuthorInteractCommentModel comment) {
      // Arity 0 matches Function0, because invoke takes no arguments and works only on the
      // fragment and comment captured here.
      super(0);
      this.fragment = fragment;
      this.$comment = comment;
   }

   @Override
   public final Object invoke() {
      AuthorSpeakFragment.openUserProfile(this.fragment, this.$comment.userInfo);
      Unit result = Unit.INSTANCE;
      return result;
   }
}
