/*
 * Creates AuthorSpeakLoadMoreHolder rows for CommentPageModel items, giving each holder the
 * ChapterCommentViewModel supplied at construction.
 */
package app.social.authorspeak.factory;

import android.view.ViewGroup;

import app.social.authorspeak.model.CommentPageModel;
import app.social.comment.adapter.BaseCommentItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakLoadMoreHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

public final class AuthorSpeakLoadMoreFactory extends BaseCommentItem<CommentPageModel> {
   public final ChapterCommentViewModel viewModel;

   public AuthorSpeakLoadMoreFactory(ChapterCommentViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * A new holder is created per call; all holders made by this factory share the one view model
    * passed to the constructor.
    */
   @Override
   public AbsRecyclerViewHolder<CommentPageModel> createViewHolder(ViewGroup parent) {
      return new AuthorSpeakLoadMoreHolder(parent, this.viewModel);
   }
}
