/*
 * Builds the visitor home page as a fixed four-row list and turns a row tap into a
 * VisitorRecordActivity launch. onCreate hands the rows to VisitorDelegateAdapter with this
 * activity as its VisitorItemListener. onItemClick copies the row's mode and title into the new
 * intent, along with the project_id and room_id extras this activity was started with.
 */
package com.tuya.community.visitor.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.shequ.R;
import com.tuya.community.visitor.bean.ItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStarter;
import unnamed.BaseActivity;
import unnamed.VisitorDelegateAdapter;
import unnamed.VisitorItemListener;

/**
 * The visitor page of a house (extras project_id, room_id): a header, its two record lists and a
 * note.
 */
public class VisitorMainActivity extends BaseActivity implements VisitorItemListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_list);
        initToolbar();
        setTitle(R.string.ty_community_visitor_title);
        setDisplayHomeAsUpEnabled();
        // The header and note rows get mode -1. onItemClick would forward that value as is if
        // either of them reached it.
        List<ItemBean> items = new ArrayList<>();
        items.add(new ItemBean(1, getString(R.string.ty_community_visitor_title), -1));
        items.add(new ItemBean(2, getString(R.string.ty_community_visitor_not_visit), 0));
        items.add(new ItemBean(3, getString(R.string.ty_community_visitor_records), 1));
        items.add(new ItemBean(4, getString(R.string.ty_community_visitor_note), -1));
        VisitorDelegateAdapter adapter = new VisitorDelegateAdapter(this, this);
        adapter.setItems(items);
        RecyclerView list = findViewById(R.id.visitor_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ItemBean item) {
        Intent intent = new Intent(this, VisitorRecordActivity.class);
        intent.putExtra("mode", item.getMode());
        intent.putExtra("title", item.getTitle());
        // The house ids are passed through from this activity's own intent; if they were absent,
        // the record page receives null for them.
        intent.putExtra("project_id", getIntent().getStringExtra("project_id"));
        intent.putExtra("room_id", getIntent().getStringExtra("room_id"));
        ActivityStarter.start(this, intent, 0, false);
    }
}
