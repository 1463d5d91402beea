/*
 * Passes the platform's storage-freeing callback to a Handler. The callback can arrive on a binder
 * thread, and sendToTarget hands the message to the handler's own thread.
 */
package com.cleaner.app.storage.observer;

import android.content.pm.IPackageDataObserver;
import android.os.Handler;

/**
 * Told by the platform once it has freed storage; reports that to the junk clean handler as 4352.
 */
public class StorageCleanObserver extends IPackageDataObserver.Stub {
    public final Handler handler;

    public StorageCleanObserver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) {
        // packageName and succeeded are ignored, so one empty message is sent whatever the
        // outcome.
        handler.obtainMessage(4352).sendToTarget();
    }
}
