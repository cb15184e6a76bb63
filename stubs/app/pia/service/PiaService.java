// Stand-in for the Pia web runtime SDK's service (app.pia.service), written from its callers: which
// urls it serves, and the loader and page client it makes for a named setup.
package app.pia.service;

import app.pia.provider.LoaderHandle;
import app.pia.runtime.PiaDelegate;

public interface PiaService {
    boolean isSupported(String url);

    /** The loader of url under the setup name, or null. */
    LoaderHandle createLoader(String url, String name, Object context);

    /** The client of a page under the setup name, or null. */
    PiaDelegate createDelegate(String name, Object context);
}
