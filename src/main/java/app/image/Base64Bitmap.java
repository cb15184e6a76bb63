/*
 * Plain mutable holder that pairs a base64 text with a width and a height, stored exactly as the
 * constructor gets them; toString prints all three fields.
 */
package app.image;

public class Base64Bitmap {
    public String base64;
    public int width;
    public int height;

    public Base64Bitmap(String base64, int width, int height) {
        this.base64 = base64;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "Base64Bitmap{" +
                "base64='" + base64 + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
