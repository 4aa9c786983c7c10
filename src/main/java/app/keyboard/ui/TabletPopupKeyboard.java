/*
 * Places one of two floating popups, left or right, next to a touch point, choosing the side by
 * comparing the touch with the keyboard's horizontal center. Each popup is offset so that a
 * reference section inside it (section10 on the left, section17 on the right) centers on the
 * touch. The popup is then shrunk and shifted where it would cross the container edges. The
 * section centers relative to their popups are measured on first use and cached.
 */
package app.keyboard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import app.keyboard.layout2.ColoredKeyboardView;
import com.jalsania.touchscreens.Keyboard.Sections.TabletSectionView;
import com.jalsania.touchscreens.R;
import measure.TouchPoint;

public abstract class TabletPopupKeyboard extends ColoredKeyboardView {

    public View container;
    public FrameLayout leftPopup;
    public FrameLayout rightPopup;

    public TouchPoint startSectionCenter;
    public TouchPoint endSectionCenter;

    public int popupWidth;
    public int popupHeight;

    /**
     * A touch exactly at the center, for example x 500 on a 1000 px wide keyboard, goes to the
     * left popup.
     */
    public final void positionPopup(TouchPoint p) {

        if (startSectionCenter == null || endSectionCenter == null) {
            getInitialIndexPoints();
        }

        int centerX = getWidth() / 2;

        if (p.x > centerX) {
            positionRightPopup(p);

        } else {
            positionLeftPopup(p);
        }
    }

    public final void positionLeftPopup(TouchPoint p) {

        if (startSectionCenter == null || endSectionCenter == null) {
            getInitialIndexPoints();
        }

        // The margins put the start section's center under the touch: with that center at (80,
        // 75), a touch at (300, 400) gives a left margin of 220 and a top margin of 325.
        int topMargin = (int) (p.y - startSectionCenter.y);
        int leftMargin = (int) (p.x - startSectionCenter.x);

        getWidth();

        int containerHeight = container.getHeight();

        int newWidth = popupWidth;
        int newHeight = popupHeight;

        // Adjust popup bottom
        if (topMargin + newHeight > containerHeight) {
            // Each overflow shrinks the popup by 1.2 times the overlap and moves it by half the
            // overlap. With height 200, container height 300 and top 150, the overlap is 50, so
            // the height becomes 140 and the top 175.
            int diff = ((topMargin + newHeight) - containerHeight);
            newHeight = (int) (newHeight - (diff * 1.2f));
            topMargin += (diff / 2);
        }

        // Adjust popup top
        if (topMargin < 0) {
            int diff = Math.abs(topMargin);
            // The top case recomputes from popupHeight rather than from any height shrunk above. A
            // top of -40 gives a height of popupHeight - 48 and a top of -20.
            newHeight = (int) (popupHeight - (diff * 1.2f));
            topMargin += (diff / 2);
        }

        // Adjust popup left
        if (leftMargin < 0) {
            int diff = Math.abs(leftMargin);
            // Beyond a quarter of the popup width, the margin is first pinned to minus that
            // quarter. Width 200 and margin -100 give margin -50, width 80, then margin 0. Margin
            // -30 gives width 164 and margin -15.
            if (diff > popupWidth * 0.25f) {
                leftMargin = -(int) (popupWidth * 0.25f);
            }
            newWidth = (int) (popupWidth - (diff * 1.2f));
            leftMargin += (diff / 2);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) leftPopup.getLayoutParams();

        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        params.width = newWidth;
        params.height = newHeight;

        leftPopup.setLayoutParams(params);
    }

    public final void positionRightPopup(TouchPoint p) {

        if (startSectionCenter == null || endSectionCenter == null) {
            getInitialIndexPoints();
        }

        // The right popup is aligned by the end section's center instead, and its right edge is
        // checked against the keyboard width.
        int topMargin = (int) (p.y - endSectionCenter.y);
        int leftMargin = (int) (p.x - endSectionCenter.x);

        int containerWidth = getWidth();

        int containerHeight = container.getHeight();

        int newWidth = popupWidth;
        int newHeight =  popupHeight;

        // Adjust popup bottom
        if (topMargin + newHeight> containerHeight) {
            int diff = ((topMargin + newHeight) - containerHeight);
            newHeight = (int) (newHeight - (diff * 1.2f));
            topMargin += (diff / 2);
        }

        // Adjust popup top
        if (topMargin < 0) {
            int diff = Math.abs(topMargin);
            newHeight = (int) (popupHeight - (diff * 1.2f));
            topMargin += (diff / 2);
        }

        // Adjust popup right
        if (leftMargin + newWidth > containerWidth) {
            // With keyboard width 1000, popup width 200 and margin 900, the overlap is 100, giving
            // width 80 and margin 950; the 80% limit below then lowers the margin to 800.
            int diff = ((leftMargin + newWidth) - containerWidth);
            newWidth = (int) (popupWidth - (diff * 1.2f));
            leftMargin += (diff / 2);
            // limit the left margin to 80% of the keyboard width
            if (leftMargin > getWidth() * 0.80F) {
                leftMargin = (int)((getWidth() * 0.80F));
            }
        }

        // Set the popup position and width
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rightPopup.getLayoutParams();

        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        params.width = newWidth;
        params.height = newHeight;

        rightPopup.setLayoutParams(params);
    }

    public TabletPopupKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Save the center location of the start section and end section, relative to the popup view.
     */
    public void getInitialIndexPoints() {
        final TabletSectionView sectionViewEnd;
        final TabletSectionView sectionViewStart;

        // Positions come from getLocationOnScreen, so they are only meaningful once the popups and
        // sections are laid out. The centers are recomputed only while one of them is null.
        sectionViewStart = findViewById(R.id.section10);
        sectionViewEnd = findViewById(R.id.section17);

        int[] locPopupLeft = new int[2];
        leftPopup.getLocationOnScreen(locPopupLeft);

        int[] locStart = new int[2];
        sectionViewStart.getLocationOnScreen(locStart);

        int startX = locStart[0] - locPopupLeft[0];
        int startY = locStart[1] - locPopupLeft[1];

        int[] locPopupRight = new int[2];
        rightPopup.getLocationOnScreen(locPopupRight);

        int[] locEnd = new int[2];
        sectionViewEnd.getLocationOnScreen(locEnd);

        int endX = locEnd[0] - locPopupRight[0];
        int endY = locEnd[1] - locPopupRight[1];

        int startHalfTextHeight = sectionViewStart.getHeight() / 2;
        int startHalfTextWidth = sectionViewStart.getWidth() / 2;
        int endHalfTextHeight = sectionViewEnd.getHeight() / 2;
        int endHalfTextWidth = sectionViewEnd.getWidth() / 2;

        // A popup at screen position (100, 200) and a 40 by 30 section at (160, 260) give a start
        // center of (80, 75).
        startSectionCenter = new TouchPoint(startX + startHalfTextWidth, startY + startHalfTextHeight);
        endSectionCenter = new TouchPoint(endX + endHalfTextWidth, endY + endHalfTextHeight);
    }

    /**
     * Resets the keys to level 1 unless the keyboard is being customized.
     */
    @Override
    public final void onStartInput(EditorInfo attribute, boolean restarting) {
        if (!getIsCustomizing()) {
            initKeys();
            setKeysForLevel(1);
        }
        super.onStartInput(attribute, restarting);
    }
}
