/*
 * The outer class only names the machine and turns codes and objects into Messages on its handler;
 * all state lives in SmHandler and is changed on the looper's thread inside handleMessage. The
 * send methods may be called from any thread, as Handler allows. The state tree must be built with
 * addState before the start message is handled, since that message makes the first transition.
 */
package app.billing.state.delay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.statemachine.State;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A hierarchical state machine run on one looper, with the senders its states and actions call.
 * Subclasses add their states to handler, set handler.initialState and call start(). A message goes
 * to the current state, then up through its parents until one answers true; after it the machine
 * moves to handler.destState (exiting the states below the common parent, entering the new ones),
 * and messages deferred while handling it are queued again in front of the others.
 */
public class DelayedMessageSender {

    public final String name;

    public final SmHandler handler;

    public DelayedMessageSender(String name, Looper looper) {
        this.name = name;
        this.handler = new SmHandler(looper);
    }

    public final String getName() {
        return name;
    }

    /** Enters the states from the root down to handler.initialState. */
    public void start() {
        // Going to the front of the queue makes entering the initial states run before any event
        // already sent; the token tells it apart from a caller's message whose what is -2, which
        // goes to the states instead.
        handler.sendMessageAtFrontOfQueue(handler.obtainMessage(SmHandler.MSG_START, SmHandler.HANDLER_TOKEN));
    }

    public final void sendEvent(int what) {
        handler.sendMessage(handler.obtainMessage(what));
    }

    public final void sendEvent(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public final void sendEventDelayed(int what, long delayMillis) {
        handler.sendMessageDelayed(handler.obtainMessage(what), delayMillis);
    }

    public final void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public final void sendEmptyMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void sendMessage(int what) {
        handler.sendMessage(handler.obtainMessage(what));
    }

    public final void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public final void sendObjectMessage(int what, Object obj) {
        sendMessage(what, obj);
    }

    public final void sendMessageDelayed(int what, long delayMillis) {
        handler.sendMessageDelayed(handler.obtainMessage(what), delayMillis);
    }

    public final void sendMessageDelayed(int what, Object obj, long delayMillis) {
        handler.sendMessageDelayed(handler.obtainMessage(what, obj), delayMillis);
    }

    public static class SmHandler extends Handler {

        public static final int MSG_START = -2;

        /**
         * Compared by identity in handleMessage.
         */
        public static final Object HANDLER_TOKEN = new Object();

        private static final class StateInfo {
            State state;
            StateInfo parent;
            /**
             * True while the state is on stateStack; performTransitions stops at the first active
             * ancestor to find where old and new paths meet.
             */
            boolean active;
        }

        private final HashMap<State, StateInfo> stateInfoMap = new HashMap<>();

        /**
         * The active states, the root at index 0 and the current, deepest state last.
         */
        private final ArrayList<StateInfo> stateStack = new ArrayList<>();

        /**
         * Re-posted after the next transition; if no transition follows a message, they stay here
         * until one does.
         */
        public final ArrayList<Message> deferredMessages = new ArrayList<>();

        public State initialState;

        /** The state to move to once the current message is handled; null stays. */
        public State destState;

        private boolean started;

        public SmHandler(Looper looper) {
            super(looper);
        }

        /**
         * An unknown parent is first added as a root. Re-adding with the same parent does nothing,
         * a state first added as a root may later get a parent, and giving a state a second,
         * different parent throws.
         */
        public final void addState(State state, State parent) {
            StateInfo parentInfo = null;
            if (parent != null) {
                parentInfo = stateInfoMap.get(parent);
                if (parentInfo == null) {
                    addState(parent, null);
                    parentInfo = stateInfoMap.get(parent);
                }
            }
            StateInfo info = stateInfoMap.get(state);
            if (info == null) {
                info = new StateInfo();
                stateInfoMap.put(state, info);
            }
            if (info.parent != null && info.parent != parentInfo) {
                throw new RuntimeException("state already added");
            }
            info.state = state;
            info.parent = parentInfo;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_START && msg.obj == HANDLER_TOKEN) {
                // A repeated start is ignored; a start with no initial state is too, but leaves
                // started false, so a later start() can still begin the machine.
                if (started || initialState == null) {
                    return;
                }
                started = true;
                destState = initialState;
            } else if (started && !stateStack.isEmpty()) {
                StateInfo current = stateStack.get(stateStack.size() - 1);
                // If no state returns true the message is dropped, yet performTransitions still
                // runs, so a destState set by a state that declined is honoured.
                while (current != null && !current.state.processMessage(msg)) {
                    current = current.parent;
                }
            } else {
                // Before start, and with an empty stack, messages are dropped rather than kept.
                return;
            }
            performTransitions();
        }

        private void performTransitions() {
            boolean moved = false;
            // Loops because an enter() or exit() may set destState again, chaining transitions
            // within one message.
            while (destState != null) {
                State dest = destState;
                destState = null;
                moved = true;
                // the states from dest up to the first active one, child first
                ArrayList<StateInfo> path = new ArrayList<>();
                StateInfo info = stateInfoMap.get(dest);
                // Example: with stack [Root, A, A1] and dest B1 under B under Root, path becomes
                // [B1, B] and info stops at Root.
                while (info != null && !info.active) {
                    path.add(info);
                    info = info.parent;
                }
                // Exits from the deepest state up to the common ancestor, A1 then A in the
                // example; with a null info every state exits, and a dest already active exits
                // only the states below it.
                while (!stateStack.isEmpty() && stateStack.get(stateStack.size() - 1) != info) {
                    StateInfo top = stateStack.remove(stateStack.size() - 1);
                    top.state.exit();
                    top.active = false;
                }
                // Enters outermost first, so a parent's enter() runs before its child's: B, then
                // B1.
                for (int i = path.size() - 1; i >= 0; i--) {
                    StateInfo entered = path.get(i);
                    stateStack.add(entered);
                    entered.active = true;
                    entered.state.enter();
                }
            }
            if (moved) {
                // Walking backwards while each goes to the front keeps their order ahead of
                // everything queued: [m1, m2] posts m2 then m1, so m1 runs first.
                for (int i = deferredMessages.size() - 1; i >= 0; i--) {
                    sendMessageAtFrontOfQueue(deferredMessages.get(i));
                }
                deferredMessages.clear();
            }
        }
    }
}
