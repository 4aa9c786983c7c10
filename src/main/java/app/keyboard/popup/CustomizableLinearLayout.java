/*
 * Abstract LinearLayout whose only state is a customizing flag, read through getIsCustomizing and
 * written through setIsCustomizing, like the flag in CustomizableKeyView.
 */
package app.keyboard.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class CustomizableLinearLayout extends LinearLayout {

    public boolean customizing;

    public CustomizableLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean getIsCustomizing() {
        return this.customizing;
    }

    public void setIsCustomizing(boolean z) {
        this.customizing = z;
    }
}
