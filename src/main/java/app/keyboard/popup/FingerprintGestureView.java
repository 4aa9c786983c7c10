/*
 * Draws and drives a round gesture popup with a fingerprint image at its centre, grey sectors
 * around it and black key labels. loadDrawables prepares a normal copy and a horizontally mirrored
 * copy of the image. drawContent clips to the popup shape and picks one of the two copies by the
 * key code in slot 1. A touch move is mapped to a sector index; when the index changes it is
 * stored in selectedIndex, reported to the listener unless that slot holds -74, and the view is
 * redrawn.
 */
package app.keyboard.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import measure.TouchPoint;
import app.keyboard.keys.ParcelKeyUtils;
import com.jalsania.touchscreens.R;

public final class FingerprintGestureView extends OverlayGestureView {
    /**
     * Set by loadDrawables. drawContent uses it, without a null check, whenever slot 1 is not 32.
     */
    public Drawable fingerprintDrawable;
    /**
     * A horizontally flipped bitmap of the same resource, built in loadDrawables. It is drawn
     * instead of fingerprintDrawable when slot 1 holds 32.
     */
    public BitmapDrawable mirroredFingerprint;

    public FingerprintGestureView(Context context) {
        super(context);
    }

    @Override
    public final void handleTouchDown(TouchPoint point) {
        // The listener is only told to clear when the superclass leaves no sector selected.
        super.handleTouchDown(point);
        if (selectedIndex == -1) {
            gestureListener.onGestureCleared();
        }
    }

    @Override
    public final void handleTouchMove(TouchPoint point) {
        if (gestureListener != null) {
            // sliceIndexAt gives -1 when the point is in no segment, and then nothing is
            // reported.
            int direction = sliceIndexAt(point, this.keyCodes.length);
            // The listener is only notified when the index changes, so sliding inside one sector
            // reports it once.
            if (selectedIndex != direction) {
                if (direction != -1) {
                    int[] keys = this.keyCodes;
                    // Slots holding key code -74 do not report a direction
                    if (keys.length > direction && keys[direction] != -74) {
                        gestureListener.onDirectionAdded(direction);
                    }
                }
                // The new index is stored even when it was not reported (no sector, or a -74
                // slot), so moving back into a sector later counts as a change.
                selectedIndex = direction;
                invalidate();
            }
        }
    }

    @Override
    public final void drawLabels(Canvas canvas, int centerAdjust, int heightAdjust, PieView targetView, int allowedDirection, int[] disabledKeys) {
        if (disabledKeys != null) {
            labelPaint.setColor(Color.parseColor("#000000"));
            labelPaint.setTextSize(baseTextSize);
            boldPaint.setColor(Color.parseColor("#000000"));
            subPaint.setColor(Color.parseColor("#000000"));
            hintPaint.setColor(Color.parseColor("#000000"));
            iconPaint.setColor(Color.parseColor(keyColor));

            // The disabledKeys array is read as the key codes of the slots, and each index gives
            // the label's direction.
            for (int direction = 0; direction < disabledKeys.length; direction++) {
                TouchPoint pos;
                float width = 0.0f;
                float height = 0.0f;
                float x = 0.0f;
                float y = 0.0f;

                int keyCode = disabledKeys[direction];
                // The label text depends on the keyboard's current level, so the same code can
                // show different text on different levels.
                String label = ParcelKeyUtils.getKeyLabel(keyCode, parentKeyboard.getCurrentLevel(), parentKeyboard.samsungStyleLevels);
                if (!label.isEmpty()) {
                    pos = TextMeasurer.measureLines(label, labelPaint, baseTextSize);
                    width = 0.5f * pos.x;
                    // The label's half extents are passed to drawClamped to size long labels.
                    height = 0.5f * pos.y;
                    x = centerPoints.get(direction).x;
                    // The label's vertical base is a quarter of its measured height plus half of
                    // heightAdjust. Horizontally it starts from the precomputed centre point for
                    // its direction.
                    y = height * 0.5f;
                    // Slot 1 moves right and slot 3 moves left by a quarter of centerAdjust. For
                    // example, centerAdjust 40 moves them 10 pixels.
                    if (direction == 1) {
                        x += (0.25f * centerAdjust);
                    } else if (direction == 3) {
                        x -= (0.25f * centerAdjust);
                    }
                    y += (0.5f * heightAdjust);

                    // The enlarged 1.5× size is used only for the allowed direction and only when
                    // there is more than one slot. With one slot, every label keeps the base size.
                    if (allowedDirection > -1 && disabledKeys.length > 1) {
                        if (allowedDirection == direction) {
                            setLabelColorAndSize("#000000", baseTextSize * 1.5f);
                        } else {
                            setLabelColorAndSize("#000000", baseTextSize);
                        }
                    } else {
                        setLabelColorAndSize("#000000", baseTextSize);
                    }
                    // Labels of five or more characters go through drawClamped, which also gets
                    // the target view and the measured size. Shorter labels are drawn directly.
                    if (label.length() > 4) {
                        drawClamped(canvas, label, x, y, labelPaint, targetView, width, height, direction);
                    } else {
                        drawText(canvas, label, x, y, labelPaint, direction);
                    }
                }
            }
        }
    }

    @Override
    public final void updateOffsets() {
        // Move the centre away from the side whose slot holds key code -74
        if ((keyCodes.length == 4) && (keyCodes[1] == -74)) {
            // For a view 400 wide, the centre moves from the middle to 260.4999999, toward the
            // right. Branch 110 gives 140.4999999, toward the left.
            centerX = ((getWidth() * 0.65f) + 0.4999999f);

        } else if ((keyCodes.length == 4) && (keyCodes[3] == -74)) {
            centerX = ((getWidth() * 0.35f) + 0.4999999f);
        }
    }

    @Override
    public final void drawContent(Canvas canvas) {
        if (enabledFlag) {
            int[] keys = keyCodes;

            if (keys != null) {
                // The clip path is built once and then reused on later draws.
                if (clipPath == null) {
                    buildClipPath();
                }
                updateCenter2();
                // The save/restore pair limits the clip to the sectors and the fingerprint. The
                // labels are drawn after the restore, so they are not clipped.
                canvas.save();
                canvas.clipPath(clipPath);
                if (isLandscapeTenLayout()) {
                    drawGridLayout(canvas, selectedIndex);
                } else {
                    // The sector radius is five times size, and the current selection is passed in
                    // so that sector can be drawn differently.
                    drawSectors(canvas, centerX, centerY, size * 5, "#FFFFFF", selectedIndex, keyCodes.length, borderWidth);
                }
                // Key code 32 in the second slot shows the mirrored fingerprint
                if (keyCodes.length > 1 && keyCodes[1] == 32) {
                    // Both images are drawn in a fixed 100×100 box centred on the current centre,
                    // so updateOffsets also moves the image.
                    this.mirroredFingerprint.setBounds((int) this.centerX - 50, (int) this.centerY - 50, (int) this.centerX + 50, (int) this.centerY + 50);
                    this.mirroredFingerprint.draw(canvas);
                } else {
                    this.fingerprintDrawable.setBounds((int) this.centerX - 50, (int) this.centerY - 50, (int) this.centerX + 50, (int) this.centerY + 50);
                    this.fingerprintDrawable.draw(canvas);
                }
                canvas.restore();
                drawKeyLabels(canvas, centerX, centerY, getWidth(), getHeight(), "#000000", this, -1);
            }
        }
    }

    @Override
    public final void loadDrawables() {
        super.loadDrawables();
        // drawContent uses both drawables without null checks, so this must run before the first
        // draw.
        this.fingerprintDrawable = this.getResources().getDrawable(R.drawable.finger_print, null);
        Bitmap originalBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.finger_print);
        Matrix matrix = new Matrix();
        // A scale of -1 on x flips the bitmap left to right. createBitmap with filtering then
        // produces a new bitmap of the same size.
        matrix.preScale(-1.0f, 1.0f); // Mirror horizontally
        Bitmap mirroredBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        this.mirroredFingerprint = new BitmapDrawable(getResources(), mirroredBitmap);

    }

    @Override
    public final void initColors() {
        // Even and odd sectors alternate between two greys, so neighbouring sectors always differ.
        // Eight entries are written, so sectorColors must hold at least eight.
        this.sectorColors[0] = "#FF929293";
        this.sectorColors[1] = "#AFACAF";
        this.sectorColors[2] = "#FF929293";
        this.sectorColors[3] = "#AFACAF";
        this.sectorColors[4] = "#FF929293";
        this.sectorColors[5] = "#AFACAF";
        this.sectorColors[6] = "#FF929293";
        this.sectorColors[7] = "#AFACAF";
    }
}
