/*
 * Holds a count alongside an ArrayList of Ad objects. results stays null until set, and getResults
 * returns the stored list itself rather than a copy.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.data.entity.Ad;

import java.util.ArrayList;

public class APICollectionResponse {

    private int count;

    private ArrayList<Ad> results;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<Ad> getResults() {
        return results;
    }

    public void setResults(ArrayList<Ad> results) {
        this.results = results;
    }

}
