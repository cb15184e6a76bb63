package app.common.ui.dialog;

/**
 * The tag a dialog's window carries so the keyboard helper can find the dialog and its settings.
 */
public class DialogKeyboardTag {

    private final FullScreenDialog owner;

    public DialogKeyboardTag(FullScreenDialog owner) {
        this.owner = owner;
    }

    public FullScreenDialog getOwner() {
        return owner;
    }
}
