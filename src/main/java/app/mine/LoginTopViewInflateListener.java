/*
 * Binds the inflated login top view, picks a subtitle by account and region, and, when the
 * constructor flag asks, adjusts margins and the top background height for the screen. The
 * subtitle is set either way. Small screens hide the top background and push the start button
 * below the status bar. Other screens either stretch the background or hand the extra height to a
 * spacer.
 */
package app.mine;

import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.region.RegionManager;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.account.AccountManager2;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.mine.LoginFragment;

import e.books.reading.apps.databinding.FragmentLoginTopViewNormalBinding;

import ebooks.reader.mytopia.R;

public class LoginTopViewInflateListener implements ViewStub.OnInflateListener {
    public final LoginFragment fragment;
    public final boolean adjustTopMargin;

    public LoginTopViewInflateListener(LoginFragment fragment, boolean adjustTopMargin) {
        this.fragment = fragment;
        this.adjustTopMargin = adjustTopMargin;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // A null view, or one that can't be bound, leaves everything untouched, subtitle included.
        if (inflated == null) {
            return;
        }
        FragmentLoginTopViewNormalBinding binding = DataBindingUtil.bind(inflated);
        if (binding == null) {
            return;
        }
        // Minors and users outside the ID region get subtitle2. Only an adult in the ID region
        // gets subtitle1.
        int descTxtResId = (AccountManager2.getInstance().isMinor() ||
                !RegionManager.getInstance().isIdRegion()) ? R.string.login_page_subtitle2 : R.string.login_page_subtitle1;
        binding.loginDesc.setText(fragment.getString(descTxtResId));
        if (adjustTopMargin) {
            ConstraintLayout.LayoutParams loginDescLp = (ConstraintLayout.LayoutParams) binding.loginDesc.getLayoutParams();
            loginDescLp.topMargin = AppUtils.dpToPx(fragment.getSafeContext(), 8f);
            // The real screen height in pixels is the base for the 16% background height used in
            // both branches below.
            int screenHeight = ScreenUtils.getRealScreenHeight(fragment.getSafeContext());
            LogUtils2.infoLog(LoginFragment.logTag,
                    new StringBuilder().append("screenHeight = ").append(screenHeight).append("; 640px = ")
                            .append(fragment.getSafeContext().getResources().getDisplayMetrics().density * 640f)
                            .toString());

            // On a small screen the start button sits 50dp plus the status bar height from the
            // top. The background is hidden but still sized to 16% of the screen height.
            if (ScreenUtils.isSmallScreen()) {
                ConstraintLayout.LayoutParams loginGetStartLp = (ConstraintLayout.LayoutParams) binding.loginGetStart.getLayoutParams();
                int statusBarHeight = ScreenUtils.getStatusBarHeight(fragment.getSafeContext());
                loginGetStartLp.topMargin = AppUtils.dpToPx(fragment.getSafeContext(), 50f) + statusBarHeight;
                binding.loginBgTop.setVisibility(View.GONE);
                ((ConstraintLayout.LayoutParams) binding.loginBgTop.getLayoutParams()).height = (int) (screenHeight * 0.16f);
            } else {
                ConstraintLayout.LayoutParams loginGetStartLp = (ConstraintLayout.LayoutParams) binding.loginGetStart.getLayoutParams();
                loginGetStartLp.topMargin = AppUtils.dpToPx(fragment.getSafeContext(), 24f);
                // Example: a 2000px screen gives an offset of 320px. A 200px background is raised
                // to 320px, while a 400px one stays and the spacer takes the 80px difference.
                int heightOffset = (int) (screenHeight * 0.16f);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.loginBgTop.getLayoutParams();
                if (params.height < heightOffset) {
                    params.height = heightOffset;
                } else {
                    binding.spaceLogin.getLayoutParams().height = params.height - heightOffset;
                }
            }
        }
    }
}
