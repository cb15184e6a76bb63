package app.module.loader;

/**
 * 模块加载回调接口
 */
public interface ModuleCallback {
}
