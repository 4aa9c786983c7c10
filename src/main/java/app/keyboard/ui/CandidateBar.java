/*
 * Horizontal strip that draws suggestion words side by side, highlights the word under the finger
 * and passes taps to the input method service. onDraw both lays out and paints: it records each
 * word's start and width in candidateOffsets and candidateWidths, sets selectedIndex from touchX,
 * and steps the scroll toward targetScrollX. onTouchEvent stores touchX and forces redraws so
 * onDraw can pick the word, then on release commits selectedIndex through the service given to
 * setService. Both arrays need at least as many slots as there are suggestions before drawing.
 */
package app.keyboard.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalsania.touchscreens.HerbsInputMethodService;

import java.util.ArrayList;

public final class CandidateBar extends View {

    public static final ArrayList<String> EMPTY_LIST;
    public int baseColor;
    public int[] candidateWidths;
    public ArrayList<String> suggestions;
    public int contentWidth;
    public int[] candidateOffsets;
    public int targetScrollX;
    public boolean touchMoved;
    public GestureDetector gestureDetector;
    public boolean isFirstAutoResized;
    public int selectedIndex;
    public int extraHeight;
    public Rect padding;
    public Paint textPaint;
    public Drawable highlight;
    public int textColor;
    public int boldColor;
    public HerbsInputMethodService service;
    public int touchX;

    public CandidateBar(Context context) {
        super(context);
    }

    @Override
    public final int computeHorizontalScrollRange() {
        // The scroll range is the total width of all words as measured in the last onDraw.
        return this.contentWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int textColor = this.textColor;
        Drawable highlight = this.highlight;
        Paint paint = this.textPaint;
        // A null canvas is allowed: with z false, widths, offsets, selection and scrolling are
        // still computed, but nothing is painted.
        boolean z = canvas != null;
        if (z) {
            super.onDraw(canvas);
        }
        // Reset first so that the scroll range is 0 when there are no suggestions.
        this.contentWidth = 0;
        if (this.suggestions != null) {
            // Background padding is read once and cached; only its top is used, as the top edge of
            // highlights and dividers.
            if (this.padding == null) {
                this.padding = new Rect(0, 0, 0, 0);
                if (getBackground() != null) {
                    getBackground().getPadding(this.padding);
                }
            }
            int wordCount = this.suggestions.size();
            int height = getHeight();
            Rect padding2 = this.padding;
            int touchX2 = this.touchX;
            int scrollX = getScrollX();
            boolean touchMoved2 = this.touchMoved;
            boolean hasTranslations = this.isFirstAutoResized;
            // Centres the text vertically. For example, height 60, text size 20 and ascent -18
            // give (60 - 20) / 2 + 18 = 38.
            int baseline = (int) ((((float) height) - paint.getTextSize()) / 2.0f
                - paint.ascent());
            int currentXOffset = 0;
            for (int i = 0; i < wordCount; i++) {
                String word = suggestions.get(i);
                int wordWidth = (int) paint.measureText(word) + 20; // Horizontal padding added
                candidateOffsets[i] = currentXOffset; // Store the starting X
                candidateWidths[i] = wordWidth;       // Store the width
                paint.setColor(baseColor);
                // The touch is moved into content coordinates by adding scrollX, and the word
                // whose range [offset, offset + width) contains it is selected unless the finger
                // moved. For example, touchX 30 and scrollX 100 give 130; with widths 80 and 70
                // the offsets are 0 and 80, so index 1 is selected.
                if (touchX2 + scrollX >= currentXOffset && touchX2 + scrollX
                    < currentXOffset + wordWidth && !touchMoved2) {
                    if (z) {
                        canvas.translate((float) currentXOffset, 0.0f);
                        highlight.setBounds(0, padding2.top, wordWidth, height);
                        highlight.draw(canvas);
                        canvas.translate((float) (-currentXOffset), 0.0f);
                    }
                    selectedIndex = i;
                }
                if (z) {
                    // The bold colour goes to index 0 when isFirstAutoResized is set, otherwise to
                    // index 1. In the second case index 0 keeps baseColor, because the else branch
                    // skips i == 0.
                    if ((i == 1 && !hasTranslations) || (i == 0 && hasTranslations)) {
                        paint.setFakeBoldText(true);
                        paint.setColor(boldColor);
                    } else if (i != 0) {
                        paint.setColor(textColor);
                    }
                    // Text starts 10px into the word's slot, half of the 20px added to its width,
                    // so the word sits centred.
                    canvas.drawText(word, (float) (currentXOffset + 10), (float) baseline, paint);
                    paint.setColor(textColor);
                    // The divider sits half a pixel past the word's right edge and runs from the
                    // top padding to just below the view.
                    canvas.drawLine(((float) currentXOffset) + ((float) wordWidth) + 0.5f,
                        (float) padding2.top, ((float) currentXOffset) + ((float) wordWidth) + 0.5f,
                        (float) (height + 1), paint);
                    paint.setFakeBoldText(false);
                }
                currentXOffset += wordWidth;
            }

            this.contentWidth = currentXOffset;
            // Scrolling moves 20px per frame toward targetScrollX, and each invalidate schedules
            // the next step. On arrival the position snaps to the target and layout is requested.
            // For example, going from 0 to 50 gives 20, then 40, then 60, which is clamped to 50.
            if (targetScrollX != getScrollX()) {
                int targetX = getScrollX();
                if (targetScrollX > targetX) {
                    targetX += 20;
                    if (targetX >= targetScrollX) {
                        targetX = targetScrollX;
                        requestLayout();
                    }
                } else {
                    targetX -= 20;
                    if (targetX <= targetScrollX) {
                        targetX = targetScrollX;
                        requestLayout();
                    }
                }
                scrollTo(targetX, getScrollY());
                invalidate();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes what the parent allows, with 50 as the preferred size. Height is the text
        // size plus extraHeight plus the highlight drawable's top and bottom padding.
        int resolveSize = resolveSize(50, widthMeasureSpec);
        Rect rect = new Rect();
        this.highlight.getPadding(rect);
        setMeasuredDimension(resolveSize, resolveSize(
            (int) this.textPaint.getTextSize() + this.extraHeight + rect.top + rect.bottom,
            heightMeasureSpec));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Gestures that gestureDetector consumes skip the tap handling below.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        this.touchX = x;
        // Down redraws so that onDraw picks the word under the finger.
        if (action == MotionEvent.ACTION_DOWN) {
            this.touchMoved = false;
            invalidate();
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            // Release commits the selected word only if the finger did not move. Selection and
            // touchX are then cleared so that the redraw highlights nothing.
            if (!this.touchMoved && this.selectedIndex >= 0) {
                this.service.commitCandidate(this.selectedIndex);
            }
            this.selectedIndex = -1;
            this.touchX = -1;
            invalidate();
            requestLayout();
            return true;
        } else if (action != MotionEvent.ACTION_MOVE) {
            // Any other action is consumed without changing state.
            return true;
        } else {
            // Dragging to or above the top edge commits the selected word immediately and clears
            // selectedIndex.
            if (y <= 0 && this.selectedIndex >= 0) {
                this.service.commitCandidate(this.selectedIndex);
                this.selectedIndex = -1;
            }
            invalidate();
            return true;
        }
    }

    static {
        EMPTY_LIST = new ArrayList<>();
    }

    /**
     * Commits go through this service, so it must be set before the first release over a word.
     */
    public void setService(HerbsInputMethodService herbsInputMethodService) {
        this.service = herbsInputMethodService;
    }
}
