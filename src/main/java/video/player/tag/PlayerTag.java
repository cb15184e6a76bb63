/*
 * Empty marker interface with no members.
 */
package video.player.tag;

public interface PlayerTag {
}
