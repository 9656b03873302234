/*
 * Shows a list of roles in a RecyclerView. Each item view is inflated from the item layout, and
 * its ViewHolder looks up the picture and name views once. Binding fills those views for the role
 * at that position and sets a tap listener that passes that role to the callback given at
 * construction. updateList swaps the whole list and redraws every item.
 */
package com.example.maf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.function.Consumer;

/**
 * Grid of roles: each item shows the role's picture and name; a tap hands the role to onClick.
 */
public class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.ViewHolder> {
    /**
     * Not final, so updateList can replace it; the adapter keeps the list reference it is handed
     * and does not copy it.
     */
    private List<Character> characters;
    private final Consumer<Character> onClick;

    public CharacterAdapter(List<Character> characters, Consumer<Character> onClick) {
        this.characters = characters;
        this.onClick = onClick;
    }

    /** Replaces the list shown, as the faction filter does. */
    public void updateList(List<Character> newList) {
        characters = newList;
        // Every visible item is rebound because the new list may differ in size and order and no
        // finer change is reported.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_character, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Character character = characters.get(position);
        holder.charName.setText(character.getName());
        Glide.with(holder.itemView).load(character.getImage()).into(holder.charImage);
        // The listener is set again on every bind because recycled views come back for other
        // positions; the lambda captures this bind's role, so a tap reports the role the view
        // shows.
        holder.itemView.setOnClickListener(v -> onClick.accept(character));
    }

    @Override
    public int getItemCount() {
        return characters.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView charImage;
        final TextView charName;

        ViewHolder(View itemView) {
            super(itemView);
            charImage = itemView.findViewById(R.id.charImage);
            charName = itemView.findViewById(R.id.charName);
        }
    }
}
