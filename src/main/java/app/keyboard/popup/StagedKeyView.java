/*
 * Runs a two-stage directional key. A full list of up to sixteen codes is split into four groups
 * of four. In the first stage the base view hit-tests four placeholder slots. The first slot hit
 * restarts the touch on the anchor view and loads that slot's group as the base codes. From then
 * on, emitted indices add nextStage * 4, so they index the original list directly. reset returns
 * the view to the first stage. setKeyCodes must run before touches arrive, and the four group
 * arrays must already hold at least four entries each.
 */
package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import app.keyboard.keys.ParcelKeyUtils;
import format.DebugLog;
import measure.TouchPoint;

public final class StagedKeyView extends BaseKeyView {
  /**
   * 1 once a group has been chosen for the current gesture, 0 in the first stage.
   */
  public int convertNextStage = 0;
  /**
   * The chosen group: 0 up, 1 right, 2 down, 3 left, matching how setKeyCodes fills the groups.
   */
  public int nextStage = 0;
  /**
   * Shadows the base field. This one holds the full list, while super.keyCodes holds the
   * placeholders {0, 1, 2, 3} and then the chosen group.
   */
  public int[] keyCodes;
  public int[] upKeyCodes;
  public int[] downKeyCodes;
  public int[] leftKeyCodes;
  public int[] rightKeyCodes;

  @Override
  public final void emitKey(int index) {
    // For group 2 (down) and index 3 this emits 11, which is codes[11], stored at downKeyCodes[3].
    index += this.nextStage * 4;
    this.gestureListener.onDirectionAdded(index);
  }

  @Override
  public final int sliceIndexAt(TouchPoint point, int pointerCount) {
    int i = super.sliceIndexAt(point, pointerCount);
    // The group switch happens only in the first stage, and only for a real hit.
    if (this.convertNextStage == 0 && i > -1) {
      // super.reset is called directly, so convertNextStage is not cleared here. It is then set to
      // 1 below.
      super.reset();
      ViewGroup group = anchorView;
      // Without an anchor view the view stays in the first stage, but the slot index is still
      // returned.
      if (group != null) {
        ((SectionView) group).onTouchDown(point);
        this.convertNextStage = 1;
        this.nextStage = i;
        if (i != 0) {
          if (i == 1) {
            DebugLog.log("convertToNextStage RIGHT ", i, "HK");
            super.setKeyCodes(this.rightKeyCodes);
          } else if (i == 2) {
            DebugLog.log("convertToNextStage DOWN ", i, "HK");
            super.setKeyCodes(this.downKeyCodes);
          } else if (i == 3) {
            DebugLog.log("convertToNextStage LEFT ", i, "HK");
            super.setKeyCodes(this.leftKeyCodes);
          }
        } else {
          DebugLog.log("convertToNextStage UP ", i, "HK");
          super.setKeyCodes(this.upKeyCodes);
        }
      }
    }
    return i;
  }

  @Override
  public final void drawKeyLabels(Canvas canvas, float centerX, float centerY, int width, int height, String color, View view, int activeDirection) {
    // In the first stage the full list is drawn here. Once a group is loaded, the base draws that
    // group's labels in white.
    if (this.convertNextStage == 0) {
      int[] keyCodes = this.keyCodes;
      if (keyCodes != null) {
        this.labelPaint.setColor(Color.parseColor("#FFFFFF"));
        this.boldPaint.setColor(Color.parseColor("#FFFFFF"));
        this.subPaint.setColor(Color.parseColor("#FFFFFF"));
        this.hintPaint.setColor(Color.parseColor("#FFFFFF"));
        this.iconPaint.setColor(Color.parseColor(keyColor));
        // Four codes use two rows; any other count uses three. For sixteen codes this gives row =
        // height / 12 in the dense layout below.
        int rows = keyCodes.length == 4 ? 2 : 3;
        // horizontal and vertical spacing between labels
        int col = width / 3;
        int row = height / (rows * 2);
        // -2 as the active direction, together with a shift key, nudges labels away from the slot
        // holding code -74. This reads super.keyCodes[1..3], so it needs at least four base codes.
        boolean shiftCorner = activeDirection == -2 && this.containsShiftKey();

        for (int index = 0; index < keyCodes.length; ++index) {
          String keyLabel = ParcelKeyUtils.getKeyLabel(keyCodes[index], this.parentKeyboard.getCurrentLevel(), this.parentKeyboard.samsungStyleLevels);
          TouchPoint dim = TextMeasurer.measureLines(keyLabel, labelPaint, baseTextSize);
          float xAdd = dim.x * 0.5F;
          float yAdd = dim.y * 0.5F;
          float labelY = centerY + yAdd;
          // The selected label is drawn black at 1.5 times the size, but only when a real
          // direction is active and there is more than one code.
          if (activeDirection > -1 && keyCodes.length > 1) {
            if (activeDirection == index) {
              setLabelColorAndSize("#000000", baseTextSize * 1.5F);
            } else {
              setLabelColorAndSize("#FFFFFF", baseTextSize);
            }
          } else {
            setLabelColorAndSize("#FFFFFF", baseTextSize);
          }

          if (keyCodes.length == 4) {
            // Layout type 8 places four labels in a diamond: 0 above, 1 to the right, 2 below, 3
            // to the left. Other types use the corners, going clockwise from the top left.
            if (layoutType == 8) {
              if (index != 0) {
                if (index != 1) {
                  if (index != 2) {
                    if (index == 3) {
                      // With this condition set and code -74 in base slot 2, the side label moves
                      // down by half a row.
                      if (shiftCorner && super.keyCodes[2] == -74) {
                        labelY += row * 0.5F;
                      }
                      drawClamped(canvas, keyLabel, centerX - col, labelY, labelPaint, view, xAdd, yAdd, index);
                    }
                  } else {
                    float labelX = centerX;
                    if (shiftCorner) {
                      if (super.keyCodes[3] == -74) {
                        labelX = centerX - col * 0.5F;
                      } else if (super.keyCodes[1] == -74) {
                        labelX = col * 0.5F + centerX;
                      }
                    }
                    drawClamped(canvas, keyLabel, labelX, labelY + row, labelPaint, view, xAdd, yAdd, index);
                  }
                } else {
                  if (shiftCorner && super.keyCodes[2] == -74) {
                    labelY += row * 0.5F;
                  }
                  drawClamped(canvas, keyLabel, centerX + col, labelY, labelPaint, view, xAdd, yAdd, index);
                }
              } else {
                float labelX = centerX;
                if (shiftCorner) {
                  if (super.keyCodes[3] == -74) {
                    labelX = centerX - col * 0.5F;
                  } else if (super.keyCodes[1] == -74) {
                    labelX = col * 0.5F + centerX;
                  }
                }
                drawClamped(canvas, keyLabel, labelX, labelY - row, labelPaint, view, xAdd, yAdd, index);
              }
            } else if (index != 0) {
              if (index != 1) {
                if (index != 2) {
                  if (index == 3) {
                    drawClamped(canvas, keyLabel, centerX - col, labelY + row, labelPaint, view, xAdd, yAdd, index);
                  }
                } else {
                  drawClamped(canvas, keyLabel, centerX + col, labelY + row, labelPaint, view, xAdd, yAdd, index);
                }
              } else {
                drawClamped(canvas, keyLabel, centerX + col, labelY - row, labelPaint, view, xAdd, yAdd, index);
              }
            } else {
              drawClamped(canvas, keyLabel, centerX - col, labelY - row, labelPaint, view, xAdd, yAdd, index);
            }
          } else {
            // The dense layout spreads each group of four around one side. Indices 0–3 sit above,
            // 4–7 to the right, 8–11 below and 12–15 to the left. For width 216, col is 24, so
            // index 15 lands 84 px left of centre. Indices of 16 and above are not drawn.
            col = width / 9;
            row = height / (rows * 4);
            switch (index) {
              case 15:
                drawClamped(canvas, keyLabel, centerX - ((int) (3.5D * col)), labelY, labelPaint, view, xAdd, yAdd, index);
                break;
              case 14:
                drawClamped(canvas, keyLabel, centerX - ((int) (2.5D * col)), labelY + (int) (1.5D * row), labelPaint, view, xAdd, yAdd, index);
                break;
              case 13:
                drawClamped(canvas, keyLabel, centerX - ((int) (1.5D * col)), labelY, labelPaint, view, xAdd, yAdd, index);
                break;
              case 12:
                drawClamped(canvas, keyLabel, centerX - ((int) (2.5D * col)), labelY - (int) (1.5D * row), labelPaint, view, xAdd, yAdd, index);
                break;
              case 11:
                drawClamped(canvas, keyLabel, centerX - col, labelY + (int) (2.5D * row), labelPaint, view, xAdd, yAdd, index);
                break;
              case 10:
                drawClamped(canvas, keyLabel, centerX, labelY + (int) (3.5D * row), labelPaint, view, xAdd, yAdd, index);
                break;
              case 9:
                drawClamped(canvas, keyLabel, centerX + col, labelY + (int) (2.5D * row), labelPaint, view, xAdd, yAdd, index);
                break;
              case 8:
                drawClamped(canvas, keyLabel, centerX, labelY + (int) (1.5D * row), labelPaint, view, xAdd, yAdd, index);
                break;
              case 7:
                drawClamped(canvas, keyLabel, centerX + ((int) (1.5D * col)), labelY, labelPaint, view, xAdd, yAdd, index);
                break;
              case 6:
                drawClamped(canvas, keyLabel, centerX + ((int) (2.5D * col)), labelY + (int) (1.5D * row), labelPaint, view, xAdd, yAdd, index);
                break;
              case 5:
                drawClamped(canvas, keyLabel, centerX + ((int) (3.5D * col)), labelY, labelPaint, view, xAdd, yAdd, index);
                break;
              case 4:
                drawClamped(canvas, keyLabel, centerX + ((int) (2.5D * col)), labelY - (int) (1.5D * row), labelPaint, view, xAdd, yAdd, index);
                break;
              case 3:
                drawClamped(canvas, keyLabel, centerX - col, labelY - (int) (2.75D * row), labelPaint, view, xAdd, yAdd, index);
                break;
              case 2:
                drawClamped(canvas, keyLabel, centerX, labelY - (int) (1.5D * row), labelPaint, view, xAdd, yAdd, index);
                break;
              case 1:
                drawClamped(canvas, keyLabel, centerX + col, labelY - (int) (2.75D * row), labelPaint, view, xAdd, yAdd, index);
                break;
              case 0:
                drawClamped(canvas, keyLabel, centerX, labelY - (row * 4), labelPaint, view, xAdd, yAdd, index);
                break;
            }
          }
        }
      }
    } else {
      super.drawKeyLabels(canvas, centerX, centerY, width, height, "#FFFFFF", view, activeDirection);
    }
  }

  @Override
  public final void onTouchMove(TouchPoint point) {
    // -1 in touchX or touchY means no touch is active. Multi-swipe mode and a missing listener
    // also stop any emission here.
    if (touchX != -1.0F && touchY != -1.0F) {
      int i;

      if (multiSwipe) {
        return;
      }

      if (gestureListener == null) {
        return;
      }

      // The base code count is passed as the pointer count. sliceIndexAt may change
      // nextStage here, so the offset uses the new stage. The first swipe right therefore emits 1
      // + 1 * 4 = 5.
      i = this.sliceIndexAt(point, super.keyCodes.length);
      if (i > -1) {
        // A miss stays -1 and emits nothing.
        i += (this.nextStage * 4);
      }
      if (i != -1) {
        // After the touch has moved, a direction is no longer emitted from here.
        if (hasMoved) {
          return;
        }
        this.gestureListener.onDirectionAdded(i);
      }
    }
  }

  @Override
  public final void reset() {
    super.reset();
    // Clearing the flag lets the next hit choose a group again.
    this.convertNextStage = 0;
  }

  @Override
  public void setKeyCodes(int[] codes) {
    this.keyCodes = codes;
    // The base sees only four placeholder slots, so a first-stage hit returns the slot number that
    // sliceIndexAt uses to pick a group.
    super.setKeyCodes(new int[]{0, 1, 2, 3});

    int u = 0;
    int ri = 0;
    int d = 0;
    int le = 0;

    // Codes 0–3 go to up, 4–7 to right, 8–11 to down and 12–15 to left. Codes past 15 are ignored.
    // With fewer codes, the remaining group entries keep their old values. Each code is logged as
    // a character.
    for (int i = 0; i < codes.length; ++i) {
      Log.d("HK", "setKeyCodes UP " + i + " key " + Character.toString((char) codes[i]));

      if (i < 4) {
        upKeyCodes[u] = codes[i];
        u += 1;
      } else if (i < 8) {
        rightKeyCodes[ri] = codes[i];
        ri += 1;
      } else if (i < 12) {
        downKeyCodes[d] = codes[i];
        d += 1;
      } else if (i < 16) {
        leftKeyCodes[le] = codes[i];
        le += 1;
      }
    }
  }

  public StagedKeyView(Context context) {
    super(context);
  }
}
