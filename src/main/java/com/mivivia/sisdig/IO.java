/*
 * Collects the formula's letters and keeps its text for KarnaughMap.buildMap, then turns the
 * groups from solveKMap back into text. Group position j is paired with the j-th letter of the
 * sorted set, so the groups must index the variables in the same order KarnaughMap's vocabulary
 * uses.
 */
package com.mivivia.sisdig;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Text side of the Karnaugh map. The formula is a sum of products: letters are variables, "+"
 * separates products, letters written together are ANDed and "!" after a letter complements it,
 * so AB!C means A.B'.C.
 */
public class IO {

    /** The letters of the formula, in alphabetical order. */
    Set<Character> totalVariables = new TreeSet<Character>();
    /** The products of the formula, separated by "+". */
    StringBuilder terms;

    public IO(String formula) {
        terms = new StringBuilder(formula);
        // Every character that Character.isLetter accepts becomes a variable, so "!", "+" and
        // spaces never do. A repeated letter is stored once. Case matters: 'a' and 'A' are two
        // variables.
        for (char c : formula.toCharArray()) {
            if (Character.isLetter(c)) {
                totalVariables.add(c);
            }
        }
    }

    /**
     * Writes the groups of KarnaughMap.solveKMap() as a sum of products in the formula's notation.
     * A group with no literal covers the whole map and is written 1; no group at all is 0.
     */
    public String displaySolution(List<String> groups) {
        if (groups.isEmpty()) {
            return "0";
        }
        // The TreeSet gives the letters in char order, which is the same order Arrays.sort gives
        // KarnaughMap's vocabulary, so letters[j] names position j of a group.
        Character[] letters = totalVariables.toArray(new Character[0]);
        StringBuilder out = new StringBuilder();
        for (String group : groups) {
            StringBuilder product = new StringBuilder();
            for (int j = 0; j < group.length(); j++) {
                // For the group "1-0" over A, B, C: '1' writes A, '-' writes nothing, and '0'
                // writes C followed by "!", giving "AC!".
                if (group.charAt(j) != '-') {
                    product.append(letters[j]);
                }
                if (group.charAt(j) == '0') {
                    product.append('!');
                }
            }
            if (out.length() > 0) {
                out.append('+');
            }
            // A group that is all '-' leaves the product empty and is written "1".
            out.append(product.length() > 0 ? product : "1");
        }
        return out.toString();
    }
}
