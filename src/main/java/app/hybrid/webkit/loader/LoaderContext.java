/*
 * Carries the hybrid context and web init params, in final fields, from loader and delegate
 * creation to the resolvers in DorveZaCore.
 */
package app.hybrid.webkit.loader;

import app.hybrid.context.BaseContext;
import app.hybrid.webkit.WebInitParams;

public final class LoaderContext {
    public final BaseContext hybridContext;
    public final WebInitParams initParams;

    public LoaderContext(BaseContext baseContext, WebInitParams webInitParams) {
        this.hybridContext = baseContext;
        this.initParams = webInitParams;
    }
}
