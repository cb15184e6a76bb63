/*
 * Gives the recycler adapter ErrorHolder instances for PostPageState items, each bound to the one
 * view model passed to the constructor.
 */
package post.holderfactory;

import android.view.ViewGroup;

import app.social.comment.adapter.BaseCommentItem;
import post.model.PostPageState;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.holder.ErrorHolder;

public final class ErrorHolderFactory extends BaseCommentItem<PostPageState> {

    public final AbsCommentViewModel viewModel;

    public ErrorHolderFactory(AbsCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public AbsRecyclerViewHolder<PostPageState> createViewHolder(ViewGroup viewGroup) {
        // Called for each new holder, so all holders from this factory share the same view model;
        // it is not null-checked here.
        return new ErrorHolder(viewGroup, this.viewModel);
    }
}
