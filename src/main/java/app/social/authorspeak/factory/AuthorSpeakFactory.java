/*
 * Supplies AuthorSpeakHolder rows for AuthorInteractCommentModel items, giving each holder the
 * AbsCommentViewModel passed in at construction.
 */
package app.social.authorspeak.factory;

import android.view.ViewGroup;

import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.adapter.BaseCommentItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

public final class AuthorSpeakFactory extends BaseCommentItem<AuthorInteractCommentModel> {
   public final AbsCommentViewModel viewModel;

   public AuthorSpeakFactory(AbsCommentViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Runs each time the list needs a row of this type; every returned holder is new, but all of
    * them receive this factory's single view model.
    */
   @Override
   public AbsRecyclerViewHolder<AuthorInteractCommentModel> createViewHolder(ViewGroup parent) {
      return new AuthorSpeakHolder(parent, this.viewModel);
   }
}
