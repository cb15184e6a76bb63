/*
 * Links asynchronous Single results into an ordered chain, where each task delivers only after its
 * predecessor has delivered. A task whose predecessor is unconsumed re-emits its outcome through
 * subscribe and DelayedSource, then blocks on its latch. consume and handleError run the
 * callbacks, then either release the successor or cancel the rest of the chain.
 */
package app.task.parallel;

import android.annotation.SuppressLint;

import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import java.util.concurrent.CountDownLatch;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 并行任务编排器，管理 RxJava 任务链的依赖关系和执行顺序。
 * <p>
 * 通过链表（previous/next）将多个异步任务串联。
 * <p>
 * 工作原理：
 * - 每个 task 发射结果前等待前驱 task 调用 releaseNext() 释放自身
 *   （实际通过 {@link #latch} CountDownLatch 实现）
 * - sequential 模式：出错时取消本任务及其后续任务
 * - 非 sequential 模式：出错后仍释放后续任务
 * - 订阅通过 Disposable 追踪，可沿链取消
 *
 * @param <T> 任务结果类型
 * @see ParallelTaskGroup
 */
@SuppressLint({"CheckResult"})
public final class ParallelTask<T> {

public ParallelTask<T> next;

public ParallelTask<T> previous;

public final int order;

public final Single<T> source;

public final Function1<T, Unit> onNextAction;

public final Function1<Throwable, Unit> onErrorAction;

public Scheduler subscribeScheduler;

public Scheduler observeScheduler;

public boolean sequential;

// A non-null return turns the result into an error, which consume routes to handleError instead of
// onNextAction.
public Function1<? super T, ? extends Throwable> mapper;

public boolean cancelled;

public Disposable upstream;

public Disposable subscription;

// Set when this task fails in sequential mode; a successor that sees it cancels the chain instead
// of delivering its own outcome.
public volatile boolean cancelRequested;

// Read by the successor's ResultConsumer and ErrorConsumer to decide whether to deliver at once or
// wait.
public volatile boolean consumed;

public final Lazy latch;

public ParallelTask(Single<T> source, int order, Function1<? super T, Unit> onNextAction,
    Function1<? super Throwable, Unit> onErrorAction) {

  this.source = source;
  this.order = order;
  this.onNextAction = (Function1) onNextAction;
  this.onErrorAction = (Function1) onErrorAction;

  this.sequential = true;

  this.mapper = NullErrorMapper.INSTANCE;

  this.latch = AppUtilsKt.lazy(LatchFactory.INSTANCE);
}

public final void log(String message) {
  // Prefixes the neighbour orders, e.g. "(null,0,1): success" for the head of a chain whose next
  // task has order 1.
  LogUtils2.debugLogAlt("ParallelTask", AppUtils.newBuilderWithChar('(').append((previous != null) ? Integer.valueOf(previous.order) : null).append(',').append(this.order).append(',').append((next != null) ? Integer.valueOf(next.order) : null).append("): ").append(message).toString());
}

public final void releaseNext() {
  log("onTaskConsume: ");
  // consumed is set before the countDown, so a successor that checked it too early still waits on
  // the latch, which the countDown then opens.
  this.consumed = true;
  if (this.next != null) {
    log("notifyNextTask: ");
    ((CountDownLatch) next.latch.getValue()).countDown();
  }
}

public final void cancelChain() {
  if (this.next != null) {
    // Tail first: the last task is cancelled before this one.
    next.cancelChain();
  }
  cancel();
}

public final void cancel() {
  for (Disposable token : kotlin.collections.CollectionsKt.mutableListOf(new Disposable[]{this.upstream, this.subscription})) {
    if (token != null) {
      if (!token.isDisposed()) {
        log("cancelTask:");
        token.dispose();
      }
    }
  }
  this.cancelled = true;
}

public final void handleError(Throwable throwable) {
  ParallelTask parallelTask = this.previous;

  boolean z = false;
  if (parallelTask != null) {
    z = parallelTask.cancelRequested;
  }
  if (z) {
    cancelChain();
    return;
  }
  this.onErrorAction.invoke(throwable);
  // In sequential mode the successor's latch is never opened; cancelChain disposes this task and
  // every later one instead. E.g. in a chain 0, 1, 2 where task 1 fails, onErrorAction runs, then
  // tasks 2 and 1 are cancelled.
  if (!this.sequential) {
    releaseNext();
    return;
  }

  this.cancelRequested = true;
  cancelChain();
}

public static final void consume(ParallelTask task, Object result) {
  ParallelTask prev = task.previous;
  boolean z = false;
  if (prev != null) {
    z = prev.cancelRequested;
  }

  if (z) {
    task.cancelChain();
    return;
  }
  Throwable error = (Throwable) task.mapper.invoke(result);
  if (error != null) {
    task.handleError(error);
  } else {
    // onNextAction runs before the release, so results reach the callback in chain order.
    task.onNextAction.invoke(result);
    task.releaseNext();
  }
}

public static void subscribe(ParallelTask task, Object result, Throwable error, int type) {
  // type 的位 1 清空 result，位 2 清空 error
  if ((type & 1) != 0) {
    result = null;
  }
  if ((type & 2) != 0) {
    error = null;
  }

  if (task.cancelled) {
    return;
  }
  Single single = new SingleCreate(new DelayedSource(task, error, result));
  Scheduler subScheduler;
  if (task.subscribeScheduler != null) {
    subScheduler = task.subscribeScheduler;
  } else {
    subScheduler = Schedulers.io();
  }
  single = single.subscribeOn(subScheduler);
  Scheduler obsScheduler;
  if (task.observeScheduler != null) {
    obsScheduler = task.observeScheduler;
  } else {
    obsScheduler = AndroidSchedulers.mainThread();
  }
  // The new disposable replaces subscription, so cancel also disposes this delayed emission.
  task.subscription = single.observeOn(obsScheduler).subscribe(new ResultForwarder(task), new ErrorForwarder(task));
}

}
