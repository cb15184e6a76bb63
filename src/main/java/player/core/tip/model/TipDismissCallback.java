package player.core.tip.model;

/**
 * Told when a TipQueue ends: onFinish after its last tip, onCancel when it was cleared first.
 */
public interface TipDismissCallback {
    void onFinish();

    void onCancel();
}
