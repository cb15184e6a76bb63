package app.share.channel.handler;

public class ShareTokenHolder {

    // created lazily by ShareDispatcher
    public static volatile ShareTokenHolder INSTANCE;
}
