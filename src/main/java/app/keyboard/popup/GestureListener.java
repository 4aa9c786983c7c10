/*
 * Callbacks that report gesture direction changes and clearing.
 */
package app.keyboard.popup;

public interface GestureListener {
  void onDirectionAdded(final int direction);
  
  void onDirectionSet(final int direction);
  
  void onGestureCleared();
}
