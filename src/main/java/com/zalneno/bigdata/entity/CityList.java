/*
 * Holds the city list given to setList and a map from each upper-case initial letter to the
 * position of the first city with that initial. computePosition builds the map and
 * getPositionByLetter reads it. The map reflects the list only as of the last computePosition
 * call, so it must be rebuilt whenever the list is replaced. getPositionByLetter's fallback scan
 * reads the live list and does not use the map.
 */
package com.zalneno.bigdata.entity;

import chihane.jdaddressselector.model.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市列表 (the cities of the city picker, sorted by pinyin), with the index of the first city of
 * each initial letter. computePosition must run after setList.
 */
public class CityList {

    private List<City> list = new ArrayList<>();
    private Map<String, Integer> letterPosition = new HashMap<>();

    public List<City> getList() {
        return list;
    }

    public void setList(List<City> list) {
        // A null argument becomes an empty list, so the loops below never meet a null list.
        this.list = list != null ? list : new ArrayList<City>();
    }

    /**
     * Records, for every initial letter (upper case), the index of its first city in the list.
     */
    public void computePosition() {
        letterPosition.clear();
        for (int i = 0; i < list.size(); i++) {
            String letter = initialOf(list.get(i));
            // Only the first index per letter is kept, so with a list sorted by pinyin it marks
            // the start of that letter's block; initials A, A, B give A→0 and B→2.
            if (!letterPosition.containsKey(letter)) {
                letterPosition.put(letter, i);
            }
        }
    }

    /**
     * The index of the first city whose initial is the given letter. A letter no city starts with
     * gives the first city of a later letter, or the list size when there is none.
     */
    public int getPositionByLetter(String letter) {
        if (letter == null || letter.length() == 0) {
            return 0;
        }
        String key = letter.substring(0, 1).toUpperCase();
        Integer position = letterPosition.get(key);
        if (position != null) {
            return position;
        }
        for (int i = 0; i < list.size(); i++) {
            // When the letter has no entry, this returns the first city whose initial sorts after
            // it; initials A, A, C and key "B" return 2.
            if (initialOf(list.get(i)).compareTo(key) > 0) {
                return i;
            }
        }
        return list.size();
    }

    private static String initialOf(City city) {
        String pinyin = city != null ? city.getPinyin() : null;
        if (pinyin == null || pinyin.length() == 0) {
            // Null cities and empty or missing pinyin all fall under "#".
            return "#";
        }
        return pinyin.substring(0, 1).toUpperCase();
    }
}
