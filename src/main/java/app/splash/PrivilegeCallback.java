/*
 * Keeps a callback taking a Boolean and a user-privilege facade as public final fields for the
 * PrivilegeProvider role; the constructor does nothing but store both.
 */
package app.splash;

import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeCallback implements app.vip.privilege.PrivilegeProvider {
    public final Function1<Boolean, Unit> onResult;
    public final IUserPrivilegeFacade facade;

    public PrivilegeCallback(Function1<? super Boolean, Unit> function1, IUserPrivilegeFacade iUserPrivilegeFacade) {
        this.onResult = (Function1<Boolean, Unit>) function1;
        this.facade = iUserPrivilegeFacade;
    }
}
