/*
 * Click handler for the search screen's back control. It records the click with ClickAgent, then
 * finishes the hosting activity, which closes the whole screen.
 */
package app.search.callbacks;

import android.app.Activity;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.SearchFragment;

public final class SearchFragmentBackClickListener implements View.OnClickListener {
  public final SearchFragment fragment;

  public SearchFragmentBackClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    ClickAgent.onClick(view);
    Activity activity = this.fragment.getActivity();
    // getActivity returns null once the fragment is detached, so a late click is only recorded and
    // closes nothing.
    if (activity != null) {
      activity.finish();
    }
  }
}
