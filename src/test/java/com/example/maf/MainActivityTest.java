package com.example.maf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.maf");
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static List<String> gridNames(MainActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.charName)).getText().toString());
        }
        return names;
    }

    @Test
    public void launcherOpensTheRolesGridWithEveryRole() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.maf");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        List<String> expected = new ArrayList<>();
        for (Character c : CharacterData.getCharacters()) expected.add(c.getName());
        assertEquals(expected, gridNames(start()));
    }
}
