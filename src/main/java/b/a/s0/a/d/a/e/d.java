package b.a.s0.a.d.a.e;

import app.share.ui.dialog.ManagedDialog;

/**
 * The share progress view, under the name the share UI provider's progress view implements.
 */
public interface d extends ManagedDialog {
}
