package analytics.tasks;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.l9;
import com.google.android.gms.internal.measurement.m6;
import com.google.android.gms.internal.measurement.p6;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.v1_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.z5;

import g2.b1_2;
import g2.d0_2;
import g2.d1_2;
import g2.d3_2;
import g2.e0_2;
import g2.e3_2;
import g2.f2;
import g2.f3_2;
import g2.g0_2;
import g2.g2_2;
import g2.g3_2;
import g2.h2_2;
import g2.j3_2;
import g2.k0_2;
import g2.l1;
import g2.m2_2;
import g2.o_2;
import g2.p0_2;
import g2.p3_2;
import g2.p_2;
import g2.r_2;
import g2.s1_2;
import g2.u2_2;
import g2.v0_2;
import g2.w0_2;
import g2.y0_2;
import g2.y_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.service.connection.v_2;

/**
 * One Runnable covering several task kinds, chosen by taskType. The three Object fields are cast
 * differently in each case of run(), so a constructor's argument order must match the casts of the
 * case it feeds.
 */
public final class AnalyticsTask implements Runnable {
    public final int taskType;
    public final Object owner;
    public final Object source;
    public final Object target;

    /**
     * Always builds a task of type 7. Only d1_2 and the first two strings are kept, as owner,
     * source and target.
     */
    public AnalyticsTask(d1_2 d1_2, String str, String str2, String str3, long j) {
        this.taskType = 7;
        this.owner = d1_2;
        this.source = str;
        this.target = str2;
    }

    /**
     * Takes source and target before owner. Swapping arguments here only shows up later as a
     * ClassCastException in run().
     */
    public AnalyticsTask(Object source, Object target, Object owner, int taskType) {
        this.taskType = taskType;
        this.source = source;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Takes owner first. The boolean only selects this overload and is not stored.
     */
    public AnalyticsTask(Object owner, Object source, Object target, int taskType, boolean ownerFirst) {
        this.taskType = taskType;
        this.owner = owner;
        this.source = source;
        this.target = target;
    }

    /**
     * Always builds a type 8 task. name goes through v_2.c and is not kept.
     */
    public AnalyticsTask(f2 owner, String name, URL url, w0_2 target) {
        this.taskType = 8;
        this.owner = owner;
        v_2.c(name);
        this.source = url;
        this.target = target;
    }

    /**
     * Type 10 task. source is an AtomicReference that another thread may wait on, so every exit
     * goes through the finally block that calls notify().
     */
    private final void fetchAppInstanceId() {
        // notify() is only legal while holding the monitor of the same reference. Without this
        // block it would throw IllegalMonitorStateException.
        synchronized (((AtomicReference) this.source)) {
            try {
                m2_2 client = (m2_2) this.owner;
                z5.b();
                // When that flag is on and consent is denied, the cached id is cleared in both
                // places and the waiter receives null.
                if (client.a.g.q(null, r_2.F0) && !((m2_2) this.owner).j().r().h()) {
                    ((m2_2) this.owner).d().k.c("Analytics storage consent denied; will not get app instance id");
                    ((m2_2) this.owner).k().y(null);
                    ((m2_2) this.owner).j().l.b(null);
                    ((AtomicReference) this.source).set(null);
                    return;
                }
                m2_2 client2 = (m2_2) this.owner;
                y_2 service = client2.d;
                if (service == null) {
                    client2.d().f.c("Failed to get app instance id");
                    return;
                }
                ((AtomicReference) this.source).set(service.k((j3_2) this.target));
                String appInstanceId = (String) ((AtomicReference) this.source).get();
                if (appInstanceId != null) {
                    ((m2_2) this.owner).k().y(appInstanceId);
                    ((m2_2) this.owner).j().l.b(appInstanceId);
                }
                ((m2_2) this.owner).y();
            } catch (RemoteException e) {
                ((m2_2) this.owner).d().f.d("Failed to get app instance id", e);
            } finally {
                ((AtomicReference) this.source).notify();
            }
        }
    }

    @Override
    public final void run() {
        Bundle bundle;
        switch (this.taskType) {
            case 0:
                Object callResult = null;
                try {
                    // Any exception from call() is swallowed, and the handler then receives null
                    // as the result.
                    callResult = ((ResultCallable) this.source).call();
                } catch (Exception e) {
                }
                ((Handler) this.target).post(new ReplyTask(this, callResult, 0));
                return;
            case 1:
                w0_2 installReferrer = ((v0_2) this.owner).b;
                String packageName = ((v0_2) this.owner).a;
                v1_2 referrerService = (v1_2) this.source;
                v0_2 referrerConnection = (v0_2) this.target;
                b1_2 referrerApp = installReferrer.a;
                p0_2 referrerStorage = referrerApp.h;
                e0_2 referrerLog = referrerApp.i;
                y0_2 referrerScheduler = referrerApp.j;
                e0_2 referrerLog2 = referrerApp.i;
                b1_2.m(referrerScheduler);
                referrerScheduler.g();
                Bundle request = new Bundle();
                request.putString("package_name", packageName);
                // Stays null if the call fails or returns no bundle. Everything inside the
                // labelled block is then skipped, but the connection is still unbound.
                Bundle referrerResponse = null;
                try {
                    com.google.android.gms.internal.measurement.a_2 proxy = (j2_2) referrerService;
                    Parcel requestParcel = proxy.u();
                    s_2.c(requestParcel, request);
                    Parcel replyParcel = proxy.w(requestParcel, 1);
                    Bundle responseBundle = (Bundle) s_2.a(replyParcel, Bundle.CREATOR);
                    replyParcel.recycle();
                    if (responseBundle == null) {
                        b1_2.m(referrerLog2);
                        referrerLog2.f.c("Install Referrer Service returned a null response");
                    } else {
                        referrerResponse = responseBundle;
                    }
                } catch (Exception e) {
                    b1_2.m(referrerLog2);
                    referrerLog2.f.d("Exception occurred while retrieving the Install Referrer", e.getMessage());
                }
                y0_2 referrerScheduler2 = referrerApp.j;
                b1_2.m(referrerScheduler2);
                referrerScheduler2.g();
                referrer:
                if (referrerResponse != null) {
                    // The response gives seconds and the code works in milliseconds, so
                    // 1,700,000,000 becomes 1,700,000,000,000. A missing key yields 0, which is
                    // treated as absent.
                    long installBegin = referrerResponse.getLong("install_begin_timestamp_seconds", 0L) * 1000;
                    if (installBegin == 0) {
                        b1_2.m(referrerLog);
                        referrerLog.i.c("Service response is missing Install Referrer install timestamp");
                    } else {
                        String referrer = referrerResponse.getString("install_referrer");
                        if (referrer == null || referrer.isEmpty()) {
                            b1_2.m(referrerLog);
                            referrerLog.f.c("No referrer defined in Install Referrer response");
                        } else {
                            b1_2.m(referrerLog);
                            referrerLog.n.d("InstallReferrer API result", referrer);
                            g3_2 referrerUtils = referrerApp.l;
                            b1_2.h(referrerUtils);
                            // The referrer is a bare query string, so "?" is prepended to make it
                            // parse as a URI query.
                            Bundle campaign = referrerUtils.r(Uri.parse("?".concat(referrer)));
                            if (campaign == null) {
                                b1_2.m(referrerLog);
                                referrerLog.f.c("No campaign params defined in Install Referrer result");
                            } else {
                                String medium = campaign.getString("medium");
                                // Only media other than "(not set)" and "organic" need a click
                                // timestamp. For those, a missing one aborts logging of the whole
                                // campaign.
                                if (medium != null && !"(not set)".equalsIgnoreCase(medium) && !"organic".equalsIgnoreCase(medium)) {
                                    long clickTimestamp = referrerResponse.getLong("referrer_click_timestamp_seconds", 0L) * 1000;
                                    if (clickTimestamp == 0) {
                                        b1_2.m(referrerLog);
                                        referrerLog.f.c("Install Referrer is missing click timestamp for ad campaign");
                                        break referrer;
                                    }
                                    campaign.putLong("click_timestamp", clickTimestamp);
                                }
                                b1_2.h(referrerStorage);
                                // The stored install timestamp acts as a once-only marker. It is
                                // written before the event is sent, so a campaign with the same
                                // install time is logged once.
                                if (installBegin == referrerStorage.k.a()) {
                                    b1_2.m(referrerLog);
                                    referrerLog.n.c("Install Referrer campaign has already been logged");
                                } else {
                                    Objects.requireNonNull((p6) m6.c.a());
                                    if (!referrerApp.g.q(null, r_2.s0) || referrerApp.i()) {
                                        b1_2.h(referrerStorage);
                                        referrerStorage.k.b(installBegin);
                                        b1_2.m(referrerLog);
                                        referrerLog.n.d("Logging Install Referrer campaign from sdk with ", "referrer API");
                                        // Marking the source as "referrer API" is what makes case
                                        // 4 rename such "_cmp" events to "_cmpx".
                                        campaign.putString("_cis", "referrer API");
                                        s1_2 events = referrerApp.p;
                                        b1_2.l(events);
                                        events.B("auto", "_cmp", campaign);
                                    }
                                }
                            }
                        }
                    }
                }
                y1.a_2 tracker = y1.a_2.a();
                Context context = referrerApp.a;
                tracker.getClass();
                // Reached on every path through case 1, including failures, so the service binding
                // is always released.
                context.unbindService(referrerConnection);
                return;
            case 2:
                d1_2 storeService = (d1_2) this.source;
                j3_2 appInfo = (j3_2) this.target;
                Bundle defaults = (Bundle) this.owner;
                g2.h_2 store = storeService.a.J();
                String appId = appInfo.b;
                store.g();
                store.l();
                b1_2 storeApp = store.a;
                v_2.c(appId);
                v_2.c("dep");
                TextUtils.isEmpty("");
                if (defaults == null || defaults.isEmpty()) {
                    bundle = new Bundle();
                } else {
                    // Works on a copy, so the caller's defaults Bundle is not modified.
                    bundle = new Bundle(defaults);
                    Iterator<String> it = bundle.keySet().iterator();
                    while (it.hasNext()) {
                        String name = it.next();
                        if (name == null) {
                            e0_2 storeLog = storeApp.i;
                            b1_2.m(storeLog);
                            storeLog.f.c("Param name can't be null");
                            // Removing through the iterator keeps the key loop valid while entries
                            // are dropped.
                            it.remove();
                        } else {
                            g3_2 storeUtils = storeApp.l;
                            b1_2.h(storeUtils);
                            Object value = storeUtils.x(name, bundle.get(name));
                            // A value rejected by x() is dropped with a warning rather than
                            // failing the whole set.
                            if (value == null) {
                                e0_2 storeLog2 = storeApp.i;
                                b1_2.m(storeLog2);
                                g0_2 warnings = storeLog2.i;
                                d0_2 names = storeApp.m;
                                b1_2.h(names);
                                warnings.d("Param value can't be null", names.s(name));
                                it.remove();
                            } else {
                                g3_2 storeUtils2 = storeApp.l;
                                b1_2.h(storeUtils2);
                                storeUtils2.C(bundle, name, value);
                            }
                        }
                    }
                }
                o_2 params = new o_2(bundle);
                BaseBundle paramsBundle = params.b;
                k0_2 converter = store.k();
                t0_2 eventBuilder = u0_2.F();
                if (eventBuilder.d) {
                    eventBuilder.d();
                    eventBuilder.d = false;
                }
                u0_2.x(0L, (u0_2) eventBuilder.c);
                for (String key : paramsBundle.keySet()) {
                    com.google.android.gms.internal.measurement.w0_2 paramBuilder = x0_2.J();
                    paramBuilder.i(key);
                    converter.C(paramBuilder, paramsBundle.get(key));
                    eventBuilder.j(paramBuilder);
                }
                // An empty or null input still produces a serialized row, so the stored defaults
                // are replaced with an empty set.
                byte[] serialized = ((u0_2) eventBuilder.f()).b();
                store.d().n.b(store.h().r(appId), serialized.length, "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", serialized);
                try {
                    // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so each app_id keeps one
                    // row. -1 means the insert failed without throwing.
                    if (store.r().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                        store.d().f.d("Failed to insert default event parameters (got -1). appId", e0_2.n(appId));
                    }
                } catch (SQLiteException e) {
                    store.d().f.b(e0_2.n(appId), e, "Error storing default event parameters. appId");
                }
                return;
            case 3:
                j3_2 entryAppInfo = (j3_2) this.target;
                d3_2 manager = ((d1_2) this.owner).a;
                manager.P();
                p3_2 entry = (p3_2) this.source;
                if (entry.d.f() == null) {
                    manager.F(entry, entryAppInfo);
                    return;
                } else {
                    manager.p(entry, entryAppInfo);
                    return;
                }
            case 4:
                d1_2 eventService = (d1_2) this.owner;
                p_2 event = (p_2) this.source;
                Objects.requireNonNull(eventService);
                String eventName = event.b;
                o_2 eventParams = event.c;
                // Only "_cmp" events with a non-empty bundle and one of the two referrer sources
                // are renamed. Their parameters and other fields are kept.
                if ("_cmp".equals(eventName) && (eventParams != null && eventParams.b.size() != 0)) {
                    String cis = eventParams.b.getString("_cis");
                    if ("referrer broadcast".equals(cis) || "referrer API".equals(cis)) {
                        eventService.a.d().l.d("Event has been filtered ", event.toString());
                        event = new p_2("_cmpx", event.c, event.d, event.e);
                    }
                }
                eventService.a.P();
                eventService.a.l(event, (j3_2) this.target);
                return;
            case 5:
                d1_2 eventService2 = (d1_2) this.owner;
                p_2 event2 = (p_2) this.source;
                String eventTarget = (String) this.target;
                eventService2.a.P();
                eventService2.a.m(event2, eventTarget);
                return;
            case 6:
                j3_2 attributeAppInfo = (j3_2) this.target;
                d3_2 manager2 = ((d1_2) this.owner).a;
                manager2.P();
                f3_2 attribute = (f3_2) this.source;
                if (attribute.f() == null) {
                    manager2.D(attribute, attributeAppInfo);
                    return;
                } else {
                    manager2.n(attribute, attributeAppInfo);
                    return;
                }
            case 7:
                // With a null source the target goes to holder.x(). Otherwise it is stored in
                // holder2.m under the holder's lock.
                if (((String) this.source) == null) {
                    h2_2 holder = ((d1_2) this.owner).a.j.o;
                    b1_2.l(holder);
                    holder.x((String) this.target);
                    return;
                } else {
                    h2_2 holder2 = ((d1_2) this.owner).a.j.o;
                    b1_2.l(holder2);
                    String currentValue = (String) this.target;
                    holder2.g();
                    synchronized (holder2) {
                        String previous = holder2.m;
                        if (previous != null) {
                            previous.equals(currentValue);
                        }
                        holder2.m = currentValue;
                    }
                    return;
                }
            case 8:
                f2 fetcher = (f2) this.owner;
                y0_2 fetchScheduler = fetcher.a.j;
                b1_2.m(fetchScheduler);
                fetchScheduler.r();
                URL url = (URL) this.source;
                l1 callbackHost = fetcher;
                Map<String, List<String>> headerFields = null;
                HttpURLConnection connection = null;
                // Stays 0 if the connection fails before a status line is read.
                int responseCode = 0;
                byte[] body;
                try {
                    connection = fetcher.n(url);
                    responseCode = connection.getResponseCode();
                    headerFields = connection.getHeaderFields();
                    body = f2.o(connection);
                } catch (IOException e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    callbackHost.a().q(new g2_2(this, responseCode, e, null, headerFields));
                    return;
                } catch (Throwable th) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    callbackHost.a().q(new g2_2(this, responseCode, null, null, headerFields));
                    throw th;
                }
                connection.disconnect();
                // Success path: the exception is null and the body is passed along.
                callbackHost.a().q(new g2_2(this, responseCode, null, body, headerFields));
                return;
            // Same flow as type 10, but the result goes to an l9 receiver instead of a shared
            // reference.
            case 9:
                l9 receiver = (l9) this.target;
                String appInstanceId = null;
                try {
                    z5.b();
                    if (((m2_2) this.owner).a.g.q(null, r_2.F0) && !((m2_2) this.owner).j().r().h()) {
                        ((m2_2) this.owner).d().k.c("Analytics storage consent denied; will not get app instance id");
                        ((m2_2) this.owner).k().y(null);
                        ((m2_2) this.owner).j().l.b(null);
                        return;
                    }
                    m2_2 client = (m2_2) this.owner;
                    y_2 service = client.d;
                    if (service == null) {
                        client.d().f.c("Failed to get app instance id");
                        return;
                    }
                    appInstanceId = service.k((j3_2) this.source);
                    if (appInstanceId != null) {
                        ((m2_2) this.owner).k().y(appInstanceId);
                        ((m2_2) this.owner).j().l.b(appInstanceId);
                    }
                    ((m2_2) this.owner).y();
                    return;
                } catch (RemoteException e) {
                    ((m2_2) this.owner).d().f.d("Failed to get app instance id", e);
                    return;
                } finally {
                    ((m2_2) this.owner).i().L(appInstanceId, receiver);
                }
            case 10:
                fetchAppInstanceId();
                return;
            case 11:
                // Fails soft: with no service or on RemoteException the parameters are dropped and
                // only an error is logged.
                m2_2 paramsClient = (m2_2) this.owner;
                y_2 paramsService = paramsClient.d;
                if (paramsService == null) {
                    paramsClient.d().f.c("Failed to send default event parameters to service");
                    return;
                }
                try {
                    paramsService.t((Bundle) this.source, (j3_2) this.target);
                    return;
                } catch (RemoteException e) {
                    paramsClient.d().f.d("Failed to send default event parameters to service", e);
                    return;
                }
            case 12:
                s3.d_2 jobHost = (s3.d_2) this.source;
                ((e0_2) this.target).n.c("AppMeasurementJobService processed last upload request.");
                ((u2_2) (Service) jobHost.c).c((JobParameters) this.owner);
                return;
            case 13:
                d3_2 errorManager = ((e3_2) this.owner).b;
                g3_2 errorUtils = errorManager.j.l;
                b1_2.h(errorUtils);
                String errorName = (String) this.source;
                Bundle errorParams = (Bundle) this.target;
                Objects.requireNonNull(errorManager.j.n);
                // Builds an "_err" event with origin "auto", stamped with the current wall-clock
                // time.
                errorManager.m(errorUtils.v(errorName, "_err", errorParams, "auto", System.currentTimeMillis(), false, false), (String) this.source);
                return;
            default:
                // Any taskType outside 0 to 13 lands here. The report is only sent when
                // r2.g_2.b(context) returns true.
                if (r2.g_2.b((Context) this.source)) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Attempting to send crash report at time of crash...", null);
                    }
                    ((y2.b_2) this.owner).a((z2.c_2) this.target, true);
                    return;
                }
                return;
        }
    }
}
