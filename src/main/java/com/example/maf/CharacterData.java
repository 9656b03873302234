package com.example.maf;

import java.util.ArrayList;
import java.util.List;

/**
 * The roles of the game, in the order the catalogue and the role picker show them. Names are unique:
 * the picker counts and the dealt roles are keyed by name.
 */
public class CharacterData {

    public static List<Character> getCharacters() {
        List<Character> list = new ArrayList<>();
        list.add(new Character("დონი", "მაფიის ლიდერი: ღამით მაფიასთან ერთად კლავს და ცდილობს შერიფის პოვნას.",
                "Mafia", "black", R.drawable.role_don));
        list.add(new Character("მაფიოზი", "ღამით მაფიის სხვა წევრებთან ერთად ირჩევს მსხვერპლს.",
                "Mafia", "black", R.drawable.role_mafioso));
        list.add(new Character("შერიფი", "ღამით ამოწმებს ერთ მოთამაშეს და იგებს, მაფიაა თუ არა.",
                "Villager", "red", R.drawable.role_sheriff));
        list.add(new Character("ექიმი", "ღამით ირჩევს ერთ მოთამაშეს და იცავს მას მკვლელობისგან.",
                "Villager", "red", R.drawable.role_doctor));
        list.add(new Character("მოქალაქე", "ღამის უნარი არ აქვს: დღით მსჯელობით და კენჭისყრით ეძებს მაფიას.",
                "Villager", "red", R.drawable.role_citizen));
        list.add(new Character("მანიაკი", "მარტო თამაშობს: ღამით კლავს ერთ მოთამაშეს და იმარჯვებს, თუ ბოლომდე გადარჩება.",
                "Independent", "yellow", R.drawable.role_maniac));
        return list;
    }
}
