/*
 * Produces AuthorSpeakCommentLevel2Holder rows for TopicReplyModel items, wiring each holder to
 * the ChapterCommentViewModel given at construction.
 */
package app.social.authorspeak.factory;

import android.view.ViewGroup;

import app.social.authorspeak.model.TopicReplyModel;
import app.social.comment.adapter.BaseCommentItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentLevel2Holder;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

public final class AuthorSpeakLevel2CommentFactory extends BaseCommentItem<TopicReplyModel> {
   public final ChapterCommentViewModel viewModel;

   public AuthorSpeakLevel2CommentFactory(ChapterCommentViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Each call returns a fresh holder; none are reused here, and all share this factory's view
    * model instance.
    */
   @Override
   public AbsRecyclerViewHolder<TopicReplyModel> createViewHolder(ViewGroup parent) {
      return new AuthorSpeakCommentLevel2Holder(parent, this.viewModel);
   }
}
