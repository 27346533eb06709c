/*
 * Shows a grid of apps that can be picked for adding. onCreate binds the grid and attaches a click
 * listener built with this activity. It starts appList as an empty list, then hands the activity
 * to a LoadTask that runs on a new background thread.
 */
package com.tv.hy.launcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.tv.hy.launcher.R;
import com.tv.hy.launcher.model.AppBean;

import java.util.ArrayList;

import callback.GridItemClickListener;
import callback.LoadTask;

import ui.AddAppAdapter;

/**
 * 选择要添加的应用列表
 */
public class AddAppListActivity extends Activity {

    public GridView gridView;
    public ArrayList<AppBean> appList;
    public AddAppAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity_allapp);
        gridView = findViewById(R.id.allapp_gv);
        gridView.setOnItemClickListener(itemClickListener);
        appList = new ArrayList<>();
        new Thread(new LoadTask(0, this)).start();
    }

    /**
     * Field initializers run when the activity is constructed, so this listener already exists
     * when onCreate registers it.
     */
    public final GridItemClickListener itemClickListener = new GridItemClickListener(this, 0);
}
