/*
 * Accumulates elapsed nanoseconds and call counts per ReaderEvent in two parallel arrays indexed
 * by ordinal. A caller takes System.nanoTime() before work and passes it to addElapsed afterwards,
 * which adds the difference to that event's total and increments its count. Because both arrays
 * are sized from ReaderEvent.values(), every constant has a slot.
 */
package reader.monitor;

import kotlin.jvm.internal.Intrinsics;

/**
 * 操作时间的堆积
 * <p>
 * 算法构造：
 * 1. 键值 2. 总时长 3. 计数
 * <p>
 * 计时方式：
 * 采用 startNanos 和 System.nanoTime() 的时间之差
 */
public final class TimeAccumulator {
    public TimeAccumulator() {
    }

    /**
     * @param key 键值
     * @param startNanos 起始时间，取自 System.nanoTime()
     */
    public final void addElapsed(ReaderEvent key, long startNanos) {
        Intrinsics.checkNotNullParameter(key, "key");
        long val = totalNanos[key.ordinal()];
        // Elapsed time is measured at call time. Example: startNanos 1000 and nanoTime 1500 add
        // 500 to the event's total.
        totalNanos[key.ordinal()] = val + (System.nanoTime() - startNanos);
        counts[key.ordinal()] += 1;
    }

    /**
     * 计时事件
     */
    public static enum ReaderEvent {
        LAYOUT_DRAW_LINE("bdreader_epub_layout_draw_line"),
        DRAW_EPUB_LINE("bdreader_draw_epub_line"),
        DRAW_NORMAL_LINE("bdreader_draw_normal_line"),
        DRAW_ENGLISH_LINE("bdreader_draw_english_line"),
        DRAW_UNKNOWN_LINE("bdreader_draw_unknown_line");

        private final String event;

        private ReaderEvent(String event) {
            this.event = event;
        }

        public final String getEvent() {
            return this.event;
        }
    }

    // 按事件序号累计的总耗时与次数
    public final long[] totalNanos = new long[ReaderEvent.values().length];
    /**
     * Uses the same indices as totalNanos; the mean per event is totalNanos[i] / counts[i] when
     * counts[i] is above zero.
     */
    public final int[] counts = new int[ReaderEvent.values().length];
}
