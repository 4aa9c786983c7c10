/*
 * Base for work queued on a BrokerClient: each task keeps its client, a callback id, an argument
 * bundle and a result flag that starts true. cancel sets that flag to null under the task's own
 * lock, then removes the task from the client's tasks list under that list's lock.
 */
package app.service.connection;

import android.os.Bundle;

import app.service.status.ConnectionStatus;

public abstract class BrokerTask {
    public final BrokerClient manager;
    public final int callbackId;
    public final Bundle args;
    /**
     * Holds the same client as manager.
     */
    public final BrokerClient owner;
    public boolean cancelled;
    public Boolean result;

    public BrokerTask(BrokerClient manager, int callbackId, Bundle bundle) {
        this.owner = manager;
        this.result = true;
        this.cancelled = false;
        this.manager = manager;
        this.callbackId = callbackId;
        this.args = bundle;
    }

    public abstract void deliver(ConnectionStatus status);

    public abstract boolean isReady();

    public final void clearResult() {
        synchronized (this) {
            this.result = null;
        }
    }

    /** Clears the result and removes this task from the client's task list. */
    public final void cancel() {
        this.clearResult();
        synchronized (this.manager.tasks) {
            this.manager.tasks.remove(this);
        }
    }
}
