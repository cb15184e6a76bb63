package app.task.parallel;

import x.a.f0.Consumer;

import z.x.c.Intrinsics;

/**
 * Routes errors from the deferred Single, including the cancellation error, to handleError.
 */
public final class ErrorForwarder<T> implements Consumer<Throwable> {
  public final ParallelTask<T> task;

  public ErrorForwarder(ParallelTask<T> task) {
    this.task = task;
  }

  @Override
  public void accept(Throwable t) {
    Throwable t2 = t;
    ParallelTask<T> parallelTask = this.task;
    Intrinsics.f(t2, "it");
    parallelTask.handleError(t2);
  }
}
