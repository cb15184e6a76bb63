/*
 * Broadcasts reader layout and paging changes to registered ConfigListeners. Each incoming change
 * is posted to UiUtils.mainHandler, and the posted task walks the live listener set when it runs,
 * not when the change arrived, so listeners added or removed in between are counted. Page and
 * scroll changes use the PageChangeTask and ScrollTask runnables, and the other changes use inline
 * anonymous runnables.
 */
package app.reader.dispatch.config;

import app.ui.screen.UiUtils;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigDispatcher implements ConfigHub {
    /**
     * Keeps insertion order and ignores duplicates; callbacks must not add or remove listeners
     * from inside a delivery loop, as the set's iterator would throw
     * ConcurrentModificationException.
     */
    public final Set<ConfigListener> listeners = new LinkedHashSet();

    @Override
    public void onPaddingChanged(final int padding) {
        UiUtils.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                for (ConfigListener listener : ConfigDispatcher.this.listeners) {
                    listener.onPaddingChanged(padding);
                }
            }
        });
    }

    @Override
    public void onMarginChanged(final int paddingLeft, final int paddingRight) {
        UiUtils.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                for (ConfigListener listener : ConfigDispatcher.this.listeners) {
                    listener.onMarginChanged(paddingLeft, paddingRight);
                }
            }
        });
    }

    public void removeListener(ConfigListener configChangedListener) {
        // Null is ignored here, while addListener rejects it.
        if (configChangedListener != null) {
            listeners.remove(configChangedListener);
        }
    }

    public void addListener(ConfigListener configChangedListener) {
        Intrinsics.checkNotNullParameter(configChangedListener, "configChangedListener");
        listeners.add(configChangedListener);
    }

    @Override
    public void onLineHeightChanged(final int lineHeight) {
        UiUtils.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                for (ConfigListener listener : ConfigDispatcher.this.listeners) {
                    listener.onLineHeightChanged(lineHeight);
                }
            }
        });
    }

    @Override
    public void onFontNameChanged(final String fontName) {
        // Checked on the caller's thread before posting, so a null name throws here rather than
        // inside the task.
        Intrinsics.checkNotNullParameter(fontName, "fontName");
        UiUtils.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                for (ConfigListener listener : ConfigDispatcher.this.listeners) {
                    listener.onFontNameChanged(fontName);
                }
            }
        });
    }

    @Override
    public void onPageChanged(int page) {
        UiUtils.mainHandler.post(new PageChangeTask(this, page));
    }

    @Override
    public void onDestroy() {
        // Tasks already posted still run but find an empty set.
        listeners.clear();
    }

    @Override
    public void onPageScrolled(int position, int offset) {
        UiUtils.mainHandler.post(new ScrollTask(this, position, offset));
    }
}
