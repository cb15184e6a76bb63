/*
 * Operations an image handler must support: loading, showing and downloading an item, and trimming
 * memory or disk by a level.
 */
package image.core;

public interface ImageHandler {
    void loadBitmap(ImageItem imageItem);

    void display(ImageItem imageItem);

    void download(ImageItem imageItem);

    void trimMemory(int level);

    void trimDisk(int level);
}
