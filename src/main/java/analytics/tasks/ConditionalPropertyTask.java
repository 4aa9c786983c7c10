package analytics.tasks;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.l9;

import g2.g3_2;
import g2.j3_2;
import g2.m2_2;
import g2.y_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runnable with three modes: type 0 hands a callable's result to a lock waiter, type 1 fills a
 * shared reference, and any other type answers an l9 receiver. Field meanings change with the
 * mode.
 */
public final class ConditionalPropertyTask implements Runnable {
    public final int taskType;
    public final Object analytics;
    public final Serializable result;
    public final Object input;
    public final Object parameter;
    public final Object extra;

    public ConditionalPropertyTask(m2_2 client, Serializable result, String input, Object parameter, Object extra, int taskType) {
        this.taskType = taskType;
        this.analytics = client;
        this.result = result;
        this.input = input;
        this.parameter = parameter;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        if (i != 0) {
            if (i != 1) {
                String resultText = (String) this.result;
                String inputText = (String) this.input;
                l9 receiver = (l9) this.extra;
                m2_2 client = (m2_2) this.analytics;
                // Starts empty, so the receiver gets an empty list when the service is missing or
                // the call throws.
                ArrayList arrayList = new ArrayList();
                try {
                    y_2 service = client.d;
                    if (service == null) {
                        client.d().f.b(resultText, inputText, "Failed to get conditional properties; not connected to service");
                        return;
                    } else {
                        arrayList = g3_2.c0(service.r(resultText, inputText, (j3_2) this.parameter));
                        client.y();
                        return;
                    }
                } catch (RemoteException e) {
                    client.d().f.e("Failed to get conditional properties; remote exception", resultText, inputText, e);
                    return;
                } finally {
                    // Runs on every exit, so the receiver is always answered exactly once.
                    client.i().G(receiver, arrayList);
                }
            }
            // The waiter on this reference is woken by notify() in the finally block, which
            // requires holding its monitor here. Every failure stores an empty list rather than
            // leaving the old value.
            synchronized (((AtomicReference) this.result)) {
                try {
                    m2_2 legacyClient = (m2_2) this.analytics;
                    y_2 legacyService = legacyClient.d;
                    if (legacyService == null) {
                        legacyClient.d().f.e("(legacy) Failed to get conditional properties; not connected to service", null, (String) this.input, (String) this.parameter);
                        ((AtomicReference) this.result).set(Collections.EMPTY_LIST);
                    } else {
                        if (TextUtils.isEmpty(null)) {
                            ((AtomicReference) this.result).set(legacyService.r((String) this.input, (String) this.parameter, (j3_2) this.extra));
                        } else {
                            ((AtomicReference) this.result).set(legacyService.p(null, (String) this.input, (String) this.parameter));
                        }
                        ((m2_2) this.analytics).y();
                    }
                } catch (RemoteException e2) {
                    ((m2_2) this.analytics).d().f.e("(legacy) Failed to get conditional properties; remote exception", null, (String) this.input, e2);
                    ((AtomicReference) this.result).set(Collections.EMPTY_LIST);
                } finally {
                    ((AtomicReference) this.result).notify();
                }
            }
            return;
        }
        // If call() throws, the reference keeps whatever it already held, but the waiter is still
        // released below.
        try {
            ((AtomicReference) this.result).set(((ResultCallable) this.input).call());
        } catch (Exception unused) {
        }
        ((ReentrantLock) this.parameter).lock();
        // The flag is cleared and signal() is called while holding the lock. Condition.signal()
        // requires that, and it keeps a waiter from missing the change.
        try {
            ((AtomicBoolean) this.extra).set(false);
            ((Condition) this.analytics).signal();
        } finally {
            ((ReentrantLock) this.parameter).unlock();
        }
    }

    /**
     * Type 0 only: the Condition is kept in the analytics field.
     */
    public ConditionalPropertyTask(AtomicReference atomicReference, ResultCallable callable, ReentrantLock reentrantLock, AtomicBoolean atomicBoolean, Condition condition) {
        this.taskType = 0;
        this.result = atomicReference;
        this.input = callable;
        this.parameter = reentrantLock;
        this.extra = atomicBoolean;
        this.analytics = condition;
    }
}
