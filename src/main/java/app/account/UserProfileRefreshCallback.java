/*
 * Callback for the account manager's user-profile request. A failure is first given to the
 * manager; if not handled there and retries remain, the retry is reported and user info is
 * refreshed again. A loaded profile is synced into the session, its privileges go to the privilege
 * service, and listeners are notified of the change.
 */
package app.account;

import app.gecko.resource.ResourceUtils;
import app.monitor.account.ErrorAccountReporter;
import app.user.api.UserProfileCallback;
import app.util2.AppUtils;

import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade;
import com.fenrivel.novel.rpc.model.GetUserProfileData;
import com.fenrivel.novel.rpc.model.UserProfile;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class UserProfileRefreshCallback implements UserProfileCallback {
  public final AccountManager2 userSession;
  public UserProfileRefreshCallback(AccountManager2 accountManager2) {
    this.userSession = accountManager2;
  }

  @Override
  public void onRequestFinished(boolean needPreloadCatalog, AtomicInteger retryCount, boolean fetchFromDb, Throwable t) throws JSONException {
    Intrinsics.checkNotNullParameter(retryCount, "retryCount");
    Intrinsics.checkNotNullParameter(t, "throwable");
    // The counter is decremented only when the manager did not handle the error. Starting from 2:
    // the first failure gives 1 and retries, the second gives 0 and retries, the third gives -1
    // and stops, so two retries in all.
    if (!userSession.handleProfileLoadError(t, null) && retryCount.decrementAndGet() >= 0) {
      ErrorAccountReporter instance = ErrorAccountReporter.instance;
      instance.reportRetry("get_profile", retryCount);
      // The same AtomicInteger is passed on, so every retry counts down one shared budget.
      // fetchFromDb is not forwarded; false is passed instead.
      AccountDelegate.refreshUserInfo$default(AccountDelegate.INSTANCE, needPreloadCatalog, retryCount, false, 4);
    }
  }

  @Override
  public void onProfileLoaded(GetUserProfileData data) {
    Intrinsics.checkNotNullParameter(data, "data");

    AccountManager2 userSession = this.userSession;
    // Both profiles are synced even when userProfile is null; only the steps below depend on it.
    userSession.syncUserProfile(data.userProfile, data.authorProfile, false);
    UserProfile userProfile = data.userProfile;
    // With no user profile, privileges are not updated and listeners are not notified.
    if (userProfile != null) {
      AccountManager2.LOG.log(4,
          AppUtils.newStringBuilder("onUpdateUserInfo update priviliges it.privilegeList=")
              .append(userProfile.privilegeList).toString());

      IUserPrivilegeFacade facade = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
      // A null service means no privilege implementation is registered, and privileges are left as
      // they were.
      if (facade != null) {
        facade.updatePrivilege(userProfile);
      }

      // Push counts as allowed only when isAllowPush is exactly 1; 0 or any other value means not
      // allowed.
      AccountManager2.notifyUserInfoChanged$default(userSession, false, true, null, null, userProfile.isAllowPush == 1, 12);
    }
  }
}
