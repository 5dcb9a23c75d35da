/*
 * The constructor replaces the parent's field values before onCreate runs, so the inherited grid
 * and taps use the weight-gain files, titles and images.
 */
package com.syrevel.Ayurveda;

/**
 * Nested grid on gaining weight, opened by the main grid's position 14.
 */
public class WeightGainCategoryActivity extends GvanCategoryActivity {
    public WeightGainCategoryActivity() {
        file_name = new String[]{"gainaahar.txt", "gainnuskhe.txt", "gainvyayam.txt"};
        sub_title = new String[]{"वजन बढ़ाने का आहार", "घरेलू नुस्खे", "व्यायाम"};
        grid_image = R.array.grid_imagegain;
    }
}
