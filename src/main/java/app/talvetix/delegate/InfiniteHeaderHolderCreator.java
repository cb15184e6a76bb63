/*
 * Creates InfiniteHeaderHolder instances for the TabScene fixed when the creator is built, and
 * passes that scene unchanged to each holder.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteHeaderHolder;
import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfiniteHeaderHolderCreator extends Lambda implements Function1 {
    /**
     * Set once in the constructor; each factory builds its own creator, so factories for different
     * scenes never share one.
     */
    public final TabScene tabScene;

    public InfiniteHeaderHolderCreator(TabScene tabScene) {
        super(1);
        this.tabScene = tabScene;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ViewGroup) obj, "it");
        return new InfiniteHeaderHolder<>((ViewGroup) obj, this.tabScene);
    }
}
