/*
 * Same holder pattern for the general ExtendableClient listener: the extension field must be
 * assigned before getExtension is called.
 */
package app.hybrid.webkit.extension;

import app.webext.Extension;
import app.webext.client.ExtendableClient;

import kotlin.jvm.internal.Intrinsics;

public class CustomExtensionHolder extends ExtendableClient.Listener {
    public Extension<ExtendableClient> customExtension;

    @Override
    public Extension<ExtendableClient> getExtension() {
        Extension<ExtendableClient> extension = this.customExtension;
        if (extension != null) {
            return extension;
        }
        // An unset field throws here, naming customExtension in the exception.
        Intrinsics.throwUninitializedPropertyAccessException("customExtension");
        throw null;
    }
}
