/*
 * Serves one tab's configuration by reading several parallel resource arrays at a fixed index,
 * plus a map of animations per tab state. Every array getter reads the same index, so index must
 * be valid for each array, or the call throws ArrayIndexOutOfBoundsException.
 */
package app.main.continueread;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

import app.tab.IconType;
import app.tab.TabConfig;
import app.tab.TabState;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TabConfigProvider implements TabConfig {
    public final MainFragmentActivity activity;
    public final int[] textResIds;
    public final int index;
    public final int[] iconResIds;
    public final int[] titleResIds;
    public final int[] lottieResIds;
    public final Map<TabState, String> animations;

    public TabConfigProvider(MainFragmentActivity activity, int[] textResIds, int index, int[] iconResIds, int[] titleResIds, int[] lottieResIds, Map<TabState, String> animations) {
        this.activity = activity;
        this.textResIds = textResIds;
        this.index = index;
        this.iconResIds = iconResIds;
        this.titleResIds = titleResIds;
        this.lottieResIds = lottieResIds;
        this.animations = animations;
    }

    @Override
    public int getSelectedIconRes() {
        return this.iconResIds[this.index];
    }

    @Override // app.tab.TabConfig
    public String getFilePath() {
        // The file path is the string resource at textResIds[index], read through the activity.
        String string = this.activity.getString(this.textResIds[this.index]);
        Intrinsics.checkNotNullExpressionValue(string, "getString(useTextRes[index])");
        return string;
    }

    /**
     * The unselected icon comes from titleResIds, not from iconResIds.
     */
    @Override
    public int getUnselectedIconRes() {
        return this.titleResIds[this.index];
    }

    @Override // app.tab.TabConfig
    public Map<TabState, String> getFilePaths() {
        return this.animations;
    }

    @Override
    public int getIconId() {
        return this.lottieResIds[this.index];
    }

    @Override
    public IconType getIconType() {
        // An empty animation map selects a plain image icon; any entry selects Lottie.
        return this.animations.isEmpty() ? IconType.Image : IconType.Lottie;
    }
}
