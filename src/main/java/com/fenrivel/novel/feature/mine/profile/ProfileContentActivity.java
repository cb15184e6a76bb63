/*
 * Hosts a ProfileContentFragment in fragment_container, hands it the launching intent's extras as
 * arguments, and lets that fragment veto the back press. While the fragment reports preload
 * enabled, back presses are ignored; when there is no fragment or preload is off, default back
 * handling runs. Immersive mode is turned off for this screen.
 */
package com.fenrivel.novel.feature.mine.profile;

import android.os.Bundle;

import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.mine.R;

import java.util.LinkedHashMap;

public final class ProfileContentActivity extends AbsActivity {
    public ProfileContentFragment contentFragment;

    public ProfileContentActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        ProfileContentFragment profileContentFragment = contentFragment;
        if (profileContentFragment != null) {
            boolean preloadEnabled = profileContentFragment.isPreloadEnabled();
            // Swallowing the press here keeps the activity open for as long as preload stays
            // enabled.
            if (preloadEnabled) {
                // do nothing
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_content);
        // A new fragment is added on first creation; after recreation the restored one is reused.
        if (savedInstanceState != null) {
            contentFragment = (ProfileContentFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
        }
        // Also covers a restored state in which the container held no fragment.
        if (contentFragment == null) {
            contentFragment = new ProfileContentFragment();
            contentFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, contentFragment)
                    .commit();
        }
    }
}
