package launch;

import android.view.View;
import android.view.ViewGroup;
import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class H8Probe {
    void dump(String tag, View v) {
        if (v instanceof SectionView && ((SectionView) v).keyCodes != null) {
            int[] k = ((SectionView) v).keyCodes;
            String s = Arrays.toString(k);
            if (s.contains("-90") || s.contains("-89") || s.contains("-1000"))
                System.out.println("PROBE " + tag + " " + v.getResources().getResourceEntryName(v.getId()) + " " + s);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(tag, ((ViewGroup) v).getChildAt(i));
    }
    @Test
    public void probe() {
        KeyboardLauncher l = new KeyboardLauncher();
        l.start();
        System.out.println("PROBE h " + l.service.keyboardView.getHeight());
        dump("start", l.service.keyboardView);
        for (int lvl = 1; lvl <= 0; lvl++) {
            l.service.keyboardView.getActionListener().onKeyPress(-10000 - lvl);
            KeyboardLauncher.idle();
            dump("level" + lvl + "(" + (-10000 - lvl) + ")", l.service.keyboardView);
        }
    }
}
