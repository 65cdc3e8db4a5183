/*
 * Each instance lists the children of the last code in its path. ChoiceListPresenter loads them
 * while a loading dialog shows, until showChoices or showError answers. The names and codes lists
 * grow by one entry per level and are passed down, and the title joins the names. onActivityResult
 * forwards a RESULT_OK and its data upward and closes, so choosing one room unwinds the whole
 * stack of levels.
 */
package com.tuya.smart.community.family.house.certification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.family.bean.SimpleItemBean;
import com.tuya.smart.community.family.house.certification.adapter.SimpleChoiceListAdapter;
import com.tuya.smart.community.family.house.certification.view.IChoiceListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStarter;
import unnamed.BaseActivity;
import unnamed.ChoiceListPresenter;
import unnamed.LoadingDialogHelper;
import unnamed.R;
import unnamed.ToastUtils;

/**
 * One level below the chosen community, building or unit: a child with children opens the next
 * level, a room opens the identity screen. Once a room is chosen every level closes with
 * RESULT_OK, so the community list closes too.
 */
public class ChoiceListActivity extends BaseActivity implements IChoiceListView {
    /**
     * names and codes are parallel lists, with one entry per chosen level at the same index.
     */
    private ArrayList<String> names;
    private ArrayList<String> codes;
    /**
     * Passed on unchanged to every deeper level and to the identity screen.
     */
    private String jumpTargetRoute;
    private ChoiceListPresenter presenter;
    private SimpleChoiceListAdapter adapter;

    /**
     * Copies both lists into the intent, and the deeper level's result comes back with request
     * code 257.
     */
    public static void start(Activity activity, List<String> names, List<String> codes, String route) {
        Intent intent = new Intent(activity, ChoiceListActivity.class);
        intent.putStringArrayListExtra("community_level_names", new ArrayList<>(names));
        intent.putStringArrayListExtra("community_level_codes", new ArrayList<>(codes));
        intent.putExtra("jump_target_route", route);
        ActivityStarter.startActivityForResult(activity, intent, 257, 3, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_community_activity_choice_list);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        names = getIntent().getStringArrayListExtra("community_level_names");
        codes = getIntent().getStringArrayListExtra("community_level_codes");
        jumpTargetRoute = getIntent().getStringExtra("jump_target_route");
        // Joins the level names with spaces, so ["Park", "Block 2"] becomes the title "Park Block
        // 2".
        setTitle(TextUtils.join(" ", names));

        RecyclerView list = findViewById(R.id.rv_choice_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleChoiceListAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new SimpleChoiceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SimpleItemBean item, int position) {
                // Works on copies so this level's own lists stay unchanged for later taps. For
                // example, codes [c, b] plus the tapped u gives [c, b, u] for the next screen.
                List<String> nextNames = new ArrayList<>(names);
                nextNames.add(item.getName());
                List<String> nextCodes = new ArrayList<>(codes);
                nextCodes.add(item.getCode());
                // A child with children opens another level, whose result is awaited.
                if (item.isHasChildList()) {
                    start(ChoiceListActivity.this, nextNames, nextCodes, jumpTargetRoute);
                } else {
                    // A room opens the identity screen without waiting for a result. This level
                    // then ends with RESULT_OK, which makes each parent level's onActivityResult
                    // close as well.
                    Intent intent = new Intent(ChoiceListActivity.this, ChooseIdentifyActivity.class);
                    intent.putStringArrayListExtra("community_level_names", new ArrayList<>(nextNames));
                    intent.putStringArrayListExtra("community_level_codes", new ArrayList<>(nextCodes));
                    intent.putExtra("jump_target_route", jumpTargetRoute);
                    ActivityStarter.startActivity(ChoiceListActivity.this, intent, 3, false);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        presenter = new ChoiceListPresenter(this, this);
        LoadingDialogHelper.showLoading(this);
        // The last code is the level whose children are listed, so codes must hold at least one
        // entry; an empty list would throw here.
        presenter.loadChoices(codes.get(codes.size() - 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of a deeper level, keeps this level open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the base class tears down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showChoices(List<SimpleItemBean> choices) {
        // The loading dialog shown in onCreate is hidden on both the success and the error answer.
        LoadingDialogHelper.hideLoading();
        adapter.setItems(choices);
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        LoadingDialogHelper.hideLoading();
        ToastUtils.showToast(this, errorMsg);
    }
}
