/*
 * Builds the publish screen from a text field, a category radio group and a picture picker, and
 * the toolbar's right text sends all three to AddPostPresenter. The presenter is created first
 * because the picker's config reads its image biz type. ChoosePicHelper owns the picture grid and
 * needs the activity's result and permission callbacks forwarded to it. When the presenter reports
 * success through onPublishSuccess the screen finishes, and the post list reloads in its own
 * onResume.
 */
package com.tuya.smart.community.interaction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privirel.shequ.R;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.interaction.view.IAddPostView;

import java.util.ArrayList;

import unnamed.AddPostPresenter;
import unnamed.BaseActivity;
import unnamed.ChoosePicConfig;
import unnamed.ChoosePicHelper;
import unnamed.DisplayUtils;
import unnamed.PostCategory;

/**
 * Publishes a post (text, category, up to 9 uploaded pictures) for the house given by project_id
 * and room_id.
 */
public class AddPostActivity extends BaseActivity implements IAddPostView {
    private AddPostPresenter presenter;
    private ChoosePicHelper picHelper;
    private EditText contentText;
    private RadioGroup typeGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neighbour_add_post);
        initToolbar();
        setTitle(R.string.ty_community_neighbor_publish);
        setDisplayHomeAsUpEnabled();
        presenter = new AddPostPresenter(this, this);
        contentText = findViewById(R.id.add_post_content);
        typeGroup = findViewById(R.id.add_post_type);
        // The picker allows at most 9 pictures. Items are 80 dp with 4 dp margins, converted to
        // pixels for this display, and both adding and deleting are on.
        ChoosePicConfig config = new ChoosePicConfig.Builder()
                .setMaxCount(9)
                .setBizType(presenter.getImageBizType())
                .setItemSize(DisplayUtils.dip2px(this, 80))
                .setItemMargin(DisplayUtils.dip2px(this, 4))
                .setAddIcon(R.drawable.community_work_order_add_pic)
                .setDeleteIcon(R.drawable.ic_choose_pic_delete)
                .setAddEnabled(true)
                .setDeleteEnabled(true)
                .build();
        picHelper = new ChoosePicHelper((RecyclerView) findViewById(R.id.add_post_pics), this, config);
        setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected pictures are copied into a new list before they go to the
                // presenter; the text and the category are read at the moment of the tap.
                presenter.publishPost(new ArrayList<ChoosePicBean>(picHelper.getSelectedPics()), contentText.getText().toString(), selectedCategory());
            }
        }).setText(R.string.ty_community_neighbor_publish);
    }

    /**
     * Maps the checked radio button to a category: add_post_type_2 gives SecondHand and
     * add_post_type_3 gives Help. Any other id, including -1 when nothing is checked, gives
     * ShareLife.
     */
    private PostCategory selectedCategory() {
        int checked = typeGroup.getCheckedRadioButtonId();
        if (checked == R.id.add_post_type_2) {
            return PostCategory.SecondHand;
        } else if (checked == R.id.add_post_type_3) {
            return PostCategory.Help;
        }
        return PostCategory.ShareLife;
    }

    @Override
    public void onPublishSuccess() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picker can take the result of the pick it asked for.
        picHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        picHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
