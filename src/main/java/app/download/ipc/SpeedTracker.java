/*
 * Keeps up to 10 (offset, time) samples in a doubly linked list, newest at head, and derives a
 * rate from them. addSample prepends new samples, merges close ones into head and recycles the
 * oldest node once the list is full. speedOf divides the offset gained since the sample nearest
 * start by the time from that sample to end. Both methods lock on this.
 */
package app.download.ipc;

public class SpeedTracker {

    public static class SpeedSample {

        public long offset;

        public long time;

        public SpeedSample next;
        public SpeedSample prev;
    }

    public SpeedSample tail;
    public SpeedSample head;

    public int count;

    public long speedOf(long start, long end) {
        synchronized (this) {
            if (head == null) {
                return -1;
            }
            // 从 head 向后查找, 取与 start 最接近的样本点
            SpeedSample prev = null;
            SpeedSample curr = head;
            // The loop stops at the first sample at or before start, leaving prev as the oldest
            // sample that is still newer than start.
            while (curr != null && curr.time > start) {
                prev = curr;
                curr = curr.next;

            }
            SpeedSample left = curr;
            if (left != null && prev != null && left != prev) {
                // Keeps whichever neighbour lies closer to start. For samples at times 3000, 2000
                // and 1000 with offsets 9000, 6000 and 3000, speedOf(1900, 3000) keeps 2000 (100
                // away versus 900) and returns (9000 - 6000) / (3000 - 2000) = 3.
                if (start - left.time < prev.time - start) {
                    prev = left;
                }
            }
            // prev is null when even the newest sample is at or before start, so no rate is given.
            if (prev == null) {
                return -1;
            }
            // 计算 offset 和 时间戳 的差值, 返回结果
            long offsetDelta = head.offset - prev.offset;
            long timeDiff = end - prev.time;
            if (offsetDelta < 0 || timeDiff <= 0) {
                return -1;
            }
            return offsetDelta / timeDiff;
        }

    }

    public boolean addSample(long offset, long pts) {
        synchronized (this) {
            if (head != null) {
                // 丢弃过去时间的 sample
                if (offset < head.offset || pts < head.time) {
                    return false;
                }
                // Merging keeps the stored samples spread out. Times 0, 700 and 1200 give [1200,
                // 700, 0]; adding 1500 then overwrites head, giving [1500, 700, 0], because 1500 -
                // 700 is under 1000.
                if (head.next != null && pts - head.next.time < 1000) {
                    // 与 head 之前的样本间隔不足 1000 时, 直接覆盖 head 的数据
                    head.offset = offset;
                    head.time = pts;
                    return true;
                }
            }
            // 使用最多 10 个样本记录进度和时间戳
            SpeedSample sample;
            if (count < 10 || tail == null) {
                // 数量未超上限时需要新增样本
                count++;
                sample = new SpeedSample();
            } else {
                // 数量超上限时淘汰 tail 并插入到 head
                sample = tail;
                tail = tail.prev;
                sample.prev = null;
                if (tail != null) {
                    tail.next = null;
                }
            }
            // 初始化样本数据, 并插入到 head
            sample.offset = offset;
            sample.time = pts;
            if (head != null) {
                sample.next = head;
                head.prev = sample;
            }
            head = sample;
            if (tail == null) {
                tail = sample;
            }
            // 返回添加结果
            return true;
        }
    }
}
