/*
 * Posted to the main looper by the manager's Trigger; each run starts a new thread, so the network
 * registration runs off the main thread.
 */
package app.device.register;

/**
 * Runs one device registration.
 */
public class DeviceRegisterTask implements Runnable {
    public final DeviceRegisterManager manager;

    public DeviceRegisterTask(DeviceRegisterManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        new Thread("DeviceRegister") {
            @Override
            public void run() {
                manager.register();
            }
        }.start();
    }
}
