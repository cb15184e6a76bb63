/*
 * Shows a bottom-anchored confirm-or-cancel dialog for deleting an underline. It passes the tapped
 * button to a DeleteDialogListener and then dismisses itself.
 */
package reader.underline;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.player.callback.AppUtils;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteUnderlineDialog extends Dialog {

   public final DeleteDialogListener listener;
   public DeleteUnderlineDialog(Context context, DeleteDialogListener listener) {
      super(context, R.style.DialogTheme);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(ebooks.reader.mytopia.bookreader.R.layout.dialog_delete_underline);
      // A tap outside dismisses the dialog without calling the listener. Only the two buttons
      // reach the listener.
      setCanceledOnTouchOutside(true);
      Window window = this.getWindow();
      if(window != null) {
         // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window takes the full screen width
         // and the height of its content. It sits at the bottom with a half-dimmed background.
         window.setLayout(-1, -2);
         window.setType(1000);
         window.setGravity(Gravity.BOTTOM);
         window.setWindowAnimations(R.style.picker_view_slide_anim);
         window.setDimAmount(0.5F);
      }

      TextView textView = (TextView)this.findViewById(ebooks.reader.mytopia.bookreader.R.id.tv_delete_underline);
      textView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // The listener runs before dismiss, so it acts while the dialog is still showing.
            listener.onConfirm();
            dismiss();
         }
      });
      textView = (TextView)this.findViewById(ebooks.reader.mytopia.bookreader.R.id.tv_cancel_underline);
      textView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            listener.onCancel();
            dismiss();
         }
      });
      // On API 29 (Android 10) and lower, the navigation bar height is added to the existing
      // bottom padding so the buttons sit above the bar.
      if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
         LinearLayout mRootContainer = (LinearLayout)this.findViewById(ebooks.reader.mytopia.bookreader.R.id.root_container);
         if(mRootContainer != null) {
            mRootContainer.setPadding(mRootContainer.getPaddingLeft(), mRootContainer.getPaddingTop(), mRootContainer.getPaddingRight(), mRootContainer.getPaddingBottom() + AppUtils.getNavigationBarHeight(mRootContainer.getContext()));
         }
      }

   }
}
