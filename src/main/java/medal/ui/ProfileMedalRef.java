/*
 * Mutable holder for one medal view group reference, which starts as null.
 */
package medal.ui;

import com.fenrivel.novel.feature.mine.medal.customview.ProfileMedalViewGroup;

public final class ProfileMedalRef {
    public ProfileMedalViewGroup medalGroup;
}
