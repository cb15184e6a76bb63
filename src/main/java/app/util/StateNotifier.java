package app.util;

import java.util.HashSet;

public class StateNotifier {

    public boolean enabled = false;

    public final StateDispatcher dispatcher = new StateDispatcher();

    public interface StateListener {

        void onActivated();

        void onDeactivated();
    }

    /**
     * Only real transitions notify listeners. Setting the current value again does nothing.
     */
    public void setState(boolean newState) {
        if (enabled == newState) {
            return;
        }
        // The field is updated before dispatch, so listeners that read enabled see the new value.
        enabled = newState;
        if (enabled) {
            dispatcher.onActivated();
        } else {
            dispatcher.onDeactivated();
        }
    }

    public static class StateDispatcher implements StateListener {

        public final HashSet<StateListener> listeners = new HashSet<>();

        @Override
        public void onActivated() {
            // The snapshot lets listeners unregister during a callback. The HashSet is
            // unsynchronized and its order is unspecified.
            StateListener[] arr = listeners.toArray(new StateListener[0]);
            for (StateListener l : arr) {
                l.onActivated();
            }
        }

        @Override
        public void onDeactivated() {
            StateListener[] arr = listeners.toArray(new StateListener[0]);
            for (StateListener l : arr) {
                l.onDeactivated();
            }
        }
    }
}
