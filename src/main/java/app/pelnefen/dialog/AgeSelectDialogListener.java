package app.pelnefen.dialog;

/**
 * The age range dialog's listener under the name the settings items import.
 */
public interface AgeSelectDialogListener extends AgeInfoProvider.AgeSelectDialogListener {
}
