/*
 * Produces AuthorSpeakCommentLevel1Holder rows for TopicCommentModel items, wiring each holder to
 * the ChapterCommentViewModel fixed at construction.
 */
package app.social.authorspeak.factory;

import android.view.ViewGroup;

import app.social.authorspeak.model.TopicCommentModel;
import app.social.comment.adapter.BaseCommentItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentLevel1Holder;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

public final class AuthorSpeakLevel1CommentFactory extends BaseCommentItem<TopicCommentModel> {
   public final ChapterCommentViewModel viewModel;

   public AuthorSpeakLevel1CommentFactory(ChapterCommentViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * A new holder is built on each call, and every holder from this factory shares the one view
    * model, so its state is common to all these rows.
    */
   @Override
   public AbsRecyclerViewHolder<TopicCommentModel> createViewHolder(ViewGroup parent) {
      return new AuthorSpeakCommentLevel1Holder(parent, this.viewModel);
   }
}
