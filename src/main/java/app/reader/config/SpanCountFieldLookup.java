/*
 * Function0 that looks up the declared mSpanCount field of SpannableStringBuilder by reflection,
 * makes it accessible, and returns the Field. Any Throwable from getDeclaredField or setAccessible
 * is wrapped as a failure result and then turned into null. Callers therefore get either a usable
 * Field or null.
 */
package app.reader.config;

import android.text.SpannableStringBuilder;

import java.lang.reflect.Field;

import app.settings.ssconfig.AppUtilsKt;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpanCountFieldLookup extends Lambda implements Function0 {
  public static final SpanCountFieldLookup INSTANCE = new SpanCountFieldLookup();

  @Override
  public Object invoke() {
    Object instanceField;
    try {
      Class cls = SpannableStringBuilder.class;
      Field field = cls.getDeclaredField("mSpanCount");
      instanceField = field;
      field.setAccessible(true);
    } catch (Throwable fail) {
      instanceField = AppUtilsKt.toResultFailure(fail);
    }
    // Collapses the failure wrapper to null, so the cast below sees a Field or null rather than a
    // failure object.
    if (instanceField instanceof Result.Failure) {
      instanceField = null;
    }
    return (Field) instanceField;
  }

  public SpanCountFieldLookup() {
    // Arity 0 matches the no-argument invoke of Function0.
    super(0);
  }
}
