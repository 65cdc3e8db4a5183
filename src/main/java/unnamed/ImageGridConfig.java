package unnamed;

/**
 * How ImageGridBuilder lays out pictures: square images of imgWidth px, at most
 * maximumColumnNumber a row, space px apart, rounded corners when imgRound.
 */
public class ImageGridConfig {
    boolean imgRound;
    int imgWidth;
    int maximumColumnNumber;
    int space;

    public static class Builder {
        private final ImageGridConfig config = new ImageGridConfig();

        public Builder setImgRound(boolean imgRound) {
            config.imgRound = imgRound;
            return this;
        }

        public Builder setImgWidth(int imgWidth) {
            config.imgWidth = imgWidth;
            return this;
        }

        public Builder setMaximumColumnNumber(int maximumColumnNumber) {
            config.maximumColumnNumber = maximumColumnNumber;
            return this;
        }

        public Builder setSpace(int space) {
            config.space = space;
            return this;
        }

        public ImageGridConfig build() {
            return config;
        }
    }
}
