package b.a.s0.a.d.a.e;

import app.share.ui.dialog.ShareDialogHost;

/**
 * The recognize-token dialog, under the name the share UI provider returns it as.
 */
public interface c extends ShareDialogHost {
}
