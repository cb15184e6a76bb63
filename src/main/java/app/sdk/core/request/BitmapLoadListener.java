package app.sdk.core.request;

import app.image.loader.callback.BitmapCallback;

/**
 * A cover load's bitmap listener: the image pipeline hands each decoded bitmap to onBitmapLoaded.
 */
public abstract class BitmapLoadListener extends BitmapCallback {
}
