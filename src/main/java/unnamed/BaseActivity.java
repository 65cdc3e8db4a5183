/*
 * Base screen setup. onCreate locks the screen to portrait unless a subclass overrides
 * isDefaultScreenOrientation, then calls the initSystemBarColor hook. Subclasses call initToolbar
 * after setContentView: it reuses a toolbar_top_view already in the content, or wraps the content
 * under an inflated framework_toolbar. The other toolbar helpers need it first and do nothing, or
 * return null, while mToolBar is null. Later title changes are copied into the toolbar by
 * onTitleChanged.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's screens: portrait by default, and a toolbar (layout framework_toolbar, or the
 * content's own toolbar_top_view) with the title, an up button and left/right texts.
 */
public class BaseActivity extends AppCompatActivity {
    protected Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isDefaultScreenOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initSystemBarColor();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public boolean isDefaultScreenOrientation() {
        // A subclass returns false to keep whatever orientation the platform would otherwise use.
        return true;
    }

    public boolean needLogin() {
        return true;
    }

    public void initSystemBarColor() {
    }

    /** Finds the content's toolbar, or puts framework_toolbar above the content. */
    public void initToolbar() {
        mToolBar = findViewById(R.id.toolbar_top_view);
        if (mToolBar == null) {
            // Works only after setContentView, because it moves the children already in
            // android.R.id.content.
            ViewGroup content = findViewById(android.R.id.content);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater.from(this).inflate(R.layout.framework_toolbar, column, true);
            // Moves each existing child under the bar with height 0 and weight 1, so the content
            // fills the space the toolbar leaves. It always takes index 0 because each removal
            // shifts the rest down.
            while (content.getChildCount() > 0) {
                View child = content.getChildAt(0);
                content.removeViewAt(0);
                column.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            // The new column becomes the content's only child, in place of the children just
            // moved.
            content.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mToolBar = findViewById(R.id.toolbar_top_view);
        }
        // Copies any title set before this call, because onTitleChanged reaches the toolbar only
        // once mToolBar exists.
        mToolBar.setTitle(getTitle());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    public void setDisplayHomeAsUpEnabled() {
        if (mToolBar == null) {
            return;
        }
        mToolBar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow acts like the back key rather than going to a parent screen.
                onBackPressed();
            }
        });
    }

    public TextView setDisplayRightBlackText(View.OnClickListener listener) {
        return showToolbarText(R.id.tv_right_color, listener);
    }

    public TextView setDisplayLeftTitle(View.OnClickListener listener) {
        return showToolbarText(R.id.tv_left_title, listener);
    }

    private TextView showToolbarText(int id, View.OnClickListener listener) {
        if (mToolBar == null) {
            return null;
        }
        // Expects the toolbar layout to contain a view with this id. It shows the view and wires
        // the listener; setting the text is left to the caller.
        TextView textView = mToolBar.findViewById(id);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(listener);
        return textView;
    }

    public void hideTitleBarLine() {
        setMenuLine(false);
    }

    public void setMenuLine(boolean visible) {
        // Looked up in the whole window, and skipped without error when the layout has no such
        // line.
        View line = findViewById(R.id.toolbar_line);
        if (line != null) {
            line.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void finishActivity() {
        finish();
    }
}
