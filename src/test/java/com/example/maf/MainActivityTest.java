/*
 * Robolectric tests of the roles screen. They open it through the package's launcher intent, read
 * the names the grid has bound, press the faction filters and grid items, and check the details
 * bottom sheet. assertTab clicks a tab and checks which screen starts and that the current one
 * finishes; the deal screen's tests reuse it.
 */
package com.example.maf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough for the whole grid
public class MainActivityTest {

    /**
     * The package manager resolves the launcher entry from the manifest, so the test also checks
     * that MainActivity is the app's entry point.
     */
    private static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.example.maf");
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class, launchIntent()).setup().get();
    }

    private static List<String> gridNames(MainActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Idling lets the grid finish layout after a filter change; only laid-out children are
        // read, which is why the screen is 2000dp tall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.charName)).getText().toString());
        }
        return names;
    }

    @Test
    public void launcherOpensTheRolesGridWithEveryRole() {
        assertEquals(MainActivity.class.getName(), launchIntent().getComponent().getClassName());
        List<String> expected = new ArrayList<>();
        for (Character c : CharacterData.getCharacters()) expected.add(c.getName());
        assertEquals(expected, gridNames(start()));
    }

    @Test
    public void factionButtonsNarrowTheGridAndHighlightThemselves() {
        MainActivity activity = start();
        int[] buttons = {R.id.btnMafia, R.id.btnVillager, R.id.btnIndependent, R.id.btnAll};
        // null stands for All, which keeps every role; All comes last, so the loop also checks
        // that it takes the highlight back.
        String[] types = {"Mafia", "Villager", "Independent", null};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            List<String> expected = new ArrayList<>();
            for (Character c : CharacterData.getCharacters()) {
                if (types[i] == null || c.getType().equals(types[i])) expected.add(c.getName());
            }
            assertEquals(expected, gridNames(activity));
            for (int id : buttons) {
                int color = ((TextView) activity.findViewById(id)).getCurrentTextColor();
                // Only the button just pressed is white; every other one must be the gray.
                assertEquals(id == buttons[i] ? Color.WHITE : Color.parseColor("#757575"), color);
            }
        }
    }

    @Test
    public void tappingARoleShowsItsDetailsInABottomSheet() {
        MainActivity activity = start();
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Called only for its idle, so the grid's children exist before they are clicked.
        gridNames(activity);
        // Each type is followed by its expected label, so the label is at the type's index plus
        // one.
        String[] factions = {"Mafia", "მაფია", "Villager", "პატიოსანი", "Independent", "დამოუკიდებელი"};
        List<Character> all = CharacterData.getCharacters();
        for (int i = 0; i < all.size(); i++) {
            Character c = all.get(i);
            // Child i is the role at i because the grid is unfiltered and tall enough to lay out
            // every item.
            rv.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof BottomSheetDialog);
            assertEquals(c.getName(), text(sheet, R.id.modalName));
            assertEquals(c.getDescription(), text(sheet, R.id.modalDescription));
            int f = Arrays.asList(factions).indexOf(c.getType());
            assertEquals(factions[f + 1], text(sheet, R.id.modalRoleText));
            // Black maps to the black circle and red to the red one; any other color is expected
            // to get the yellow circle.
            int circle = c.getColor().equals("black") ? R.drawable.blackcircle
                    : c.getColor().equals("red") ? R.drawable.redcircle : R.drawable.yelcircle;
            assertEquals(circle, shadowOf(sheet.findViewById(R.id.modalBullet).getBackground()).getCreatedFromResId());
            // The sheet is closed before the next item is tapped, so sheets do not pile up.
            sheet.dismiss();
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsOpenTheirScreensAndCloseTheCurrentOne() {
        assertTab(start(), R.id.navRules, RulesActivity.class);
        assertTab(start(), R.id.navDistribution, DistributionActivity.class);
        assertTab(Robolectric.setupActivity(RulesActivity.class), R.id.navRoles, MainActivity.class);
        assertTab(Robolectric.setupActivity(RulesActivity.class), R.id.navDistribution, DistributionActivity.class);
    }

    /**
     * Checks that the started intent names the target class and that the source screen called
     * finish.
     */
    static void assertTab(Activity from, int tab, Class<?> to) {
        from.findViewById(tab).performClick();
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }
}
