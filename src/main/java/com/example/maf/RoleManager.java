/*
 * Keeps a shuffled copy of the dealt roles and a zero-based position in it, which callers see as a
 * one-based player number.
 */
package com.example.maf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoleManager {
    private List<String> assignedRoles = new ArrayList<>();
    private int currentIndex = 0;

    /**
     * Copies before shuffling so the caller's list keeps its order, then returns to the first
     * player.
     */
    public void setRoles(List<String> roles) {
        // Shuffling the list so roles are assigned randomly
        this.assignedRoles = new ArrayList<>(roles);
        Collections.shuffle(this.assignedRoles);
        this.currentIndex = 0;
    }

    public String getCurrentRole() {
        // Past the end it returns null instead of throwing.
        return (currentIndex < assignedRoles.size()) ? assignedRoles.get(currentIndex) : null;
    }

    public int getCurrentPlayerNum() {
        return currentIndex + 1;
    }

    public boolean isFinished() {
        return currentIndex >= assignedRoles.size();
    }

    /**
     * No upper bound, so the position can pass the last role, where isFinished turns true.
     */
    public void next() {
        currentIndex++;
    }

    public void previous() {
        // Stops at the first player.
        if (currentIndex > 0) {
            currentIndex--;
        }
    }
}
