/*
 * Terms link action for AgeInfoProvider. It opens the service terms web view and reports the click
 * through LaunchTracker with the provider's current age range.
 */
package app.pelnefen.dialog;

import app.navigation.AppNavigator;
import app.splash.LaunchTracker;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TermsClickAction extends Lambda<Object> implements Function0<Object> {
   public final AgeInfoProvider.Builder owner;
   public final AgeInfoProvider parent;

   @Override
   public final Object invoke() {
       AppNavigator.openUrl(
           AppNavigator.INSTANCE,
           BaseApplication.getAppContext(),
           "novel8481://webview?url=https%3A%2F%2Fapi.novel.example%2Ffeoffline%2Fpage%2Fservice-terms%2Findex.html",
           null,
           null,
           false,
           28
       );

       // A source of 1 maps to first_launch; any other value, for example 2, maps to
       // profile_setting_page.
       String fromValue = owner.source == 1 ? "first_launch" : "profile_setting_page";

       LaunchTracker.trackColdStartPopupClick(
           LaunchTracker.INSTANCE,
           "terms_of_service",
           fromValue,
           parent.getAgeRange(),
           null,
           null,
           24
       );

       return Unit.INSTANCE;
   }

    public TermsClickAction(AgeInfoProvider.Builder owner, AgeInfoProvider parent) {
        super(0);
        this.owner = owner;
        this.parent = parent;
    }
}
