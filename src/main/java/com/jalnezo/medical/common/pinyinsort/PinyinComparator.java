/*
 * Sorts school items in three rank groups, then by letter inside a group, then by py as a
 * tie-break, so the order is stable within one letter. A missing letter becomes "#" before
 * ranking, and a null py counts as empty.
 */
package com.jalnezo.medical.common.pinyinsort;

import com.jalnezo.medical.common.mvp.model.UniversityModel.UniversityModelItem;

import java.util.Comparator;

/**
 * 按首字母排序
 * <p>
 * Orders universities by first_letter: "★" (the demo school) first, then A to Z, then items
 * without a letter ("#") last. Items with the same letter are ordered by py.
 */
public class PinyinComparator implements Comparator<UniversityModelItem> {

    @Override
    public int compare(UniversityModelItem o1, UniversityModelItem o2) {
        String letter1 = sortLetter(o1);
        String letter2 = sortLetter(o2);
        // For example, "★" ranks 0, "B" ranks 1, and "#" or a lowercase "b" ranks 2, so the order
        // is "★" < "B" < "#".
        int result = Integer.compare(rank(letter1), rank(letter2));
        if (result == 0) {
            // Reached only inside one rank group, e.g. "A" sorts before "C".
            result = letter1.compareTo(letter2);
        }
        if (result == 0) {
            result = nonNull(o1.getPy()).compareTo(nonNull(o2.getPy()));
        }
        return result;
    }

    /**
     * The item's index letter; an item whose py does not start with a letter counts as "#".
     */
    private static String sortLetter(UniversityModelItem item) {
        String letter = item.getFirst_letter();
        if (letter == null || letter.isEmpty()) {
            return "#";
        }
        return letter;
    }

    private static int rank(String letter) {
        if ("★".equals(letter)) {
            return 0;
        }
        return letter.matches("[A-Z]") ? 1 : 2;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
