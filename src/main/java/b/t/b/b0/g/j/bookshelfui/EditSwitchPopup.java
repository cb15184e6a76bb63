/*
 * Popup that offers two edit modes, download and bookshelf, and reports the choice to an optional
 * EditSwitchListener. The constructor inflates the layout, wires both options to this popup's
 * onClick with press feedback, and hides the download option when showDownload is false or type is
 * 3 or 4. It also sets wrap-content size, shadow background, elevation and focus. onClick maps the
 * download option to 0 and the bookshelf option to 1, then dismisses; other views do nothing.
 */
package b.t.b.b0.g.j.bookshelfui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import app.ui.common.view.click.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

public final class EditSwitchPopup extends PopupWindow implements View.OnClickListener {
   /**
    * Set by the caller after construction; when null, a selection still dismisses the popup.
    */
   public EditSwitchListener listener;
   public final Activity activity;
   public final View layout;
   public final View downloadView;
   public final View bookshelfView;

   public EditSwitchPopup(Activity activity, boolean showDownload, int type) {
      super(activity);
      this.activity = activity;
      View inflated = LayoutInflater.from(activity).inflate(R.layout.layout_bookshelf_edit_switch, (ViewGroup)null);
      this.layout = inflated;
      View view = inflated.findViewById(R.id.ll_edit_download);
      Integer zero = 0;
      AppUtils.setOnClickWithFeedback(view, this, zero, 0.0F, 0, null, null, 60);
      this.downloadView = view;
      view = this.layout.findViewById(R.id.ll_edit_bookshelf);
      AppUtils.setOnClickWithFeedback(view, this, zero, 0.0F, 0, null, null, 60);
      this.bookshelfView = view;
      if (!showDownload || type == 3 || type == 4) {
         // The hidden option takes no space.
         this.downloadView.setVisibility(View.GONE);
      }

      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes to its content.
      this.setWidth(-2);
      this.setHeight(-2);
      Drawable background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.shadow_common_popup_window);
      this.setBackgroundDrawable(background);
      this.setElevation(30.0F);
      // Outside touch together with focus lets a tap outside or the back key dismiss the popup.
      this.setOutsideTouchable(true);
      this.setFocusable(true);
   }

   /** The activity the popup shows over, as the library page reads it for sizes. */
   public Activity getContext() {
      return this.activity;
   }

   @Override
   public void onClick(View view) {
      // ClickAgent.onClick is notified before any handling, for every click including unmatched
      // views.
      ClickAgent.onClick(view);
      Integer id;
      if (view != null) {
         id = view.getId();
      } else {
         id = null;
      }

      // A null view gives a null id, which matches neither option and is ignored.
      if (id == null || id.intValue() != R.id.ll_edit_download) {
         if (id != null && id.intValue() == R.id.ll_edit_bookshelf) {
            EditSwitchListener listener = this.listener;
            if (listener != null) {
               listener.onSelect(1);
            }

            this.dismiss();
         }
      } else {
         EditSwitchListener listener = this.listener;
         if (listener != null) {
            listener.onSelect(0);
         }

         this.dismiss();
      }

   }

   public interface EditSwitchListener {
      void onSelect(int option);
   }
}
