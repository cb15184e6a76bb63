/*
 * Adapts a Kotlin two-argument function to LightCommonLayout.StateListener, passing each old and
 * new state straight through.
 */
package app.view.clicks;

import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeChangeForwarder implements LightCommonLayout.StateListener {
    public final Function2<Integer, Integer, Unit> callback;

    @Override
    public void onStateChanged(int oldState, int newState) {
        this.callback.invoke(oldState, newState);
    }

    public SizeChangeForwarder(Function2<? super Integer, ? super Integer, Unit> callback) {
        // Unchecked cast of the wildcard type; onStateChanged only ever passes it Integers.
        this.callback = (Function2<Integer, Integer, Unit>)callback;
    }
}
