/*
 * The file_name string extra itself is the entries name; if the extra is missing, it is null.
 */
package com.syrevel.Ayurveda;

/**
 * List screen of the Beauty grid: the "file_name" extra is the name of its entries.
 */
public class MainListviewBeauty extends MainListView {
    @Override
    protected String name() {
        return getIntent().getStringExtra("file_name");
    }
}
