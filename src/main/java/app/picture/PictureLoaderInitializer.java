package app.picture;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Factory for the lazy PictureLoader singleton, run on first access.
 */
public final class PictureLoaderInitializer extends Lambda implements Function0<PictureLoader> {
    public static final PictureLoaderInitializer INSTANCE = new PictureLoaderInitializer();

    public PictureLoaderInitializer() {
        super(0);
    }

    @Override
    public PictureLoader invoke() {
        return new PictureLoader(null);
    }
}
