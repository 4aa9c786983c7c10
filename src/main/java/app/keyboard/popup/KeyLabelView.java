/*
 * Draws the labels of a pie-shaped key popup, reusing PieView except where the variant chosen at
 * construction replaces its behaviour. Each override switches on variant: variants 0–2 lay labels
 * out inline in drawKeyLabels, 4, 5 and 6 route to drawMainLabels, drawModifierLabels and
 * drawCodeLabels, and values without a branch take the PieView method. Each layout routine follows
 * much the same per-key path: resolve the label from the parent keyboard's level and shift state,
 * measure it with TextMeasurer, set labelPaint's size (half again as large for a highlighted
 * slot), then pass a position offset from the centre to drawClamped. The offsets are picked by the
 * number of key codes and the inherited layoutType, and scaled from the given width and height.
 * Variant 1 also draws dead-zone lines in drawContent and, in landscape, lays out its labels
 * there; variants 2 and 4 put coloured boxes behind level labels in drawText.
 */
package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import com.jalsania.touchscreens.R;
import measure.TouchPoint;
import app.keyboard.keys.ParcelKeyUtils;
import format.DebugLog;

/**
 * Holds only the variant selector and the dead-zone paint; keyCodes, layoutType, sectionId, the
 * paints, baseTextSize, keyColor, parentKeyboard and drawClamped are inherited, so a layout change
 * means editing the branch for the right variant, key count and layoutType rather than any state
 * of this class.
 */
public class KeyLabelView extends PieView {
    /**
     * Selects the behaviour of every override here and is fixed by the constructor. Values 0 to 6
     * each have a branch somewhere, 3 only in shouldShiftLabels and updateOffsets; any other value
     * gets the PieView behaviour throughout.
     */
    public final int variant;
    /**
     * Created on the first variant-1 draw in drawContent and then kept; its colour comes from the
     * resources only at that creation, while the 4 px stroke width is reapplied on every draw.
     * Because the field is public, a paint assigned from outside before that draw is used as it
     * is, apart from the stroke width.
     */
    public Paint deadZonePaint;

    /**
     * The variant is stored only after PieView's constructor has returned, and a mode without a
     * branch gives plain PieView behaviour.
     */
    public KeyLabelView(Context context, int mode) {
        super(context);
        this.variant = mode;
    }

    /**
     * Variant 4's layout. Before measuring, each label is scaled twice: first by its slot for some
     * key counts and layoutTypes, then by its character count; only then is the highlight factor
     * applied, so the extents passed to drawClamped are those of the text as drawn. It covers
     * counts of 1, 2, 3, 4, 6, up to 8 and above 8, with layoutTypes 12–15 whose small outer slots
     * are clamped with quarter extents instead of halves.
     */
    private final void drawMainLabels(Canvas canvas, float centerX, float centerY, int viewWidth, int viewHeight, String pieType, View ref, int activeIndex) {
        // Every key starts from this copy of baseTextSize; textSize is reset to it at the top of
        // each iteration, so no scaling carries over from one key to the next.
        int labelSize = this.baseTextSize;
        // Returns before any paint is touched, so a view without key codes leaves the paint
        // colours and sizes as they were.
        if (this.keyCodes == null) return;
        // All text paints are set to black and the icon paint to keyColor on each call;
        // Color.parseColor throws IllegalArgumentException if keyColor is not a colour string it
        // accepts.
        this.labelPaint.setColor(Color.parseColor("#000000"));
        this.boldPaint.setColor(Color.parseColor("#000000"));
        subPaint.setColor(Color.parseColor("#000000"));
        hintPaint.setColor(Color.parseColor("#000000"));
        this.iconPaint.setColor(Color.parseColor(keyColor));
        // The column step is a third of the view width, so 300 px gives 100 px between the centre
        // column and each side column.
        int gridSpacing = viewWidth / 3;
        // The vertical step is the height divided by 3.2 and truncated, so 320 px gives 100; the
        // layoutType 10 and wide branches below overwrite it.
        int rowOffset = (int)((double)viewHeight / (2.0d * 1.6d));
        // Horizontal nudge for layoutTypes 12, 14 and 15: 40% of a column step, so a 100 px step
        // gives 40 px.
        int offsetX = (int)((double)gridSpacing * 0.4d);
        // True only while activeIndex is -2 and containsShiftKey() holds; only the four-key
        // layoutType 8 branch reads it.
        boolean showShiftOnHighlight = ((activeIndex == -2) && this.containsShiftKey());
        // row divisor for the eight-key layout; switches to 3 once the wide layout has been drawn
        int rowCount = 2;
        for(int i = 0; i < this.keyCodes.length; i++) {
            // The label depends on the parent keyboard's current level and shift flag, both
            // re-read for each key.
            String keyLabel = ParcelKeyUtils.getKeyLabel(this.keyCodes[i], parentKeyboard.getCurrentLevel(), parentKeyboard.shifted);
            int textSize = labelSize;
            // Slot scaling by key count: with three keys the outer slots 0 and 2 drop to 60% so
            // the middle label dominates, e.g. base 40 gives 24.
            if (this.keyCodes.length == 3) {
                if ((0 == i) || (2 == i)) {
                    textSize = (int)(textSize * 0.6f);
                }
            } else if (this.keyCodes.length == 4) {
                // For four keys, layoutTypes 12 and 13 shrink every slot except slot 2 to 60%, and
                // layoutType 14 shrinks every slot except slot 1 to 45% (40 becomes 18); other
                // layoutTypes keep the full size.
                if ((this.layoutType == 12) || (this.layoutType == 13)) {
                    float mul = 0.6f;
                    if ((0 == i) || (1 == i) || (3 == i)) {
                        textSize = (int)(textSize * mul);
                    }
                } else if (this.layoutType == 14) {
                    float sc = 0.45f;
                    if ((0 == i) || (2 == i) || (3 == i)) {
                        textSize = (int)(textSize * sc);
                    }
                }
            } else if (this.keyCodes.length == 6) {
                // With six keys only layoutType 15 scales: slot 4 stays full size and the other
                // five drop to 60%.
                if (this.layoutType == 15) {
                    if ((0 == i) || (1 == i) || (2 == i) || (3 == i) || (5 == i)) {
                        textSize = (int)(textSize * 0.6f);
                    }
                }
            }
            // Long labels shrink further, on top of any slot scaling: over 15 characters to a
            // quarter, 10–15 to half, 8–9 to three quarters, 5–7 to 90%. A 10-character label in
            // an outer three-key slot at base 40 goes 40 → 24 → 12. Length counts UTF-16 chars, so
            // a character outside the basic plane counts twice.
            int length = keyLabel.length();
            if (length > 15) {
                textSize = (int)(textSize * 0.25f);
            } else if (length > 9) {
                textSize = (int)(textSize * 0.5f);
            } else if (length > 7) {
                textSize = (int)(textSize * 0.75f);
            } else if (length > 4) {
                textSize = (int)(textSize * 0.9f);
            }
            // The highlighted slot is enlarged by half, e.g. 12 → 18, and only when there are at
            // least two keys; negative indices such as -1 or -2 leave every label at its computed
            // size.
            if ((activeIndex > -1) && (this.keyCodes.length > 1)) {
                if (activeIndex == i) {
                    this.setLabelColorAndSize("#000000", (float)textSize * 1.5f);
                } else {
                    this.setLabelColorAndSize("#000000", textSize);
                }
            } else {
                this.setLabelColorAndSize("#000000", textSize);
            }
            // Measured with labelPaint after its size was set just above, so the half extents are
            // those of the label as drawn, enlarged or not.
            TouchPoint measured = TextMeasurer.measureLines(keyLabel, labelPaint, (int)labelPaint.getTextSize());
            // Half extents are what drawClamped normally receives; the quarter extents beside them
            // are passed instead for the small outer slots of layoutTypes 11 to 15.
            float halfWidth = measured.x * 0.5F;
            float quarterWidth = (float)measured.x * 0.25F;
            float halfHeight = measured.y * 0.5F;
            float quarterHeight = (float)measured.y * 0.25F;
            // Every position below is relative to this value, the centre moved down by half the
            // measured text height. It is recomputed for each key, so the in-place changes in the
            // layoutType 8 branch never reach the next key.
            float labelY = (float)centerY + halfHeight;
            // A single key sits on the centre, or one vertical step above it while a slot index is
            // highlighted.
            if (this.keyCodes.length == 1) {
                if (activeIndex > -1) {
                    this.drawClamped(canvas, keyLabel, (float)centerX , ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                } else {
                    this.drawClamped(canvas, keyLabel, (float)centerX,  (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                }
            } else if (this.keyCodes.length == 2) {
                if (i != 0) {
                    if (i == 1) {
                        if (this.layoutType == 1) {
                            this.drawClamped(canvas, keyLabel, ((float)centerX + gridSpacing), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        } else if (this.layoutType == 6) {
                            this.drawClamped(canvas, keyLabel, ((float)centerX + (float)((float)gridSpacing * 0.5F)), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        } else if (this.layoutType == 7) {
                            this.drawClamped(canvas, keyLabel, ((float)centerX - (float)((float)gridSpacing * 0.5F)), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        } else {
                            this.drawClamped(canvas, keyLabel, (float)centerX, ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        }
                    }
                } else if (this.layoutType == 1) {
                    this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                } else if (this.layoutType == 6) {
                    this.drawClamped(canvas, keyLabel, ((float)centerX - (float)((float)gridSpacing * 0.5F)), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                } else if (this.layoutType == 7) {
                    this.drawClamped(canvas, keyLabel, ((float)centerX + (float)((float)gridSpacing * 0.5F)), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                } else {
                    this.drawClamped(canvas, keyLabel, (float)centerX,  ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                }
            } else if (this.keyCodes.length == 3) {
                // The nested tests read from the inside out: the innermost branch places slot 2,
                // the middle else slot 1, the outer else slot 0. The four- and six-key blocks and
                // the other routines use the same pattern.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            if (this.layoutType == 2) {
                                this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            } else if (this.layoutType == 3) {
                                this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                            } else if (this.layoutType == 11) {
                                this.drawClamped(canvas, keyLabel, ((float)centerX), ((float)labelY + rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                            } else {
                                this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        }
                    } else if (this.layoutType == 2) {
                        this.drawClamped(canvas, keyLabel, ((float)centerX + gridSpacing), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                    } else if (this.layoutType == 3) {
                        this.drawClamped(canvas, keyLabel, ((float)centerX + gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                    } else if (this.layoutType == 11) {
                        this.drawClamped(canvas, keyLabel, ((float)centerX), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                    } else {
                        this.drawClamped(canvas, keyLabel, ((float)centerX + gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                    }
                } else if (this.layoutType == 2) {
                    this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                } else if (this.layoutType == 3) {
                    this.drawClamped(canvas, keyLabel, ((float)centerX +  gridSpacing), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                } else if (this.layoutType == 11) {
                    this.drawClamped(canvas, keyLabel, ((float)centerX),  ((float)labelY - rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                } else {
                    this.drawClamped(canvas, keyLabel, ((float)centerX),  ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                }
            } else if (this.keyCodes.length == 4) {
                // Diamond: slot 0 top, 1 right, 2 bottom, 3 left. While showShiftOnHighlight
                // holds, a -74 code at slot 3 moves the top and bottom labels half a column left,
                // one at slot 1 (tested only if slot 3 is not -74) moves them half a column right,
                // and one at slot 2 drops the side labels half a row. With 100 px steps each move
                // is 50 px.
                if (this.layoutType == 8) {
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    // The left label drops only when the -74 code sits at slot 2;
                                    // labelY belongs to this iteration, so the drop ends with this
                                    // key.
                                    if ((showShiftOnHighlight) && (this.keyCodes[2] == -74)) {
                                        labelY = (float)labelY + (float)((float)rowOffset * 0.5f);
                                    }
                                    this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else {
                                // The bottom label starts on the centre column; slot 3 is tested
                                // before slot 1, so if both hold -74 the move is to the left.
                                float labelX = (float)centerX;
                                if (showShiftOnHighlight) {
                                    if (this.keyCodes[3] == -74) {
                                        labelX = (float)labelX - (float)((float)gridSpacing * 0.5F);
                                    } else if (this.keyCodes[1] == -74) {
                                        labelX = (float)labelX + (float)((float)gridSpacing * 0.5F);
                                    }
                                }
                                this.drawClamped(canvas, keyLabel, (float)labelX, ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else {
                            // The right label gets the same half-row drop as the left one, so the
                            // two side labels stay level.
                            if ((showShiftOnHighlight) && (this.keyCodes[2] == -74)) {
                                labelY = (float)labelY + ((float)rowOffset * 0.5f);
                            }
                            this.drawClamped(canvas, keyLabel, ((float)centerX + gridSpacing), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        }
                    } else {
                        // The top label follows the same sideways rule as the bottom one, so top
                        // and bottom stay in one column.
                        float labelX = (float)centerX;
                        if (showShiftOnHighlight) {
                            if (this.keyCodes[3] == -74) {
                                labelX = (float)labelX - (float)((float)gridSpacing * 0.5F);
                            } else if (this.keyCodes[1] == -74) {
                                labelX = (float)labelX + (float)((float)gridSpacing * 0.5F);
                            }
                        }
                        this.drawClamped(canvas, keyLabel, (float)labelX, ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                    }
                } else if (this.layoutType == 13) {
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    this.drawClamped(canvas, keyLabel, (float)centerX, ((float)labelY + rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                                }
                            } else {
                                this.drawClamped(canvas, keyLabel, (float)centerX, (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else {
                            this.drawClamped(canvas, keyLabel, (float)centerX, ((float)labelY - rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                        }
                    } else {
                        // The cast truncates: a step of 100 gives 150, an odd step of 101 gives
                        // 151.
                        this.drawClamped(canvas, keyLabel, (float)centerX, ((float)labelY - (int)(rowOffset * 1.5)), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                    }
                } else if (this.layoutType == 12) {
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    this.drawClamped(canvas, keyLabel, (float)centerX, ((float)labelY + rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                                }
                            } else {
                                this.drawClamped(canvas, keyLabel, (float)centerX, (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else {
                            this.drawClamped(canvas, keyLabel, ((float)centerX + offsetX), ((float)labelY - rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                        }
                    } else {
                        this.drawClamped(canvas, keyLabel, ((float)centerX - offsetX), ((float)labelY - rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                    }
                } else if (this.layoutType == 14) {
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    this.drawClamped(canvas, keyLabel, ((float)centerX - (int)(offsetX * 1.275)), ((float)labelY + rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                                }
                            } else {
                                this.drawClamped(canvas, keyLabel, ((float)centerX + (int)(offsetX * 1.275)), ((float)labelY + rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                            }
                        } else {
                            this.drawClamped(canvas, keyLabel, (float)centerX, (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        }
                    } else {
                        this.drawClamped(canvas, keyLabel, (float)centerX, ((float)labelY - rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                    }
                } else if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else {
                            this.drawClamped(canvas, keyLabel, ((float)centerX + gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        }
                    } else {
                        this.drawClamped(canvas, keyLabel, ((float)centerX + gridSpacing), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                    }
                } else {
                    this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                }
            } else if (this.keyCodes.length == 6) {
                if (this.layoutType == 15) {
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i != 4) {
                                        if (i == 5) {
                                            this.drawClamped(canvas, keyLabel, (float)centerX, ((float)labelY + rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                                        }
                                    } else {
                                        this.drawClamped(canvas, keyLabel, (float)centerX, (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    // Truncated like the others: a 100 px step gives 125, a 90 px
                                    // step gives 112.
                                    this.drawClamped(canvas, keyLabel, ((float)centerX - offsetX), ((float)labelY - (int)(rowOffset * 1.25)), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                                }
                            } else {
                                this.drawClamped(canvas, keyLabel, (float)centerX, ((float)labelY - rowOffset), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                            }
                        } else {
                            this.drawClamped(canvas, keyLabel, ((float)centerX + offsetX), ((float)labelY - (int)(rowOffset * 1.25)), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                        }
                    } else {
                        this.drawClamped(canvas, keyLabel, (float)centerX , ((float)labelY - (int)(rowOffset * 1.5)), this.labelPaint, ref, quarterWidth, quarterHeight, i);
                    }
                } else if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    if (i == 5) {
                                        this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    this.drawClamped(canvas, keyLabel, (float)centerX, ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else {
                                this.drawClamped(canvas, keyLabel, ((float)centerX + gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else {
                            this.drawClamped(canvas, keyLabel, ((float)centerX + gridSpacing), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        }
                    } else {
                        this.drawClamped(canvas, keyLabel, (float)centerX, ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                    }
                } else {
                    this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                }
            } else if (this.keyCodes.length <= 8) {
                // layoutType 10 is two rows of four: top row 0–3 left to right, bottom row 4–7
                // right to left, with the outer columns one column step from the centre and the
                // inner ones xOffset from it.
                if (this.layoutType == 10) {
                    float textMulti = 2f;
                    // The rows spread wider apart (divisor 2 instead of 3) only when activeIndex
                    // is -2; any other index, including -1, gives the tighter spacing.
                    if (activeIndex == -2) {
                        textMulti = 2f;
                    } else {
                        textMulti = 3f;
                    }
                    // A third of the column step, rounded to nearest by adding just under 0.5
                    // before truncating: 100 px gives 33.
                    int xOffset = (int)((float)gridSpacing * 0.3333f + 0.499999f);
                    // Replaces rowOffset for this and every later key, with the same result each
                    // time: height 320 and rowCount 2 give 80 with textMulti 2 and 53 with
                    // textMulti 3.
                    rowOffset = (int)((float)viewHeight / ((float)rowCount * textMulti) + 0.4999999f);
                    switch (i) {
                        case 0:{
                            this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 1:{
                            this.drawClamped(canvas, keyLabel, ((float)centerX - xOffset), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 2:{
                            this.drawClamped(canvas, keyLabel, ((float)centerX + xOffset), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 3:{
                            this.drawClamped(canvas, keyLabel, ((float)centerX + gridSpacing), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 4:{
                            this.drawClamped(canvas, keyLabel, ((float)centerX + gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 5:{
                            this.drawClamped(canvas, keyLabel, ((float)centerX + xOffset), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 6:{
                            this.drawClamped(canvas, keyLabel, ((float)centerX - xOffset), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 7:{
                            this.drawClamped(canvas, keyLabel, ((float)centerX - gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                    }
                } else {
                    switch (i) {
                        case 0: {
                            this.drawClamped(canvas, keyLabel,  ((float)centerX - gridSpacing),  ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 1: {
                            this.drawClamped(canvas, keyLabel, (float)centerX,  ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 2: {
                            this.drawClamped(canvas, keyLabel,  ((float)centerX + gridSpacing),  ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 3: {
                            this.drawClamped(canvas, keyLabel,  ((float)centerX + gridSpacing), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 4: {
                            this.drawClamped(canvas, keyLabel,  ((float)centerX + gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 5: {
                            this.drawClamped(canvas, keyLabel, (float)centerX,  ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 6: {
                            this.drawClamped(canvas, keyLabel,  ((float)centerX - gridSpacing), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                        case 7: {
                            this.drawClamped(canvas, keyLabel,  ((float)centerX - gridSpacing), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                            break;
                        }
                    }
                }
            } else {
                // With a 360 px width the outer columns are ±90 (45 doubled), the inner ±30, and
                // the middle row steps by 40 up to ±160.
                int columnOffset1 = viewWidth / 8;
                int columnOffset2 = viewWidth / 12;
                int columnOffset3 = viewWidth / 9;
                // The divisor is (int)4.5, which is 4, and the result is then multiplied by 1.5:
                // height 320 gives 80 and then rows 120 px apart.
                rowOffset = viewHeight / (int)((float)3 * 1.5f);
                gridSpacing = (int)((float)gridSpacing * 0.5d);
                rowOffset = (int)((float)rowOffset * 1.5f);
                switch (i) {
                    case 0:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX - (int)((float)columnOffset1 * 2)), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 1:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX - columnOffset2), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 2:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX + columnOffset2), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 3:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX + (int)((float)columnOffset1 * 2)), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 4:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX + columnOffset3), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 5:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX + (int)((float)columnOffset3 * 2)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 6:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX + (int)((float)columnOffset3 * 3)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 7:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX + (int)((float)columnOffset3 * 4)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 8:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX - (int)((float)columnOffset1 * 2)), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 9:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX - columnOffset2), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 10:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX + columnOffset2), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 11:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX + (int)((float)columnOffset1 * 2)), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 12:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX - (int)((float)columnOffset3 * 4)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 13:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX - (int)((float)columnOffset3 * 3)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 14:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX - (int)((float)columnOffset3 * 2)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 15:{
                        this.drawClamped(canvas, keyLabel, ((float)centerX - columnOffset3), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                    case 16:{
                        this.drawClamped(canvas, keyLabel, (float)centerX, (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                        break;
                    }
                }
                rowCount = 3;
            }
        }
    }

    /**
     * Variant 5's layout. Codes are first turned into labels: level and shift-level codes become
     * level labels, -200 and a set of other negative codes get fixed abbreviations, and the rest
     * go through ParcelKeyUtils.getKeyLabel. Column steps are a quarter of the width rather than a
     * third, and with other than four keys only layoutType 8 places more than the four corner
     * slots.
     */
    private final void drawModifierLabels(Canvas canvas, float x, float y, int width, int keyHeight, String keyLabel, View parent, int highlightIndex) {
        int rows;
        // Without key codes nothing is drawn and the paints keep their colours.
        if (this.keyCodes != null) {
            labelPaint.setColor(Color.parseColor("#000000"));
            boldPaint.setColor(Color.parseColor("#000000"));
            subPaint.setColor(Color.parseColor("#000000"));
            hintPaint.setColor(Color.parseColor("#000000"));
            this.iconPaint.setColor(Color.parseColor(keyColor));
            // The row count only feeds the vertical step: keyHeight 240 gives h = 60 for four keys
            // and 40 otherwise, and width 400 gives w = 100.
            if (this.keyCodes.length == 4) {
                rows = 2;
            } else {
                rows = 3;
            }
            int w = width / 4;
            int h = keyHeight / (rows * 2);
            // Same condition as showShiftOnHighlight elsewhere: highlightIndex -2 with
            // containsShiftKey() true; read only in the four-key layoutType 8 branch.
            boolean gap = (highlightIndex == -2) && this.containsShiftKey();
            for (int i = 0; i < this.keyCodes.length; i++) {
                int code = this.keyCodes[i];
                int currentLevel = parentKeyboard.getCurrentLevel();
                boolean shifted = parentKeyboard.shifted;
                String label;
                // A level code c is turned into |c + 10000| before formatting, so a code of -10002
                // would give 2; when the keyboard is shifted, getLevelLabel with the current level
                // replaces the formatted label.
                if (ParcelKeyUtils.isLevelKey(code)) {
                    code = 10000 + code;
                    code = Math.abs(code);
                    label = DebugLog.formatLevel(code ,"L");
                    if (shifted) {
                        label = ParcelKeyUtils.getLevelLabel(code, currentLevel);
                    }
                } else if (ParcelKeyUtils.isShiftLevelKey(code)) {
                    code = 20000 + code;
                    code = Math.abs(code);
                    String levelLabel = DebugLog.formatLevel(code, "L");
                    if (shifted) {
                        levelLabel = ParcelKeyUtils.getLevelLabel(code, currentLevel);
                    }
                    label = "⇧" + levelLabel;
                } else if (code == -200) {
                    label = "M.Emo";
                } else {
                    switch (code) {
                        case -32:
                            label = "Cpy";
                            break;
                        case -33:
                            label = "SCut";
                            break;
                        case -35:
                        case -29:
                            label = "S.All";
                            break;
                        case -39:
                            label = "Sym";
                            break;
                        case -41:
                            label = "N.Fldr";
                            break;
                        case -42:
                            label = "Cls";
                            break;
                        case -45:
                            label = "Fmt'";
                            break;
                        case -47:
                            label = "Tel";
                            break;
                        case -52:
                        case -54:
                            label = "Ctl";
                            break;
                        case -62:
                            label = "CSym";
                            break;
                        case -63:
                            label = "Curr";
                            break;
                        case -64:
                            label = "Pnct";
                            break;
                        case -75:
                            label = "FKs";
                            break;
                        case -80:
                            label = "Pau";
                            break;
                        case -81:
                            label = "Brk";
                            break;
                        case -82:
                            label = "PRNT";
                            break;
                        case -83:
                            label = "SRQ";
                            break;
                        case -84:
                        case -86:
                            label = "⇧";
                            break;
                        case -88:
                            label = "Mnu";
                            break;
                        case -89:
                            label = "ARR";
                            break;
                        case -90:
                            label = "NP";
                            break;
                        case -91:
                            label = "NLC";
                            break;
                        case -92:
                            label = "SC";
                            break;
                        default:
                            label = ParcelKeyUtils.getKeyLabel(code, currentLevel, shifted);
                            break;
                    }
                }
                // Measured at baseTextSize, not at the size set just below, so the highlighted
                // slot and the three-quarter-size slots of layoutType 8 are clamped with the
                // extents of base-size text.
                TouchPoint measured = TextMeasurer.measureLines(label, labelPaint, baseTextSize);
                float halfWidth = measured.x * 0.5F;
                float halfHeight = measured.y * 0.5F;
                float labelY = y + halfHeight;
                // As elsewhere, the highlighted slot is enlarged by half only when there are at
                // least two keys; a negative index leaves every slot at base size.
                if ((highlightIndex > -1) && (this.keyCodes.length > 1)) {
                    if (highlightIndex == i) {
                        this.setLabelColorAndSize("#000000", baseTextSize * 1.5F);
                    } else {
                        this.setLabelColorAndSize("#000000", baseTextSize);
                    }
                } else {
                    this.setLabelColorAndSize("#000000", baseTextSize);
                }
                // Four keys, layoutType 8: the diamond of drawMainLabels with w and h as the steps
                // and the same -74 adjustments, so w 100 gives a 50 px sideways move and h 60 a 30
                // px drop. The tests index slots 1 to 3, which this branch guarantees by requiring
                // four codes.
                if (this.keyCodes.length == 4) {
                    if (this.layoutType == 8) {
                        if (i != 0) {
                            if (i != 1) {
                                if (i != 2) {
                                    if (i == 3) {
                                        float space = 0;
                                        if (gap) {
                                            if (this.keyCodes[2] == -74) {
                                                space = h * 0.5f;
                                            }
                                        }
                                        float labelX = x - w;
                                        this.drawClamped(canvas, label,  labelX, (float) (labelY+space), this.labelPaint, parent, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    float labelX = x;
                                    if (gap) {
                                        if (this.keyCodes[3] == -74) {
                                            labelX = x - w * 0.5f;
                                        } else if (this.keyCodes[1] == -74) {
                                            labelX = w * 0.5f + x;
                                        }
                                    }
                                    float labelYg = labelY + h;
                                    this.drawClamped(canvas, label,  labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                                }
                            } else {
                                float space = 0;
                                if (gap) {
                                    if (this.keyCodes[2] == -74) {
                                        space = h * 0.5f;
                                    }
                                }
                                float labelX = x + w;
                                float labelYg = labelY + space;
                                this.drawClamped(canvas, label, labelX, (float) (labelYg), this.labelPaint, parent, halfWidth, halfHeight, i);
                            }
                        } else {
                            float labelX = x;
                            if (gap) {
                                if (this.keyCodes[3] == -74) {
                                    labelX = x - w * 0.5f;
                                } else if (this.keyCodes[1] == -74) {
                                    labelX = w * 0.5f + x;
                                }
                            }
                            float labelYg = labelY - h;
                            this.drawClamped(canvas, label, labelX, (float) (labelYg), this.labelPaint, parent, halfWidth, halfHeight, i);
                        }
                    } else if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    float labelX = x - w;
                                    float labelYg = labelY + h;
                                    this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                                }
                            } else {
                                float labelX = x + w;
                                float labelYg = labelY + h;
                                this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                            }
                        } else {
                            float labelX = x + w;
                            float labelYg = labelY - h;
                            this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                        }
                    } else {
                        float labelX = x - w;
                        float labelYg = labelY - h;
                        this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                    }
                } else {
                    // layoutType 8 with other than four keys: slot 0 sits h + 80 px up, 1 h + 5
                    // up, 2 w + 20 right, 3 w − 20 right, 4 h + 50 down, 5 h − 5 down, 6 w + 20
                    // left, 7 w − 20 left. The pixel adjustments are fixed and do not scale with
                    // the view; slots past 7 are not drawn.
                    if (this.layoutType == 8) {
                        if (i == 0) {
                            float labelX = x ;
                            float labelYg = labelY - (h + 80);
                            this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                        } else if (i == 1) {
                            // Resizing here overrides the highlight size set above, so slots 1, 3,
                            // 5 and 7 stay at three-quarter size even when highlighted.
                            this.setLabelColorAndSize("#000000", baseTextSize * 0.75F);
                            float labelX = x;
                            float labelYg = labelY - h - 5;
                            this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                        } else if (i == 2) {
                            float labelX = 20 + (w + x);
                            float labelYg = labelY;
                            this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                        } else if (i == 3) {
                            this.setLabelColorAndSize("#000000", baseTextSize * 0.75F);
                            if (label.length() > 2) {
                                // long labels are drawn rotated
                                canvas.save();
                                // The label is drawn at the origin of a frame moved to (x, labelY
                                // + halfHeight) and turned 90° anticlockwise, so it reads bottom
                                // to top; the restore after it keeps the rotation and translation
                                // from reaching the labels drawn later.
                                canvas.translate((float) x, (float) (labelY + halfHeight));
                                canvas.rotate(-90.0F);
                                this.drawClamped(canvas, label, 0.0F, 0.0F, this.labelPaint, parent, halfWidth, halfHeight, i);
                                canvas.restore();
                            } else {
                                float labelX = w + x - 20;
                                float labelYg = labelY ;
                                this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                            }
                        } else if (i == 4) {
                            float labelX =  x;
                            float labelYg = labelY + h + 50;
                            this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                        } else if (i == 5) {
                            this.setLabelColorAndSize("#000000", baseTextSize * 0.75F);
                            float labelX = x;
                            float labelYg = labelY + h - 5;
                            this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                        } else if (i == 6) {
                            float labelX = x - w - 20;
                            float labelYg = labelY ;
                            this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                        } else if (i == 7) {
                            this.setLabelColorAndSize("#000000", baseTextSize * 0.75F);
                            if (label.length() > 2) {
                                canvas.save();
                                // Same rotation as slot 3, with the frame anchored one column step
                                // left of the centre.
                                canvas.translate((float) x - w, (float) (labelY + halfHeight));
                                canvas.rotate(-90.0F);
                                this.drawClamped(canvas, label, 0.0F, 0.0F, this.labelPaint, parent, halfWidth, halfHeight, i);
                                canvas.restore();
                            } else {
                                float labelX = 20 + (x - w) ;
                                float labelYg = labelY;
                                this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                            }
                        }
                    } else if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    float labelX = x - w;
                                    float labelYg = labelY + h;
                                    this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                                }
                            } else {
                                float labelX = x + w;
                                float labelYg = labelY + h;
                                this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                            }
                        } else {
                            float labelX = x + w;
                            float labelYg = labelY - h;
                            this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                        }
                    } else {
                        float labelX = x - w;
                        float labelYg = labelY - h;
                        this.drawClamped(canvas, label, labelX, (float) labelYg, this.labelPaint, parent, halfWidth, halfHeight, i);
                    }
                }
            }
        }
    }

    @Override
    public void configurePaints() {
        // Variants 5 and 6 shrink the base size to 90% after PieView has configured the paints, so
        // 40 becomes 36; drawModifierLabels and drawCodeLabels then measure and size everything
        // from that value.
        switch (this.variant) {
            case 5:
                super.configurePaints();
                baseTextSize = (int)(baseTextSize * 0.9f);
            break;
            case 6:
                super.configurePaints();
                baseTextSize = (int)(baseTextSize * 0.9f);
            break;
            default:
                super.configurePaints();
            break;
        }
    }

    private final void prepareLayout() {
        // No variant has a case, so the switch ends in the empty default for every value.
        switch (this.variant)  {
            default:
            break;
        }
    }

    @Override
    public boolean shouldShiftLabels(int id) {
        // Variant 3 answers false for every id and the rest keep PieView's answer; variant 3 also
        // skips updateOffsets.
        switch (this.variant)  {
            case 3:
                return false;
            default:
                return super.shouldShiftLabels(id);
        }
    }

    /**
     * Variant 6's layout, with the codes to draw passed in. Labels come straight from getKeyLabel
     * and are measured at baseTextSize before the highlight size is set. Four codes give a diamond
     * or corners; other counts give, for layoutType 8, eight points with fixed pixel adjustments,
     * and otherwise only the four corner slots. The -74 tests index this.keyCodes rather than
     * codes; the one call shown passes this.keyCodes, so there they are the same array.
     */
    public void drawCodeLabels(Canvas canvas, float x, float y, int w, int h, View owner, int index, final int [] codes) {
        int rows;
        // A null codes array draws nothing and leaves the paints untouched.
        if (codes != null) {
            labelPaint.setColor(Color.parseColor("#000000"));
            boldPaint.setColor(Color.parseColor("#000000"));
            subPaint.setColor(Color.parseColor("#000000"));
            hintPaint.setColor(Color.parseColor("#000000"));
            this.iconPaint.setColor(Color.parseColor(keyColor));
            // Four codes give two rows and any other count three; cw is a quarter of w and ch is h
            // / (rows × 2), so h 240 gives 60 or 40.
            rows = codes.length == 4 ? 2 : 3;
            int columns = 4;
            int cw = w / columns;
            int ch = h / (rows * 2);
            boolean applyOffset = (index == -2) && this.containsShiftKey();
            for (int i = 0; i < codes.length; i++) {
                int keyCode = codes[i];
                String label = ParcelKeyUtils.getKeyLabel(keyCode, parentKeyboard.getCurrentLevel(), parentKeyboard.shifted);
                TouchPoint textInfo = TextMeasurer.measureLines(label, labelPaint, baseTextSize);
                float halfWidth = textInfo.x * 0.5F;
                float halfHeight = textInfo.y * 0.5F;
                float _y = y + halfHeight;

                if ((index > -1) && (codes.length > 1)) {
                    if (index == i) {
                        this.setLabelColorAndSize("#000000", baseTextSize * 1.5F);
                    } else {
                        this.setLabelColorAndSize("#000000", baseTextSize);
                    }
                } else {
                    this.setLabelColorAndSize("#000000", baseTextSize);
                }
                // Four codes: layoutType 8 is the diamond with the -74 adjustments of
                // drawMainLabels, here using cw and ch as steps; other layoutTypes use the
                // corners.
                if (codes.length == 4) {
                    if (this.layoutType == 8) {
                        if (i != 0) {
                            if (i != 1) {
                                if (i != 2) {
                                    if (i == 3) {
                                        // offset is a vertical drop in the side slots and a
                                        // horizontal position in the top and bottom slots; each
                                        // starts from the unshifted value, 0 or x.
                                        float offset = 0;
                                        if (applyOffset) {
                                            if (this.keyCodes[2] == -74) {
                                                offset = ch * 0.5f;
                                            }
                                        }
                                        this.drawClamped(canvas, label, (float)(x - cw), (float)(_y + offset), this.labelPaint, owner, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    float offset = x;
                                    if (applyOffset) {
                                        if (this.keyCodes[3] == -74) {
                                            offset = x - (cw * 0.5f);
                                        } else if (this.keyCodes[1] == -74) {
                                            offset = (cw * 0.5f) + x;
                                        }
                                    }
                                    this.drawClamped(canvas, label, (float)offset, (float)(_y + ch), this.labelPaint, owner, halfWidth, halfHeight, i);
                                }
                            } else {
                                float offset = 0;
                                if (applyOffset) {
                                    if (this.keyCodes[2] == -74) {
                                        offset = ch * 0.5f;
                                    }
                                }
                                this.drawClamped(canvas, label, (float)(x + cw), (float)(_y + offset), this.labelPaint, owner, halfWidth, halfHeight, i);
                            }
                        } else {
                            float offset = x;
                            if (applyOffset) {
                                if (this.keyCodes[3] == -74) {
                                    offset = x - (cw * 0.5f);
                                } else if (this.keyCodes[1] == -74) {
                                    offset = (cw * 0.5f) + x;
                                }
                            }
                            this.drawClamped(canvas, label, (float)(offset), (float)(_y - ch), this.labelPaint, owner, halfWidth, halfHeight, i);
                        }
                    } else if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    this.drawClamped(canvas, label, (float) (x - cw), (float)(_y + ch), this.labelPaint, owner, halfWidth, halfHeight, i);
                                }
                            } else {
                                this.drawClamped(canvas, label, (float) (x + cw), (float)(_y + ch), this.labelPaint, owner, halfWidth, halfHeight, i);
                            }
                        } else {
                            this.drawClamped(canvas, label, (float) (x + cw), (float)(_y - ch), this.labelPaint, owner, halfWidth, halfHeight, i);
                        }
                    } else {
                        this.drawClamped(canvas, label, (float) (x - cw), (float)(_y - ch), this.labelPaint, owner, halfWidth, halfHeight, i);
                    }
                    // The four-code placement is complete, so the placements for other counts
                    // below are skipped.
                    continue;
                }
                // layoutType 8 with other counts uses the same offsets as drawModifierLabels (ch +
                // 80 up, ch + 5 up, cw + 20 right, cw − 20 right, ch + 50 down, ch − 5 down, cw +
                // 20 left, cw − 20 left for slots 0–7), but without the size reduction or
                // rotation.
                if (this.layoutType == 8) {
                    switch (i) {
                        case 0:
                            this.drawClamped(canvas, label, (float) x, (float) (_y - (ch+80)), this.labelPaint, owner, halfWidth, halfHeight, i);
                            break;
                        case 1:
                            this.drawClamped(canvas, label, (float) x, (float) (_y - ch-5), this.labelPaint, owner, halfWidth, halfHeight, i);
                            break;
                        case 2:
                            this.drawClamped(canvas, label, (float) (20 + (x + cw)) , (float) _y, this.labelPaint, owner, halfWidth, halfHeight, i);
                            break;
                        case 3:
                            this.drawClamped(canvas, label, (float) (x + cw - 20), (float) _y, this.labelPaint, owner, halfWidth, halfHeight, i);
                            break;
                        case 4:
                            this.drawClamped(canvas, label, (float) x, (float) (_y + ch + 50), this.labelPaint, owner, halfWidth, halfHeight, i);
                            break;
                        case 5:
                            this.drawClamped(canvas, label, (float) x, (float) (_y + ch-5), this.labelPaint, owner, halfWidth, halfHeight, i);
                            break;
                        case 6:
                            this.drawClamped(canvas, label, (float) (x - cw-20), (float) _y, this.labelPaint, owner, halfWidth, halfHeight, i);
                            break;
                        case 7:
                            this.drawClamped(canvas, label, (float) (x - cw+20), (float) _y, this.labelPaint, owner, halfWidth, halfHeight, i);
                            break;
                    }
                } else if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                this.drawClamped(canvas, label, (float) (x - cw), (float)(_y + ch), this.labelPaint, owner, halfWidth, halfHeight, i);
                            }
                        } else {
                            this.drawClamped(canvas, label, (float) (x + cw), (float)(_y + ch), this.labelPaint, owner, halfWidth, halfHeight, i);
                        }
                    } else {
                        this.drawClamped(canvas, label, (float) (x + cw), (float)(_y - ch), this.labelPaint, owner, halfWidth, halfHeight, i);
                    }
                } else {
                    this.drawClamped(canvas, label, (float) (x - cw), (float)(_y - ch), this.labelPaint, owner, halfWidth, halfHeight, i);
                }
            }
        }
    }

    @Override
    public void drawPieCircle(Canvas canvas, float x, float y, float innerRadius, float outerRadius, float angle, float lentgh, String type, int unit, final int [] offsets) {
        // Variant 1 ignores the caller's offsets and passes its own fixed four-entry array; every
        // other variant forwards all arguments unchanged.
        switch (this.variant)  {
            case 1:
                super.drawPieCircle(canvas, x, y, innerRadius, outerRadius, angle, lentgh, type, unit, new int [] { 22, 23, 24, 25 });
            break;
            default:
                super.drawPieCircle(canvas,x, y, innerRadius, outerRadius, angle, lentgh, type, unit, offsets);
            break;
        }
    }

    /**
     * Variant 1 writes the same grey to entries 0–7 and does not call super, so colors must
     * hold at least eight entries.
     */
    @Override
    public void initColors() {
        // Variants other than 1 take PieView's colour set unchanged.
        switch (this.variant)  {
            case 1:
                this.sectorColors[0] = "#E8E8E8";
                this.sectorColors[1] = "#E8E8E8";
                this.sectorColors[2] = "#E8E8E8";
                this.sectorColors[3] = "#E8E8E8";
                this.sectorColors[4] = "#E8E8E8";
                this.sectorColors[5] = "#E8E8E8";
                this.sectorColors[6] = "#E8E8E8";
                this.sectorColors[7] = "#E8E8E8";
            break;
            default:
                super.initColors();
            break;
        }
    }

    @Override
    public void updateOffsets() {
        // Variant 3 leaves the offsets exactly as they were, matching its false answer from
        // shouldShiftLabels; every other variant recomputes them through PieView.
        switch (this.variant) {
            case 3:
            break;
            default:
                super.updateOffsets();
            break;
        }
    }

    @Override
    public void drawKeyLabels(Canvas canvas, float x, float y, int w, int h, String label, View ref, int index) {
        // Dispatch point for label drawing: variants 0, 1 and 2 lay out here, 4, 5 and 6 hand off,
        // and 3 or any other value uses PieView. index is the highlighted slot; a negative value
        // enlarges nothing, and -2 also enables the -74 offsets of the layoutType 8 diamond and
        // the wider spacing of layoutType 10.
        switch (this.variant)  {
            // Variant 0: every label at base size, half again when highlighted; a diamond or
            // corners for four keys, and for other counts either the layoutType 8 eight-point
            // layout or just the four corner slots.
            case 0:
                if (this.keyCodes != null) {
                    labelPaint.setColor(Color.parseColor("#000000"));
                    boldPaint.setColor(Color.parseColor("#000000"));
                    subPaint.setColor(Color.parseColor("#000000"));
                    hintPaint.setColor(Color.parseColor("#000000"));
                    this.iconPaint.setColor(Color.parseColor(keyColor));
                    int rowOffset = h / (int)(3 * 1.35);
                    int rows = this.keyCodes.length == 4 ? 2 : 3;
                    // The column step is a third of w here, against a quarter in
                    // drawModifierLabels and drawCodeLabels.
                    int columnStep = w / 3;
                    // The vertical step used below is h / (rows × 2), so 240 px gives 60 with four
                    // keys and 40 otherwise.
                    rowOffset = h / (rows * 2);
                    boolean showShiftOnHighlight = (index == -2) && this.containsShiftKey();
                    for(int i = 0; i < this.keyCodes.length; i++) {
                        String subaddendum = ParcelKeyUtils.getKeyLabel(this.keyCodes[i], parentKeyboard.getCurrentLevel(), parentKeyboard.shifted);
                        TouchPoint size = TextMeasurer.measureLines(subaddendum, labelPaint, baseTextSize);
                        float halfWidth = size.x * 0.5F;
                        float halfHeight = size.y * 0.5F;
                        float labelY = (float)y + halfHeight;
                        if ((index > -1) && (this.keyCodes.length > 1)) {
                            if (index == i) {
                                this.setLabelColorAndSize("#000000", (float)this.baseTextSize * 1.5f);
                            } else {
                                this.setLabelColorAndSize("#000000", this.baseTextSize);
                            }
                        } else {
                            this.setLabelColorAndSize("#000000", this.baseTextSize);
                        }
                        // Four keys, layoutType 8: the diamond with the same -74 adjustments as
                        // drawMainLabels. skip holds an x position for slots 0 and 2 and a y drop
                        // for slots 1 and 3.
                        if (this.keyCodes.length == 4) {
                            if (this.layoutType == 8) {
                                if (i == 0) {
                                    float skip = x;
                                    if (showShiftOnHighlight) {
                                        if (this.keyCodes[3] == -74) {
                                            skip = x - (columnStep * 0.5f);
                                        } else if (this.keyCodes[1] == -74) {
                                            skip = (columnStep * 0.5f) + x;
                                        }
                                    }
                                    float labelX = (float) (skip);
                                    float labelYg = labelY - rowOffset;
                                    this.drawClamped(canvas, subaddendum, labelX, (float) labelYg, this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (i == 1) {
                                    float skip = 0;
                                    if (showShiftOnHighlight) {
                                        if (this.keyCodes[2] == -74) {
                                            skip = rowOffset * 0.5f;
                                        }
                                    }
                                    float labelX = (float) (x + columnStep) ;
                                    float labelYg = labelY + skip;
                                    this.drawClamped(canvas, subaddendum, labelX, (float) labelYg, this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (i == 2) {
                                    float skip = x;
                                    if (showShiftOnHighlight) {
                                        if (this.keyCodes[3] == -74) {
                                            skip = x - (columnStep * 0.5f);
                                        } else if (this.keyCodes[1] == -74) {
                                            skip = (columnStep * 0.5f) + x;
                                        }
                                    }
                                    float labelX = (float) (skip);
                                    float labelYg = labelY + rowOffset;
                                    this.drawClamped(canvas, subaddendum, labelX, (float) labelYg, this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (i == 3) {
                                    float skip = 0;
                                    if (showShiftOnHighlight) {
                                        if (this.keyCodes[2] == -74) {
                                            skip = rowOffset * 0.5f;
                                        }
                                    }
                                    float labelX = (float) (x - columnStep) ;
                                    float labelYg = labelY + skip;
                                    this.drawClamped(canvas, subaddendum, labelX, (float) labelYg, this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else if (i != 0) {
                                if (i != 1) {
                                    if (i != 2) {
                                        if (i == 3) {
                                            this.drawClamped(canvas, subaddendum, (float) (x - columnStep), (float)(labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        }
                                    } else {
                                        this.drawClamped(canvas, subaddendum, (float) (x + columnStep), (float)(labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    this.drawClamped(canvas, subaddendum, (float) (x + columnStep), (float)(labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else {
                                this.drawClamped(canvas, subaddendum, (float) (x - columnStep), (float)(labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else {
                            // layoutType 8 with other counts: slot 0 sits rowOffset + 80 up, 1
                            // rowOffset + 10 up, 2 columnStep − 30 right, 3 columnStep + 30 right,
                            // 4 rowOffset + 80 down, 5 rowOffset − 10 down, 6 columnStep + 30
                            // left, 7 columnStep − 30 left. With h 240 and w 300, slot 0 is 120 px
                            // up and slot 3 130 px right.
                            if (this.layoutType == 8) {
                                if (i == 0) {
                                    this.drawClamped(canvas, subaddendum, (float) x, (float) (labelY - (rowOffset+80)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (i == 1) {
                                    this.drawClamped(canvas, subaddendum, (float) x, (float) (labelY - rowOffset-10), this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (i == 2) {
                                    this.drawClamped(canvas, subaddendum, (float) (x + columnStep - 30), (float) labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (i == 3) {
                                    this.drawClamped(canvas, subaddendum, (float) (30 + (x + columnStep)), (float) labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (i == 4) {
                                    this.drawClamped(canvas, subaddendum, (float) x, (float) (labelY + rowOffset + 80), this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (i == 5) {
                                    this.drawClamped(canvas, subaddendum, (float) x, (float) (rowOffset + labelY - 10), this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (i == 6) {
                                    this.drawClamped(canvas, subaddendum, (float) (x - columnStep - 30), (float) labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (i == 7) {
                                    this.drawClamped(canvas, subaddendum, (float) (x - columnStep + 30), (float) labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else if (i != 0) {
                                if (i != 1) {
                                    if (i != 2) {
                                        if (i == 3) {
                                            this.drawClamped(canvas, subaddendum, (float) (x - columnStep), (float)(labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        }
                                    } else {
                                        this.drawClamped(canvas, subaddendum, (float) (x + columnStep), (float)(labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    this.drawClamped(canvas, subaddendum, (float) (x + columnStep), (float)(labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else {
                                this.drawClamped(canvas, subaddendum, (float) (x - columnStep), (float)(labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        }
                    }
                }
            break;
            // Variant 1: like variant 0, but every x is shifted by bias, and counts other than
            // four use a sixteen-slot layout of four small diamonds.
            case 1:
                if (this.keyCodes != null) {
                    labelPaint.setColor(Color.parseColor("#000000"));
                    boldPaint.setColor(Color.parseColor("#000000"));
                    subPaint.setColor(Color.parseColor("#000000"));
                    hintPaint.setColor(Color.parseColor("#000000"));
                    this.iconPaint.setColor(Color.parseColor(keyColor));
                    int rowOffset = h / (int)(3 * 1.35);
                    int rows = this.keyCodes.length == 4 ? 2 : 3;
                    int columnStep = w / 3;
                    // As in variant 0, the step is h / (rows × 2) for four keys; the other counts
                    // recompute both steps further down.
                    rowOffset = h / (rows * 2);
                    // shifts the labels away from the dead zone at the screen edge
                    int bias = (int)(((float)getWidth() * 0.045F) + 0.4999999F);
                    // A 400 px view gives 18; section 0 and below move the labels right by that
                    // amount, any positive section moves them left.
                    if(sectionId > 0) {
                        bias = (-1 * bias);
                    }
                    boolean showShiftOnHighlight = (index == -2) && this.containsShiftKey();
                    for(int i = 0; i < this.keyCodes.length; i++) {
                        String subaddendum = ParcelKeyUtils.getKeyLabel(this.keyCodes[i], parentKeyboard.getCurrentLevel(), parentKeyboard.shifted);
                        TouchPoint size = TextMeasurer.measureLines(subaddendum, labelPaint, baseTextSize);
                        float halfWidth = size.x * 0.5F;
                        float halfHeight = size.y * 0.5F;
                        // The biased centre that every slot below is placed from.
                        float labelX = x + bias;
                        float labelY = (float)y + halfHeight;
                        if ((index > -1) && (this.keyCodes.length > 1)) {
                            if (index == i) {
                                this.setLabelColorAndSize("#000000", (float)this.baseTextSize * 1.5f);
                            } else {
                                this.setLabelColorAndSize("#000000", this.baseTextSize);
                            }
                        } else {
                            this.setLabelColorAndSize("#000000", this.baseTextSize);
                        }
                        if (this.keyCodes.length == 4) {
                            // Four keys: the diamond with the -74 adjustments for layoutType 8,
                            // corners otherwise, all measured from the biased centre.
                            if (this.layoutType == 8) {
                                if (i != 0) {
                                    if (i != 1) {
                                        if (i != 2) {
                                            if (i == 3) {
                                                float offset = 0;
                                                if (showShiftOnHighlight) {
                                                    if (this.keyCodes[2] == -74) {
                                                        offset = rowOffset * 0.5f;
                                                    }
                                                }
                                                this.drawClamped(canvas, subaddendum, (float)(labelX - columnStep), (float) (labelY+offset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                            }
                                        } else {
                                            // offset holds the x position here and in slot 0, and
                                            // the y drop in slots 1 and 3.
                                            float offset = labelX;
                                            if (showShiftOnHighlight) {
                                                if (this.keyCodes[3] == -74) {
                                                    offset = labelX - (columnStep * 0.5f);
                                                } else if (this.keyCodes[1] == -74) {
                                                    offset = labelX + (columnStep * 0.5f);
                                                }
                                            }
                                            // labelY is reassigned in place, but it is recomputed
                                            // at the top of each iteration, so the move ends with
                                            // this key.
                                            labelY = labelY + rowOffset;
                                            this.drawClamped(canvas, subaddendum, (float)offset, (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                        }
                                    } else {
                                        float offset = 0;
                                        if (showShiftOnHighlight) {
                                            if (this.keyCodes[2] == -74) {
                                                offset = rowOffset * 0.5f;
                                            }
                                        }
                                        labelY = labelY + offset;
                                        this.drawClamped(canvas, subaddendum, (float)(columnStep + labelX), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    float offset = labelX;
                                    if (showShiftOnHighlight) {
                                        if (this.keyCodes[3] == -74) {
                                            offset = labelX - (columnStep * 0.5f);
                                        } else if (this.keyCodes[1] == -74) {
                                            offset = labelX + (columnStep * 0.5f);
                                        }
                                    }
                                    labelY = labelY- rowOffset;
                                    this.drawClamped(canvas, subaddendum, (float)offset, (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else if (i != 0) {
                                if (i != 1) {
                                    if (i != 2) {
                                        if (i == 3) {
                                            this.drawClamped(canvas, subaddendum, (float) (labelX - columnStep), (float)(labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        }
                                    } else {
                                        this.drawClamped(canvas, subaddendum, (float) (labelX + columnStep), (float)(labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    this.drawClamped(canvas, subaddendum, (float) (labelX + columnStep), (float)(labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else {
                                this.drawClamped(canvas, subaddendum, (float) (labelX - columnStep), (float)(labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else {
                            // Other counts: the steps are recomputed as w / 6 and h / (rows × 4),
                            // the same for each key, so w 360 and h 240 give 60 and 20.
                            columnStep = w / 6;
                            rowOffset = h / (rows * 4);
                            // Sixteen slots form four diamonds of four: 0–3 above, 4–7 right, 8–11
                            // below and 12–15 left of the centre. Each multiple is truncated to
                            // whole pixels: with the steps above, slot 0 sits 105 px up, slot 2 50
                            // px up, and slots 1 and 3 54 px either side. Slots past 15 are not
                            // drawn.
                            switch (i) {
                                case 0:
                                    this.drawClamped(canvas, subaddendum, (float) labelX, (float) (labelY - (int)(5.25d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 1:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX + (int)(0.9d * columnStep)), (float) (labelY - (int)(3.9d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 2:
                                    this.drawClamped(canvas, subaddendum, (float) labelX, (float) (labelY - (int)(2.5d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 3:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX - (int)(0.9d * columnStep)), (float) (labelY - (int)(3.9d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 4:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX + (int)(1.65d * columnStep)), (float) (labelY - (int)(1.5d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 5:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX + (int)(2.15d * columnStep)), (float) labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 6:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX + (int)(1.65d * columnStep)), (float) (labelY + (int)(1.5d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 7:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX + (int)(1.15d * columnStep)), (float) labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 8:
                                    this.drawClamped(canvas, subaddendum, (float) labelX, (float) (labelY + (int)(2.1d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 9:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX + (int)(0.9d * columnStep)), (float) (labelY + (int)(3.5d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 10:
                                    this.drawClamped(canvas, subaddendum, (float) labelX, (float) (labelY + (int)(4.5d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 11:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX - (int)(0.9d * columnStep)), (float) (labelY + (int)(3.5d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 12:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX - (int)(1.65d * columnStep)), (float) (labelY - (int)(1.5d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 13:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX - (int)(1.15d * columnStep)), (float) labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 14:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX - (int)(1.65d * columnStep)), (float) (labelY + (int)(1.5d * rowOffset)), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 15:
                                    this.drawClamped(canvas, subaddendum, (float) (labelX - (int)(2.15d * columnStep)), (float) labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                            }
                        }
                    }
                }
            break;
            // Variant 2: the shapes of drawMainLabels for one to four keys and for more than
            // eight, without the length-based shrinking or layoutTypes 12–15, plus two rows of
            // three for five or six keys and the eight-key ring or layoutType 10 rows for seven or
            // eight.
            case 2: {
                // Declared outside the loop, so it carries from key to key; only the three-key
                // case changes it, and with any other count every key uses baseTextSize.
                int labelSize = baseTextSize;
                if (this.keyCodes != null) {
                    labelPaint.setColor(Color.parseColor("#000000"));
                    boldPaint.setColor(Color.parseColor("#000000"));
                    subPaint.setColor(Color.parseColor("#000000"));
                    hintPaint.setColor(Color.parseColor("#000000"));
                    this.iconPaint.setColor(Color.parseColor(keyColor));
                    int columnStep = w / 3;
                    // A fixed vertical step of a quarter of h whatever the key count, so 240 gives
                    // 60; only the wide branch replaces it.
                    int rowOffset = h / 4;
                    boolean showShiftOnHighlight = (index == -2) && this.containsShiftKey();
                    // row divisor for the eight-key layout; switches to 3 once the wide layout has been drawn
                    int rowCount = 2;
                    for(int i = 0; i < this.keyCodes.length; i++) {
                        // the two outer of three keys are scaled from the base, the middle one from slot 0
                        if (this.keyCodes.length == 3) {
                            if ((0 == i) || (2 == i)) {
                                // At base 40 this gives 22 for slots 0 and 2 and 26 for slot 1.
                                labelSize = (int)(baseTextSize * (float)0.55);
                            } else {
                                labelSize = (int)(labelSize * (float)1.2);
                            }
                        }
                        String subaddendum = ParcelKeyUtils.getKeyLabel(this.keyCodes[i], parentKeyboard.getCurrentLevel(), parentKeyboard.shifted);
                        // Measured at labelSize before the highlight enlargement; itmW and itmH
                        // are the quarter extents used for layoutType 11's outer slots.
                        TouchPoint size = TextMeasurer.measureLines(subaddendum, labelPaint, labelSize);
                        float halfWidth = size.x * 0.5F;
                        float halfHeight = size.y * 0.5F;
                        float itmW = (float)size.x * 0.25F;
                        float itmH = (float)size.y * 0.25F;
                        float labelY = (float)y + halfHeight;
                        // The enlargement starts from labelSize, so a highlighted outer slot of
                        // three keys at base 40 grows from 22 to 33.
                        if ((index > -1) && (this.keyCodes.length > 1)) {
                            if (index == i) {
                                this.setLabelColorAndSize("#000000", (float) labelSize * 1.5f);
                            } else {
                                this.setLabelColorAndSize("#000000", labelSize);
                            }
                        } else {
                            this.setLabelColorAndSize("#000000", labelSize);
                        }
                        // One key sits on the centre, or one step above it while a slot is
                        // highlighted.
                        if (this.keyCodes.length == 1) {
                            if (index > -1) {
                                this.drawClamped(canvas, subaddendum, (float)x, ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            } else {
                                this.drawClamped(canvas, subaddendum, (float)x, ((float)labelY), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else if (this.keyCodes.length == 2) {
                            // Two keys: layoutType 1 side by side, 6 and 7 the two opposite
                            // diagonals, otherwise stacked, as in drawMainLabels.
                            if (i != 0) {
                                if (i == 1) {
                                    if (this.layoutType == 1) {
                                        this.drawClamped(canvas, subaddendum, (float)(x + columnStep), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    } else if (this.layoutType == 6) {
                                        this.drawClamped(canvas, subaddendum, ((float)x + (float)((float)columnStep * 0.5F)), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    } else if (this.layoutType == 7) {
                                        this.drawClamped(canvas, subaddendum, ((float)x - (float)((float)columnStep * 0.5F)), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    } else {
                                        this.drawClamped(canvas, subaddendum, (float)x, ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    }
                                }
                            } else if (this.layoutType == 1) {
                                this.drawClamped(canvas, subaddendum, (float)(x - columnStep), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                            } else if (this.layoutType == 6) {
                                this.drawClamped(canvas, subaddendum, ((float)x - (float)((float)columnStep * 0.5F)), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            } else if (this.layoutType == 7) {
                                this.drawClamped(canvas, subaddendum, ((float)x + (float)((float)columnStep * 0.5F)), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            } else {
                                this.drawClamped(canvas, subaddendum, (float)x, ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else if (this.keyCodes.length == 3) {
                            // Three keys: layoutTypes 2, 3 and 11 and the default give the same
                            // arrangements as in drawMainLabels, with columnStep and rowOffset as
                            // steps.
                            if (i != 0) {
                                if (i != 1) {
                                    if (i == 2) {
                                        if (this.layoutType == 2) {
                                            this.drawClamped(canvas, subaddendum, ((float)x - columnStep), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        } else if (this.layoutType == 3) {
                                            this.drawClamped(canvas, subaddendum, ((float)x - columnStep), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                        } else if (this.layoutType == 11) {
                                            this.drawClamped(canvas, subaddendum, ((float)x), ((float)labelY + rowOffset), this.labelPaint, ref, itmW, itmH, i);
                                        } else {
                                            this.drawClamped(canvas, subaddendum, ((float)x - columnStep), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        }
                                    }
                                } else if (this.layoutType == 2) {
                                    this.drawClamped(canvas, subaddendum, (float)(x + columnStep), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (this.layoutType == 3) {
                                    this.drawClamped(canvas, subaddendum, (float)(x + columnStep), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else if (this.layoutType == 11) {
                                    this.drawClamped(canvas, subaddendum, ((float)x), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                } else {
                                    this.drawClamped(canvas, subaddendum, ((float)x + columnStep), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else if (this.layoutType == 2) {
                                this.drawClamped(canvas, subaddendum, ((float)x - columnStep), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            } else if (this.layoutType == 3) {
                                this.drawClamped(canvas, subaddendum, ((float)x + columnStep), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            } else if (this.layoutType == 11) {
                                this.drawClamped(canvas, subaddendum, ((float)x), ((float)labelY - rowOffset), this.labelPaint, ref, itmW, itmH, i);
                            } else {
                                this.drawClamped(canvas, subaddendum, ((float)x), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else if (this.keyCodes.length == 4) {
                            // Four keys, layoutType 8: the diamond and -74 adjustments of variant
                            // 0, with rowOffset fixed at h / 4; skip again holds an x position or
                            // a y drop depending on the slot.
                            if (this.layoutType == 8) {
                                if (i != 0) {
                                    if (i != 1) {
                                        if (i != 2) {
                                            if (i == 3) {
                                                float skip = 0;
                                                if (showShiftOnHighlight) {
                                                    if (this.keyCodes[2] == -74) {
                                                        skip = rowOffset * 0.5f;
                                                    }
                                                }
                                                this.drawClamped(canvas, subaddendum, (float)(x - columnStep), (float) (labelY+skip), this.labelPaint, ref, halfWidth, halfHeight, i);
                                            }
                                        } else {
                                            float skip = x;
                                            if (showShiftOnHighlight) {
                                                if (this.keyCodes[3] == -74) {
                                                    skip = x - (columnStep * 0.5f);
                                                } else if (this.keyCodes[1] == -74) {
                                                    skip = (columnStep * 0.5f) + x;
                                                }
                                            }
                                            float labelX = (float) (skip);
                                            float labelYg = labelY + rowOffset;
                                            this.drawClamped(canvas, subaddendum, labelX, (float) labelYg, this.labelPaint, ref, halfWidth, halfHeight, i);
                                        }
                                    } else {
                                        float skip = 0;
                                        if (showShiftOnHighlight) {
                                            if (this.keyCodes[2] == -74) {
                                                skip = rowOffset * 0.5f;
                                            }
                                        }
                                        float labelX = (float) (x + columnStep) ;
                                        float labelYg = labelY + skip;
                                        this.drawClamped(canvas, subaddendum, labelX, (float) labelYg, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    float skip = x;
                                    if (showShiftOnHighlight) {
                                        if (this.keyCodes[3] == -74) {
                                            skip = x - (columnStep * 0.5f);
                                        } else if (this.keyCodes[1] == -74) {
                                            skip = (columnStep * 0.5f) + x;
                                        }
                                    }
                                    float labelX = (float) (skip);
                                    float labelYg = labelY - rowOffset;
                                    this.drawClamped(canvas, subaddendum, labelX, (float) labelYg, this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else if (i != 0) {
                                if (i != 1) {
                                    if (i != 2) {
                                        if (i == 3) {
                                            this.drawClamped(canvas, subaddendum, (float)(x - columnStep), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        }
                                    } else {
                                        this.drawClamped(canvas, subaddendum, (float)(x + columnStep), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    this.drawClamped(canvas, subaddendum, (float)(x + columnStep), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else {
                                this.drawClamped(canvas, subaddendum, (float)(x - columnStep), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else if (this.keyCodes.length <= 6) {
                            if (i != 0) {
                                if (i != 1) {
                                    if (i != 2) {
                                        if (i != 3) {
                                            if (i != 4) {
                                                if (i == 5) {
                                                    this.drawClamped(canvas, subaddendum, (float)(x - columnStep), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                                }
                                            } else {
                                                this.drawClamped(canvas, subaddendum, (float)x, ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                            }
                                        } else {
                                            this.drawClamped(canvas, subaddendum, (float)(x + columnStep), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        }
                                    } else {
                                        this.drawClamped(canvas, subaddendum, (float)(x + columnStep), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    this.drawClamped(canvas, subaddendum, (float)x, ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                }
                            } else {
                                this.drawClamped(canvas, subaddendum, (float)(x - columnStep), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                            }
                        } else if (this.keyCodes.length <= 8) {
                            // Seven or eight keys with layoutType 10: two rows of four. skip takes
                            // the place of the vertical step: h 240 and rowCount 2 give 60 when
                            // index is -2 and 40 otherwise; val, a third of columnStep, is 40 for
                            // a 120 px step.
                            if (this.layoutType == 10) {
                                float textMulti = 2f;
                                if (index == -2) {
                                    textMulti = 2f;
                                } else {
                                    textMulti = 3f;
                                }
                                int val = (int)((float)columnStep * 0.3333f + 0.499999f);
                                int skip = (int)((float)h / ((float)rowCount * (float)textMulti) + (float)0.4999999f);
                                switch (i) {
                                    case 0:
                                        this.drawClamped(canvas, subaddendum, (float) (x - columnStep), ((float) labelY - skip), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 1:
                                        this.drawClamped(canvas, subaddendum, (float) (x - val), ((float) labelY - skip), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 2:
                                        this.drawClamped(canvas, subaddendum, (float) (x + val), ((float) labelY - skip), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 3:
                                        this.drawClamped(canvas, subaddendum, (float) (x + columnStep), ((float) labelY - skip), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 4:
                                        this.drawClamped(canvas, subaddendum, (float) (x + columnStep), ((float) labelY + skip), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 5:
                                        this.drawClamped(canvas, subaddendum, (float) (x + val), ((float) labelY + skip), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 6:
                                        this.drawClamped(canvas, subaddendum, (float) (x - val), ((float) labelY + skip), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 7:
                                        this.drawClamped(canvas, subaddendum, (float) (x - columnStep), ((float) labelY + skip), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    default:
                                        continue;
                                }
                            } else {
                                // Other layoutTypes with seven or eight keys use the clockwise
                                // ring from the upper-left corner.
                                switch (i) {
                                    case 0:
                                        this.drawClamped(canvas, subaddendum, (float) (x - columnStep), ((float) labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 1:
                                        this.drawClamped(canvas, subaddendum, (float) x, ((float) labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 2:
                                        this.drawClamped(canvas, subaddendum, (float) (x + columnStep), ((float) labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 3:
                                        this.drawClamped(canvas, subaddendum, (float) (x + columnStep), (float) labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 4:
                                        this.drawClamped(canvas, subaddendum, (float) (x + columnStep), ((float) labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 5:
                                        this.drawClamped(canvas, subaddendum, (float) x, ((float) labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 6:
                                        this.drawClamped(canvas, subaddendum, (float) (x - columnStep), ((float) labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                    case 7:
                                        this.drawClamped(canvas, subaddendum, (float) (x - columnStep), (float) labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                        break;
                                }
                            }
                        } else {
                            // More than eight keys: the three-row layout of drawMainLabels. w 360
                            // and h 240 give column offsets 45, 30 and 40 and a row step of 240 /
                            // 4 × 1.5 = 90.
                            int columnOffset1 = w / 8;
                            int columnOffset2 = w / 12;
                            int columnOffset3 = w / 9;
                            rowOffset = h / (int)((float)3 * 1.5f);
                            columnStep = (int)((float)columnStep * 0.5d);
                            rowOffset = (int)((float)rowOffset * 1.5f);
                            switch (i) {
                                case 0:
                                    this.drawClamped(canvas, subaddendum, ((float)x - (int)((float)columnOffset1 * 2)), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 1:
                                    this.drawClamped(canvas, subaddendum, ((float)x - columnOffset2), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 2:
                                    this.drawClamped(canvas, subaddendum, ((float)x + columnOffset2), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 3:
                                    this.drawClamped(canvas, subaddendum, ((float)x + (int)((float)columnOffset1 * 2)), ((float)labelY - rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 4:
                                    this.drawClamped(canvas, subaddendum, ((float)x + columnOffset3), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 5:
                                    this.drawClamped(canvas, subaddendum, ((float)x + (int)((float)columnOffset3 * 2)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 6:
                                    this.drawClamped(canvas, subaddendum, ((float)x + (int)((float)columnOffset3 * 3)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 7:
                                    this.drawClamped(canvas, subaddendum, ((float)x + (int)((float)columnOffset3 * 4)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 8:
                                    this.drawClamped(canvas, subaddendum, ((float)x - (int)((float)columnOffset1 * 2)), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 9:
                                    this.drawClamped(canvas, subaddendum, ((float)x - columnOffset2), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 10:
                                    this.drawClamped(canvas, subaddendum, ((float)x + columnOffset2), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 11:
                                    this.drawClamped(canvas, subaddendum, ((float)x + (int)((float)columnOffset1 * 2)), ((float)labelY + rowOffset), this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 12:
                                    this.drawClamped(canvas, subaddendum, ((float)x - (int)((float)columnOffset3 * 4)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 13:
                                    this.drawClamped(canvas, subaddendum, ((float)x - (int)((float)columnOffset3 * 3)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 14:
                                    this.drawClamped(canvas, subaddendum, ((float)x - (int)((float)columnOffset3 * 2)), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 15:
                                    this.drawClamped(canvas, subaddendum, ((float)x - columnOffset3), (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                                case 16:
                                    this.drawClamped(canvas, subaddendum, (float)x, (float)labelY, this.labelPaint, ref, halfWidth, halfHeight, i);
                                    break;
                            }
                            rowCount = 3;
                        }
                    }
                }
            }
            break;
            // Variants 4 and 5 receive the label argument; variant 6 instead receives this view's
            // own key codes, so the codes and this.keyCodes are one array inside drawCodeLabels.
            case 4:
                drawMainLabels(canvas, x, y, w, h, label, ref, index);
            break;
            case 5:
                drawModifierLabels(canvas, x, y, w, h, label, ref, index);
            break;
            case 6:
                drawCodeLabels(canvas, x, y, w, h, ref, index, this.keyCodes);
            break;
            // Variant 3 and any value without a case draw PieView's labels.
            default:
                super.drawKeyLabels(canvas, x, y, w, h, label, ref, index);
            break;
        }
    }

    @Override
    public void drawText(Canvas canvas, String label, float x, float y, Paint target, int id) {
        // Variants 2 and 4 put a coloured box behind the labels L 1 to L 6 before drawing the
        // text; other variants, and the key being edited while customizing, draw plain text
        // through PieView.
        switch (this.variant)  {
            case 2:
                if(customizing && id == editingKey) {
                    super.drawText(canvas,label,x,y,target,id);
                } else {
                    int temp = target.getColor();

                    // String.matches needs the whole label to match, and these patterns contain no
                    // regex metacharacters, so only the exact strings "L 1" to "L 6" qualify.
                    if (label.matches("L 1")) {
                        target.setColor(getResources().getColor(R.color.level1));
                        // The box spans 25 px either side of x and from 25 px above y to 12 px
                        // below it, in fixed pixels, drawn with target temporarily recoloured.
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        // Restoring target's colour before super.drawText keeps the text, and any
                        // later use of this paint, from taking the level colour.
                        target.setColor(temp);
                    } else if (label.matches("L 2")) {
                        target.setColor(getResources().getColor(R.color.level2));
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        target.setColor(temp);
                    } else if (label.matches("L 3")) {
                        target.setColor(getResources().getColor(R.color.level3));
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        target.setColor(temp);
                    } else if (label.matches("L 4")) {
                        target.setColor(getResources().getColor(R.color.level4));
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        target.setColor(temp);
                    } else if (label.matches("L 5")) {
                        target.setColor(getResources().getColor(R.color.level5));
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        target.setColor(temp);
                    } else if (label.matches("L 6")) {
                        target.setColor(getResources().getColor(R.color.level6));
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        target.setColor(temp);
                    }
                    super.drawText(canvas, label, x, y, target, id);
                }
            break;
            case 4:
                // Same level boxes and same exemption for the key being edited as variant 2.
                if(customizing && id == editingKey) {
                    super.drawText(canvas,label,x,y,target,id);
                } else {
                    int temp = target.getColor();

                    if (label.matches("L 1")) {
                        target.setColor(getResources().getColor(R.color.level1));
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        target.setColor(temp);
                    } else if (label.matches("L 2")) {
                        target.setColor(getResources().getColor(R.color.level2));
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        target.setColor(temp);
                    } else if (label.matches("L 3")) {
                        target.setColor(getResources().getColor(R.color.level3));
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        target.setColor(temp);
                    } else if (label.matches("L 4")) {
                        target.setColor(getResources().getColor(R.color.level4));
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        target.setColor(temp);
                    } else if (label.matches("L 5")) {
                        target.setColor(getResources().getColor(R.color.level5));
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        target.setColor(temp);
                    } else if (label.matches("L 6")) {
                        target.setColor(getResources().getColor(R.color.level6));
                        canvas.drawRect(x - 25, y - 25, x + 25, y + 12, target);
                        target.setColor(temp);
                    }
                    super.drawText(canvas, label, x, y, target, id);
                }
            break;
            default:
                super.drawText(canvas, label, x, y, target, id);
            break;
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Variant 1 draws dead-zone lines clipped to the pie and then its labels; when keyCodes is
        // null it draws nothing at all, not even PieView's content. Other variants use PieView's
        // drawing.
        switch (this.variant) {
            case 1:
                if (this.keyCodes != null) {
                    // The clip path is built on the first draw that finds it missing and reused
                    // after that.
                    if (clipPath == null) {
                        buildClipPath();
                    }
                    updateCenter2();
                    // The clip applies only between save and restore, so the lines stay inside
                    // clipPath while the labels drawn after restore are not clipped.
                    canvas.save();
                    canvas.clipPath(clipPath);
                    int x1 = 0;
                    int x2 = getWidth();
                    // Section 0 draws between 9% of the width and the right edge, other sections
                    // between the left edge and 91%; a 400 px view gives 36 or 364.
                    if (this.sectionId == 0) {
                        x1 = (int)((float)this.getWidth() * 0.09F + 0.4999999F);
                    } else {
                        x2 = (int)((float)this.getWidth() * 0.90999997F + 0.4999999F);
                    }
                    int y2 = getHeight();
                    // Created once and kept; the colour is read from the resources only here.
                    if (deadZonePaint == null) {
                        deadZonePaint = new Paint();
                        deadZonePaint.setColor(getResources().getColor(R.color.colorDeadZoneLight));
                    }
                    deadZonePaint.setStrokeWidth(4.0F);
                    // A vertical line at the computed boundary, then two diagonals from top to
                    // bottom that cross between x1 and x2, forming an X over that band.
                    if (this.sectionId == 0) {
                        canvas.drawLine(x1, 0, x1, y2, deadZonePaint);
                    } else {
                        canvas.drawLine(x2, 0, x2, y2, deadZonePaint);
                    }
                    canvas.drawLine(x1, 0, x2, y2, deadZonePaint);
                    canvas.drawLine(x2, 0, x1, y2, deadZonePaint);
                    canvas.restore();
                    // In landscape the labels are laid out here against the whole view, with this
                    // view as reference and no highlight. Otherwise drawing goes through
                    // drawKeyLabels with index -1.
                    if(getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                        // The layout uses the inherited centre and the size of the whole view.
                        float centerX1 = this.centerX;
                        float centerY2 = this.centerY;
                        int width = getWidth();
                        int height = getHeight();
                        if (this.keyCodes == null) return;
                        this.labelPaint.setColor(Color.parseColor("#000000"));
                        this.boldPaint.setColor(Color.parseColor("#000000"));
                        subPaint.setColor(Color.parseColor("#000000"));
                        hintPaint.setColor(Color.parseColor("#000000"));
                        this.iconPaint.setColor(Color.parseColor(keyColor));
                        // Horizontal unit for counts other than four, so 480 px gives 40;
                        // cellWidth, a third of the width, is what the four-key branch uses.
                        int columnOffset = width / 12;
                        int rowOffset = height / (int)(3 * 1.35);
                        int offsetRowCount = this.keyCodes.length == 4 ? 2 : 3;
                        int cellWidth = width / 3;
                        // Four keys give two rows and other counts three; height 240 gives
                        // cellHeight 60 or 40 before the non-four branch divides it again.
                        int cellHeight = height / (offsetRowCount * 2);
                        for(int i = 0; i < this.keyCodes.length; i++) {
                            String subaddendum = ParcelKeyUtils.getKeyLabel(this.keyCodes[i], parentKeyboard.getCurrentLevel(), parentKeyboard.shifted);
                            TouchPoint size = TextMeasurer.measureLines(subaddendum, labelPaint, baseTextSize);
                            float halfWidth = size.x * 0.5F;
                            float halfHeight = 0.5F * size.y;
                            float labelY = (float)centerY2 + halfHeight;
                            // Labels in this path are base size, since no slot is highlighted
                            // here.
                            this.setLabelColorAndSize("#000000", (float)this.baseTextSize);
                            // Four keys: the layoutType 8 diamond or the corners, as in
                            // drawKeyLabels but without the -74 offsets.
                            if (this.keyCodes.length == 4) {
                                if (this.layoutType == 8) {
                                    if (i != 0) {
                                        if (i != 1) {
                                            if (i != 2) {
                                                if (i == 3) {
                                                    this.drawClamped(canvas, subaddendum, (float)(centerX1 - cellWidth), (float)labelY, this.labelPaint, this, halfWidth, halfHeight, i);
                                                }
                                            } else {
                                                this.drawClamped(canvas, subaddendum, (float)centerX1, ((float)labelY + cellHeight), this.labelPaint, this, halfWidth, halfHeight, i);
                                            }
                                        } else {
                                            this.drawClamped(canvas, subaddendum, (float)(centerX1 + cellWidth), (float)labelY, this.labelPaint, this, halfWidth, halfHeight, i);
                                        }
                                    } else {
                                        this.drawClamped(canvas, subaddendum, (float)centerX1, ((float)labelY - cellHeight), this.labelPaint, this, halfWidth, halfHeight, i);
                                    }
                                } else if (i != 0) {
                                    if (i != 1) {
                                        if (i != 2) {
                                            if (i == 3) {
                                                this.drawClamped(canvas, subaddendum, (float)(centerX1 - cellWidth), ((float)labelY + cellHeight), this.labelPaint, this, halfWidth, halfHeight, i);
                                            }
                                        } else {
                                            this.drawClamped(canvas, subaddendum, (float)(centerX1 + cellWidth), ((float)labelY + cellHeight), this.labelPaint, this, halfWidth, halfHeight, i);
                                        }
                                    } else {
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 + cellWidth), ((float)labelY - cellHeight), this.labelPaint, this, halfWidth, halfHeight, i);
                                    }
                                } else {
                                    this.drawClamped(canvas, subaddendum, (float)(centerX1 - cellWidth), ((float)labelY - cellHeight), this.labelPaint, this, halfWidth, halfHeight, i);
                                }
                            } else {
                                // Other counts: cellHeight becomes height / (rows × 4), 20 px for
                                // 240, and sixteen slots form four diamonds above, right of, below
                                // and left of the centre; with columnOffset 40, slot 0 sits 120 px
                                // up and slot 5 180 px right. Slots past 15 are not drawn.
                                cellHeight = height / (offsetRowCount * 4);
                                switch (i) {
                                    case 0:
                                        this.drawClamped(canvas, subaddendum, (float)centerX1, (float)(labelY - (cellHeight * 6)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 1:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 + columnOffset), (float)(labelY - (int)(4.5d * cellHeight)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 2:
                                        this.drawClamped(canvas, subaddendum, (float)centerX1, (float)(labelY - (cellHeight * 3)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 3:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 - columnOffset), (float)(labelY - (int)(4.5d * cellHeight)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 4:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 + (columnOffset * 3)), (float)(labelY - (int)(1.5d * cellHeight)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 5:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 + (int)(4.5d * columnOffset)), (float)labelY, this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 6:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 + (columnOffset * 3)), (float)(labelY + (int)(1.5d * cellHeight)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 7:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 + (int)(1.5d * columnOffset)), (float)labelY, this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 8:
                                        this.drawClamped(canvas, subaddendum, (float)centerX1, (float)(labelY + (cellHeight * 3)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 9:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 + columnOffset), (float)(labelY + (cellHeight * 4)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 10:
                                        this.drawClamped(canvas, subaddendum, (float)centerX1, (float)(labelY + (cellHeight * 6)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 11:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 - columnOffset), (float)(labelY + (cellHeight * 4)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 12:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 - (columnOffset * 3)), (float)(labelY - (int)(1.5d * cellHeight)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 13:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 - (int)(1.5d * columnOffset)), (float)labelY, this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 14:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 - (columnOffset * 3)), (float)(labelY + (int)(1.5d * cellHeight)), this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                    case 15:
                                        this.drawClamped(canvas, subaddendum, (float)(centerX1 - (int)(4.5d * columnOffset)), (float)labelY, this.labelPaint, this, halfWidth, halfHeight, i);
                                        break;
                                }
                                cellWidth = columnOffset;
                            }
                        }
                    } else {
                        // The label argument is the colour string and index is -1, so no slot is
                        // enlarged and none of the -2 offsets apply; drawKeyLabels then takes its
                        // variant 1 branch from the current centre.
                        this.drawKeyLabels(canvas, this.centerX, this.centerY, getWidth(), getHeight(), "#000000", this, -1);
                    }
                }
                break;
            default:
                super.drawContent(canvas);
            break;
        }
    }
}
