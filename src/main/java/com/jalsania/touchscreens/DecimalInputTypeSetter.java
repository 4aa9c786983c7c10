/*
 * Makes the edit field bound to an EditTextPreference accept digits with a decimal point; the
 * fragment binds it to the deadzone size field.
 */
package com.jalsania.touchscreens;

import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

public final class DecimalInputTypeSetter implements EditTextPreference.OnBindEditTextListener {
   @Override
    public final void onBindEditText(EditText editText) {
       editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
