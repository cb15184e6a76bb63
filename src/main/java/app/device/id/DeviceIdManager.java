/*
 * Keeps a set of DeviceIdCallback objects and delivers the device id and install id from
 * DeviceRegistrationManager to each callback whose last seen id differs, then drops that callback.
 * Registration events reach refresh through the static listener, and refresh moves dispatch off
 * the main thread and serializes it on the manager's lock. observeDeviceIdPair and register wrap
 * one such callback as a Single. getInstance adds a persister that caches delivered ids in prefs.
 */
package app.device.id;

import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.image.LogUtils2;
import app.lib.thread.executor.task.BackgroundRunnable;
import app.platform.common.device.DeviceRegistrationManager;
import app.platform.common.util.helper.AppUtils;

import com.fenrivel.baselib.sync.AppContextDelegator;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * 统一处理设备id,并维护缓存
 */
public class DeviceIdManager {
	public static volatile DeviceIdManager instance;
	public static volatile SharedPreferences prefs;
	/**
	 * Synchronized because callbacks are added and removed from subscriber, cancel and dispatch
	 * threads. Dispatch iterates over an array copy, so removing a callback during the loop is
	 * allowed.
	 */
	public final Set<DeviceIdCallback> callbacks = Collections.synchronizedSet(new HashSet<>());
	public static final DeviceRegistrationListener registrationListener = new DeviceRegistrationListener();

	public static DeviceIdManager getInstance() {
		if (instance == null) {
			synchronized (DeviceIdManager.class) {
				if (instance == null) {
					instance = new DeviceIdManager();
					prefs=AppUtils.getPublicPrefs(AppContextDelegator.INSTANCE.getBaseContext(), "DeviceIdMgrCache");
					// Adding the persister runs refresh, so an id that is already registered is
					// cached at once.
					instance.addCallback(new DeviceIdPersister(instance));
				}
			}
		}
		return instance;
	}

	public DeviceIdManager() {
		// listen for device registration changes
		DeviceRegistrationManager.addDeviceRegistrationListener(registrationListener);
	}

	public final void notifyCallbacks() {
		for (DeviceIdCallback cb : callbacks.toArray(new DeviceIdCallback[0])) {
			// The ids are read anew for each callback, so a change in the middle of the loop
			// reaches the later callbacks.
			String did = DeviceRegistrationManager.getDeviceId();
			String iid = DeviceRegistrationManager.getInstallId();
			boolean needRemove = true;
			// While there is no device id yet, the callback stays registered and is served by a
			// later refresh.
			if (TextUtils.isEmpty(did)) {
				DeviceIdCallback.logger.log(Log.ERROR, "ignore dispatch for device_id null, previousId=%s, this=%s", cb.deviceId, cb);
				needRemove = false;
			} else if (!TextUtils.equals(cb.deviceId, did)) {
				DeviceIdCallback.logger.log(Log.INFO,
						"device ID changed ,ready to dispatch last_did =%s, last_iid=%s, current_did=%s,current_iid=%s, this=%s",
						cb.deviceId, cb.installId, did, iid, cb);
				cb.deviceId = did;
				cb.installId = iid;
				cb.onDeviceIdChanged(did, iid);
			} else {
				// When the id matches the last one delivered, nothing is sent and the callback
				// stays registered.
				DeviceIdCallback.logger.log(Log.ERROR, "device_id =%s, installId=%s no change,this=%s", did, iid, cb);
				needRemove = false;
			}
			// a callback is notified once, then dropped
			if (needRemove) {
				callbacks.remove(cb);
			}
		}
	}

	public String getDeviceId() {
		String did = DeviceRegistrationManager.getDeviceId();
		if (TextUtils.isEmpty(did)) {
			LogUtils2.warnLogAlt(LogUtils2.DEFAULT_TAG, "DeviceIdMgr returned invalidated device id info", new Object[0]);
		}
		return did;
	}

	/** The device id source, under the name the attribution set-up asks for it by. */
	public DeviceIdManager getProvider() {
		return this;
	}

	/** Hands the device id to onId once it is known, or the failure to onError. */
	public io.reactivex.disposables.Disposable register(io.reactivex.functions.Consumer<? super String> onId, io.reactivex.functions.Consumer<? super Throwable> onError) {
		return observeDeviceId().subscribe(onId, onError);
	}

	public Single<String> observeDeviceId() {
		return observeDeviceIdPair()
				.map(new Function<DeviceIdPair, String>() {
					@Override
					public String apply(DeviceIdPair deviceIdPair) throws java.lang.Exception {
						return deviceIdPair.deviceId;
					}
				});
	}

	
	/**
	 * Each subscription registers its own callback, which succeeds once with the first changed id
	 * pair.
	 */
	public Single<DeviceIdPair> observeDeviceIdPair() {
		SingleOnSubscribe<DeviceIdPair> source = new SingleOnSubscribe<DeviceIdPair>() {
			@Override
			public void subscribe(final SingleEmitter<DeviceIdPair> emitter) {
				DeviceIdCallback callback = new DeviceIdCallback() {
					@Override
					public void onDeviceIdChanged(String deviceId, String installId) {
						DeviceIdPair pair = new DeviceIdPair(deviceId, installId);
						emitter.onSuccess(pair);
					}
				};

				Cancellable cancellable = new Cancellable() {
					@Override
					public void cancel() {
						callbacks.remove(callback);
					}
				};
				// Disposing before delivery removes the callback so that it is not kept in the
				// set.
				emitter.setCancellable(cancellable);

				// Adding the callback triggers refresh, which may deliver at once if an id is
				// already known.
				addCallback(callback);
			}
		};
		return new io.reactivex.internal.operators.single.SingleCreate<>(source);
	}

	public void addCallback(DeviceIdCallback callback) {
		callbacks.add(callback);
		refresh();
	}

	/**
	 * On the main thread, dispatch is posted to a BackgroundRunnable that takes the same lock, so
	 * callbacks run on a worker thread as DeviceIdCallback's annotation asks. On any other thread,
	 * dispatch runs inline under this lock.
	 */
	public synchronized void refresh() {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			new BackgroundRunnable() {
				@Override
				public void run() {
					synchronized (DeviceIdManager.this) {
						notifyCallbacks();
					}
				}
			}.execute();
		} else {
			notifyCallbacks();
		}
	}

}
