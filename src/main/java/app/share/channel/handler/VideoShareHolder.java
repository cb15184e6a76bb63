package app.share.channel.handler;

public class VideoShareHolder {

    // created lazily by ShareDispatcher
    public static volatile VideoShareHolder INSTANCE;
}
