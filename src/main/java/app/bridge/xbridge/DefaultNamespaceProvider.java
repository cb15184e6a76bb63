/*
 * Gives the bridge core the constant namespace "DEFAULT".
 */
package app.bridge.xbridge;

import app.sdk.xbridge.core.provider.NamespaceProvider;

public final class DefaultNamespaceProvider implements NamespaceProvider {
    @Override
    public String getNameSpace() {
        return "DEFAULT";
    }
}
