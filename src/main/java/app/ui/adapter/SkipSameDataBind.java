package app.ui.adapter;

/**
 * <p>
 * 如果想在数据没变的场景直接跳过数据更新绑定，可以实现该接口
 */

public interface SkipSameDataBind {

    /**
     * 是否允许相同数据跳过 bind，数据更新绑定
     */
    boolean allowSkipSameDataBind();
}
