package core.app.feature.user;

import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;

import app.vip.privilege.VipPrivilege;

/**
 * The signed-in user's vip subscription, as the user privilege service holds it.
 */
public final class VipManager {
    private static final VipManager INSTANCE = new VipManager();

    public static VipManager getInstance() {
        return INSTANCE;
    }

    /** The vip privilege, null when the user has none or no privilege service is there. */
    public VipPrivilege getVipInfo() {
        return UserPrivilegeDelegator.INSTANCE.getVipPrivilege();
    }
}
