/*
 * Shows installed apps as a grid in a window narrower than the screen. onCreate sizes the window
 * and wires up click and selection listeners built with this activity. onResume starts a LoadTask
 * with this activity on a new thread every time, so the list is reloaded whenever the screen comes
 * back.
 */
package com.tv.hy.launcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.tv.hy.launcher.R;
import com.tv.hy.launcher.model.AppBean;

import java.util.ArrayList;
import java.util.List;

import callback.GridItemClickListener;
import callback.LoadTask;
import callback.UninstallItemSelectedListener;

import ui.UninstallAppAdapter;

/**
 * 应用卸载列表
 */
public class UninstallAppActivity extends Activity {

    public GridView gridView;
    public TextView emptyView;
    public List<AppBean> appList = new ArrayList<>();
    public UninstallAppAdapter adapter;
    public AppBean selectedApp;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity_uninstall);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 60% of the display width, truncated: a 1920-pixel display gives 1152.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.6);
        window.setAttributes(lp);

        gridView = findViewById(R.id.allapp_gv);
        gridView.setOnItemClickListener(itemClickListener);
        gridView.setOnItemSelectedListener(itemSelectedListener);
        emptyView = findViewById(R.id.tv_empty);
    }

    @Override
    public final void onResume() {
        // A new thread starts on every resume, so several LoadTask runs can overlap if the screen
        // resumes quickly again.
        new Thread(new LoadTask(1, this)).start();
        super.onResume();
    }

    /**
     * These initializers run when the activity is constructed, before onCreate attaches them to
     * the grid.
     */
    public final GridItemClickListener itemClickListener = new GridItemClickListener(this, 1);
    public final UninstallItemSelectedListener itemSelectedListener = new UninstallItemSelectedListener(this);
}
