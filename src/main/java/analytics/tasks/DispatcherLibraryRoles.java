// Library roles of analytics.tasks.Dispatcher, moved here, under this file's name, from Dispatcher.java. Left out
// of the build: the Crashlytics AutoValue builders and throwable record, the OkHttp call dispatcher,
// androidx.core SelfDestructiveThread, the AppCompat action-mode callback wrapper, a Dagger provider
// and the Crashlytics background worker and auto-configuration. They need obfuscated library types
// (actionmode.*, menu.*, tasks.*, identity.*, http.*, ...) that no package in the build holds.
// Dispatcher.java keeps the app role, the keyboard's voice trigger, where the slots executorService
// and readyAsyncCalls are named service and state.
package analytics.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.jalsania.touchscreens.HerbsInputMethodService;

import actionmode.ActionModeWrapper;
import actionmode.SupportActionMode;
import autoconfig.AutoConfigurator;
import call.CallTask;
import collection.MenuMap;
import config.Config;
import continuation.EmptyContinuation;
import data.ConfigData;
import http.NamedThreadFactory;
import http.Util;
import identity.AppBundle;
import identity.ExceptionInfo;
import app.identity.OperatingSystem;
import identity.SignalInfo;
import identity.ThreadList;
import inject.Provider;
import lazy.Lazy;
import menu.MenuImpl;
import menu.MenuItemWrapper;
import menu.MenuWrapper;
import app.metadata.MultiRoleDelegate;
import options.Options;
import provider.ResultSink;
import settings.Settings;
import speech.SpeechRecognizer;
import stacktrace.Sanitizer;
import support.MenuItemImpl;
import tasks.Supplier;
import tasks.Task;
import tasks.TaskRunner;
import text.TextJoiner;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Four untyped slots whose meaning depends on the constructor or method that uses them; each
 * method casts the slots to the types its role needs, so a method works only on an instance built
 * for that role, and on any other instance the casts throw ClassCastException.
 */
public final class DispatcherLibraryRoles implements ResultSink, Supplier {

    /**
     * Holds a thread list, a platform code, a lock object, a message string, the thread pool, a
     * provider, an action-mode callback or a settings key, depending on the role.
     */
    private Object executorService;
    private Object readyAsyncCalls;
    private Object runningAsyncCalls;
    private Object runningSyncCalls;

    /**
     * Stores the four values unchecked; for the builder roles, buildBundle and buildPlatform
     * report which of them are null.
     */
    public DispatcherLibraryRoles(Object executorService, Object readyAsyncCalls, Object runningAsyncCalls, Object runningSyncCalls) {
        this.executorService = executorService;
        this.readyAsyncCalls = readyAsyncCalls;
        this.runningAsyncCalls = runningAsyncCalls;
        this.runningSyncCalls = runningSyncCalls;
    }

    /**
     * Gathers the name of every null slot before throwing, so one exception lists all the missing
     * properties. For example, with the thread and exception slots null, the message reads
     * "Missing required properties: threads exception".
     */
    public AppBundle buildBundle() {
        String missing = "";
        if ((ThreadList) this.executorService == null) {
            missing = missing + " threads";
        }
        if ((ExceptionInfo) this.readyAsyncCalls == null) {
            missing = missing + " exception";
        }
        if ((SignalInfo) this.runningAsyncCalls == null) {
            missing = TextJoiner.join(missing, " signal");
        }
        if ((ThreadList) this.runningSyncCalls == null) {
            missing = TextJoiner.join(missing, " binaries");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new AppBundle((ThreadList) this.executorService, (ExceptionInfo) this.readyAsyncCalls, (SignalInfo) this.runningAsyncCalls, (ThreadList) this.runningSyncCalls);
    }

    /**
     * Runs the same all-at-once check as buildBundle for platform code, version, build version and
     * jailbroken flag. For example, a null version alone gives "Missing required properties:
     * version".
     */
    public OperatingSystem buildPlatform() {
        String missing = "";
        if ((Integer) this.executorService == null) {
            missing = missing + " platform";
        }
        if ((String) this.readyAsyncCalls == null) {
            missing = missing + " version";
        }
        if ((String) this.runningAsyncCalls == null) {
            missing = TextJoiner.join(missing, " buildVersion");
        }
        if ((Boolean) this.runningSyncCalls == null) {
            missing = TextJoiner.join(missing, " jailbroken");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new OperatingSystem((Integer) this.executorService, (String) this.readyAsyncCalls, (String) this.runningAsyncCalls, (Boolean) this.runningSyncCalls);
    }

    /**
     * Type 12 sets up call dispatch: three empty deques for ready, running-async and running-sync
     * calls, with the pool made later by ensureExecutor. Any other type sets up the
     * background-thread role: a fresh lock object and a HandlerCallback on this instance, with the
     * thread and handler slots left null until post.
     */
    public DispatcherLibraryRoles(int type) {
        switch (type) {
            case 12:
                this.readyAsyncCalls = new ArrayDeque();
                this.runningAsyncCalls = new ArrayDeque();
                this.runningSyncCalls = new ArrayDeque();
                break;
            default:
                this.executorService = new Object();
                this.runningSyncCalls = new HandlerCallback(this);
                break;
        }
    }

    /**
     * Records message, class name and sanitized stack trace, then recurses on the cause, so
     * runningSyncCalls holds a chain of the same records that ends with null at the innermost
     * cause.
     */
    public DispatcherLibraryRoles(Throwable throwable, Sanitizer stacktraceSanitizer) {
        this.executorService = throwable.getLocalizedMessage();
        this.readyAsyncCalls = throwable.getClass().getName();
        this.runningAsyncCalls = stacktraceSanitizer.sanitize(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        DispatcherLibraryRoles dispatcher = cause != null ? new DispatcherLibraryRoles(cause, stacktraceSanitizer) : null;
        this.runningSyncCalls = dispatcher;
    }

    /**
     * Synchronized on this, like finished and runningCallsCount, so every change to the
     * running-sync deque happens under one lock.
     */
    public synchronized void addSyncCall(CallTask call) {
        ArrayDeque call2 = (ArrayDeque) this.runningSyncCalls;
        call2.add(call);
    }

    /**
     * Builds the pool on first need only. It has no core threads, no thread limit, and idle
     * threads end after 60 seconds; the SynchronousQueue hands each task straight to a thread,
     * starting a new one when none is idle.
     */
    public synchronized void ensureExecutor() {
        if ((ThreadPoolExecutor) this.executorService == null) {
            // reading the field initializes the utility class first
            byte[] utilBytes = Util.bytes;
            this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("OkHttp Dispatcher", false));
        }
    }

    /**
     * Removes the call under the lock, then promotes waiting calls after releasing it, since
     * promoteCalls takes the lock itself. A call that was never added throws AssertionError.
     */
    public void finished(CallTask call) {
        ArrayDeque runningSync = (ArrayDeque) this.runningSyncCalls;
        synchronized (this) {
            if (!runningSync.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }

        this.promoteCalls();
    }

    /**
     * Matches by identity with a linear scan that skips null entries. When no wrapper matches, a
     * new one on the stored context is added, so repeated callbacks for one mode share a single
     * wrapper.
     */
    public ActionModeWrapper getWrapper(SupportActionMode mode) {
        ArrayList<ActionModeWrapper> wrappers = (ArrayList) this.runningAsyncCalls;
        int size = wrappers.size();

        for (int i = 0; i < size; ++i) {
            ActionModeWrapper wrapper = (ActionModeWrapper) wrappers.get(i);
            if (wrapper != null && wrapper.actionMode == mode) {
                return wrapper;
            }
        }

        ActionModeWrapper created = new ActionModeWrapper((Context) this.readyAsyncCalls, mode);
        wrappers.add(created);
        return created;
    }


    /**
     * Provider role: each slot is asked once for its value, and the four results go into a new
     * instance built with the four-slot constructor. The third slot's own result is cast to Lazy.
     */
    @Override
    public Object get() {
        Provider executorProvider = (Provider) this.executorService;
        Executor executor = (Executor) executorProvider.get();
        Provider provider = (Provider) this.readyAsyncCalls;
        Config config = (Config) provider.get();
        Lazy lazyProvider = (Lazy) this.runningAsyncCalls;
        Lazy lazy = (Lazy) lazyProvider.get();

        Provider optionsProvider = (Provider) this.runningSyncCalls;
        Options options = (Options) optionsProvider.get();
        return new DispatcherLibraryRoles(executor, config, lazy, options);
    }

    /**
     * The item is wrapped anew on every click, while the mode's wrapper comes from the cache kept
     * by getWrapper.
     */
    public boolean onActionItemClicked(SupportActionMode mode, MenuItem item) {
        ActionMode.Callback callback = (ActionMode.Callback) this.executorService;
        ActionModeWrapper wrapper = this.getWrapper(mode);
        MenuItemWrapper wrapperItem = new MenuItemWrapper((Context) this.readyAsyncCalls, (MenuItemImpl) item);
        return callback.onActionItemClicked(wrapper, wrapperItem);
    }

    /**
     * The menu wrapper is cached in the map, keyed by the menu passed in, so the same menu reuses
     * its wrapper.
     */
    public boolean onCreateActionMode(SupportActionMode mode, Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.executorService;
        ActionModeWrapper wrapper = this.getWrapper(mode);

        MenuMap menuMap = (MenuMap) this.runningSyncCalls;
        Menu menu2 = (Menu) menuMap.getOrDefault(menu, null);
        if (menu2 == null) {
            menu2 = new MenuWrapper((Context) this.readyAsyncCalls, (MenuImpl) menu);
            menuMap.put(menu, menu2);
        }
        return callback.onCreateActionMode(wrapper, menu2);
    }

    /**
     * Quits the thread only when no message of what 1 is waiting; otherwise it returns and the
     * thread keeps running. It holds the same lock as post, so no post can land between the check
     * and quit. Clearing both slots makes the next post start a fresh thread.
     */
    public void stopThread() {
        synchronized (this.executorService) {
            if (((Handler) this.runningAsyncCalls).hasMessages(1)) {
                return;
            }
            ((HandlerThread) this.readyAsyncCalls).quit();
            this.readyAsyncCalls = null;
            this.runningAsyncCalls = null;
        }
    }

    /**
     * Creates the thread "fonts" with priority 10 and its handler on first use, or after
     * stopThread. Each call removes pending what-0 messages and queues the runnable as what 1,
     * which is the kind stopThread checks for.
     */
    public void post(Runnable runnable) {
        synchronized (this.executorService) {
            Handler handler;
            if ((HandlerThread) this.readyAsyncCalls == null) {
                this.readyAsyncCalls = new HandlerThread("fonts", 10);
                ((HandlerThread) this.readyAsyncCalls).start();
                this.runningAsyncCalls = new Handler(((HandlerThread) this.readyAsyncCalls).getLooper(), (HandlerCallback) this.runningSyncCalls);
            }
            handler = (Handler) this.runningAsyncCalls;
            handler.removeMessages(0);
            handler = (Handler) this.runningAsyncCalls;
            handler.sendMessage(handler.obtainMessage(1, runnable));
        }
    }

    /**
     * Posts the task and blocks the caller for up to timeout milliseconds. The flag starts true,
     * and the caller treats it turning false as done, then returns the reference's value. The flag
     * is checked under the lock before any wait, which covers a task that finished before the
     * caller got the lock.
     */
    public Object runAndWait(WaitTask wt, int timeout) throws InterruptedException {
        long delay;
        ReentrantLock reentrantLock = new ReentrantLock();
        Condition condition = reentrantLock.newCondition();
        AtomicReference atomicReference = new AtomicReference();
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        this.post(new ConditionalPropertyTask(atomicReference, wt, reentrantLock, atomicBoolean, condition));
        reentrantLock.lock();
        try {
            boolean initial = atomicBoolean.get();
            if (!initial) {
                return atomicReference.get();
            }
            // awaitNanos returns the time left, so each pass waits only for the remainder; a
            // timeout of 500 starts at 500,000,000 ns.
            delay = TimeUnit.MILLISECONDS.toNanos(timeout);
            while (true) {
                try {
                    delay = condition.awaitNanos(delay);
                }
                catch (InterruptedException interruptedException) {
                    // an interrupt does not end the wait
                }
                boolean check = atomicBoolean.get();
                if (!check) {
                    return atomicReference.get();
                }
                // Once no time is left and the flag is still true, the wait ends with
                // InterruptedException("timeout").
                if (delay > 0) continue;
                throw new InterruptedException("timeout");
            }
        } finally {
            reentrantLock.unlock();
        }

    }

    /**
     * Moves ready calls into the running-async deque under the lock and collects the promoted ones
     * to start after the lock is released.
     */
    public void promoteCalls() {
        ArrayList executableTask = new ArrayList<>();
        synchronized (this) {
            Iterator iterator = ((ArrayDeque) readyAsyncCalls).iterator();
            while (iterator.hasNext()) {
                // queued entries are expected to be null; anything else fails the cast
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
                // 64 is the cap on running async calls; at the cap, the remaining ready calls stay
                // queued.
                if (((ArrayDeque) runningAsyncCalls).size() >= 64) {
                    break;
                }
                Iterator asyncIterator = ((ArrayDeque) runningAsyncCalls).iterator();
                if (!asyncIterator.hasNext()) {
                    iterator.remove();
                    executableTask.add(null);
                    ((ArrayDeque) runningAsyncCalls).add(null);
                    continue;
                }
                if (asyncIterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
            this.runningCallsCount();
        }
        if (executableTask.size() <= 0) {
            return;
        }
        if (executableTask.get(0) == null) {
            this.ensureExecutor();
            throw null;
        }
        throw new ClassCastException();
    }

    /**
     * Sum of both running deques, read under one lock; for example, 3 async and 2 sync calls give
     * 5.
     */
    public synchronized int runningCallsCount() {
        return ((ArrayDeque) this.runningAsyncCalls).size() + ((ArrayDeque) this.runningSyncCalls).size();
    }

    /**
     * Serial-queue role: runningAsyncCalls holds the tail task. The callable is chained after the
     * tail on the stored executor, and the tail becomes a continuation of the new task, so the
     * next submit runs after this one. The lock keeps two submits from chaining off the same tail.
     */
    public Task submit(Callable callable) {
        synchronized (this.executorService) {
            Task task = ((Task) this.runningAsyncCalls).continueWith((Executor) this.readyAsyncCalls, new MultiRoleDelegate(17, callable));
            this.runningAsyncCalls = task.continueWith((Executor) this.readyAsyncCalls, new EmptyContinuation());
            return task;
        }
    }

    /**
     * Does the same chaining as submit by hand: a runner that completes task2 is queued on the
     * tail, the tail is drained, and the tail advances past task2, which is returned.
     */
    public Task submitAsync(Callable callable) {
        synchronized (this.executorService) {
            Task task = (Task) this.runningAsyncCalls;
            Executor executor = (Executor) this.readyAsyncCalls;
            MultiRoleDelegate delegate = new MultiRoleDelegate(17, callable);
            Task task2 = new Task();
            task.queue.enqueue(new TaskRunner(executor, delegate, task2, 1));
            task.drain();
            this.runningAsyncCalls = task2.continueWith((Executor) this.readyAsyncCalls, new EmptyContinuation());
            return task2;
        }
    }

    /**
     * Passes the config data with the key string, settings and executor to the configurator and
     * returns null on success. Any exception is logged with its stack trace and rethrown to the
     * caller.
     */
    @Override
    public Task handle(Object obj) {
        ConfigData config = (ConfigData) obj;
        try {
            AutoConfigurator.configure((AutoConfigurator) this.runningSyncCalls, config, (String) this.executorService, (Settings) this.readyAsyncCalls, (Executor) this.runningAsyncCalls);
            return null;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Error performing auto configuration.", e);
            throw e;
        }
    }
}
