/*
 * Captures the generic type List<AppBean> so Gson can rebuild the cached favorite list.
 */
package com.tv.hy.launcher.activity;

import com.google.gson.reflect.TypeToken;
import com.tv.hy.launcher.model.AppBean;

import java.util.List;

class AppBeanListTypeToken extends TypeToken<List<AppBean>> {
}
