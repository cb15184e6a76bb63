/*
 * Builds InfiniteDoubleColumnsHolder instances for one TabScene captured at construction, turning
 * that scene into the two boolean flags the holder takes.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteDoubleColumnsHolder;
import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfiniteDoubleColumnsHolderCreator extends Lambda implements Function1 {
    public final TabScene tabScene;

    public InfiniteDoubleColumnsHolderCreator(TabScene tabScene) {
        super(1);
        this.tabScene = tabScene;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ViewGroup) obj, "it");
        TabScene tabScene = this.tabScene;
        // Both flags are true only for TabScene.Comic; any other scene, or null, makes both false.
        return new InfiniteDoubleColumnsHolder((ViewGroup) obj, tabScene == TabScene.Comic, tabScene == TabScene.Comic);
    }
}
