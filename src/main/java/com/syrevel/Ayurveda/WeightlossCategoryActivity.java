/*
 * Its constructor sets the weight-loss files, titles and image array, which the inherited
 * onCreate, getData and tap handler then use unchanged.
 */
package com.syrevel.Ayurveda;

/**
 * Nested grid on losing weight, opened by the main grid's position 15.
 */
public class WeightlossCategoryActivity extends GvanCategoryActivity {
    public WeightlossCategoryActivity() {
        file_name = new String[]{"lossaahar.txt", "lossnuskhe.txt", "lossvyayam.txt"};
        sub_title = new String[]{"मोटापा घटाने का आहार", "घरेलू नुस्खे", "व्यायाम"};
        grid_image = R.array.grid_imageloss;
    }
}
