package app.share.api.entity;

/**
 * The app's own payload hung on a share (ShareExtra.payload).
 */
public class PayloadData {
}
