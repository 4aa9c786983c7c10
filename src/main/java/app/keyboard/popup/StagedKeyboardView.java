/*
 * Two-stage radial key popup. Before the first stroke (stage -1) it shows the full key set with
 * layoutMode 4 and layoutType 8. The first stroke that sliceIndexAt resolves to a direction
 * replaces the keys with that direction's pair and switches to layoutMode 2. setKeyCodes keeps the
 * full set and splits it into four pairs, reset restores the full set, and the drawing and
 * positioning methods read stage, layoutMode and layoutType to choose their arrangement.
 * onTouchMove converts each resolved slice into a position in the full set and passes it to
 * gestureListener.onDirectionAdded while hasMoved is false.
 */
package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;

import format.DebugLog;
import app.keyboard.keys.ParcelKeyUtils;
import measure.TouchPoint;

public final class StagedKeyboardView extends KeyPopupView {

    /**
     * The full set last given to setKeyCodes. reset puts it back after a pair has replaced it.
     */
    public int[] originalKeyCodes;
    /**
     * -1 before a pair is chosen; otherwise the slice index whose pair is shown, 0 to 3 for the
     * four directions.
     */
    public int stage;
    /**
     * 4 in the first stage and 2 once a pair is shown. onTouchMove passes it to sliceIndexAt, and
     * computeKeyPositions passes it on in place of keyCount.
     */
    public int layoutMode;
    /**
     * The direction pairs are filled by setKeyCodes at fixed slots and are never allocated here,
     * so each must already have at least two slots.
     */
    public int[] upKeyCodes;
    public int[] downKeyCodes;
    public int[] leftKeyCodes;
    public int[] rightKeyCodes;

    public StagedKeyboardView(Context context) {
        super(context);
    }

    /**
     * Switches to a direction pair only on the first stroke, and only when a direction was found.
     * If anchorView is null, super.reset() still runs but stage stays -1. Direction values
     * follow the logs: 0 up, 1 right, 2 down, 3 left.
     */
    @Override
    public final int sliceIndexAt(TouchPoint touchPoint, int arg) {
        int i = super.sliceIndexAt(touchPoint, arg);
        if (-1 == stage && i > -1) {
            // This calls super.reset, not this.reset, so the stage set below is not put back to -1
            // and the full set is not restored over the new pair.
            super.reset();
            if (anchorView != null) {
                ((SectionView) anchorView).onTouchDown(touchPoint);
                // Stage is set only when an anchor exists. With no anchor, every later stroke
                // takes the first-stage path again.
                this.stage = i;

                layoutMode = 2;
                // In drawKeyLabels, layoutType 0 stacks the pair vertically (up, down) and 1
                // places it side by side (right, left). A slice index above 3 keeps 1 and receives
                // no pair.
                this.layoutType = 1;
                if (i == 0) {
                    DebugLog.log("convertToNextStage UP ", i, "HK");
                    layoutType = 0;
                    super.setKeyCodes(upKeyCodes);
                } else if (i == 1) {
                    DebugLog.log("convertToNextStage RIGHT ", i, "HK");
                    super.setKeyCodes(rightKeyCodes);
                    layoutType = 1;

                } else if (i == 2) {
                    DebugLog.log("convertToNextStage DOWN ", i, "HK");
                    super.setKeyCodes(downKeyCodes);
                    this.layoutType = 0;

                } else if (i == 3) {
                    DebugLog.log("convertToNextStage LEFT ", i, "HK");
                    super.setKeyCodes(leftKeyCodes);
                    layoutType = 1;

                }
            }
        }
        return i;
    }

    @Override
    public final void reset() {
        // Order matters here. Superclass state is cleared first, then super.setKeyCodes restores
        // the full set without running this class's setKeyCodes, which would split the pairs
        // again.
        super.reset();
        this.stage = -1;
        super.setKeyCodes(originalKeyCodes);
        // These are the values the first stage uses: layoutMode 4 for slicing and sectors, and
        // layoutType 8 for the eight-key label layout.
        layoutMode = 4;
        this.layoutType = 8;
    }

    @Override
    public final void drawGesture(Canvas canvas) {
        // The last argument is the border width. The first stage uses the superclass borderWidth;
        // once a pair is shown it is a fixed 40 px.
        if (stage == -1) {
            drawSectors(canvas, touchX, touchY, radius, "#FFFFFF", selectedIndex, layoutMode, this.borderWidth);
        } else {
            drawSectors(canvas, touchX, touchY, radius, "#FFFFFF", selectedIndex, layoutMode, 40.0f);
        }
        // The centre, and the popup base when deadzoneGear is set, are drawn only in the first
        // stage.
        if (stage == -1) {
            drawCenter(canvas, layoutMode);
            if (deadzoneGear) {
                drawPopupBase(canvas, selectedIndex, layoutMode);
            }
        }
        drawShape(canvas);
        // Marks the last touch with a red dot of radius 10 px. The paint is created once and
        // reused.
        if (lastTouch != null && lastTouch.length > 1) {
            if (dotPaint == null) {
                dotPaint = new Paint();
                dotPaint.setColor(Color.RED);
            }
            canvas.drawCircle(lastTouch[0], lastTouch[1], 10.0f, this.dotPaint);
        }
    }

    @Override
    public final void onTouchMove(TouchPoint touchPoint) {
        // Acts only after a touch start has moved touchX and touchY away from -1, outside
        // multi-swipe, and only with a listener attached.
        if (touchX != -1.0f && touchY != -1.0f && !multiSwipe && gestureListener != null) {
            // Stage is read before sliceIndexAt, which may change it, so currentStage shows
            // whether this move opened the pair.
            int currentStage = this.stage;
            int direction = sliceIndexAt(touchPoint, this.layoutMode);
            if (direction > -1 && currentStage == -1) {
                // A first stroke that opens a pair gives the pair's key in the stroke's direction,
                // as a longer swipe would: up and left slot 0, right and down slot 1.
                currentStage = this.stage;
                // If a slice was found but no pair opened because there is no anchor, stage is
                // still -1 and this move reports nothing. Otherwise the stage just set is used
                // below.
                direction = currentStage == -1 ? -1 : (direction == 1 || direction == 2 ? 1 : 0);
            }
            if (direction > -1) {
                if (currentStage == 2) {
                    // The down pair holds codes[5] in slot 0 and codes[4] in slot 1, so its slot
                    // is flipped before flattening.
                    direction = direction == 1 ? 0 : 1;
                }
                // The result is the key's position in originalKeyCodes, slot + stage * 2. Example:
                // a first stroke down gives slot 1, flipped to 0, plus 4 = 4. A later stroke to
                // the right pair's slot 0 gives 0 + 2 = 2.
                direction += currentStage * 2;
            }
            if (direction != -1) {
                // Reported only while hasMoved is false.
                if (!this.hasMoved) {
                    gestureListener.onDirectionAdded(direction);
                }
            }
        }
    }

    /**
     * highlightedIndex is the highlighted key index, and any negative value means none. -2 also
     * enables the shifted placement when a shift key is present.
     */
    public final void drawKeyLabels(Canvas canvas, float centerX, float centerY, int totalWidth, int totalHeight, View view, int highlightedIndex, int[] codes) {
        // With null codes nothing is drawn.
        if (codes != null) {
            String bgColor = "#FFFFFF";
            // Every label paint is white; only iconPaint takes keyColor.
            labelPaint.setColor(Color.parseColor(bgColor));
            boldPaint.setColor(Color.parseColor(bgColor));
            subPaint.setColor(Color.parseColor(bgColor));
            hintPaint.setColor(Color.parseColor(bgColor));
            iconPaint.setColor(Color.parseColor(keyColor));

            int yMultiplier = (int) (3 * 1.35);
            int yOffset = totalHeight / yMultiplier;
            // type sets the vertical step. With totalHeight 300, yOffset2 is 300 / 4 = 75 for four
            // keys and 300 / 6 = 50 otherwise. xOffset is totalWidth / 3, e.g. 100. Both divisions
            // are integer divisions done before the float cast.
            int type = codes.length == 4 ? 2 : 3;
            float xOffset = (float) (totalWidth / 3);
            float yOffset2 = (float) (totalHeight / (type * 2));
            boolean isShifted = highlightedIndex == -2 && containsShiftKey();
            String label;
            for (int keyIndex = 0; keyIndex < codes.length; keyIndex++) {
                // Labels come from each key code at the parent keyboard's current level, so
                // parentKeyboard must be set.
                label = ParcelKeyUtils.getKeyLabel(codes[keyIndex], parentKeyboard.getCurrentLevel(), parentKeyboard.samsungStyleLevels);
                TouchPoint size = KeyLabelView2.measureLines(label, this.labelPaint, this.baseTextSize);
                // Half the measured text size is passed to drawClamped together with the anchor
                // point.
                float width = size.x * 0.5f;
                float height = size.y * 0.5f;
                // A single key or a negative index draws every label white at base size. Otherwise
                // the highlighted label is black at 1.5 times the size.
                if (highlightedIndex <= -1 || codes.length <= 1) {
                    setLabelColorAndSize("#FFFFFF", this.baseTextSize);

                } else if (highlightedIndex == keyIndex) {
                    setLabelColorAndSize("#000000", this.baseTextSize * 1.5f);
                } else {
                    setLabelColorAndSize("#FFFFFF", this.baseTextSize);
                }
                float labelY = centerY + height;
                // The four-key check comes before the layoutMode check, so a four-key set is drawn
                // here in either stage.
                if (codes.length == 4) {

                    // layoutType 8 draws a diamond: 0 above, 1 right, 2 below, 3 left.
                    if (layoutType == 8) {
                        // A shifted -74 key moves its neighbours half a step toward the free side
                        switch (keyIndex) {
                            case 0: {
                                float labelX = centerX;
                                if (isShifted) {
                                    // The shift tests read this.keyCodes, not codes. A -74 at
                                    // index 3 moves the top and bottom labels half an xOffset
                                    // left, and one at index 1 moves them right.
                                    if (keyCodes[3] == -74) {
                                        labelX = centerX - xOffset * 0.5f;
                                    } else if (keyCodes[1] == -74) {
                                        labelX = xOffset * 0.5f + centerX;
                                    }
                                }
                                drawClamped(canvas, label, labelX, labelY - yOffset2, this.labelPaint, view, width, height, keyIndex);
                                break;
                            }
                            case 1:
                                // A -74 at index 2 lowers the side labels by half a yOffset2.
                                if (isShifted && keyCodes[2] == -74) {
                                    labelY += yOffset2 * 0.5f;
                                }
                                drawClamped(canvas, label, centerX + xOffset, labelY, this.labelPaint, view, width, height, keyIndex);
                                break;
                            case 2: {
                                float labelX = centerX;
                                if (isShifted) {
                                    if (keyCodes[3] == -74) {
                                        labelX = centerX - xOffset * 0.5f;
                                    } else if (keyCodes[1] == -74) {
                                        labelX = xOffset * 0.5f + centerX;
                                    }
                                }
                                drawClamped(canvas, label, labelX, labelY + yOffset2, this.labelPaint, view, width, height, keyIndex);
                                break;
                            }
                            case 3:
                                if (isShifted && keyCodes[2] == -74) {
                                    labelY += yOffset2 * 0.5f;
                                }
                                drawClamped(canvas, label, centerX - xOffset, labelY, this.labelPaint, view, width, height, keyIndex);
                                break;
                        }
                    } else {
                        // Any other layoutType puts four keys at the corners: 0 top-left, 1
                        // top-right, 2 bottom-right, 3 bottom-left.
                        float leftX = centerX - xOffset;
                        switch (keyIndex) {
                            case 0:
                                drawClamped(canvas, label, leftX, labelY - yOffset2, this.labelPaint, view, width, height, keyIndex);
                                break;
                            case 1:
                                drawClamped(canvas, label, centerX + xOffset, labelY - yOffset2, this.labelPaint, view, width, height, keyIndex);
                                break;
                            case 2:
                                drawClamped(canvas, label, centerX + xOffset, labelY + yOffset2, this.labelPaint, view, width, height, keyIndex);
                                break;
                            case 3:
                                drawClamped(canvas, label, leftX, labelY + yOffset2, this.labelPaint, view, width, height, keyIndex);
                                break;
                        }
                    }
                } else if (layoutMode == 2) {
                    if (this.layoutType == 0) {
                        switch (keyIndex) {
                            case 0:
                                drawClamped(canvas, label, centerX, labelY - yOffset2, this.labelPaint, view, width, height, keyIndex);
                                break;
                            case 1:
                                drawClamped(canvas, label, centerX, labelY + yOffset2, this.labelPaint, view, width, height, keyIndex);
                                break;
                        }
                    } else {

                        switch (keyIndex) {
                            case 0:
                                drawClamped(canvas, label, centerX - xOffset, labelY, this.labelPaint, view, width, height, keyIndex);
                                break;
                            case 1:
                                drawClamped(canvas, label, centerX + xOffset, labelY, this.labelPaint, view, width, height, keyIndex);
                                break;
                        }
                    }
                } else if (layoutType == 8) {
                    switch (keyIndex) {
                        case 0:
                            drawClamped(canvas, label, centerX, labelY - (yOffset2 + 80), this.labelPaint, view, width, height, keyIndex);
                            break;
                        case 1:
                            drawClamped(canvas, label, centerX, labelY - yOffset2 - 10, this.labelPaint, view, width, height, keyIndex);
                            break;
                        case 2:
                            drawClamped(canvas, label, (centerX + xOffset) - 30, labelY, this.labelPaint, view, width, height, keyIndex);
                            break;
                        case 3:
                            drawClamped(canvas, label, ((centerX + xOffset) + 30), labelY, this.labelPaint, view, width, height, keyIndex);
                            break;
                        case 4:
                            drawClamped(canvas, label, centerX, labelY + yOffset2 + 80, this.labelPaint, view, width, height, keyIndex);
                            break;
                        case 5:
                            drawClamped(canvas, label, centerX, labelY + yOffset2 - 10, this.labelPaint, view, width, height, keyIndex);
                            break;
                        case 6:
                            drawClamped(canvas, label, (centerX - xOffset) - 30, labelY, this.labelPaint, view, width, height, keyIndex);
                            break;
                        case 7:
                            drawClamped(canvas, label, (centerX - xOffset) + 30, labelY, this.labelPaint, view, width, height, keyIndex);
                            break;
                        default:
                            break;
                    }
                } else {
                    // The fallback draws only the first four keys at the corners; later indices
                    // are skipped.
                    switch (keyIndex) {
                        case 0:
                            drawClamped(canvas, label, centerX - xOffset, labelY - yOffset2, this.labelPaint, view, width, height, keyIndex);
                            break;
                        case 1:
                            drawClamped(canvas, label, centerX + xOffset, labelY - yOffset2, this.labelPaint, view, width, height, keyIndex);
                            break;
                        case 2:
                            drawClamped(canvas, label, centerX + xOffset, labelY + yOffset2, this.labelPaint, view, width, height, keyIndex);
                            break;
                        case 3:
                            drawClamped(canvas, label, centerX - xOffset, labelY + yOffset2, this.labelPaint, view, width, height, keyIndex);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final void drawKeyLabels(Canvas canvas, float centerX, float centerY, int totalWidth, int totalHeight, String color, View view, int highlightedIndex) {

        if (this.stage == -1) {
            // In both stages this passes this.keyCodes, which sliceIndexAt has replaced with the
            // chosen pair once a stage is set.
            drawKeyLabels(canvas, centerX, centerY, totalWidth, totalHeight, view, highlightedIndex, this.keyCodes);
        } else {
            drawKeyLabels(canvas, centerX, centerY, totalWidth, totalHeight, view, highlightedIndex, this.keyCodes);
        }
    }

    @Override
    public void setKeyCodes(int[] codes) {
        int[] tempKeys = downKeyCodes;
        super.setKeyCodes(codes);
        originalKeyCodes = codes;

        // Splits the full key set into the per-direction pairs used after the first stroke
        int counter = 0;
        // Mapping: codes 0 and 1 go to up, 2 and 3 to right, 4 to down slot 1 and 5 to down slot
        // 0, 6 and 7 to left. Anything past index 7 is only logged. counter restarts at 0 after
        // each pair, so the left pair starts at slot 0. A set shorter than eight leaves the later
        // pairs with their previous values.
        for (int i = 0; i < codes.length; i++) {
            Log.d("HK", "setKeyCodes UP " + i + " key " + Character.toString((char) codes[i]));
            if (i < 2) {

                upKeyCodes[counter++] = codes[i];
                if (i == 1) {
                    counter = 0;
                }

            } else {
                if (i < 4) {
                    rightKeyCodes[counter++] = codes[i];
                    if (i == 3) {
                        counter = 0;
                    }
                } else if (i < 6) {
                    if (i == 4) {
                        // Stored reversed; onTouchMove undoes this by flipping the slot in stage
                        // 2.
                        tempKeys[1] = codes[i];
                    } else if (i == 5) {
                        tempKeys[0] = codes[i];

                    }
                    counter = 0;

                } else if (i < 8) {
                    leftKeyCodes[counter++] = codes[i];
                }
            }
        }
    }

    @Override
    public final void computeKeyPositions(float centerX, float centerY, int baseDistance, int keyCount) {

        // keyCount is replaced by layoutMode, so positions follow the stage: 4 before a pair is
        // chosen and 2 after.
        super.computeKeyPositions(centerX, centerY, baseDistance, this.layoutMode);

    }
}
