package analytics.event;

import java.util.HashSet;

/**
 * 可见性管控器，可见状态变化时通知监听者
 */
public class VisibilityController {
	public boolean visible;
	public final ListenerDispatcher listeners= new ListenerDispatcher();
	/**
	 * The same dispatcher under the name the fragments use.
	 */
	public final ListenerDispatcher listenerSet = listeners;
	/**
	 * The same dispatcher under the name the store's pager listeners use.
	 */
	public final ListenerDispatcher controller = listeners;
	/**
	 * The same dispatcher under the name the search holders use.
	 */
	public final ListenerDispatcher callbackRegistry = listeners;
	/**
	 * The same dispatcher under the name the auto-scrolling pager uses.
	 */
	public final ListenerDispatcher dispatcher = listeners;

	public VisibilityController() {
		visible = false;
	}

	/**
	 * Listeners fire only on a real change, so they always see show and hide alternate.
	 */
	public void setVisible(boolean visible) {
		if (this.visible == visible) {
			return;
		}
		this.visible = visible;
		if (visible) {
			listeners.onShow();
		} else {
			listeners.onHide();
		}
	}

	public interface Listener {
		void onShow();
		void onHide();
	}

	/** A Listener under the name the search holders register it by. */
	public interface VisibilityCallback extends Listener {
	}

	public static class ListenerDispatcher implements Listener{
		public final HashSet<Listener> listeners = new HashSet<>();
		/** The same set under the name the search holders add to. */
		public final HashSet<Listener> callbacks = listeners;
		@Override
		public void onShow() {
			// Iterates over a copy so a listener may add or remove listeners during dispatch.
			for (Listener l : listeners.toArray(new Listener[0])) {
				l.onShow();
			}
		}

		@Override
		public void onHide() {
			for (Listener l : listeners.toArray(new Listener[0])) {
				l.onHide();
			}
		}
	}
}
