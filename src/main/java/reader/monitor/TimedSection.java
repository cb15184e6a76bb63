package reader.monitor;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 计时段，[忽略嵌套情况] 的计时
 * <p>
 * 执行传入的逻辑并计时，结束后调用 {@link TimeAccumulator#addElapsed} 累计耗时。
 *
 * @param <T> 附带值的类型
 */
public class TimedSection<T> {
    public TimedSection(T value, TimeAccumulator.ReaderEvent key, TimeAccumulator accumulator) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(accumulator, "timeAccumulator");
        this.value = value;
        this.target = value;
        this.key = key;
        this.accumulator = accumulator;
    }

    /** measure under the name the delegating renderers call it by. */
    public final <R> R invoke(Function0<? extends R> block) {
        return measure(block);
    }

    /**
     * When called while already running, the block simply runs, so only the outermost call is
     * timed.
     */
    public final <T> T measure(Function0<? extends T> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        if (this.running) {
            return block.invoke();
        } else {
            Objects.requireNonNull(this.accumulator);
            long startNanos = System.nanoTime();
            this.running = true;
            // If the block throws, running is reset and no time is added for that call.
            T result;
            try {
                result = block.invoke();
            } finally {
                this.running = false;
            }
            // addElapsed reads the clock itself, after the block has returned.
            this.accumulator.addElapsed(this.key, startNanos);
            return result;
        }
    }

    /**
     * 是否正在计时，嵌套调用时不重复计时
     */
    public boolean running;
    public final T value;
    /** value under the name the delegating renderers read it by. */
    public final T target;
    public final TimeAccumulator.ReaderEvent key;
    public final TimeAccumulator accumulator;
}
