/*
 * Runs the app's main screen. onCreate initializes ValueRegistry, reads the developer-mode and
 * Windows-server flags from the keyboard preferences and wires the entry field, version label,
 * input-method buttons and switch to listener objects bound to this activity. It then starts
 * DatabaseSeedTask jobs in the background. The options menu opens the customize, settings and
 * about screens. The version label shows versionName with " (developer)" appended in developer
 * mode.
 */
package com.jalsania.touchscreens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import base.ActivityContext;

import app.handlers.DatabaseSeedTask;
import app.handlers.InputMethodClickListener;
import app.handlers.SettingsClickListener;
import app.metadata.ValueRegistry;

import widget.EntryTextWatcher;

import common.EntryKeyListener;
import prefs.KeyboardPrefs;

public class MainActivity extends ActivityContext {
    public Switch windowsServerSwitch;
    public EditText entryText;
    public TextView versionText;

    public int tapCount = 0;
    /**
     * Restored from "developer_mode" in onCreate and read by updateVersionText.
     */
    public boolean developerMode = false;

    /**
     * Shows versionName, or "0.0.0" if the package lookup fails, with no "Version " prefix. In
     * developer mode "1.2" becomes "1.2 (developer)". versionText must already be set; onCreate
     * calls this only inside its null check.
     */
    public final void updateVersionText() {
        PackageInfo pInfo = null;
        String version ="0.0.0";
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (developerMode) {
            version = version + " (developer)";
        }

        versionText.setText(version);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The returned instance is discarded; the call is made only with this activity as context.
        ValueRegistry.getInstance(this);

        SharedPreferences prefs = KeyboardPrefs.getPreferences(getApplicationContext());

        // Restore development mode setting.
        //
        developerMode = prefs.getBoolean("developer_mode", false);

        entryText = (EditText) findViewById(R.id.editTextEntry);
        if (entryText != null) {
            // The text watcher and the key listener are both given code 1 and this activity.
            entryText.addTextChangedListener(new EntryTextWatcher(this, 1));
            entryText.setOnKeyListener(new EntryKeyListener(1, this));
        }

        versionText = (TextView) findViewById(R.id.textVersion);
        if (versionText != null) {
            // The version label itself is clickable and handled by SettingsClickListener with code
            // 0 and the same preferences object.
            versionText.setOnClickListener(new SettingsClickListener(this, prefs, 0));
            updateVersionText();
        }

        Button buttonActivateSystem = (Button) findViewById(R.id.btnSystemInput);
        if (buttonActivateSystem != null) {
            buttonActivateSystem.setOnClickListener(new InputMethodClickListener(this, 0));
        }

        Button buttonSelectKeyboard = (Button) findViewById(R.id.btnSelectKeyboard);
        if (buttonSelectKeyboard != null) {
            buttonSelectKeyboard.setOnClickListener(new InputMethodClickListener(this, 1));
        }

        windowsServerSwitch = (Switch) findViewById(R.id.switchWindowsServer);
        // Defaults to on when the preference has never been written.
        boolean windowsServerSwitchStatus = prefs.getBoolean("enable_windows_server", true);
        windowsServerSwitch.setChecked(windowsServerSwitchStatus);
        if (windowsServerSwitch != null) {
            windowsServerSwitch.setOnClickListener(new SettingsClickListener(this, prefs, 1));
        }

        // Seed task 0 always runs, on AsyncTask's shared serial executor. Tasks 1 and 2 each get a
        // new thread, but only if the switch is on when the screen is created.
        AsyncTask.execute(new DatabaseSeedTask(this, 0));

        if (windowsServerSwitch.isChecked()) {
            new Thread(new DatabaseSeedTask(this, 1)).start();
            new Thread(new DatabaseSeedTask(this, 2)).start();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its activity and returns true. Any other item is passed to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.customize:
                Intent intent = new Intent(this, CustomizeActivity.class);
                startActivity(intent);
                return true;
            case R.id.settings:
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
                return true;
            case R.id.about:
                Intent aboutIntent = new Intent(this, AboutActivity.class);
                startActivity(aboutIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
