/*
 * Task posted after a broker binds; it passes a given status, or SUCCESS when isReady is asked, to
 * the client's callbacks.
 */
package app.service.connection;

import app.service.status.ConnectionStatus;

public final class ConnectTask extends BrokerTask {
    public final BrokerClient manager2;

    public ConnectTask(BrokerClient client, int callbackId) {
        super(client, callbackId, null);
        this.manager2 = client;
    }

    @Override
    public final void deliver(ConnectionStatus status) {
        this.manager2.callbacks.onConnectionStatus(status);
        System.currentTimeMillis();
    }

    @Override
    public final boolean isReady() {
        // Asking isReady reports SUCCESS as a side effect, and the answer is always true.
        this.manager2.callbacks.onConnectionStatus(ConnectionStatus.SUCCESS);
        return true;
    }
}
