/*
 * Shows the pop-up over a pressed keyboard key and lets a slide choose one of the key's slots.
 * updateDimensions must run first: it sizes everything from the screen width, and the base sizes
 * stay -1 until it does. setTouchPoint then records the origin touch, centres the popup, resets
 * the selection and may latch a modifier held in slot 1. onViewAttached places the window around
 * the anchor. onDraw paints one or three coloured rows, draws the labels, and rebuilds
 * touchPoints, the hit targets that sliceIndexAt matches later touches against. onTouchMove
 * releases a latched modifier on the first move.
 */
package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import app.keyboard.keys.ParcelKeyUtils;
import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import measure.TouchPoint;
import measure.TouchPointList;

/**
 * Most state it reads, such as keyCodes, touchPoints, selectedIndex, touchX/touchY, the paints and
 * layoutType, is inherited from KeyPopupView. Only the popup's base size, the modifier latches and
 * the anchor side are declared here.
 */
public class KeyPopupView2 extends KeyPopupView {




    /////////////////
    // Constructor
    /////////////////

    public KeyPopupView2(Context context) {
        super(context);

    }

    /**
     * Set by updateDimensions to one eighth of the screen width, rounded. With two or more
     * sections this is the popup's half-width; getPopupHalfWidth scales it by 0.75 for a single
     * section. For example, a 1080 px wide screen gives 135.
     */
    public int baseWidth = -1;
    /**
     * Set by updateDimensions to twice the base, so a 1080 px screen gives 270. It serves as the
     * popup's half-height, scaled by 0.75 when there is a single section.
     */
    public int baseHeight = -1;
    /**
     * The four modifier latches. setTouchPoint sets at most one of them, when slot 1 holds a
     * matching key code, and mirrors it on parentKeyboard. onTouchMove clears the first set one it
     * finds, checking shift, then control, then alt, then the Windows key.
     */
    public boolean shiftHeld = false;
    public boolean altHeld = false;
    public boolean controlHeld = false;
    public boolean windowsKeyHeld = false;
    /**
     * Makes onDraw measure the anchor side only once. Nothing in this class sets it back to false.
     */
    public boolean sidesChecked = false;
    /**
     * True when the anchor view's horizontal centre lies right of the screen's middle. Only
     * layoutType 11 with three slots reads it, to put the middle label on the side facing the
     * screen centre.
     */
    public boolean anchoredRight = false;


    /**
     * Returns the index into touchPoints nearest the touch, or -1 when the list is empty. onDraw
     * rebuilds those points: one for a single section, eight round the centre for eight slots,
     * three (top, middle, bottom) otherwise, so index 0 is the top row. Before a first draw the
     * list holds whatever it held last.
     */
    @Override
    public int sliceIndexAt(TouchPoint touchPoint, int keySections) {
        // These shortcuts return before any hit test, so lastTouch and the drawn dot stay
        // unchanged. A caller asking for one section gets 0; a popup that counts a single live
        // section, such as {-74, 65}, gets 1.
        if (keyCodes != null) {
            if (keySections == 1) {
                return 0;
            }
            if (getKeySectionCount() == 1) {
                return 1;

            }
        }

        // The stored lastTouch is also where onDraw draws its dot, so each hit test moves the dot
        // to this touch.
        lastTouch = toLocalCoords(touchPoint);

        // Stays -1 when the loop runs zero times.
        int kIndex = -1;
        float dMin = Float.MAX_VALUE;
        float d;
        float dx;
        float dy;

        // A strict less-than keeps the lower index on a tie. For a touch at (100,80) with targets
        // at (100,60) and (100,100), both distances are 20, so index 0 wins.
        for (int i = 0; i < touchPoints.points.length; i++) {
            TouchPoint touchPoint0 = touchPoints.get(i);
            dx = lastTouch[0] - touchPoint0.x;
            dy = lastTouch[1] - touchPoint0.y;
            d = (float) Math.sqrt((dy * dy) + (dx * dx));
            if (d < dMin) {
                kIndex = i;
                dMin = d;
            }
        }


        return kIndex;
    }


    /**
     * Maps a touch into popup-local coordinates by taking its offset from the origin touch saved
     * in setTouchPoint and adding baseWidth and baseHeight. With origin (500,900), a move to
     * (520,880) and base sizes 135/270, the result is (155,250). With two or more sections that
     * base point equals touchX/touchY, the drawn centre.
     */
    @Override
    public final float[] toLocalCoords(TouchPoint touchPoint) {
        return new float[]{touchPoint.x - this.touchPoint.x + baseWidth, touchPoint.y - this.touchPoint.y + baseHeight};
    }


    @Override
    public final void onViewAttached(Context context, View view) {
        // x and y are the window's top-left corner, so the anchor point lands at the popup's
        // centre.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int x = (int) anchorPoint.x - getPopupHalfWidth();
        int y = (int) anchorPoint.y - getPopupHalfHeight();
        int w = getPopupHalfWidth() * 2;
        int h = getPopupHalfHeight() * 2;
        // A single-section popup is raised so that its top sits 1.5 half-heights above the anchor.
        // With baseHeight 270 the half-height is 202, so y = anchorY - 303 and the anchor falls
        // 303 px down a 404 px tall popup, three quarters of the way.
        if (getKeySectionCount() < 2) {
            y = (int) anchorPoint.y - (int) ((float) getPopupHalfHeight() * 1.5f);
        }


        // The clip values are popup-local; they start as the whole popup and each edge is then
        // trimmed by the part that lies off screen.
        clipLeft = 0;
        clipTop = 0;
        clipRight = w;
        clipBottom = h;


        // For example, x = -40 gives clipLeft 40. With x = 1000, w = 270 and a 1080 px screen,
        // clipRight becomes 80.
        if (x < 0) {
            clipLeft = Math.abs(x);
        }
        if ((x + w) > displayMetrics.widthPixels) {
            clipRight = displayMetrics.widthPixels - x;
        }

        if (y < 0) {
            clipTop = Math.abs(y);
        }
        if ((y + h) > displayMetrics.heightPixels) {
            clipBottom = displayMetrics.heightPixels - y;
        }
        popupWindow.setHeight(h);
        popupWindow.setWidth(w);
        // With clipping disabled, PopupWindow keeps the computed x and y even when the window runs
        // past a screen edge, instead of shifting it back onto the screen.
        popupWindow.setClippingEnabled(false);
        // With NO_GRAVITY, x and y are offsets from the top-left of the window that holds the
        // given view.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);


    }


    @Override
    public final void drawShape(Canvas canvas) {
        // Full popup size, with touchX/touchY as the centre. selectedIndex is passed as
        // gestureDir, so the selected slot's label gets the highlight.
        int w = (int) ((float) getPopupHalfWidth() * 2f);
        int h = (int) ((float) getPopupHalfHeight() * 2f);
        drawKeyLabels(canvas, touchX, touchY, w, h, "#FFFFFF", parentKeyboard, selectedIndex);
    }


    @Override
    public void onTouchMove(TouchPoint touchPoint) {

        // While not customizing, the first move after a modifier latch releases that latch and
        // returns, so the base move handling does not run for that move. Control, alt and the
        // Windows key also send onKeyUp for the code in the selected slot; shift only clears the
        // keyboard flag.
        if (!getIsCustomizing()) {
            if (shiftHeld) {
                this.parentKeyboard.setShiftHeld(false);


                shiftHeld = false;
                return;
            }
            if (controlHeld) {
                this.parentKeyboard.setControlHeld(false);
                controlHeld = false;


                ((SectionView) anchorView).sectionListener.onKeyUp(this.keyCodes[selectedIndex]);
                return;

            }
            if (altHeld) {
                this.parentKeyboard.setAltHeld(false);
                altHeld = false;
                ((SectionView) anchorView).sectionListener.onKeyUp(this.keyCodes[selectedIndex]);
                return;
            }
            if (windowsKeyHeld) {
                this.parentKeyboard.setWindowsKeyHeld(false);
                windowsKeyHeld = false;


                ((SectionView) anchorView).sectionListener.onKeyUp(this.keyCodes[selectedIndex]);
                return;
            }

        }

        // With no latch set, or in customizing mode, the base class handles the move.
        super.onTouchMove(touchPoint);
    }

    @Override
    public final void updateBounds() {

        // bounds is reused across calls, and its rectangle is centred on touchX/touchY in
        // popup-local coordinates. With half sizes 135/270 and the centre at (135,270), it spans
        // (0,0) to (270,540).
        if (this.bounds == null) {
            this.bounds = new Rect();
        }
        this.bounds.set((int) touchX - getPopupHalfWidth(), (int) touchY - getPopupHalfHeight(), (int) touchX + getPopupHalfWidth(), (int) touchY + getPopupHalfHeight());
        // The small popup shrinks 40 px on every side, so the example above becomes (40,40) to
        // (230,500).
        if (showSmallPopup) {
            int v = 40;
            this.bounds.inset(v, v);
        }

        // Only the round shape builds fillPaint (white), rectF (the full popup) and the rounded
        // clip outline. onDraw's rows are laid out inside this rectF. With a half-width of 135, ex
        // is 6.075, cornerRadius 20.25 and the outline corner 13.5.
        if (roundShape) {

            fillPaint = new Paint();
            fillPaint.setColor(Color.WHITE);


            if (clipPath == null) {
                clipPath = new Path();
            }
            float ex = getPopupHalfWidth() * 0.045f;
            cornerRadius = getPopupHalfWidth() * 0.15f;
            float corner = getPopupHalfWidth() * 0.1f;

            float w = (float) (getPopupHalfWidth() * 2);
            float h = (float) (getPopupHalfHeight() * 2);

            rectF = new RectF(0f, 0f, w, h);

            // The clip outline is inset by ex from the fill rectangle, so the clipped content sits
            // just inside the painted rounded background.
            RectF inset = new RectF(ex, ex, w - ex, h - ex);


            clipPath = new Path();
            clipPath.addRoundRect(inset, corner, corner, Path.Direction.CW);
            clipPath.close();


        }
    }


    @Override
    public void drawKeyLabels(Canvas canvas, float cx, float cy, int w, int h, String backgroundColorHex, View keySectionView, int gestureDir) {


        // With no key codes nothing is drawn.
        if (this.keyCodes != null) {

            // All text paints start white on each call. This also resets labelPaint after onDraw
            // has used it to fill the rows.
            labelPaint.setColor(Color.parseColor("#FFFFFF"));
            boldPaint.setColor(Color.parseColor("#FFFFFF"));
            subPaint.setColor(Color.parseColor("#FFFFFF"));
            hintPaint.setColor(Color.parseColor("#FFFFFF"));
            iconPaint.setColor(Color.parseColor(keyColor));


            // Horizontal and vertical offsets from the centre used for slot placement. With w =
            // 270 and h = 540, sectionRadius is 90, sectionDirectionRadius 135, fullradius 540/3 =
            // 180, and s2 = 36.
            int sectionRadius = w / 3;
            int sectionDirectionRadius = h / 4;

            int fullradius = (int) ((float) h / (2f * 1.5f));
            int s2 = (int) ((float) sectionRadius * 0.4);


            // shift is worked out only when gestureDir is -2, and only the four-slot layoutType 8
            // branch reads it.
            boolean shift = false;
            if (gestureDir == -2) {
                shift = containsShiftKey();
            }

            // Each slot index i is placed by section count first, then by slot count and
            // layoutType.
            for (int i = 0; i < keyCodes.length; i++) {
                int keyCode = this.keyCodes[i];
                // -74 marks a slot without a key
                if (keyCode == -74) {
                    continue;
                }
                // The label depends on the keyboard's current level and its samsungStyleLevels
                // setting.
                String keyLabel = ParcelKeyUtils.getKeyLabel(keyCode, parentKeyboard.getCurrentLevel(), parentKeyboard.samsungStyleLevels);
                int labelSize = baseTextSize;

                // Long labels get a smaller font: over 12 characters 40%, 10–12 characters 50%,
                // 7–9 characters 75%. For example, "Backspace" has 9 characters, so a baseTextSize
                // of 40 becomes 30.
                if (keyLabel.length() > 12) {
                    labelSize = (int) ((float) baseTextSize * 0.4f);
                } else if (keyLabel.length() > 9) {
                    labelSize = (int) ((float) baseTextSize * 0.5f);
                } else if (keyLabel.length() > 6) {
                    labelSize = (int) ((float) baseTextSize * 0.75f);
                }
                // The measured size gives the half extents passed to drawClamped. The quarter
                // extents hhlw/hhlh are passed instead for the smaller labels in layouts 11, 12,
                // 13 and 14.
                TouchPoint sz = KeyLabelView2.measureLines(keyLabel, labelPaint, labelSize);

                float halfLabelWidth = sz.x * 0.5f;
                float halfLabelHeight = sz.y * 0.5f;
                float hhlw = sz.x * 0.25f;
                float hhlh = sz.y * 0.25f;
                // Half of sectionRadius, used by the diagonal two-slot layouts 6 and 7. It is 45
                // when sectionRadius is 90.
                float halfLabelWindowWidth = (float) sectionRadius * 0.5f;


                // The vertical reference for every slot is the centre plus half the measured label
                // height; each layout then adds or subtracts its offsets from it.
                float down = halfLabelHeight + cy;
                // With a live gesture on a multi-section popup, the slot equal to gestureDir is
                // drawn black at 1.5 times the size and the others white. For example, labelSize
                // 30 becomes 45 for the active slot.
                if (gestureDir > -1 && getKeySectionCount() > 1) {
                    if (gestureDir == i) {
                        float activeLabelSize = (float) labelSize * 1.5f;
                        setLabelColorAndSize("#000000", activeLabelSize);
                    } else {
                        setLabelColorAndSize("#FFFFFF", labelSize);
                    }
                } else {
                    setLabelColorAndSize("#FFFFFF", labelSize);
                }


                // The section count is tested before the slot count, so a two-slot key with an
                // empty slot, or a three-slot key with both ends empty, lands here. Every
                // non-empty label is then placed at the centre, raised by sectionDirectionRadius
                // while a gesture direction is set.
                if (getKeySectionCount() == 1) {

                    if (gestureDir > -1) {
                        float top = down - (float) sectionDirectionRadius;
                        drawClamped(canvas, keyLabel, cx, top, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else {
                        drawClamped(canvas, keyLabel, cx, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    }


                } else if (this.keyCodes.length == 2) {
                    // Two slots: layout 1 puts them side by side at cx∓sectionRadius; layout 6
                    // runs the diagonal from top-left to bottom-right; layout 7 runs from
                    // top-right to bottom-left. Any other layout stacks them above and below the
                    // centre.
                    if (i == 0) {
                        if (layoutType == 1) {
                            drawClamped(canvas, keyLabel, cx - (float) sectionRadius, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (layoutType == 6) {
                            drawClamped(canvas, keyLabel, cx - halfLabelWindowWidth, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (layoutType == 7) {
                            drawClamped(canvas, keyLabel, cx + halfLabelWindowWidth, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else {
                            drawClamped(canvas, keyLabel, cx, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        }
                    } else if (i == 1) {
                        if (layoutType == 1) {
                            drawClamped(canvas, keyLabel, cx + (float) sectionRadius, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (layoutType == 6) {
                            drawClamped(canvas, keyLabel, cx + halfLabelWindowWidth, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (layoutType == 7) {
                            drawClamped(canvas, keyLabel, cx - halfLabelWindowWidth, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else {
                            drawClamped(canvas, keyLabel, cx, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        }
                    }

                } else if (this.keyCodes.length == 3) {


                    // Three slots: by default slot 0 is top centre, slot 1 bottom right and slot 2
                    // bottom left. Layout 2 uses top left, middle right and bottom left; layout 3
                    // uses top right, bottom right and middle left. Layout 11 puts small labels
                    // fullradius above and below the centre, with the middle label to one side.
                    if (i == 0) {
                        if (layoutType == 2) {
                            drawClamped(canvas, keyLabel, cx - sectionRadius, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                        } else if (layoutType == 3) {
                            drawClamped(canvas, keyLabel, cx + sectionRadius, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                        } else if (layoutType == 11) {
                            drawClamped(canvas, keyLabel, cx, down - fullradius, labelPaint, keySectionView, hhlw, hhlh, i);

                        } else {
                            drawClamped(canvas, keyLabel, cx, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                        }
                    } else if (i == 1) {
                        if (layoutType == 2) {
                            drawClamped(canvas, keyLabel, cx + sectionRadius, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                        } else if (layoutType == 3) {
                            drawClamped(canvas, keyLabel, cx + sectionRadius, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                        } else if (layoutType == 11) {
                            // The middle label goes on the side facing the screen centre: left
                            // when the anchor is in the right half.
                            if (anchoredRight) {
                                drawClamped(canvas, keyLabel, cx - sectionRadius, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                            } else {
                                drawClamped(canvas, keyLabel, cx + sectionRadius, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                            }
                        } else {
                            drawClamped(canvas, keyLabel, cx + sectionRadius, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                        }
                    } else if (i == 2) {
                        if (layoutType == 2) {
                            drawClamped(canvas, keyLabel, cx - sectionRadius, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                        } else if (layoutType == 3) {
                            drawClamped(canvas, keyLabel, cx - sectionRadius, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                        } else if (layoutType == 11) {

                            drawClamped(canvas, keyLabel, cx, down + fullradius, labelPaint, keySectionView, hhlw, hhlh, i);

                        } else {
                            drawClamped(canvas, keyLabel, cx - sectionRadius, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        }

                    }

                } else if (this.keyCodes.length == 4) {

                    // Four slots in layout 8 form a diamond of top, right, bottom and left. With
                    // shift active, an empty left slot (3) moves the top and bottom labels half a
                    // sectionRadius left, and an empty right slot (1) moves them right. With
                    // sectionRadius 90 that shift is 45 px.
                    if (this.layoutType == 8) {

                        if (i == 0) {
                            if (shift) {
                                if (keyCodes[3] == -74) {
                                    drawClamped(canvas, keyLabel, cx - sectionRadius * 0.5f, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                                } else if (keyCodes[1] == -74) {
                                    drawClamped(canvas, keyLabel, cx + sectionRadius * 0.5f, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                                } else {
                                    drawClamped(canvas, keyLabel, cx, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                                }
                            } else {
                                drawClamped(canvas, keyLabel, cx, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                            }

                        } else if (i == 1) {
                            if (shift) {

                                // With shift active and the bottom slot (2) empty, the right label
                                // drops by half the vertical radius, for example 67.5 px when
                                // sectionDirectionRadius is 135.
                                if (keyCodes[2] == -74) {
                                    float sH = down + (float) sectionDirectionRadius * 0.5f;
                                    drawClamped(canvas, keyLabel, cx + sectionRadius, sH, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                                } else {
                                    drawClamped(canvas, keyLabel, cx + sectionRadius, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                                }
                            } else {
                                drawClamped(canvas, keyLabel, cx + sectionRadius, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                            }
                        } else if (i == 2) {
                            if (shift) {
                                float sH2;
                                if (keyCodes[3] == -74) {
                                    sH2 = sectionRadius * 0.5f;
                                    drawClamped(canvas, keyLabel, cx - sH2, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                                } else if (keyCodes[1] == -74) {
                                    sH2 = sectionRadius * 0.5f;
                                    drawClamped(canvas, keyLabel, cx + sH2, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                                } else {
                                    drawClamped(canvas, keyLabel, cx, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                                }

                            } else {
                                drawClamped(canvas, keyLabel, cx, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                            }


                        } else if (i == 3) {
                            float sH2 = sectionRadius;
                            if (shift && keyCodes[2] == -74) {
                                // down is recomputed at the top of every iteration, so lowering it
                                // here affects only this slot's label.
                                down = down + (float) sectionDirectionRadius * 0.5f;
                            }
                            drawClamped(canvas, keyLabel, cx - sH2, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                        }
                    } else if (this.layoutType == 12) {


                        // Layout 12: two small labels sit side by side above the centre at cx∓s2
                        // (36 px in the example), one full-size label sits at the centre, and one
                        // small label sits below.
                        if (i == 0) {
                            drawClamped(canvas, keyLabel, cx - s2, down - (float) sectionDirectionRadius, labelPaint, keySectionView, hhlw, hhlh, i);

                        } else if (i == 1) {
                            drawClamped(canvas, keyLabel, cx + s2, down - (float) sectionDirectionRadius, labelPaint, keySectionView, hhlw, hhlh, i);

                        } else if (i == 2) {
                            drawClamped(canvas, keyLabel, cx, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);

                        } else if (i == 3) {
                            drawClamped(canvas, keyLabel, cx, down + (float) sectionDirectionRadius, labelPaint, keySectionView, hhlw, hhlh, i);

                        }
                    } else if (this.layoutType == 13) {


                        // Layout 13 is a single column. Slot 0 sits 1.5 vertical radii up,
                        // truncated to int (202 px when the radius is 135), then slot 1 one radius
                        // up, slot 2 at the centre and slot 3 one radius down.
                        if (i == 0) {
                            drawClamped(canvas, keyLabel, cx, down - (int) (sectionDirectionRadius * 1.5), labelPaint, keySectionView, hhlw, hhlh, i);

                        } else if (i == 1) {
                            drawClamped(canvas, keyLabel, cx, down - (float) sectionDirectionRadius, labelPaint, keySectionView, hhlw, hhlh, i);
                        } else if (i == 2) {
                            drawClamped(canvas, keyLabel, cx, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 3) {
                            drawClamped(canvas, keyLabel, cx, down + (float) sectionDirectionRadius, labelPaint, keySectionView, hhlw, hhlh, i);
                        }
                    } else if (this.layoutType == 14) {


                        // Layout 14 mirrors layout 12: one small label on top, a full-size label
                        // in the middle, and a small pair below at cx∓s2.
                        if (i == 0) {
                            drawClamped(canvas, keyLabel, cx, down - (float) sectionDirectionRadius, labelPaint, keySectionView, hhlw, hhlh, i);

                        } else if (i == 1) {
                            drawClamped(canvas, keyLabel, cx, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 2) {
                            drawClamped(canvas, keyLabel, cx - s2, down + (float) sectionDirectionRadius, labelPaint, keySectionView, hhlw, hhlh, i);

                        } else if (i == 3) {
                            drawClamped(canvas, keyLabel, cx + s2, down + (float) sectionDirectionRadius, labelPaint, keySectionView, hhlw, hhlh, i);
                        }

                    } else {
                        // The default four-slot layout uses the corners, clockwise from the top
                        // left.
                        if (i == 0) {
                            drawClamped(canvas, keyLabel, cx - sectionRadius, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 1) {
                            drawClamped(canvas, keyLabel, cx + sectionRadius, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 2) {
                            drawClamped(canvas, keyLabel, cx + sectionRadius, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 3) {
                            drawClamped(canvas, keyLabel, cx - sectionRadius, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        }
                    }

                } else if (this.keyCodes.length <= 6) {


                    // Five or six slots form two rows of three, numbered clockwise from the top
                    // left: top left, top, top right, bottom right, bottom, bottom left. With five
                    // slots the bottom-left position stays empty.
                    if (i == 0) {
                        drawClamped(canvas, keyLabel, cx - sectionRadius, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 1) {
                        drawClamped(canvas, keyLabel, cx, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 2) {
                        drawClamped(canvas, keyLabel, cx + sectionRadius, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 3) {
                        drawClamped(canvas, keyLabel, cx + sectionRadius, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 4) {
                        drawClamped(canvas, keyLabel, cx, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 5) {
                        drawClamped(canvas, keyLabel, cx - sectionRadius, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    }
                } else if (this.keyCodes.length <= 8) {

                    // Layout 10 uses four columns and two rows, numbered clockwise from the top
                    // left. The outer columns sit at ∓sectionRadius and the inner ones at ∓s4, a
                    // third of it rounded (90 gives 30).
                    if (layoutType == 10) {
                        float s3 = (float) sectionRadius * 0.3333f;
                        int s4 = (int) (s3 + 0.499999f);


                        // The row offset s2 is rounded h/6, or h/4 when gestureDir is -2. With h =
                        // 540 that gives 90, or 135 for the wider spread.
                        int expDivisor = 3;
                        if (gestureDir == -2) {
                            expDivisor = 2;
                        }
                        s2 = (int) (((float) h / (2f * (float) expDivisor)) + 0.4999999f);

                        if (i == 0) {
                            drawClamped(canvas, keyLabel, cx - (float) sectionRadius, down - (float) s2, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 1) {
                            drawClamped(canvas, keyLabel, cx - s4, down - (float) s2, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 2) {
                            drawClamped(canvas, keyLabel, cx + s4, down - (float) s2, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 3) {
                            drawClamped(canvas, keyLabel, cx + (float) sectionRadius, down - (float) s2, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 4) {
                            drawClamped(canvas, keyLabel, cx + (float) sectionRadius, down + (float) s2, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 5) {
                            drawClamped(canvas, keyLabel, cx + s4, down + (float) s2, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 6) {
                            drawClamped(canvas, keyLabel, cx - s4, down + (float) s2, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 7) {
                            drawClamped(canvas, keyLabel, cx - (float) sectionRadius, down + (float) s2, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        }
                    } else {

                        // The default for seven or eight slots is a ring of eight, clockwise from
                        // the top left and ending at the middle left; with seven slots the
                        // middle-left position stays empty.
                        if (i == 0) {
                            drawClamped(canvas, keyLabel, cx - sectionRadius, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 1) {
                            drawClamped(canvas, keyLabel, cx, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 2) {
                            drawClamped(canvas, keyLabel, cx + sectionRadius, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 3) {
                            drawClamped(canvas, keyLabel, cx + sectionRadius, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 4) {
                            drawClamped(canvas, keyLabel, cx + sectionRadius, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 5) {
                            drawClamped(canvas, keyLabel, cx, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 6) {
                            drawClamped(canvas, keyLabel, cx - sectionRadius, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        } else if (i == 7) {
                            drawClamped(canvas, keyLabel, cx - sectionRadius, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                        }
                    }
                } else {
                    // Over eight slots, three rows are used. Slots 0–3 and 8–11 run left to right
                    // across the top and bottom at ∓2·(w/8) and ∓w/12. The middle row has slots
                    // 4–7 going rightwards at w/9 steps, 12–15 going from the far left inwards,
                    // and 16 at the centre. Slots past 16 are not placed.
                    int routeLongWidth = w / 8;
                    int routeShortWidth = w / 12;
                    int routeMidWidth = w / 9;
                    // (int)(3 * 1.5) is 4, so routeHeight is h/4. With h = 540 that is 135, and
                    // the rows sit 202 px above and below the centre. With w = 270 the steps are
                    // 66, 22 and 30 px.
                    int routeHeight = h / (int) ((float) 3 * 1.5);
                    sectionRadius = (int) ((float) sectionRadius * 0.5);
                    sectionDirectionRadius = (int) ((float) routeHeight * 1.5);

                    if (i == 0) {
                        drawClamped(canvas, keyLabel, cx - (routeLongWidth * 2), down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 1) {

                        drawClamped(canvas, keyLabel, cx - routeShortWidth, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 2) {
                        drawClamped(canvas, keyLabel, cx + routeShortWidth, down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 3) {
                        drawClamped(canvas, keyLabel, cx + (routeLongWidth * 2), down - (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 4) {
                        drawClamped(canvas, keyLabel, cx + routeMidWidth, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 5) {
                        drawClamped(canvas, keyLabel, cx + (routeMidWidth * 2), down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 6) {
                        drawClamped(canvas, keyLabel, cx + (routeMidWidth * 3), down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 7) {
                        drawClamped(canvas, keyLabel, cx + (routeMidWidth * 4), down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 8) {
                        drawClamped(canvas, keyLabel, cx - (routeLongWidth * 2), down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 9) {
                        drawClamped(canvas, keyLabel, cx - routeShortWidth, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 10) {

                        drawClamped(canvas, keyLabel, cx + routeShortWidth, down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 11) {
                        drawClamped(canvas, keyLabel, cx + (routeLongWidth * 2), down + (float) sectionDirectionRadius, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 12) {
                        drawClamped(canvas, keyLabel, cx - (routeMidWidth * 4), down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 13) {
                        drawClamped(canvas, keyLabel, cx - (routeMidWidth * 3), down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 14) {
                        drawClamped(canvas, keyLabel, cx - (routeMidWidth * 2), down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 15) {
                        drawClamped(canvas, keyLabel, cx - routeMidWidth, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    } else if (i == 16) {
                        drawClamped(canvas, keyLabel, cx, down, labelPaint, keySectionView, halfLabelWidth, halfLabelHeight, i);
                    }
                }


            }

        }


    }


    //////////////////////////
    // Base Methods
    ///////////////////////////

    /*
    * Get Section Count
    * Slots holding -74 are not counted as sections
     */
    public int getKeySectionCount() {
        // With no codes, or a single code, the popup counts as one section.
        if (keyCodes == null) {
            return 1;
        }

        if (keyCodes.length == 1) {
            return 1;
        }

        // Two slots count as one section if either slot is empty (-74).
        if (keyCodes.length == 2) {
            if (keyCodes[0] == -74 || keyCodes[1] == -74) {
                return 1;
            }
            return 2;
        }

        // Three slots count as one section only when both ends are empty, as in {-74, 65, -74}.
        // Every other length, including 0 and lengths above three, counts as 3.
        if (keyCodes.length == 3 && keyCodes[0] == -74 && keyCodes[2] == -74) {
            return 1;
        }
        return 3;
    }


    /**
     * Single-section popups are 75% of the base size, truncated; baseHeight 270 gives 202.
     */
    public int getPopupHalfHeight() {
        if (getKeySectionCount() < 2) {
            return (int) (((float) baseHeight) * 0.75f);
        }
        return baseHeight;

    }

    /**
     * As with the height, baseWidth 135 gives 101 for a single section.
     */
    public int getPopupHalfWidth() {
        if (getKeySectionCount() < 2) {
            return (int) (((float) baseWidth) * 0.75f);
        }
        return  baseWidth;

    }



    @Override
    public final void onDraw(Canvas canvas) {
        // On the first draw, compares the anchor view's centre in the window with half the screen
        // width. For example, an anchor at x 700 that is 100 px wide has its centre at 750, which
        // is over 540 on a 1080 px screen, so anchoredRight is true.
        boolean fullRoundView = roundShape;
        if (!sidesChecked) {
            sidesChecked = true;
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            float x = (float) location[0];
            x += (float) anchorView.getWidth() * 0.5f;
            float half = (float) getContext().getResources().getDisplayMetrics().widthPixels *0.5f;
            anchoredRight = x >half;

        }


        // The side check above still runs when there are no codes; only the drawing is skipped.
        if (keyCodes == null) {
            return;
        }

        // The rounded white background is painted before the clip, using the fillPaint and rectF
        // that updateBounds built.
        if(fullRoundView) {
            if (this.rectF !=null) {
                canvas.drawRoundRect(this.rectF, this.cornerRadius, this.cornerRadius, this.fillPaint);
            }
        }


        // Paired with the restore at the end, so the clip set here does not leak into later
        // drawing on the same canvas.
        canvas.save();

        // Clip to the rounded outline when available
        if (fullRoundView && clipPath != null) {
            canvas.clipPath(clipPath);
        } else {
            // Without the round outline, drawing is clipped to bounds, which the small popup
            // insets by 40 px.
            canvas.clipRect(this.bounds);
        }

        // setTouchPoint sets touchX/touchY to the half sizes, so -1 means no centre has been set
        // yet.
        if (touchX != -1 && touchY != -1) {

            TouchPointList points = this.touchPoints;
            String[] colors = this.sectorColors;


            // getKeySectionCount only returns 1, 2 or 3: one row for a single section, three rows
            // otherwise.
            switch (getKeySectionCount()) {
                case 1:



                    // The single row reaches 10% of the height past rectF's bottom, and the clip
                    // trims the overflow. Its hit target is pushed down by the same amount. With a
                    // height of 404, the raise is 40.4, the row spans 0–444.4 and the target sits
                    // at y 262.6.
                    float bottomHeight = this.rectF.height();
                    float raiseHeight = bottomHeight * 0.1f;
                    RectF bottom = new RectF(this.rectF.left, this.rectF.top, this.rectF.right, bottomHeight + this.rectF.top + raiseHeight);

                    // With a single target, any hit test that runs here returns index 0.
                    points.clear();
                    points.add(new TouchPoint(bottom.centerX(), bottom.centerY() + raiseHeight));

                    if (getKeySectionCount() >  1) {
                        if (selectedIndex == 0) {
                            labelPaint.setColor(Color.parseColor("#FFFFFF"));

                        } else {
                            labelPaint.setColor(Color.parseColor(colors[0]));
                        }
                    } else {
                        labelPaint.setColor(Color.parseColor(colors[0]));
                    }


                    // The row is filled with sector colour 0 through labelPaint; drawKeyLabels
                    // sets labelPaint back to white before it draws text.
                    canvas.drawRoundRect(bottom, cornerRadius, cornerRadius, labelPaint);

                    drawShape(canvas);

                    break;
                case 2:
                case 3:

                    // Each row is a third of the height. The top row grows down by 28% of a row
                    // and the bottom row grows up by the same amount, leaving a thin middle row.
                    // With a height of 540 the rows span 0–230.4, 230.4–309.6 and 309.6–540.
                    float rowHeight = this.rectF.height() * 0.3333f;
                    float raiseHeight2 = rowHeight * 0.28f;
                    float raiseDrawHeight = rowHeight * 0.68f;
                    RectF top2 = new RectF(this.rectF.left, this.rectF.top, this.rectF.right, this.rectF.top + rowHeight + raiseHeight2);
                    RectF middle2 = new RectF(this.rectF.left, this.rectF.top + rowHeight + raiseHeight2, this.rectF.right, this.rectF.top + (rowHeight * 2f) - raiseHeight2);
                    RectF bottom2 = new RectF(this.rectF.left, this.rectF.top + (rowHeight * 2f) - raiseHeight2, this.rectF.right, this.rectF.bottom);

                    points.clear();
                    // The outer targets are pulled 68% of a row towards the middle. In the example
                    // above the targets sit at y 237.6, 270 and 302.4, only 32.4 px apart, so a
                    // short vertical slide is enough to change rows.
                    points.add(new TouchPoint(top2.centerX(), top2.centerY() + raiseDrawHeight));
                    points.add(new TouchPoint(middle2.centerX(), middle2.centerY()));
                    points.add(new TouchPoint(bottom2.centerX(), bottom2.centerY() - raiseDrawHeight));
                    // Eight slots (an octo key) get one target each instead, where drawKeys puts
                    // their labels: clockwise from the top left, ending at the middle left.
                    if (keyCodes.length == 8) {
                        computeKeyPositions(touchX, touchY, (int) gesturePx, keyCodes.length);
                    }


                    // The selected row is filled white and the others use their sector colour, in
                    // top, middle, bottom order.
                    if (selectedIndex == 0) {
                        labelPaint.setColor(Color.parseColor("#FFFFFF"));

                    } else {
                        labelPaint.setColor(Color.parseColor(colors[0]));
                    }
                    canvas.drawRoundRect(top2, cornerRadius, cornerRadius, labelPaint);

                    if (selectedIndex == 1) {
                        labelPaint.setColor(Color.parseColor("#FFFFFF"));

                    } else {
                        labelPaint.setColor(Color.parseColor(colors[1]));
                    }
                    canvas.drawRoundRect(middle2, cornerRadius, cornerRadius, labelPaint);


                    if (selectedIndex == 2) {
                        labelPaint.setColor(Color.parseColor("#FFFFFF"));

                    } else {
                        labelPaint.setColor(Color.parseColor(colors[2]));
                    }
                    canvas.drawRoundRect(bottom2, cornerRadius, cornerRadius, labelPaint);

                    // Labels are drawn after the rows so they sit on top.
                    drawShape(canvas);
                    // Draws a 10 px dot where the last hit test landed. It uses fillPaint, which
                    // is white when updateBounds made it; red is chosen only when no paint exists
                    // yet.
                    if (lastTouch != null && lastTouch.length > 1) {
                        if (fillPaint == null) {
                            fillPaint = new Paint();
                            fillPaint.setColor(Color.RED);


                        }
                        canvas.drawCircle(lastTouch[0], lastTouch[1], 10f, fillPaint);
                    }


                    break;


            }


        }


        // Undoes the clip set after the save above.
        canvas.restore();



    }


    @Override
    public final void updateDimensions() {
        // Configuration orientation 2 is landscape; there the display height is used instead of
        // the width.
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == 2) {
            screenWidth = getContext().getResources().getDisplayMetrics().heightPixels;
        }
        // Rounds one eighth of the chosen screen side; 1080 gives 135, so baseWidth is 135 and
        // baseHeight 270.
        int base = (int) (((double) ((float) screenWidth * (1.0f / 8.0f))) + 0.499999);

        this.baseRadius = base;
        this.baseWidth = base;
        this.baseHeight = base *2;
        // The dead zone and the gesture distance are the same share of the screen side, rounded. A
        // ratio of 0.05 on 1080 px gives 54.
        this.deadzonePx = (int) ((deadzoneRatio * (float) screenWidth) + 0.499999);
        this.gesturePx = (int) ((deadzoneRatio * (float) screenWidth) + 0.499999);
        // Must follow the base sizes, because updateBounds reads them through the half-size
        // getters.
        this.updateBounds();

        // A base of 135 gives a radius of 202.
        this.radius = (int) ((float) this.baseRadius * 1.5f);
        this.configurePaints();
        this.updateRadii();
        // Cached key circles were sized for the old dimensions, so they are cleared.
        this.keyCircles.clear();
    }

    @Override
    public void setGestureDir(int gestureDir) {
        // Listeners are told only when the direction actually changes, so repeating the same index
        // fires nothing. In multi-swipe mode onDirectionAdded comes before onDirectionSet.
        if (this.selectedIndex != gestureDir) {
            this.selectedIndex = gestureDir;
            if (this.gestureListener != null) {
                if (this.multiSwipe) {
                    this.gestureListener.onDirectionAdded(gestureDir);
                }

                this.gestureListener.onDirectionSet(this.selectedIndex);
            }

        }
    }




    @Override
    public void setKeyCodes(int[] keyCodes) {
        super.setKeyCodes(keyCodes);
    }

    @Override
    public void setTouchPoint(TouchPoint touchPoint) {
        // Does nothing until key codes are set.
        if (this.keyCodes != null) {

            // The origin touch that toLocalCoords measures later moves against.
            this.touchPoint = touchPoint;
            // The window position becomes anchorPoint, which onViewAttached centres the popup on.
            float[] windowCoords = toWindowCoords(touchPoint);
            this.anchorPoint = new TouchPoint(windowCoords[0], windowCoords[1]);





            Log.d("HK","setTouchPoint centerPosition x " + this.anchorPoint.x + " y " + this.anchorPoint.y);

            // The popup's centre in local coordinates. lastTouch starts there too, so the dot
            // starts in the middle.
            this.touchX = (float) getPopupHalfWidth();
            this.touchY = (float) getPopupHalfHeight();

            this.lastTouch = new float[]{(float) getPopupHalfWidth(), (float) getPopupHalfHeight()};
            this.selectedIndex = -1;
            this.hasMoved = Boolean.FALSE;
            this.loadPreferences();

            // In a single-section popup, slot 0 is selected and, in multi-swipe mode, reported as
            // a direction.
            if (getKeySectionCount() == 1) {
                this.selectedIndex = 0;
                if (this.multiSwipe) {
                    this.gestureListener.onDirectionAdded(0);
                }
            }


            // Runs after touchX/touchY are set, because bounds is centred on them.
            this.updateBounds();

            // Selection then starts on slot 1, the middle row, and the modifier checks below read
            // that slot.
            this.selectedIndex = 1;
            this.stage = 1;
            if (!this.getIsCustomizing()) {
                this.resetKeys();
                // The length check keeps the slot-1 read inside the array, so one-slot keys skip
                // the latch.
                if (this.keyCodes != null && this.keyCodes.length > this.selectedIndex) {
                    // -84 / -86: shift, -52 / -54: control, -56 / -58: alt, -76 / -78: windows key
                    if (this.keyCodes[this.selectedIndex] != -84 && this.keyCodes[this.selectedIndex] != -86) {
                        // Control, alt and the Windows key each latch, set the keyboard flag and
                        // send onLevel with the slot's code. For example, {65, -52, 66} latches
                        // control and sends onLevel(-52); the first move then sends onKeyUp(-52)
                        // while slot 1 is still selected.
                        if (this.keyCodes[this.selectedIndex] == -52 || this.keyCodes[this.selectedIndex] == -54) {
                            this.controlHeld = true;
                            this.parentKeyboard.setControlHeld(true);
                            ((SectionView) this.anchorView).sectionListener.onLevel(this.keyCodes[selectedIndex]);
                        } else if (this.keyCodes[this.selectedIndex] == -56 || this.keyCodes[this.selectedIndex] == -58) {
                            this.altHeld = true;
                            this.parentKeyboard.setAltHeld(true);
                            ((SectionView) this.anchorView).sectionListener.onLevel(this.keyCodes[selectedIndex]);
                        } else if (this.keyCodes[this.selectedIndex] == -76 || this.keyCodes[this.selectedIndex] == -78) {
                            this.windowsKeyHeld = true;
                            this.parentKeyboard.setWindowsKeyHeld(true);
                            ((SectionView) this.anchorView).sectionListener.onLevel(this.keyCodes[selectedIndex]);
                        }
                    } else {

                        // Shift only latches and sets the keyboard flag; no onLevel is sent.
                        this.shiftHeld = true;

                        this.parentKeyboard.setShiftHeld(true);
                    }
                }
            }


        }

    }





}
