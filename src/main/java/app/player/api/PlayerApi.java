package app.player.api;

/**
 * The short series player's layer factory under the name LordeRexDockerProxy and
 * SharedPrefsHolder use for it: the same contract as LayerFactory.
 */
public interface PlayerApi extends LayerFactory {
}
