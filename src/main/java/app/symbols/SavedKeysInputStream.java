package app.symbols;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Reads the layouts, key positions and custom keys that the app saves in its external files
 * folder, where other apps with storage access may write too. Only the classes that those saves
 * hold resolve: this package's layouts, the touch positions, the custom key store, and the lists,
 * numbers and arrays inside them. Any other class ends the read with InvalidClassException.
 */
public final class SavedKeysInputStream extends ObjectInputStream {

    private static final HashSet<String> SAVED_CLASSES = new HashSet<String>(Arrays.asList(
            "java.util.ArrayList", "java.util.HashSet", "java.lang.Integer", "java.lang.Number",
            "measure.TouchPoint", "measure.TouchPointList", "app.keyboard.dialog.CustomKeyStore"));

    public SavedKeysInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        // An array resolves when its element type does: "[I" and "[[I" hold ints, "[Lx;" holds x.
        String name = desc.getName().replaceFirst("^\\[+L?", "").replaceFirst(";$", "");
        boolean primitive = name.length() == 1 && desc.getName().startsWith("[");
        if (!primitive && !SAVED_CLASSES.contains(name) && !name.startsWith("app.symbols.")) {
            throw new InvalidClassException(desc.getName(), "not a class of the saved keys");
        }
        return super.resolveClass(desc);
    }
}
