/*
 * Supplies AuthorSpeakCommentHolder rows for TopicCommentModel items, giving each holder the
 * AbsCommentViewModel fixed at construction.
 */
package app.social.authorspeak.factory;

import android.view.ViewGroup;

import app.social.authorspeak.model.TopicCommentModel;
import app.social.comment.adapter.BaseCommentItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

public final class AuthorSpeakCommentFactory extends BaseCommentItem<TopicCommentModel> {
   public final AbsCommentViewModel viewModel;

   public AuthorSpeakCommentFactory(AbsCommentViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Builds a new holder on every call and caches none, so all holders from one factory share the
    * same view model.
    */
   @Override
   public AbsRecyclerViewHolder<TopicCommentModel> createViewHolder(ViewGroup parent) {
      return new AuthorSpeakCommentHolder(parent, this.viewModel);
   }
}
