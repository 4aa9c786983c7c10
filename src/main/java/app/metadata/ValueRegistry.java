/*
 * The kind decides what context and store hold. getInstance gives kind 2, which keeps a
 * CustomKeyStore of user-defined keys, loaded from and saved to a file in the app's external files
 * directory. Kind 1 holds parallel int and float arrays, and kind 3 collects "name=value" strings
 * for toString. Key ids below 1000000 are entries of customKeys, and ids from 1000000 up index
 * keyList at (id - 1000000). Each addKey and removeKey call rewrites the whole file.
 */
package app.metadata;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import app.symbols.SavedKeysInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.keyboard.dialog.CustomKeyStore;

public final class ValueRegistry {
    public final int kind;
    public Object context;
    public Object store;
    /**
     * Created by the first getInstance call; later calls ignore their context argument.
     */
    public static ValueRegistry instance;

    public ValueRegistry(Object context, Object store, int kind) {
        this.kind = kind;
        this.context = context;
        this.store = store;
    }

    public static ValueRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new ValueRegistry(context, 2);
        }
        return instance;
    }

    public ValueRegistry(Context context, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so every kind passed here loads the key file.
        switch (kind) {
            default:
                this.context = context;
                File dir = context.getExternalFilesDir(null);
                String sFile = dir + File.separator + "user_defined_keys.dat";

                // If the file is missing or cannot be read, the exception is printed and store
                // stays null, and the check below then supplies an empty store.
                try (FileInputStream fileIn = new FileInputStream(sFile)) {
                    ObjectInputStream in = new SavedKeysInputStream(fileIn);
                    store = (CustomKeyStore) in.readObject();
                    in.close();
                } catch (Exception i) {
                    i.printStackTrace();
                }

                if ((CustomKeyStore) store == null) {
                    CustomKeyStore c = new CustomKeyStore();
                    c.customKeys = new HashSet<Integer>();
                    c.keyList = new ArrayList<String>();
                    this.store = c;
                }
                break;
        }
    }

    /**
     * Builds parallel arrays where index i pairs an int with a float; the float list must be at
     * least as long as the int list, or get throws.
     */
    public ValueRegistry(ArrayList<Integer> arrayList, ArrayList<Float> arrayList2) {
        this.kind = 1;
        int size = arrayList.size();
        this.context = new int[size];
        this.store = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.context)[i] = arrayList.get(i).intValue();
            ((float[]) this.store)[i] = arrayList2.get(i).floatValue();
        }
    }

    /**
     * Two values are placed at fractions 0 and 1; the three-value form below adds 0.5 for the
     * middle one.
     */
    public ValueRegistry(int i, int i2) {
        this.kind = 1;
        this.context = new int[]{i, i2};
        this.store = new float[]{0.0f, 1.0f};
    }

    public ValueRegistry(int i, int i2, int i3) {
        this.kind = 1;
        this.context = new int[]{i, i2, i3};
        this.store = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 3 keeps the described object in store and collects the entries that toString prints.
     */
    public ValueRegistry(Object obj) {
        this.kind = 3;
        this.store = obj;
        this.context = new ArrayList();
    }

    /**
     * Entries keep their call order; String.valueOf writes "null" for a null value.
     */
    public void appendEntry(String str, Object obj) {
        ((List) this.context).add(str + "=" + String.valueOf(obj));
    }

    /**
     * Returns 1000000 plus the index of an equal existing key; otherwise it appends the key and
     * returns 1000000 plus its new index, so a list of 3 gives 4 + 999999 = 1000003, which is
     * index 3.
     */
    public int addKey(String s) {
        CustomKeyStore c = (CustomKeyStore)store;
        int i = 0;
        int ret = -1;
        int j = -1;
        while (i < c.keyList.size()) {
            String key = c.keyList.get(i);
            try {
                // A null stored key makes contentEquals throw; that index is remembered in j and
                // skipped.
                if (s.contentEquals(key)) {
                    ret = i + 1000000;
                    break;
                } else {
                    i++;
                }
            } catch (Exception y) {
                j = i;
                i++;
            }
        }

        if (ret < 0) {
            // Drops the last entry that failed to compare before adding the new key
            if (j > -1) {
                c.keyList.remove(j);
            }
            c.keyList.add(s);
            ret = c.keyList.size() + (1000000 - 1);
       }

        // The file is rewritten even when the key already existed.
        saveToFile((Context)context);
        return ret;
    }

    /**
     * Ids from 1000000 up remove that keyList index, which shifts the ids of all later keys down
     * by one; smaller ids are removed from customKeys as boxed Integers.
     */
    public boolean removeKey(int i) {
        boolean ret = false;
        CustomKeyStore c = (CustomKeyStore)store;
        if (i >= 1000000) {
            if (i >= 1000000) {
                c.keyList.remove(i-1000000);
                ret = true;
            } else {
                ret = false;
            }
        } else {
            ret = c.customKeys.remove(i);
        }
        saveToFile((Context)context);
        return ret;
    }

    /**
     * customKeys ids come first, in the set's toArray order, followed by one id per keyList entry;
     * for example, customKeys {5, 7} with two list keys gives [5, 7, 1000000, 1000001] in some set
     * order.
     */
    public int[] getKeyIds() {
        CustomKeyStore c = (CustomKeyStore)store;
        int[] i = new int[c.customKeys.size() + c.keyList.size()];
        int j;
        int k;
        for (j = 0; (j < c.customKeys.size()); j++) {
            i[j] = c.customKeys.toArray(new Integer[0])[j].intValue();
        }
        // k marks where the keyList part starts, so j - k is the list index.
        for (k = j; (j < c.keyList.size() + k); j++) {
            i[j] = (j-k + (1000000));
        }
        return i;
    }

    /**
     * Returns "" for ids below 1000000 or past the end of keyList; for example, 1000002 returns
     * keyList.get(2).
     */
    public String getKeyById(int inp) {
        CustomKeyStore c = (CustomKeyStore)store;
        int i = inp - 1000000;
        String ret = "";
        if (i >=0) {
            if ((i >= c.keyList.size()) || (c.keyList.size() < 1)) {
                ret = "";
            } else {
                ret = c.keyList.get(i);
            }
        } else {
            ret = "";
        }
        return ret;
    }

    /**
     * Serializes the whole store over the previous file; a failure is only printed.
     */
    public void saveToFile(Context context) {
      File dir = context.getExternalFilesDir(null);
      final String sFile = dir + File.separator + "user_defined_keys.dat";
      try (FileOutputStream fileOut = new FileOutputStream(sFile)) {
          ObjectOutputStream out = new ObjectOutputStream(fileOut);
          out.writeObject((CustomKeyStore)store);
          out.close();
      } catch (Exception i) {
          i.printStackTrace();
      }
    }

    @Override
    public String toString() {
        // Kind 3 prints the stored object's simple class name followed by its entries, as in
        // "Name{a=1, b=2}".
        switch (this.kind) {
            case 3:
                List list = (List) this.context;
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.store.getClass().getSimpleName()).append('{');
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) list.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            default:
                return super.toString();
        }
    }
}
