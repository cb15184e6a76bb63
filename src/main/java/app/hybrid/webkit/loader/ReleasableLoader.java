/*
 * Adapts a PIA loader handle to Releasable; each release call forwards straight to the handle.
 */
package app.hybrid.webkit.loader;

import dorveza.service.Releasable;
import app.pia.provider.LoaderHandle;

public final class ReleasableLoader implements Releasable {
    public final LoaderHandle loader;

    public ReleasableLoader(LoaderHandle loaderHandle) {
        this.loader = loaderHandle;
    }

    @Override
    public void release() {
        this.loader.release();
    }
}
