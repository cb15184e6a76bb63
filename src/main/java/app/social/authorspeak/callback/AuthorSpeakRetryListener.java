/*
 * Handles a retry tap on the fragment's error layout by asking the fragment's view model to reload
 * comment data, then setting that layout to status 1.
 */
package app.social.authorspeak.callback;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;
import com.fenrivel.novel.feature.social.authorspeak.page.AuthorSpeakFragment;

public final class AuthorSpeakRetryListener implements CommonLayout.OnErrorClickListener {
   public final AuthorSpeakFragment fragment;

   public AuthorSpeakRetryListener(AuthorSpeakFragment src) {
      this.fragment = src;
   }

   @Override
   public final void onRetryClick() {
      // Each fragment field is null-checked on its own, so a missing view model still lets the
      // layout status change, and vice versa.
      AuthorSpeakViewModel model = this.fragment.viewModel;
      if (model != null) {
         model.loadCommentData();
      }

      CommonLayout layout = this.fragment.commonLayout;
      if (layout != null) {
         layout.setStatus(1);
      }
   }
}
