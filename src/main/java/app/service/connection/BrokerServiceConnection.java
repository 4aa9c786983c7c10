/*
 * When the service binds, this connection stores the binder as the client's broker under
 * brokerLock, then posts message 7 with its slot and a ConnectTask on the client's handler. On
 * disconnect it clears the broker under the same lock and posts message 6. A null binder goes to
 * BrokerClient.onBindFailed, leaving the broker and handler untouched.
 */
package app.service.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class BrokerServiceConnection implements ServiceConnection {
    public final int slot;
    public final BrokerClient manager;

    public BrokerServiceConnection(BrokerClient manager, int slot) {
        this.manager = manager;
        this.slot = slot;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder == null) {
            BrokerClient.onBindFailed(this.manager);
        } else {
            // The broker is swapped under brokerLock, but the handler message is posted after the
            // lock is released.
            synchronized (this.manager.brokerLock) {
                BrokerClient client = this.manager;
                // A same-process interface that is already a BrokerProxy is reused; otherwise the
                // binder is wrapped in a new BrokerProxy.
                IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                client.broker = localInterface != null && localInterface instanceof BrokerProxy ? (BrokerProxy) localInterface : new BrokerProxy(iBinder);
            }

            BrokerClient client = this.manager;
            int slotId = this.slot;
            Handler handler = client.handler;
            // The ConnectTask gets callback id 0; the slot travels in arg1 and -1 in arg2.
            handler.sendMessage(handler.obtainMessage(7, slotId, -1, new ConnectTask(client, 0)));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.manager.brokerLock) {
            BrokerClient client = this.manager;
            client.broker = null;
        }

        BrokerClient client = this.manager;
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(6, this.slot, 1));
    }
}
