/*
 * Decides whether the praise dialog may appear, based only on debug settings.
 */
package app.praise2;

import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.image.LogUtils2;

import praise.sdk.PraiseDialogConfig;

public final class PraiseDialogConfigImpl implements PraiseDialogConfig {

    @Override
    public boolean isPraiseEnabled() {
        // Both the verbose flag and the debug praiseDialog setting must be true, so release-style
        // runs always get false.
        return DebugFlags.isVerboseEnabled && DebugSettings.getInstance().praiseDialog;
    }

    @Override
    public boolean isMatchLocalCondition() {
        LogUtils2.infoLogAlt("PraiseDialog", "PraiseDialogConfigImpl isMatchLocalCondition");
        // The local condition always passes. The call is only logged.
        return true;
    }

}
