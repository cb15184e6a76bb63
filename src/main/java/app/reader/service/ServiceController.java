/*
 * Contract for startable services plus the shared vocabulary for state notifications: the
 * operations, the sources that trigger them, and the OperateInfo value passed with each one to a
 * Listener.
 */
package app.reader.service;

import kotlin.jvm.internal.Intrinsics;

public interface ServiceController {
    // 事件触发源
    enum TriggerSource {
        UNKNOWN,// 未知
        ON_SERVICE_DESTROY,
        ON_SERVICE_RESTART,
        APP_BACKGROUND,// 应用切到后台触发
        REPAGING,// 重排页码触发
        ON_ACTIVITY_STOP,
        ON_ACTIVITY_DESTROY,
    }

    enum Operation {
        START,    // 启动
        RESTART,  // 重启
        STOP,     // 停止
        RESUME,   // 恢复
        PAUSE,    // 暂停
        DESTROY   // 销毁
    }

    /**
     * Compared by content: two OperateInfo(UNKNOWN, "") instances are equal and hash alike, and
     * hashCode is the source hash times 31 plus the tag hash, with null counting as 0.
     */
    final class OperateInfo {
        public final TriggerSource source;
        public final String tag;

        public OperateInfo(TriggerSource source, String tag) {
            this.source = source;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OperateInfo)) return false;
            OperateInfo that = (OperateInfo) other;
            return Intrinsics.areEqual(this.source, that.source) && Intrinsics.areEqual(this.tag, that.tag);
        }

        @Override
        public int hashCode() {
            return (this.source != null ? this.source.hashCode() : 0) * 31 + (this.tag != null ? this.tag.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "OperateInfo(source=" + this.source + ", tag=" + this.tag + ")";
        }
    }

    /**
     * Called synchronously by the transition methods before the state changes and before the
     * subclass hook runs.
     */
    interface Listener {
        void onStateChanged(Operation operation, OperateInfo operateInfo);
    }

    void start();

    void stop();

    boolean isStarted();
}
