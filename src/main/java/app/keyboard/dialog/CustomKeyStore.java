/*
 * Serializable holder of custom key codes, kept as a set, plus a string list.
 */
package app.keyboard.dialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public final class CustomKeyStore implements Serializable {
    public HashSet<Integer> customKeys;
    public ArrayList<String> keyList;
}
