package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.api.tab.bar.ITabItemUi;

/** Makes the main screen's tab buttons (layout framework_tab_item). */
public class TabItemManager {
    private static final TabItemManager INSTANCE = new TabItemManager();

    public static TabItemManager getInstance() {
        return INSTANCE;
    }

    public ITabItemUi createTabItem(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.framework_tab_item, null);
        final ImageView icon = view.findViewById(R.id.tab_icon);
        final TextView title = view.findViewById(R.id.tab_title);
        final View redPoint = view.findViewById(R.id.tab_red_point);
        ITabItemUi tabItem = new ITabItemUi() {
            @Override
            public void setTitle(String text) {
                title.setText(text);
            }

            @Override
            public void setIconDrawable(Drawable drawable) {
                icon.setImageDrawable(drawable);
            }

            @Override
            public void setIconResource(int normalRes, int selectedRes) {
                icon.setImageDrawable(DrawableUtils.createStateDrawable(view.getContext(), normalRes, selectedRes));
            }

            @Override
            public void setRedPointViewVisible(boolean visible) {
                redPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public View getContentView() {
                return view;
            }
        };
        // The tab view keeps its item, so the getters' weak references to it live as long as the tab.
        view.setTag(tabItem);
        return tabItem;
    }

    /** The icon the app's resources give for this tab name (drawable tab_icon_NAME), or null. */
    public Drawable getIconDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier("tab_icon_" + name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id);
    }
}
