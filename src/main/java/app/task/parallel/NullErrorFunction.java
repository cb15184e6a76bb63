/*
 * Default mapper of ParallelTaskGroup: mapping every result to null means no result is turned into
 * an error.
 */
package app.task.parallel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullErrorFunction extends Lambda<Throwable> implements Function1<Object, Throwable> {
  public static final NullErrorFunction INSTANCE = new NullErrorFunction();

  public NullErrorFunction() {
    super(1);
  }

  @Override
  public final Throwable invoke(Object it) {
    return null;
  }
}
