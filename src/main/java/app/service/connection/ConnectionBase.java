/*
 * Abstract service base that passes null to ServiceBase and fixes DEFAULT_TYPE at 0 in a static
 * initializer.
 */
package app.service.connection;

import app.service.base.ServiceBase;

public abstract class ConnectionBase extends ServiceBase implements ConnectionContract {
    public static final int DEFAULT_TYPE;

    protected ConnectionBase() {
        super(null);
    }

    static {
        DEFAULT_TYPE = 0;
    }
}
