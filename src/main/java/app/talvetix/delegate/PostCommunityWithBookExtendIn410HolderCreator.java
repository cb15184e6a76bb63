/*
 * Creates a PostCommunityRvHolder with card type WITH_BOOK_EXTEND_IN_410 around each parent
 * ViewGroup; PostCommunityWithBookExtendIn410HolderFactory uses the single shared instance.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.community.PostCommunityRvHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostCommunityWithBookExtendIn410HolderCreator extends Lambda implements Function1 {
    public static final PostCommunityWithBookExtendIn410HolderCreator instance = new PostCommunityWithBookExtendIn410HolderCreator();

    public PostCommunityWithBookExtendIn410HolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ViewGroup) obj, "it");
        // Changing this card type changes how every RecommendedPostListCellModel cell is rendered,
        // since that factory uses only this creator.
        return new PostCommunityRvHolder<>((ViewGroup) obj, PostCommunityRvHolder.PostCardType.WITH_BOOK_EXTEND_IN_410);
    }
}
