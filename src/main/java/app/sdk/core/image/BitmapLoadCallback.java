package app.sdk.core.image;

import app.image.loader.callback.BitmapCallback;

/**
 * app.image.loader.callback.BitmapCallback under the package the Kotlin cover callbacks import it
 * from.
 */
public abstract class BitmapLoadCallback extends BitmapCallback {
}
