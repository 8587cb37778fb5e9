/*
 * Shows the installed version name and opens the app's store listing when the rate row is tapped.
 * It tries a market: URI first and, if no activity can handle it, the https store page for the
 * same package id.
 */
package com.talvidex.expensemanager.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvidex.expensemanager.R;

public class ActivityAppInfo extends AppCompatActivity{

    TextView tv_appversion;
    LinearLayout layout_rateus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appinfo);

        tv_appversion=(TextView)findViewById(R.id.tv_appversion);
        layout_rateus=(LinearLayout)findViewById(R.id.layout_rateus);

        getSupportActionBar().setTitle("App info");

        try {
            // Flag 0 requests only the basic package info. If the lookup throws
            // NameNotFoundException, the version text keeps whatever the layout set.
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            tv_appversion.setText("Version "+pInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        layout_rateus.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // Fallback used only when no installed activity handles the market:
                            // scheme. It opens the same listing as a web address.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + getPackageName())));
                        }
                    }
                }
        );
    }
}
