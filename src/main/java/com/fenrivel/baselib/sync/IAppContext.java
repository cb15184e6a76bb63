package com.fenrivel.baselib.sync;

import android.app.Application;
import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

/**
 * Holds the application and its base context for code that runs before, or apart from, the
 * application object (the init tasks); AppContextDelegator forwards to the registered one.
 */
public interface IAppContext extends IService {
    Application getApplication();

    Context getBaseContext();

    void setApplication(Application application);

    void setBaseContext(Context context);
}
