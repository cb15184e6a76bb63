/*
 * Final error handler of the subscription that ParallelTask.subscribe creates; by then any wait is
 * over, so the error goes straight to handleError.
 */
package app.task.parallel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorForwarder<T> implements Consumer<Throwable> {
  public final ParallelTask<T> task;

  public ErrorForwarder(ParallelTask<T> task) {
    this.task = task;
  }

  @Override
  public void accept(Throwable t) {
    Throwable t2 = t;
    ParallelTask<T> parallelTask = this.task;
    Intrinsics.checkNotNullExpressionValue(t2, "it");
    parallelTask.handleError(t2);
  }
}
