package app.player.entity;

/** What a video player plays: the video id and its title. */
public class PlayEntity {
    public String videoId;
    public String title;
}
