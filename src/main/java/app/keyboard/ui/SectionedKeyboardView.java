/*
 * Routes touches to one of several section views, with touches delivered through the TouchListener
 * set in the constructor. findSectionIndex finds the section under a point. startTouch, moveTouch
 * and endTouch convert the point to that section's local coordinates and call its down, move or up
 * handler. shouldKeepSection decides whether a moving pointer stays with the section it started
 * in, using a grace zone around that section. slideBetweenSections is read from preferences at
 * construction and again on each onStartInput, so a changed setting applies from the next editor.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.keyboard.layout.TouchListener;
import prefs.KeyboardPrefs;
import format.DebugLog;
import measure.TouchPoint;

public abstract class SectionedKeyboardView extends SectionKeyboard {
    public final SparseArray pointerSections = new SparseArray();
    public final SparseArray pointerPositions = new SparseArray();
    public boolean slideBetweenSections = false;
    /** When set, a sliding pointer always moves to the section under it (no grace zone). */
    public boolean strictSections;

    public SectionedKeyboardView(Context context, AttributeSet attr) {
      super(context, attr);
      // sections must be assigned before any touch arrives, because the methods below index it
      // without a null check.
      sections = null;
      SharedPreferences prefs = KeyboardPrefs.getPreferences(getContext());
      slideBetweenSections = prefs.getBoolean("slide_between_sections", false);
      setOnTouchListener(new TouchListener(8, this));
    }

    /**
     * The first match wins, so where sections overlap the lower index gets the touch; returns -1
     * when no section contains the point.
     */
    public final int findSectionIndex(TouchPoint touchPoint) {
      for (int i = 0; i < sections.length; i++) {
        if (sections[i].isInside(touchPoint)) {
          return i;
        }
      }

      return -1;
    }

    public final boolean shouldKeepSection(TouchPoint pointerPoint, int sectionIndex, int startSectionIndex) {
      // An out-of-range target counts as staying, so a pointer over no section (-1) remains with
      // its start section.
      if (sectionIndex < 0 || sectionIndex >= sections.length) {
        return true;
      }

      // With no valid start section there is nothing to keep, so the pointer may switch.
      if (startSectionIndex < 0 || startSectionIndex >= sections.length) {
        return false;
      }

      // The grace margin is 75% of the start section's size when the target is wider than it,
      // otherwise 50%. Example: a 200x100 start section at (0,0) with a narrower target gives
      // margins of 100 and 50 and the zone (-100,-50) to (300,150).
      float safetyZonePercentage = sections[sectionIndex].getWidth() > sections[startSectionIndex].getWidth()
        ? 0.75F
        : 0.5F;
      // Safety zone: the start section grown on every side by the percentage of its size (-1 means half)
      View startSection = sections[startSectionIndex];
      if (-1.0F == safetyZonePercentage) {
        safetyZonePercentage = 0.5F;
      }
      int marginX = (int) (startSection.getWidth() * safetyZonePercentage);
      int marginY = (int) (startSection.getHeight() * safetyZonePercentage);
      int[] startLocation = new int[2];
      startSection.getLocationInWindow(startLocation);
      Rect safetyZoneRect = new Rect(startLocation[0] - marginX, startLocation[1] - marginY,
        startSection.getWidth() + startLocation[0] + marginX, startSection.getHeight() + startLocation[1] + marginY);
      // A pointer outside the grace zone that lies inside the target section has left the start
      // section, so the caller should switch.
      if (!safetyZoneRect.contains((int) pointerPoint.x, (int) pointerPoint.y) && sections[sectionIndex].isInside(pointerPoint)) {
        return false;
      } else {
        TouchPoint lastSectionCenter = sections[startSectionIndex].getWindowLocationCenter();
        TouchPoint currentSectionCenter = sections[sectionIndex].getWindowLocationCenter();
        // Margin is half the current section's width for sideways moves, half its height otherwise
        int zoneMargin = Math.abs(currentSectionCenter.x - lastSectionCenter.x) > Math.abs(currentSectionCenter.y - lastSectionCenter.y)
          ? (int) (sections[sectionIndex].getWidth() * 0.5F + 0.49999F)
          : (int) (sections[sectionIndex].getHeight() * 0.5F + 0.49999F);
        View zoneSection = sections[startSectionIndex];
        if (-1 == zoneMargin) {
          zoneMargin = (int) (zoneSection.getWidth() * 0.5F);
        }
        int[] zoneLocation = new int[2];
        zoneSection.getLocationInWindow(zoneLocation);
        Rect startSectionZoneRect = new Rect(zoneLocation[0] - zoneMargin, zoneLocation[1] - zoneMargin,
          zoneSection.getWidth() + zoneLocation[0] + zoneMargin, zoneSection.getHeight() + zoneLocation[1] + zoneMargin);
        return !startSectionZoneRect.contains((int) pointerPoint.x, (int) pointerPoint.y)
          ? startSectionZoneRect.contains((int) pointerPoint.x, (int) pointerPoint.y)
          : true;
      }
    }

    public final void startTouch(TouchPoint pointerPoint, int sectionIndex) {
      // Indices of -1 or past the end are ignored, so a pointer over no section sends no events;
      // the same holds for moveTouch and endTouch.
      if (sectionIndex != -1 && sectionIndex < sections.length) {
        DebugLog.log("sendTouchDownEventToSection Section ", sectionIndex, "HK");
        TouchPoint localTouchPoint = toSectionCoordinates(pointerPoint, sectionIndex);
        sections[sectionIndex].onTouchDown(localTouchPoint);
      }
    }

    public final void moveTouch(TouchPoint pointerPoint, int sectionIndex) {
      if (sectionIndex != -1 && sectionIndex < sections.length) {
        DebugLog.log("sendTouchInProgressToSection Section ", sectionIndex, "HK");
        TouchPoint localTouchPoint = toSectionCoordinates(pointerPoint, sectionIndex);
        sections[sectionIndex].onTouchMove(localTouchPoint);
      }
    }

    public final void endTouch(TouchPoint pointerPoint, int sectionIndex) {
      if (sectionIndex != -1 && sectionIndex < sections.length) {
        DebugLog.log("sendTouchUpEventToSection Section ", sectionIndex, "HK");
        TouchPoint localTouchPoint = toSectionCoordinates(pointerPoint, sectionIndex);
        sections[sectionIndex].onTouchUp(localTouchPoint);
      }
    }

    /**
     * Subtracts the section's window position, so pointerPoint must be in window coordinates.
     * Example: a section at (300,40) and a pointer at (350,90) give (50,50). Returns null for an
     * invalid index.
     */
    public final TouchPoint toSectionCoordinates(TouchPoint pointerPoint, int sectionIndex) {
      if (sectionIndex == -1 || sectionIndex >= sections.length) {
        return null;
      }

      int[] location = new int[2];
      sections[sectionIndex].getLocationInWindow(location);

      return new TouchPoint(pointerPoint.x - location[0], pointerPoint.y - location[1]);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
      super.onStartInput(attribute, restarting);
      // Reread on every new editor so a preference change takes effect without rebuilding the
      // view.
      SharedPreferences prefs = KeyboardPrefs.getPreferences(getContext());
      slideBetweenSections = prefs.getBoolean("slide_between_sections", false);
    }
}
