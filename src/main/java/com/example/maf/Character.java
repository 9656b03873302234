package com.example.maf;

/**
 * One role of the game. type is "Mafia", "Villager" or "Independent"; color is "black", "red" or
 * "yellow"; image is the drawable resource of its picture.
 */
public class Character {
    private final String name;
    private final String description;
    private final String type;
    private final String color;
    private final int image;

    public Character(String name, String description, String type, String color, int image) {
        this.name = name;
        this.description = description;
        this.type = type;
        this.color = color;
        this.image = image;
    }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public String getType() { return type; }

    public String getColor() { return color; }

    public int getImage() { return image; }
}
