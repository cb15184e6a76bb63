/*
 * Supplies the deferred emission for a ParallelTask whose predecessor was not yet consumed. It
 * holds the outcome already known and releases it only after the task's latch opens.
 */
package app.task.parallel;

import java.util.concurrent.CountDownLatch;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;

import kotlin.jvm.internal.Intrinsics;

/**
 * 延迟数据源。在任务真正订阅时，先等待前驱任务释放后才发射数据或错误。
 * <p>
 * 使用 ParallelTask 的 latch 实现阻塞等待，注意 subscribe() 是阻塞方法
 * （会导致调用线程 block 直到 countDown()）。任务已取消时发射错误，
 * 否则先发射 error，其次发射非空的 value。
 *
 * @see ParallelTask
 */
public final class DelayedSource<T> implements SingleOnSubscribe<T> {
  public final ParallelTask<T> task;

  public final T value;

  public final Throwable error;

  @Override
  public final void subscribe(SingleEmitter<T> emitter) throws InterruptedException {
    Intrinsics.checkNotNullParameter(emitter, "emitter");
    ((CountDownLatch) this.task.latch.getValue()).await();
    if (this.task.cancelled) {
      ((io.reactivex.SingleEmitter)emitter).onError(new IllegalStateException("task is cancel"));
      return;
    }
    final Throwable error = this.error;
    if (error != null) {
      ((io.reactivex.SingleEmitter)emitter).onError(error);
      return;
    }
    final T value = this.value;
    // With neither an error nor a value, nothing is emitted.
    if (value != null) {
      ((io.reactivex.SingleEmitter)emitter).onSuccess(value);
    }
  }

  public DelayedSource(ParallelTask<T> task, Throwable error, T value) {
    this.task = task;
    this.error = error;
    this.value = value;
  }
}
