package app.reader.span;

import android.text.SpannableStringBuilder;

import java.lang.reflect.Field;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Span helpers for the reader's texts.
 */
public final class SpanUtils {
    /** SpannableStringBuilder's span count field, made readable; null when it can't be found. */
    public static final Lazy<Field> spanCountField = LazyKt.lazy(() -> {
        try {
            Field field = SpannableStringBuilder.class.getDeclaredField("mSpanCount");
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    });

    private SpanUtils() {
    }
}
