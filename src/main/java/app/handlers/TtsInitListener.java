/*
 * Finishes text-to-speech setup for the input method service once the engine reports its status.
 * On success it sets US English and logs whether the language is usable, and on failure it shows a
 * short toast.
 */
package app.handlers;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import com.jalsania.touchscreens.HerbsInputMethodService;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final HerbsInputMethodService service;

    public TtsInitListener(HerbsInputMethodService service) {
        this.service = service;
    }

    @Override
    public void onInit(int status) {
        HerbsInputMethodService service = this.service;
        if(status == TextToSpeech.SUCCESS){

            // service.tts must already be assigned when this callback runs, since setLanguage is
            // called on it directly; initialization success is logged even when the language is
            // unsupported.
            int result = service.tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language is not supported!");
            } else {
                Log.i("TTS", "Language Supported.");
            }

            Log.i("TTS", "Initialization success.");
        }else{
            Toast.makeText(service.getApplicationContext(), "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
        }
    }
}
