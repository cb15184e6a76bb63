package app.lynx.behavior;

import android.content.Context;

import com.lynx.tasm.behavior.LynxContext;

/**
 * The context a card's UI is made in, found by walking up a view's context wrappers.
 */
public abstract class UiHostContext extends LynxContext {
    public UiHostContext(Context base) {
        super(base);
    }
}
