/*
 * Wraps a Play Core split-install manager and turns its session state updates into calls on a
 * TaskCallback. The constructor picks a real or a fake install manager from two debug preferences,
 * registers one shared state listener on it, and passes the mock network-error flag to the fake
 * one. Each update is reduced to a key, which is the first language or the joined module names.
 * That key is used both to find the AabInstallTask and to ask the callback whether the update is
 * invalid. The callback field must be set before updates arrive; while it is null, every update is
 * ignored.
 */
package app.splitinstall;

import android.content.Context;

import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.image.LogUtils2;
import app.util2.AppUtils;

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManagerFactory;

import java.util.Collection;
import java.util.List;

public final class AabInstallManager {
    /**
     * Set after construction; every listener path reads it fresh and skips the call when it is
     * null.
     */
    public TaskCallback callback;
    public final Context context;
    /**
     * Mirrors the aab_mock_net_err debug preference; it is only assigned near the end of the
     * constructor.
     */
    public boolean mockNetError;
    /**
     * Either the real manager or, when verbose debug flags and aab_fake_install are on, a fake
     * one; stateListener is registered on whichever is chosen.
     */
    public com.google.android.play.core.splitinstall.SplitInstallManager splitManager;
    public final com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener stateListener;

    /**
     * Implemented by the owner of the task queue; this manager only looks tasks up and reports
     * events to it and keeps no tasks itself.
     */
    public interface TaskCallback {
        AabInstallTask findTask(String moduleName);

        /**
         * Returning true drops the update before any status handling.
         */
        boolean isStateInvalid(boolean multipleModules, boolean hasLanguages, String moduleNames);

        void onCanceled(AabInstallTask task, com.google.android.play.core.splitinstall.SplitInstallSessionState state);

        void onDownloading(AabInstallTask task, com.google.android.play.core.splitinstall.SplitInstallSessionState state);

        void onFailed(AabInstallTask task, Exception ex);

        void onInstalled(AabInstallTask task, com.google.android.play.core.splitinstall.SplitInstallSessionState state);

        /**
         * Receives the session id returned by a successful install request.
         */
        void onSessionCreated(AabInstallTask task, int sessionId);
    }

    public AabInstallManager(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.stateListener = new com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(com.google.android.play.core.splitinstall.SplitInstallSessionState o) {
                com.google.android.play.core.splitinstall.SplitInstallSessionState state = o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                boolean invalid = true;
                // True when the session has more than one module; such updates never trigger
                // onInstalled.
                boolean multipleModules = state.moduleNames().size() > 1;
                String moduleNames;
                Collection languages = state.languages();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languages, "state.languages()");
                boolean hasLanguages = !languages.isEmpty();
                // Language sessions are keyed by their first language, not by module names.
                if (hasLanguages) {
                    List<String> h = state.languages();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(h, "state.languages()");
                    moduleNames = kotlin.collections.CollectionsKt.first(h);
                } else {
                    List<String> i = state.moduleNames();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(i, "state.moduleNames()");
                    // Joins module names with | and no truncation, e.g. [base, reader] becomes
                    // base|reader.
                    moduleNames = kotlin.collections.CollectionsKt.joinToString(i, "|", "", "", -1, "...", null);
                }
                AabInstallManager.TaskCallback taskCallback = AabInstallManager.this.callback;
                AabInstallTask findTask = taskCallback == null ? null : taskCallback.findTask(moduleNames);
                AabInstallManager.TaskCallback taskCallback2 = AabInstallManager.this.callback;
                // invalid stays true only when a callback exists and rejects the update; with no
                // callback, findTask is null too, so nothing is dispatched either way.
                if (!(taskCallback2 != null && taskCallback2.isStateInvalid(multipleModules, hasLanguages, moduleNames))) {
                    invalid = false;
                }
                // Updates for unknown tasks, or ones the callback rejects, are dropped without
                // logging.
                if (!invalid && findTask != null) {
                    // Each branch's log text names its status; statuses without a branch fall to
                    // default and are ignored.
                    switch (state.status()) {
                        case 2:
                            long totalSize = state.totalBytesToDownload();
                            long downloadedSize = state.bytesDownloaded();
                            StringBuilder builder = AppUtils.newBuilderWithText("SplitInstallStateUpdated:DOWNLOADING featureName=", moduleNames, " sessionId=");
                            builder.append(state.sessionId());
                            builder.append(" totalSize=");
                            builder.append(totalSize);
                            AppUtils.appendStrLongStr(builder, " downloadedSize=", downloadedSize, " percent=");
                            // The logged percent is a float fraction, not a percentage: 5000 of
                            // 20000 bytes prints 0.25. A zero total prints NaN or Infinity rather
                            // than throwing.
                            LogUtils2.infoLogAlt("aab-delivery", builder.append(((float) downloadedSize) / ((float) totalSize)).toString());
                            AabInstallManager.TaskCallback taskCallback3 = AabInstallManager.this.callback;
                            if (taskCallback3 != null) {
                                taskCallback3.onDownloading(findTask, state);
                                break;
                            }
                            break;
                        case 3:
                            LogUtils2.infoLogAlt("aab-delivery", AppUtils.newBuilderWithText("SplitInstallStateUpdated:DOWNLOADED featureName=", moduleNames, " sessionId=").append(state.sessionId()).toString());
                            break;
                        case 4:
                            LogUtils2.infoLogAlt("aab-delivery", AppUtils.newBuilderWithText("SplitInstallStateUpdated:INSTALLING featureName=", moduleNames, " sessionId=").append(state.sessionId()).toString());
                            break;
                        case 5:
                            // Only a single-module, non-language install counts as the task's
                            // completion; other installed sessions are just logged.
                            if (!hasLanguages && !multipleModules) {
                                AabInstallManager.TaskCallback taskCallback4 = AabInstallManager.this.callback;
                                if (taskCallback4 != null) {
                                    taskCallback4.onInstalled(findTask, state);
                                }
                                break;
                            }
                            LogUtils2.infoLogAlt("aab-delivery", AppUtils.newBuilderWithText("SplitInstallStateUpdated:INSTALLED featureName=", moduleNames, " sessionId=").append(state.sessionId()).toString());
                            break;
                        case 6:
                            AabInstallManager.TaskCallback taskCallback5 = AabInstallManager.this.callback;
                            if (taskCallback5 != null) {
                                // Wraps the session's error code so that onFailed can choose its
                                // retry rule from it; the message text is fixed.
                                taskCallback5.onFailed(findTask, new AabInstallException(state.errorCode(), "gp-core sdk err!"));
                                break;
                            }
                            break;
                        case 7:
                            LogUtils2.infoLogAlt("aab-delivery", AppUtils.newBuilderWithText("SplitInstallStateUpdated:CANCELED featureName=", moduleNames, " sessionId=").append(state.sessionId()).toString());
                            AabInstallManager.TaskCallback taskCallback6 = AabInstallManager.this.callback;
                            if (taskCallback6 != null) {
                                taskCallback6.onCanceled(findTask, state);
                                break;
                            }
                            break;
                        case 8:
                            LogUtils2.infoLogAlt("aab-delivery", AppUtils.newBuilderWithText("SplitInstallStateUpdated:REQUIRES_USER_CONFIRMATION featureName=", moduleNames, " sessionId=").append(state.sessionId()).toString());
                            break;
                        case 9:
                            LogUtils2.infoLogAlt("aab-delivery", AppUtils.newBuilderWithText("SplitInstallStateUpdated:CANCELING featureName=", moduleNames, " sessionId=").append(state.sessionId()).toString());
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        // Both debug preferences are read only when verbose debug flags are on; otherwise the real
        // manager is used and no mock error is set.
        boolean mockNetErr = false;
        boolean fakeInstall = DebugFlags.isVerboseEnabled && DebugSettings.getInstance().preferences.getBoolean("aab_fake_install", false);
        if (DebugFlags.isVerboseEnabled && DebugSettings.getInstance().preferences.getBoolean("aab_mock_net_err", false)) {
            mockNetErr = true;
        }
        LogUtils2.debugLogAlt("aab-delivery", AppUtils.concatBoolean("Debug setFakeInstallEnable:", fakeInstall));
        com.google.android.play.core.splitinstall.SplitInstallManager installManager;
        if (fakeInstall) {
            try {
                // If creating the fake manager throws, the catch below falls back to the real one.
                com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager fakeManager = FakeSplitInstallManagerFactory.create(context);
                installManager = fakeManager;
                // this.mockNetError is still false at this point; the real flag reaches the fake
                // manager after registration below.
                fakeManager.setShouldNetworkError(this.mockNetError);
            } catch (Exception e) {
                LogUtils2.debugLogAlt("aab-delivery", AppUtils.concatException("Debug setFakeInstallEnable err:", e));
                installManager = SplitInstallManagerFactory.create(this.context);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(installManager, "{\n            try {\n    \u2026)\n            }\n        }");
        } else {
            installManager = SplitInstallManagerFactory.create(context);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(installManager, "{\n            SplitInsta\u2026create(context)\n        }");
        }
        this.splitManager = installManager;
        // One listener serves every session started through this manager.
        installManager.registerListener(this.stateListener);
        LogUtils2.debugLogAlt("aab-delivery", "Debug setMockNetError:" + mockNetErr);
        this.mockNetError = mockNetErr;
        // Pushes the now-known mock network-error flag to the manager, but only if it is the fake
        // one.
        com.google.android.play.core.splitinstall.SplitInstallManager currentManager = this.splitManager;
        if (currentManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("manager");
            throw null;
        } else if (currentManager instanceof com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager) {
            ((com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager) currentManager).setShouldNetworkError(mockNetErr);
        }
    }
}
