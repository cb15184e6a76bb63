/*
 * Hosts the full-screen login flow in one fragment container. On a fresh start it adds
 * LoginFragment for the GOLD_COIN login scene and LoginWithoutAccountFragment for any other scene,
 * including a missing one. On restore it points its fields at the restored fragments again.
 * LoginWithAccountFragment shares currentFragment and accountFragment and swaps between them. The
 * same fields drive result forwarding and back handling.
 */
package com.fenrivel.novel.pages.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.account.LoginSourceType;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsFragment;

import ebooks.reader.mytopia.R;

public class LoginActivity extends AbsLoginActivity {

    /**
     * The fragment in fragment_container. It can be null after a restore in which no such fragment
     * was found.
     */
    public Fragment currentFragment;
    /**
     * Not set on a fresh start. It is assigned only when a LoginWithAccountFragment is found on
     * restore.
     */
    public LoginWithAccountFragment accountFragment = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After AbsLoginActivity has passed the result to LoginManager2, it goes on to the current
        // fragment when that is an AbsFragment. LoginFragment, for example, handles code 567567.
        if (currentFragment != null && (currentFragment instanceof AbsFragment)) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed with no action while either fragment is visible and reports preload
        // enabled. Otherwise the default back handling runs.
        if (currentFragment instanceof AbsFragment && ((AbsFragment)currentFragment).isVisibleAndShown()
                && ((AbsFragment)currentFragment).isPreloadEnabled()) {
            return;
        }

        if (accountFragment != null && accountFragment.isVisibleAndShown()
                && accountFragment.isPreloadEnabled()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        if (savedInstanceState != null) {
            // The restored fragments are kept. The account fragment, when it was added, is found
            // by its type so that both fields point at the restored fragments again.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LoginWithAccountFragment) {
                    accountFragment = (LoginWithAccountFragment) fragment;
                } else if (fragment.getId() == R.id.fragment_container) {
                    currentFragment = fragment;
                }
            }
            ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onCreate", false);
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        String stringExtra = getIntent().getStringExtra("login_scene");
        if (stringExtra == null) {
            stringExtra = LoginSourceType.UNKNOWN.getValue();
        }

        // Any scene other than GOLD_COIN, including the UNKNOWN fallback, gets
        // LoginWithoutAccountFragment.
        if (!LoginSourceType.GOLD_COIN.getValue().equals(stringExtra)) {
            currentFragment = new LoginWithoutAccountFragment();
            ft.add(R.id.fragment_container, currentFragment);
        } else {
            currentFragment = new LoginFragment();
            ft.add(R.id.fragment_container, currentFragment);
        }


        // Only the fresh-start path commits. The restore path returned early, so fragments are not
        // added twice.
        ft.commit();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onCreate", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same guarded pre-draw pass as in HalfLoginActivity.onStop, with every Throwable
        // swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }

    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
