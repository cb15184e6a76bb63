package app.share.model;

/**
 * The app's own extra data hung on a share (ShareExtra.data).
 */
public class ShareExtraData {
}
