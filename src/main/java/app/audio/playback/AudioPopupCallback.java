/*
 * Drives a loading dialog around a switch. onSwitchStarted builds a non-cancelable LoadingDialog2
 * only when the last recorded activity is an AudioPlayActivity, stores it in the shared ObjectRef
 * and shows it. onSuccess and onFailure dismiss whatever the holder then has. The holder comes
 * from the caller, so the caller and this callback see the same dialog.
 */
package app.audio.playback;

import android.app.Activity;

import app.activity.ActivityRecordManager;
import app.audio.callback.DialogCallback;
import app.common.ui.dialog.LoadingDialog2;
import app.image.ToastUtils;

import com.fenrivel.novel.feature.audio.page.AudioPlayActivity;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class AudioPopupCallback implements DialogCallback {
  public final ObjectRef<LoadingDialog2> dialogHolder;

  public AudioPopupCallback(ObjectRef<LoadingDialog2> dialogHolder) {
    this.dialogHolder = dialogHolder;
  }

  @Override
  public void onFailure(int i) {
    // Only error code -100 adds a toast; every failure code still dismisses the dialog.
    if (i == -100) {
      ToastUtils.showResToast(R.string.read_audio_book_popup_01);
    }
    LoadingDialog2 dialog = this.dialogHolder.element;
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public void onSuccess() {
    LoadingDialog2 dialog = this.dialogHolder.element;
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  public void onSwitchStarted() {
    ObjectRef<LoadingDialog2> holder = this.dialogHolder;
    Activity activity = ActivityRecordManager.getInstance().getLastActivity();
    LoadingDialog2 newDialog = null;
    if (activity != null && (activity instanceof AudioPlayActivity)) {
      LoadingDialog2 loadingDialog =
          new LoadingDialog2(activity);
      loadingDialog.setCancelable(false);
      newDialog = loadingDialog;
    }
    // With any other activity, or none, the holder is set to null, so the show below and the later
    // dismiss both do nothing.
    holder.element = newDialog;
    LoadingDialog2 dialog = this.dialogHolder.element;
    if (dialog != null) {
      dialog.show();
    }
  }
}
