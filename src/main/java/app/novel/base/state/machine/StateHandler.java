package app.novel.base.state.machine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.statemachine.State;

import java.util.HashMap;

/**
 * The handler that runs a StateMachine: it keeps the state tree, the stack of active states (root
 * first), hands each message to the current state and then up through its parents until one
 * handles it, and moves to destState after each message, exiting the states below the common
 * parent and entering the new ones.
 */
public class StateHandler extends Handler {

    /** The obj of the start message (what -2): it enters the states on the stack. */
    public static final Object HANDLER_TOKEN = new Object();

    public static final int MSG_START = -2;

    public static final class StateInfo {
        public State state;
        public StateInfo parentStateInfo;
        public boolean active;
    }

    public final HashMap<State, StateInfo> stateInfoMap = new HashMap<>();

    public StateInfo[] stateStack;

    public StateInfo[] tempStateStack;

    public int stateStackTopIndex = -1;

    public int tempStateStackCount;

    public State initialState;

    /** The state to move to once the current message is handled; null stays. */
    public State destState;

    public boolean started;

    public StateHandler(Looper looper) {
        super(looper);
    }

    public final StateInfo addState(State state, State parent) {
        StateInfo parentInfo = null;
        if (parent != null) {
            parentInfo = stateInfoMap.get(parent);
            if (parentInfo == null) {
                parentInfo = addState(parent, null);
            }
        }
        StateInfo info = stateInfoMap.get(state);
        if (info == null) {
            info = new StateInfo();
            stateInfoMap.put(state, info);
        }
        if (info.parentStateInfo != null && info.parentStateInfo != parentInfo) {
            throw new RuntimeException("state already added");
        }
        info.state = state;
        info.parentStateInfo = parentInfo;
        info.active = false;
        return info;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_START && msg.obj == HANDLER_TOKEN) {
            started = true;
            invokeEnterMethods(0);
        } else if (started) {
            StateInfo current = stateStack[stateStackTopIndex];
            while (!current.state.processMessage(msg)) {
                current = current.parentStateInfo;
                if (current == null) {
                    break;
                }
            }
        }
        performTransitions();
    }

    private void performTransitions() {
        while (destState != null) {
            State dest = destState;
            destState = null;
            // the states from dest up to the first active one go on the temporary stack
            tempStateStackCount = 0;
            StateInfo current = stateInfoMap.get(dest);
            do {
                tempStateStack[tempStateStackCount++] = current;
                current = current.parentStateInfo;
            } while (current != null && !current.active);
            invokeExitMethods(current);
            invokeEnterMethods(moveTempStateStackToStateStack());
        }
    }

    private void invokeExitMethods(StateInfo commonStateInfo) {
        while (stateStackTopIndex >= 0 && stateStack[stateStackTopIndex] != commonStateInfo) {
            StateInfo info = stateStack[stateStackTopIndex];
            info.state.exit();
            info.active = false;
            stateStackTopIndex--;
        }
    }

    private void invokeEnterMethods(int startIndex) {
        for (int i = startIndex; i <= stateStackTopIndex; i++) {
            stateStack[i].state.enter();
            stateStack[i].active = true;
        }
    }

    /**
     * Puts the temporary stack (child first) on top of the state stack (root first); answers the
     * index of the first state moved.
     */
    public final int moveTempStateStackToStateStack() {
        int startIndex = stateStackTopIndex + 1;
        int j = startIndex;
        for (int i = tempStateStackCount - 1; i >= 0; i--) {
            stateStack[j++] = tempStateStack[i];
        }
        stateStackTopIndex = j - 1;
        return startIndex;
    }
}
