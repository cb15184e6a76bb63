/*
 * Creates the one-count latch behind each ParallelTask's lazy latch, so a single countDown from
 * the predecessor's releaseNext opens it.
 */
package app.task.parallel;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LatchFactory extends Lambda<CountDownLatch> implements Function0<CountDownLatch> {
  public static final LatchFactory INSTANCE = new LatchFactory();

  public LatchFactory() {
    super(0);
  }

  @Override
  public final CountDownLatch invoke() {
    return new CountDownLatch(1);
  }
}
