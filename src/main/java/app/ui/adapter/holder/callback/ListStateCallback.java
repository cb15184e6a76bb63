package app.ui.adapter.holder.callback;

/**
 * Receives list state changes: reset, enable toggles, selected positions, and inserted or removed
 * ranges.
 */
public interface ListStateCallback {
    /**
     * 重置状态
     */
    void reset();

    /**
     * 状态改变回调
     */
    void onStateChanged(boolean enable, int type);

    /**
     * pos 变化的回调，选中/取消的位置
     */
    void onIndexSelected(int pos);

    /**
     * 范围变化的回调
     *
     * @param start 开始回调的范围
     * @param isAdd 数量是否变化
     * @param count 增加/删除的数量
     */
    void onRangeChanged(int start, boolean isAdd, int count);

}
