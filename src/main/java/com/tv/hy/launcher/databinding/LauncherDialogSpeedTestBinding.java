/*
 * Holds the views of the speed-test layout that are used: the constructor takes every view of the
 * layout but keeps only the cancel and OK buttons and the download speed text.
 */
package com.tv.hy.launcher.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the speed-test layout that SpeedTestDialog and its listeners use.
 */
public final class LauncherDialogSpeedTestBinding {

    public final TextView btnCancel;
    public final TextView btnOk;
    public final TextView tvDownloadSpeed;

    /**
     * The root layout, the icon and the other texts are accepted and dropped, so nothing can reach
     * them through this binding.
     */
    public LauncherDialogSpeedTestBinding(LinearLayout rootView, TextView btnCancel, TextView btnOk,
            ImageView ivDownload, TextView tvDownload, TextView tvDownloadSpeed, TextView tvTitleSpeedTest) {
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.tvDownloadSpeed = tvDownloadSpeed;
    }
}
