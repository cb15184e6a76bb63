/*
 * Callback contract for data load progress, with an enum of states that each carry an integer
 * code.
 */
package app.talvetix.tabscene;

/**
 * 数据的加载状态监听器。
 */
public interface LoadStateListener {
    void onLoadState(LoadState state);

    enum LoadState {
        /**
         * 正在加载中
         */
        LOADING(1),
        /**
         * 加载成功
         */
        LOAD_SUCCESS(2),
        /**
         * 加载完成
         */
        LOAD_DONE(3),
        /**
         * 加载出错
         */
        LOAD_ERROR(-1),
        /**
         * 未知状态
         */
        UNKNOWN(0);
        /**
         * LOAD_ERROR is -1 and UNKNOWN is 0, so codes differ from ordinals; callers use
         * getValue().
         */
        private final int value;

        LoadState(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
