package app.novel.base.task.work;

/** A unit of work with a name, for the task executor's logs and thread names. */
public abstract class NamedTask<T> implements Runnable {
    private final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void execute();

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(oldName + "#" + name);
        try {
            execute();
        } finally {
            thread.setName(oldName);
        }
    }
}
