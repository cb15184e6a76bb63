/*
 * Creates AuthorSpeakCommentParentHolder rows for AuthorInteractCommentModel items, each bound to
 * the ChapterCommentViewModel held since construction.
 */
package app.social.authorspeak.factory;

import android.view.ViewGroup;

import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.adapter.BaseCommentItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

public final class AuthorSpeakParentCommentFactory extends BaseCommentItem<AuthorInteractCommentModel> {
   public final ChapterCommentViewModel viewModel;

   public AuthorSpeakParentCommentFactory(ChapterCommentViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Runs whenever the list needs a parent-comment row; every call builds a new holder, and all of
    * them share this factory's single ChapterCommentViewModel.
    */
   @Override
   public AbsRecyclerViewHolder<AuthorInteractCommentModel> createViewHolder(ViewGroup parent) {
      return new AuthorSpeakCommentParentHolder(parent, this.viewModel);
   }
}
