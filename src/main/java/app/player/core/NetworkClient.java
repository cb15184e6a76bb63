package app.player.core;

/**
 * The HTTP client that the video player hands to its engine (TTVideoEngine.setNetworkClient) and
 * to its video view, for the requests the engine makes itself. The app calls nothing on it; one is
 * made on first use and shared.
 */
public class NetworkClient {
}
