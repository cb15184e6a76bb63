/*
 * Holds a fragment and its parent fragment so that running this task reports the switch to
 * PagerVisibilityDispatcher.onFragmentSwitched at whatever point the runnable is executed.
 */
package analytics.event;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.base.PagerVisibilityDispatcher;

public class VisibilityDispatchTask implements Runnable {
	public final AbsFragment fragment;
	public final AbsFragment parentFragment;

	public VisibilityDispatchTask(AbsFragment fragment, AbsFragment parentFragment) {
		this.fragment = fragment;
		this.parentFragment = parentFragment;
	}

	@Override
	public void run() {
		PagerVisibilityDispatcher.onFragmentSwitched(fragment, parentFragment);
	}
}
