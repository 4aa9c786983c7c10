/*
 * Lays out and draws the labels of a popup's key codes on a canvas, leaving the rendering of each
 * line (drawText) and the overall content (drawContent) to subclasses. After createPaints builds
 * the five Paint objects and configurePaints sizes them from the screen, drawKeyLabels does the
 * per-label work. For each code it looks up the label through ParcelKeyUtils and the parent
 * keyboard's level, scales its size with scaleTextSize, and picks a position from the code count
 * and layoutType. The label then passes through drawClamped and drawMultiline to drawText. onDraw
 * refreshes the view centre and calls drawContent only when neither centre coordinate is -1, and
 * the keyCodes array is shared state that the layout reads and the ParcelKeyUtils helpers receive.
 */
package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import app.keyboard.keys.ParcelKeyUtils;
import app.keyboard.ui.BaseKeyboard;
import measure.TouchPoint;

/**
 * Abstract: subclasses must supply drawText and drawContent, and may override drawClamped to clamp
 * against a different region than the parent view's bounds.
 */
public abstract class KeyLabelView2 extends View {
    /**
     * All five are null until createPaints runs; every method that styles, measures or draws text
     * dereferences them, so createPaints must come first. iconPaint takes keyColor while the other
     * four take the label colour.
     */
    public Paint labelPaint, boldPaint, hintPaint, subPaint, iconPaint;
    /**
     * Half the view's height and width, refreshed by updateCenter on every onDraw; drawContent is
     * skipped while either equals -1.
     */
    public float centerY, centerX;
    /**
     * Unscaled label size in pixels set by configurePaints; scaleTextSize starts from it for each
     * label drawn.
     */
    public int baseTextSize;
    public BaseKeyboard parentKeyboard;
    /**
     * Codes whose labels are drawn. The array length selects the layout in drawKeyLabels, and -74
     * entries are skipped by getKeycodeCountExcludeBlanks and searched for by containsShiftKey.
     * setKeyCodes stores the caller's array itself, not a copy.
     */
    public int[] keyCodes;
    public Boolean enabledFlag;
    /**
     * Selects among placements for a given code count: 1, 6 and 7 for two codes, 2, 3 and 11 for
     * three, 8 for four, 10 for seven or eight; any other value takes that count's fallback
     * placement.
     */
    public int layoutType;
    public String keyColor;
    public int sectionId;

    public KeyLabelView2(Context context) { super(context); }
    public KeyLabelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Width is that of the widest newline-separated line, so for "ab\ncdef" it is the width of
     * "cdef"; height is textSize itself, so a multi-line label reports the height of one line.
     */
    public static TouchPoint measureLines(String labelText, Paint font, int textSize) {
        TouchPoint actualSize=new TouchPoint(0,0);
        for(String workingString:labelText.split("\n")) {
            float newWidth=font.measureText(workingString);
            if(newWidth>actualSize.x) {
                actualSize.x=newWidth;
            }
        }
        actualSize.y=textSize;
        return actualSize;
    }
    /**
     * Sizes text in proportion to the shorter screen side against a 540-pixel reference, rounded
     * to nearest: a 1080x1920 screen gives scale 2.0 and baseTextSize (int)(48+0.499999)=48, a
     * 720-wide screen gives 32. All five paints get that size, centred alignment and fake bold;
     * the bold, hint, sub and icon paints are also underlined.
     */
    public void configurePaints() {
        DisplayMetrics metrics= getContext().getResources().getDisplayMetrics();
        int maxWidth= Math.min(metrics.heightPixels, metrics.widthPixels);
        float scaleFactor=(float)maxWidth/540.0f;
        baseTextSize=(int)(24.0f*scaleFactor+0.499999f);
        labelPaint.setTextSize(baseTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setFakeBoldText(true);
        boldPaint.setTextSize(baseTextSize);
        boldPaint.setTextAlign(Paint.Align.CENTER);
        boldPaint.setFakeBoldText(true);
        boldPaint.setTypeface(Typeface.DEFAULT_BOLD);
        boldPaint.setFlags(boldPaint.getFlags()|Paint.UNDERLINE_TEXT_FLAG);
        hintPaint.setTextSize(baseTextSize);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setFakeBoldText(true);
        hintPaint.setFlags(hintPaint.getFlags()|Paint.UNDERLINE_TEXT_FLAG);
        subPaint.setTextSize(baseTextSize);
        subPaint.setTextAlign(Paint.Align.CENTER);
        subPaint.setFakeBoldText(true);
        subPaint.setTypeface(Typeface.DEFAULT_BOLD);
        subPaint.setFlags(subPaint.getFlags()|Paint.UNDERLINE_TEXT_FLAG);
        // Replaces the bold typeface set two lines earlier, so subPaint ends up italic rather than
        // bold.
        subPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        iconPaint.setTextSize(baseTextSize);
        iconPaint.setTextAlign(Paint.Align.CENTER);
        iconPaint.setFakeBoldText(true);
        iconPaint.setTypeface(Typeface.DEFAULT_BOLD);
        iconPaint.setFlags(iconPaint.getFlags()|Paint.UNDERLINE_TEXT_FLAG);
    }
    /**
     * Moves the anchor so the label box, halfWidth either side of x and from 2*halfHeight above y
     * to halfHeight below, stays inside parentView, then draws through drawMultiline. Right
     * overflow leaves a 10-pixel margin, left overflow 5. With width 300 and halfWidth 20, x=290
     * becomes 270 and x=10 becomes 25; with height 200 and halfHeight 12, y=195 becomes 188 and
     * y=15 becomes 24. A null parentView draws at x and y unchanged.
     */
    public void drawClamped(Canvas canvas, String text, float x, float y, Paint textPaint, View parentView, float halfWidth, float halfHeight, int keyIndex) {
        if(parentView!=null) {
            int parentWidth=parentView.getWidth();
            int parentHeight=parentView.getHeight();
            if(x+halfWidth>parentWidth) {
                x=parentWidth-(halfWidth+10);
            }
            else if(x-halfWidth<0) {
                x=halfWidth+5;
            }
            if(y+halfHeight>parentHeight) {
                y=parentHeight-halfHeight;
            }
            else if(y-(2*halfHeight)<0) {
                y=2*halfHeight;
            }
        }
        this.drawMultiline(canvas, text, x, y, textPaint, halfHeight, keyIndex);
    }
    /**
     * Draws every code's label around (originX, originY) inside a totalWidth by totalHeight area.
     * An activeKeyIndex of 0 or more marks one label to enlarge and blacken; -2 enables the
     * alternate spacing of layouts 8 and 10. Returns at once when keyCodes is null; parentKeyboard
     * must be set, and labelColor and keyColor must be strings Color.parseColor accepts, or it
     * throws.
     */
    public void drawKeyLabels(Canvas canvas, float originX, float originY, int totalWidth, int totalHeight, String labelColor, View parentView, int activeKeyIndex) {
        if(this.keyCodes==null) {
            return;
        }
        // Base colours only: setLabelColorAndSize overwrites the label, bold, hint and sub colours
        // for each label, while iconPaint keeps keyColor throughout.
        this.labelPaint.setColor(Color.parseColor(labelColor));
        this.boldPaint.setColor(Color.parseColor(labelColor));
        this.subPaint.setColor(Color.parseColor(labelColor));
        this.hintPaint.setColor(Color.parseColor(labelColor));
        this.iconPaint.setColor(Color.parseColor(this.keyColor));
        // Horizontal and vertical steps between label slots: a 300x240 area gives quarterWidth 100
        // and sixthHeight 60. The fallback branch for nine or more codes and layout 10 reassign
        // these, so later iterations in those branches see the new values.
        int quarterWidth =totalWidth/3, sixthHeight =totalHeight/4;
        int offsetY;
        {
            // offsetY is a third of totalHeight, 80 for a height of 240, and is read only by
            // layout 11 with three codes.
            float standardTextSize=2*1.5f;
            offsetY =(int)(totalHeight/standardTextSize);
        }
        // Computed once for the whole loop: true only when activeKeyIndex is -2 and at least one
        // code is -74.
        boolean selectedKeyIsShift=shouldShiftLabels(activeKeyIndex);
        for(int keyIndex = 0; keyIndex<this.keyCodes.length; keyIndex++) {
            // The text depends on the parent keyboard's current level and its samsungStyleLevels
            // setting, so the same code can show different labels.
            String labelText=ParcelKeyUtils.getKeyLabel(this.keyCodes[keyIndex], this.parentKeyboard.getCurrentLevel(), parentKeyboard.samsungStyleLevels);
            // The count passed excludes -74 codes, so those entries do not shrink the other
            // labels.
            int textSize= scaleTextSize(labelText, baseTextSize, getKeycodeCountExcludeBlanks(), keyIndex);
            // Highlighting needs at least two codes, so a lone label keeps labelColor and its
            // scaled size even when active. The active label is drawn in black at 1.5 times its
            // size, so 28 becomes 42.
            if (activeKeyIndex > -1 && this.keyCodes.length > 1) {
                if(activeKeyIndex==keyIndex) {
                    setLabelColorAndSize("#000000", textSize*1.5f);
                }
                else {
                    setLabelColorAndSize(labelColor, textSize);
                }
            }
            else {
                setLabelColorAndSize(labelColor, textSize);
            }
            // Measured after setLabelColorAndSize so the box reflects the enlarged size of an
            // active label.
            TouchPoint actualSize=measureLines(labelText, this.labelPaint, (int)this.labelPaint.getTextSize());
            float halfWidth=actualSize.x*0.5f, halfHeight=actualSize.y*0.5f;
            float quarterWidth2=actualSize.x*0.25f, quarterHeight=actualSize.y*0.25f;
            // A local that shadows the field and is recomputed each pass, so the nudges applied in
            // layout 8 affect only the current label.
            float centerY=originY+halfHeight;
            // Branches on the total code count, not the non-blank count, so -74 codes still occupy
            // a slot. An empty array never enters the loop; nine or more codes take the three-row
            // fallback.
            switch(this.keyCodes.length) {
                case 1, 2, 3, 4: {
                    switch(this.keyCodes.length) {
                        case 1: {
                            // An active single label is lifted by sixthHeight; otherwise its top
                            // sits at originY.
                            if(activeKeyIndex>-1) {
                                drawClamped(canvas, labelText, originX, centerY-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                            }
                            else {
                                drawClamped(canvas, labelText, originX, originY+halfHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                            }
                            break;
                        }
                        case 2: {
                            // Two labels: layout 1 puts them side by side at plus and minus
                            // quarterWidth on one row, layouts 6 and 7 on opposite diagonals half
                            // a step from centre, and any other layout stacks them sixthHeight
                            // above and below.
                            if(keyIndex==0) {
                                if(this.layoutType==1) {
                                    drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else if(layoutType==6) {
                                    drawClamped(canvas, labelText, originX-(0.5f*quarterWidth), originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else if(layoutType==7) {
                                    drawClamped(canvas, labelText, originX+(0.5f*quarterWidth), originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else {
                                    drawClamped(canvas, labelText, originX, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                            }
                            else if(keyIndex==1) {
                                if(this.layoutType==1) {
                                    drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else if(this.layoutType==6) {
                                    drawClamped(canvas, labelText, originX+(0.5f*quarterWidth), originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else if(this.layoutType==7) {
                                    drawClamped(canvas, labelText, originX-(0.5f*quarterWidth), originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else {
                                    drawClamped(canvas, labelText, originX, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                            }
                            break;
                        }
                        case 3: {
                            // Three labels: layouts 2 and 3 use mirrored triangles of corner and
                            // centre slots, layout 11 a vertical column at originX spaced by
                            // offsetY, and the fallback one label on top with two below.
                            if(keyIndex==2) {
                                if(this.layoutType==2) {
                                    drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else if(this.layoutType==3) {
                                    drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else if(this.layoutType==11) {
                                    // Layout 11 hands drawClamped a quarter of the measured box
                                    // for its outer labels, so the clamp lets them sit closer to
                                    // the edges and drawMultiline offsets their lines by that
                                    // smaller half-height.
                                    drawClamped(canvas, labelText, originX, originY+halfHeight+offsetY, labelPaint, parentView, quarterWidth2, quarterHeight, keyIndex);
                                }
                                else {
                                    drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                            }
                            else if(keyIndex==1) {
                                if(this.layoutType==2) {
                                    drawClamped(canvas,labelText, originX+quarterWidth, originY+halfHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else if(this.layoutType==3) {
                                    drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else if(this.layoutType==11) {
                                    drawClamped(canvas, labelText, originX, originY+halfHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else {
                                    drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                            }
                            else if(keyIndex==0) {
                                if(this.layoutType==2) {
                                    drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else if(this.layoutType==3) {
                                    drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                                else if(this.layoutType==11) {
                                    drawClamped(canvas, labelText, originX, originY+halfHeight-offsetY, labelPaint, parentView, quarterWidth2, quarterHeight, keyIndex);
                                }
                                else {
                                    drawClamped(canvas, labelText, originX, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                }
                            }
                            break;
                        }
                        case 4: {
                            // Layout 8 is a diamond: index 0 top, 1 right, 2 bottom, 3 left. With
                            // selectedKeyIsShift, the top and bottom labels move half a
                            // quarterWidth left when code 3 is -74 or right when code 1 is -74,
                            // and the side labels drop half a sixthHeight when code 2 is -74.
                            if(this.layoutType==8) {
                                switch(keyIndex) {
                                    case 0: {
                                        float shiftedX=originX;
                                        if(selectedKeyIsShift) {
                                            // Fixed indices 1 to 3 are read here, which the
                                            // enclosing four-code case guarantees exist.
                                            if(this.keyCodes[3]==-74) {
                                                shiftedX=originX-(0.5f*quarterWidth);
                                            }
                                            else if(this.keyCodes[1]==-74) {
                                                shiftedX=originX+(0.5f*quarterWidth);
                                            }
                                        }
                                        drawClamped(canvas,labelText,shiftedX,originY+halfHeight-sixthHeight,labelPaint,parentView,halfWidth,halfHeight,keyIndex);
                                        break;
                                    }
                                    case 1: {
                                        if(selectedKeyIsShift&&this.keyCodes[2]==-74) {
                                            centerY+=(sixthHeight*0.5f);
                                        }
                                        drawClamped(canvas,labelText,originX+quarterWidth,centerY, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                        break;
                                    }
                                    case 2: {
                                        float shiftedX=originX;
                                        if(selectedKeyIsShift) {
                                            if(this.keyCodes[3]==-74) {
                                                shiftedX=originX-(0.5f*quarterWidth);
                                            }
                                            else if(this.keyCodes[1]==-74) {
                                                shiftedX=originX+(0.5f*quarterWidth);
                                            }
                                        }
                                        drawClamped(canvas,labelText,shiftedX,originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                        break;
                                    }
                                    case 3: {
                                        if(selectedKeyIsShift&&this.keyCodes[2]==-74) {
                                            centerY+=(sixthHeight*0.5f);
                                        }
                                        drawClamped(canvas, labelText, originX-quarterWidth, centerY, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                        break;
                                    }
                                }
                            }
                            else {
                                // Fallback for four: the corners, clockwise from top left.
                                switch(keyIndex) {
                                    case 0:
                                        drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                        break;
                                    case 1:
                                        drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                        break;
                                    case 2:
                                        drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                        break;
                                    case 3:
                                        drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                        break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
                case 5, 6: {
                    // Five or six labels: a 3x2 grid filled top row left to right, then bottom row
                    // right to left; with five codes the bottom-left slot stays empty.
                    switch(keyIndex) {
                        case 0:
                            drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                            break;
                        case 1:
                            drawClamped(canvas, labelText, originX, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                            break;
                        case 2:
                            drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                            break;
                        case 3:
                            drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                            break;
                        case 4:
                            drawClamped(canvas, labelText, originX, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                            break;
                        case 5:
                            drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                            break;
                    }
                    break;
                }
                case 7, 8: {
                    // Layout 10 uses two rows of four. Inner columns sit oneThirdWidth, the
                    // rounded quarterWidth/3, from centre, so 100 gives 33. Row spacing becomes
                    // totalHeight/6, or totalHeight/4 when activeKeyIndex is -2, so 240 gives 40
                    // or 60. Order is top row left to right, then bottom row right to left.
                    if(this.layoutType==10) {
                        int oneThirdWidth =(int)((0.3333f*quarterWidth)+0.499999f);
                        float multiplier= 3.0f;
                        if(activeKeyIndex==-2) { multiplier= 2.0f; }
                        sixthHeight =(int)(totalHeight/(2*multiplier)+0.4999999f);
                        switch(keyIndex) {
                            case 0:
                                drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 1:
                                drawClamped(canvas, labelText, originX-oneThirdWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 2:
                                drawClamped(canvas, labelText, originX+oneThirdWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 3:
                                drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 4:
                                drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 5:
                                drawClamped(canvas, labelText, originX+oneThirdWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 6:
                                drawClamped(canvas, labelText, originX-oneThirdWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 7:
                                drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                        }
                    }
                    else {
                        // Otherwise eight slots ring the centre, clockwise from top left, with
                        // indices 3 and 7 on the middle row at right and left; the centre itself
                        // stays empty, and with seven codes the middle-left slot is unused.
                        switch(keyIndex) {
                            case 0:
                                drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 1:
                                drawClamped(canvas, labelText, originX, originY+halfHeight-sixthHeight,labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 2:
                                drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight-sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 3:
                                drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 4:
                                drawClamped(canvas, labelText, originX+quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 5:
                                drawClamped(canvas, labelText, originX, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 6:
                                drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight+sixthHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                            case 7:
                                drawClamped(canvas, labelText, originX-quarterWidth, originY+halfHeight, labelPaint, parentView, halfWidth, halfHeight, keyIndex);
                                break;
                        }
                    }
                    break;
                }
                default: {
                    // three rows: four labels above, a middle row spreading out from the center, four below
                    int shortWidth = totalWidth /8;
                    int thirdWidth = totalWidth /12;
                    int ninthWidth = totalWidth /9;
                    int actualHeight = totalHeight /(int)(3*1.5);
                    quarterWidth =(int)(quarterWidth*0.5);
                    sixthHeight =(int)(actualHeight*1.5);
                    float y0;
                    // Indices 0 to 3 form the top row and 8 to 11 the bottom. The middle row runs
                    // 4 to 7 rightward and 12 to 15 leftward in ninthWidth steps, with 16 at the
                    // centre; codes past index 16 match no case and are not drawn.
                    switch(keyIndex) {
                        case 0:
                            drawClamped(canvas,labelText,originX-shortWidth*2, centerY-sixthHeight,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 1:
                            drawClamped(canvas,labelText,originX-thirdWidth, centerY-sixthHeight,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 2:
                            drawClamped(canvas,labelText,originX+thirdWidth, centerY-sixthHeight,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 3:
                            drawClamped(canvas,labelText,originX+shortWidth*2, centerY-sixthHeight,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 4:
                            y0=centerY;
                            drawClamped(canvas,labelText,originX+ninthWidth, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 5:
                            y0=centerY;
                            drawClamped(canvas,labelText,originX+ninthWidth*2, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 6:
                            y0=centerY;
                            drawClamped(canvas,labelText,originX+ninthWidth*3, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 7:
                            y0=centerY;
                            drawClamped(canvas,labelText,originX+ninthWidth*4, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 8:
                            y0=centerY+sixthHeight;
                            drawClamped(canvas,labelText,originX-shortWidth*2, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 9:
                            y0=centerY+sixthHeight;
                            drawClamped(canvas,labelText,originX-thirdWidth, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 10:
                            y0=centerY+sixthHeight;
                            drawClamped(canvas,labelText,originX+thirdWidth, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 11:
                            y0=centerY+sixthHeight;
                            drawClamped(canvas,labelText,originX+shortWidth*2, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 12:
                            y0=centerY;
                            drawClamped(canvas,labelText,originX-ninthWidth*4, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 13:
                            y0=centerY;
                            drawClamped(canvas,labelText,originX-ninthWidth*3, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 14:
                            y0=centerY;
                            drawClamped(canvas,labelText,originX-ninthWidth*2, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 15:
                            y0=centerY;
                            drawClamped(canvas,labelText,originX-ninthWidth, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                        case 16:
                            y0=centerY;
                            drawClamped(canvas,labelText,originX, y0,labelPaint,parentView,halfWidth,halfHeight, keyIndex);
                            break;
                    }
                    break;
                }
            }
        }
    }
    /**
     * A single line is drawn at (originX, originY). For several lines the first is drawn
     * halfHeight higher and each next one a font line height (descent minus ascent) lower, so the
     * block grows downward from the first line.
     */
    public void drawMultiline(Canvas canvas,String labelText,float originX,float originY,Paint font, float halfHeight, int keyIndex) {
        if(labelText.contains("\n")) {
            String[] labels=labelText.split("\n");
            int lineLength=labels.length;
            float y0=originY-halfHeight;
            for(int subIndex = 0; subIndex<lineLength; subIndex++) {
                String workingString=labels[subIndex];
                this.drawText(canvas,workingString,originX,y0,font, keyIndex);
                y0+=font.descent()-font.ascent();
            }
        }
        else {
            this.drawText(canvas,labelText,originX,originY,font, keyIndex);
        }
    }
    /**
     * Every label drawn by this class reaches the canvas only through this subclass method, one
     * line at a time.
     */
    public abstract void drawText(Canvas canvas,String workingString,float originX,float originY,Paint font, int keyIndex);
    public int[] getKeyCodes() { return this.keyCodes; }
    /**
     * Returns 0 for a null array; drawKeyLabels passes the result to scaleTextSize as the label
     * count.
     */
    public int getKeycodeCountExcludeBlanks() {
        if(this.keyCodes==null) {
            return 0;
        }
        int count = 0;
        for(int index = 0; index<keyCodes.length; index++) {
            if(keyCodes[index]!=-74) {
                count++;
            }
        }
        return count;
    }
    public int getSectionID() { return this.sectionId; }
    /**
     * Picks a size from the label length and how many labels share the popup. For two lines the
     * length is the first line's when that is over half the text, otherwise the length from the
     * newline on, so "ab\ncdef" counts 5. With more than two labels a first factor shrinks the
     * size, truncated to int by the compound assignment, then a second factor applies. Base 48,
     * "hello", three labels: 48*0.7=33, then 0.85*33=28. One-character labels keep standardSize.
     */
    public int scaleTextSize(String labelText,int standardSize,int totalLabels, int keyIndex) {
        int labelSize=labelText.length();
        int newlinePos=labelText.indexOf("\n");
        if(newlinePos>-1) {
            if(newlinePos*2>labelSize) {
                labelSize=newlinePos;
            }
            else {
                labelSize-=newlinePos;
            }
        }
        if (totalLabels>2) {
            if(labelSize>12) {
                standardSize*=.4f;
            }
            else if(labelSize>10) {
                standardSize*=.47f;
            }
            else if(labelSize>8) {
                standardSize*=.55f;
            }
            else if(labelSize>6) {
                standardSize*=.65f;
            }
            else if(labelSize>4) {
                standardSize*=.7f;
            }
            else if(labelSize>2) {
                standardSize*=.85f;
            }
            else if(labelSize>1) {
                standardSize*=.92f;
            }
        }
        // A count of 0 or 1 takes the else branch with milder factors from 0.98 down to 0.8, so a
        // lone "hello" at 48 becomes 44.
        if(totalLabels>1) {
            if(labelSize>10) {
                return (int)(1.0f*standardSize*0.5f);
            }
            else if(labelSize>8) {
                return (int)(1.0f*standardSize*0.7f);
            }
            else if(labelSize>6) {
                return (int)(0.8f*standardSize);
            }
            else if(labelSize>4) {
                return (int)(0.85*standardSize);
            }
            else if(labelSize>2) {
                return (int)(.9f*standardSize);
            }
            else if(labelSize>1) {
                return (int)(.95f*standardSize);
            }
        }
        else {
            if(labelSize>10) {
                return (int)(.8f*standardSize);
            }
            else if(labelSize>8) {
                return (int)(.85f*standardSize);
            }
            else if(labelSize>6) {
                return (int)(0.9f*standardSize);
            }
            else if(labelSize>4) {
                return (int)(.92f*standardSize);
            }
            else if(labelSize>2) {
                return (int)(.95f*standardSize);
            }
            else if(labelSize>1) {
                return (int)(.98f*standardSize);
            }
        }
        return standardSize;
    }
    public abstract void drawContent(Canvas canvas);
    /**
     * Calling this again replaces all five paints with fresh defaults, discarding what
     * configurePaints set, so configurePaints must follow.
     */
    public void createPaints() {
        labelPaint=new Paint();
        boldPaint=new Paint();
        hintPaint=new Paint();
        subPaint=new Paint();
        iconPaint=new Paint();
    }
    /**
     * -2 is the activeKeyIndex value that switches layouts 8 and 10 to their alternate spacing; a
     * -74 code is also required here.
     */
    public boolean shouldShiftLabels(int activeKeyIndex) {
        return activeKeyIndex==-2&&this.containsShiftKey();
    }
    public final boolean containsShiftKey() {
        if(this.keyCodes==null) {
            return false;
        }
        // Stops at the first -74 found; false for a null or empty array.
        for(int keyIndex=0;keyIndex<this.keyCodes.length;keyIndex++) {
            if (this.keyCodes[keyIndex]==-74) {
                return true;
            }
        }
        return false;
    }
    /**
     * True only when the array has at least three entries and the third is -74.
     */
    public final boolean hasShiftKeyAtIndex2() {
        if(this.keyCodes==null) {
            return false;
        }
        for(int keyIndex=0;keyIndex<this.keyCodes.length;keyIndex++) {
            if(this.keyCodes[keyIndex]==-74&&keyIndex==2) {
                return true;
            }
        }
        return false;
    }
    /**
     * Records the layout selector and section id, then stores keyCodes by reference through
     * setKeyCodes.
     */
    public void configure(int displayMode, int keyboardID, int[] keyCodes) {
        this.layoutType =displayMode;
        this.sectionId =keyboardID;
        this.setKeyCodes(keyCodes);
    }
    @Override
    public void onDraw(Canvas canvas) {
        // Recomputed on every draw so a size change is picked up before drawContent runs.
        this.updateCenter();
        if(this.centerX !=-1&&this.centerY !=-1) {
            this.drawContent(canvas);
        }
    }
    /**
     * One colour and size for the label paints; iconPaint gets only the size and so keeps the
     * keyColor set in drawKeyLabels. Throws if toColor is not parseable.
     */
    public final void setLabelColorAndSize(String toColor, float toSize) {
        this.labelPaint.setColor(Color.parseColor(toColor));
        this.labelPaint.setTextSize(toSize);
        this.boldPaint.setColor(Color.parseColor(toColor));
        this.boldPaint.setTextSize(toSize);
        this.hintPaint.setColor(Color.parseColor(toColor));
        this.hintPaint.setTextSize(toSize);
        this.subPaint.setColor(Color.parseColor(toColor));
        this.subPaint.setTextSize(toSize);
        this.iconPaint.setTextSize(toSize);
    }
    public void updateCenter() {
        // Integer division happens before widening, so an odd height of 101 yields 50.0.
        float originY =this.getHeight()/2;
        this.centerY = originY;
        float originX =this.getWidth()/2;
        this.centerX =originX;
    }
    /**
     * These helpers hand ParcelKeyUtils the stored keyCodes array itself, so any in-place change
     * they make shows in the next drawKeyLabels and in the array the caller passed to setKeyCodes.
     */
    public void setCapsSateKey(boolean enableState) {
        ParcelKeyUtils.toggleCapsLock(enableState,this.keyCodes);
    }
    public void setInsertStateKey(boolean enableState) {
        ParcelKeyUtils.toggleInsert(enableState,this.keyCodes);
    }
    public void setKeyCodes(int[] keyCodes) {
        this.keyCodes =keyCodes;
    }
    public void setParentKeyboard(BaseKeyboard parentKeyboard) {
        this.parentKeyboard = parentKeyboard;
    }
    public void setSearchKey(boolean enableState) {
        ParcelKeyUtils.toggleReturn(enableState,this.keyCodes);
    }
    public void setShiftCapsToggleKey(int level) {
        ParcelKeyUtils.replaceShiftKeys(this.keyCodes,level);
    }
    public void setShiftHeld(boolean toHeld) {
        ParcelKeyUtils.toShiftedSymbols(this.keyCodes);
    }
    public void setShiftStateKey(boolean toState) {
        ParcelKeyUtils.toggleShift(toState,this.keyCodes);
    }
}
