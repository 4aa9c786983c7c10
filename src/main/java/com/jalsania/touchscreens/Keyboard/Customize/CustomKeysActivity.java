/*
 * Shows a grid of custom keys in a window cut to 80% of the screen size, centered and with a
 * transparent background. onCreate fetches the ValueRegistry instance, fills the grid through
 * initAdapter, and attaches a KeyLongClickListener to the grid. It also gives each of the three
 * buttons a CustomKeyClickListener that holds this activity and its own code. The two public
 * EditText fields are set only in onCreate, so they are null until it runs.
 */
package com.jalsania.touchscreens.Keyboard.Customize;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.jalsania.touchscreens.R;

import app.metadata.ValueRegistry;

import app.keyboard.dialog.CustomKeyClickListener;
import app.keyboard.dialog.CustomKeysAdapter;
import app.keyboard.dialog.KeyLongClickListener;

public class CustomKeysActivity extends Activity {
    public ValueRegistry keyStore;
    public GridView customKeysGrid;
    public CustomKeysAdapter adapter;
    /**
     * Builds a new adapter on each call, replacing any earlier one; customKeysGrid must already be
     * set or setAdapter throws a NullPointerException.
     */
    public final void initAdapter() {
        adapter = new CustomKeysAdapter(this);
        this.customKeysGrid.setAdapter(adapter);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_keys);

        keyStore = ValueRegistry.getInstance(this);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Calculate 80% of the screen's width and height
        int dialogWidth = (int) (displayMetrics.widthPixels * 0.8F);
        // The float product is truncated by the cast, e.g. a 1080 x 2401 screen gives 864 x 1920.
        int dialogHeight = (int) (displayMetrics.heightPixels * 0.8F);

        // Set the width and height of the dialog
        getWindow().setLayout(dialogWidth, dialogHeight);

        // Gravity CENTER with zero x and y offsets puts the window in the middle of the screen;
        // these attributes take effect only through setAttributes below.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;

        // Make the window background transparent
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getWindow().setAttributes(params);

        // The grid has to be found before initAdapter and the long-click listener, since both use
        // customKeysGrid.
        this.customKeysGrid=findViewById(R.id.gridCustomKeysView);
        initAdapter();
        customKeysGrid.setOnItemLongClickListener(new KeyLongClickListener(0, this));

        asciiCodeInput = findViewById(R.id.edtAsciiCode);
        keyboardCodeInput = findViewById(R.id.edtKeyboardCode);
        Button close=findViewById(R.id.btnClose);
        // The same listener class serves all three buttons and is told them apart by the int: 0
        // for close, 1 for the ASCII button, 2 for the keyboard button.
        close.setOnClickListener(new CustomKeyClickListener(this,0));
        Button asciiBtn=findViewById(R.id.btnAsciiKey);
        asciiBtn.setOnClickListener(new CustomKeyClickListener(this,1));
        Button keyboardBtn=findViewById(R.id.btnKeyboardKey);
        keyboardBtn.setOnClickListener(new CustomKeyClickListener(this,2));
    }
    public EditText asciiCodeInput;
    public EditText keyboardCodeInput;
}
