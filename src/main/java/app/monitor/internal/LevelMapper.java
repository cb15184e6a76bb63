package app.monitor.internal;

/**
 * 级别映射
 */
public interface LevelMapper {
}
