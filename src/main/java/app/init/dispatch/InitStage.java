package app.init.dispatch;

/**
 * Element type of AppInitTaskGraph's stages list, which nothing fills.
 */
public interface InitStage {
}
