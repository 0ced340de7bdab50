/*
 * buildMap evaluates the formula at every combination of its variables to fill a truth table.
 * solveKMap then tries every pattern of '0', '1' and '-' against that table, keeps the prime
 * implicants, and backtracks through them for the smallest cover. buildMap must run first, because
 * solveKMap, isGroup and bit all read vocabulary and map. The field best is shared by the
 * recursive cover calls and is reset on each solve.
 */
package com.mivivia.sisdig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The map of a formula over its variables and its minimal sum of products. A group is written as
 * one character per variable of the vocabulary: '1' the variable, '0' its complement, '-' either.
 */
public class KarnaughMap {

    /** The variables, in alphabetical order; the first is the most significant bit of a cell. */
    char[] vocabulary;
    /** One cell per combination of the variables, true where the formula is 1. */
    boolean[] map;
    /**
     * The best complete cover that cover has found so far; it stays null until the first cover
     * that leaves no 1-cell uncovered.
     */
    private List<String> best;

    /**
     * Sets each cell to 1 where any product of the terms is true.
     */
    public void buildMap(Set<Character> variables, StringBuilder terms) {
        vocabulary = new char[variables.size()];
        int n = 0;
        for (char c : variables) {
            vocabulary[n++] = c;
        }
        // The set may come in any order, so sorting makes position j match IO's letter order; the
        // binarySearch in isTrue also needs a sorted array.
        Arrays.sort(vocabulary);
        // There are 2^n cells: three variables give 8. A formula with no letters gives one cell,
        // which stays false.
        map = new boolean[1 << n];
        // Cells are ORed over the products. An empty formula splits into one empty product, which
        // isTrue never accepts, so the map stays all zero.
        for (String product : terms.toString().split("\\+")) {
            for (int cell = 0; cell < map.length; cell++) {
                map[cell] |= isTrue(product, cell);
            }
        }
    }

    /** A product is true where each of its literals is; one without any letter is never true. */
    private boolean isTrue(String product, int cell) {
        boolean anyLetter = false;
        for (int k = 0; k < product.length(); k++) {
            // Characters outside the vocabulary, such as a stray "!" or a space, are skipped and
            // never count as a literal.
            int j = Arrays.binarySearch(vocabulary, product.charAt(k));
            if (j < 0) {
                continue;
            }
            boolean wanted = true;
            // Each "!" flips the literal, so "A!!" means A.
            while (k + 1 < product.length() && product.charAt(k + 1) == '!') {
                wanted = !wanted;
                k++;
            }
            // A letter given twice with opposite signs, as in "AA!", fails at every cell, so that
            // product is never true.
            if (bit(cell, j) != wanted) {
                return false;
            }
            anyLetter = true;
        }
        return anyLetter;
    }

    private boolean bit(int cell, int variable) {
        // Variable 0 is the most significant bit: with three variables, cell 5 is 101, so bit(5,0)
        // is (5>>2)&1 = 1 and bit(5,1) is 0.
        return ((cell >> (vocabulary.length - 1 - variable)) & 1) == 1;
    }

    /**
     * Covers the 1-cells with the fewest groups, and among those the largest (fewest literals).
     * The groups come sorted, so the same map always gives the same solution.
     */
    public List<String> solveKMap() {
        int n = vocabulary.length;
        // There are 3^n patterns: four variables give 81. Each pattern is checked against all 2^n
        // cells, so the cost grows quickly with n.
        int patterns = (int) Math.pow(3, n);
        List<String> primes = new ArrayList<String>();
        for (int code = 0; code < patterns; code++) {
            char[] group = new char[n];
            // Digit j of code in base 3 picks the character at position j. For n = 2 and code 5,
            // 5%3 = 2 gives '-' and 1%3 = 1 gives '1', so the pattern is "-1".
            for (int j = 0, c = code; j < n; j++, c /= 3) {
                group[j] = "01-".charAt(c % 3);
            }
            if (isPrime(group)) {
                primes.add(new String(group));
            }
        }
        // Clearing best keeps a previous solve from bounding this search. After cover returns,
        // best is never null: an empty map records the empty cover, and every 1-cell lies in some
        // prime.
        best = null;
        cover(new ArrayList<String>(), primes);
        // In char order '1' > '0' > '-', so reverse order puts groups that fix the first variable
        // to 1 first. For example, "10" comes before "01", giving "AB!+A!B".
        Collections.sort(best, Collections.<String>reverseOrder());
        return best;
    }

    /** A group of 1-cells that no group twice its size holds. */
    private boolean isPrime(char[] group) {
        if (!isGroup(group)) {
            return false;
        }
        // A valid group is prime when turning any single fixed position into '-' would reach a
        // 0-cell.
        for (int j = 0; j < group.length; j++) {
            if (group[j] != '-') {
                char[] larger = group.clone();
                larger[j] = '-';
                if (isGroup(larger)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isGroup(char[] group) {
        String pattern = new String(group);
        for (int cell = 0; cell < map.length; cell++) {
            if (covers(pattern, cell) && !map[cell]) {
                return false;
            }
        }
        return true;
    }

    private boolean covers(String group, int cell) {
        for (int j = 0; j < group.length(); j++) {
            // A '-' matches both values; otherwise the character must be '1' exactly when the
            // cell's bit is set.
            if (group.charAt(j) != '-' && (group.charAt(j) == '1') != bit(cell, j)) {
                return false;
            }
        }
        return true;
    }

    /** Tries each group that holds the first uncovered 1-cell, keeping the best full cover. */
    private void cover(List<String> chosen, List<String> primes) {
        // This takes the lowest-numbered uncovered 1-cell. Any complete cover must contain a prime
        // that holds it, so branching only on those primes still searches every minimal cover.
        int uncovered = -1;
        for (int cell = 0; cell < map.length && uncovered < 0; cell++) {
            if (map[cell] && !coveredBy(chosen, cell)) {
                uncovered = cell;
            }
        }
        if (uncovered < 0) {
            // Fewer groups wins, and a tie is broken by fewer literals; a full tie keeps the cover
            // found first. chosen is copied because backtracking changes it afterwards.
            if (best == null || chosen.size() < best.size()
                    || (chosen.size() == best.size() && literals(chosen) < literals(best))) {
                best = new ArrayList<String>(chosen);
            }
            return;
        }
        // An unfinished cover that already has as many groups as best needs at least one more, so
        // it can only end up larger.
        if (best != null && chosen.size() >= best.size()) {
            return;
        }
        for (String group : primes) {
            if (covers(group, uncovered)) {
                chosen.add(group);
                cover(chosen, primes);
                // Removing the last group restores chosen, so the next prime is tried on the same
                // partial cover.
                chosen.remove(chosen.size() - 1);
            }
        }
    }

    private boolean coveredBy(List<String> groups, int cell) {
        for (String group : groups) {
            if (covers(group, cell)) {
                return true;
            }
        }
        return false;
    }

    private int literals(List<String> groups) {
        int count = 0;
        for (String group : groups) {
            // The literal count is the number of non-'-' characters: "1-0" counts 2.
            count += group.replace("-", "").length();
        }
        return count;
    }
}
