/*
 * Success handler of the delayed subscription; the wait has passed, so the result goes straight to
 * consume.
 */
package app.task.parallel;

import io.reactivex.functions.Consumer;

public final class ResultForwarder<T> implements Consumer<T> {
  public final ParallelTask<T> task;

  public ResultForwarder(ParallelTask<T> task) {
    this.task = task;
  }

  @Override
  public final void accept(final T it) {
    ParallelTask.consume(this.task, it);
  }
}
