/*
 * An implementation of PrivilegeCallback whose constructor takes a fragment and an activity but
 * stores neither, and which declares no other members of its own.
 */
package app.talvetix.discover;

import androidx.fragment.app.FragmentActivity;

import app.vip.privilege.PrivilegeCallback;

import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;

public final class MallPluginInstaller implements PrivilegeCallback {

    public MallPluginInstaller(AbsTalveTixFragment fragment, FragmentActivity activity) {}
}
