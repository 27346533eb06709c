/*
 * Adapts a list of AppBean to an adapter-backed view, such as a grid, with one inflated item
 * layout per app showing its icon and name. The list is kept as the reference the constructor
 * received. If the caller changes that list, getCount and getView read the change on the next
 * call. Nothing here tells the view to refresh.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tv.hy.launcher.R;
import com.tv.hy.launcher.model.AppBean;

import java.util.List;

/**
 * A grid of apps, each with its icon and name.
 */
public class AddAppAdapter extends BaseAdapter {

    public final Context context;
    public final List<AppBean> apps;

    public AddAppAdapter(Context context, List<AppBean> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public final int getCount() {
        return apps.size();
    }

    @Override
    public final AppBean getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException, as List.get does.
        return apps.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the positions, so an id follows its slot rather than its app when the list
        // changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused whenever the parent passes one. Otherwise a row is inflated
        // with attachToRoot false, because the parent attaches the returned view itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.launcher_index_app_item, parent, false);
        // Icon and name are set on every call, so a recycled row never keeps the previous app's
        // values.
        AppBean appBean = getItem(position);
        ((ImageView) view.findViewById(R.id.index_appico)).setImageDrawable(appBean.getIcon());
        ((TextView) view.findViewById(R.id.index_appname)).setText(appBean.getName());
        return view;
    }
}
