package app.task.parallel;

import z.x.b.Function1;
import z.x.c.Lambda;

/**
 * Default task mapper. Returning null lets consume accept every value.
 */
public final class NullErrorMapper extends Lambda implements Function1<Object, Throwable> {
  public static final NullErrorMapper INSTANCE = new NullErrorMapper();

  public NullErrorMapper() {
    super(1);
  }

  @Override
  public final Throwable invoke(Object it) {
    return null;
  }
}
