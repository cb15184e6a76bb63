package app.like;

public interface VideoLikeMarker {
}
