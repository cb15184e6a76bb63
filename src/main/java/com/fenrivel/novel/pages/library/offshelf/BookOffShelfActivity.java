/*
 * Hosts BookOffShelfFragment in layout_container on a screen whose status bar takes the layout_L1
 * colour. onCreate either reuses the fragment the fragment manager restored or adds a new one
 * carrying the launching intent's extras as its arguments, and offShelfFragment points at
 * whichever is in use. The create, start, resume and focus callbacks are bracketed by trace calls,
 * and onStop may force a pre-draw pass.
 */
package com.fenrivel.novel.pages.library.offshelf;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.image.ScreenUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;

public final class BookOffShelfActivity extends AbsActivity {
    public BookOffShelfFragment offShelfFragment;

    public BookOffShelfActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The true and false calls bracket the traced work; both exit paths of onCreate emit the
        // closing call.
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.offshelf.BookOffShelfActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_offshelf);
        ScreenUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.layout_L1));
        // A recreated activity keeps the fragment restored from its saved state.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof BookOffShelfFragment) {
            this.offShelfFragment = (BookOffShelfFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
            ActivityAgent.onTrace("com.fenrivel.novel.pages.library.offshelf.BookOffShelfActivity", "onCreate", false);
            return;
        }
        BookOffShelfFragment bookOffShelfFragment = new BookOffShelfFragment();
        this.offShelfFragment = bookOffShelfFragment;
        // The intent extras become the fragment's arguments, which
        // BookOffShelfFragment.parseArguments reads for book id, name, genre type and position.
        bookOffShelfFragment.setArguments(getIntent().getExtras());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransactionBeginTransaction = supportFragmentManager.beginTransaction();
        fragmentTransactionBeginTransaction.add(R.id.layout_container, bookOffShelfFragment);
        fragmentTransactionBeginTransaction.commit();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.offshelf.BookOffShelfActivity", "onCreate", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The pre-draw dispatch runs only when the optimizer has a context, and any throwable from
        // it is swallowed so onStop cannot fail here.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable th) {
                // ignored
            }
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.offshelf.BookOffShelfActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.offshelf.BookOffShelfActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.offshelf.BookOffShelfActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.offshelf.BookOffShelfActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the opening trace call is made for this callback.
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.offshelf.BookOffShelfActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
