/*
 * Lets players choose how many of each character role to deal, then shows the shuffled roles one
 * at a time on a card that flips between a back image and the role's name and picture. The counts
 * in selectedRoles and totalPlayers feed startDistribution, which expands them into a list and
 * hands it to RoleManager to shuffle. handleNext and handlePrevious then move RoleManager's
 * position, and updatePlayerUI redraws the label, the progress and the card front from that
 * position. isShowingBack records which face is up, and only toggleFlip and
 * resetCardToBackImmediate change it after creation.
 */
package com.example.maf;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistributionActivity extends AppCompatActivity {
    private ImageView backImage, characterImage;
    private Button btnPrev,btnNext,distributeBtn;
    private View setupSection,setupSectionWrapper, cardDisplaySection, cardFront, cardBack;
    private TextView roleNameText, totalCounter, progressFraction, playerNumberLabel;
    private ProgressBar dealProgressBar;

    /**
     * Holds the shuffled deal and the current player's position; each startDistribution replaces
     * its contents.
     */
    private RoleManager roleManager = new RoleManager();
    /**
     * Maps each role name to its chosen count. setupRolePicker seeds every character with 0, and
     * the minus handler's guard keeps counts at zero or above.
     */
    private Map<String, Integer> selectedRoles = new HashMap<>();
    private boolean isShowingBack = true;
    private boolean distributionFinished = false; // ირჟვება ბოლო როლის შემდეგ
    /**
     * Running sum of all counts in selectedRoles, kept in step by the plus and minus handlers;
     * progress and the end check in handleNext use it as the size of the deal.
     */
    private int totalPlayers = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setDecorFitsSystemWindows(true);
        getWindow().setStatusBarColor(Color.parseColor("#191919"));
        getWindow().setNavigationBarColor(Color.parseColor("#191919"));
        setContentView(R.layout.activity_distribution);
        View root = findViewById(R.id.rootLayout);
        // Pads the root by the status and navigation bar heights so content sits between them;
        // horizontal padding stays zero.
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Apply padding
            v.setPadding(0, systemBars.top, 0, systemBars.bottom);
            return insets;
        });

        cardDisplaySection = findViewById(R.id.cardDisplaySection);
        setupSection = findViewById(R.id.setupSection);
        cardFront = findViewById(R.id.cardFront);
        cardBack = findViewById(R.id.cardBack);
        roleNameText = findViewById(R.id.roleNameText);
        characterImage = findViewById(R.id.characterImage);
        backImage = findViewById(R.id.backImage);
        totalCounter = findViewById(R.id.totalCounter);
        playerNumberLabel = findViewById(R.id.playerNumberLabel);
        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);
        distributeBtn = findViewById(R.id.distributeBtn);
        setupSectionWrapper=findViewById(R.id.setupSectionWrapper);
        progressFraction = findViewById(R.id.progressFraction);
        dealProgressBar = findViewById(R.id.dealProgressBar);

        // Loads the card back picture from the network into backImage once, since the back never
        // changes between players.
        Glide.with(this).load("https://i.imgur.com/sVzDACO.jpg").into(backImage);

        // Must run before any deal, because it fills allAvailableCharacters, which
        // findCharacterByName reads whenever updatePlayerUI draws a card.
        setupRolePicker();
        cardFront.setOnClickListener(v -> toggleFlip());
        cardBack.setOnClickListener(v -> toggleFlip());
        distributeBtn.setOnClickListener(v -> startDistribution());
        btnNext.setOnClickListener(v -> handleNext());
        btnPrev.setOnClickListener(v -> handlePrevious());

        // Scaling the camera distance by screen density keeps the rotationY flip's perspective the
        // same on screens of different density.
        float scale = getResources().getDisplayMetrics().density;
        cardFront.setCameraDistance(8000 * scale);
        cardBack.setCameraDistance(8000 * scale);

        // Each tab starts its screen with a fade and finishes this one, so the chosen counts and
        // the deal position are not kept when leaving.
        findViewById(R.id.navRules).setOnClickListener(v->{
            Intent intent= new Intent(this, RulesActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        });

        TextView navRoles=findViewById(R.id.navRoles);

        navRoles.setOnClickListener(v->{
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        });

        ImageButton btnBackToSetup = findViewById(R.id.btnBackToSetup);

        // Asks before leaving the card view. Confirming shows the setup views again but leaves
        // selectedRoles, totalPlayers and the picker rows as they were, so the same counts can be
        // dealt again.
        btnBackToSetup.setOnClickListener(v -> {
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog, null);

            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(true)
                    .create();

            // A transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            Button btnPositive = dialogView.findViewById(R.id.btnPositive);
            Button btnNegative = dialogView.findViewById(R.id.btnNegative);

            btnPositive.setOnClickListener(view -> {
                cardDisplaySection.setVisibility(View.GONE);
                setupSection.setVisibility(View.VISIBLE);
                distributeBtn.setVisibility(View.VISIBLE);
                totalCounter.setVisibility(View.VISIBLE);
                setupSectionWrapper.setVisibility(View.VISIBLE);
                distributionFinished = false;
                dialog.dismiss();
            });

            btnNegative.setOnClickListener(view -> dialog.dismiss());

            dialog.show();
        });

    }

    /**
     * Builds one picker row per character. Each row's lambdas capture that row's roleName and
     * countTxt, so a tap changes only that role's count and totalPlayers. Example: two plus taps
     * on one role and one on another give counts 2 and 1 and totalPlayers 3.
     */
    private void setupRolePicker() {
        LinearLayout container = findViewById(R.id.roleListContainer);
        allAvailableCharacters = CharacterData.getCharacters();

        for (Character character : allAvailableCharacters) {
            View itemView = getLayoutInflater().inflate(R.layout.item_role_picker, container, false);
            TextView nameTxt = itemView.findViewById(R.id.roleName);
            TextView countTxt = itemView.findViewById(R.id.roleCount);
            String roleName = character.getName();
            nameTxt.setText(roleName);
            // Seeding 0 here lets both handlers unbox selectedRoles.get(roleName) without a
            // missing key.
            selectedRoles.put(roleName, 0);

            itemView.findViewById(R.id.btnPlus).setOnClickListener(v -> {
                int c = selectedRoles.get(roleName) + 1;
                selectedRoles.put(roleName, c);
                countTxt.setText(String.valueOf(c));
                totalPlayers++;
                updateTotalText();
            });

            itemView.findViewById(R.id.btnMinus).setOnClickListener(v -> {
                int c = selectedRoles.get(roleName);
                // At zero a minus tap does nothing, so neither the count nor totalPlayers can go
                // negative.
                if (c > 0) {
                    selectedRoles.put(roleName, c - 1);
                    countTxt.setText(String.valueOf(c - 1));
                    totalPlayers--;
                    updateTotalText();
                }
            });
            container.addView(itemView);
        }
    }

    private void updateTotalText() { totalCounter.setText("სულ მოთამაშე: " + totalPlayers); }

    @SuppressLint({"SetTextI18n", "DiscouragedApi"})
    private void startDistribution() {
        // Expands counts into one entry per player, e.g. {A=2, B=1} becomes [A, A, B]. HashMap
        // iteration order does not matter because RoleManager shuffles the list. With every count
        // at zero the list is empty and the screen stays on setup.
        List<String> toShuffle = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : selectedRoles.entrySet()) {
            for (int i = 0; i < entry.getValue(); i++) toShuffle.add(entry.getKey());
        }

        if (!toShuffle.isEmpty()) {
            roleManager.setRoles(toShuffle);
            distributionFinished = false;
            setupSection.setVisibility(View.GONE);
            distributeBtn.setVisibility(View.GONE);
            totalCounter.setVisibility(View.GONE);
            cardDisplaySection.setVisibility(View.VISIBLE);
            setupSectionWrapper.setVisibility(View.GONE);
            updatePlayerUI();
            // Forces the card face down without animation so a new deal never opens on a role
            // revealed in the previous one.
            resetCardToBackImmediate();
        }
    }

    /**
     * Once the player number reaches totalPlayers, marks the deal finished and shows a toast
     * without moving; otherwise advances one player. Example: with 3 players, taps from player 1
     * go to 2, then to 3, and after that only the toast repeats.
     */
    private void handleNext() {

        if (roleManager.getCurrentPlayerNum() >= totalPlayers) {
            distributionFinished = true;
            btnPrev.setEnabled(true);
            btnPrev.setAlpha(1.0f);
            Toast.makeText(this, "ყველა როლი დარიგებულია!", Toast.LENGTH_SHORT).show();
            return;
        }


        if (!isShowingBack) {
            toggleFlip();
            // The role changes only after 400 ms, so the card has started turning face down before
            // the new name and image are set. Until then next takes no second tap.
            btnNext.setEnabled(false);
            // Handler() with no Looper argument binds to the calling thread's looper, here the
            // main thread, so the delayed block may touch views.
            new Handler().postDelayed(() -> {
                roleManager.next();
                btnNext.setEnabled(true);
                updatePlayerUI();
            }, 400);
        } else {
            // Already face down, so the move and redraw happen at once.
            roleManager.next();
            updatePlayerUI();
        }
    }

    private void handlePrevious() {

        // Player 1 is the lower bound; taps there do nothing.
        if (roleManager.getCurrentPlayerNum() > 1) {
            if (!isShowingBack) {
                toggleFlip();
                btnPrev.setEnabled(false); // updatePlayerUI enables it again after the move
                new Handler().postDelayed(() -> {
                    roleManager.previous();
                    updatePlayerUI();
                }, 400);
            } else {
                roleManager.previous();
                updatePlayerUI();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void updatePlayerUI() {
        playerNumberLabel.setText("მოთამაშე " + roleManager.getCurrentPlayerNum());
        int current = roleManager.getCurrentPlayerNum();

        progressFraction.setText(current + " / " + totalPlayers);

        // The float cast before dividing keeps the fraction; for player 1 of 3 it gives 33, where
        // integer division would give 0.
        int progress = (int) ((float) current / totalPlayers * 100);
        dealProgressBar.setProgress(progress);

        // On player 1 the back button is disabled and dimmed to 0.3 alpha.
        btnPrev.setEnabled(current > 1);
        btnPrev.setAlpha(current > 1 ? 1.0f : 0.3f);

        String currentRoleName = roleManager.getCurrentRole();
        Character character = findCharacterByName(currentRoleName);
        // When no character name matches, the card keeps its previous name and image.
        if (character != null) {
            roleNameText.setText(character.getName());
            Glide.with(this).load(character.getImage()).into(characterImage);
        }
    }
    @SuppressLint({"ClickableViewAccessibility"})
    private void toggleFlip() {
        AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.front_anim);
        AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.back_anim);

        if (isShowingBack) {
            frontAnim.setTarget(cardFront);
            backAnim.setTarget(cardBack);
            roleNameText.animate().alpha(1f).setDuration(300);
            isShowingBack = false;
        } else {
            frontAnim.setTarget(cardBack);
            backAnim.setTarget(cardFront);
            roleNameText.animate().alpha(0f).setDuration(200);
            isShowingBack = true;
        }
        frontAnim.start();
        backAnim.start();
    }

    /**
     * Puts the card face down with no animation: back opaque and flat, front transparent and
     * turned 180 degrees, name invisible.
     */
    private void resetCardToBackImmediate() {
        isShowingBack = true;
        cardBack.setAlpha(1f); cardBack.setRotationY(0f);
        cardFront.setAlpha(0f); cardFront.setRotationY(180f);
        roleNameText.setAlpha(0f);
    }


    /**
     * Filled by setupRolePicker and null until then.
     */
    private List<Character> allAvailableCharacters;
    /**
     * Linear search by exact, case-sensitive name. It returns null when nothing matches, including
     * when RoleManager gives a null role past the end.
     */
    private Character findCharacterByName(String name) {
        for (Character c : allAvailableCharacters) {
            if (c.getName().equals(name)) return c;
        }
        return null;
    }
}
