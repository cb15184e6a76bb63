/*
 * Handles a failed add-to-bookshelf request from an RxJava stream: it shows a toast, logs the
 * failure and sets the fragment's subscribe icon back to the not-added state.
 */
package app.audio.player.listener;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.image.ToastUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;
import com.fenrivel.novel.rpc.model.ApiErrorCode;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class AddBookshelfErrorConsumer<T> implements Consumer {

  public final AudioPlayFragment fragment;

  public AddBookshelfErrorConsumer(AudioPlayFragment audioPlayFragment) {
    this.fragment = audioPlayFragment;
  }

  @Override
  public void accept(Object obj) {
    Throwable throwable = (Throwable) obj;
    // The server's own errorMessage is shown only for an ErrorCodeException whose code is the
    // bookshelf-over-size value or -100. Any other throwable, including an ErrorCodeException with
    // a different code, gets the generic "add failed" string.
    ToastUtils.showTextToast(((throwable instanceof ErrorCodeException) && (((ErrorCodeException) throwable).code == ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.getValue() || ((ErrorCodeException) throwable).code == -100)) ? ((ErrorCodeException) throwable).errorMessage : BaseApplication.getAppContext().getString(R.string.read_added_failed_toast));
    LogUtils2.errorLogAlt("Audio-AudioPlayFragment}", "add bookshelf fail:" + throwable.getMessage());
    this.fragment.updateSubscribeIcon(false);
  }
}
