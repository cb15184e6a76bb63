/*
 * Applies a gender reported by a third-party login to the logged-in account. It sets the gender on
 * the modify session, refreshes the user info with reason ThirdGenderInfo and then posts a profile
 * change.
 */
package app.account;

import app.user.api.UserSession;

import com.fenrivel.novel.rpc.model.I18nNovelGender;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdGenderListener implements LoginManager2.GenderListener{
   public final AccountManager2 owner;
   public ThirdGenderListener(AccountManager2 owner) {
      this.owner = owner;
   }

   @Override
   public void onGenderResult(I18nNovelGender thirdGender) {
      Intrinsics.checkNotNullParameter(thirdGender, "thirdGender");
      AccountManager2.LOG.log(4, "getFacebookThirdGender:" + thirdGender + ",prevThirdGender:" + this.owner.getUserInfo().getThirdGender());
      // Nothing changes when nobody is logged in or when the reported gender equals the stored
      // one.
      if (!this.owner.isLoggedIn() || thirdGender == this.owner.getUserInfo().getThirdGender()) {
         return;
      }
      UserSession modifyApi = this.owner.userModelModifyApi;
      if (modifyApi == null) {
         // An unset session throws UninitializedPropertyAccessException here, so the throw null
         // line after it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
         throw null;
      }
      modifyApi.setI18nGender(thirdGender);
      AccountManager2.updateUserInfo(this.owner, false, UpdateReason.ThirdGenderInfo, 1);
      AccountManager2 manager = this.owner;
      Boolean allowed = true;
      manager.postUserProfileChange(false, true, allowed, allowed, manager.getAllowPush() == 1);
   }
}
