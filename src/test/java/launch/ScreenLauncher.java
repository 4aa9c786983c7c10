/*
 * Drives one activity through a scripted sequence. launch reads system properties, seeds the
 * default shared preferences, builds the activity, then feeds each step to play, which returns the
 * activity to keep working on (a new one after next). Steps, print and save all look at the same
 * stack of windows that roots builds: the latest showing popup, then the last showing dialog, then
 * the activity's decor view. Every step ends with the main looper idled, so posted work and new
 * dialogs are in place before the next step searches the screen.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts one of the app's screens under Robolectric, plays steps on it, prints what it shows and
 * saves a PNG. Not a test (the normal run skips it); run it with
 * mvn -o -Dtest=ScreenLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dscreen=NAME -Dplay="STEPS" test
 * NAME: main, settings, customize, customkeys, about. STEPS, separated by ';':
 *   click:X  longclick:X   (X = a view id name, or a text shown on screen; dialogs are searched first)
 *   type:X=TEXT            (X = an EditText id name or hint; empty X = the first EditText shown)
 *   menu:X                 (options menu item by id name or title)
 *   select:X=N  item:X=N  longitem:X=N   (spinner selection / item click / item long click at N)
 *   tap:X,Y  swipe:X1,Y1,X2,Y2   (touches in pixels on the activity)
 *   direction:N=DIR       (customize: what a swipe in direction DIR on keyboard section N reports)
 *   next  (go to the screen the last step started)     back
 * -Dprefs=KEY=VALUE,... presets the keyboard's settings first (true/false are stored as booleans).
 * -Dpng=FILE sets the picture file (default target/screens/NAME.png); -Dqualifiers=... the device
 * (default w411dp-h860dp; add -land for landscape).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenLauncher {

    @Test
    public void launch() throws Exception {
        String screen = System.getProperty("screen", "main");
        // Qualifiers are set before the activity is built, so its resources and layout use this
        // device size and orientation.
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w411dp-h860dp"));
        // The name packageName + "_preferences" in private mode (0) is the file
        // PreferenceManager.getDefaultSharedPreferences opens, so presets land where the screens
        // read their settings.
        android.content.SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0).edit();
        // An empty prefs property splits into one empty entry with no '=', which is skipped; split
        // is limited to two parts, so a=b=c stores key a with value b=c.
        for (String pref : System.getProperty("prefs", "").split(",")) {
            String[] kv = pref.split("=", 2);
            if (kv.length < 2) continue;
            // Only the exact lowercase words become booleans; True or 1 are stored as strings.
            if (kv[1].equals("true") || kv[1].equals("false")) prefs.putBoolean(kv[0], Boolean.parseBoolean(kv[1]));
            else prefs.putString(kv[0], kv[1]);
        }
        // commit writes synchronously, so the values are there before the activity's onCreate
        // reads them.
        prefs.commit();
        Activity activity = start(screenClass(screen), null);
        // Blank pieces, such as one after a trailing ';', are skipped; the returned activity
        // replaces the current one, which changes only after next.
        for (String step : System.getProperty("play", "").split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("> " + step.trim());
                activity = play(activity, step.trim());
                idle();
            }
        }
        print(activity);
        save(activity, System.getProperty("png", "target/screens/" + screen + ".png"));
    }

    /**
     * Any name not listed, main included, falls back to the main activity; asSubclass throws
     * ClassCastException if the class found is not an Activity.
     */
    static Class<? extends Activity> screenClass(String name) throws ClassNotFoundException {
        String p = "com.jalsania.touchscreens.";
        switch (name) {
            case "settings": p += "SettingsActivity"; break;
            case "customize": p += "CustomizeActivity"; break;
            case "customkeys": p += "Keyboard.Customize.CustomKeysActivity"; break;
            case "about": p += "AboutActivity"; break;
            default: p += "MainActivity"; break;
        }
        return Class.forName(p).asSubclass(Activity.class);
    }

    /**
     * setup runs the activity through create, start, postCreate, resume and visible, so it is laid
     * out; a non-null intent is handed over so a screen started by next sees the extras its caller
     * put in.
     */
    static Activity start(Class<? extends Activity> cls, Intent intent) {
        Activity a = (intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent))
                .setup().get();
        idle();
        return a;
    }

    static void idle() {
        // Runs the tasks queued on the main looper, so work posted during a step has happened
        // before anything is searched or drawn.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity play(Activity activity, String step) throws Exception {
        // The step splits at its first ':' into verb and argument, and the argument at its first
        // '=' into key and value: type:name=a=b gives key name and value a=b, while next and back
        // have no colon and get an empty argument.
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        String key = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
        String value = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "";
        switch (verb) {
            // clickable climbs to the nearest clickable ancestor, so naming a label's text clicks
            // the row that holds it.
            case "click": clickable(find(activity, key)).performClick(); break;
            case "longclick": clickable(find(activity, key)).performLongClick(); break;
            case "type": {
                // With an empty key the first shown EditText is taken in roots order, popup before
                // dialog before activity; a found view that is not an EditText fails the cast with
                // ClassCastException.
                View v = key.isEmpty() ? firstOf(activity, EditText.class) : find(activity, key);
                ((EditText) v).setText(value);
                break;
            }
            case "menu": {
                // The menu is built fresh by menuOf; items match by title first, then by id name,
                // and clickMenuItem delivers the matched id to the activity's item handling.
                Menu menu = menuOf(activity);
                for (int i = 0; i < menu.size(); i++) {
                    if (key.equals(String.valueOf(menu.getItem(i).getTitle()))
                            || key.equals(idName(activity, menu.getItem(i).getItemId()))) {
                        shadowOf(activity).clickMenuItem(menu.getItem(i).getItemId());
                        return activity;
                    }
                }
                throw new IllegalArgumentException("no menu item " + key);
            }
            case "select": ((Spinner) find(activity, key)).setSelection(Integer.parseInt(value)); break;
            case "item": case "longitem": {
                AdapterView<?> list = (AdapterView<?>) find(activity, key);
                int pos = Integer.parseInt(value);
                // getChildAt counts only laid-out children, so the adapter position is shifted by
                // the first visible one: position 5 with first visible 3 is child 2, and a
                // position off screen gives a null child.
                View child = list.getChildAt(pos - list.getFirstVisiblePosition());
                long id = list.getAdapter().getItemId(pos);
                if (verb.equals("item")) list.performItemClick(child, pos, id);
                else list.getOnItemLongClickListener().onItemLongClick(list, child, pos, id);
                break;
            }
            case "tap": case "swipe": {
                String[] n = arg.split(",");
                View root = activity.getWindow().getDecorView();
                // Coordinates are pixels relative to the decor view, which receives the events as
                // the window would.
                float x0 = Float.parseFloat(n[0]), y0 = Float.parseFloat(n[1]);
                float x1 = verb.equals("swipe") ? Float.parseFloat(n[2]) : x0;
                float y1 = verb.equals("swipe") ? Float.parseFloat(n[3]) : y0;
                long down = SystemClock.uptimeMillis();
                touch(root, down, 0, MotionEvent.ACTION_DOWN, x0, y0);
                // A swipe sends ten moves at evenly spaced points: from 0,0 to 100,0 they fall at
                // x 10, 20 … 100 and event times 20 … 200 ms; a tap sends none, so down and up
                // share a point.
                for (int i = 1; verb.equals("swipe") && i <= 10; i++) {
                    touch(root, down, 20 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
                }
                touch(root, down, 250, MotionEvent.ACTION_UP, x1, y1);
                break;
            }
            case "direction": {
                // what a swipe in direction DIR on the keyboard's section N reports (customize screen)
                Object keyboard = activity.getClass().getField("keyboard").get(activity);
                Object section = java.lang.reflect.Array.get(keyboard.getClass().getField("sections").get(keyboard),
                        Integer.parseInt(key));
                section.getClass().getMethod("onDirectionAdded", int.class).invoke(section, Integer.parseInt(value));
                break;
            }
            case "next": {
                // The shadow records the intent of a startActivity call instead of launching it;
                // the next screen is built from that intent while the current activity stays
                // created.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) throw new IllegalStateException("no screen was started");
                System.out.println("started: " + next.getComponent().getClassName());
                return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
            case "back": {
                // Back closes only the topmost layer: a showing popup first, then a showing
                // dialog, and only when neither is shown the activity's own back handling.
                Dialog d = topDialog();
                if (topPopup() != null) topPopup().dismiss();
                else if (d != null) d.dismiss();
                else activity.onBackPressed();
                break;
            }
            default: throw new IllegalArgumentException("unknown step " + step);
        }
        return activity;
    }

    /** The screen's options menu, as its onCreateOptionsMenu fills it. */
    static Menu menuOf(Activity activity) {
        // A PopupMenu just supplies an empty Menu; only onCreateOptionsMenu fills it, so
        // onPrepareOptionsMenu changes are not seen, and every call gives a new menu.
        Menu menu = new android.widget.PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    static void touch(View root, long down, long after, int action, float x, float y) {
        // The clock moves 20 ms before every event but the down, whatever after is; the event
        // times themselves come from down + after.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(after == 0 ? 0 : 20));
        MotionEvent e = MotionEvent.obtain(down, down + after, action, x, y, 0);
        root.dispatchTouchEvent(e);
        // recycle returns the event to the shared pool once it has been dispatched.
        e.recycle();
        idle();
        // Drawing after idling lets a popup opened by this event lay out its keys before the next
        // event arrives.
        frame();
    }

    /**
     * Robolectric draws no window, but a device draws the next frame before the next touch event
     * arrives; the keyboard's key popup lays its keys out when drawn, so draw the top popup here.
     */
    static void frame() {
        if (topPopup() == null) return;
        View v = topPopup().getContentView().getRootView();
        // Bitmap.createBitmap throws for a zero width or height, so a popup not yet measured is
        // not drawn.
        if (v.getWidth() > 0 && v.getHeight() > 0) {
            v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    static Dialog topDialog() {
        List<Dialog> shown = new ArrayList<>();
        // The shadow's list may still hold dialogs since dismissed, so only showing ones count,
        // and the last shown wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(d);
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    static android.widget.PopupWindow topPopup() {
        // Only the most recent popup is checked; an older popup still showing beneath it is not
        // found.
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /**
     * Order matters: find and firstOf return the first match, so a popup beats a dialog, which
     * beats the activity.
     */
    static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        if (topPopup() != null) roots.add(topPopup().getContentView());
        Dialog d = topDialog();
        if (d != null) roots.add(d.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    static View find(Activity activity, String key) {
        for (View root : roots(activity)) {
            // getIdentifier returns 0 for an unknown id name, and then the key is looked for as
            // shown text or hint.
            int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) v = byText(root, key);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("nothing shown as " + key);
    }

    static View byText(View v, String text) {
        // Hidden views and their whole subtrees are skipped; the search is depth-first in child
        // order and compares the key exactly with the text or the hint.
        if (!v.isShown()) return null;
        if (v instanceof TextView && (text.equals(String.valueOf(((TextView) v).getText()))
                || text.equals(String.valueOf(((TextView) v).getHint())))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View firstOf(Activity activity, Class<?> type) {
        for (View root : roots(activity)) {
            View v = firstOf(root, type);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no " + type.getSimpleName() + " shown");
    }

    static View firstOf(View v, Class<?> type) {
        if (!v.isShown()) return null;
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View clickable(View v) {
        View c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        return c != null && c.isClickable() ? c : v;
    }

    static String idName(Activity activity, int id) {
        try {
            // Only ids from the app's own package get names; View.NO_ID (-1), framework ids and
            // ids with no resource, whose lookup throws, all give "".
            return id > 0 && activity.getPackageName().equals(activity.getResources().getResourcePackageName(id))
                    ? activity.getResources().getResourceEntryName(id) : "";
        } catch (Exception e) {
            return "";
        }
    }

    static void print(Activity activity) {
        // Output order: the activity's tree, the menu titles, then the popup, the dialog and the
        // latest toast text.
        System.out.println("=== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        dump(activity, activity.getWindow().getDecorView(), "");
        Menu menu = menuOf(activity);
        if (menu.size() > 0) {
            StringBuilder b = new StringBuilder("menu:");
            for (int i = 0; i < menu.size(); i++) b.append(" [").append(menu.getItem(i).getTitle()).append(']');
            System.out.println(b);
        }
        if (topPopup() != null) {
            System.out.println("=== popup");
            dump(activity, topPopup().getContentView(), "");
        }
        Dialog d = topDialog();
        if (d != null) {
            System.out.println("=== dialog");
            dump(activity, d.getWindow().getDecorView(), "");
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    static void dump(Activity activity, View v, String indent) {
        if (!v.isShown()) return;
        String id = idName(activity, v.getId());
        String name = id.isEmpty() ? "" : id + ": ";
        // Order of the tests matters: check boxes and switches are Checkable TextViews and show a
        // box, and an EditText is a TextView, so it must be tested before the plain TextView
        // branch; empty plain TextViews print nothing.
        if (v instanceof android.widget.Checkable && v instanceof TextView) {
            System.out.println(indent + name + (((android.widget.Checkable) v).isChecked() ? "[x] " : "[ ] ")
                    + ((TextView) v).getText());
        } else if (v instanceof EditText) {
            System.out.println(indent + name + "<" + ((EditText) v).getText() + ">"
                    + (((EditText) v).getHint() != null ? " (" + ((EditText) v).getHint() + ")" : ""));
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + name + ((TextView) v).getText());
        } else if (v instanceof Spinner) {
            System.out.println(indent + name + "(" + ((Spinner) v).getSelectedItem() + ")");
        }
        // A Spinner's child shows its selected item, already printed in brackets, so it is not
        // walked; indent is never extended, so the listing is flat.
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(activity, ((ViewGroup) v).getChildAt(i), indent);
        }
    }

    static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1 by 1, since a decor view that was never laid out has zero size and
        // createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = topDialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.save();
            // The dialog is drawn centred on the activity instead of at its own window position: a
            // 900 px dialog on a 1080 px bitmap starts at x 90.
            canvas.translate((bitmap.getWidth() - dv.getWidth()) / 2f, (bitmap.getHeight() - dv.getHeight()) / 2f);
            canvas.drawARGB(0, 0, 0, 0);
            dv.draw(canvas);
            canvas.restore();
        }
        if (topPopup() != null) {
            View pv = topPopup().getContentView().getRootView();
            int[] at = new int[2];
            // The popup is drawn at its on-screen location, over both the activity and any dialog.
            pv.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            pv.draw(canvas);
            canvas.restore();
        }
        File out = new File(file);
        // A bare file name has no parent and is written in the working directory; otherwise
        // missing folders such as target/screens are made.
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream s = new FileOutputStream(out)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }
}
