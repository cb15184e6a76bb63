package app.module.loader;

/**
 * 模块注册表接口
 */
public interface ModuleRegistry {
}
