/*
 * Declares four callbacks: start, end, cancel, and failure with a code and a message.
 */
package app.follow.action;

public interface FollowAnimationListener {
   void onCancel();

   void onEnd();

   void onFailed(int code, String message);

   void onStart();
}
