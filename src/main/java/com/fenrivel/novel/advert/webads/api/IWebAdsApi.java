/*
 * Service contract for web ads in the reader, found through the IService mechanism. It builds
 * interstitial and native managers for a ReaderContext, dispatches events keyed by a string id,
 * and adds or removes ModuleLoader listeners.
 */
package com.fenrivel.novel.advert.webads.api;

import app.module.loader.ModuleCallback;
import app.module.loader.ModuleLoader;
import app.module.loader.ModuleRegistry;
import app.reader.core.ReaderContext;

import com.bytedance.news.common.service.manager.IService;

public interface IWebAdsApi extends IService {
    ModuleCallback createInterstitialManager(ReaderContext readerContext, boolean flag);

    ModuleRegistry createNativeManager(ReaderContext readerContext);

    /**
     * Returns a boxed Boolean, so callers must allow for null.
     */
    Boolean dispatchCheckAttached(String id);

    void dispatchReadyEvent(String id, String data, boolean flag);

    void registerListener(ModuleLoader moduleLoader);

    void unRegisterListener(ModuleLoader moduleLoader);
}
