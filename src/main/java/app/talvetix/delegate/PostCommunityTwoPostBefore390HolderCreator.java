/*
 * Stateless creation function that builds a PostCommunityRvHolder with card type
 * TWO_POST_BEFORE_390 for the parent ViewGroup it receives.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.community.PostCommunityRvHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostCommunityTwoPostBefore390HolderCreator extends Lambda implements Function1 {
    public static final PostCommunityTwoPostBefore390HolderCreator instance = new PostCommunityTwoPostBefore390HolderCreator();

    public PostCommunityTwoPostBefore390HolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast runs before the check, so a non-ViewGroup argument throws ClassCastException
        // and null throws from the Kotlin check.
        Intrinsics.checkNotNullParameter((ViewGroup) obj, "it");
        return new PostCommunityRvHolder<>((ViewGroup) obj, PostCommunityRvHolder.PostCardType.TWO_POST_BEFORE_390);
    }
}
