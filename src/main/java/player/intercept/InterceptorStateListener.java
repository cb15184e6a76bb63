/*
 * PlayInterceptors calls onPrepare before it gathers manual-change tips, and calls the result
 * callbacks after it has polled every interceptor.
 */
package player.intercept;

public interface InterceptorStateListener {
    void onInterceptStart();

    void onPrepare();

    void onStartPlayResult(boolean value);

    void onAutoPlayNextResult(boolean value);

    void onManualChangeResult(boolean value);

    void onInterceptEnd();
}
