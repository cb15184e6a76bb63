/*
 * Single hook that hands a component its Android context.
 */
package dorveza.plugin;

import android.content.Context;

/**
 * 上下文初始化
 */
public interface ContextInitializer {
    void initialize(Context context);
}
