/*
 * Adds a caps indicator light, a calculator launcher and popup pickers for keyboard levels and
 * symbols on top of the lockable keyboard. The caps state and the shift/caps toggle both drive the
 * same light, which is looked up once and then cached. Each picker builds a grid popup, attaches
 * adapters and click listeners, hands this keyboard to the popup as its key handler and shows it
 * scaled.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.keyboard.dialog.CustomKeysAdapter;
import app.keyboard.dialog.GridKeyPopup;
import app.keyboard.dialog.KeyCodeAdapter;
import app.keyboard.dialog.KeyPopup;
import app.keyboard.dialog.KeyboardStateListener;
import com.jalsania.touchscreens.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.actions.KeyGridClickListener;

public abstract class EmojiSymbolKeyboard extends LockableKeyboard implements KeyboardStateListener {

    public int emojiLevel;
    public int symbolsLevel;

    public ImageView capsLightView;

    public EmojiSymbolKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getEmojiLevel() {
        return emojiLevel;
    }

    public int getSymbolsLevel() {
        return symbolsLevel;
    }

    @Override
    public void setKeyboardCapsState(boolean capsState) {
        setCapsLightVisible(capsState);
    }

    @Override
    public void setKeyboardShiftCapsToggle(int level) {
        // Only the -1000 value that setCapsLock passes when capsToggleEnabled is set lights the
        // indicator. Any other value, such as the -3 passed by setShift, turns it off.
        setCapsLightVisible(level == -1000);
    }

    /**
     * Collects the label and package name of every installed package, then launches the first
     * package whose label matches the pattern popupcalculator. String.matches needs the whole
     * label to match. Nothing happens when the list is empty, when no label matches, or when the
     * matching package has no launch intent.
     */
    public final void launchCalculator() {
        int intPosTemp = -1;
        List<HashMap<String, Object>> appHashMapTempList = new ArrayList<HashMap<String, Object>>();

        PackageManager packageManagerTemp = getContext().getPackageManager();
        List<PackageInfo> packageInfoList = packageManagerTemp.getInstalledPackages(0);

        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("appName", packageInfo.applicationInfo.loadLabel(packageManagerTemp));
            hashMap.put("packageName", packageInfo.packageName);
            appHashMapTempList.add(hashMap);
        }

        if (appHashMapTempList.size() >= 1) {
            for (int i = 0; i < appHashMapTempList.size(); i++) {
                HashMap<String, Object> hashMap = appHashMapTempList.get(i);
                String appName = (String) hashMap.get("appName");
                if (appName.matches("popupcalculator")) {
                    intPosTemp = i;
                    break;
                }
            }

            // no calculator installed
            if (intPosTemp < 0) {
                return;
            }

            HashMap<String, Object> hashMap = appHashMapTempList.get(intPosTemp);

            Intent intent = packageManagerTemp.getLaunchIntentForPackage((String) hashMap.get("packageName"));
            if (intent != null) {
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * The light view is looked up only while the cache is empty, so a layout without it repeats
     * the lookup on each call and then does nothing. INVISIBLE hides the light but keeps its
     * space, so the surrounding layout does not shift.
     */
    public final void setCapsLightVisible(boolean visible) {
        if (capsLightView == null) {
            capsLightView = findViewById(R.id.imageCapsGreenLight);
        }
        if (capsLightView == null) {
            return;
        }

        if (visible) {
            capsLightView.setVisibility(View.VISIBLE);
        } else {
            capsLightView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both adapters get the level count and the emoji level. The second adapter and listener, set
     * after setupListeners, replace the first ones on the same grid. The scale grows with the
     * number of levels: more than 30 uses 0.95 and 0.90, 11 to 30 uses 0.85 and 0.50, and 10 or
     * fewer uses 0.65 and 0.30.
     */
    public final void showLevelPicker() {
        Context context = getContext();

        final int levelCount = getLevelCount();
        final int emojiLevel = getEmojiLevel();

        final GridKeyPopup gridPopup = new GridKeyPopup();
        gridPopup.createPopup(context);

        GridView    selLevelGrid = (GridView)gridPopup.contentView.findViewById(R.id.gridKeyView);
        KeyCodeAdapter    keyCodeAdapter = new KeyCodeAdapter(context, levelCount, emojiLevel);

        selLevelGrid.setAdapter(keyCodeAdapter);
        selLevelGrid.setOnItemClickListener(new KeyGridClickListener(gridPopup, keyCodeAdapter, 5));

        gridPopup.setupListeners();

        selLevelGrid = (GridView)gridPopup.contentView.findViewById(R.id.gridKeyView);
        CustomKeysAdapter customKeysAdapter = new CustomKeysAdapter(context, levelCount, emojiLevel);

        selLevelGrid.setAdapter(customKeysAdapter);
        selLevelGrid.setOnItemClickListener(new KeyGridClickListener(gridPopup, customKeysAdapter, 6));

        gridPopup.keyHandler = this;
        gridPopup.setMessage("Choose Level...");
        if (getLevelCount() > 30) {
            gridPopup.showScaled(getContext(), this, 0.95f, 0.90f);
        } else if (getLevelCount() > 10) {
            gridPopup.showScaled(getContext(), this, 0.85f, 0.50f);
        } else {
            gridPopup.showScaled(getContext(), this, 0.65f, 0.30f);
        }
    }

    /**
     * Always uses the largest scale of the level picker, 0.95 and 0.90.
     */
    public final void showSymbolPicker() {
        KeyPopup popup = new GridKeyPopup(getContext(), 5);
        popup.keyHandler = this;
        popup.setMessage("Choose Symbol...");
        popup.showScaled(getContext(), this, 0.95f, 0.90f);
    }
}
