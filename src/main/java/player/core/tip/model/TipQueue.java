package player.core.tip.model;

import java.util.ArrayList;
import java.util.List;

import player.core.tip.TipManager;

/**
 * Tips shown one after another. While it shows, the queue is in TipManager.tipList; after its last
 * tip it leaves the list and its dismissCallback hears onFinish.
 */
public final class TipQueue {
    public final List<PlayTipInfo> tips = new ArrayList<>();
    public TipDismissCallback dismissCallback;
    private int next;

    public void add(PlayTipInfo tip) {
        tips.add(tip);
    }

    public void show() {
        synchronized (TipManager.tipList) {
            if (!TipManager.tipList.contains(this)) {
                TipManager.tipList.add(this);
            }
        }
        showNext();
    }

    public void showNext() {
        if (next >= tips.size()) {
            synchronized (TipManager.tipList) {
                TipManager.tipList.remove(this);
            }
            if (dismissCallback != null) {
                dismissCallback.onFinish();
            }
            return;
        }
        PlayTipInfo tip = tips.get(next++);
        if (tip == null) {
            showNext();
        } else {
            tip.show(this::showNext);
        }
    }
}
