package app.keyboard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalsania.touchscreens.R;

/**
 * A key view whose colour goes to an inner backgroundLayout child; the override never calls super,
 * so the view itself keeps its own background.
 */
public abstract class BackgroundLayoutView extends LabelKeyView {
    public LinearLayout backgroundLayout;

    public BackgroundLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The first call looks up the layout; the colour is applied once the layout is found.
    @Override
    public void setBackgroundColor(int backgroundColor) {
        if (this.backgroundLayout == null) {
            // findViewById returns null when no child has this id; the field then stays null and
            // the next call repeats the lookup.
            this.backgroundLayout = (LinearLayout) findViewById(R.id.backgroundLayout);
        }
        if (this.backgroundLayout != null) {
            this.backgroundLayout.setBackgroundColor(backgroundColor);
        }
    }
}
