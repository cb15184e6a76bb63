package app.player.video.item;

/**
 * One video card of a hint list (VideoCardList.items).
 */
public class VideoItem {
}
