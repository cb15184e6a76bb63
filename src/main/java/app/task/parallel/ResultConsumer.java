/*
 * Takes a task's successful result. If a predecessor exists and is unconsumed, the result is
 * re-emitted through DelayedSource to wait; otherwise consume delivers it immediately.
 */
package app.task.parallel;

import io.reactivex.functions.Consumer;

public final class ResultConsumer<T> implements Consumer<T> {
  public final ParallelTask<T> task;

  public ResultConsumer(ParallelTask<T> task) {
    this.task = task;
  }

  @Override
  public final void accept(final T it) {
    this.task.log("success");
    ParallelTask<T> parallelTask = this.task.previous;
    if (parallelTask != null ? !parallelTask.consumed : false) {
      this.task.log("need wait");
      ParallelTask.subscribe(this.task, it, null, 2);
    } else {
      ParallelTask.consume(this.task, it);
    }
  }
}
