/*
 * Holds the picture picker settings as package fields that ChoosePicHelper reads, built through
 * the nested Builder. maxCount starts at 3, and adding and deleting both start off. Each setter
 * writes into one shared config and returns the builder for chaining.
 */
package unnamed;

/**
 * Settings of a ChoosePicHelper. Sizes are pixels; 0 leaves the helper's default. The upload type
 * is the business type the upload token is asked for.
 */
public class ChoosePicConfig {
    /**
     * The limit is applied only through the add cell, which is hidden once this many pictures are
     * kept.
     */
    int maxCount = 3;
    String bizType;
    int itemSize;
    int deleteIconSize;
    int itemMargin;
    int cornerRadius;
    int addIcon;
    int deleteIcon;
    /**
     * Both flags start false, so no add cell appears unless setAddEnabled or setEnabled turns
     * adding on.
     */
    boolean addEnabled;
    boolean deleteEnabled;

    public static class Builder {
        /**
         * build() returns this same instance every time, so building twice, or setting a value
         * after build, affects a config that was already handed out.
         */
        private final ChoosePicConfig config = new ChoosePicConfig();

        public Builder setMaxCount(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        public Builder setBizType(String bizType) {
            config.bizType = bizType;
            return this;
        }

        public Builder setUploadType(String uploadType) {
            // Writes the same bizType as setBizType, so whichever of the two is called last wins.
            return setBizType(uploadType);
        }

        public Builder setItemSize(int itemSize) {
            config.itemSize = itemSize;
            return this;
        }

        public Builder setDeleteIconSize(int deleteIconSize) {
            config.deleteIconSize = deleteIconSize;
            return this;
        }

        public Builder setItemMargin(int itemMargin) {
            config.itemMargin = itemMargin;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            config.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setAddIcon(int addIcon) {
            config.addIcon = addIcon;
            return this;
        }

        public Builder setDeleteIcon(int deleteIcon) {
            config.deleteIcon = deleteIcon;
            return this;
        }

        public Builder setAddEnabled(boolean addEnabled) {
            config.addEnabled = addEnabled;
            return this;
        }

        public Builder setDeleteEnabled(boolean deleteEnabled) {
            config.deleteEnabled = deleteEnabled;
            return this;
        }

        /** Adding and deleting together. */
        public Builder setEnabled(boolean enabled) {
            // setAddEnabled returns this builder, so the chain sets both flags on the same config.
            return setAddEnabled(enabled).setDeleteEnabled(enabled);
        }

        public ChoosePicConfig build() {
            return config;
        }
    }
}
