/*
 * ImageSink whose five handler operations all have empty bodies, so items are never loaded, shown
 * or downloaded and every trim level is ignored without error.
 */
package image.noop;

import image.core.ImageItem;
import image.core.ImageSink;

/**
 * A {@code ImageHandler} implementation that silently ignores all actions.
 *
 */
public final class NoOpImageHandler implements ImageSink {

    @Override
    public void display(ImageItem imageItem) {

    }

    @Override
    public void loadBitmap(ImageItem imageItem) {

    }

    @Override
    public void download(ImageItem imageItem) {

    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void trimDisk(int level) {
    }
}
