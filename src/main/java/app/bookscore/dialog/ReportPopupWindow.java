/*
 * A popup window holding one report entry. The constructor inflates the layout, sets a shadow
 * background, elevation and wrap-content size, and routes only the layout_report view to this
 * popup's onClick. Tapping that view notifies the optional listener with position 0 and then
 * closes the popup.
 */
package app.bookscore.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.social.R;

public final class ReportPopupWindow extends PopupWindow implements View.OnClickListener {
   public ReportPopupWindow.ReportPopupListener listener;
   public final Activity activity;

   public ReportPopupWindow(Activity activity) {
      super(activity);
      this.activity = activity;
      View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_video_rec_popup_window, null);
      this.setContentView(contentView);
      this.setElevation(30.0F);
      this.setBackgroundDrawable(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.shadow_video_rec_popup_window));
      // Being both focusable and touchable outside lets a tap outside the popup dismiss it, as
      // PopupWindow does when a background is set.
      this.setOutsideTouchable(true);
      this.setFocusable(true);
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both dimensions.
      this.setWidth(-2);
      this.setHeight(-2);
      View reportView = this.getContentView().findViewById(R.id.layout_report);
      if (reportView != null) {
         AppUtils.setClickWithFeedback(reportView, this, 0, 0.0F, 0, null, null, 60);
      }

   }

   @Override
   public void onClick(View view) {
      Integer viewId;
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }

      if (viewId != null && viewId == R.id.layout_report) {
         ReportPopupWindow.ReportPopupListener popupListener = this.listener;
         if (popupListener != null) {
            popupListener.onReasonClicked(0);
         }

         // The popup closes even when no listener is set.
         this.dismiss();
      }

   }

   public interface ReportPopupListener {
      void onReasonClicked(int position);
   }
}
