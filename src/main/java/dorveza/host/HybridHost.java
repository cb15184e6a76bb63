/*
 * Gives hybrid code the host's page settings, session info, debug flag and bridge factory.
 */
package dorveza.host;

import dorveza.config.BridgeFactory;
import app.hybrid.settings.PageSettings;
import dorveza.config.SessionInfo;

public interface HybridHost {
    PageSettings getPageSettings();
    SessionInfo getSessionInfo();
    boolean isDebug();
    BridgeFactory getBridgeFactory();
}
