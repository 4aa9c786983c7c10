/*
 * A popup for up to eight keys grouped as four direction pairs (up, right, down, left), chosen in
 * two stages. setKeyCodes splits a longer list into the pairs and shows four main entries, one per
 * direction. onTouchMove calls sliceIndexAt, which picks the direction nearest the finger. If that
 * direction's pair holds two non-blank keys, it switches to stage 1 with just that pair, passes
 * the touch to the anchor view and sets layoutType so drawLabels places the two labels. A pair
 * with one blank key (-74) is resolved directly to its other key. Indices sent to the gesture
 * listener are chosenDirection * 2 plus a position in the pair; reset returns to stage 0 with the
 * main keys.
 */
package app.keyboard.popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import app.keyboard.keys.ParcelKeyUtils;
import measure.CircleShape;
import measure.TouchPoint;
import format.DebugLog;
import com.jalsania.touchscreens.Keyboard.Sections.SectionView;

public class TwoStagePopupKeyView2 extends PopupKeyView {
    /**
     * Two-slot arrays that setKeyCodes fills in place from codes 0-1, 2-3, 4-5 and 6-7. They are
     * never allocated in this class, so they must exist before a list of more than four codes
     * arrives.
     */
    public int[] upKeys;
    public int[] rightKeys;
    public int[] downKeys;
    public int[] leftKeys;
    /**
     * The complete list last passed to setKeyCodes; labels in stage 0 are drawn from it rather
     * than from keyCodes.
     */
    public int[] allKeyCodes;
    /**
     * Direction 0 to 3; times two it gives the index of that pair's first code in the full list.
     */
    public int chosenDirection;
    /**
     * The four entries shown in stage 0. Each is either the non-blank key of a pair or, when both
     * keys of the pair are set, the direction index itself.
     */
    public int[] mainKeys;
    /**
     * 0 while choosing a direction, 1 after a pair has been opened.
     */
    public int stage;

    public TwoStagePopupKeyView2(Context context) {
        super(context);
    }

    @Override
    public final void loadDeadzoneSize(SharedPreferences prefs) {
        super.loadDeadzoneSize(prefs);
        // The factor applies to the scale as it stands after super.loadDeadzoneSize. updateDimensions()
        // has to follow so the enlarged value takes effect.
        deadzoneRatio *= 1.25F; //For 2stage internal touchareas - increase these
        updateDimensions();
    }

    @Override
    public final void drawPopupBase(
            Canvas canvas,
            int keyWidth,
            int keyHeight) {

        // In stage 1 the base is not drawn; drawCenter below skips the centre the same way.
        if (stage < 1) {
            super.drawPopupBase(canvas, keyWidth, keyHeight);
        }
    }

    /**
     * Finds the direction closest to the touch point; in the first stage a section
     * with two keys is opened as the second stage.
     * @param pt touch point
     * @param nrOfShapes number of shapes
     * @return selected direction or -1
     */
    @Override
    public final int sliceIndexAt(TouchPoint pt, int nrOfShapes) {

        TouchPoint trimmedPt;
        int dir = -1;
        int tempDir = -1;
        float dist;

        // Returns before lastTouch is updated and before any deadzone test.
        if(null != keyCodes && nrOfShapes == 1) return 0; // a single key is always selected

        // The touch is stored as lastTouch in local coordinates, and its distance is measured from
        // where the touch began (touchX, touchY).
        float[] scaledPt = toLocalCoords(pt);

        lastTouch = scaledPt;

        trimmedPt = new TouchPoint(scaledPt[0], scaledPt[1]);

        dist = (float) Math.sqrt((scaledPt[0] - touchX) * (scaledPt[0] - touchX)
                + (scaledPt[1] - touchY) * (scaledPt[1] - touchY));

        // If user doesn't reach deadzone limit, do nothing.
        if (stage == 0) {
            // deadzoneGear lets even a zero-length move pass into the direction search.
            if (!deadzoneGear && dist < deadzonePx) {
                return -1;
            } else {
                // With two shapes, the hit test uses keyCircles, two circles per key, instead of
                // distances.
                if (nrOfShapes == 2) // Popup with only 2 directions
                {
                    for (int i = 0; i < keyCircles.points.length; i++) {
                        CircleShape cornerShape = (CircleShape) keyCircles.get(i);
                        if (
                                cornerShape != null
                                        && cornerShape.contains(trimmedPt)) {
                            // Halving the circle index maps circles 0 and 1 to key 0 and circles 2
                            // and 3 to key 1. This returns without changing stage or
                            // chosenDirection.
                            return (int) (i * 0.5f);
                        }
                    }

                }
            }
        }

        // Trim the length of the vector
        if (dist > deadzonePx) {
            // Past the deadzone, the cutoff becomes 1.5 times the move. Example: a 40 px move with
            // a 30 px deadzone accepts any direction point within 60 px of the finger. Otherwise
            // the cutoff is the move length itself.
            dist *= 1.5F;
        }

        if (stage != 0) {
            dist = Float.MAX_VALUE; // in the second stage the closest direction is always taken
        }
        // Walk through all shapes
        for (int i = 0; i < touchPoints.points.length; i++) {
            // We need to get the distance of each button area to
            // the end of the current vector.  We want to high-
            // light the directional button with the shortest
            // distance to the vector of the user's touch move.
            float ref = touchPoints.get(i).distanceTo(trimmedPt);
            // The strict comparison keeps the lower index on ties. If no point lies within the
            // cutoff, tempDir stays -1.
            if (ref < dist) {
                tempDir = i;  // Open to the smallest direction

                dist = ref;
            }
        }

        if (1 == stage)
        {
            DebugLog.log("TwoStagePopupKeyView::evaluateMoveByVector  dir ", tempDir, "HK");
        }
        dir = tempDir;
        // Only stage 0 converts a direction here. Stage 1 returns the nearest pair position as it
        // is.
        if (stage == 0 && dir>-1) {
            int actualDirection = -1;

            switch (dir) {

                case 0: // up
                    actualDirection = findNonBlankKey(upKeys);
                    break;
                case 1: // right
                    actualDirection = findNonBlankKey(rightKeys);
                    break;
                case 2: // down
                    actualDirection = findNonBlankKey(downKeys);
                    break;
                case 3: // left
                    actualDirection = findNonBlankKey(leftKeys);
                    break;
            }

            if(actualDirection==-1) // both keys of the section are set: open the second stage
            {
                // Calls the parent reset, not this class's reset, which would drop back to stage 0
                // and the main keys.
                super.reset(); //resets points etc for the new key

                // Without an attached view the popup stays in the first stage and just returns
                // dir. anchorView must be a SectionView or the cast throws ClassCastException.
                if (null != super.anchorView) {
                    ((SectionView) (super.anchorView)).onTouchDown(pt);
                    stage = 1;
                    chosenDirection = dir;
                   if (dir == 0)
                    {
                        DebugLog.log("convertToNextStage UP ", dir, "HK");
                        // layoutType picks the pair placement in drawLabels. 0 puts key 0 above
                        // key 1, 17 puts key 0 right and key 1 left, 16 puts key 0 below and key 1
                        // above, and 1 puts key 0 left and key 1 right.
                        layoutType = 0;
                        // Goes through the parent's setKeyCodes, so the override does not
                        // overwrite allKeyCodes and mainKeys with the pair. reset needs mainKeys
                        // to restore the four directions.
                        super.setKeyCodes(upKeys);
                        return dir;
                    } else if (dir == 1) {
                        DebugLog.log("convertToNextStage RIGHT ", dir, "HK");
                        layoutType = 17;

                        super.setKeyCodes(rightKeys);
                        return dir;
                    } else if (dir == 2) {
                        DebugLog.log("convertToNextStage DOWN ", dir, "HK");
                        layoutType = 16;

                        super.setKeyCodes(downKeys);
                        return dir;
                    } else if (dir == 3) {
                        DebugLog.log("convertToNextStage LEFT ", dir, "HK");
                        layoutType = 1;

                        super.setKeyCodes(leftKeys);
                        return dir;
                    }
                    return dir; // shouldn't ever get here
                }
            } else {
                // One key in the pair is blank: the popup stays in stage 0 and only records the
                // direction.
                chosenDirection = dir;
            }
        }
        return dir;
    }

    /**
     * @return the other key of a pair with one blank key (-74), or -1 if neither is blank
     */
    public final int findNonBlankKey(int[] keys) {
        // Returns a key code, not an index, and needs at least two elements. Example: {-74, 'a'}
        // gives 'a'. If both are blank the result is -74, since the first test already matches.
        if (keys[0] == -74) {
            return keys[1];
        } else if (keys[1] == -74) {
            return keys[0];
        }
        return -1;
    }


    @Override
    public final void emitKey(int touchX) {
        // The parameter shadows the touchX field and carries an index. In stage 1 it is the
        // position in the pair: chosenDirection 2 with position 1 emits 5. In stage 0 it is a
        // direction and is turned into the offset of that pair's non-blank key.
        int labelIdx = (stage > 0 ? touchX : getStageOffset(touchX));
        gestureListener.onDirectionAdded(chosenDirection * 2 + labelIdx);
    }

    /**
     * @return 1 if the first key of the given direction is blank (-74), 0 if not, -1 for an unknown direction
     */
    public final int getStageOffset(int direction) {
        // Example: rightKeys {-74, 'x'} gives 1, so chosenDirection 1 yields index 3, the position
        // of 'x' in the full list.
        switch (direction) {
            case 0:
                return upKeys[0] == -74 ? 1 : 0;
            case 1:
                return rightKeys[0] == -74 ? 1 : 0;
            case 2:
                return downKeys[0] == -74 ? 1 : 0;
            case 3:
                return leftKeys[0] == -74 ? 1 : 0;
            default:
                return -1;
        }
    }

    @Override
    public final void reset() {
        // The parent is reset first. Then the four main keys go back through the parent's
        // setKeyCodes, so they are not split again and allKeyCodes keeps the full list.
        super.reset();
        stage = 0;
        // mainKeys is assigned by setKeyCodes.
        super.setKeyCodes(mainKeys);
        // Layout 8 selects the four-direction placements, with hinting offsets, in drawLabels.
        layoutType = 8;
    }

    @Override
    public final void onTouchMove(TouchPoint pt) {
        // A touch start of -1 on either axis means there is no starting point to measure from, so
        // the move is ignored.
        if (touchX != -1.0F && touchY != -1.0F && !multiSwipe && gestureListener != null) {
            int prevStage = stage;
            int dir = sliceIndexAt(pt, keyCodes.length);
            // The stage from before sliceIndexAt is used, since that call may have just switched
            // to the second stage and then returns a direction rather than a pair index.
            if (prevStage > 0) {
                if (dir > -1) {
                    dir += chosenDirection * 2;
                }
            } else if (dir > -1) {
                // Example: moving toward a right pair {-74, 'x'} gives direction 1, offset 1 and
                // index 3. Moving toward an up pair with two keys opens stage 1 and reports index
                // 0.
                dir = getStageOffset(dir) + chosenDirection * 2;
            }
            // A direction is reported only while hasMoved is false.
            if (dir != -1 && !hasMoved) {
                gestureListener.onDirectionAdded(dir);
            }
        }
    }


    @Override
    public final void drawCenter(Canvas canvas, int startPts) {
        if (stage < 1) {
            super.drawCenter(canvas, startPts);
        }
    }

    @Override
    public final void drawKeyLabels(
            Canvas canvas,
            float labelX,
            float labelY,
            int keyWidth,
            int keyHeight,
            String label,
            View popup,
            int highlightBtn) {
        // Stage 0 labels every code around the popup rather than the four main entries; stage 1
        // labels only the open pair.
        if (stage == 0)
            drawLabels(canvas, labelX, labelY, keyWidth, keyHeight, popup, highlightBtn, allKeyCodes);
        else
            drawLabels(canvas, labelX, labelY, keyWidth, keyHeight, popup, highlightBtn, keyCodes);
    }

    public final void drawLabels(
            Canvas canvas,
            float labelX,
            float labelY,
            int keyWidth,
            int keyHeight,
            View popup,
            int highlightBtn,
            final int[] _keyCodes) {

        if (_keyCodes != null) {
            // All text paints are reset to white on each draw; icons use keyColor.
            labelPaint.setColor(Color.parseColor("#FFFFFF"));
            boldPaint.setColor(Color.parseColor("#FFFFFF"));
            subPaint.setColor(Color.parseColor("#FFFFFF"));
            hintPaint.setColor(Color.parseColor("#FFFFFF"));
            iconPaint.setColor(Color.parseColor(keyColor));

            int noInQuad = (4 == _keyCodes.length ? 2 : 3);

            int WQuart = keyWidth / 4;
            // Example with keyHeight 300: 8 codes give noInQuad 3, HUQuart 50 and HsUQuart 66; 4
            // codes give noInQuad 2, HUQuart 75 and HsUQuart 100.
            int HUQuart = keyHeight / (noInQuad * 2);
            int HsUQuart = (int) (keyHeight / ((float) noInQuad * 1.5F));
            // Hint offsets apply only when highlightBtn is -2 and the keys include a shift key.
            boolean bWithHinting = (highlightBtn == -2) && containsShiftKey();
            for (int i = 0; i < _keyCodes.length; i++) {
                String sKeyCode = ParcelKeyUtils.getKeyLabel(_keyCodes[i], parentKeyboard.getCurrentLevel(), parentKeyboard.samsungStyleLevels);
                int fontSize = scaleTextSize(sKeyCode, baseTextSize, this.getKeycodeCountExcludeBlanks(), i);
                // With more than one code, the highlighted label is black at 1.5 times size. The
                // others, and every label when nothing is highlighted, stay white at base size.
                if (highlightBtn > -1 && _keyCodes.length > 1) {
                    if (highlightBtn == i) {
                        setLabelColorAndSize("#000000", baseTextSize * 1.5f);
                    } else {
                        setLabelColorAndSize("#FFFFFF", baseTextSize);
                    }
                } else {
                    setLabelColorAndSize("#FFFFFF", baseTextSize);
                }

                // The measured size comes back as x (width) and y (height). Halves are used for
                // clamping, and quarters for layout 11 in the three-key case.
                TouchPoint stringSize = KeyLabelView2.measureLines(sKeyCode, labelPaint, fontSize);
                float linesWidth = stringSize.x * 0.5f;
                float linesHeight = stringSize.y * 0.5f;
                float linesWidthQ = stringSize.x * 0.25f;
                float linesHeightQ = stringSize.y * 0.25f;
                float keyY = labelY + linesHeight;

                // The 1-, 2- and 3-key branches test the view's current keyCodes, while the 4-key
                // branch tests the passed array. In stage 0 with eight codes the view holds four
                // main keys, so the eight labels fall to the last branch.
                if (this.keyCodes.length == 1) {
                    if (highlightBtn > -1)
                    {
                        drawClamped(canvas, sKeyCode, labelX, keyY - HUQuart, labelPaint, popup, linesWidth, linesHeight, i);
                    } else {
                        drawClamped(canvas, sKeyCode, labelX, keyY, labelPaint, popup, linesWidth, linesHeight, i);
                    }
                } else if (this.keyCodes.length == 2) {

                    switch (i) {
                        case 0:
                            if (layoutType == 1) {
                                drawClamped(canvas, sKeyCode, labelX - WQuart, keyY, labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 17) {
                                drawClamped(canvas, sKeyCode, labelX + WQuart, keyY, labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 6) {
                                // Layouts 6 and 7 place the pair on a diagonal, half a
                                // quarter-width to each side.
                                drawClamped(canvas, sKeyCode, labelX - (WQuart * 0.5f), keyY - HUQuart, labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 7) {
                                drawClamped(canvas, sKeyCode, labelX + (WQuart * 0.5f), keyY - HUQuart, labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 16) {
                                drawClamped(canvas, sKeyCode, labelX, keyY + HUQuart, labelPaint, popup, linesWidth, linesHeight, i);
                            } else {
                                drawClamped(canvas, sKeyCode, labelX, keyY - HUQuart, labelPaint, popup, linesWidth, linesHeight, i);
                            }
                            break;
                        case 1:
                            if (layoutType == 1) {
                                drawClamped(canvas, sKeyCode, labelX + WQuart, keyY, labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 17) {
                                drawClamped(canvas, sKeyCode, labelX - WQuart, keyY, labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 6) {
                                drawClamped(canvas, sKeyCode, labelX + (WQuart * 0.5f), keyY + HUQuart, labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 7) {
                                drawClamped(canvas, sKeyCode, labelX - (WQuart * 0.5f), keyY + HUQuart, labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 16) {
                                drawClamped(canvas, sKeyCode, labelX, keyY - HUQuart, labelPaint, popup, linesWidth, linesHeight, i);
                            } else {
                                drawClamped(canvas, sKeyCode, labelX, keyY + HUQuart, labelPaint, popup, linesWidth, linesHeight, i);
                            }
                            break;
                    }


                } else if (this.keyCodes.length == 3) {
                    switch (i) {
                        case 0:

                            if (layoutType == 2) {
                                drawClamped(canvas, sKeyCode, labelX - WQuart, (keyY - HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 3) {
                                drawClamped(canvas, sKeyCode, labelX + WQuart, (keyY - HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 11) {
                                // Layout 11 stacks the three labels vertically, spaced by
                                // HsUQuart.
                                drawClamped(canvas, sKeyCode, labelX, (keyY - HsUQuart), labelPaint, popup, linesWidthQ
                                        , linesHeightQ, i);
                            } else {
                                drawClamped(canvas, sKeyCode, labelX, (keyY - HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                            }
                            break;
                        case 1:

                            if (layoutType == 2) {
                                drawClamped(canvas, sKeyCode, labelX + WQuart, keyY, labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 3) {
                                drawClamped(canvas, sKeyCode, labelX + WQuart, (keyY + HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 11) {
                                drawClamped(canvas, sKeyCode, labelX, keyY, labelPaint, popup, linesWidth, linesHeight, i);
                            } else {
                                drawClamped(canvas, sKeyCode, labelX + WQuart, (keyY + HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                            }
                            break;
                        case 2:

                            if (layoutType == 2) {
                                drawClamped(canvas, sKeyCode, labelX - WQuart, (keyY + HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 3) {
                                drawClamped(canvas, sKeyCode, labelX - WQuart, keyY, labelPaint, popup, linesWidth, linesHeight, i);
                            } else if (layoutType == 11) {
                                drawClamped(canvas, sKeyCode, labelX, (keyY + HsUQuart), labelPaint, popup, linesWidthQ
                                        , linesHeightQ, i);
                            } else {
                                drawClamped(canvas, sKeyCode, labelX - WQuart, (keyY + HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                            }
                            break;
                    }


                } else if (_keyCodes.length == 4) {
                    if (layoutType == 8) {
                        switch (i) {
                            case 0:
                                // Example: with keyWidth 270, WQuart is 67. If key 3 is blank the
                                // label shifts 33.5 px left; otherwise, if key 1 is blank, it
                                // shifts 33.5 px right.
                                float hintOffsetUp = bWithHinting ? (keyCodes[3] == -74 ? -(WQuart * 0.5f) : (keyCodes[1] == -74 ? (WQuart * 0.5f) : 0)) : 0; // negative shifts to the left
                                drawClamped(canvas, sKeyCode, labelX + hintOffsetUp, (keyY - HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 1:
                                // If key 2 is blank, the side labels drop by half of HUQuart.
                                float hintOffsetRig = bWithHinting ? (keyCodes[2] == -74 ? HUQuart * 0.5f : 0) : 0;
                                drawClamped(canvas, sKeyCode, labelX + WQuart, (keyY + hintOffsetRig), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 2:
                                float hintOffsetDn = bWithHinting ? (keyCodes[3] == -74 ? -(WQuart * 0.5f) : (keyCodes[1] == -74 ? (WQuart * 0.5f) : 0)) : 0;
                                drawClamped(canvas, sKeyCode, labelX + hintOffsetDn, (keyY + HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 3:
                                float hintOffsetLeft = bWithHinting ? (keyCodes[2] == -74 ? HUQuart * 0.5f : 0) : 0;
                                drawClamped(canvas, sKeyCode, labelX - WQuart, (keyY + hintOffsetLeft), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                        }
                    } else {
                        switch (i) {
                            case 0:
                                drawClamped(canvas, sKeyCode, labelX - WQuart, (keyY - HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 1:
                                drawClamped(canvas, sKeyCode, labelX + WQuart, (keyY - HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 2:
                                drawClamped(canvas, sKeyCode, labelX + WQuart, (keyY + HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 3:
                                drawClamped(canvas, sKeyCode, labelX - WQuart, (keyY + HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                        }
                    }
                } else {
                    if (layoutType == 8) {
                        switch (i) {
                            case 0:
                                int hintOffsetN = 80;
                                // Layout 8 with more than four codes uses fixed pixel offsets for
                                // each of indices 0 to 7; higher indices are not drawn.
                                drawClamped(canvas, sKeyCode, labelX, keyY - (HUQuart + hintOffsetN), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 1:
                                int hintOffsetNE = 5;
                                drawClamped(canvas, sKeyCode, labelX, (keyY - HUQuart - hintOffsetNE), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 2:
                                int hintOffsetE = 20;
                                drawClamped(canvas, sKeyCode, labelX + WQuart + hintOffsetE, (keyY), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 3:
                                int hintOffsetSE = 20;
                                drawClamped(canvas, sKeyCode, labelX + WQuart - hintOffsetSE, (keyY), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 4:
                                int hintOffsetS = 50;
                                drawClamped(canvas, sKeyCode, labelX, (keyY + HUQuart + hintOffsetS), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 5:
                                int hintOffsetSW = 5;
                                drawClamped(canvas, sKeyCode, labelX, (keyY + HUQuart - hintOffsetSW), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 6:
                                int hintOffSetW = 20;
                                drawClamped(canvas, sKeyCode, labelX - WQuart - hintOffSetW, (keyY), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 7:
                                int hintOffSetNW = 20;
                                drawClamped(canvas, sKeyCode, labelX - WQuart + hintOffSetNW, (keyY), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                        }
                    } else {
                        // Other layouts place only indices 0 to 3; codes from index 4 on get no
                        // label.
                        switch (i) {
                            case 0:
                                drawClamped(canvas, sKeyCode, labelX - WQuart, (keyY - HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 1:
                                drawClamped(canvas, sKeyCode, labelX + WQuart, (keyY - HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 2:
                                drawClamped(canvas, sKeyCode, labelX + WQuart, (keyY + HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                            case 3:
                                drawClamped(canvas, sKeyCode, labelX - WQuart, (keyY + HUQuart), labelPaint, popup, linesWidth, linesHeight, i);
                                break;
                        }
                    }
                }
            }
        }
    }


    @Override
    public void setKeyCodes(int[] _keyCodes) {
        // Codes 0-1 go up, 2-3 right, 4-5 down, 6-7 left; the first stage shows one key per direction.
        int[] left = this.leftKeys;
        int[] down = this.downKeys;
        int[] right = this.rightKeys;
        int[] up = this.upKeys;


        // With four or fewer codes, the pair arrays keep their previous contents. With five to
        // seven codes, the unfilled pair slots keep old values.
        if (_keyCodes.length > 4) {
            // The full list is kept for stage 0 labels before it is split into the pair arrays by
            // position.
            allKeyCodes = _keyCodes;
            int upIdx = 0;
            int rightIdx = 0;
            int downIdx = 0;
            int leftIdx = 0;
            for (int i = 0; i < _keyCodes.length; i++) {

                // Logs each code as a character.
                Log.d("HK", "setKeyCodes UP " + i + " key " + Character.toString((char) _keyCodes[i]));

                if (i < 2) {
                    up[upIdx] = _keyCodes[i];
                    upIdx++;
                } else if (i < 4) {
                    right[rightIdx] = _keyCodes[i];
                    rightIdx++;
                } else if (i < 6) {
                    down[downIdx] = _keyCodes[i];
                    downIdx++;
                } else if (i < 8) //ignores anything 8+
                {
                    left[leftIdx] = _keyCodes[i];
                    leftIdx++;
                }
            }

            // The index variables are reused here to hold key codes from findNonBlankKey.
            upIdx = findNonBlankKey(up);
            rightIdx = findNonBlankKey(right);
            downIdx = findNonBlankKey(down);
            leftIdx = findNonBlankKey(left);

            // a section with one blank key shows its other key directly, otherwise its direction index
            this.mainKeys = new int[4];
            // Example: codes {a, b, -74, c, d, e, f, -74} give mainKeys {0, c, 2, f}. Up and down
            // open a pair; right and left pick their key directly.
            this.mainKeys[0] = upIdx == -1 ? 0 : upIdx;
            this.mainKeys[1] = rightIdx == -1 ? 1 : rightIdx;
            this.mainKeys[2] = downIdx == -1 ? 2 : downIdx;
            this.mainKeys[3] = leftIdx == -1 ? 3 : leftIdx;

            super.setKeyCodes(this.mainKeys);
        } else {
            // With four or fewer codes, the list serves as both the full and the main keys, and no
            // pairs are built.
            allKeyCodes = _keyCodes;
            this.mainKeys = _keyCodes;
            super.setKeyCodes(_keyCodes);
        }
    }
}
