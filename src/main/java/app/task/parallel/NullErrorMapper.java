/*
 * Default mapper of each ParallelTask; returning null for any result lets consume treat every
 * result as a success.
 */
package app.task.parallel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullErrorMapper extends Lambda<Throwable> implements Function1<Object, Throwable> {
  public static final NullErrorMapper INSTANCE = new NullErrorMapper();

  public NullErrorMapper() {
    super(1);
  }

  @Override
  public final Throwable invoke(Object it) {
    return null;
  }
}
