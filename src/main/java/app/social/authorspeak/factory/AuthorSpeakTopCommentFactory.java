/*
 * Creates AuthorSpeakTopCommentHolder rows for PostCommentModel items, each bound to the
 * AbsCommentViewModel held since construction.
 */
package app.social.authorspeak.factory;

import android.view.ViewGroup;

import app.social.authorspeak.model.PostCommentModel;
import app.social.comment.adapter.BaseCommentItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakTopCommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

public final class AuthorSpeakTopCommentFactory extends BaseCommentItem<PostCommentModel> {
   public final AbsCommentViewModel viewModel;

   public AuthorSpeakTopCommentFactory(AbsCommentViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * A new holder is made on each call; all holders made by this factory work against the same
    * view model instance.
    */
   @Override
   public AbsRecyclerViewHolder<PostCommentModel> createViewHolder(ViewGroup parent) {
      return new AuthorSpeakTopCommentHolder(parent, this.viewModel);
   }
}
