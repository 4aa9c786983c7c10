/*
 * Draws a round key popup: a disc cut into one wedge per key code, then one label per key at up to
 * eight compass points on a smaller ring inside it. drawContent is the entry point. It first
 * resizes the circle from the view's width (its height in landscape) through updateCenter2 and
 * updateRadii, so the wedge and label geometry match the current view size. Then drawSectors and
 * drawSectorLabels paint over the same centre. When there is more than one key, each wedge is
 * pushed outward along its middle by borderWidth so the white disc underneath shows as thin gaps.
 * Wedge colours come from sectorColors, overridden for blank keys and for a highlighted wedge.
 */
package app.keyboard.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalsania.touchscreens.R;

import app.keyboard.keys.ParcelKeyUtils;

/**
 * Key view that draws its keys as sectors of a circle.
 */
public class PieKeyView extends CustomizableKeyView {
    /**
     * Outer radius in pixels. updateCenter2 replaces it with half the view width (or height in
     * landscape), so the constructor value only holds until the first draw.
     */
    public int radius;
    public int innerRadius;

    /**
     * Offset on each axis for the four diagonal labels. 0.7 is close to cos 45° (about 0.707), so
     * diagonal labels sit near the same ring of radius innerRadius as the straight ones.
     */
    public float diagonalOffset;
    /**
     * Start of wedge 0 in canvas degrees, measured clockwise from east. It is used only when
     * drawSectors applies no per-count override. Example: with 8 keys and 248, wedge 0 spans 248°
     * to 293° and centres on 270.5°, which is straight up and matches label 0 (North).
     */
    public float startAngle;
    public Paint sectorPaint;
    /**
     * drawSectors colours wedge i with entry i. initColors fills entries 0 to 7 with two
     * alternating colours, so neighbouring wedges differ.
     */
    public String[] sectorColors;
    /**
     * Distance each wedge is shifted outward along its bisector, which sets the width of the gaps
     * between wedges.
     */
    public float borderWidth;

    public PieKeyView(Context context) {
        super(context);

        // If creating a new key, do nothing.
        centerX = -1;
        centerY = -1;
        sectionId = -1;

        layoutType = 0;
        enabledFlag = true;
        keyColor = "#11DDEE";

        baseTextSize = 48;
        createPaints();

        customizing = false;
        editingKey = -1;
        numLevels = 5;
        currentLevel = -1;

        // Starting values until updateCenter2 runs. innerRadius 188 gives diagonalOffset 131.6.
        radius = 200;
        innerRadius = 188;
        diagonalOffset = innerRadius * 0.7F;
        startAngle = 248;
        borderWidth = 3f;
        sectorColors = new String[17];

        initColors();

    }

    /**
     * Unlike the one-argument constructor, this one sets none of this class's defaults and does
     * not call initColors.
     */
    public PieKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initColors() {
        sectorColors[0] = "#FFD7E4D7";
        sectorColors[1] = "#FFE4E4EF";
        sectorColors[2] = "#FFD7E4D7";
        sectorColors[3] = "#FFE4E4EF";
        sectorColors[4] = "#FFD7E4D7";
        sectorColors[5] = "#FFE4E4EF";
        sectorColors[6] = "#FFD7E4D7";
        sectorColors[7] = "#FFE4E4EF";
    }

    @Override
    public void drawContent(Canvas canvas) {
        // A disabled view draws nothing and does not resize its circle.
        if (!enabledFlag) return;

        // Recomputes radius, innerRadius and diagonalOffset before any drawing, so both passes
        // below use the current view size.
        updateCenter2();

        String sectorColor = "#FFFFFF";

        // No wedge is highlighted here (-1). A null keyCodes gives a count of 0, but drawSectors
        // returns on null before it divides by that count.
        drawSectors(
                canvas,
                centerX,
                centerY,
                radius,
                sectorColor,
                -1,
                null == keyCodes ? 0 : keyCodes.length,
                borderWidth);
        drawSectorLabels(
                canvas,
                centerX,
                centerY,
                "#000000",
                this,
                -1);
    }


    /**
     * updateCenter2 runs last, after the paints are configured. It reaches updateRadii, which
     * reads baseTextSize to size the label ring.
     */
    public void recalculate() {
        updateCenter();
        configurePaints();
        updateCenter2();
    }

    public void updateCenter2() {
        radius = (int) (0.5f * getWidth());

        if (this.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            radius = (int) (0.5f * getHeight());
        }
        updateRadii();
    }

    public void updateRadii() {
    	/* Reset the sector circle radius for drawing, we need to make sure the
           button labels will fit,so take away what is needed from radius to get
           the radius distance for the 4-directional labels.
           innerRadius is the radius of the labels.
         */

        int labelSpace = (int) (baseTextSize * 0.9F + 0.499999F);
        // Example: baseTextSize 48 gives labelSpace 43, since 43.2 plus just under 0.5 truncates
        // to 43. With radius 200 this gives innerRadius 157 and diagonalOffset 109.9.
        innerRadius = radius - labelSpace;
        diagonalOffset = innerRadius * 0.7F;
    }

    public void drawSectors(
            Canvas canvas,
            float xc,
            float yc,
            float sectorRadius,
            String primaryBackground,
            int highlightSection,
            int numKeys,
            float borderWidth) {
        // Works on a local copy, so the per-count angles chosen below never change the field.
        float startAngle = this.startAngle;
        if (null == keyCodes) return;
        if (null == sectorPaint) {
            sectorPaint = new Paint();
            sectorPaint.setColor(Color.WHITE);
        }
        // Plain white disc under the wedges; it shows through wherever the shifted wedges leave
        // gaps.
        canvas.drawCircle(xc, yc, sectorRadius, sectorPaint);
        // numKeys must be at least 1, as zero throws ArithmeticException here. Each start advances
        // by the exact sector span, e.g. 51.43° for 7 keys.
        int arcSize = (360 / numKeys);
        float angleDiff = 1.0f / (float) numKeys;

        // Start angles follow the canvas convention: 0° is east and angles grow clockwise.
        // Example: 4 keys with layoutType 8 start at 225°, so the four 90° wedges centre on 270°
        // (north), 0°, 90° and 180°.
        if (numKeys == 3) {
            // With three keys, entry 2 is overwritten in sectorColors itself, so the new colour
            // persists for later draws.
            sectorColors[2] = "#FF4AF4EF";
            if (layoutType == 2) {
                startAngle = 180;
            } else if (layoutType == 3) {
                startAngle = 240;
            } else {
                startAngle = 210;
            }
        } else if (numKeys == 4) {
            if (layoutType != 8) {
                startAngle = 180;
            } else {
                startAngle = 225;
            }
        } else if (numKeys <= 6) {
            if (layoutType == 1 || layoutType == 17) {
                startAngle = 90;
            } else if (layoutType == 6) {
                startAngle = 135;
            } else if (layoutType != 7) {
                startAngle = 180;
            } else {
                startAngle = 225;
            }
        } else if (numKeys <= 8) {
            if (layoutType == 10) {
                startAngle = 225;
            }
        }
        float fraction = 360.0f * angleDiff;

        // a single button is never highlighted
        if (numKeys == 1) {
            highlightSection = -1;
        }
        RectF rect = new RectF(xc - sectorRadius, yc - sectorRadius, xc + sectorRadius, yc + sectorRadius);


        for (int i = 0; i < numKeys; i++) {
            // Layouts 16 and 17 invert the highlight. There the highlighted wedge takes its own
            // colour and the rest take primaryBackground; for other layouts it is the reverse.
            if (highlightSection != -1) {
                if (layoutType == 17 || layoutType == 16) {
                    if (highlightSection == i) {
                        labelPaint.setColor(Color.parseColor(sectorColors[i]));
                    } else {
                        labelPaint.setColor(Color.parseColor(primaryBackground));
                    }
                } else {
                    if (highlightSection == i) {
                        labelPaint.setColor(Color.parseColor(primaryBackground));
                    } else {
                        labelPaint.setColor(Color.parseColor(sectorColors[i]));
                    }
                }
            } else {
                labelPaint.setColor(Color.parseColor(sectorColors[i]));
            }

            // blank keys (-74) get their own color
            if (keyCodes[i] == -74) {
                labelPaint.setColor(getResources().getColor(R.color.colorPieBlank));
            }
            // Each wedge is shifted along its own bisector. Example: 4 keys starting at 180° with
            // borderWidth 3 move wedge 0 along 225°, by about (-2.12, -2.12). A single key fills
            // the whole circle without a shift.
            if (numKeys > 1) {
                angleDiff = 1.0f / (float) numKeys;
                fraction = 360.0f * angleDiff;
                float angle = fraction * 0.5f + startAngle;
                float transX = (float) (xc + Math.cos(Math.toRadians(angle)) * borderWidth);
                float transY = (float) (yc + Math.sin(Math.toRadians(angle)) * borderWidth);
                RectF transRect = new RectF(
                        transX - sectorRadius,
                        transY - sectorRadius,
                        transX + sectorRadius,
                        transY + sectorRadius);

                canvas.drawArc(transRect, startAngle, fraction, true, labelPaint);
            } else {
                canvas.drawArc(rect, startAngle, fraction, true, labelPaint);
            }
            // Advances by the exact sector span.
            startAngle += fraction;

        }

    }

    /**
     * Draws labels clockwise from North for indices 0 to 7; keys from index 8 on get no label. A
     * pressed key is drawn black at 1.25 times the base size.
     */
    public final void drawSectorLabels(
            Canvas canvas,
            float xc,
            float yc,
            String color,
            View popup,
            int pressedKey) {
        if (keyCodes != null) {
            // A popup with one key never shows it as pressed.
            if (keyCodes.length == 1) {
                pressedKey = -1;
            }
            labelPaint.setColor(Color.parseColor(color));
            labelPaint.setTextSize(baseTextSize);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            labelPaint.setFakeBoldText(true);

            for (int i = 0; i < this.keyCodes.length; ++i) {
                float textY;

                String keyLabel = ParcelKeyUtils.getKeyLabel(
                        this.keyCodes[i],
                        parentKeyboard.getCurrentLevel(),
                        parentKeyboard.samsungStyleLevels);
                // Measure the key text
                textY = baseTextSize / 2;
                float lineWidth = 0.5f * labelPaint.measureText(keyLabel);

                // Draw the key label
                float buttonX;
                // Adding half the text size to the baseline lowers it, so the glyphs sit roughly
                // centred on the target point. Every case below keeps this shift.
                float buttonY = yc + textY;

                // Colour and size are reset on each label only while a key is pressed, so the
                // enlarged pressed label does not carry over to the next one.
                if (pressedKey != -1) {
                    if (pressedKey == i) {
                        labelPaint.setColor(Color.parseColor("#000000"));
                        labelPaint.setTextSize(baseTextSize * 1.25f);
                    } else {
                        labelPaint.setColor(Color.parseColor(color));
                        labelPaint.setTextSize(baseTextSize);
                    }
                }

                switch (i) {
                    case 0: // North
                        drawClamped(canvas, keyLabel, xc, buttonY - innerRadius,
                                labelPaint, popup, lineWidth, textY, i);
                        break;
                    case 1: // North-East
                        // Diagonals move diagonalOffset on both axes; the straight cases move
                        // innerRadius on one axis.
                        buttonX = xc + diagonalOffset;
                        buttonY = yc + textY - diagonalOffset;
                        drawClamped(canvas, keyLabel, buttonX, buttonY,
                                labelPaint, popup, lineWidth, textY, i);
                        break;
                    case 2: // East
                        drawClamped(canvas, keyLabel, xc + innerRadius, buttonY,
                                labelPaint, popup, lineWidth, textY, i);
                        break;
                    case 3: // South-East
                        buttonX = xc + diagonalOffset;
                        buttonY = yc + textY + diagonalOffset;
                        drawClamped(canvas, keyLabel, buttonX, buttonY,
                                labelPaint, popup, lineWidth, textY, i);
                        break;
                    case 4: // South
                        drawClamped(canvas, keyLabel, xc, buttonY + innerRadius,
                                labelPaint, popup, lineWidth, textY, i);
                        break;
                    case 5: // South-West
                        buttonX = xc - diagonalOffset;
                        buttonY = yc + textY + diagonalOffset;
                        drawClamped(canvas, keyLabel, buttonX, buttonY,
                                labelPaint, popup, lineWidth, textY, i);
                        break;
                    case 6: // West
                        drawClamped(canvas, keyLabel, xc - innerRadius, buttonY,
                                labelPaint, popup, lineWidth, textY, i);
                        break;
                    case 7: // North-West
                        buttonX = xc - diagonalOffset;
                        buttonY = yc + textY - diagonalOffset;
                        drawClamped(canvas, keyLabel, buttonX, buttonY,
                                labelPaint, popup, lineWidth, textY, i);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
