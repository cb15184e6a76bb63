/*
 * Handles an error from a task's source. While a predecessor is still unconsumed, the error is
 * re-emitted through DelayedSource to wait its turn; otherwise handleError runs at once.
 */
package app.task.parallel;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
  public final ParallelTask<T> task;

  public ErrorConsumer(ParallelTask<T> task) {
    this.task = task;
  }

  @Override
  public void accept(Throwable t) {
    Throwable t2 = t;
    ParallelTask<T> parallelTask = this.task.previous;
    if (parallelTask != null ? !parallelTask.consumed : false) {
      ParallelTask.subscribe(this.task, null, t2, 1);
    } else {
      this.task.handleError(t2);
    }
  }
}
