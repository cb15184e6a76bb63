/*
 * Zero-argument Kotlin function object that creates a new PictureLoader each time it is invoked.
 * PictureLoader.instance uses its INSTANCE as the lazy initializer.
 */
package app.picture;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PictureLoaderInitializer extends Lambda<PictureLoader> implements Function0<PictureLoader> {
    public static final PictureLoaderInitializer INSTANCE = new PictureLoaderInitializer();

    public PictureLoaderInitializer() {
        super(0);
    }

    @Override
    public PictureLoader invoke() {
        return new PictureLoader(null);
    }
}
