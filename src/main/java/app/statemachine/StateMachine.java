package app.statemachine;

import android.os.Looper;

import app.novel.base.state.machine.StateHandler;

/**
 * A hierarchical state machine run on one looper. A subclass adds its states to smHandler and sets
 * its initial state; the owner starts it by filling the handler's state stack from the initial
 * state and posting the start message (what -2 with StateHandler.HANDLER_TOKEN).
 */
public class StateMachine {

    public final String name;

    public final StateHandler smHandler;

    public StateMachine(String name, Looper looper) {
        this.name = name;
        this.smHandler = new StateHandler(looper);
    }

    public final String getName() {
        return name;
    }

    public final StateHandler getHandler() {
        return smHandler;
    }

    /** Sends the message `what` to the current state. */
    public final void dispatch(int what) {
        smHandler.sendMessage(smHandler.obtainMessage(what));
    }
}
