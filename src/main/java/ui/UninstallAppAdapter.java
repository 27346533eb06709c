/*
 * Reuses AddAppAdapter unchanged, so uninstallable apps render with the same item layout, icon and
 * name.
 */
package ui;

import android.content.Context;

import com.tv.hy.launcher.model.AppBean;

import java.util.List;

/**
 * The apps that can be uninstalled, shown like the apps to add.
 */
public final class UninstallAppAdapter extends AddAppAdapter {

    public UninstallAppAdapter(Context context, List<AppBean> apps) {
        super(context, apps);
    }
}
