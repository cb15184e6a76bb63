/*
 * Holds the callbacks, the scheduler, sequential and mapper settings, and the list of tasks for
 * one set of chained ParallelTasks. A caller can ask whether any task is still running or cancel
 * them all.
 */
package app.task.parallel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * ParallelTask 的容器，管理一组并行任务链。
 *
 * @param <T> 任务结果类型
 * @see ParallelTask
 */
public final class ParallelTaskGroup<T> {

public final Function1<T, Unit> onNext;

public final Function1<Throwable, Unit> onError;

public final List<ParallelTask<T>> tasks;

public Scheduler subscribeScheduler;

public Scheduler observeScheduler;

public boolean sequential;

public Function1<? super T, ? extends Throwable> mapper;

public ParallelTaskGroup(Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
  Intrinsics.checkNotNullParameter(onNext, "onNext");
  Intrinsics.checkNotNullParameter(onError, "onError");

  this.onNext = (Function1) onNext;
  this.onError = (Function1) onError;

  this.tasks = new ArrayList();

  this.sequential = true;

  this.mapper = NullErrorFunction.INSTANCE;
}

public final boolean hasPending() {
  for (ParallelTask<T> it : this.tasks) {
      // A task counts as pending while either disposable is set and not yet disposed; an empty
      // list gives false.
      if ((it.upstream != null && !it.upstream.isDisposed())
              || (it.subscription != null && !it.subscription.isDisposed())) {
        return true;
      }
  }
  return false;
}

public final void cancelAll() {
  for (ParallelTask<T> it : this.tasks) {
    // Each task is cancelled on its own, not through cancelChain, so every listed task is disposed
    // and marked cancelled.
    it.cancel();
  }
}

}
