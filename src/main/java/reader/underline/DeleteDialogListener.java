/*
 * Receives which button the user tapped in DeleteUnderlineDialog.
 */
package reader.underline;

public interface DeleteDialogListener {
   void onCancel();

   void onConfirm();
}
