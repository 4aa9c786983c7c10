// Library roles of app.metadata.MultiRoleDelegate, moved here, under this file's name, from MultiRoleDelegate.java.
// Left out of the build: RecyclerView ViewBoundsCheck.Callback, the Firebase listener set, GMS Tasks
// continuations, AppCompat menu callbacks, the Crashlytics settings fetch and breadcrumb receiver,
// the datatransport event store, FragmentManager and GMS client/measurement internals. They need
// obfuscated library types (crash.*, menu.*, tasks.*, eventstore.*, app.service.connection.*,
// com.google.android.gms.internal.measurement.*, ...) that no package in the build holds. The app
// roles (kind 4 gesture detector, kind 5 voice input method) and the library roles that need no
// missing type (the span-size lookup, the version registrar set) stay in MultiRoleDelegate.java.
package app.metadata;

import analytics.tasks.TaskRunnable;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.identity.TaskFactory;
import app.service.connection.PostInitResult;
import app.service.connection.ServiceBroker;
import app.service.connection.ServiceCallbacks;
import app.service.connection.ServiceClient;
import app.service.connection.ServiceRequest;

import com.jalsania.touchscreens.HerbsInputMethodService;
import com.google.android.gms.common.api.Scope;

import common.ConnectionOutcome;
import common.SettingsCache;

import crash.CrashController;
import crash.CrashCore;
import crash.CrashDefaults;
import crash.CrashUtils;
import crash.DefaultHandle;
import crash.LogTask;
import crash.TimeSource;

import crumbs.BreadcrumbSource;

import encoding.Encoding;

import events.EventReceiver;

import eventstore.CursorFunction;
import eventstore.EventDatabaseOpener;
import eventstore.EventMetadata;
import eventstore.EventStore;

import factory.KindedFactory;

import holder.ContextHolder;

import http.HttpRequest;

import httpresponse.HttpResponse;

import inject.InstanceProvider;

import input.VoiceInputCallback;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import listeners.EventObserver;

import logging.Logger;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.ShownMenu;

import net.HeaderMap;
import net.Subscriber;

import org.json.JSONException;
import org.json.JSONObject;

import provide.ValueProvider;

import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.ListLayout;

import remote.SettingsRequester;

import runtime.ContextComponent;

import service.ConnectionFailureListener;
import service.DeferredTask;
import service.ServiceHost;
import service.ServiceState;

import settings.SettingsController;

import settingsdata.ParsedSettings;
import settingsdata.SettingsData;
import settingsdata.SettingsRequest;

import sync.GuardedBlock;

import tasks.CompletionHandler;
import tasks.ResultSource;
import tasks.SuccessHandler;
import tasks.TaskResult;

import widget.ItemClickListener;
import widget.ItemHoverListener;

/**
 * Answers many callback interfaces with one object: kind picks the branch in the methods that
 * serve more than one role, and delegate is cast to whatever type the called method needs, so a
 * call whose role does not match the delegate's actual type throws ClassCastException.
 */
public final class MultiRoleDelegateLibraryRoles implements SuccessHandler, VoiceInputCallback, ItemHoverListener, MenuCallback, InstanceProvider, GuardedBlock, BoundsCallback, CursorFunction, EventReceiver, BreadcrumbSource, CompletionHandler {
    /**
     * Only onComplete and get read kind; every other method ignores it.
     */
    private int kind;
    /**
     * Only registerHandler assigns delegate; the other methods cast it and read through it.
     */
    private Object delegate;

    @Override
    public final View getChildAt(int i) {
        return ((ListLayout) this.delegate).getChildAt(i);
    }

    /**
     * The end edge is the layout width minus its right padding, so width 1080 with padding 24
     * gives 1056.
     */
    @Override
    public final int getParentEnd() {
        ListLayout layout = (ListLayout) this.delegate;
        return layout.width - layout.getPaddingRight();
    }

    @Override
    public final int getParentStart() {
        return ((ListLayout) this.delegate).getPaddingLeft();
    }

    /**
     * The start edge covers the child's decoration and margin: left 100, decoration inset 8 and
     * margin 4 give 100 - 8 - 4 = 88.
     */
    @Override
    public final int getChildStart(View view) {
        ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
        return (view.getLeft() - params.decorInsets.left) - ((ItemLayoutParams) view.getLayoutParams()).leftMargin;
    }

    /**
     * Mirrors getChildStart on the right side, adding the decoration inset and the margin, so
     * right 500, inset 8 and margin 4 give 512.
     */
    @Override
    public final int getChildEnd(View view) {
        ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
        return ((view.getRight() + params.decorInsets.right) + ((ItemLayoutParams) view.getLayoutParams()).rightMargin);
    }

    /**
     * The method is synchronized on this object; removing a listener that is not in the set leaves
     * the set unchanged.
     */
    public synchronized void removeListener(Subscriber listener) {
        ((LinkedHashSet) this.delegate).remove(listener);
    }

    /**
     * Kind 17 runs the callable and returns its value without looking at task, kind 20 releases
     * one waiter on the latch, and every other kind copies the task's outcome to the ResultSource
     * behind the delegate.
     */
    @Override
    public Object onComplete(TaskResult task) throws Exception {
        switch (this.kind) {
            case 17:
                return ((Callable) this.delegate).call();
            case 20:
                DefaultHandle handle = CrashDefaults.DEFAULT;
                ((CountDownLatch) this.delegate).countDown();
                return null;
            default:
                ResultSource source = (ResultSource) ((TaskRunnable) this.delegate).target;
                // Success and failure both reach source.task, so whoever waits on it sees the same
                // result or exception that task ended with.
                if (task.isSuccessful()) {
                    Object result = task.getResult();
                    source.task.setResult(result);
                } else {
                    Exception exception = task.getException();
                    source.task.setException(exception);
                }
                return null;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ItemClickListener listener = ((ActionMenuView) this.delegate).z;
        if (listener != null) {
            ((Toolbar) ((speech.GestureHolderOrVoiceTrigger) listener).c).getClass();
        }
        // Returns false on every path.
        return false;
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) this.delegate;
        // A null token removes every pending callback of the popup's handler, not only those
        // posted for this menu.
        popup.handler.removeCallbacksAndMessages(null);
        int size = popup.showingMenus.size();
        int i = 0;
        // Linear search for the hovered menu among the showing menus; i ends as its position, or
        // -1 when the menu is not showing, in which case nothing is scheduled.
        while (true) {
            if (i < size) {
                if (menu == ((ShownMenu) popup.showingMenus.get(i)).menu) {
                    break;
                }
                i++;
            } else {
                i = -1;
                break;
            }
        }
        if (i != -1) {
            int i2 = i + 1;
            // The task runs 200 ms after the hover and is posted with menu as its token, so
            // onItemHoverExit for that menu cancels it. It gets the menu shown one level deeper,
            // or null: with showing menus [A, B], hovering A gives i = 0 and passes B, hovering B
            // passes null.
            popup.handler.postAtTime(new DeferredTask(this, i2 < popup.showingMenus.size() ? (ShownMenu) popup.showingMenus.get(i2) : null, item, menu, 4), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
    }

    /**
     * Only callbacks posted with this menu as token are removed, so a pending task for another
     * menu survives.
     */
    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.delegate).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Requests settings, and on a readable response parses them, writes them to the cache file,
     * stores the instance identifier and hands the data to waiting readers. An IOException leaves
     * jSONObject null, which skips all of that and goes straight to the return.
     */
    @Override
    public TaskResult onSuccess(Object obj) throws JSONException {
        Void voidR = (Void) obj;
        SettingsController controller = (SettingsController) this.delegate;
        SettingsRequester requester = (SettingsRequester) controller.requester;
        AtomicReference settingsTask = (AtomicReference) controller.settingsTask;
        SettingsRequest request = (SettingsRequest) controller.request;
        Logger logger = (Logger) requester.logger;
        FileWriter writer = null;
        JSONObject jSONObject;
        try {
            HashMap queryParams = SettingsRequester.buildQueryParams(request);
            HttpRequest httpRequest = requester.createRequest(queryParams);
            SettingsRequester.applyHeaders(httpRequest, request);
            logger.debug("Requesting settings from " + requester.url, null);
            logger.debug("Settings query params were: " + queryParams, null);
            HttpResponse response = httpRequest.execute();
            logger.debug("Settings request ID: " + ((HeaderMap) response.headers).get("X-REQUEST-ID"), null);
            jSONObject = requester.readResponse(response);
        } catch (IOException e) {
            // Level 6 is the Android error level, so the failure is logged only when the logger
            // allows errors.
            if (logger.isLoggable(6)) {
                Log.e("FirebaseCrashlytics", "Settings request failed.", e);
            }
            jSONObject = null;
        }
        if (jSONObject != null) {
            speech.GestureHolderOrVoiceTrigger timeHolder = (speech.GestureHolderOrVoiceTrigger) controller.timeProvider;
            // A settings_version of 3 selects factory kind 7 and any other value kind 6; getInt
            // throws JSONException when the key is absent, and that exception leaves this method.
            ParsedSettings settings = (jSONObject.getInt("settings_version") != 3 ? new KindedFactory(6) : new KindedFactory(7))
                    .parse((TimeSource) timeHolder.c, jSONObject);
            SettingsCache cache = (SettingsCache) controller.cache;
            long expiresAt = settings.expiresAt;
            SettingsData data = settings.data;
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            try {
                // The expiry is put into the JSON before writing, so the cached file carries it;
                // any failure while writing is only logged, and the finally step runs after
                // success and failure alike.
                jSONObject.put("expires_at", expiresAt);
                writer = new FileWriter(cache.getFile());
                writer.write(jSONObject.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                CrashUtils.closeOrLog(writer, "Failed to close settings writer.");
            }
            SettingsController.logSettings(jSONObject, "Loaded settings: ");
            String instanceId = request.instanceId;
            // Mode 0 is Context.MODE_PRIVATE, so the stored identifier is visible only to this
            // app.
            SharedPreferences.Editor edit = ((Context) controller.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            edit.putString("existing_instance_identifier", instanceId);
            edit.apply();
            ((AtomicReference) controller.settings).set(settings);
            ((ResultSource) settingsTask.get()).trySetResult(data);
            ResultSource source = new ResultSource();
            source.trySetResult(data);
            settingsTask.set(source);
        }
        // Both the success path and the failure path end here with the same completed task.
        return TaskFactory.completed(null);
    }

    @Override
    public void registerHandler(speech.GestureHolderOrVoiceTrigger handler) {
        // Replaces delegate with the handler; until this runs delegate is whatever it was before,
        // and onEvent drops events while it is null.
        this.delegate = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onEvent(String str, Bundle bundle) {
        speech.GestureHolderOrVoiceTrigger handler = (speech.GestureHolderOrVoiceTrigger) this.delegate;
        if (handler != null) {
            try {
                String buildEventJson = buildEventJson(str, bundle);
                // The breadcrumb text is "$A$:" followed by the event JSON, for example an event
                // named tap with an empty bundle gives $A$: followed by an object with name tap
                // and empty parameters.
                String stringBuilder = "$A$:".concat(buildEventJson);
                CrashCore core = (CrashCore) handler.c;
                // The timestamp is milliseconds since core.startTime, not wall-clock time.
                long currentTimeMillis = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                // The write is submitted to the controller's worker, so this method returns
                // without waiting for it.
                controller.worker.submit(new LogTask(controller, currentTimeMillis, stringBuilder));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    public static String buildEventJson(String str, Bundle bundle) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        // Every bundle entry is copied under its own key; JSONObject.put throws JSONException for
        // a non-finite double, which reaches onEvent's catch.
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 10: {
                Context context = (Context) ((ContextHolder) this.delegate).context;
                KindedFactory first = new KindedFactory(20);
                KindedFactory second = new KindedFactory(19);
                // Kind 10 builds the component from the holder's context with factories of kinds
                // 20 and 19.
                return new ContextComponent(context, first, second, 6);
            }
            default: {
                // Every kind other than 10 opens the event database over the context the provider
                // returns.
                Context context = (Context) ((ValueProvider) this.delegate).get();
                List upgrades = EventDatabaseOpener.UPGRADES;
                return new EventDatabaseOpener(context, "com.google.android.datatransport.events", 4);
            }
        }
    }

    @Override
    public Object execute() {
        EventStore store = (EventStore) this.delegate;
        // Events older than the configured maximum age are removed: a clock time of 10000 with
        // maxAgeMillis 3000 deletes rows with timestamp_ms below 7000.
        long cutoff = store.clock.getTime() - store.config.maxAgeMillis;
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        int delete;
        try {
            delete = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Returns the number of deleted rows, boxed as an Integer.
        return delete;
    }

    public void executePending() {
        ((androidx.fragment.app.j_2) this.delegate).m.P();
    }

    /**
     * Groups cursor rows into the delegate map by the long in column 0, creating a set the first
     * time a key appears and adding metadata built from columns 1 and 2. The result lives in the
     * map, so the method returns null, and the cursor is read to its end but not closed here.
     */
    @Override
    public Object apply(Object obj) {
        HashMap hashMap = (HashMap) this.delegate;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Set set = (Set) hashMap.get(Long.valueOf(j));
            if (set == null) {
                set = new HashSet();
                hashMap.put(Long.valueOf(j), set);
            }
            set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    public void getRemoteService(ConnectionOutcome outcome) {
        // Only status code 0 goes on to request the service; any other outcome is passed to the
        // failure listener, or dropped when there is none.
        if (outcome.statusCode == 0) {
            ServiceClient client = (ServiceClient) this.delegate;
            Collection emptySet = Collections.EMPTY_SET;
            Bundle bundle = new Bundle();
            // The request carries the client's service id, the calling package, an empty extras
            // bundle, no scopes and the client's feature list for both feature fields.
            ServiceRequest request = new ServiceRequest(client.serviceId);
            request.callingPackage = client.context.getPackageName();
            request.extras = bundle;
            if (emptySet != null) {
                request.scopes = (Scope[]) emptySet.toArray(new Scope[emptySet.size()]);
            }
            request.clientFeatures = request.apiFeatures = ServiceClient.FEATURES;
            Exception exception;
            try {
                // The broker is read and called under serviceBrokerLock, so it cannot be swapped
                // while getService runs; a null broker is only logged.
                synchronized (client.serviceBrokerLock) {
                    ServiceBroker broker = client.serviceBroker;
                    if (broker != null) {
                        // The callbacks capture the disconnect count at the time of the call.
                        broker.getService(new ServiceCallbacks(client, client.disconnectCount.get()), request);
                    } else {
                        Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                    }
                }
                return;
            } catch (DeadObjectException e) {
                Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
                client.handler.sendMessage(client.handler.obtainMessage(6, client.disconnectCount.get(), 1));
                return;
            } catch (SecurityException e) {
                throw e;
            } catch (RemoteException | RuntimeException e2) {
                exception = e2;
            }
            // Any other remote or runtime failure posts message 1 with a PostInitResult built with
            // code 8 and the current disconnect count.
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", exception);
            int count = client.disconnectCount.get();
            client.handler.sendMessage(client.handler.obtainMessage(1, count, -1, new PostInitResult(client, 8, null, null)));
            return;
        }
        ConnectionFailureListener listener = ((ServiceClient) this.delegate).failureListener;
        if (listener != null) {
            listener.onConnectionFailed(outcome);
        }
    }

    public void registerEventListener(EventObserver observer) {
        com.google.android.gms.internal.measurement.j_2 client = (com.google.android.gms.internal.measurement.j_2) this.delegate;
        com.google.android.gms.internal.measurement.i_2 wrapper;
        // Duplicates are found by equals against the first element of each stored pair, inside the
        // lock, so an already registered observer only logs a warning and returns.
        synchronized (client.c) {
            for (int i = 0; i < client.c.size(); i++) {
                if (observer.equals(((Pair) client.c.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new com.google.android.gms.internal.measurement.i_2(observer);
            client.c.add(new Pair(observer, wrapper));
        }
        // Registration is tried on the calling thread first; any of the listed exceptions is
        // logged and falls through to the scheduled attempt below, as does the case where the
        // field checked here is null.
        if (client.f != null) {
            try {
                client.f.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        client.b(new com.google.android.gms.internal.measurement.l_2(client, wrapper, 2));
    }

    /**
     * Obtains the host for the delegate service, runs checkReady on its state and returns that
     * state.
     */
    public ServiceState buildServiceState() {
        ServiceState state = ServiceHost.obtain((Service) this.delegate, null, null).state;
        ServiceHost.checkReady(state);
        return state;
    }
}
