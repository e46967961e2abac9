/*
 * Carries the settings of one image selection. A Builder starts from a required ImageLoader and
 * the defaults; each setter changes one value and returns the builder for chaining. build then
 * copies the values into the final fields of a new config. Nothing is checked on the way, and the
 * path list is passed on by reference, so the config and the builder share one list.
 */
package net.idik.yinxiang.image.selector;

import java.util.ArrayList;

public class ImageSelectorConfig {

    final ImageLoader imageLoader;
    final boolean multiSelect;
    final boolean showCamera;
    final boolean crop;
    final int maxSize;
    /**
     * This is the caller's list itself, not a copy, so changes made to it after build are seen
     * here.
     */
    final ArrayList<String> selectedPaths;

    private ImageSelectorConfig(Builder builder) {
        imageLoader = builder.imageLoader;
        multiSelect = builder.multiSelect;
        showCamera = builder.showCamera;
        crop = builder.crop;
        maxSize = builder.maxSize;
        selectedPaths = builder.selectedPaths;
    }

    /**
     * Defaults: single select, no camera, no crop, at most 9 images, nothing preselected.
     */
    public static class Builder {
        private final ImageLoader imageLoader;
        private boolean multiSelect;
        private boolean showCamera;
        private boolean crop;
        private int maxSize = 9;
        private ArrayList<String> selectedPaths = new ArrayList<>();

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        /**
         * singleSelect and multiSelect set the same flag, so whichever is called last wins.
         */
        public Builder singleSelect() {
            multiSelect = false;
            return this;
        }

        public Builder multiSelect() {
            multiSelect = true;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        /**
         * In single select, the chosen image is cut to its centred square.
         */
        public Builder crop() {
            crop = true;
            return this;
        }

        /**
         * The value is stored as given; zero or negative values are not rejected.
         */
        public Builder maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder selectedPaths(ArrayList<String> selectedPaths) {
            this.selectedPaths = selectedPaths;
            return this;
        }

        /**
         * Building twice from one builder gives two configs that share the same selectedPaths
         * list.
         */
        public ImageSelectorConfig build() {
            return new ImageSelectorConfig(this);
        }
    }
}
