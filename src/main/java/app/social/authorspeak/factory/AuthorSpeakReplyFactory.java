/*
 * Creates AuthorSpeakCommentReplyHolder rows for TopicReplyModel items, each bound to the
 * AbsCommentViewModel given at construction.
 */
package app.social.authorspeak.factory;

import android.view.ViewGroup;

import app.social.authorspeak.model.TopicReplyModel;
import app.social.comment.adapter.BaseCommentItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentReplyHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

public final class AuthorSpeakReplyFactory extends BaseCommentItem<TopicReplyModel> {
   public final AbsCommentViewModel viewModel;

   public AuthorSpeakReplyFactory(AbsCommentViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Each call builds a new holder rather than reusing one, and all of them share the single view
    * model this factory holds.
    */
   @Override
   public AbsRecyclerViewHolder<TopicReplyModel> createViewHolder(ViewGroup parent) {
      return new AuthorSpeakCommentReplyHolder(parent, this.viewModel);
   }
}
