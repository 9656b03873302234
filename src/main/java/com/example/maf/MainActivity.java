/*
 * Shows every character in a two-column grid, narrows it by type with four filter tabs, and opens
 * a bottom sheet with details when an item is tapped. allCharacters keeps the full list.
 * filterList builds a fresh subset from it on each tap and passes it to the adapter, so filtering
 * never drops characters for later tabs. filterButtons holds the tabs, and toggleButtonColors uses
 * it to highlight the one pressed and reset the rest. The other bottom tabs open the rules or
 * distribution screen and finish this one.
 */
package com.example.maf;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Gets showModal as its click callback and each filtered list through updateList.
     */
    CharacterAdapter adapter;
    List<Character> allCharacters = new ArrayList<>();

    List<Button> filterButtons=new ArrayList<>();

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setDecorFitsSystemWindows(true);

        setContentView(R.layout.activity_main);
        getWindow().setStatusBarColor(Color.parseColor("#191919"));
        getWindow().setNavigationBarColor(Color.parseColor("#191919"));

        allCharacters=CharacterData.getCharacters();

        RecyclerView rv=findViewById(R.id.recyclerView);
        rv.setLayoutManager(new GridLayoutManager(this,2));

        adapter=new CharacterAdapter(allCharacters,this::showModal);
        rv.setAdapter(adapter);

        TextView btnAll = findViewById(R.id.btnAll);
        TextView btnMafia = findViewById(R.id.btnMafia);
        TextView btnVillager = findViewById(R.id.btnVillager);
        TextView btnIndependent = findViewById(R.id.btnIndependent);
        // Looks up the same four tab views again by id. findViewById returns the same instances
        // from this hierarchy, which the reference test in toggleButtonColors relies on.
        for (int id : new int[]{R.id.btnAll, R.id.btnMafia, R.id.btnVillager, R.id.btnIndependent}) filterButtons.add(findViewById(id));

        btnAll.setOnClickListener(view -> {
            filterList("ყველა");
            toggleButtonColors(btnAll);
        });

        btnMafia.setOnClickListener(view -> {
            filterList("მაფია");
            toggleButtonColors(btnMafia);
        });

        btnVillager.setOnClickListener(view -> {
            filterList("პატიოსანი");
            toggleButtonColors(btnVillager);
        });

        btnIndependent.setOnClickListener(view -> {
            filterList("დამოუკიდებელი");
            toggleButtonColors(btnIndependent);
        });

        // Starts with the first tab highlighted, matching the unfiltered list the adapter received
        // above.
        toggleButtonColors(btnAll);

        findViewById(R.id.navRules).setOnClickListener(v->{
            Intent intent= new Intent(this, RulesActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        });


        TextView navDistribution= findViewById(R.id.navDistribution);

        navDistribution.setOnClickListener(v->{
            Intent intent = new Intent(this,DistributionActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        });

    }

    /**
     * Compares by reference, not by id, so the argument must be one of the views in filterButtons.
     * The match gets white text on the accent color, and all others get grey text on transparent.
     */
    private void toggleButtonColors(TextView textView){

        for (TextView filterButton: filterButtons){
            if (filterButton==textView){
                filterButton.setTextColor(Color.WHITE);
                filterButton.setBackgroundColor(Color.parseColor("#881E1F"));
            }
            else{
                filterButton.setTextColor(Color.parseColor("#757575"));
                filterButton.setBackgroundColor(Color.TRANSPARENT);
            }
        }

    }

    // ეს მეთოდი იძახება ღილაკზე დაჭერისას ფილტრაციისთვის (მაგ: "ყველა" ან "მაფია")

    private void filterList(String status) {
        // ახალი სია, სადაც ჩაბარდება მხოლოდ ის პერსონაჟები, რომლებიც კრიტერიუმს ემთხვევა
        List<Character> filteredList = new ArrayList<>();

        // ვამოწმობთ სრულ სიაში არსებულ ყველა პერსონაჟს
        for (Character character : allCharacters) {

            // თუ ფილტრაციაზე "ყველა" გამოვიძახე - ვამატებთ ყველა პერსონაჟს
            if (status.equals("ყველა")) {
                filteredList.add(character);
            }
            // თუ ღილაკზე აწერია "მაფია" - ვამოწმებთ მხოლოდ Mafia ტიპს
            else if (status.equals("მაფია") && character.getType().equalsIgnoreCase("Mafia")) {
                // Type checks ignore case, so "mafia" and "Mafia" both match. A status other than
                // the four tab labels yields an empty list.
                filteredList.add(character);
            }
            // თუ ღილაკზე აწერია "პატიოსანი" - ვამოწმებთ მხოლოდ Villager ტიპს
            else if (status.equals("პატიოსანი") && character.getType().equalsIgnoreCase("Villager")) {
                filteredList.add(character);
            }
            // თუ ღილაკზე აწერია "დამოუკიდებელი" - ვამოწმებთ Independent ტიპს
            else if (status.equals("დამოუკიდებელი") && character.getType().equalsIgnoreCase("Independent")) {
                filteredList.add(character);
            }
        }

        // ახალი, გაფილტრული სია გადავცეთ ადაპტერს ეკრანზე გამოსატანად
        adapter.updateList(filteredList);

        // RecyclerView-ს ანიმაციის ჩამონგრევის ეფექტი
        RecyclerView rv = findViewById(R.id.recyclerView);
        // Replays the view's layout animation on its next layout so the new items animate in; this
        // has an effect only if a layout animation is set on the RecyclerView.
        rv.scheduleLayoutAnimation();
    }
    @SuppressLint("SetTextI18n")
    private void showModal(Character character){
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        // Inflated with a null parent because setContentView below attaches the view to the sheet.
        View view=getLayoutInflater().inflate(R.layout.modal_character, null);

        ImageView modalImage=view.findViewById(R.id.modalImage);
        TextView modalName=view.findViewById(R.id.modalName);
        TextView modalDesc=view.findViewById(R.id.modalDescription);
        View modalBullet=view.findViewById(R.id.modalBullet);
        TextView modalRoleText=view.findViewById(R.id.modalRoleText);

        modalName.setText(character.getName());
        modalDesc.setText(character.getDescription());
        String typeDisplay = character.getType();
        if (typeDisplay.equalsIgnoreCase("Villager")){
            typeDisplay = "პატიოსანი";
        }
        else if (typeDisplay.equalsIgnoreCase("Mafia")){
            typeDisplay = "მაფია";
        }
        else if (typeDisplay.equalsIgnoreCase("Independent")){
            typeDisplay = "დამოუკიდებელი";
        }
        modalRoleText.setText(typeDisplay);
        Glide.with(this).load(character.getImage()).into(modalImage);

        if(character.getColor().equals("black")){
            modalBullet.setBackgroundResource(R.drawable.blackcircle);
        }
        else if(character.getColor().equals("red")){
            modalBullet.setBackgroundResource(R.drawable.redcircle);
        }
        else{
            modalBullet.setBackgroundResource(R.drawable.yelcircle);

        }

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
}
