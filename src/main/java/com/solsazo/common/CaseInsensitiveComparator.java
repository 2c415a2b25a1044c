/*
 * Orders strings alphabetically ignoring case, so "Apple" and "apple" compare as 0.
 */
package com.solsazo.common;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator<String> {

    @Override
    public int compare(String first, String second) {
        return first.compareToIgnoreCase(second);
    }
}
