/*
 * Restricts the edit field bound to an EditTextPreference to whole-number input; the fragment uses
 * it for the padding size field.
 */
package com.jalsania.touchscreens;

import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

public final class NumberInputTypeSetter implements EditTextPreference.OnBindEditTextListener {
    @Override
    public final void onBindEditText(EditText editText) {
      editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
