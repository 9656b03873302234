/*
 * Robolectric tests that drive the deal screen through its views only. Setup reaches the screen
 * the way the roles tab does, and the helpers press buttons in a role row or click a view and then
 * run a second of virtual main-looper time, so animations and posted work finish before each
 * assertion. The tests cover counting roles, starting the deal, flipping the card, stepping
 * through players, ignoring a second tap during a flip, the confirm dialog for going back, and the
 * tab bar.
 */
package com.example.maf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DistributionActivityTest {
    /**
     * Row i of the role list is expected to show roles.get(i); the dealt-name checks rely on that
     * order.
     */
    private final List<Character> roles = CharacterData.getCharacters();
    private DistributionActivity activity;

    @Before
    public void openFromTheRolesTab() {
        // The screen is started with the intent the roles tab actually starts, so it gets whatever
        // that navigation supplies instead of a bare intent.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.navDistribution).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(DistributionActivity.class, intent).setup().get();
    }

    /**
     * row is a child index of the role list container and button an id inside that row; the clicks
     * run back to back with no looper idling.
     */
    private void press(int row, int button, int times) {
        ViewGroup container = activity.findViewById(R.id.roleListContainer);
        for (int i = 0; i < times; i++) container.getChildAt(row).findViewById(button).performClick();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // One second of virtual time is enough for the flip animation and posted callbacks to
        // finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tapTwice(int id) { // both within the flip's 400 ms; as on a device, a disabled button takes no tap
        View button = activity.findViewById(id);
        // performClick fires the listener even on a disabled view, so without this check the
        // second tap would always reach the activity.
        for (int i = 0; i < 2; i++) if (button.isEnabled()) button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String count(int row) {
        ViewGroup container = activity.findViewById(R.id.roleListContainer);
        return ((TextView) container.getChildAt(row).findViewById(R.id.roleCount)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void plusAndMinusChangeTheCountAndTotalAndStopAtZero() {
        // Row 0 gets +2 then −1, giving 1. Row 1 gets +1, giving 1. Row 2 starts at 0, and its
        // minus must leave it there. That makes the total 1 + 1 + 0 = 2.
        press(0, R.id.btnPlus, 2);
        press(1, R.id.btnPlus, 1);
        press(0, R.id.btnMinus, 1);
        press(2, R.id.btnMinus, 1);
        assertEquals(roles.size(), ((ViewGroup) activity.findViewById(R.id.roleListContainer)).getChildCount());
        String[] counts = {"1", "1", "0"};
        for (int i = 0; i < counts.length; i++) assertEquals(counts[i], count(i));
        assertEquals("სულ მოთამაშე: 2", text(R.id.totalCounter));
    }

    @Test
    public void dealShowsTheFirstPlayerOnlyOnceRolesArePicked() {
        // With nothing picked, the deal button must leave the setup section on screen.
        click(R.id.distributeBtn);
        assertTrue(shown(R.id.setupSectionWrapper));
        assertFalse(shown(R.id.cardDisplaySection));

        press(0, R.id.btnPlus, 2);
        press(3, R.id.btnPlus, 1);
        click(R.id.distributeBtn);
        assertFalse(shown(R.id.setupSectionWrapper));
        assertTrue(shown(R.id.cardDisplaySection));
        assertEquals("მოთამაშე 1", text(R.id.playerNumberLabel));
        assertEquals("1 / 3", text(R.id.progressFraction));
        // Player 1 of 3 is 33 percent.
        assertEquals(33, ((ProgressBar) activity.findViewById(R.id.dealProgressBar)).getProgress());
    }

    @Test
    public void tappingTheCardRevealsTheRoleAndTappingAgainHidesIt() throws InterruptedException {
        // Only one role is picked, so the first card must show roles.get(4).
        press(4, R.id.btnPlus, 1);
        click(R.id.distributeBtn);
        View front = activity.findViewById(R.id.cardFront);
        View back = activity.findViewById(R.id.cardBack);

        click(R.id.cardBack);
        assertEquals(roles.get(4).getName(), text(R.id.roleNameText));
        // Full alpha and zero rotation on the front, with the back at zero alpha, show that the
        // flip ran to its end.
        assertEquals(1f, front.getAlpha(), 0);
        assertEquals(0f, front.getRotationY(), 0);
        assertEquals(0f, back.getAlpha(), 0);
        assertEquals(1f, activity.findViewById(R.id.roleNameText).getAlpha(), 0);
        ImageView image = activity.findViewById(R.id.characterImage);
        // This polls at most 100 times at 50 ms each, about five seconds, and idles the looper
        // each time so the decoded image can reach the view.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) { // Glide decodes on its own threads
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        click(R.id.cardFront);
        assertEquals(0f, front.getAlpha(), 0);
        assertEquals(1f, back.getAlpha(), 0);
        assertEquals(0f, back.getRotationY(), 0);
    }

    @Test
    public void nextDealsEveryPickedRoleOnceAndPreviousStopsAtPlayerOne() {
        // Two of role 0 and one of role 2, so three players.
        press(0, R.id.btnPlus, 2);
        press(2, R.id.btnPlus, 1);
        click(R.id.distributeBtn);
        assertFalse(activity.findViewById(R.id.btnPrev).isEnabled());

        List<String> dealt = new ArrayList<>();
        for (int player = 1; player <= 3; player++) {
            assertEquals("მოთამაშე " + player, text(R.id.playerNumberLabel));
            assertEquals(1f, activity.findViewById(R.id.cardBack).getAlpha(), 0); // dealt face down
            click(R.id.cardBack); // face up: next turns it face down before moving on
            dealt.add(text(R.id.roleNameText));
            // The third Next, past the last player, must show the toast and stay on player 3.
            click(R.id.btnNext);
        }
        assertEquals("ყველა როლი დარიგებულია!", ShadowToast.getTextOfLatestToast());
        assertEquals("მოთამაშე 3", text(R.id.playerNumberLabel));
        // Sorting both lists makes the check ignore the order the roles were dealt in.
        dealt.sort(null);
        List<String> picked = Arrays.asList(roles.get(0).getName(), roles.get(0).getName(), roles.get(2).getName());
        picked.sort(null);
        assertEquals(picked, dealt);

        // From player 3, two Prev taps reach player 1, and the third must not move any further.
        for (int i = 0; i < 3; i++) click(R.id.btnPrev);
        assertEquals("მოთამაშე 1", text(R.id.playerNumberLabel));
        assertFalse(activity.findViewById(R.id.btnPrev).isEnabled());
    }

    @Test
    public void aSecondTapWhileTheCardTurnsMovesNoFurther() {
        press(0, R.id.btnPlus, 3);
        click(R.id.distributeBtn);
        click(R.id.cardBack);
        // The card is face up, so the first Next starts turning it and the second tap must be
        // ignored, leaving the deal on player 2.
        tapTwice(R.id.btnNext);
        assertEquals("მოთამაშე 2", text(R.id.playerNumberLabel));
        // Player 2's card is still face down, so this Next goes straight to player 3.
        click(R.id.btnNext);
        click(R.id.cardBack);
        // The same guard applies going back: from player 3 the deal must stop at 2, not 1.
        tapTwice(R.id.btnPrev);
        assertEquals("მოთამაშე 2", text(R.id.playerNumberLabel));
    }

    @Test
    public void backToSetupAsksFirstAndKeepsTheCounts() {
        press(1, R.id.btnPlus, 2);
        click(R.id.distributeBtn);

        click(R.id.btnBackToSetup);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Declining must close the dialog and keep the deal on screen.
        dialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shown(R.id.cardDisplaySection));

        click(R.id.btnBackToSetup);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming returns to setup with the earlier picks, two of row 1, still counted.
        dialog.findViewById(R.id.btnPositive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shown(R.id.setupSectionWrapper));
        assertFalse(shown(R.id.cardDisplaySection));
        assertEquals("სულ მოთამაშე: 2", text(R.id.totalCounter));
        assertEquals("2", count(1));
    }

    @Test
    public void tabsOpenTheirScreensAndCloseThisOne() {
        MainActivityTest.assertTab(activity, R.id.navRoles, MainActivity.class);
        // A new activity is needed because the first assertTab leaves the one from setup
        // finishing.
        MainActivityTest.assertTab(Robolectric.setupActivity(DistributionActivity.class), R.id.navRules, RulesActivity.class);
    }
}
