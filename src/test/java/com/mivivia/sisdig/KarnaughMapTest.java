/*
 * Checks IO and KarnaughMap together without Android, through the same build, solve and print
 * sequence the solve button uses.
 */
package com.mivivia.sisdig;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KarnaughMapTest {

    /** The path of K_map's solve button. */
    private static String solve(String formula) {
        IO io = new IO(formula);
        KarnaughMap kmap = new KarnaughMap();
        kmap.buildMap(io.totalVariables, io.terms);
        return io.displaySolution(kmap.solveKMap());
    }

    @Test
    public void adjacentCellsMerge() {
        assertEquals("A", solve("AB+AB!"));
    }

    @Test
    public void groupsWrapAroundTheEdges() {
        // These four cells fix C and D to 0 and take every combination of A and B, so they merge
        // into one group of four.
        assertEquals("C!D!", solve("A!B!C!D!+A!BC!D!+AB!C!D!+ABC!D!"));
    }

    @Test
    public void complementsAndOverlappingGroups() {
        // The groups are "0-" and "-1"; because '0' sorts above '-', reverse order prints A!
        // first.
        assertEquals("A!+B", solve("A!B!+A!B+AB"));
        assertEquals("AB!+A!B", solve("AB!+A!B"));
    }

    @Test
    public void fewestGroupsAreChosen() {
        // Six groups of two cover this cyclic map; three of them are enough.
        assertEquals(3, solve("A!B!C+A!BC+A!BC!+ABC!+AB!C!+AB!C").split("\\+").length);
    }

    @Test
    public void wholeMapIsOneAndEmptyMapIsZero() {
        assertEquals("1", solve("AB+A!B+AB!+A!B!"));
        // The product "AA!" is never true, so the map is empty, no group is chosen, and the result
        // is "0".
        assertEquals("0", solve("AA!"));
    }
}
