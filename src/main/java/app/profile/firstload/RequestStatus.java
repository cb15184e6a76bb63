/*
 * Progress of one request; FirstLoadData tests only SUCCESS and UNINITIALIZED.
 */
package app.profile.firstload;

public enum RequestStatus {
    UNINITIALIZED,
    LOADING,
    SUCCESS,
    ERROR
}
