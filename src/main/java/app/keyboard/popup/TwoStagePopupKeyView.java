/*
 * Implements a directional popup key that is chosen in two stages. In stage 0 setKeyCodes splits
 * up to eight codes into up, right, down and left pairs and shows them all as labels, while
 * sliceIndexAt picks a direction from a key circle or the nearest touch point. A pair holding the
 * -74 marker resolves at once to its other code; any other pair resets the base view, replays the
 * touch on the anchor SectionView and switches to stage 1, where only that pair is offered and
 * drawn. onTouchMove and emitKey turn the pick into selectedDirection*2 plus a slot, and reset
 * returns to stage 0 with the default codes.
 */
package app.keyboard.popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import measure.CircleShape;
import measure.TouchPoint;
import app.keyboard.keys.ParcelKeyUtils;
import format.DebugLog;
import com.jalsania.touchscreens.Keyboard.Sections.SectionView;

/**
 * Stage and selectedDirection are written by sliceIndexAt and read by emitKey, onTouchMove and the
 * draw methods, so sliceIndexAt has to run before emitKey for selectedDirection to match the
 * current gesture.
 */
public final class TwoStagePopupKeyView extends BaseKeyView 
{
    /**
     * 0 while all directions are offered, 1 after a pair has been expanded; in this class only
     * sliceIndexAt raises it and only reset lowers it.
     */
    public int stage;
    /**
     * Direction index, 0 up, 1 right, 2 down, 3 left; times two it is the pair's first position in
     * the eight-code set.
     */
    public int selectedDirection;
    /**
     * Four codes given to the base in stage 0, rebuilt by setKeyCodes and restored by reset.
     */
    public int[] defaultKeyCodes;
    /**
     * Two-slot pair for each direction, filled in place by setKeyCodes; a -74 in either slot makes
     * that direction resolve without a second stage.
     */
    public int[] downKeyCodes;
    public int[] leftKeyCodes;
    public int[] rightKeyCodes;
    public int[] upKeyCodes;
    /**
     * Codes last passed to setKeyCodes, drawn as labels while stage is 0.
     */
    public int[] allKeyCodes;

    public TwoStagePopupKeyView(Context context)
    {
        super(context);
    }

    @Override
    public final void drawPopupBase(Canvas canvas, int w, int h)
    {
        // The popup background is drawn only in stage 0, so an expanded pair is drawn without it.
        if(stage < 1)
        {
            super.drawPopupBase(canvas,w,h);
        }
    }

    /**
     * Maps a touch to an index or -1 and, in stage 0, may switch to stage 1 as a side effect. In
     * stage 0 the index is a direction 0-3; in stage 1 it is an index into touchPoints.
     */
    @Override
    public final int sliceIndexAt(TouchPoint point, int keyCount)
    {
        int[] upKeys = upKeyCodes;
        int[] rightKeys = rightKeyCodes;
        int[] downKeys = downKeyCodes;
        int[] leftKeys = leftKeyCodes;

        // A single-code key always resolves to slot 0 without measuring the touch.
        if(keyCodes != null && keyCount == 1)
        {
            return 0;
        }
        // The local position is kept in lastTouch, and dist is its distance from the touch-down
        // point touchX, touchY.
        lastTouch = toLocalCoords(point);
        TouchPoint sub1 = new TouchPoint(lastTouch[0],lastTouch[1]);
        float dx = lastTouch[0] - touchX;
        float dy = lastTouch[1] - touchY;
        float dist = (float) Math.sqrt(dy * dy + dx * dx);
        boolean inCircle = false;
        int closestKey = -1;
        int circleIndex = 0;
        if(stage == 0)
        {
            // Without deadzoneGear a stage-0 move shorter than deadzonePx selects nothing; with
            // deadzoneGear this check is skipped and the search runs even for tiny moves.
            if (!deadzoneGear && dist < deadzonePx)
            {
                return -1;
            }
            else if(keyCount == 2)
            {
                // Circle indices are halved and truncated, so circles 0 and 1 map to key 0 and
                // circles 2 and 3 to key 1; the first circle containing the point wins.
                while(circleIndex < keyCircles.points.length)
                {
                    CircleShape circle = (CircleShape) keyCircles.get(circleIndex);
                    if (circle != null && circle.contains(sub1))
                    {
                        closestKey = (int) (circleIndex * 0.5F);
                        inCircle = true;
                        break;
                    }
                    circleIndex++;
                }
            }
        }
        // Reached every time in stage 1, and in stage 0 whenever no key circle matched.
        if(!inCircle)
        {
            float maxDist_Sq;
            // Past the deadzone the stage-0 search radius is 1.5 times the swipe length. For
            // example, a 40 px swipe accepts touch points within 60 px. Inside the deadzone, which
            // is only reached with deadzoneGear, the raw length is used. Stage 1 accepts any
            // touch point.
            if (dist > deadzonePx)
            {
                maxDist_Sq = dist * 1.5F;
                dist = maxDist_Sq;
            }
            if (stage != 0)
            {
                maxDist_Sq = Float.MAX_VALUE;
            } else
            {
                maxDist_Sq = dist;
            }
            // A point must be strictly closer than the current bound, so on equal distances the
            // lower index wins, and if no point is inside the bound closestKey stays -1.
            for(int i = 0; i < touchPoints.points.length; i++)
            {
                float v_mag_sq = touchPoints.get(i).distanceTo(sub1);
                if (v_mag_sq < maxDist_Sq)
                {
                    maxDist_Sq = v_mag_sq;
                    closestKey = i;
                }
            }
            if (1 == stage)
            {
                DebugLog.log("TwoStagePopupKeyView::evaluateMoveByVector  dir ", closestKey, "HK");
            }
            // hasDelete is true when the chosen direction's pair holds no -74 slot, and for any
            // index above 3; such a direction is expanded instead of resolved.
            if (stage == 0 && closestKey > -1)
            {
                boolean hasDelete;
                switch(closestKey)
                {
                    case 0:
                        hasDelete = pickKeyCode(upKeys) == -1;
                        break;
                    case 1:
                        hasDelete = pickKeyCode(rightKeys) == -1;
                        break;
                    case 2:
                        hasDelete = pickKeyCode(downKeys) == -1;
                        break;
                    case 3:
                        hasDelete = pickKeyCode(leftKeys) == -1;
                        break;
                    default:
                        hasDelete = true;
                        break;
                }
                if(hasDelete)
                {
                    // Expanding resets the base view and replays the touch as a touch-down on the
                    // anchor SectionView. Stage, selectedDirection, layoutType and the base codes
                    // change only when anchorView is set.
                    super.reset();
                    if(anchorView != null)
                    {
                        ((SectionView) anchorView).onTouchDown(point);
                        stage = 1;
                        selectedDirection = closestKey;
                        // layoutType picks the two-label placement in drawKeyLabels: 0 puts slot 0
                        // above slot 1, 16 puts slot 0 below, and 1 and 17 place them side by side
                        // in mirrored order.
                        if (closestKey == 0)
                        {
                            DebugLog.log("convertToNextStage UP ", closestKey, "HK");
                            layoutType = 0;
                            super.setKeyCodes(upKeys);
                            return closestKey;
                        }
                        if (closestKey == 1)
                        {
                            DebugLog.log("convertToNextStage RIGHT ", closestKey, "HK");
                            layoutType = 17;
                            super.setKeyCodes(rightKeys);
                            return closestKey;
                        }
                        if (closestKey == 2)
                        {
                            DebugLog.log("convertToNextStage DOWN ", closestKey, "HK");
                            layoutType = 16;
                            super.setKeyCodes(downKeys);
                            return closestKey;
                        }
                        if (closestKey == 3)
                        {
                            DebugLog.log("convertToNextStage LEFT ", closestKey, "HK");
                            layoutType = 1;
                            super.setKeyCodes(leftKeys);
                            return closestKey;
                        }
                    }
                } else
                {
                    // A pair with a -74 slot stays in stage 0; only the direction is kept, and
                    // emitKey or onTouchMove add getSecondStageOffset to reach the code that is
                    // not the marker.
                    selectedDirection = closestKey;
                }
            }
        }
        return closestKey;
    }

    /**
     * The result is an index into the eight-code set. In stage 1, direction 2 (down) with key 1
     * gives 2*2+1 = 5. In stage 0, a right pair of [-74, x] gives 1*2 + 1 = 3, the position of x.
     */
    @Override
    public final void emitKey(int keyIndex)
    {
        int ret = stage > 0 ? selectedDirection*2 + keyIndex : selectedDirection*2 + getSecondStageOffset(keyIndex);
        gestureListener.onDirectionAdded(ret);
    }

    @Override
    public final void onTouchMove(TouchPoint touchPoint)
    {
        int intendedKeyCodePosition;
        int ret = -1;
        // A touchX or touchY of -1 means no touch-down is recorded, and the move is ignored.
        if(touchX != -1.0f && touchY != -1.0f)
        {
            if (!multiSwipe && gestureListener != null)
            {
                // Read before sliceIndexAt because that call can switch to stage 1. On the move
                // that switches, the pair has no -74 slot, so getSecondStageOffset returns 0 and
                // the index sent is selectedDirection*2, the pair's first code.
                int prevStage = stage;
                intendedKeyCodePosition = sliceIndexAt(touchPoint, keyCodes.length);
                if(prevStage > 0)
                {
                    if(intendedKeyCodePosition > -1)
                    {
                        ret = selectedDirection*2 + intendedKeyCodePosition;
                    }
                } else if(intendedKeyCodePosition > -1)
                {
                    ret = selectedDirection * 2 + getSecondStageOffset(intendedKeyCodePosition);
                }
                // Moves are still evaluated while hasMoved is set, but nothing is reported.
                if (ret != -1 && !hasMoved)
                {
                    gestureListener.onDirectionAdded(ret);
                }
            }
        }
    }

    @Override
    public final void reset()
    {
        super.reset();
        stage = 0;
        // Calls the base setKeyCodes directly, so the defaults are not split into pairs again.
        super.setKeyCodes(defaultKeyCodes);
        // layoutType 8 selects the four-direction and eight-label placements in drawKeyLabels.
        layoutType = 8;
    }

    @Override
    public final void loadDeadzoneSize(SharedPreferences prefs)
    {
        super.loadDeadzoneSize(prefs);
        // The loaded ratio is enlarged by ten percent, for example 0.20 becomes 0.22, before
        // updateDimensions runs, so that call sees the enlarged value.
        deadzoneRatio = deadzoneRatio * 1.1f;
        updateDimensions();
    }

    @Override
    public final void drawCenter(Canvas canvas, int snapLevel)
    {
        // As with the background, the center is drawn only in stage 0.
        if(stage < 1)
        {
            super.drawCenter(canvas,snapLevel);
        }
    }

    /**
     * Gives the slot of the usable code in a direction's pair: 1 when slot 0 is the -74 marker,
     * otherwise 0, and -1 for keys outside 0-3. Case 3 breaks out to the final return, which
     * handles left.
     */
    public final int getSecondStageOffset(int key)
    {
        switch(key)
        {
            default:
            {
                return -1;
            }
            case 0:
            {
                return upKeyCodes[0] != -74 ? 0 : 1;
            }
            case 1:
            {
                return rightKeyCodes[0] != -74 ? 0 : 1;
            }
            case 2:
            {
                return downKeyCodes[0] != -74 ? 0 : 1;
            }
            case 3:
            break;
        }
        return leftKeyCodes[0] != -74 ? 0 : 1;
    }

    // Returns the code paired with a -74 slot, or -1 when neither slot is -74.
    public final int pickKeyCode(int[] keyCodes)
    {
        // Only slots 0 and 1 are read, so each array needs at least two entries; when both are
        // -74, slot 0 is matched first and -74 comes back.
        if(keyCodes[0] == -74)
        {
            return keyCodes[1];
        }
        if(keyCodes[1] == -74)
        {
            return keyCodes[0];
        }
        else return  -1;
    }

    @Override
    public final void drawKeyLabels(Canvas canvas, float keyWidth, float keyHeight, int bottomPad, int additionalKeyHeight, String style, View hostView, int intendedKeyCodePosition)
    {
        // Stage 0 draws every code given to setKeyCodes, up to eight labels, while stage 1 draws
        // only the expanded pair held by the base.
        if(stage == 0)
        {
            drawKeyLabels(canvas, keyWidth, keyHeight, bottomPad, additionalKeyHeight, hostView, intendedKeyCodePosition, allKeyCodes);
        }
        else
        {
            drawKeyLabels(canvas, keyWidth, keyHeight, bottomPad, additionalKeyHeight, hostView, intendedKeyCodePosition, keyCodes);
        }
    }

    /**
     * More than four codes are read as the full set of eight, in pairs: up (0,1), right (2,3),
     * down (4,5), left (6,7). The pairs are written into the existing direction arrays in place,
     * so each must already hold at least two slots. Codes past index 7 are ignored, and with five
     * to seven codes the unfilled slots keep their old values. Four or fewer codes become
     * allKeyCodes and defaultKeyCodes as they are; the direction arrays are left untouched.
     */
    @Override
    public void setKeyCodes(int[] codes)
    {
        int i = 0;
        int[] newLeft = leftKeyCodes;
        int[] newDown = downKeyCodes;
        int[] newRight = rightKeyCodes;
        int[] newUp = upKeyCodes;
        if(codes.length > 4)
        {
            // These counters are first write positions within each pair and are then reused for
            // the chosen default codes.
            int upVal = 0;
            int rightVal = 0;
            int downVal = 0;
            int leftVal = 0;
            allKeyCodes = codes;
            // The index decides the pair: 0-1 up, 2-3 right, 4-5 down, 6-7 left. The log line
            // casts each code to a char.
            while(i < codes.length)
            {
                Log.d("HK", "setKeyCodes UP " +  i + " key " + Character.toString((char)codes[i]));
                if (i < 2)
                    newUp[upVal++] = codes[i];
                else if (i < 4)
                    newRight[rightVal++] = codes[i];
                else if (i < 6)
                    newDown[downVal++] = codes[i];
                else if (i < 8)
                    newLeft[leftVal++] = codes[i];
                ++i;
            }
            // Each default is the pair's code paired with -74 when it has one, else the direction
            // index itself. Example: up [-74, 'a'] gives 'a', while a right pair without -74 gives
            // 1.
            upVal = pickKeyCode(newUp);
            if(upVal == -1)
                upVal = 0;
            rightVal = pickKeyCode(newRight);
            if(rightVal == -1)
                rightVal = 1;
            downVal = pickKeyCode(newDown);
            if(downVal == -1)
                downVal = 2;
            leftVal = pickKeyCode(newLeft);
            if(leftVal == -1)
                leftVal = 3;
            defaultKeyCodes = new int[]{upVal,rightVal,downVal,leftVal};
            // The base receives only the four defaults, while allKeyCodes keeps the full set for
            // stage-0 labels.
            super.setKeyCodes(defaultKeyCodes);
            return;
        }
        // With four or fewer codes the direction arrays keep their earlier contents, so
        // sliceIndexAt still reads the pairs from the last longer set.
        allKeyCodes = codes;
        defaultKeyCodes = codes;
        super.setKeyCodes(codes);
    }

    /**
     * The keyCodes parameter is the set being drawn and hides the field. Each label is measured
     * and placed at an offset from keyWidth and from keyHeight plus half the text height.
     */
    public final void drawKeyLabels(Canvas canvas, float keyWidth, float keyHeight, int bottomPad, int additionalKeyHeight, View hostView, int intendedKeyCodePosition, int[] keyCodes)
    {
        if(keyCodes == null) return;
        labelPaint.setColor(Color.parseColor("#FFFFFF"));
        boldPaint.setColor(Color.parseColor("#FFFFFF"));
        subPaint.setColor(Color.parseColor("#FFFFFF"));
        hintPaint.setColor(Color.parseColor("#FFFFFF"));
        iconPaint.setColor(Color.parseColor(keyColor));
        // Two rows for four codes, three otherwise. With additionalKeyHeight 60, four codes give
        // keyPaddingUpDown 60/4 = 15 and keyPaddingCenterVertical (int)(60/3) = 20; other counts
        // give 10 and 13. A bottomPad of 40 gives a horizontal pad of 10.
        int rowCount = keyCodes.length == 4 ? 2 : 3;
        int keyPaddingHoriontal = bottomPad / 4;
        int keyPaddingUpDown = additionalKeyHeight / (rowCount * 2);
        int keyPaddingCenterVertical = (int) (additionalKeyHeight / (rowCount * 1.5f));
        // Set only for position -2 when a shift key is present; it nudges the four-direction
        // labels toward the side whose slot holds -74.
        boolean concat_flag = (intendedKeyCodePosition == -2 && containsShiftKey());
        int iterator = 0;
        while (iterator < keyCodes.length)
        {
            String directionKey = ParcelKeyUtils.getKeyLabel(keyCodes[iterator],parentKeyboard.getCurrentLevel(),parentKeyboard.samsungStyleLevels);
            int scaledTextSize = scaleTextSize(directionKey, baseTextSize, getKeycodeCountExcludeBlanks(), iterator);
            // Highlighting needs a chosen position and more than one drawn code: that label turns
            // black at 1.5 times baseTextSize and the rest stay white.
            if(intendedKeyCodePosition > -1 && keyCodes.length > 1)
            {
                if(intendedKeyCodePosition == iterator)
                {
                    setLabelColorAndSize("#000000", baseTextSize*1.5f);
                }
                else
                {
                    setLabelColorAndSize("#FFFFFF", baseTextSize);
                }
            }
            else
            {
                setLabelColorAndSize("#FFFFFF", baseTextSize);
            }
            TouchPoint mTemp = TextMeasurer.measureLines(directionKey,labelPaint,scaledTextSize);
            float textWidth = mTemp.x;
            float centerX = textWidth*0.5f;
            float textHeight = mTemp.y;
            float centerY = textHeight*0.5f;
            float quarterX = textWidth*0.25f;
            float quarterY = textHeight*0.25f;
            // Recomputed for each label, so the half-pad shift in the four-direction cases moves
            // only that label.
            float subtextOriginY = keyHeight + centerY;
            // Placement follows the codes currently assigned to the view, not the ones being drawn
            int[] currentKeyCodes = this.keyCodes;
            // Lengths 1 to 3 are tested on the current codes, but the four-code case tests the
            // drawn set. So in stage 0, with eight labels drawn and four current codes, the
            // eight-label layout is reached when layoutType is 8.
            if(currentKeyCodes.length == 1)
            {
                //Single character key
                if(intendedKeyCodePosition > -1)
                {
                    drawClamped(canvas,directionKey, keyWidth,subtextOriginY-keyPaddingUpDown,
                            labelPaint,hostView,centerX,centerY,iterator);
                }
                else
                {
                    drawClamped(canvas,directionKey, keyWidth, subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                }
            }
            //2 character Key
            else if (currentKeyCodes.length == 2)
            {
                // Stage-1 pairs are drawn here. Values 6 and 7 put the two labels on opposite
                // diagonals, half a horizontal pad and a full vertical pad from the anchor.
                if (iterator == 0)
                {
                    if(this.layoutType == 1)
                    {
                        drawClamped(canvas,directionKey,keyWidth-keyPaddingHoriontal, subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 17)
                    {
                        drawClamped(canvas,directionKey,keyWidth+keyPaddingHoriontal, subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 6)
                    {
                        drawClamped(canvas,directionKey,keyWidth-keyPaddingHoriontal*0.5f,subtextOriginY-keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 7)
                    {
                        drawClamped(canvas,directionKey,keyPaddingHoriontal*0.5f+keyWidth,subtextOriginY-keyPaddingUpDown,labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 16)
                    {
                        drawClamped(canvas,directionKey,keyWidth,subtextOriginY+keyPaddingUpDown,labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else
                    {
                        drawClamped(canvas,directionKey, keyWidth, subtextOriginY - keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    }
                } else if (iterator == 1)
                {
                    if(this.layoutType == 1)
                    {
                        drawClamped(canvas, directionKey, keyWidth+keyPaddingHoriontal, subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 17)
                    {
                        drawClamped(canvas, directionKey, keyWidth-keyPaddingHoriontal, subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 6)
                    {
                        drawClamped(canvas, directionKey, keyPaddingHoriontal*0.5f+keyWidth, subtextOriginY + keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 7)
                    {
                        drawClamped(canvas, directionKey, keyWidth-keyPaddingHoriontal*0.5f, subtextOriginY + keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 16)
                    {
                        drawClamped(canvas, directionKey, keyWidth, subtextOriginY - keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else
                    drawClamped(canvas,directionKey, keyWidth, subtextOriginY + keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                }
            }
            //3 character Key
            else if (currentKeyCodes.length == 3)
            {
                // Layout 11 stacks three labels in a column spaced by keyPaddingCenterVertical and
                // anchors the outer two by a quarter of the text size; 2, 3 and other values
                // arrange the three as a triangle.
                if (iterator == 0)
                {
                    if(this.layoutType == 2)
                    {
                        drawClamped(canvas,directionKey,keyWidth-keyPaddingHoriontal, subtextOriginY-keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 3)
                    {
                        drawClamped(canvas,directionKey, keyWidth+keyPaddingHoriontal, subtextOriginY-keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 11)
                    {
                        drawClamped(canvas,directionKey,keyWidth,subtextOriginY-keyPaddingCenterVertical,labelPaint,hostView,quarterX,quarterY,iterator);
                    }
                    else
                        drawClamped(canvas,directionKey, keyWidth, subtextOriginY-keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                }
                else if (iterator == 1)
                {
                    if(this.layoutType == 2)
                    {
                        drawClamped(canvas, directionKey, keyWidth+keyPaddingHoriontal, subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 3)
                    {
                        drawClamped(canvas, directionKey, keyWidth+keyPaddingHoriontal, subtextOriginY+keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 11)
                    {
                        drawClamped(canvas, directionKey, keyWidth, subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else
                        drawClamped(canvas, directionKey, keyWidth+keyPaddingHoriontal, subtextOriginY+keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                }
                else if (iterator == 2)
                {
                    if(this.layoutType == 2)
                    {
                        drawClamped(canvas, directionKey, keyWidth-keyPaddingHoriontal, subtextOriginY + keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 3)
                    {
                        drawClamped(canvas, directionKey, keyWidth-keyPaddingHoriontal, subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                    }
                    else if(this.layoutType == 11)
                    {
                        drawClamped(canvas, directionKey, keyWidth, subtextOriginY + keyPaddingCenterVertical, labelPaint,hostView,quarterX,quarterY,iterator);
                    }
                    else
                        drawClamped(canvas, directionKey, keyWidth-keyPaddingHoriontal, subtextOriginY + keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                }
            }
            else if (keyCodes.length == 4)
            {
                //Direction : UP,RIGHT,DOWN,LEFT.
                if(this.layoutType == 8)
                {
                    // Up goes above the anchor, right to its right, down below it and left to its
                    // left.
                    switch(iterator)
                    {
                        case 0:
                        {
                            float shiftedX = keyWidth;
                            // With concat_flag, the up and down labels shift half a pad left when
                            // slot 3 is -74, or else right when slot 1 is -74.
                            if(concat_flag)
                            {
                                if(currentKeyCodes[3] == -74)
                                    shiftedX = keyWidth - keyPaddingHoriontal*0.5f;
                                else if(currentKeyCodes[1] == -74)
                                    shiftedX = keyPaddingHoriontal*0.5f + keyWidth;
                            }
                            drawClamped(canvas,directionKey,shiftedX, subtextOriginY - keyPaddingUpDown,labelPaint,hostView,centerX,centerY,iterator);
                            break;
                        }
                        case 1:
                        {
                            // With concat_flag, the right and left labels drop by half a vertical
                            // pad when the down slot holds -74.
                            if(concat_flag && currentKeyCodes[2] == -74)
                            {
                                subtextOriginY = keyPaddingUpDown*0.5f + subtextOriginY;
                            }
                            drawClamped(canvas,directionKey, keyWidth+keyPaddingHoriontal, subtextOriginY,labelPaint,hostView,centerX,centerY,iterator);
                            break;
                        }
                        case 2:
                        {
                            float shiftedX = keyWidth;
                            if(concat_flag)
                            {
                                if(currentKeyCodes[3] == -74)
                                    shiftedX = keyWidth - keyPaddingHoriontal*0.5f;
                                else if(currentKeyCodes[1] == -74)
                                    shiftedX = keyPaddingHoriontal*0.5f + keyWidth;
                            }
                            drawClamped(canvas,directionKey,shiftedX,subtextOriginY + keyPaddingUpDown,labelPaint,hostView,centerX,centerY,iterator);
                            break;
                        }
                        case 3:
                        {
                            if(concat_flag && currentKeyCodes[2] == -74)
                            {
                                subtextOriginY = keyPaddingUpDown*0.5f + subtextOriginY;
                            }
                            drawClamped(canvas,directionKey, keyWidth-keyPaddingHoriontal, subtextOriginY,labelPaint,hostView,centerX,centerY,iterator);
                            break;
                        }
                    }
                } else {
                    // Other layouts with four codes use the corners in code order: top-left,
                    // top-right, bottom-right, bottom-left.
                    if (iterator == 0)
                    {
                        drawClamped(canvas,directionKey, keyWidth - keyPaddingHoriontal, subtextOriginY - keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    } else if (iterator == 1) {
                        drawClamped(canvas, directionKey, keyWidth + keyPaddingHoriontal, subtextOriginY - keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    } else if (iterator == 2) {
                        drawClamped(canvas, directionKey, keyWidth + keyPaddingHoriontal, subtextOriginY + keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    } else if (iterator == 3) {
                        drawClamped(canvas, directionKey, keyWidth - keyPaddingHoriontal, subtextOriginY + keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                    }
                }
            }
            else if (this.layoutType == 8)
            {
                //Two labels per direction
                switch(iterator)
                {
                    // Two labels per direction in setKeyCodes order, kept apart by fixed pixel
                    // offsets: up at 80 and 5 px beyond the pad, right at +20 and -20 px, down at
                    // +50 and -5 px, left at -20 and +20 px. Labels past index 7 are measured but
                    // not drawn.
                    case 0:
                        drawClamped(canvas, directionKey, keyWidth, subtextOriginY - (keyPaddingUpDown + 80), labelPaint,hostView,centerX,centerY,iterator);
                        break;
                    case 1:
                        drawClamped(canvas, directionKey, keyWidth, subtextOriginY - keyPaddingUpDown - 5, labelPaint,hostView,centerX,centerY,iterator);
                        break;
                    case 2:
                        drawClamped(canvas, directionKey, 20 + (keyWidth + keyPaddingHoriontal), subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                        break;
                    case 3:
                        drawClamped(canvas, directionKey, keyWidth + keyPaddingHoriontal - 20, subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                        break;
                    case 4:
                        drawClamped(canvas, directionKey, keyWidth, subtextOriginY + keyPaddingUpDown + 50, labelPaint,hostView,centerX,centerY,iterator);
                        break;
                    case 5:
                        drawClamped(canvas, directionKey, keyWidth, subtextOriginY + keyPaddingUpDown - 5, labelPaint,hostView,centerX,centerY,iterator);
                        break;
                    case 6:
                        drawClamped(canvas, directionKey, keyWidth - keyPaddingHoriontal - 20, subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                        break;
                    case 7:
                        drawClamped(canvas, directionKey, 20 + (keyWidth - keyPaddingHoriontal), subtextOriginY, labelPaint,hostView,centerX,centerY,iterator);
                        break;
                    default:
                        break;
                }
            }
            else
            {
                // Same corner placement as the four-code fallback; only the first four codes are
                // drawn.
                if (iterator == 0)
                {
                    drawClamped(canvas,directionKey, keyWidth - keyPaddingHoriontal, subtextOriginY - keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                } else if (iterator == 1) {
                    drawClamped(canvas, directionKey, keyWidth + keyPaddingHoriontal, subtextOriginY - keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                } else if (iterator == 2) {
                    drawClamped(canvas, directionKey, keyWidth + keyPaddingHoriontal, subtextOriginY + keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                } else if (iterator == 3) {
                    drawClamped(canvas, directionKey, keyWidth - keyPaddingHoriontal, subtextOriginY + keyPaddingUpDown, labelPaint,hostView,centerX,centerY,iterator);
                }
            }
            ++iterator;
        }
    }

    @Override
    public final void drawOverlay(Canvas canvas, int snapLevel, boolean unused)
    {
        // Unlike the background and center, the overlay is drawn in both stages.
        super.drawOverlay(canvas, snapLevel, unused);
    }

}
