/*
 * Reports the outcome of the related-catalog request for a switch to TTS, logging the book id
 * under the Audio-Live tag. On either outcome it hides the loading dialog held in the shared
 * ObjectRef. The failure code is neither checked nor logged.
 */
package app.audio.playback;

import app.audio.callback.DialogCallback;
import app.common.ui.dialog.LoadingDialog2;
import app.image.LogUtils2;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class SwitchToTtsCallback implements DialogCallback {
  public final String bookId;
  public final ObjectRef<LoadingDialog2> dialogHolder;

  public SwitchToTtsCallback(String bookId, ObjectRef<LoadingDialog2> dialogHolder) {
    this.bookId = bookId;
    this.dialogHolder = dialogHolder;
  }

  @Override
  public void onFailure(int i) {
    LogUtils2.infoLogAlt("Audio-Live", "switchToTts > bid:" + this.bookId + " "
        + "relatedCatalog request err!");
    LoadingDialog2 dialog = this.dialogHolder.element;
    if (dialog != null) {
      // The dialog is hidden, not dismissed, and a null holder element skips the call.
      dialog.hide();
    }
  }

  @Override
  public void onSuccess() {
    LogUtils2.infoLogAlt("Audio-Live", "switchToTts > bid:" + this.bookId + " "
        + "relatedCatalog request succeed, start switch!");
    LoadingDialog2 dialog = this.dialogHolder.element;
    if (dialog != null) {
      dialog.hide();
    }
  }
}
