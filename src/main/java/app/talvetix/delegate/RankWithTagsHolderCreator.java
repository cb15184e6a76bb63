/*
 * Creates a RankWithTagsHolder for each parent ViewGroup; RankWithTagsHolderFactory shares one
 * stateless instance.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.category.RankWithTagsHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RankWithTagsHolderCreator extends Lambda implements Function1 {
    public static final RankWithTagsHolderCreator instance = new RankWithTagsHolderCreator();

    public RankWithTagsHolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast runs before the null check, so a non-ViewGroup argument throws
        // ClassCastException first.
        Intrinsics.checkNotNullParameter((ViewGroup)obj, "it");
        return new RankWithTagsHolder((ViewGroup) obj);
    }
}
