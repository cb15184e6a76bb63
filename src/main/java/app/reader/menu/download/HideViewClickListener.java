package app.reader.menu.download;

import android.view.View;

public final class HideViewClickListener implements View.OnClickListener {
    public final TtsMenuController controller;

    public HideViewClickListener(TtsMenuController ttsMenuController) {
        this.controller = ttsMenuController;
    }

    @Override
    public final void onClick(View view) {
        // Hides the clicked view and also removes the controller's tip view, which may be a
        // different view.
        view.setVisibility(View.GONE);
        TtsMenuController ttsMenuController = this.controller;
        ttsMenuController.menuRootContent.removeView(ttsMenuController.tipView);
    }
}
