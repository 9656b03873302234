/*
 * Plain JUnit tests of RoleManager, with no Android runtime. One test deals every role by reading
 * getCurrentRole and calling next until isFinished, then checks what was dealt. The other checks
 * that previous never goes below player 1.
 */
package com.example.maf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoleManagerTest {

    @Test
    public void shuffleKeepsTheRolesGivenAndEndsWithNull() {
        RoleManager manager = new RoleManager();
        // The duplicate "a" lets the check catch a role that is lost or dealt twice.
        List<String> given = Arrays.asList("a", "a", "b", "c");
        manager.setRoles(given);
        List<String> dealt = new ArrayList<>();
        while (!manager.isFinished()) {
            dealt.add(manager.getCurrentRole());
            manager.next();
        }
        // The given list is already sorted, so after sorting, equality means the same roles with
        // the same counts.
        dealt.sort(null);
        assertEquals(given, dealt);
        assertNull(manager.getCurrentRole());
        // setRoles must leave the caller's list in its original order.
        assertEquals(Arrays.asList("a", "a", "b", "c"), given);
    }

    @Test
    public void previousStopsAtTheFirstPlayer() {
        RoleManager manager = new RoleManager();
        manager.setRoles(Arrays.asList("a", "b"));
        // At player 1, previous must leave the deal on player 1.
        manager.previous();
        assertEquals(1, manager.getCurrentPlayerNum());
        manager.next();
        assertEquals(2, manager.getCurrentPlayerNum());
        manager.previous();
        // Two steps back from player 2 land on player 1, and the deal is still not finished.
        manager.previous();
        assertEquals(1, manager.getCurrentPlayerNum());
        assertFalse(manager.isFinished());
    }
}
