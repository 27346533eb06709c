/*
 * Keeps the inherited focus scaling unchanged and only adds a stored MenuAppAdapter reference.
 */
package ui;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tv.hy.launcher.adapter.MenuAppAdapter;

/**
 * Scales a favourite on focus, as the all-apps grid does.
 */
public final class MenuItemFocusListener extends AppItemFocusListener {

    public final MenuAppAdapter adapter;

    public MenuItemFocusListener(MenuAppAdapter adapter, BaseViewHolder holder) {
        super(holder);
        this.adapter = adapter;
    }
}
