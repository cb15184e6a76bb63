/*
 * Runs the first load as a chain of states: init, profile content load, then the other data load,
 * then completion. Each load has an error state that a restart message sends back to loading, and
 * a refresh message returns from completion to init. Callers feed message codes through sendEvent;
 * the current state's handleMessage names the next state by assigning smHandler.destState. Each
 * state's enter writes its FirstLoadStage to currentStage and fires the matching FirstLoadListener
 * callback. A code the current state does not list causes no transition but is still reported as
 * handled.
 */
package app.profile.firstload;

import android.os.Looper;
import android.os.Message;

import app.image.AppLog2;
import app.statemachine.State;
import app.statemachine.StateMachine;

import java.util.Map;

/**
 * State machine for the first load of the profile content and of the other data loaded after it.
 */
public final class FirstLoadStateMachine extends StateMachine {
    /**
     * Each code is listed in exactly one state's handleMessage, so whether it acts depends on the
     * current state.
     */
    private static final int MSG_START_LOAD_PROFILE_CONTENT = 1;
    private static final int MSG_LOAD_PROFILE_CONTENT_ERROR = 2;
    private static final int MSG_RESTART_LOAD_PROFILE_CONTENT = 3;
    private static final int MSG_LOAD_PROFILE_CONTENT_SUCCESS = 4;
    private static final int MSG_START_LOAD_OTHER_DATA_AFTER_PROFILE = 5;
    private static final int MSG_LOAD_OTHER_DATA_AFTER_PROFILE_ERROR = 6;
    private static final int MSG_RESTART_LOAD_OTHER_DATA_AFTER_PROFILE = 7;
    private static final int MSG_LOAD_OTHER_DATA_AFTER_PROFILE_SUCCESS = 8;
    private static final int MSG_FIRST_LOAD_COMPLETE = 9;
    private static final int MSG_REFRESH_PAGE = 10;
    /**
     * Keyed by message code rather than by state, and used to name the message in the
     * processMessage log; a code with no entry is logged as null.
     */
    public static final Map<Integer, String> STATE_NAMES =
            kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair[]{
                    new kotlin.Pair<>(MSG_START_LOAD_PROFILE_CONTENT, "start_load_profile_content"),
                    new kotlin.Pair<>(MSG_LOAD_PROFILE_CONTENT_ERROR, "load_profile_content_error"),
                    new kotlin.Pair<>(MSG_RESTART_LOAD_PROFILE_CONTENT, "restart_load_profile_content"),
                    new kotlin.Pair<>(MSG_LOAD_PROFILE_CONTENT_SUCCESS, "load_profile_content_success"),
                    new kotlin.Pair<>(MSG_START_LOAD_OTHER_DATA_AFTER_PROFILE, "start_load_other_data_after_profile"),
                    new kotlin.Pair<>(MSG_LOAD_OTHER_DATA_AFTER_PROFILE_ERROR, "load_other_data_after_profile_error"),
                    new kotlin.Pair<>(MSG_RESTART_LOAD_OTHER_DATA_AFTER_PROFILE, "restart_load_other_data_after_profile"),
                    new kotlin.Pair<>(MSG_LOAD_OTHER_DATA_AFTER_PROFILE_SUCCESS, "load_other_data_after_profile_success"),
                    new kotlin.Pair<>(MSG_FIRST_LOAD_COMPLETE, "first_load_complete"),
                    new kotlin.Pair<>(MSG_REFRESH_PAGE, "refresh_page")
            });
    public final InitState initState;
    public final ProfileLoadState profileLoadState;
    public final ProfileErrorState profileErrorState;
    public final ProfileSuccessState profileSuccessState;
    public final OtherDataLoadState otherDataLoadState;
    public final OtherDataLoadErrorState otherDataLoadErrorState;
    public final OtherDataLoadSuccessState otherDataLoadSuccessState;
    public final FirstLoadCompleteState firstLoadCompleteState;
    public final FirstLoadListener listener;
    /**
     * Each enter writes its stage here before calling the listener, so a callback that reads it
     * already sees the new stage.
     */
    public FirstLoadStage currentStage;

    /** Sends event what to the current state (as dispatch). */
    public final void sendEvent(int what) {
        dispatch(what);
    }

    public FirstLoadStateMachine(FirstLoadListener listener) {
        super("FirstLoadStateMachine", Looper.getMainLooper());
        this.listener = listener;
        initState = new InitState();
        profileLoadState = new ProfileLoadState();
        profileErrorState = new ProfileErrorState();
        profileSuccessState = new ProfileSuccessState();
        otherDataLoadState = new OtherDataLoadState();
        otherDataLoadErrorState = new OtherDataLoadErrorState();
        otherDataLoadSuccessState = new OtherDataLoadSuccessState();
        firstLoadCompleteState = new FirstLoadCompleteState();
        // Stays UNINITIALIZED until initState's enter first runs.
        currentStage = FirstLoadStage.UNINITIALIZED;
        // The second argument is the state that hands over to the one being added on the forward
        // path; initState, the head of the chain, gets null.
        smHandler.addState(initState, null);
        smHandler.addState(profileLoadState, initState);
        smHandler.addState(profileErrorState, profileLoadState);
        smHandler.addState(profileSuccessState, profileLoadState);
        smHandler.addState(otherDataLoadState, profileSuccessState);
        smHandler.addState(otherDataLoadErrorState, otherDataLoadState);
        smHandler.addState(otherDataLoadSuccessState, otherDataLoadState);
        smHandler.addState(firstLoadCompleteState, otherDataLoadSuccessState);
        // Start point of the machine; MSG_REFRESH_PAGE from completion also leads back here.
        smHandler.initialState = initState;
    }

    /**
     * Static, so it reaches only static members such as STATE_NAMES; the concrete states are inner
     * classes bound to one machine so they can use its smHandler, listener and currentStage.
     */
    public abstract static class FirstLoadBaseState extends State {

        @Override
        public void enter() {
            AppLog2.debugLog("FirstLoadStateMachine", "enter " + getName());
        }

        @Override
        public void exit() {
            AppLog2.debugLog("FirstLoadStateMachine", "exit " + getName());
        }

        @Override
        public boolean processMessage(Message msg) {
            AppLog2.debugLog("FirstLoadStateMachine", getName() + " process msg: " + STATE_NAMES.get(msg.what));
            // Starts as true, so when handleMessage throws, the exception is logged and the
            // message is still reported as handled instead of propagating.
            boolean handleSuccess = true;
            try {
                handleSuccess = handleMessage(msg);
            } catch (Exception e) {
                AppLog2.errorLogThrowable("FirstLoadStateMachine", getName() + " error", e);
            }
            return handleSuccess;
        }

        /**
         * @return true if the message is handled successfully, otherwise return false.
         */
        public abstract boolean handleMessage(Message msg);
    }

    public final class InitState extends FirstLoadBaseState {
        @Override
        public void enter() {
            super.enter();
            currentStage = FirstLoadStage.INIT;
            listener.onInit();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_LOAD_PROFILE_CONTENT:
                    smHandler.destState = profileLoadState;
                    break;
            }
            // True even for codes not listed, so those messages are absorbed here without a
            // transition.
            return true;
        }
    }

    /**
     * Waits on the profile content request: the error code moves to profileErrorState, the success
     * code to profileSuccessState.
     */
    public final class ProfileLoadState extends FirstLoadBaseState {
        @Override
        public void enter() {
            super.enter();
            currentStage = FirstLoadStage.PROFILE_LOAD;
            listener.onProfileLoad();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_PROFILE_CONTENT_ERROR:
                    smHandler.destState = profileErrorState;
                    break;
                case MSG_LOAD_PROFILE_CONTENT_SUCCESS:
                    smHandler.destState = profileSuccessState;
                    break;
            }
            return true;
        }
    }

    /**
     * Only MSG_RESTART_LOAD_PROFILE_CONTENT leaves this state, re-entering profileLoadState so
     * onProfileLoad fires again for the retry.
     */
    public final class ProfileErrorState extends FirstLoadBaseState {
        @Override
        public void enter() {
            super.enter();
            currentStage = FirstLoadStage.PROFILE_ERROR;
            listener.onProfileError();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESTART_LOAD_PROFILE_CONTENT:
                    smHandler.destState = profileLoadState;
                    break;
            }
            return true;
        }
    }

    /**
     * The other data load starts only when MSG_START_LOAD_OTHER_DATA_AFTER_PROFILE arrives, not on
     * enter.
     */
    public final class ProfileSuccessState extends FirstLoadBaseState {
        @Override
        public void enter() {
            super.enter();
            currentStage = FirstLoadStage.PROFILE_SUCCESS;
            listener.onProfileSuccess();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_LOAD_OTHER_DATA_AFTER_PROFILE:
                    smHandler.destState = otherDataLoadState;
                    break;
            }
            return true;
        }
    }

    /**
     * Waits on the other data: error and success codes pick the matching next state.
     */
    public final class OtherDataLoadState extends FirstLoadBaseState {
        @Override
        public void enter() {
            super.enter();
            currentStage = FirstLoadStage.OTHER_DATA_LOAD;
            listener.onOtherDataLoad();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_OTHER_DATA_AFTER_PROFILE_ERROR:
                    smHandler.destState = otherDataLoadErrorState;
                    break;
                case MSG_LOAD_OTHER_DATA_AFTER_PROFILE_SUCCESS:
                    smHandler.destState = otherDataLoadSuccessState;
                    break;
            }
            return true;
        }
    }

    /**
     * Restart re-enters otherDataLoadState, so onOtherDataLoad fires again.
     */
    public final class OtherDataLoadErrorState extends FirstLoadBaseState {
        @Override
        public void enter() {
            super.enter();
            currentStage = FirstLoadStage.OTHER_DATA_LOAD_ERROR;
            listener.onOtherDataLoadError();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESTART_LOAD_OTHER_DATA_AFTER_PROFILE:
                    smHandler.destState = otherDataLoadState;
                    break;
            }
            return true;
        }
    }

    /**
     * Completion needs a separate MSG_FIRST_LOAD_COMPLETE; entering this state alone does not call
     * onFirstLoadComplete.
     */
    public final class OtherDataLoadSuccessState extends FirstLoadBaseState {
        @Override
        public void enter() {
            super.enter();
            currentStage = FirstLoadStage.OTHER_DATA_LOAD_SUCCESS;
            listener.onOtherDataLoadSuccess();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FIRST_LOAD_COMPLETE:
                    smHandler.destState = firstLoadCompleteState;
                    break;
            }
            return true;
        }
    }

    /**
     * Stays here until MSG_REFRESH_PAGE moves to initState, which fires onInit; the whole sequence
     * then waits for MSG_START_LOAD_PROFILE_CONTENT again.
     */
    public final class FirstLoadCompleteState extends FirstLoadBaseState {
        @Override
        public void enter() {
            super.enter();
            currentStage = FirstLoadStage.FIRST_LOAD_COMPLETE;
            listener.onFirstLoadComplete();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_PAGE:
                    smHandler.destState = initState;
                    break;
            }
            return true;
        }
    }
}
