/*
 * Supplies typefaces, image views, image dimensions and theme-adjusted colors to the text
 * renderer, and reads book resources through the current book provider. createImageView and
 * getImageBounds both open local images through openStream, while http and https sources are never
 * opened. createImageView decodes twice: once for bounds only, to compute a size that fits, and
 * once for the pixels, using a sample size derived from that fit. getFontHeight parses a color
 * string and, under theme 5, rewrites its HSV brightness.
 */
package app.reader.render.image;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.epub.book.BookFileProvider;
import app.epub.book.EpubBookProvider;
import app.epub.html.HtmlStyleParser;
import app.epub.resource.BookResource;
import reader.ReaderClient;
import app.reader.api.ReaderCallback;
import app.reader.image.ImageSize;
import app.reader.render.BaseDelegate;
import app.reader.render.TextRenderer;
import app.monitor.util.MonitorUtils;
import app.reader.units.Dimension;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class PageImageProvider extends BaseDelegate implements TextRenderer {
    /**
     * Consulted first by getTypeface, keyed by the requested font name.
     */
    public final ConcurrentHashMap<String, Typeface> typefaceCache = new ConcurrentHashMap<>();

    public PageImageProvider(ReaderClient client) {
        super(client);
    }

    @SuppressLint("CheckResult")
    @Override
    public Typeface getTypeface(String name, int style) {
        // A cached typeface for the name wins; otherwise the style's type-2 typeface is used,
        // falling back to Typeface.DEFAULT.
        Typeface typeface = typefaceCache.get(name);
        if (typeface == null) {
            typeface = null;
        }
        if (typeface != null) {
            return typeface;
        }
        Typeface typeface1 = delegate.readerStyle.getTypeface(2);
        if (typeface1 == null) {
            typeface1 = Typeface.DEFAULT;
        }
        return typeface1;
    }

    @Override
    public int[] getImageSize(String bookId, ImageSize imageSize, int maxWidth, int maxHeight) {
        return new int[0];
    }

    @Override
    public View createImageView(String bookId, ImageSize imageSize, int maxWidth, int maxHeight) {
        // Returns null for an empty path, for an http or https source, or when the resource cannot
        // be opened; otherwise it returns an ImageView sized to fit within maxWidth and maxHeight.
        String src = imageSize.resPath;
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        Uri uri = Uri.parse(src);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return null;
        }
        ImageView imageView = new ImageView(delegate.context);
        src = imageSize.resPath;
        if (!TextUtils.isEmpty(src)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // An empty book id falls back to the current bookId of the book provider.
            if (TextUtils.isEmpty(bookId)) {
                bookId = delegate.bookProvider.bookId;
            }
            //获取图片宽高
            InputStream inputStream = openStream(bookId, src);
            if (inputStream != null) {
                //获取宽高，这个之后会用到
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, options);
                MonitorUtils.closeQuietly(inputStream);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(maxWidth, maxHeight);
                // With maxWidth 0, the width stays 0, the scale becomes 0, and the view gets
                // height 0 and a full-size decode.
                if (maxWidth != 0) layoutParams.width = maxWidth;

                // Fits to the target width while keeping the aspect ratio: a 1000x800 image with
                // maxWidth 500 gives a scale of 0.5 and a height of 400.
                float sizeScale = (layoutParams.width * 1.f) / options.outWidth;
                layoutParams.height = (int) (sizeScale * options.outHeight);
                //图片高大于可见高度的情况
                if (layoutParams.height > maxHeight && maxHeight != 0) {
                    // Refits to the height instead: with maxHeight 300, the 500x400 fit becomes
                    // height 300, scale 0.375 (300/800) and width 375.
                    layoutParams.height = maxHeight;
                    sizeScale = (maxHeight * 1.0f) / options.outHeight;
                    layoutParams.width = (int) (sizeScale * options.outWidth);
                }
                options.inJustDecodeBounds = false;
                //采样率
                options.inSampleSize = (sizeScale > 0 && sizeScale < 1) ? (int) (1 / sizeScale) : 1;
                // The bounds pass consumed and closed the first stream, so the pixels are decoded
                // from a fresh stream.
                InputStream inputStream2 = openStream(bookId, src);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream2, null, options);
                MonitorUtils.closeQuietly(inputStream2);
                imageView.setImageBitmap(bitmap);
                // The layout params carry the computed size, and FIT_XY stretches the bitmap to
                // fill them.
                imageView.setLayoutParams(layoutParams);
                return imageView;
            }
        }
        return null;
    }

    public InputStream openStream(String bookId, String href) {
        // Only the EpubBookProvider branch can return a stream. An IOException from getStream is
        // printed and the method returns null.
        ReaderCallback callback = delegate.bookProvider.currentBookProvider();
        if (callback instanceof EpubBookProvider) {
            BookResource inputStream = ((EpubBookProvider) callback).epubBook.resourceLoader.openStream(bookId, href);
            try {
                return inputStream.getStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (callback instanceof BookFileProvider) {
            Objects.requireNonNull((BookFileProvider) callback);
            throw null;
        }
        return null;
    }

    @Override
    public int[] getImageBounds(String bookId, ImageSize imageSize) {
        String src = imageSize.resPath;
        // The result is {width, height} and stays {0, 0} when the path is empty or nothing can be
        // learned.
        int[] arr = {0, 0};
        if (TextUtils.isEmpty(src)) {
            return arr;
        }
        if (TextUtils.isEmpty(bookId)) {
            bookId = delegate.bookProvider.bookId;
        }
        Uri uri = Uri.parse(src);
        String scheme = uri.getScheme();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Remote images are not fetched, so their size comes only from px declarations. The max
        // width and height are used if both are px; otherwise width and height apply independently.
        // Values are truncated, so 120.7px becomes 120.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Dimension width = imageSize.styleMaxWidth;
            Dimension height = imageSize.styleMaxHeight;
            if (width != null && height != null
                    && "px".equals(width.unit)
                    && "px".equals(height.unit)) {
                arr[0] = (int) width.value;
                arr[1] = (int) height.value;
                return arr;
            }
            width = imageSize.styleWidth;
            if (width != null && "px".equals(width.unit)) {
                arr[0] = (int) width.value;
            }
            height = imageSize.styleHeight;
            if (height != null && "px".equals(height.unit)) {
                arr[1] = (int) height.value;
            }
        } else {
            // Local images get a bounds-only decode; if the stream cannot be opened, the result
            // stays {0, 0}, and if decoding fails, BitmapFactory reports -1 for both sides.
            InputStream inputStream = openStream(bookId, src);
            if (inputStream != null) {
                //获取宽高
                BitmapFactory.decodeStream(inputStream, null, options);
                MonitorUtils.closeQuietly(inputStream);
                arr[0] = options.outWidth;
                arr[1] = options.outHeight;
                return arr;
            }
        }
        return arr;
    }

    @Override
    public int getFontHeight(String color, int backState) {
        // Returns an ARGB color despite the method name. Only theme 5 changes the parsed color,
        // and an IllegalArgumentException from parsing yields the style's default color.
        int themeType = delegate.readerStyle.getTheme();
        try {
            int fontHeight = HtmlStyleParser.parseColor(color);
            if (themeType == 5) {
                int alpha = Color.alpha(fontHeight);
                float[] hsv = new float[3];
                Color.colorToHSV(fontHeight, hsv);

                switch (backState) {
                    // backState 1 and 2 force the brightness to 0.2 and 0.3, whatever it was
                    // before.
                    case 1:
                        hsv[2] = 0.2f;
                        break;
                    case 2:
                        hsv[2] = 0.3f;
                        break;
                    default:
                        // Colors at least 60% opaque (alpha 153 of 255) get their brightness
                        // inverted to 1 - 0.4v, so v 0.25 becomes 0.9; if saturation is 0.3 or
                        // less, that result is capped at 0.7. Less opaque colors are returned
                        // unchanged.
                        if (alpha >= 153.0f) {
                            float d = 1.0f - hsv[2] * 0.39999998f;
                            hsv[2] = d;
                            if (hsv[1] <= 0.3f && d > 0.7f) {
                                hsv[2] = 0.7f;
                            }
                        } else {
                            return fontHeight;
                        }
                        break;
                }

                // HSVToColor without an alpha argument sets alpha to 255, so the returned color is
                // fully opaque.
                return Color.HSVToColor(hsv);
            }
            return fontHeight;
        } catch (IllegalArgumentException e) {
            return delegate.readerStyle.getDefaultColor();
        }
    }

}
