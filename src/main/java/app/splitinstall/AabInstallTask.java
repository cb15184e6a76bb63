/*
 * Holds one feature module's install request and its retry bookkeeping, with identity defined by
 * the feature name alone. Equal names give equal hash codes, so a map or set keyed on tasks treats
 * a re-created task for the same module as the same one.
 */
package app.splitinstall;

import app.config.model.ReloadConfig;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;

import com.fenrivel.novel.ssconfig.settings.IAabConfigConfig;

public final class AabInstallTask {
    public final String featureName;
    public boolean hasReloadByCancel;
    public int installPriority;
    public boolean isFirstRequest;
    public int loadCount;
    public int maxRetryCount;
    public long nextRetryTime;
    public int sessionId;
    public long startTime;

    public AabInstallTask(String featureName, int installPriority, int mask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureName, "featureName");
        // Bit 2 of mask selects the default priority 1 instead of the passed value; for example,
        // ("reader", 5, 2) stores priority 1.
        int priority = (mask & 2) != 0 ? 1 : installPriority;
        this.featureName = featureName;
        this.installPriority = priority;
        ReloadConfig config = (ReloadConfig) SsConfigManager.getSettings(IAabConfigConfig.class);
        // Read once at construction from remote settings, falling back to a default ReloadConfig
        // when none is stored; the stored value is the config's reload interval.
        this.maxRetryCount = (config == null ? new ReloadConfig(0, 0, 0, false, false, false, false, false, 255) : config).getReloadInterval();
    }

    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        }
        return obj instanceof AabInstallTask ? kotlin.jvm.internal.Intrinsics.areEqual(((AabInstallTask) obj).featureName, this.featureName) : false;
    }

    public int hashCode() {
        // Built from the class name plus featureName, matching equals; InstallCallbacks also uses
        // this value as the download-timeout token.
        return (AabInstallTask.class.getName() + "." + this.featureName).hashCode();
    }

    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("AabInstallTask{featureName=");
        builder.append(this.featureName);
        builder.append(" installPriority=");
        builder.append(this.installPriority);
        builder.append(" sessionId=");
        builder.append(this.sessionId);
        builder.append(" nextRetryTime=");
        builder.append(this.nextRetryTime);
        builder.append(" isFirstRequest=");
        builder.append(this.isFirstRequest);
        builder.append(" loadCount=");
        return AppUtils.buildIntChar(builder, this.loadCount, '}');
    }
}
