/*
 * Click action for the terms link in AgePickerDialog's tips. It opens the service terms in the
 * in-app web view, then reports a cold_start_popup_click event tagged with the wheel's range at
 * click time. Unlike TermsClickAction, popup_from is always first_launch.
 */
package app.pelnefen.dialog;

import app.navigation.AppNavigator;
import app.report2.ReportManager;
import app.report.event.EventReporter;
import app.widget.scheme.ServiceLocator;

import analytics.event.Params;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.rpc.model.AgeRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TermsAgeClickAction extends Lambda<Object> implements Function0<Object> {

   public final AgePickerDialog picker;

   @Override
   public final Object invoke() {

      AppNavigator.openUrl(AppNavigator.INSTANCE, BaseApplication.getAppContext(),
              "novel8481://webview?url=https%3A%2F%2Fapi.novel.example%2Ffeoffline%2Fpage%2Fservice-terms%2Findex.html",
              null, null, false, 28);

      AgeRange ageRange = AgePickerDialog.access$getCurrentAgeRange(picker);
      Intrinsics.checkNotNullParameter(ageRange, "ageRange");

      // Only the under-18 and 18+ ranges are reported
      int ordinal = ageRange.ordinal();
      String age;
      if (ordinal != 2) {
          if (ordinal != 9) {
              age = "";
          } else {
              age = "18+";
          }
      } else {
          age = "-18";
      }

      // This must match PrivacyAgeClickAction apart from clicked_content, so both links report
      // under the same popup.
      Params params = EventReporter.createParams("popup_type", "pelnefen_18", "popup_from", "first_launch");
      params.put("clicked_content", "terms_of_service");
      if (age.length() > 0) {
          params.put("age_range", age);
      }
      params.put("gotten_sdk_info", ServiceLocator.getService(IUg.class).getSdkInfoProvider().isSdkInfoGotten());
      ReportManager.onReport("cold_start_popup_click", params);

      return Unit.INSTANCE;

   }

   public TermsAgeClickAction(AgePickerDialog picker) {
        super(0);
        this.picker = picker;
    }
}
