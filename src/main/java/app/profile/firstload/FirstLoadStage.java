/*
 * Stages recorded in FirstLoadStateMachine.currentStage as each state is entered.
 */
package app.profile.firstload;

public enum FirstLoadStage {
    UNINITIALIZED,
    INIT,
    PROFILE_LOAD,
    PROFILE_ERROR,
    PROFILE_SUCCESS,
    OTHER_DATA_LOAD,
    OTHER_DATA_LOAD_ERROR,
    OTHER_DATA_LOAD_SUCCESS,
    FIRST_LOAD_COMPLETE
}
