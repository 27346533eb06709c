/*
 * Lists all apps in a RecyclerView grid under a titled bar. onCreate builds the grid with its
 * decoration, and a NewSysAppAdapter with an empty view and a click listener. Loading happens in
 * onResume instead: every time the screen resumes, it replaces appList with a new list and starts
 * a LoadTask with this activity on a new thread. onDestroy unregisters the broadcast receiver held
 * by the title bar, using the title bar's own context.
 */
package com.tv.hy.launcher.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv.hy.launcher.R;
import com.tv.hy.launcher.adapter.NewSysAppAdapter;
import com.tv.hy.launcher.model.AppBean;
import com.tv.hy.launcher.view.TitleBar;

import java.util.ArrayList;

import callback.AppItemClickListener;
import callback.GridItemDecoration;
import callback.LoadTask;

/**
 * 所有应用列表
 */
public class AppsActicity extends AppCompatActivity {

    public TitleBar titleBar;
    public RecyclerView recyclerView;
    public NewSysAppAdapter adapter;
    public ArrayList<AppBean> appList = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity_apps);

        titleBar = findViewById(R.id.titlebar);
        titleBar.setTitle(getResources().getString(R.string.apps));

        recyclerView = findViewById(R.id.allapp_gv);
        recyclerView.setLayoutManager(new GridLayoutManager(7));
        recyclerView.addItemDecoration(new GridItemDecoration(this, 0));
        adapter = new NewSysAppAdapter();
        // The adapter shows this inflated view while its data list is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null));
        adapter.setOnItemClickListener(new AppItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        // The null check covers a destroy after an onCreate that never got as far as assigning
        // titleBar.
        if (titleBar != null) {
            titleBar.context.unregisterReceiver(titleBar.receiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        appList = new ArrayList<>();
        new Thread(new LoadTask(4, this)).start();
    }
}
