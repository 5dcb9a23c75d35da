/*
 * Position 6, also when no position extra is sent, selects "sugar"; any other position selects
 * "pathri".
 */
package com.syrevel.Ayurveda;

/**
 * List screen of the main grid's positions 6 (diabetes) and 7 (kidney stones).
 */
public class MainListviewAy extends MainListView {
    @Override
    protected String name() {
        return getIntent().getIntExtra("position", 6) == 6 ? "sugar" : "pathri";
    }
}
