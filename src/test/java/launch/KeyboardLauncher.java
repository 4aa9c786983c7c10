package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalsania.touchscreens.HerbsInputMethodService;

import prefs.KeyboardPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

/**
 * Starts the keyboard the way the system does when the user picks it, under Robolectric (the
 * Android host here): an EditText on screen, HerbsInputMethodService started on it, then the
 * touches given on the command line played on the keyboard as real MotionEvents. Not a test; the
 * normal test run skips it. Run:
 *   mvn -o -q -Dtest=KeyboardLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dargs="..." test
 * Arguments, space separated, in order:
 *   name=value        a setting (true/false are stored as booleans), applied before the start
 *   main              open the app's start screen first (as the user would; starts the PC link)
 *   tap:X,Y           tap at X,Y (pixels) on the keyboard view
 *   tap:@id           tap the centre of the view with that id (on the keyboard or a popup; a
 *                     view without an id by its class name, e.g. @MousePadWindowsView)
 *   swipe:X1,Y1,X2,Y2 swipe from X1,Y1 to X2,Y2 on the keyboard view
 *   swipe:@id:DIR[:D] swipe from the centre of the view with that id towards n ne e se s sw w nw
 *                     (D pixels long; 0.4 of the view's size without it)
 *   pick:N            tap candidate N of the suggestion strip
 *   png=FILE          where the picture of the screen goes (default target/keyboard.png)
 * -Dqualifiers=... the device (default w480dp-h800dp-mdpi), e.g. w800dp-h480dp-land-mdpi.
 * After each touch it prints the field's text and the candidates shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class KeyboardLauncher {

    public Activity activity;
    public EditText field;
    public HerbsInputMethodService service;
    public EditorInfo info;

    @Test
    public void launch() throws Exception {
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w480dp-h800dp-mdpi"));
        String png = "target/keyboard.png";
        List<String> touches = new ArrayList<>();
        List<String> settings = new ArrayList<>();
        boolean main = false;
        for (String arg : System.getProperty("args", "").trim().split("\\s+")) {
            if (arg.isEmpty()) continue;
            if (arg.startsWith("png=")) png = arg.substring(4);
            else if (arg.equals("main")) main = true;
            else if (arg.contains("=") && !arg.contains(":")) settings.add(arg);
            else touches.add(arg);
        }
        settings(settings.toArray(new String[0]));
        if (main) openStartScreen();
        start();
        System.out.println("layout " + service.currentLayout + " (" + service.currentLayoutStyle + ")");
        for (String touch : touches) {
            play(touch);
            System.out.println(touch + " -> text \"" + text() + "\" candidates " + candidates());
        }
        Thread.sleep(300); // lets the PC-link sending threads finish
        savePng(new File(png));
        System.out.println("picture: " + new File(png).getAbsolutePath());
    }

    /** Stores settings given as name=value in the preferences the keyboard reads. */
    public void settings(String... pairs) {
        SharedPreferences.Editor editor = KeyboardPrefs.getPreferences(
                RuntimeEnvironment.getApplication()).edit();
        for (String pair : pairs) {
            String name = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) {
                editor.putBoolean(name, Boolean.parseBoolean(value));
            } else {
                editor.putString(name, value);
            }
        }
        editor.commit();
    }

    /** The start screen, as the user opens it before using the keyboard (PC-link discovery). */
    public void openStartScreen() throws Exception {
        Robolectric.buildActivity(com.jalsania.touchscreens.MainActivity.class).setup();
        idle();
        for (int i = 0; i < 50 && measure.KeyboardState.current == null; i++) {
            Thread.sleep(100);
        }
        System.out.println("PC link: address " + measure.KeyboardState.serverAddress
                + (measure.KeyboardState.current != null ? ", linked" : ", not linked"));
    }

    /** The system's part: a text field on screen and the keyboard started on it. */
    public HerbsInputMethodService start() {
        return start(EditorInfo.TYPE_CLASS_TEXT);
    }

    public HerbsInputMethodService start(int inputType) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        field = new EditText(activity);
        field.setInputType(inputType);
        screen.addView(field, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(screen);
        field.requestFocus();
        idle();
        // the field's window has the focus, so the key events the keyboard sends reach it
        ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        service = Robolectric.setupService(HerbsInputMethodService.class);
        info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        service.onCreateInputMethodInterface().startInput(connection, info);
        service.setInputView(service.onCreateInputView());
        showWindow(service);   // the system shows the keyboard: this runs onStartInputView
        idle();
        frame();   // and draws it before the user touches it
        return service;
    }

    /** The system gives the keyboard's window its token (a hidden call, so by reflection) and shows it. */
    private static void showWindow(HerbsInputMethodService service) {
        android.app.Dialog window = service.getWindow();
        try {
            java.lang.reflect.Method setToken = window.getClass().getDeclaredMethod("setToken", IBinder.class);
            setToken.setAccessible(true);
            setToken.invoke(window, new Binder());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        service.showWindow(true);
    }

    /** The system's restart of input on the same field (e.g. the field is focused again). */
    public void restart() {
        service.onStartInputView(info, true);
        idle();
    }

    public String text() {
        return field.getText().toString();
    }

    public List<String> candidates() {
        return service.candidateView == null || service.candidateView.suggestions == null
                ? new ArrayList<>() : service.candidateView.suggestions;
    }

    /** Plays one touch given as on the command line. */
    public void play(String touch) {
        String[] parts = touch.split(":");
        if (parts[0].equals("pick")) {
            pick(Integer.parseInt(parts[1]));
        } else if (parts[1].startsWith("@")) {
            View target = find(parts[1].substring(1));
            if (target == null) throw new IllegalArgumentException("no view with id " + parts[1]);
            float[] c = centre(target);
            if (parts[0].equals("tap")) {
                tap(target.getRootView(), c[0], c[1]);
            } else {
                float[] v = direction(parts[2]);
                float dx = v[0] * target.getWidth() * 0.4f, dy = v[1] * target.getHeight() * 0.4f;
                if (parts.length > 3) {
                    dx = v[0] * f(parts[3]);
                    dy = v[1] * f(parts[3]);
                }
                swipe(target.getRootView(), c[0], c[1], c[0] + dx, c[1] + dy);
            }
        } else {
            String[] n = parts[1].split(",");
            View keyboard = service.keyboardView;
            float[] origin = centre(keyboard);
            float ox = origin[0] - keyboard.getWidth() / 2f, oy = origin[1] - keyboard.getHeight() / 2f;
            if (parts[0].equals("tap")) {
                tap(keyboard.getRootView(), ox + f(n[0]), oy + f(n[1]));
            } else {
                swipe(keyboard.getRootView(), ox + f(n[0]), oy + f(n[1]), ox + f(n[2]), oy + f(n[3]));
            }
        }
    }

    /** Taps the word at index of the suggestion strip. */
    public void pick(int index) {
        frame();   // the strip measures its words when it draws
        View bar = service.candidateView;
        int x = service.candidateView.candidateOffsets[index] + service.candidateView.candidateWidths[index] / 2
                - bar.getScrollX();
        float[] c = centre(bar);
        tap(bar.getRootView(), c[0] - bar.getWidth() / 2f + x, c[1]);
    }

    public void tap(View root, float x, float y) {
        long down = SystemClock.uptimeMillis();
        send(root, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(Duration.ofMillis(50));
        send(root, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public void swipe(View root, float x1, float y1, float x2, float y2) {
        long down = SystemClock.uptimeMillis();
        send(root, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            idle(Duration.ofMillis(16));
            send(root, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        idle(Duration.ofMillis(16));
        send(root, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    private void send(View root, MotionEvent event) {
        root.dispatchTouchEvent(event);
        event.recycle();
        idle();
        frame();
    }

    /** The view with that id name in the topmost window holding one. */
    public View find(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id == 0 ? findByClass(roots.get(i), idName) : roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** A view without an id, found by its class's simple name. */
    private static View findByClass(View view, String name) {
        if (view.getClass().getSimpleName().equals(name)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByClass(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The centre of a view in its window's coordinates. */
    public static float[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    private static float[] direction(String name) {
        String[] names = {"e", "se", "s", "sw", "w", "nw", "n", "ne"};
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return new float[] {(float) Math.cos(i * Math.PI / 4), (float) Math.sin(i * Math.PI / 4)};
            }
        }
        throw new IllegalArgumentException("direction " + name);
    }

    private static float f(String s) {
        return Float.parseFloat(s);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** The root views of every window on screen, bottom first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where the window manager puts a window: by its gravity and offsets (the host here keeps 0,0). */
    private static int[] place(View root, int screenWidth, int screenHeight) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        int gravity = Gravity.getAbsoluteGravity(lp.gravity, root.getLayoutDirection());
        int x = lp.x, y = lp.y;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.RIGHT: x = screenWidth - root.getWidth() - lp.x; break;
            case Gravity.CENTER_HORIZONTAL: x = (screenWidth - root.getWidth()) / 2 + lp.x; break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM: y = screenHeight - root.getHeight() - lp.y; break;
            case Gravity.CENTER_VERTICAL: y = (screenHeight - root.getHeight()) / 2 + lp.y; break;
        }
        return new int[] {x, y};
    }

    /** Draws every window at its place on screen into a PNG. */
    public void savePng(File file) throws Exception {
        Bitmap bitmap = frame();
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** One frame of the screen: every window drawn at its place, as the display does. */
    public Bitmap frame() {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            if (root.getVisibility() != View.VISIBLE || root.getWidth() == 0) continue;
            int[] at = place(root, bitmap.getWidth(), bitmap.getHeight());
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
