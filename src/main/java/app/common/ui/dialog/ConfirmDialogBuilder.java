/*
 * Collects texts, colors, flags and listeners for a two-button confirmation dialog, then builds a
 * QueueDialog from them. create inflates a horizontal or vertical layout and fills the title,
 * message and buttons through applyText, which hides empty parts. It also wires the buttons and
 * registers a TextLayoutListener that pads the text block once line counts are known.
 * showDeleteConfirm builds its own layout with up to three messages and uses the separate click
 * listener classes. create writes titleContainer and titleView and may rewrite title and message,
 * so a reused builder starts from those changed values.
 */
package app.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.baselib.R;
import com.fenrivel.baselib.base.BaseApplication;

public class ConfirmDialogBuilder {

  public Context context;
  /**
   * Texts default to empty, which applyText treats as hidden, so any part left unset is not shown;
   * the null message2 and message3 are hidden the same way.
   */
  public String title = "";
  public String message = "";
  public String message2;
  public String message3;
  public String confirmText = "";
  public String cancelText = "";
  public boolean cancelable = true;
  public boolean canceledOnTouchOutside = true;
  /**
   * Read at each button click; false keeps the dialog open after confirm or cancel, though the
   * close icon still dismisses it.
   */
  public boolean dismissOnClick = true;
  /**
   * Selects widget_confirm_vertical_dialog in create; showDeleteConfirm ignores it.
   */
  public boolean verticalLayout;
  public boolean showDarkView;
  public boolean showCloseIcon = false;

  public FrameLayout titleContainer;
  /**
   * A button's own listener replaces the callback for that button; the callback's method runs only
   * for a button without a listener.
   */
  public View.OnClickListener confirmListener;
  public View.OnClickListener cancelListener;
  public DialogInterface.OnDismissListener dismissListener;
  public ConfirmCallback callback;

  /**
   * Passed to applyText: 0 selects normal weight with color_1E2023, 1 selects bold with
   * color_FA6725, and -1 or any other value keeps the layout's styling.
   */
  public int confirmColor = -1;
  public int cancelColor = -1;
  /**
   * NO_GRAVITY keeps the message view's layout gravity; any other value is applied to the message
   * in create only.
   */
  public int gravity = Gravity.NO_GRAVITY;
  public TextView titleView;
  public DialogInterface.OnShowListener showListener;

  public ConfirmDialogBuilder(Context context) {
    this.context = context;
  }

  public QueueDialog create() {
    final QueueDialog confirmDialog = new QueueDialog(context, R.style.DialogTheme);

    int layoutId = R.layout.widget_confirm_dialog;
    if (verticalLayout) {
      layoutId = R.layout.widget_confirm_vertical_dialog;
    }
    confirmDialog.setContentView(layoutId);

    ViewGroup textLayout = confirmDialog.findViewById(R.id.layout_text);
    titleContainer = textLayout.findViewById(R.id.dialog_title_fl);
    titleView = textLayout.findViewById(R.id.dialog_title);
    TextView messageView = textLayout.findViewById(R.id.dialog_message);

    TextView positiveButton = confirmDialog.findViewById(R.id.dialog_confirm);
    TextView negativeButton = confirmDialog.findViewById(R.id.dialog_negative);
    confirmDialog.findViewById(R.id.line_button);
    View darkView = confirmDialog.findViewById(R.id.dark_view);
    View closeIcon = confirmDialog.findViewById(R.id.iv_close_icon);

    messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

    if (showDarkView) {
      darkView.setVisibility(View.VISIBLE);
    } else {
      darkView.setVisibility(View.GONE);
    }

    // With only a title, its text moves into the message view and the title is cleared. This
    // rewrites the builder's own fields, so a later create sees the swapped values.
    if (MonitorUtils.isEmptyString(message) && !MonitorUtils.isEmptyString(title)) {
      message = title;
      title = "";
    }

    if (MonitorUtils.isEmptyString(message)) {
      titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    applyText(titleView, title, -1);
    applyText(messageView, message, -1);

    if (gravity != Gravity.NO_GRAVITY) {
      messageView.setGravity(gravity);
    }

    applyText(positiveButton, confirmText, confirmColor);
    applyText(negativeButton, cancelText, cancelColor);

    // Runs before the first draw, when line counts are available, and then removes itself.
    final TextLayoutListener textLayoutListener = new TextLayoutListener(this, titleView, messageView, textLayout);
    textLayout.getViewTreeObserver().addOnPreDrawListener(textLayoutListener);

    positiveButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        ClickAgent.onClick(v);
        if (confirmListener != null) {
          confirmListener.onClick(v);
        } else if (callback != null) {
          callback.onConfirm();
        }

        if (dismissOnClick) {
          confirmDialog.dismiss();
        }
      }
    });

    negativeButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        ClickAgent.onClick(v);
        if (cancelListener != null) {
          cancelListener.onClick(v);
        } else if (callback != null) {
          callback.onCancel();
        }

        if (dismissOnClick) {
          confirmDialog.dismiss();
        }
      }
    });

    // The close icon always dismisses, whatever dismissOnClick says, and calls neither listener
    // nor callback.
    closeIcon.setVisibility(showCloseIcon ? View.VISIBLE : View.GONE);
    closeIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickAgent.onClick(v);
        confirmDialog.dismiss();
      }
    });

    // Per the platform Dialog, cancelable governs the back key and canceledOnTouchOutside governs
    // taps outside the window.
    confirmDialog.setCancelable(this.cancelable);
    confirmDialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
    if (showListener != null) {
      confirmDialog.setOnShowListener(showListener);
    }
    if (dismissListener != null) {
      confirmDialog.setOnDismissListener(dismissListener);
    }
    return confirmDialog;
  }

  public ConfirmDialogBuilder setMessage(@StringRes int text) {
    this.message = this.context.getString(text);

    return this;
  }

  /**
   * Sets text and listener together; a null listener lets the button fall back to
   * callback.onConfirm.
   */
  public ConfirmDialogBuilder setConfirmButton(@StringRes int text, View.OnClickListener listener) {
    this.confirmText = this.context.getString(text);
    this.confirmListener = listener;
    return this;
  }

  public ConfirmDialogBuilder setCancelText(@StringRes int text) {
    this.cancelText = this.context.getString(text);
    return this;
  }

  /** A cancel button that only closes the dialog. */
  public ConfirmDialogBuilder setCancelButton(@StringRes int text) {
    // Passing null clears any earlier cancel listener, so a click still reaches callback.onCancel
    // when one is set.
    return setCancelButton(text, null);
  }

  public ConfirmDialogBuilder setCancelButton(@StringRes int text, View.OnClickListener listener) {
    this.cancelText = this.context.getString(text);
    this.cancelListener = listener;
    return this;
  }

  /**
   * A null view is skipped, and null or empty text hides the view. Otherwise it sets the text,
   * applies the color mode and makes the view visible, so a view hidden by an earlier empty text
   * comes back.
   */
  public final void applyText(TextView textView, String text, int color) {
    if (textView == null) {
      return;
    }

    if (TextUtils.isEmpty(text)) {
      textView.setVisibility(View.GONE);
      return;
    }

    textView.setText(text);
    switch (color) {
      case 0:
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
        textView.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(),R.color.color_1E2023));
        break;
      case 1:
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(),R.color.color_FA6725));
        break;
      default:
        break;
    }
    textView.setVisibility(View.VISIBLE);
  }

  public ConfirmDialogBuilder setTitle(@StringRes int title) {
    this.title = this.context.getString(title);
    return this;
  }

  public Dialog show() {
    QueueDialog dialog = create();
    dialog.show();
    return dialog;
  }

  /**
   * Builds from widget_delete_confirm_dialog instead of create, without verticalLayout, gravity or
   * the title-to-message swap, then shows the dialog at once.
   */
  public Dialog showDeleteConfirm() {
    final QueueDialog confirmDialog = new QueueDialog(context, R.style.DialogTheme);
    confirmDialog.setContentView(R.layout.widget_delete_confirm_dialog);
    ViewGroup textLayout = confirmDialog.findViewById(R.id.layout_text);
    titleContainer = textLayout.findViewById(R.id.dialog_title_fl);
    titleView = textLayout.findViewById(R.id.dialog_title);
    TextView messageView = textLayout.findViewById(R.id.dialog_message);
    TextView messageView2 = textLayout.findViewById(R.id.dialog_message2);
    TextView messageView3 = textLayout.findViewById(R.id.dialog_message3);
    TextView positiveButton = confirmDialog.findViewById(R.id.dialog_confirm);
    TextView negativeButton = confirmDialog.findViewById(R.id.dialog_negative);
    confirmDialog.findViewById(R.id.line_button);
    View darkView = confirmDialog.findViewById(R.id.dark_view);
    View closeIcon = confirmDialog.findViewById(R.id.iv_close_icon);

    ImageView textPoint1 = textLayout.findViewById(R.id.text_point1);
    ImageView textPoint2 = textLayout.findViewById(R.id.text_point2);
    ImageView textPoint3 = textLayout.findViewById(R.id.text_point3);
    messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

    if (showDarkView) {
      darkView.setVisibility(View.VISIBLE);
    } else {
      darkView.setVisibility(View.GONE);
    }
    applyText(titleView, title, -1);
    applyText(messageView, message, -1);
    applyText(messageView2, message2, -1);
    applyText(messageView3, message3, -1);

    // Each message has its own point image, hidden with an empty message; setting only message and
    // message2 leaves two points visible.
    if (TextUtils.isEmpty(message)) {
      textPoint1.setVisibility(View.GONE);
    }
    if (TextUtils.isEmpty(message2)) {
      textPoint2.setVisibility(View.GONE);
    }
    if (TextUtils.isEmpty(message3)) {
      textPoint3.setVisibility(View.GONE);
    }

    applyText(positiveButton, confirmText, confirmColor);
    applyText(negativeButton, cancelText, cancelColor);

    // Only the first message counts toward the padding rules; message2 and message3 do not affect
    // it.
    final TextLayoutListener textLayoutListener = new TextLayoutListener(this, titleView, messageView, textLayout);
    textLayout.getViewTreeObserver().addOnPreDrawListener(textLayoutListener);

    positiveButton.setOnClickListener(new ConfirmClickListener(this, confirmDialog));

    negativeButton.setOnClickListener(new CancelClickListener(this, confirmDialog));

    closeIcon.setVisibility(showCloseIcon ? View.VISIBLE : View.GONE);
    closeIcon.setOnClickListener(new DismissClickListener(this, confirmDialog));

    confirmDialog.setCancelable(this.cancelable);
    confirmDialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
    if (showListener != null) {
      confirmDialog.setOnShowListener(showListener);
    }
    if (dismissListener != null) {
      confirmDialog.setOnDismissListener(dismissListener);
    }
    confirmDialog.show();
    return confirmDialog;
  }

  public Dialog showAnimated() {
    final QueueDialog dialog = create();
    dialog.showQueued();
    return dialog;
  }

  /**
   * Converts both dp values to whole pixels by truncation and applies them as top and bottom
   * padding, zeroing the sides; 21 dp at density 2.0 gives 42 px.
   */
  public final void setVerticalPadding(View textLayout, float dPadding1, float dPadding2) {
    int padding1 = (int) ScreenUtils.dpToPixelFloat(context, dPadding1);
    int padding2 = (int) ScreenUtils.dpToPixelFloat(context, dPadding2);
    textLayout.setPadding(0, padding1, 0, padding2);
  }

  // confirmText, setCancelText and callback under the names the splash's debug prompt uses.
  public String getPositiveText() {
    return confirmText;
  }

  public void setPositiveText(String text) {
    confirmText = text;
  }

  public ConfirmDialogBuilder setNegativeText(@StringRes int text) {
    return setCancelText(text);
  }

  public ConfirmCallback getListener() {
    return callback;
  }

  public void setListener(ConfirmCallback listener) {
    callback = listener;
  }

  /**
   * Fallback for both buttons; each method runs only when that button's View listener is null.
   */
  public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
  }
}
