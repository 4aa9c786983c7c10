package com.jalsania.touchscreens;

import android.text.InputType;
import android.widget.EditText;

import m0.a_2;

public final class DecimalInputTypeSetter implements a_2 {
   @Override
    public final void a(EditText editText) {
       // Allows a decimal point but no sign; this matches the non-negative deadzone range.
       editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
