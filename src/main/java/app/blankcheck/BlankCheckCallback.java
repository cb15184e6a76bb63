package app.blankcheck;

/**
 * 空白检测结果
 */
public abstract class BlankCheckCallback {

    /**
     * 空白检测结果回传
     */
    public abstract void onCheckResult(BlankCheck check);

}
