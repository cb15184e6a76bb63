/*
 * Builds a PostCommunityRvHolder with card type WITH_BOOK_IN_390 for the parent ViewGroup passed
 * in; the static instance can be reused because invoke reads no fields.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.community.PostCommunityRvHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostCommunityWithBookIn390HolderCreator extends Lambda implements Function1 {
    public static final PostCommunityWithBookIn390HolderCreator instance = new PostCommunityWithBookIn390HolderCreator();

    public PostCommunityWithBookIn390HolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Null is rejected here, before any holder is constructed.
        Intrinsics.checkNotNullParameter((ViewGroup) obj, "it");
        return new PostCommunityRvHolder<>((ViewGroup) obj, PostCommunityRvHolder.PostCardType.WITH_BOOK_IN_390);
    }
}
