/*
 * Has no members; the dispatcher holds PlayManager.getInstance() as this type and casts it to
 * PlayManager.
 */
package player.intercept;

public interface PlayManagerBase {
}
