package com.example.maf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The rules of the game as plain text, with the tab bar of the other two screens.
 */
public class RulesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setDecorFitsSystemWindows(true);
        setContentView(R.layout.activity_rules);
        getWindow().setStatusBarColor(Color.parseColor("#191919"));
        getWindow().setNavigationBarColor(Color.parseColor("#191919"));

        findViewById(R.id.navRoles).setOnClickListener(v -> open(MainActivity.class));
        findViewById(R.id.navDistribution).setOnClickListener(v -> open(DistributionActivity.class));
    }

    // Like the other tabs: opens the screen with a fade and closes this one.
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
}
