/*
 * Service contract for safe mode: whether it is enabled or needed, the last crash count, and a
 * callback registration. SafeModeDelegator looks up the implementation and forwards calls to it.
 */
package com.fenrivel.baselib.safemode;

import app.safemode.FileEntry;

import com.bytedance.news.common.service.manager.IService;

public interface ISafeMode extends IService {
    public static final String TAG = "ISafeMode";
    public static final Companion Companion = ISafeMode.Companion.INSTANCE;

    boolean enableSafeMode();

    int getLastCrashNum();

    boolean needInSafeMode();

    void registerFixSuccessCallback(FileEntry callback);

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
