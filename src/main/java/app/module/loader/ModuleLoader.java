package app.module.loader;

/**
 * 模块加载器接口
 */
public interface ModuleLoader {
}
