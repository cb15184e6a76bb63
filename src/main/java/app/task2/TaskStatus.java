/*
 * Four task states; PolarisTaskInfo's constructor starts every instance at OnGoing.
 */
package app.task2;

public enum TaskStatus {
    OnGoing,
    Finish,
    NoLogin,
    AchievedPendingWithdraw
}
