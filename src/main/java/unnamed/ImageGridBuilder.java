/*
 * Turns a list of image urls into a vertical LinearLayout of horizontal rows, starting a new row
 * every maximumColumnNumber images. Each image is a fixed square of imgWidth. When imgRound is
 * set, the spacing value is also used as the corner radius.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Builds a grid of pictures (by url) as rows of at most maximumColumnNumber images.
 */
public class ImageGridBuilder {
    private final Context context;
    private final ImageGridConfig config;

    public ImageGridBuilder(Context context, ImageGridConfig config) {
        this.context = context;
        this.config = config;
    }

    public View buildGridView(List<String> urls) {
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            // Index 0 always starts a row, so row is set before its first use. For example, 7 urls
            // with 6 columns start rows at indices 0 and 6, giving a row of 6 and a row of 1. An
            // empty list returns an empty grid, and a column count of zero makes this modulo
            // throw.
            if (i % config.maximumColumnNumber == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            SimpleDraweeView image = new SimpleDraweeView(context);
            if (config.imgRound) {
                // The corner radius reuses the spacing value, so a space of 8 px also gives 8 px
                // corners.
                image.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(config.space));
            }
            image.setImageURI(urls.get(i));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(config.imgWidth, config.imgWidth);
            // Margins are only on the right and bottom, so the last column and the last row also
            // carry the trailing space.
            lp.setMargins(0, 0, config.space, config.space);
            row.addView(image, lp);
        }
        return grid;
    }
}
