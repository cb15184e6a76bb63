/*
 * Web view client listener whose extension is assigned from outside through a public field before
 * getExtension is used.
 */
package app.hybrid.webkit.extension;

import app.webext.Extension;
import app.webext.client.ExtendableWebViewClient;

import kotlin.jvm.internal.Intrinsics;

public class ChildExtensionHolder extends ExtendableWebViewClient.Listener {
    public Extension<ExtendableWebViewClient> customExtension;

    @Override
    public Extension<ExtendableWebViewClient> getExtension() {
        Extension<ExtendableWebViewClient> extension = this.customExtension;
        if (extension != null) {
            return extension;
        }
        // Reading the field before it is assigned throws UninitializedPropertyAccessException, so
        // the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("customExtension");
        throw null;
    }
}
