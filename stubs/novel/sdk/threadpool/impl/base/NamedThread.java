// Stand-in for the thread-pool SDK's named thread (novel.sdk.threadpool.impl.base.NamedThread),
// written from its callers: a thread with a name; execute() starts it.
package novel.sdk.threadpool.impl.base;

public class NamedThread extends Thread {
    public NamedThread(String name) {
        super(name);
    }

    public void execute() {
        start();
    }
}
