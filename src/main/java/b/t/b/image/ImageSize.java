/*
 * Immutable pair of pixel dimensions; the constructor takes width before height.
 */
package b.t.b.image;

public final class ImageSize {
    public final int height;
    public final int width;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
