// Stand-in for the rating (praise) dialog SDK's executor hook; written from its implementers.
package praise.sdk;

public interface TaskRunner {
    void execute(Runnable runnable);
}
