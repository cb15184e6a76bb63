package app.statemachine;

import android.os.Message;

/**
 * One state of a StateMachine. enter and exit run as the machine moves into and out of the state;
 * processMessage answers whether the state handled a message (false hands it to the parent state).
 */
public class State {

    public void enter() {
    }

    public void exit() {
    }

    public boolean processMessage(Message msg) {
        return false;
    }

    public String getName() {
        String name = getClass().getName();
        return name.substring(name.lastIndexOf('$') + 1);
    }
}
