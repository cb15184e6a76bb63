package alvenix.page.callback;

/**
 * 页面观察者接口
 */
public interface PageObserver {
}
