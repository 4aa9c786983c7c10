/*
 * Draws and hit-tests a two-stage pie popup when a key has more than six key codes, and hands
 * everything to BaseKeyView when it has six or fewer. In state 0 every second key code becomes a
 * group button and sector. A touch on a group in sliceIndexAt switches to state 1, where two
 * neighbouring codes fill the ring; coming back into the center after leaving it returns to state
 * 0. drawPieCircle is the only method that rebuilds the shared buttonCircles, sectorRegions and
 * labelPoints lists, and it is also called with a null canvas just to refresh them, so hit tests
 * always use the geometry of its last call. setKeyCodes and setTouchPoint reset the state, and
 * mapDirectionToKey turns a pair index back into an index of the full key list for the gesture
 * listener.
 */
package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import app.keyboard.keys.ParcelKeyUtils;
import app.keyboard.ui.BaseKeyboard;
import com.jalsania.touchscreens.R;
import measure.ArcShape;
import measure.CircleShape;
import measure.TouchPoint;
import measure.TouchPointList;

public final class ButterflyPieMenu extends BaseKeyView {
    /**
     * Mode read by every override: -1 hands everything to BaseKeyView (six or fewer key codes), 0
     * shows the ring built from groupKeys, 1 shows the two-key ring built from selectedKeys. Only
     * setKeyCodes, setTouchPoint and sliceIndexAt assign it, and the two setters choose between -1
     * and 0 from the key count alone.
     */
    public int butterflyState;

    /**
     * Key codes at the even indexes of keyCodes, one per group, filled by setKeyCodes. In state 0
     * its length is the sector and button count drawPieCircle lays out, and an index into it is
     * what findTouchedKey returns for the group ring.
     */
    public int[] groupKeys;
    /**
     * Hit circles, one per sector, placed by drawPieCircle at 1.5 × deadzonePx from the center
     * along each sector's bisector. drawButtonCircles paints them, and findTouchedKey tests them
     * before the sectors. Index i here, in sectorRegions and in labelPoints always refers to key i
     * of the same drawPieCircle call.
     */
    public TouchPointList buttonCircles;
    /**
     * One ArcShape per sector, in key order. It is the only hit area sliceIndexAt checks in state
     * 1, and findTouchedKey's last fallback.
     */
    public TouchPointList sectorRegions;
    /**
     * Label anchor per sector from the last drawPieCircle call. drawShape reads it in state 1 by
     * the same index as selectedKeys.
     */
    public TouchPointList labelPoints;
    /**
     * The two key codes of the chosen group, set in sliceIndexAt. Their indexes, 0 and 1, are what
     * mapDirectionToKey converts back into full key indexes.
     */
    public int[] selectedKeys;
    /**
     * Copy of the touch that selected a group, taken before the state switch rebuilds the
     * geometry.
     */
    public TouchPoint touchPoint2;
    /**
     * Index of the chosen group, 0 to 3 for eight key codes, or -1 when none is chosen. It sets
     * the pair's start angle and label placement in drawPieCircle, and it is the offset table in
     * mapDirectionToKey.
     */
    public int groupDirection;
    public Paint centerPaint;
    /**
     * Set once a state-1 touch lies outside the center circle. A later return to the center then
     * resets to state 0, but a touch still in the center right after the switch does not bounce
     * back at once.
     */
    public boolean pendingReset;
    public Drawable iconDrawable;
    /**
     * Multiplier on gesturePx giving the state-1 center radius. sliceIndexAt, drawCenter and the
     * sector offset in drawPieCircle all use this same product.
     */
    public float radiusScale;
    /**
     * Per-index colors for state 0 when layoutType is 1 or 6; altColors serves every other layout.
     * Both arrays are filled with eight entries by initColors.
     */
    public String[] normalColors;
    public String[] altColors;


    /**
     * In state 0, paints the group buttons with the same color set drawSectors picks for the
     * sectors, then draws iconDrawable on top, so the icon covers the buttons where they overlap.
     * iconDrawable must be set before any state-0 draw. The keyCount argument is used only in the
     * base path.
     */
    @Override
    public final void drawPopupBase(Canvas g, int hilight, int keyCount) {
        // State -1 uses the base key drawing. State 1 draws no buttons or icon here; its keys are
        // drawn by drawSectors and drawShape.
        if (butterflyState == -1) {
            super.drawPopupBase(g, hilight, keyCount);
            return;
        }
        if (butterflyState != 0)
            return;

        switch (layoutType) {
            case 1:
            case 6:
                drawButtonCircles(g, normalColors, hilight, groupKeys);
                break;
            default:
                drawButtonCircles(g, altColors, hilight, groupKeys);
                break;
        }

        // The icon fills the clip bounds minus a 15% margin
        Rect clipBounds = g.getClipBounds();
        // Example: a clip 200 pixels wide gives an inset of 30 on each side, so the icon is 140
        // wide and its height shrinks by the same 60. The cast truncates, so a width of 205 gives
        // 30.75 → 30.
        int inset = (int) (clipBounds.width() * 0.15);
        clipBounds.inset(inset, inset);
        iconDrawable.setBounds(clipBounds);
        iconDrawable.draw(g);
    }

    /**
     * Returns the touched slice for the current state, or -1. In state 0 a group hit switches to
     * state 1 and returns -1, so the move that picks a group is never reported as a key. In state
     * 1 the result is a sector index into selectedKeys, 0 or 1, which callers pass through
     * mapDirectionToKey. The ikl argument matters only when delegating to the base class.
     */
    @Override
    public final int sliceIndexAt(TouchPoint touchPoint, int ikl) {
        if (butterflyState == -1)
            return super.sliceIndexAt(touchPoint, ikl);

        touchPoint2 = new TouchPoint(touchPoint);
        int closestKeyIndex = -1;
        TouchPoint point = null;
        switch (butterflyState) {
            case (0):
                // Tests against the group ring and yields an index into groupKeys, or -1 for the
                // dead zone or a miss.
                closestKeyIndex = findTouchedKey(touchPoint, groupKeys);
                if (closestKeyIndex > -1) {
                    // A group was chosen: its two keys become the next ring
                    groupDirection = closestKeyIndex;
                    butterflyState = 1;
                    pendingReset = false;
                    selectedIndex = -1;

                    // The pair is the odd key after the group's key plus the next even key. Group
                    // 1 gives korig 3 and kmod 4. Group 3 gives 7 and 8, and 8 wraps to 0, so its
                    // pair is keyCodes[7] and keyCodes[0]. mapDirectionToKey undoes exactly this
                    // mapping.
                    int start = closestKeyIndex * 2;
                    int korig = start + 1;
                    int kmod = start + 2;
                    if(kmod>7)
                        kmod=0;


                    selectedKeys = new int[2];
                    selectedKeys[0] = keyCodes[korig];
                    selectedKeys[1] = keyCodes[kmod];

                    Log.d("HK", "onGroupSelected NEW BUTTERFLY STATE " + butterflyState + " system told to redraw calling invalidate next...");
                    // A null canvas makes drawPieCircle rebuild buttonCircles, sectorRegions and
                    // labelPoints for the new pair without drawing, so hit tests see the pair ring
                    // at once. selectedIndex was set to -1 just before, so no sector is highlighted
                    // and the "0" border string is never parsed as a color.
                    drawSectors(null, touchX, touchY, radius, "0", selectedIndex, keyCodes.length, borderWidth);
                    Log.d("HK", "onGroupSelected NEW BUTTERFLY STATE " + butterflyState + " system told to redraw invalid just called");

                    findTouchedKey(touchPoint2, selectedKeys);
                    // Returns -1 so the group choice itself adds no key, whatever findTouchedKey
                    // found.
                    return -1;
                }
                // Here closestKeyIndex is -1: the touch was in the dead zone or missed every
                // group.
                return closestKeyIndex;
            case (1):
                // Same local conversion as findTouchedKey, so distances are measured in the space
                // of touchX and touchY. As there, the converted point is also stored in lastTouch.
                float[] pts = toLocalCoords(touchPoint);
                lastTouch = pts;
                point = new TouchPoint(pts[0], pts[1]);

                // Euclidean distance from the popup center. A touch 30 right and 40 below (touchX,
                // touchY) gives dz = 50, which counts as the dead zone whenever gesturePx ×
                // radiusScale is above 50.
                float dz =((float)Math.sqrt((pts[0] - touchX) * (pts[0] - touchX) + (pts[1] - touchY) * (pts[1] - touchY)));
                // Uses the same radius, gesturePx × radiusScale, as the circle drawCenter paints
                // in state 1. Keep the two in step or the visible center and the active center
                // will differ.
                boolean deadZone =  (dz <  (gesturePx*radiusScale));
                if (deadZone) {
                    // Coming back into the center after leaving it returns to the group ring
                    if (pendingReset)
                    {
                        butterflyState = 0;
                        pendingReset = false;
                        selectedIndex = -1;
                        // Rebuilds the group-ring geometry at once with no canvas, the same way
                        // the group switch does, so the next hit test sees the groups and not the
                        // stale pair sectors.
                        drawSectors(null, touchX, touchY, radius, "0", selectedIndex, keyCodes.length, borderWidth);
                        return -1;
                    }
                    // Still in the center without having left it, as on the first move after a
                    // group switch: no key and no reset.
                    return -1;
                }

                // Any touch outside the center arms the reset, even one that misses both sectors.
                pendingReset = true;
                // The first arc that contains the point wins, tested in index order, so an overlap
                // goes to the lower index. The arcs carry the same outward offset the sectors were
                // drawn with, so the hit area follows the drawn shape.
                for (int index = 0; index < sectorRegions.points.length; index++) {
                    ArcShape arc = (ArcShape) sectorRegions.get(index);


                    if (arc != null && arc.contains(point)) {

                        closestKeyIndex = index;

                        Log.d("HK", "evaluateMoveByVector BUTTERFLY STAGE 1 HIT closestKeyIndex " + closestKeyIndex + " out of "+touchPoints.points.length+" keys");
                        break;
                    }
                }
                // Stays -1 when no arc contained the point.
                return closestKeyIndex;
        }
        // Any other state value reports no key.
        return -1;

    }

    /**
     * Chooses the mode from the key count after the base class stores the codes. More than six
     * codes select state 0 and rebuild groupKeys. Six or fewer select state -1 and leave groupKeys
     * as it was. Neither path touches selectedKeys or the geometry lists; setTouchPoint clears
     * those.
     */
    @Override
    public void setKeyCodes(int[] keyCodes) {
        super.setKeyCodes(keyCodes);

        if (keyCodes.length > 6) {
            butterflyState = 0;

            // Halves with a bias just under 0.5 before truncating. Eight codes give 4.499999 → 4
            // groups. Seven give 3.5 + 0.499999 = 3.999999 → 3, so with an odd count the last code
            // is not a group key.
            int groupCount = (int) (this.keyCodes.length * .5f + 0.499999f);
            groupKeys = new int[groupCount];


            for (int index = 0; index < groupCount; index++) {
                // Group g is keyCodes[2g]. The odd indexes between group keys become the pair keys
                // chosen in sliceIndexAt.
                groupKeys[index] = this.keyCodes[index * 2];
            }
        } else{
            butterflyState = -1;
        }
    }

    public ButterflyPieMenu(Context context) {
        super(context);
    }

    /**
     * Starts a new popup at the given point. It restores the mode from the key count, empties the
     * three geometry lists and forgets any chosen group, so a popup never opens on the pair ring
     * of an earlier touch. keyCodes must already be set, since its length is read here. Until
     * drawPieCircle runs again, hit tests find no button and no sector.
     */
    @Override
    public void setTouchPoint(TouchPoint key) {
        super.setTouchPoint(key);

        if (keyCodes.length > 6) {
            butterflyState = 0;
        } else{
            butterflyState = -1;
        }
        buttonCircles.clear();
        sectorRegions.clear();
        labelPoints.clear();
        // With -1, mapDirectionToKey returns -1, so setGestureDir sends no onDirectionSet until a
        // group is chosen again.
        groupDirection = -1;
        pendingReset=false;
        Log.d("HK", "setTouchPoint NEW BUTTERFLY STATE RESET");
    }

    /**
     * Draws the pie for the current state through drawPieCircle, which also rebuilds the hit
     * geometry. g may be null, as sliceIndexAt passes, to rebuild without painting. Only inc,
     * zoomradius, borderradius, bordercolor and move reach drawPieCircle, as center x, center y,
     * radius, highlight color and highlighted index. zoomradius_ and zoomwidth are used only by
     * the base path.
     */
    @Override
    public final void drawSectors(Canvas g, float inc, float zoomradius, float borderradius, String bordercolor, int move, int zoomradius_, float zoomwidth) {
        if(butterflyState==-1)
        {
            super.drawSectors(g,inc,zoomradius,borderradius,bordercolor,move,zoomradius_,zoomwidth);
            return;
        }

        switch (butterflyState) {
            case 0:
                switch(layoutType) {
                    case 1:
                    case 6:
                        // State 0 colors the group sectors with the same layoutType rule
                        // drawPopupBase applies to the buttons, so sector i and button i share a
                        // color.
                        drawPieCircle(g, inc, zoomradius, borderradius, normalColors, bordercolor, move, groupKeys);
                        break;
                    default:
                        drawPieCircle(g, inc, zoomradius, borderradius, altColors, bordercolor, move, groupKeys);
                        break;
                }

                break;
            // Since state -1 returned above, this branch serves state 1. The pair uses the
            // inherited sectorColors.
            default:
                drawPieCircle(g, inc, zoomradius, borderradius, sectorColors, bordercolor, move, selectedKeys);
                break;
        }

    }

    /**
     * Draws nothing when there is exactly one key code. States -1 and 0 keep the base center. In
     * state 1 a filled circle in the dead-zone color marks the area where sliceIndexAt reports no
     * key and where a return after leaving triggers the reset to groups.
     */
    @Override
    public final void drawCenter(Canvas g, int borderWidth) {
        if(keyCodes==null || keyCodes.length>1) {
            if (butterflyState == -1 || butterflyState == 0)
                super.drawCenter(g, borderWidth);
            else if (butterflyState == 1) {
                // This recolors the shared labelPaint. drawShape and drawPieCircle set its color
                // again before they draw with it.
                int borderColor = getResources().getColor(R.color.colorDeadZoneLight);
                labelPaint.setColor(borderColor);
                // Paints the state-1 dead zone at the same radius sliceIndexAt tests against.
                g.drawCircle(touchX, touchY, gesturePx * radiusScale, labelPaint);


            }
        }
    }

    /**
     * Draws the key labels. State 0 places one label for each entry of keyCodes, every code and
     * not only the group keys, at fixed offsets from the center chosen by key count and
     * layoutType. State 1 draws the two selectedKeys labels at the anchors drawPieCircle stored in
     * labelPoints. The label at the selected index is black at 1.5 × baseTextSize; the others are
     * white at baseTextSize.
     */
    @Override
    public final void drawShape(Canvas g) {
        // keyColor must parse as a color, because both state branches pass it to Color.parseColor
        // for iconPaint.
        String bordercolor = keyColor;
        if (butterflyState == -1) {
            super.drawShape(g);
            return;
        }
        float xinc = touchX;
        float yinc = touchY;
        int move = selectedIndex;
        float eradius = radius;
        int radius1 = (int)(1.5f * eradius);
        int radius2 = (int)(1.85f * eradius);

        BaseKeyboard noti = parentKeyboard;

        switch (butterflyState) {
            case 0:

                if (keyCodes != null) {

                    // Every label paint is reset to white here, so colors left by earlier draws,
                    // such as drawCenter's, do not carry into the labels.
                    labelPaint.setColor(Color.parseColor("#FFFFFF"));
                    labelPaint.setTextSize(baseTextSize);
                    boldPaint.setColor(Color.parseColor("#FFFFFF"));
                    subPaint.setColor(Color.parseColor("#FFFFFF"));
                    hintPaint.setColor(Color.parseColor("#FFFFFF"));
                    this.iconPaint.setColor(Color.parseColor(bordercolor));

                    // Integer offsets: radius 120 gives radius1 180 and radius2 222, so
                    // labelOffsetX is 60 and labelOffsetY is 55.
                    int labelOffsetX = radius1 / 3;
                    int labelOffsetY = radius2 / 4;
                    // A selectedIndex of -2 together with a shift key among the codes turns on the
                    // blank-key shifts of the layoutType 8 branch. Separately, -2 alone picks the
                    // larger vertical step in the layoutType 10 branch.
                    boolean shiftLocked = (move == -2) && containsShiftKey();

                    for (int p = 0; p < keyCodes.length; p++) {
                        String label = ParcelKeyUtils.getKeyLabel(keyCodes[p], parentKeyboard.getCurrentLevel(), parentKeyboard.samsungStyleLevels);
                        TouchPoint labelSize = TextMeasurer.measureLines(label, labelPaint, baseTextSize);
                        float textHalfWidth = labelSize.x * 0.5f;
                        float textHalfHeight = labelSize.y * 0.5f;
                        // verticalCenter is touchY plus half the measured text height: a label 30
                        // high gives touchY + 15. Every vertical position below is an offset from
                        // this value, not from touchY.
                        float verticalCenter = yinc + textHalfHeight;

                        // Highlighting needs a valid index and more than one key, so a single key
                        // is always white at base size.
                        if (move > -1 && keyCodes.length > 1) {
                            if (move == p)
                                setLabelColorAndSize("#000000", baseTextSize * 1.5f);
                            else
                                setLabelColorAndSize("#FFFFFF", baseTextSize);
                        } else {
                            setLabelColorAndSize("#FFFFFF", baseTextSize);
                        }
                        // A single key is centered, and it is raised by labelOffsetY only while an
                        // index is selected.
                        if (keyCodes.length==1) {
                            if (move > -1) {

                                drawClamped(g, label, xinc, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                            } else {

                                drawClamped(g, label, xinc, verticalCenter, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                            }
                        }

                        else if (keyCodes.length == 2) {
                            if (p == 0) {
                                switch (layoutType) {
                                    case 1:
                                        drawClamped(g, label, xinc - labelOffsetX, verticalCenter, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    case 6:
                                        drawClamped(g, label, xinc - labelOffsetX * 0.5f, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    case 7:
                                        drawClamped(g, label, xinc + labelOffsetX * 0.5f, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    default:
                                        drawClamped(g, label, xinc, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                }
                            } else if (p == 1) {
                                switch (layoutType) {
                                    case 1:
                                        drawClamped(g, label, xinc + labelOffsetX, verticalCenter, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    case 6:
                                        drawClamped(g, label, xinc + labelOffsetX * 0.5f, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    case 7:
                                        drawClamped(g, label, xinc - labelOffsetX * 0.5f, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    default:
                                        drawClamped(g, label, xinc, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                }
                            }
                        } else if (keyCodes.length == 3) {
                            switch (p) {
                                case 0:
                                    switch (layoutType) {
                                        case 2:
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case 3:
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        default:
                                            drawClamped(g, label, xinc, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                    }
                                    break;
                                case 1:
                                    switch (layoutType) {
                                        case 2:
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case 3:
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        default:
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                    }
                                    break;
                                case 2:
                                    switch (layoutType) {
                                        case 2:
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case 3:
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        default:
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                    }
                                    break;
                            }
                        } else if (keyCodes.length == 4) {
                            if (layoutType == 8) {
                                // -74 marks a blank key; labels shift toward the gap when shifted
                                switch (p) {
                                    case 0: {
                                        // With labelOffsetX 60, a blank keyCodes[3] moves the top
                                        // label 30 to the left and a blank keyCodes[1] moves it 30
                                        // to the right; if neither is blank it stays centered.
                                        float labelX = xinc;
                                        if (shiftLocked) {
                                            if (keyCodes[3] == -74)
                                                labelX = xinc - labelOffsetX * 0.5f;
                                            else if (keyCodes[1] == -74)
                                                labelX = xinc + labelOffsetX * 0.5f;
                                        }
                                        drawClamped(g, label, labelX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    }
                                    case 1:
                                        // With keyCodes[2] blank the side labels drop by half of
                                        // labelOffsetY, 27.5 for the value 55. verticalCenter is
                                        // recomputed on each pass, so the shift does not leak into
                                        // other labels.
                                        if (shiftLocked && keyCodes[2] == -74)
                                            verticalCenter += labelOffsetY * 0.5f;
                                        drawClamped(g, label, xinc + labelOffsetX, verticalCenter, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    case 2: {
                                        float labelX = xinc;
                                        if (shiftLocked) {
                                            if (keyCodes[3] == -74)
                                                labelX = xinc - labelOffsetX * 0.5f;
                                            else if (keyCodes[1] == -74)
                                                labelX = xinc + labelOffsetX * 0.5f;
                                        }
                                        drawClamped(g, label, labelX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    }
                                    case 3:
                                        if (shiftLocked && keyCodes[2] == -74)
                                            verticalCenter += labelOffsetY * 0.5f;
                                        drawClamped(g, label, xinc - labelOffsetX, verticalCenter, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                }
                            } else {
                                switch (p) {
                                    case 0:
                                        drawClamped(g, label, xinc - labelOffsetX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    case 1:
                                        drawClamped(g, label, xinc + labelOffsetX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    case 2:
                                        drawClamped(g, label, xinc + labelOffsetX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                    case 3:
                                        drawClamped(g, label, xinc - labelOffsetX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                        break;
                                }
                            }
                        } else if (keyCodes.length <= 6) {
                            switch (p) {
                                case 0:
                                    drawClamped(g, label, xinc - labelOffsetX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 1:
                                    drawClamped(g, label, xinc, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 2:
                                    drawClamped(g, label, xinc + labelOffsetX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 3:
                                    drawClamped(g, label, xinc + labelOffsetX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 4:
                                    drawClamped(g, label, xinc, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 5:
                                    drawClamped(g, label, xinc - labelOffsetX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                            }
                        } else if (keyCodes.length <= 8 && layoutType == 10) {
                            // Worked numbers with labelOffsetX 60 and radius2 222: offsetLabelX =
                            // (int)(20.0 + 0.499999) = 20. labelOffsetY becomes (int)(55.5 +
                            // 0.4999999) = 56 when selectedIndex is -2, otherwise (int)(37.0 +
                            // 0.4999999) = 37, replacing the 55 for this branch only.
                            int offsetLabelX = (int) (0.3333f * labelOffsetX + 0.499999f);
                            labelOffsetY = (int) (radius2 / (2 * (move == -2 ? 2.0f : 3.0f)) + 0.4999999f);

                            switch (p) {
                                case (0):
                                    switch (selectedIndex)
                                    {
                                        case (-1):
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter - labelOffsetY * 0.75f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (0):
                                        case (7):
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (1):
                                        case (2):
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter - labelOffsetY * 0.0f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (3):
                                        case (4):
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter - labelOffsetY * 0.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (5):
                                        case (6):
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter - labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        default:
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                    }
                                    break;
                                case (1):
                                    switch (selectedIndex) {
                                        case (-1):
                                            // (float)(1.5f × 1.1) is 1.65, so with no selection
                                            // labels 1 and 2 sit 1.65 × labelOffsetY above
                                            // verticalCenter, higher than the 1.5 used once a pair
                                            // is selected.
                                            drawClamped(g, label, xinc - offsetLabelX, verticalCenter - labelOffsetY * (float) (1.5f * 1.1), labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (0):
                                        case (7):
                                            drawClamped(g, label, xinc - offsetLabelX * 0.0f, verticalCenter - labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (1):
                                        case (2):
                                            drawClamped(g, label, xinc - offsetLabelX * 2.25f, verticalCenter - labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (3):
                                        case (4):
                                            drawClamped(g, label, xinc - offsetLabelX * 2.25f, verticalCenter - labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        default:
                                            drawClamped(g, label, xinc - offsetLabelX, verticalCenter - labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                    }
                                    break;
                                case (2):
                                    switch (selectedIndex) {
                                        case (-1):
                                            drawClamped(g, label, xinc + offsetLabelX, verticalCenter - labelOffsetY * (float) (1.5f * 1.1), labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (0):
                                        case (7):
                                            drawClamped(g, label, xinc + offsetLabelX * 2.25f, verticalCenter - labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (1):
                                        case (2):
                                            drawClamped(g, label, xinc + offsetLabelX * 2.25f, verticalCenter - labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (3):
                                        case (4):
                                            drawClamped(g, label, xinc + offsetLabelX * 0f, verticalCenter - labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        default:
                                            drawClamped(g, label, xinc + offsetLabelX, verticalCenter - labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                    }
                                    break;
                                case (3):
                                    switch (selectedIndex)
                                    {
                                        case (-1):
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter - labelOffsetY * 0.75f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (0):
                                        case (7):
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter - labelOffsetY * 0.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (1):
                                        case (2):
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter - labelOffsetY * 0.0f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (3):
                                        case (4):
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (5):
                                        case (6):
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter - labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        default:
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter - labelOffsetY * 0.75f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                    }
                                    break;
                                case (4):
                                    switch (selectedIndex)
                                    {
                                        case (-1):
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter + labelOffsetY * 0.75f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (0):
                                        case (7):
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter + labelOffsetY * 0.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (1):
                                        case (2):
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter + labelOffsetY * 2.25f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (3):
                                        case (4):
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (5):
                                        case (6):
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter + labelOffsetY * 0.0f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        default:
                                            drawClamped(g, label, xinc + labelOffsetX, verticalCenter + labelOffsetY * 0.75f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                    }
                                    break;
                                case (5):
                                    switch (selectedIndex)
                                    {
                                        case (-1):
                                            drawClamped(g, label, xinc + offsetLabelX, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (0):
                                        case (7):
                                            drawClamped(g, label, xinc + offsetLabelX * 2.25f, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (1):
                                        case (2):
                                            drawClamped(g, label, xinc + offsetLabelX, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (3):
                                        case (4):
                                            drawClamped(g, label, xinc + offsetLabelX * 0f, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (5):
                                        case (6):
                                            drawClamped(g, label, xinc + offsetLabelX * 2.25f, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        default:
                                            drawClamped(g, label, xinc + offsetLabelX, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                    }
                                    break;
                                case (6):
                                    switch (selectedIndex)
                                    {
                                        case (-1):
                                            drawClamped(g, label, xinc - offsetLabelX, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (0):
                                        case (7):
                                            drawClamped(g, label, xinc - offsetLabelX * 0f, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (1):
                                        case (2):
                                            drawClamped(g, label, xinc - offsetLabelX, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (3):
                                        case (4):
                                            drawClamped(g, label, xinc - offsetLabelX * 2.25f, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (5):
                                        case (6):
                                            drawClamped(g, label, xinc - offsetLabelX * 2.25f, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        default:
                                            drawClamped(g, label, xinc - offsetLabelX, verticalCenter + labelOffsetY * 1.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                    }
                                    break;
                                case (7):
                                    switch (selectedIndex)
                                    {
                                        case (-1):
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter + labelOffsetY * 0.75f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (0):
                                        case (7):
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter + labelOffsetY * 2.25f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (1):
                                        case (2):
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter + labelOffsetY * 2.25f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (3):
                                        case (4):
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter + labelOffsetY * 0.5f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        case (5):
                                        case (6):
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter + labelOffsetY * 0.0f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                        default:
                                            drawClamped(g, label, xinc - labelOffsetX, verticalCenter + labelOffsetY * 0.75f, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                            break;
                                    }
                                    break;
                            }

                        } else {
                            switch (p) {
                                case 0:
                                    drawClamped(g, label, xinc - labelOffsetX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 1:
                                    drawClamped(g, label, xinc, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 2:
                                    drawClamped(g, label, xinc + labelOffsetX, verticalCenter - labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 3:
                                    drawClamped(g, label, xinc + labelOffsetX, verticalCenter, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 4:
                                    drawClamped(g, label, xinc + labelOffsetX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 5:
                                    drawClamped(g, label, xinc, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 6:
                                    drawClamped(g, label, xinc - labelOffsetX, verticalCenter + labelOffsetY, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                                case 7:
                                    drawClamped(g, label, xinc - labelOffsetX, verticalCenter, labelPaint, noti, textHalfWidth, textHalfHeight, p);
                                    break;
                            }
                        }
                    }
                }
                break;
            // State 1 draws the labels of the two selected keys at the labelPoints anchors. Those
            // anchors exist only after drawPieCircle has run for selectedKeys with more than one
            // key; sliceIndexAt runs it on the null canvas when the group is chosen.
            default:
                BaseKeyboard noti2 =  parentKeyboard;
                int moveA = selectedIndex;

                if (selectedKeys != null) {
                    labelPaint.setColor(Color.parseColor("#FFFFFF"));
                    labelPaint.setTextSize(baseTextSize);
                    boldPaint.setColor(Color.parseColor("#FFFFFF"));
                    subPaint.setColor(Color.parseColor("#FFFFFF"));
                    hintPaint.setColor(Color.parseColor("#FFFFFF"));
                    this.iconPaint.setColor(Color.parseColor(bordercolor));

                    for (int gox = 0; gox < selectedKeys.length; gox++) {
                        String label = ParcelKeyUtils.getKeyLabel(selectedKeys[gox], parentKeyboard.getCurrentLevel(), parentKeyboard.samsungStyleLevels);
                        TouchPoint labelSize = TextMeasurer.measureLines(label, labelPaint, baseTextSize);
                        float textHalfWidth = labelSize.x * 0.5f;
                        float textHalfHeight = labelSize.y * 0.5f;
                        TouchPoint pt = labelPoints.get(gox);
                        float posX = pt.x;
                        // The anchor is lowered by a quarter of the text height, half of
                        // textHalfHeight: a label 40 high moves down 10.
                        float posY = pt.y + (textHalfHeight * 0.5f);

                        if (moveA > -1 && selectedKeys.length > 1) {
                            if (moveA == gox)
                                setLabelColorAndSize("#000000", baseTextSize * 1.5f);
                            else
                                setLabelColorAndSize("#FFFFFF", baseTextSize);
                        } else {
                            setLabelColorAndSize("#FFFFFF", baseTextSize);
                        }

                        // Labels longer than four characters go through drawClamped; shorter ones
                        // use drawText.
                        if (label.length() > 4)
                            drawClamped(g, label, posX, posY, labelPaint, noti2, textHalfWidth, textHalfHeight, gox);
                        else
                            drawText(g, label, posX, posY, labelPaint, gox);
                    }
                }
                break;
        }
    }

    /**
     * Reports a key while the pair ring is showing. In state 0 moves are not handled here at all.
     * A center of (-1, -1), multi-swipe mode or a missing listener also skip the report, since
     * setGestureDir handles the multi-swipe case.
     */
    @Override
    public final void onTouchMove(TouchPoint touchPoint) {
        if (-1 == butterflyState) {
            super.onTouchMove(touchPoint);
            return;
        }
        // sliceIndexAt may switch back to state 0 during this call; it then returns -1 and
        // nothing is reported.
        if (butterflyState != 0 && touchX != -1.0f && touchY != -1.0f && !multiSwipe && gestureListener != null) {
            int keyIndex = sliceIndexAt(touchPoint, keyCodes.length);
            if (keyIndex != -1) {
                int mappedKey = mapDirectionToKey(keyIndex);
                // Reported only before hasMoved is set and only when the pair maps to a real key.
                // For example, sector 1 of group 2 becomes onDirectionAdded(6).
                if (mappedKey != -1 && !hasMoved)
                    gestureListener.onDirectionAdded(mappedKey);
            }
        }
    }

    // Maps a key of the selected pair back to its index in the full key list
    public final int mapDirectionToKey(int investigation) {
        // Inverse of the pair choice in sliceIndexAt: the pair index (0 or 1) plus 2 ×
        // groupDirection + 1. Group 3 maps 0 to 7 and 1 to 8, which wraps to 0. Before a group is
        // chosen groupDirection is -1, so the result is -1.
        int opposite;
        switch (groupDirection) {
            case 0:
                opposite = investigation + 1;
                break;
            case 1:
                opposite = investigation + 3;
                break;
            case 2:
                opposite = investigation + 5;
                break;
            case 3:
                opposite = investigation + 7;
                if (opposite > 7)
                    opposite = 0;
                break;
            default:
                return -1;
        }

        return opposite;
    }

    /**
     * Paints the circles stored in buttonCircles, colored by index from colors, with the hilight
     * index in white and -74 keys in the blank color. The loop runs over buttonCircles, so
     * descriptorKeys and colors need at least that many entries. Exactly two buttons also get two
     * ring circles each from keyCircles and a rotated oval at the center lined up with the first
     * button's direction.
     */
    public final void drawButtonCircles(Canvas g, String[] colors, int hilight, int[] descriptorKeys) {
        TouchPointList ringPoints = keyCircles;

        TouchPointList buttonsForTouches = buttonCircles;
        if (descriptorKeys != null) {

            // One key never shows a highlight.
            if (descriptorKeys.length == 1)
                hilight = -1;

            // outerEllipseHeight matters only for two buttons, where it is the length of the
            // direction vector passed to addKeyCircles.
            float outerEllipseHeight = 1.0f;
            // The default divides by 0.33 per button: deadzonePx 60 with 8 buttons gives 60 /
            // 2.64 → 22.
            int rx = (int) ((deadzonePx) / ((float) (buttonsForTouches.points.length) * 0.33f));
            // Counts 2, 3 and 4 replace the default. With deadzonePx 60, two or three buttons give
            // rx 120 and four give (int)62.1 = 62. rx reaches only the ring circles, through ry
            // and addKeyCircles; each button itself is painted with the radius drawPieCircle
            // stored.
            if (buttonsForTouches.points.length == 2) {
                rx = (int) ((deadzonePx) * 2.0f);
                outerEllipseHeight = gesturePx * 1.4f;
            } else if (buttonsForTouches.points.length == 3) {
                rx = (int) ((deadzonePx) * 2.0f);
                outerEllipseHeight = gesturePx * 1.35f;
            } else if (buttonsForTouches.points.length == 4) {
                rx = (int) ((deadzonePx) * 1.035f);
                outerEllipseHeight = gesturePx * .51f;
            }
            int ry = rx;

            float degree = -1.0f;
            for (int p = 0; p < buttonsForTouches.points.length; p++) {
                // With eight descriptor keys and layoutType 10, a highlighted index hides every
                // button outside its pair (0/7, 1/2, 3/4, 5/6) and scales ry by 1.75 with
                // rounding, so 20 becomes 35. ry is set back to rx at the end of each pass, so the
                // enlargement never piles up.
                if (descriptorKeys.length == 8) {
                    if (layoutType == 10) {
                        // With a highlighted pair only that pair is drawn, enlarged
                        switch (hilight) {
                            case 0:
                            case 7:
                                if (p != 0 && p != 7)
                                    continue;
                                ry = (int) (ry * 1.75f + 0.499999f);
                                break;
                            case 1:
                            case 2:
                                if (p != 1 && p != 2)
                                    continue;
                                ry = (int) (ry * 1.75f + 0.499999f);
                                break;
                            case 3:
                            case 4:
                                if (p != 3 && p != 4)
                                    continue;
                                ry = (int) (ry * 1.75f + 0.499999f);
                                break;
                            case 5:
                            case 6:
                                if (p != 5 && p != 6)
                                    continue;
                                ry = (int) (ry * 1.75f + 0.499999f);
                                break;
                        }
                    }
                }
                CircleShape circle = (CircleShape) buttonsForTouches.get(p);
                if (hilight != -1) {
                    if (hilight == p)
                        labelPaint.setColor(Color.parseColor("#FFFFFF"));
                    else
                        labelPaint.setColor(Color.parseColor(colors[p]));
                } else
                    labelPaint.setColor(Color.parseColor(colors[p]));

                // A blank key takes the blank color even when it is highlighted.
                if (descriptorKeys[p] == -74)
                    labelPaint.setColor(getResources().getColor(R.color.colorPieBlank));

                g.drawCircle(circle.x, circle.y, circle.radius, labelPaint);


                if (buttonsForTouches.points.length == 2) {

                    TouchPoint pt = buttonsForTouches.get(p);
                    float px = pt.x;
                    float py = pt.y;

                    // Vector from the popup center to this button. Its normalized copy, scaled to
                    // outerEllipseHeight, goes to addKeyCircles along with n itself and ry.
                    TouchPoint n = new TouchPoint(px - touchX, py - touchY);


                    TouchPoint ae = n.normalize();
                    ae.scale(outerEllipseHeight);


                    // Ring circles are computed only until keyCircles holds four entries, two per
                    // button; later draws reuse them.
                    if (ringPoints.points.length < 4)
                        addKeyCircles(buttonsForTouches.get(p), ae, n, ry, outerEllipseHeight);

                    // Ring circles 2p and 2p + 1 belong to button p and are drawn in the button's
                    // current color.
                    if (ringPoints.points.length >= (p * 2)) {
                        CircleShape left = (CircleShape) ringPoints.get((p * 2));
                        float leftCenterX = left.x;
                        float leftCenterY = left.y;
                        float leftRx = left.radius;

                        CircleShape right = (CircleShape) ringPoints.get(p * 2 + 1);
                        float rightCenterX = right.x;
                        float rightCenterY = right.y;
                        float rightRx = right.radius;

                        g.drawCircle(leftCenterX, leftCenterY, leftRx, labelPaint);
                        g.drawCircle(rightCenterX, rightCenterY, rightRx, labelPaint);
                    }

                    // degree is set once, from the first button processed. h and s reduce to n.y
                    // and n.x, so it equals atan2(n.y, n.x) in degrees: a button straight above
                    // the center, n = (0, -50), gives -90. Because -1 marks "unset", a first angle
                    // of exactly -1° is recomputed from the next button.
                    if (-1.0f == degree) {
                        float radY = n.y;
                        float radX = n.x;
                        float slope = 1.0f;
                        float h = slope * radY - 0.0f * radX;
                        float s = radY * 0.0f + slope * radX;
                        degree = (float) Math.toDegrees(Math.atan2(h, s));
                    }
                }
                ry = rx;
            }
            if (buttonsForTouches.points.length == 2) {

                labelPaint.setColor(getResources().getColor(R.color.colorDeadZoneLight));

                // The oval has half-width 0.45 × deadzonePx and half-height 0.65 × gesturePx. Its
                // edges are truncated to whole pixels before rotating.
                float ra = deadzonePx * 0.45f;
                float rb = gesturePx * 0.65f;
                RectF rect = new RectF(
                        (int) ((float) (touchX - ra)),
                        (int) ((float) (touchY - rb)),
                        (int) ((float) (touchX + ra)),
                        (int) ((float) (touchY + rb)));

                // save and restore confine the rotation to the oval, so later draws on the same
                // canvas are not turned.
                g.save();

                g.rotate(degree, touchX, touchY);
                g.drawOval(rect, labelPaint);
                g.restore();
            }
        }
    }

    /**
     * Rebuilds buttonCircles, sectorRegions and labelPoints from scratch for descriptorKeys. When
     * g is not null it also paints the center disc and one sector per key. The start angle follows
     * from the key count, layoutType and groupDirection, and each later sector starts where the
     * one before ended. With null descriptorKeys it returns before clearing, so the previous
     * geometry stays.
     */
    public final void drawPieCircle(Canvas g, float x, float y, float r, String[] colors, String border, int highlightIndex, int[] descriptorKeys) {
        TouchPointList labels = labelPoints;
        TouchPointList sectors = sectorRegions;
        TouchPointList buttons = buttonCircles;

        if (descriptorKeys == null)
            return;

        // Cleared before refilling, so index i in all three lists always refers to key i of this
        // call. A single key adds nothing and leaves them empty.
        buttons.clear();
        sectors.clear();
        labels.clear();

        int keyCount = descriptorKeys.length;
        // Both paints are created on first use and then kept; their colors are set again before
        // each use.
        if (sectorPaint == null) {
            sectorPaint = new Paint();
            sectorPaint.setColor(Color.WHITE);
        }
        if (centerPaint == null) {
            centerPaint = new Paint();
            centerPaint.setColor(Color.WHITE);
        }


        // The center disc takes colors[0] in state 0 and white otherwise. With a null canvas the
        // color is still set, but nothing is painted.
        if (butterflyState == 0)
            centerPaint.setColor(Color.parseColor(colors[0]));
        else
            centerPaint.setColor(Color.WHITE);
        if (g != null) g.drawCircle(x, y, r, centerPaint);

        int segmentAngle = 360 / keyCount;
        // unitWeight is each key's share of the full circle: eight keys give 0.125 (45°), a pair
        // 0.5 (180°), and the four-group ring 0.25 (90°).
        float unitWeight = 1f / keyCount;

        // startAngle is kept only when no case below assigns an angle, for example a pair with
        // groupDirection outside 0–3.
        float angle = startAngle;

        // Angles are Canvas degrees: 0 along +x, 90 pointing down the screen. A pair starts at 90,
        // 180, 270 or 0 for groups 0 to 3, so group 0's two sectors cover 90–270 and 270–450.
        switch(keyCount) {
            case (2):
                switch (groupDirection) {
                    case 0:
                        angle = 90;
                        break;
                    case 1:
                        angle = 180;
                        break;
                    case 2:
                        angle = 270;
                        break;
                    case 3:
                        angle = 0;
                        break;
                }
                break;
            case (3):
                // Writes into the shared sectorColors array, so the change stays for every later draw
                // that uses sectorColors.
                sectorColors[2] = "#FF4AF4EF";
                // Three keys start at 180 for layoutType 2, 240 for layoutType 3 and 210
                // otherwise, each sector covering 120°.
                switch (layoutType) {
                    case 2:
                        angle = 180;
                        break;
                    case 3:
                        angle = 240;
                        break;
                    default:
                        angle = 210;
                        break;
                }
                break;

            case (4):
                angle = 225;
            break;
            default:
                // Above six keys only layoutType 10 with at most eight keys sets 180, and others
                // keep startAngle. Five or six keys choose by layoutType; four keys start at 225.
                if (keyCount > 6) {
                    if (keyCount <= 8 && layoutType == 10)
                        angle = 180;
                } else {
                    switch (layoutType) {
                        case 1:
                            angle=90;
                            break;
                        case 6:
                            angle=135;
                            break;
                        case 7:
                            angle=225;
                            break;
                        default:
                            angle=180;
                            break;
                    }
                }
                break;
        }


        // A single key never highlights a sector.
        int closestKeyIndex = highlightIndex;
        if(keyCount==1)
            closestKeyIndex=-1;

        // Share taken from the other sectors when a pair is enlarged
        float pairShrink = 2 * unitWeight / (keyCodes.length - 2);
        // In state 0 with eight key codes the four groups give unitWeight 0.25 and pairShrink 0.5
        // / 6 ≈ 0.083, so the start angle moves by 0.083 × 720 = 60°: back for highlight 1 or 2
        // and forward for 5 or 6. pairShrink uses keyCodes.length, not keyCount.
        if (butterflyState == 0 && keyCount <= 8 && layoutType == 10) {
            switch (closestKeyIndex) {
                case 1:
                case 2:
                    angle -= pairShrink * 360f * 2f;
                    break;
                case 5:
                case 6:
                    angle += pairShrink * 360f * 2f;
                    break;
            }
        }

        // Each sector is painted shifted outward along its bisector by radiusOfPie: 8 pixels
        // normally, or gesturePx × radiusScale in state 1, the same radius as the state-1 center
        // circle.
        float radiusOfPie = 8f;

        if(butterflyState==1)
        {
            radiusOfPie = gesturePx*radiusScale;
        }

        if(closestKeyIndex!=-1)
        {
            Log.d("HK", "drawPieCircle BUTTERFLY drawn state "+butterflyState+" hilightDir "+closestKeyIndex+" keysize "+touchPoints.points.length);

        }

        // bounds is the unshifted circle, used only when a single key fills the whole pie.
        RectF bounds = new RectF(x - r, y - r, x + r, y + r);

        for (int p = 0; p < descriptorKeys.length; p++) {
            if (closestKeyIndex != -1) {
                if (closestKeyIndex == p)
                    labelPaint.setColor(Color.parseColor(border));
                else
                    labelPaint.setColor(Color.parseColor(colors[p]));
            } else {
                labelPaint.setColor(Color.parseColor(colors[p]));
            }

            if (descriptorKeys[p] == -74)
                labelPaint.setColor(getResources().getColor(R.color.colorPieBlank));
            // sweep is a fraction of the full circle, not degrees; it becomes degrees only at
            // sweepAngle.
            float sweep = unitWeight;

            if (keyCount > 1) {
                // With eight keys and layoutType 10, the highlighted pair's sectors each double to
                // 2 × unitWeight, and the other six shrink by pairShrink. With eight key codes
                // that is 0.25 + 0.25 + 6 × (0.125 − 0.0417) = 1.0, so the ring still closes at
                // 360°. Without a highlight, or for other layouts, every sweep stays unitWeight.
                if(keyCount==8 && layoutType == 10) {
                    switch (closestKeyIndex) {
                        case 0:
                        case 7:
                            switch (p) {
                                case 0:
                                case 7:
                                    sweep = unitWeight + unitWeight;
                                    break;
                                default:
                                    sweep = unitWeight - pairShrink;
                            }
                            break;
                        case 1:
                        case 2:
                            switch (p) {
                                case 1:
                                case 2:
                                    sweep = unitWeight + unitWeight;
                                    break;
                                default:
                                    sweep = unitWeight - pairShrink;
                            }
                            break;
                        case 3:
                        case 4:
                            switch (p) {
                                case 3:
                                case 4:
                                    sweep = unitWeight + unitWeight;
                                    break;
                                default:
                                    sweep = unitWeight - pairShrink;
                            }
                            break;
                        case 5:
                        case 6:
                            switch (p) {
                                case 5:
                                case 6:
                                    sweep = unitWeight + unitWeight;
                                    break;
                                default:
                                    sweep = unitWeight - pairShrink;
                            }
                            break;
                    }
                }
                float sweepAngle = sweep * 360f;
                // middle is the sector's bisector. A start of 90 with a sweep of 180 gives 180, so
                // cx = -1 and cy = 0, and the sector shift, the button and the label all lie to
                // the left of the center.
                double middle = 0.5f * sweepAngle + angle;
                double cx = Math.cos(Math.toRadians(middle));
                double cy = Math.sin(Math.toRadians(middle));
                float xd = (float) (cx * radiusOfPie + x);
                float xf = (float) (radiusOfPie * cy + y);
                // The painted arc and the stored ArcShape share the shifted center (xd, xf) and
                // radius r, so hit tests match what is drawn.
                RectF p_ = new RectF(xd - r, xf - r, xd + r, xf + r);
                if (g != null) g.drawArc(p_, angle, sweepAngle, true, labelPaint);
                sectors.add(new ArcShape(xd, xf, r, angle, angle + sweepAngle));

                // Buttons sit 1.5 × deadzonePx out along the bisector: deadzonePx 60 places them
                // 90 from the center.
                float ddrad = deadzonePx;
                double buttonDistance = 1.5f * ddrad;
                float buttonX = (float) (cx * buttonDistance + x);
                float buttonY = (float) (buttonDistance * cy + y);
                // Outside state 0 a button grows with its share: sweep 0.5 for a pair gives 1.5 ×
                // deadzonePx.
                float grownRadius = ddrad * sweep * 3.0f;
                if (butterflyState != 0)
                    ddrad = grownRadius;
                buttons.add(new CircleShape(buttonX, buttonY, ddrad));

                float labelX;
                float labelY;
                if (butterflyState == 1) {
                    float ringLabelRadius = radius;
                    // Label distances use the radius field, not the r argument; sliceIndexAt
                    // passes radius as r, so the two agree on that path. With radius 120 the label
                    // sits 78 from the center before the override below.
                    double labelDistance = 0.65f * ringLabelRadius;
                    labelX = (float) (cx * labelDistance + x);
                    labelY = (float) (cy * labelDistance + y);
                    // For groupDirection 0–3, one label coordinate is replaced by a fixed multiple
                    // of radius instead of an offset from the center. Both labels of the pair
                    // then share that x or y.
                    switch (groupDirection) {
                        case 0:
                            labelY = ringLabelRadius * 0.4f;
                            break;
                        case 1:
                            labelX = ringLabelRadius * 1.6f;
                            break;
                        case 2:
                            labelY = ringLabelRadius * 1.6f;
                            break;
                        case 3:
                            labelX = ringLabelRadius * 0.4f;
                            break;
                    }
                } else {
                    // Outside state 1, labels sit at 0.85 × radius along the bisector, 102 for
                    // radius 120. drawShape places state-0 labels itself and does not read these.
                    double labelDistance = radius * 0.85f;
                    labelX = (float) (cx * labelDistance + x);
                    labelY = (float) (cy * labelDistance + y);
                }
                labels.add(new TouchPoint(labelX, labelY));

            } else {
                // A single key fills the whole circle on bounds. No sector, button or label is
                // recorded, and findTouchedKey answers 0 for one key without needing them.
                if (g != null) g.drawArc(bounds, angle, unitWeight * 360f, true, labelPaint);
            
            }

            // The next sector starts where this one ends, so an enlarged or shrunken sector pushes
            // all later ones along the ring.
            angle = sweep * 360f + angle;
        }
    }

    /**
     * Returns an index into keys, or -1. A single key always returns 0, before the dead-zone test.
     * Otherwise the order is: dead zone (unless deadzoneGear), ring circles for a pair, button
     * circles, then sectors.
     */
    public final int findTouchedKey(TouchPoint touchPoint, int[] keys) {

        if (keys != null && keys.length == 1) return 0;

        // The touch is converted to the view's local space before being compared with touchX and
        // touchY; lastTouch keeps the converted point.
        float[] pts = toLocalCoords(touchPoint);
        lastTouch = pts;
        TouchPoint point = new TouchPoint(pts[0], pts[1]);
        int len;

        float distanceFromCenter = (float) Math.sqrt(
                (pts[0] - touchX) * (pts[0] - touchX) +
                        (pts[1] - touchY) * (pts[1] - touchY));
        // Strict comparison: a touch exactly deadzonePx from the center is not in the dead zone.
        boolean isInDeadZoneCircle = distanceFromCenter < deadzonePx;

        // When deadzoneGear is set the center is not excluded, so a touch there can still hit a
        // ring or button circle, though not a sector.
        if (!deadzoneGear && isInDeadZoneCircle) {
                return -1;
        }
        // A pair first checks the ring circles in keyCircles, two per button in order: ring index
        // 0 or 1 gives key 0, and 2 or 3 gives key 1, since (int)(3 × 0.5) = 1.
        if (keys.length == 2) {
            for (int ix = 0; ix < keyCircles.points.length; ix++) {
                CircleShape circle11 = (CircleShape) keyCircles.get(ix);
                if (circle11 != null && circle11.contains(point)) {
                    len = (int) (((float) ix) * .5f);
                    return len;
                }
            }
        }



        // The first button circle containing the point wins, in index order, ahead of any sector.
        for (len = 0; len < buttonCircles.points.length; len++) {
            CircleShape circle = (CircleShape) buttonCircles.get(len);
            if (circle != null && circle.contains(point)) {

                return len;
            }
        }

        // The test is strict, like the dead-zone test, so a touch exactly on deadzonePx can
        // only match a ring or button circle, never a sector.
        if (distanceFromCenter > deadzonePx) {
            for (len = 0; len < sectorRegions.points.length; len++) {

                ArcShape arc = (ArcShape) sectorRegions.get(len);
                if (arc != null && arc.contains(point)) {

                    return len;
                }
            }


        }

        return -1;
    }

    /**
     * Stores a new selected index and notifies the listener only when it changes. In multi-swipe
     * mode the raw index goes out through onDirectionAdded. Any index other than -1 is also mapped
     * to the full key list and sent through onDirectionSet, unless the mapping yields -1, as it
     * does whenever no group is chosen.
     */
    @Override
    public void setGestureDir(int dir) {
        if (this.selectedIndex != dir) {
            this.selectedIndex = dir;
            if (gestureListener != null) {


                if (multiSwipe)
                    gestureListener.onDirectionAdded(dir);

                if (selectedIndex != -1) {
                    int effectiveKey = mapDirectionToKey(dir);
                    if (effectiveKey != -1) {
                        gestureListener.onDirectionSet(effectiveKey);
                    }
                }

            }
        }
    }

    /**
     * Both color sets use a single color for all eight entries, so rings drawn from them are
     * uniform. Indexes 0 to 7 exist, and normalColors[0] or altColors[0] also colors the state-0
     * center disc in drawPieCircle.
     */
    @Override
    public final void initColors() {
        super.initColors();

        normalColors = new String[8];
        altColors = new String[8];

        normalColors[0] = "#18987D";
        normalColors[1] = "#18987D";
        normalColors[2] = "#18987D";
        normalColors[3] = "#18987D";
        normalColors[4] = "#18987D";
        normalColors[5] = "#18987D";
        normalColors[6] = "#18987D";
        normalColors[7] = "#18987D";

        altColors[0] = "#0B5A8F";
        altColors[1] = "#0B5A8F";
        altColors[2] = "#0B5A8F";
        altColors[3] = "#0B5A8F";
        altColors[4] = "#0B5A8F";
        altColors[5] = "#0B5A8F";
        altColors[6] = "#0B5A8F";
        altColors[7] = "#0B5A8F";

    }
    /**
     * Only state -1 asks the base class for key positions. In states 0 and 1 the positions come
     * from the lists drawPieCircle builds, and this call leaves them untouched.
     */
    @Override
    public final void computeKeyPositions(float xinc, float yinc, int keyWidth, int keyHeight) {
        if (butterflyState == -1) {
            super.computeKeyPositions(xinc, yinc, keyWidth, keyHeight);
        }
    }
}
