/*
 * Describes one tab's icon: static drawables for the selected and unselected states, animation
 * files per TabState, the icon view id and the icon kind.
 */
package app.tab;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import java.util.Map;

public interface TabConfig {
    @DrawableRes
    int getSelectedIconRes();

    String getFilePath();

    @DrawableRes
    int getUnselectedIconRes();

    Map<TabState, String> getFilePaths();

    @IdRes
    int getIconId();

    IconType getIconType();
}
