package app.player.model;

/**
 * The media item a player plays, handed to every player callback beside the PlayerState.
 */
public class MediaData {
}
