/*
 * The object's behaviour depends on what its delegate holds: a HashSet, LinkedHashSet,
 * SparseIntArray, GestureDetector or InputMethodService. Each instance method casts the delegate
 * to the type it needs, so a caller must only use the method that matches the delegate.
 * getUnmodifiableSet needs a set, clearSparseArray needs a SparseIntArray, and startVoiceInput
 * needs an InputMethodService; any other pairing throws ClassCastException. The class also has
 * static helpers that count chunks and find a voice input method.
 */
package app.metadata;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.IBinder;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import speech.SpeechRecognizer;

public final class MultiRoleDelegate implements SpeechRecognizer {
    /**
     * Created lazily by LibraryVersionComponent; it is volatile so its double-checked creation
     * publishes a fully built object.
     */
    public static volatile MultiRoleDelegate instance = null;
    public final int kind;
    public Object delegate;

    public MultiRoleDelegate(int kind, Object delegate) {
	this.kind = kind;
	this.delegate = delegate;
    }

    /**
     * Leaves the delegate null.
     */
    public MultiRoleDelegate(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 4 wraps a GestureDetector built with a null Handler.
     */
    public MultiRoleDelegate(Context context, GestureDetector.OnGestureListener onGestureListener) {
        this.kind = 4;
        this.delegate = new GestureDetector(context, onGestureListener, null);
    }

    public MultiRoleDelegate(int i) {
        this.kind = i;
        // Kind 12 gets a SparseIntArray, kind 23 gets a LinkedHashSet, and any other kind gets a
        // HashSet; the last two both satisfy the HashSet cast in getUnmodifiableSet.
        switch (this.kind) {
            case 12:
                this.delegate = new SparseIntArray();
                return;
            case 23:
                this.delegate = new LinkedHashSet();
                return;
            default:
                this.delegate = new HashSet();
                return;
        }
    }

    /**
     * For a positive chunkSize this counts only complete chunks, because the fill resets to 0 at
     * chunkSize and so the final test never adds one. For example, 5 items with chunkSize 2 fill
     * to 2 twice and leave 1 over, which returns 2; 0 items return 0.
     */
    public static int countChunks(int itemCount, int chunkSize) {
        int chunkFill = 0;
        int fullChunks = 0;
        for (int item = 0; item < itemCount; item++) {
            chunkFill++;
            if (chunkFill == chunkSize) {
                chunkFill = 0;
                fullChunks++;
            } else if (chunkFill > chunkSize) {
                chunkFill = 1;
                fullChunks++;
            }
        }
        return chunkFill + 1 > chunkSize ? fullChunks + 1 : fullChunks;
    }

    /**
     * Returns the first enabled input method that has a subtype in "voice" mode and whose package
     * name carries the tested prefix, or null if none matches.
     */
    public static InputMethodInfo findVoiceInputMethod(InputMethodManager inputMethodManager) {
        for (InputMethodInfo inputMethodInfo : inputMethodManager.getEnabledInputMethodList()) {
            for (int i = 0; i < inputMethodInfo.getSubtypeCount(); i++) {
                if ("voice".equals(inputMethodInfo.getSubtypeAt(i).getMode()) && inputMethodInfo.getComponent().getPackageName().startsWith("com.google.android")) {
                    return inputMethodInfo;
                }
            }
        }
        return null;
    }

    public Set getUnmodifiableSet() {
        Set set;
        // Locks on the set while wrapping it; the returned view is live, so later changes to the
        // set show through it.
        synchronized ((HashSet) this.delegate) {
            set = Collections.unmodifiableSet((HashSet) this.delegate);
        }
        return set;
    }

    @Override
    public void startVoiceInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) ((InputMethodService) this.delegate).getSystemService("input_method");
        InputMethodInfo findVoiceInputMethod = findVoiceInputMethod(inputMethodManager);
        // Does nothing when no matching voice input method is enabled.
        if (findVoiceInputMethod != null) {
            InputMethodService herbsInputMethodService = (InputMethodService) this.delegate;
            // The token of the service's window identifies the caller to setInputMethodAndSubtype.
            IBinder iBinder = herbsInputMethodService.getWindow().getWindow().getAttributes().token;
            String id = findVoiceInputMethod.getId();
            InputMethodSubtype inputMethodSubtype = null;
            List list = (List) inputMethodManager.getShortcutInputMethodsAndSubtypes().get(findVoiceInputMethod);
            // Uses the first shortcut subtype registered for that method, and passes null when it
            // has none.
            if (list != null && list.size() > 0) {
                inputMethodSubtype = (InputMethodSubtype) list.get(0);
            }
            inputMethodManager.setInputMethodAndSubtype(iBinder, id, inputMethodSubtype);
        }
    }

    /**
     * Needs no setup; all the work happens in startVoiceInput.
     */
    @Override
    public void prepare() {
    }

    /**
     * Valid only for kind 12, whose delegate is a SparseIntArray.
     */
    public void clearSparseArray() {
        ((SparseIntArray) this.delegate).clear();
    }
}
