package com.jalsania.touchscreens;

import android.text.InputType;
import android.widget.EditText;

import m0.a_2;

public final class NumberInputTypeSetter implements a_2 {
    @Override
    public final void a(EditText editText) {
      // Digits only, with no sign or decimal point; this matches PaddingValidator's 0–99 range.
      editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
