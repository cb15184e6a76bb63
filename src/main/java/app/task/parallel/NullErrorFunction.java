package app.task.parallel;

import z.x.b.Function1;
import z.x.c.Lambda;

/**
 * Default group mapper. Returning null means no value is turned into an error.
 */
public final class NullErrorFunction extends Lambda implements Function1<Object, Throwable> {
  public static final NullErrorFunction INSTANCE = new NullErrorFunction();

  public NullErrorFunction() {
    super(1);
  }

  @Override
  public final Throwable invoke(Object it) {
    return null;
  }
}
