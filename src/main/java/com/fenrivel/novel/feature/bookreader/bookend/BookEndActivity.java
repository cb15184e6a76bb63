/*
 * Hosts BookEndFragment on a full-screen skinned page. The intent's "theme" and "book_id" extras
 * are copied into the fragment's arguments, and the status bar style follows the theme. The
 * activity closes at once if no book id arrived. When it is destroyed it asks the skin helper to
 * refresh.
 */
package com.fenrivel.novel.feature.bookreader.bookend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.image.LogUtils2;
import app.reader.skin.SkinHelper;
import app.ui.screen.UiUtils;

import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.bookreader.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BookEndActivity extends AbsActivity {
    public Fragment fragment;

    public BookEndActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override // com.fenrivel.baselib.base.AbsActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated through the skin helper with no parent, so layout params must be set by hand on
        // the next step.
        View contentView = SkinHelper.inflate2(SkinHelper.instance, this, R.layout.activity_book_end, null, false, 8);
        // -1 is MATCH_PARENT, so the content fills the window in both directions.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        setContentView(contentView);
        // If the extra is missing, theme 1 is used.
        int theme = getIntent().getIntExtra("theme", 1);
        // Only theme 5 gets a non-light status bar; every other value, including the default 1,
        // gets the light one.
        UiUtils.setLightStatusBar(getWindow(), theme != 5);
        Bundle args = new Bundle();
        args.putInt("theme", theme);
        args.putString("book_id", getIntent().getStringExtra("book_id"));
        Fragment bookEndFragment = new BookEndFragment();
        this.fragment = bookEndFragment;
        if (bookEndFragment != null) {
            bookEndFragment.setArguments(args);
            // The check comes before any fragment transaction, so a missing id ends the activity
            // with no fragment attached.
            if (args.get("book_id") == null) {
                LogUtils2.errorLogAlt("book_end", "enter BookEndActivity with bookId null");
                finish();
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment2 = this.fragment;
            if (fragment2 != null) {
                // replace clears anything already in fragment_container before the new fragment
                // goes in.
                transaction.replace(R.id.fragment_container, fragment2).commit();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fragment");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
    }

    @Override // com.fenrivel.baselib.base.AbsActivity
    public void onDestroy() {
        super.onDestroy();
        // Refreshes the skin with true after the page closes.
        SkinHelper.instance.refreshSkin(true);
    }
}
