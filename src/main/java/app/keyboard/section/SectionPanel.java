/*
 * A three-section key popup whose touch, reset, key-splitting and label-drawing behaviour depends
 * on the variant number given at construction. Key codes are split into three sections once, on
 * the first setKeyCodes. While no section is open, a touch in a variant's trigger slice makes
 * sliceIndexAt open that slice's four-code section through selectSection, and reset sets
 * selectedIndex back to -1 so a section can open again. For variants 0 and 2, onTouchMove turns
 * slice hits into direction numbers for the gesture listener. drawKeyLabels places each label
 * around the key centre by layoutType and highlights the selected section's labels.
 */
package app.keyboard.section;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import app.keyboard.keys.ParcelKeyUtils;
import app.keyboard.popup.KeyLabelView2;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;

import measure.TouchPoint;

public final class SectionPanel extends AbstractSectionPanel {
    /**
     * Picks the branch taken in each method. Most methods have cases for 0 and 1, and every other
     * value takes the default case. onTouchMove instead has cases for 0 and 2, so variant 1 uses
     * the superclass move handling and variant 2 gets its own.
     */
    public final int variant;

    public SectionPanel(Context context, int variant) {
        super(context);
        this.variant = variant;
    }

    @Override
    public final int sliceIndexAt(TouchPoint point, int keyCount) {
        switch (variant) {
            case 0: {
                int i = super.sliceIndexAt(point, sectionCount);
                // Opens only while selectedIndex is -1. selectSection then sets it to 0, so later
                // touches on slice 0 open nothing until reset. Cycle 8 is passed only here; the
                // other variants pass -1.
                if (-1 == selectedIndex && i == 0) {
                    // This calls the superclass reset, not this class's reset, so selectedIndex is
                    // not cleared here; selectSection sets it just below.
                    super.reset();
                    // Without an anchor nothing opens and selectedIndex stays -1, so each later
                    // hit on the trigger slice tries again. The anchor must be a SectionView for
                    // onTouchDown and a TabletSectionView inside selectSection.
                    if (anchorView != null) {
                        ((SectionView) anchorView).onTouchDown(point);
                        this.selectSection(point, 0, 8);
                    }
                }
                return i;
            }
            case 1: {
                int i = super.sliceIndexAt(point, sectionCount);
                // Variant 1 opens section 2, which initSectionCodes builds as {-74, -74,
                // keyCodes[2], keyCodes[3]}.
                if (-1 == selectedIndex && i == 2) {
                    super.reset();
                    if (anchorView != null) {
                        ((SectionView) anchorView).onTouchDown(point);
                        this.selectSection(point, 2, -1);
                    }
                }
                return i;
            }
            default: {
                int i = super.sliceIndexAt(point, sectionCount);
                // The default case opens list position 0, which initSectionCodes fills with
                // {keyCodes[0], keyCodes[1], -74, -74}.
                if (-1 == selectedIndex && i == 0) {
                    super.reset();
                    if (anchorView != null) {
                        ((SectionView) anchorView).onTouchDown(point);
                        this.selectSection(point, 0, -1);
                    }
                }
                return i;
            }
        }
    }

    /**
     * Every variant does the same: after the superclass reset, selectedIndex goes back to -1 so
     * sliceIndexAt can open a section again.
     */
    @Override
    public final void reset() {
        switch (variant) {
            case 0: {
                super.reset();
                selectedIndex = -1;
                break;
            }
            case 1: {
                super.reset();
                selectedIndex = -1;
                break;
            }
            default: {
                super.reset();
                selectedIndex = -1;
                break;
            }
        }
    }
    /**
     * For variant 0, slice hits are reported to the gesture listener as directions 3 to 5, and for
     * variant 2 as 1 to 3. Variant 1 and every other value use the superclass handling.
     */
    @Override
    public void onTouchMove(TouchPoint point) {
        switch (variant) {
            case 0: {
                // A touchX or touchY of -1 means no touch is being tracked. The method also
                // returns during a multi-finger swipe or when there is no listener, before
                // sliceIndexAt could open a section.
                if (touchX == -1 || touchY == -1 || multiSwipe || gestureListener == null)
                    return;

                // This call can open the trigger section even when hasMoved is set.
                int index = sliceIndexAt(point, sectionCount);
                // Shifts slices 0 to 2 into directions 3 to 5, so slice 1 becomes 4. A -1 (no
                // slice) stays -1 and is not reported.
                if (index > -1)
                    index += 3;

                if (index != -1 && !hasMoved)
                    gestureListener.onDirectionAdded(index);
                break;
            }
            case 2: {
                if (touchX == -1 || touchY == -1 || multiSwipe || gestureListener == null)
                    return;

                int index = sliceIndexAt(point, sectionCount);
                // Variant 2 shifts slices 0 to 2 into 1 to 3, so slice 2 becomes 3. Its
                // sliceIndexAt is the default branch, so a hit on slice 0 can also open list
                // position 0 here.
                if (index > -1)
                    index += 1;

                if (index != -1 && !hasMoved)
                    gestureListener.onDirectionAdded(index);
                break;
            }
            default:
                // Variant 1 and any value other than 0 and 2 end up here.
                super.onTouchMove(point);
                break;
        }
    }

    /**
     * Splits keyCodes into the three section arrays. List position is the section index used by
     * sliceIndexAt and selectSection. Variant 0 reads keyCodes[0..5] and the others
     * keyCodes[0..3], so a shorter array throws ArrayIndexOutOfBoundsException. Called only from
     * the first setKeyCodes.
     */
    @Override
    public final void initSectionCodes() {
        switch (variant) {
            case 0: {
                // Variant 0 turns keys {a,b,c,d,e,f} into [{a,b,c,d}, {e}, {f}]. Codes past index
                // 5 are not placed in any section.
                int[] section1 = new int[4];
                int[] section2 = new int[1];
                int[] section3 = new int[1];
                section1[0] = keyCodes[0];
                section1[1] = keyCodes[1];
                section1[2] = keyCodes[2];
                section1[3] = keyCodes[3];
                section2[0] = keyCodes[4];
                section3[0] = keyCodes[5];
                sectionCodes.add(section1);
                sectionCodes.add(section2);
                sectionCodes.add(section3);
                break;
            }
            case 1: {
                // Variant 1 pads the front of section 2 with two -74 entries, so keys {a,b,c,d}
                // become [{a}, {b}, {-74,-74,c,d}]. Codes past index 3 are ignored.
                int[] section1 = new int[1];
                int[] section2 = new int[1];
                int[] section3 = new int[4];
                section3[0] = -74;
                section3[1] = -74;
                section1[0] = keyCodes[0];
                section2[0] = keyCodes[1];
                section3[2] = keyCodes[2];
                section3[3] = keyCodes[3];
                sectionCodes.add(section1);
                sectionCodes.add(section2);
                sectionCodes.add(section3);
                break;
            }
            default: {
                // The local names do not match list position, because section3 is added first.
                // Keys {a,b,c,d} become [{a,b,-74,-74}, {c}, {d}], so the four-code section sits
                // at index 0, the position sliceIndexAt opens for these variants.
                int[] section1 = new int[1];
                int[] section2 = new int[1];
                int[] section3 = new int[4];
                section3[0] = keyCodes[0];
                section3[1] = keyCodes[1];
                section3[2] = -74;
                section3[3] = -74;
                section2[0] = keyCodes[2];
                section1[0] = keyCodes[3];
                sectionCodes.add(section3);
                sectionCodes.add(section2);
                sectionCodes.add(section1);
                break;
            }
        }
    }

    /**
     * Draws each label of keyCodes around (cw, ch) through drawClamped, with offsets derived from
     * points and sp. A key of 0 or more marks the selected section, whose labels are drawn
     * highlighted. A key of -2 together with containsShiftKey turns on the extra offsets in layout
     * 8. The variants share the same setup and differ in highlighting, label sizing and placement
     * per layoutType.
     */
    @Override
    public final void drawKeyLabels(Canvas canvas, float cw, float ch, int points, int sp,
            String set, View view, int key) {
        float textWidth;
        float textWidth2;
        float textHeight;
        float textHeight2;
        switch (variant) {
            case 0: {
                // Returns before any paint is changed when there are no codes.
                if (keyCodes == null)
                    return;

                // Every call sets all text paints to white, and setLabelColorAndSize then sets
                // colour and size before each label is drawn. iconPaint takes keyColor, which
                // Color.parseColor must be able to parse or it throws IllegalArgumentException.
                labelPaint.setColor(Color.parseColor("#FFFFFF"));
                boldPaint.setColor(Color.parseColor("#FFFFFF"));
                subPaint.setColor(Color.parseColor("#FFFFFF"));
                hintPaint.setColor(Color.parseColor("#FFFFFF"));
                iconPaint.setColor(Color.parseColor(keyColor));
                // Derived spacings: points 90 gives a column offset points3 of 30 and a sub3col of
                // 12 (40 percent, truncated). sp 80 gives a row step sub2rows of 20.
                int points3 = points / 3;
                int sub2rows = sp / 4;
                int sub3col = (int) (points3 * 0.4);

                // flag is true only for key -2 with a shift key among the codes, and only the
                // layoutType 8 branch reads it.
                Boolean flag = false;
                if ((key == -2) && containsShiftKey())
                    flag = true;

                // Each code is drawn by its index i, and the i checks below decide its position. A
                // code whose index no branch names is measured but not drawn.
                for (int i = 0; i < keyCodes.length; i++) {
                    // The label is looked up for the keyboard's current level and level style, and
                    // is measured at baseTextSize.
                    String code = ParcelKeyUtils.getKeyLabel(
                            keyCodes[i], parentKeyboard.getCurrentLevel(), parentKeyboard.samsungStyleLevels);
                    TouchPoint textPoint = KeyLabelView2.measureLines(code, labelPaint, baseTextSize);
                    // Half extents go with labels drawn at full weight in a slot, quarter extents
                    // (textWidth2, textHeight2) with the small clustered ones. textHeight offsets
                    // ch by half the measured height, so ch 100 with height 20 gives 110.
                    float textHalfWidth = textPoint.x * 0.5f;
                    float textHalfHeight = textPoint.y * 0.5f;
                    textWidth2 = textPoint.x * 0.25f;
                    textHeight2 = textPoint.y * 0.25f;
                    textHeight = ch + textHalfHeight;
                    float textX = cw;
                    float iconX = cw;

                    // When a section is selected and there is more than one code, that section's
                    // labels are drawn black at 1.5 times the size and the rest white at base
                    // size. Only key values 0 to 2 match a section. Variant 0 maps labels 0 to 3
                    // to key 0, label 4 to key 1 and label 5 to key 2, which matches its
                    // initSectionCodes split.
                    if (key > -1 && keyCodes.length > 1) {
                        if (i == 0 || i == 1 || i == 2 || i == 3) {
                            if (key == 0) {
                                setLabelColorAndSize("#000000", baseTextSize * 1.5f);
                            } else {
                                setLabelColorAndSize("#FFFFFF", baseTextSize);
                            }
                        } else if (i == 4 && key == 1) {
                            setLabelColorAndSize("#000000", baseTextSize * 1.5f);
                        } else if (i == 5 && key == 2) {
                            setLabelColorAndSize("#000000", baseTextSize * 1.5f);
                        } else {
                            setLabelColorAndSize("#FFFFFF", baseTextSize);
                        }
                    } else {
                        setLabelColorAndSize("#FFFFFF", baseTextSize);
                    }

                    // A single code is drawn at the centre and raised by one row step when a
                    // section is selected.
                    if (keyCodes.length == 1) {
                        if (key > -1)
                            drawClamped(canvas, code, iconX, textHeight - sub2rows, labelPaint, view, textHalfWidth, textHalfHeight, i);
                        else
                            drawClamped(canvas, code, iconX, textHeight, labelPaint, view, textHalfWidth, textHalfHeight, i);
                    } else if (layoutType == 8) {
                        // Layout 8 is a cross, one step from the centre: label 0 is above, 1 is to
                        // the right by points3, 2 is below and 3 is to the left. Labels past 3 are
                        // not drawn.
                        if (i == 0) {
                            float topTextX = iconX;
                            // With flag set, the top and bottom labels move half a column left
                            // when keyCodes[3] is -74, otherwise right when keyCodes[1] is -74;
                            // points3 30 gives a move of 15. This reads keyCodes up to index 3, so
                            // it needs at least four codes.
                            if (flag) {
                                if (keyCodes[3] == -74) {
                                    topTextX = iconX - (points3 * 0.5f);
                                } else if (keyCodes[1] == -74) {
                                    topTextX = iconX + (points3 * 0.5f);
                                }
                            }
                            drawClamped(canvas, code, topTextX, textHeight - sub2rows, labelPaint, view, textHalfWidth, textHalfHeight, i);
                        } else if (i == 1) {
                            float rightY = textHeight;
                            // With flag set and keyCodes[2] at -74, the side labels drop by half a
                            // row step, so sub2rows 20 gives 10.
                            if (flag && keyCodes[2] == -74)
                                rightY = textHeight + (sub2rows * 0.5f);
                            drawClamped(canvas, code, textX + points3, rightY, labelPaint, view, textHalfWidth, textHalfHeight, i);
                        } else if (i == 2) {
                            float plainX = iconX;
                            if (flag) {
                                if (keyCodes[3] == -74) {
                                    plainX = iconX - (points3 * 0.5f);
                                } else if (keyCodes[1] == -74) {
                                    plainX = iconX + (points3 * 0.5f);
                                }
                            }
                            drawClamped(canvas, code, plainX, textHeight + sub2rows, labelPaint, view, textHalfWidth, textHalfHeight, i);
                        } else if (i == 3) {
                            float leftY = textHeight;
                            if (flag && keyCodes[2] == -74)
                                leftY = textHeight + (sub2rows * 0.5f);
                            drawClamped(canvas, code, textX - points3, leftY, labelPaint, view, textHalfWidth, textHalfHeight, i);
                        }
                    } else if (i == 0) {
                        float topIconX = iconX;
                        // The (int) cast truncates the scaled step, so sub2rows 15 gives 22 rather
                        // than 22.5.
                        float topTextY = textHeight - (int) (sub2rows * 1.5f);
                        drawClamped(canvas, code, topIconX, topTextY, labelPaint, view, textWidth2, textHeight2, i);
                    } else if (i == 1) {
                        float iconColumnX = iconX + sub3col;
                        float upperTextY = textHeight - (int) (sub2rows * 1.25f);
                        drawClamped(canvas, code, iconColumnX, upperTextY, labelPaint, view, textWidth2, textHeight2, i);
                    } else if (i == 2) {
                        drawClamped(canvas, code, iconX, textHeight - sub2rows, labelPaint, view, textWidth2, textHeight2, i);
                    } else if (i == 3) {
                        drawClamped(canvas, code, iconX - sub3col, textHeight - (int) (sub2rows * 1.25f), labelPaint, view, textWidth2, textHeight2, i);
                    } else if (i == 4) {
                        drawClamped(canvas, code, cw, textHeight, labelPaint, view, textHalfWidth, textHalfHeight, i);
                    } else if (i == 5) {
                        drawClamped(canvas, code, cw, textHeight + sub2rows, labelPaint, view, textWidth2, textHeight2, i);
                    }
                }
                break;
            }
            case 1: {
                if (keyCodes == null)
                    return;

                labelPaint.setColor(Color.parseColor("#FFFFFF"));
                boldPaint.setColor(Color.parseColor("#FFFFFF"));
                subPaint.setColor(Color.parseColor("#FFFFFF"));
                hintPaint.setColor(Color.parseColor("#FFFFFF"));
                iconPaint.setColor(Color.parseColor(keyColor));
                int points3 = points / 3;
                int sub2rows = sp / 4;
                int sub3col = (int) (points3 * 0.4);

                Boolean flag = false;
                if ((key == -2) && containsShiftKey())
                    flag = true;

                for (int i = 0; i < keyCodes.length; i++) {
                    String code = ParcelKeyUtils.getKeyLabel(
                            keyCodes[i], parentKeyboard.getCurrentLevel(), parentKeyboard.samsungStyleLevels);
                    TouchPoint textPoint = KeyLabelView2.measureLines(code, labelPaint, baseTextSize);
                    float textHalfHeight = textPoint.y * 0.5f;
                    float textHalfHeight2 = textPoint.y * 0.25f;
                    textWidth = textPoint.x * 0.5f;
                    textWidth2 = textPoint.x * 0.25f;
                    textHeight = ch + textHalfHeight;
                    // Long labels are shrunk and their layout-14 side offset is widened. More than
                    // 10 characters gives half size and twice sub3col; more than 5 gives three
                    // quarters and 1.5 times. For example, base 40 with a 7-character label gives
                    // size 30 and, with sub3col 12, shiftY 18. The extents above stay measured at
                    // baseTextSize.
                    int textSize = baseTextSize;
                    int shiftY = sub3col;
                    if (code.length() > 10) {
                        textSize = (int) (baseTextSize * 0.5f);
                        shiftY *= 2;
                    } else if (code.length() > 5) {
                        textSize = (int) (baseTextSize * 0.75f);
                        shiftY = (int) (shiftY * 1.5);
                    }

                    float textX = cw;
                    float iconX = cw;
                    // Highlighting follows variant 1's split: label 0 is section 0, label 1 is
                    // section 1, and labels 2 and 3 are section 2. The 1.5 factor applies to the
                    // reduced textSize, so a size-30 label is highlighted at 45.
                    if (key > -1 && keyCodes.length > 1) {
                        if (i == 0) {
                            if (key == 0) {
                                setLabelColorAndSize("#000000", textSize * 1.5f);
                            } else {
                                setLabelColorAndSize("#FFFFFF", textSize);
                            }
                        } else if (i == 1) {
                            if (key == 1) {
                                setLabelColorAndSize("#000000", textSize * 1.5f);
                            } else {
                                setLabelColorAndSize("#FFFFFF", textSize);
                            }
                        } else if (i == 2 || i == 3) {
                            if (key == 2) {
                                setLabelColorAndSize("#000000", textSize * 1.5f);
                            } else {
                                setLabelColorAndSize("#FFFFFF", textSize);
                            }
                        } else {
                            setLabelColorAndSize("#FFFFFF", textSize);
                        }
                    } else {
                        setLabelColorAndSize("#FFFFFF", textSize);
                    }

                    if (keyCodes.length == 1) {
                        if (key > -1)
                            drawClamped(canvas, code, iconX, textHeight - sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                        else
                            drawClamped(canvas, code, iconX, textHeight, labelPaint, view, textWidth, textHalfHeight, i);
                    } else if (layoutType == 8) {
                        // Same cross placement and flag offsets as variant 0's layout 8, with
                        // textWidth as the half width.
                        if (i == 0) {
                            float topTextX = iconX;
                            if (flag) {
                                if (keyCodes[3] == -74) {
                                    topTextX = iconX - (points3 * 0.5f);
                                } else if (keyCodes[1] == -74) {
                                    topTextX = iconX + (points3 * 0.5f);
                                }
                            }
                            drawClamped(canvas, code, topTextX, textHeight - sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 1) {
                            float rightY = textHeight;
                            if (flag && keyCodes[2] == -74)
                                rightY = textHeight + (sub2rows * 0.5f);
                            drawClamped(canvas, code, textX + points3, rightY, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 2) {
                            float plainX = iconX;
                            if (flag) {
                                if (keyCodes[3] == -74) {
                                    plainX = iconX - (points3 * 0.5f);
                                } else if (keyCodes[1] == -74) {
                                    plainX = iconX + (points3 * 0.5f);
                                }
                            }
                            drawClamped(canvas, code, plainX, textHeight + sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 3) {
                            float leftY = textHeight;
                            if (flag && keyCodes[2] == -74)
                                leftY = textHeight + (sub2rows * 0.5f);
                            drawClamped(canvas, code, textX - points3, leftY, labelPaint, view, textWidth, textHalfHeight, i);
                        }
                    } else if (layoutType == 13) {
                        // Layout 13 stacks the labels in one column: label 0 is 1.5 rows up, 1 is
                        // one row up, 2 is at the centre with half extents and 3 is one row down.
                        if (i == 0) {
                            drawClamped(canvas, code, iconX, textHeight - (int) (sub2rows * 1.5f), labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 1) {
                            drawClamped(canvas, code, iconX, textHeight - sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 2) {
                            drawClamped(canvas, code, iconX, textHeight, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 3) {
                            drawClamped(canvas, code, iconX, textHeight + sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        }
                    } else if (layoutType == 12) {
                        // Layout 12 puts labels 0 and 1 one row up and sub3col to the left and
                        // right, label 2 at the centre and label 3 one row down.
                        if (i == 0) {
                            drawClamped(canvas, code, iconX - sub3col, textHeight - sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 1) {
                            drawClamped(canvas, code, iconX + sub3col, textHeight - sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 2) {
                            drawClamped(canvas, code, iconX, textHeight, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 3) {
                            drawClamped(canvas, code, iconX, textHeight + sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        }
                    } else if (layoutType == 14) {
                        // Layout 14 puts label 0 above, label 1 at the centre, and labels 2 and 3
                        // one row down, shiftY to the right and to the left. shiftY grows with
                        // label length as computed above.
                        if (i == 0) {
                            drawClamped(canvas, code, iconX, textHeight - sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 1) {
                            drawClamped(canvas, code, iconX, textHeight, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 2) {
                            drawClamped(canvas, code, iconX + shiftY, textHeight + sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 3) {
                            drawClamped(canvas, code, iconX - shiftY, textHeight + sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        }
                    } else if (i == 0) {
                        drawClamped(canvas, code, iconX - points3, textHeight - sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                    } else if (i == 1) {
                        drawClamped(canvas, code, iconX + points3, textHeight - sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                    } else if (i == 2) {
                        drawClamped(canvas, code, iconX + points3, textHeight + sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                    } else if (i == 3) {
                        drawClamped(canvas, code, iconX - points3, textHeight + sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                    }
                }
                break;
            }
            default: {
                if (keyCodes == null)
                    return;

                labelPaint.setColor(Color.parseColor("#FFFFFF"));
                boldPaint.setColor(Color.parseColor("#FFFFFF"));
                subPaint.setColor(Color.parseColor("#FFFFFF"));
                hintPaint.setColor(Color.parseColor("#FFFFFF"));
                iconPaint.setColor(Color.parseColor(keyColor));
                int points3 = points / 3;
                int sub2rows = sp / 4;
                int sub3col = (int) (points3 * 0.4);

                Boolean flag = false;
                if ((key == -2) && containsShiftKey())
                    flag = true;

                for (int i = 0; i < keyCodes.length; i++) {
                    String code = ParcelKeyUtils.getKeyLabel(
                            keyCodes[i], parentKeyboard.getCurrentLevel(), parentKeyboard.samsungStyleLevels);
                    TouchPoint textPoint = KeyLabelView2.measureLines(code, labelPaint, baseTextSize);
                    float textHalfHeight = textPoint.y * 0.5f;
                    float textHalfHeight2 = textPoint.y * 0.25f;
                    textWidth = textPoint.x * 0.5f;
                    textWidth2 = textPoint.x * 0.25f;
                    textHeight = ch + textHalfHeight;
                    float textX = cw;
                    float iconX = cw;

                    // Highlighting follows the default split: labels 0 and 1 are list position 0,
                    // label 2 is position 1 and label 3 is position 2. Sizes here are not reduced
                    // by label length.
                    if (key > -1 && keyCodes.length > 1) {
                        if (i == 0 && key == 0) {
                            setLabelColorAndSize("#000000", baseTextSize * 1.5f);
                        } else if (i == 1 && key == 0) {
                            setLabelColorAndSize("#000000", baseTextSize * 1.5f);
                        } else if (i == 2 && key == 1) {
                            setLabelColorAndSize("#000000", baseTextSize * 1.5f);
                        } else if (i == 3 && key == 2) {
                            setLabelColorAndSize("#000000", baseTextSize * 1.5f);
                        } else {
                            setLabelColorAndSize("#FFFFFF", baseTextSize);
                        }
                    } else {
                        setLabelColorAndSize("#FFFFFF", baseTextSize);
                    }

                    if (keyCodes.length == 1) {
                        if (key > -1)
                            drawClamped(canvas, code, iconX, textHeight - sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                        else
                            drawClamped(canvas, code, iconX, textHeight, labelPaint, view, textWidth, textHalfHeight, i);
                    } else if (layoutType == 8) {
                        if (i == 0) {
                            float topTextX = iconX;
                            if (flag) {
                                if (keyCodes[3] == -74) {
                                    topTextX = iconX - (points3 * 0.5f);
                                } else if (keyCodes[1] == -74) {
                                    topTextX = iconX + (points3 * 0.5f);
                                }
                            }
                            drawClamped(canvas, code, topTextX, textHeight - sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 1) {
                            float rightY = textHeight;
                            if (flag && keyCodes[2] == -74)
                                rightY = textHeight + (sub2rows * 0.5f);
                            drawClamped(canvas, code, textX + points3, rightY, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 2) {
                            float plainX = iconX;
                            if (flag) {
                                if (keyCodes[3] == -74) {
                                    plainX = iconX - (points3 * 0.5f);
                                } else if (keyCodes[1] == -74) {
                                    plainX = iconX + (points3 * 0.5f);
                                }
                            }
                            drawClamped(canvas, code, plainX, textHeight + sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 3) {
                            float leftY = textHeight;
                            if (flag && keyCodes[2] == -74)
                                leftY = textHeight + (sub2rows * 0.5f);
                            drawClamped(canvas, code, textX - points3, leftY, labelPaint, view, textWidth, textHalfHeight, i);
                        }
                    } else if (layoutType == 13) {
                        if (i == 0) {
                            float topTextY = textHeight - (int) (sub2rows * 1.5f);
                            drawClamped(canvas, code, iconX, topTextY, labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 1) {
                            drawClamped(canvas, code, iconX, textHeight - sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 2) {
                            drawClamped(canvas, code, iconX, textHeight, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 3) {
                            drawClamped(canvas, code, iconX, textHeight + sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        }
                    } else if (layoutType == 12) {
                        if (i == 0) {
                            drawClamped(canvas, code, iconX - sub3col, textHeight - sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 1) {
                            drawClamped(canvas, code, iconX + sub3col, textHeight - sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 2) {
                            drawClamped(canvas, code, iconX, textHeight, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 3) {
                            drawClamped(canvas, code, iconX, textHeight + sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        }
                    } else if (layoutType == 14) {
                        // This layout 14 mirrors variant 1's: label 2 goes left and label 3 right,
                        // by sub3col with no length scaling.
                        if (i == 0) {
                            drawClamped(canvas, code, iconX, textHeight - sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 1) {
                            drawClamped(canvas, code, iconX, textHeight, labelPaint, view, textWidth, textHalfHeight, i);
                        } else if (i == 2) {
                            drawClamped(canvas, code, iconX - sub3col, textHeight + sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        } else if (i == 3) {
                            drawClamped(canvas, code, iconX + sub3col, textHeight + sub2rows, labelPaint, view, textWidth2, textHalfHeight2, i);
                        }
                    } else if (i == 0) {
                        drawClamped(canvas, code, iconX - points3, textHeight - sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                    } else if (i == 1) {
                        drawClamped(canvas, code, iconX + points3, textHeight - sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                    } else if (i == 2) {
                        drawClamped(canvas, code, iconX + points3, textHeight + sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                    } else if (i == 3) {
                        drawClamped(canvas, code, iconX - points3, textHeight + sub2rows, labelPaint, view, textWidth, textHalfHeight, i);
                    }
                }
                break;
            }
        }
    }
}
