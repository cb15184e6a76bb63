package player.sdk

/**
 * Uploads the video engine's play events (VideoEventManager); the engine stand-in records none.
 */
class VideoEventUploader
