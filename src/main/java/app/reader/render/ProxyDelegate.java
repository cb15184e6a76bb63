/*
 * TextRenderer decorator that forwards each call to a target renderer through the inherited
 * TimedSection invoke. The target, the event key and the accumulator go to TimedSection at
 * construction. Each method wraps its target call in a small Function0 closure that captures the
 * final arguments, runs it through invoke and returns what invoke gives back.
 */
package app.reader.render;

import android.graphics.Typeface;
import android.view.View;

import reader.monitor.TimeAccumulator;
import reader.monitor.TimedSection;
import app.reader.image.ImageSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProxyDelegate extends TimedSection<TextRenderer> implements TextRenderer {
    public ProxyDelegate(TextRenderer target, TimeAccumulator.ReaderEvent key, TimeAccumulator timeAccumulator) {
        // Java requires the super call first, so the null checks on all three arguments run after
        // TimedSection has already received them.
        super(target, key, timeAccumulator);
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(timeAccumulator, "timeAccumulator");
    }

    @Override
    public Typeface getTypeface(final String fontName, final int lineType) {
        final class TypefaceCall extends Lambda<Typeface> implements Function0<Typeface> {
            TypefaceCall() {
                // Arity zero for the Kotlin Lambda base, matching Function0.
                super(0);
            }

            @Override
            public Typeface invoke() {
                return ProxyDelegate.this.target.getTypeface(fontName, lineType);
            }
        }
        Object typeface = invoke(new TypefaceCall());
        // The target must return a non-null Typeface; a null result makes this check throw instead
        // of being returned.
        Intrinsics.checkNotNullExpressionValue(typeface, "invoke {\n            tar\u2026Name, lineType)\n        }");
        return (Typeface) typeface;
    }

    @Override
    public int[] getImageSize(final String bookId, final ImageSize imageSize, final int maxWidth, final int maxHeight) {
        // imageSize must be non-null; the failure message calls it imageSpan.
        Intrinsics.checkNotNullParameter(imageSize, "imageSpan");
        final class ImageSizeCall extends Lambda<int[]> implements Function0<int[]> {
            ImageSizeCall() {
                super(0);
            }

            @Override
            public int[] invoke() {
                return ProxyDelegate.this.target.getImageSize(bookId, imageSize, maxWidth, maxHeight);
            }
        }
        return invoke(new ImageSizeCall());
    }

    @Override
    public View createImageView(final String bookId, final ImageSize imageSize, final int maxWidth, final int maxHeight) {
        final class ImageViewCall extends Lambda<View> implements Function0<View> {
            ImageViewCall() {
                super(0);
            }

            @Override
            public View invoke() {
                return ProxyDelegate.this.target.createImageView(bookId, imageSize, maxWidth, maxHeight);
            }
        }
        return invoke(new ImageViewCall());
    }

    @Override
    public int getFontHeight(final String color, final int state) {
        final class FontHeightCall extends Lambda<Integer> implements Function0<Integer> {
            FontHeightCall() {
                super(0);
            }

            @Override
            public Integer invoke() {
                // Boxed so the int fits the generic closure type.
                return Integer.valueOf(ProxyDelegate.this.target.getFontHeight(color, state));
            }
        }
        // invoke's result is read as a Number and unboxed back to int.
        return ((Number) invoke(new FontHeightCall())).intValue();
    }

    @Override
    public int[] getImageBounds(final String bookId, final ImageSize imageSize) {
        // Same non-null rule for imageSize as in getImageSize.
        Intrinsics.checkNotNullParameter(imageSize, "imageSpan");
        final class ImageBoundsCall extends Lambda<int[]> implements Function0<int[]> {
            ImageBoundsCall() {
                super(0);
            }

            @Override
            public int[] invoke() {
                return ProxyDelegate.this.target.getImageBounds(bookId, imageSize);
            }
        }
        return invoke(new ImageBoundsCall());
    }
}
