/*
 * Shows the app's version on the about screen. onCreate inflates the layout, finds the version
 * label and, only if it exists, sets it to "Version " plus the package's versionName. If the
 * package lookup fails, the stack trace is printed and the label keeps its layout text.
 */
package com.jalsania.touchscreens;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import base.ActivityContext;

public class AboutActivity extends ActivityContext {
    public TextView versionText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        versionText = (TextView) findViewById(R.id.textVersion);
        if (versionText != null) {

                PackageInfo pInfo = null;
            try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionTextString = "Version " + pInfo.versionName;
                versionText.setText(versionTextString);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

    }
}
