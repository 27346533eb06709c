/*
 * Shows the favorite apps in a grid and keeps them in shared preferences under fav_app_list.
 * onCreate first registers the activity with the default EventBus by hand: it checks the Android
 * environment, finds the @Subscribe methods by reflection (reusing the finder's shared cache) and
 * subscribes each one. It then builds the grid, loads the cached JSON list and makes sure a
 * SET_MENU_APP entry sits last. Each AddAppEvent inserts an app before that entry and rewrites the
 * cache. onDestroy removes this activity's subscriptions.
 */
package com.tv.hy.launcher.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tv.hy.launcher.R;
import com.tv.hy.launcher.adapter.MenuAppAdapter;
import com.tv.hy.launcher.model.AddAppEvent;
import com.tv.hy.launcher.model.AppBean;
import com.tv.hy.launcher.view.ScaleRecyclerView;
import com.tv.hy.launcher.view.TitleBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.SubscriberMethodFinder;
import org.greenrobot.eventbus.Subscription;
import org.greenrobot.eventbus.ThreadMode;

import callback.FavItemClickListener;
import callback.FavItemLongClickListener;
import callback.GridItemDecoration;

import json.JsonUtils;

import util.SpUtils;

/**
 * 常用应用列表
 */
public class FavActivity extends AppCompatActivity {

    public ScaleRecyclerView recyclerView;
    public MenuAppAdapter adapter;
    public ArrayList<AppBean> menuList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity_fav);

        // 注册EventBus：检查Android环境，反射查找@Subscribe方法并订阅
        EventBus eventBus = EventBus.getDefault();
        // Index into the current class's method array; it lives across classes and is reset to 0
        // after each one.
        int index = 0;
        int sdkAvailable;
        try {
            // A non-null main Looper, reached by reflection, means the code runs on Android; any
            // reflection failure counts as not Android.
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null) {
                sdkAvailable = 1;
            } else {
                sdkAvailable = 0;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            sdkAvailable = 0;
        }
        if (sdkAvailable != 0) {
            int componentsAvailable = 0;
            try {
                Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
                componentsAvailable = 1;
            } catch (ClassNotFoundException e) {}
            // On Android, the EventBus Android components class must be loadable, otherwise
            // registration ends here with an exception.
            if (componentsAvailable == 0) {
                throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        Class subscriberClass = getClass();
        ConcurrentHashMap<Class<?>, List<SubscriberMethod>> methodCache = SubscriberMethodFinder.METHOD_CACHE;
        // Results are cached per class in the finder's shared map, so a later instance of this
        // activity reuses them instead of repeating the reflection walk.
        List<SubscriberMethod> subscriberMethods = methodCache.get(subscriberClass);
        if (subscriberMethods == null) {
            SubscriberMethodFinder.FindState findState = SubscriberMethodFinder.prepareFindState();
            findState.clazz = subscriberClass;
            findState.skipSuperClasses = false;
            while (true) {
                Class clazz = findState.clazz;
                if (clazz == null) {
                    break;
                }
                Method[] declaredMethods;
                try {
                    declaredMethods = clazz.getDeclaredMethods();
                } catch (Throwable th) {
                    // getMethods already returns inherited public methods, so after this fallback
                    // the superclass walk is switched off.
                    try {
                        declaredMethods = findState.clazz.getMethods();
                    } catch (LinkageError error) {
                        String message = "Could not inspect methods of " + findState.clazz.getName()
                                + ". Please make this class visible to EventBus annotation processor to avoid reflection.";
                        throw new EventBusException(message, error);
                    }
                    findState.skipSuperClasses = true;
                }
                int length = declaredMethods.length;
                boolean shouldAdd = true;
                // A method is kept only if it passes the modifier test, takes exactly one
                // parameter and carries @Subscribe; that parameter's class becomes the event type.
                while (index < length) {
                    Method method = declaredMethods[index];
                    int modifiers = method.getModifiers();
                    // public，且非abstract/static/bridge/synthetic
                    if ((modifiers & Modifier.PUBLIC) != 0 && (modifiers & 0x1448) == 0) {
                        Class[] parameterTypes = method.getParameterTypes();
                        if (parameterTypes.length == 1) {
                            Subscribe annotation = method.getAnnotation(Subscribe.class);
                            if (annotation != null) {
                                Class eventType = parameterTypes[0];
                                HashMap anyMethodByEventType = findState.anyMethodByEventType;
                                // For the first method of an event type, put returns null and
                                // shouldAdd stays true, so the method is added at once.
                                Object existing = anyMethodByEventType.put(eventType, method);
                                if (existing != null) {
                                    // On a second method for the same type, the stored method is
                                    // checked first, and a failed check throws. The entry is then
                                    // replaced by findState itself as a marker, so any further
                                    // duplicates skip this step.
                                    if (existing instanceof Method) {
                                        if (!findState.checkAddWithMethodSignature((Method) existing, eventType)) {
                                            throw new IllegalStateException();
                                        }
                                        anyMethodByEventType.put(eventType, findState);
                                    }
                                    // The new method is kept only when checkAddWithMethodSignature
                                    // accepts it for this event type.
                                    shouldAdd = findState.checkAddWithMethodSignature(method, eventType);
                                }
                                if (shouldAdd) {
                                    ThreadMode mode = annotation.threadMode();
                                    findState.subscriberMethods.add(new SubscriberMethod(method, eventType, mode, annotation.priority(), annotation.sticky()));
                                }
                            }
                        }
                    }
                    index++;
                    // shouldAdd goes back to true for each method; otherwise one rejected
                    // duplicate would also block the next method.
                    shouldAdd = true;
                }
                String name;
                // Moves to the superclass unless the walk is off, and stops at platform classes.
                // For FavActivity the walk reaches AppCompatActivity, whose androidx. name ends
                // it.
                if (findState.skipSuperClasses || (name = (findState.clazz = findState.clazz.getSuperclass()).getName()).startsWith("java.")
                        || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                    findState.clazz = null;
                }
                index = 0;
            }
            subscriberMethods = SubscriberMethodFinder.getMethodsAndRelease(findState);
            // A subscriber with no @Subscribe method throws, so onEventMainThread must stay public
            // and annotated.
            if (subscriberMethods.isEmpty()) {
                throw new EventBusException("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            methodCache.put(subscriberClass, subscriberMethods);
        }
        // Subscribing while holding the bus's monitor, as onDestroy does when removing, keeps the
        // two from changing the subscription maps at the same time.
        synchronized (eventBus) {
            for (SubscriberMethod subscriberMethod : subscriberMethods) {
                eventBus.subscribe(this, subscriberMethod);
            }
        }

        recyclerView = findViewById(R.id.rv_list);
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setTitle("Favorite app");

        menuList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(6));

        recyclerView.addItemDecoration(new GridItemDecoration(this, 1));
        adapter = new MenuAppAdapter(this);

        adapter.setOnItemClickListener(new FavItemClickListener(this));

        adapter.setOnItemLongClickListener(new FavItemLongClickListener(this));
        recyclerView.setAdapter(adapter);

        //获取缓存的常用应用列表
        String dockApp = SpUtils.getInstance().getString("fav_app_list");
        // The cached JSON is written by onEventMainThread; a missing or empty value leaves
        // menuList as the empty list created above.
        if (!TextUtils.isEmpty(dockApp)) {
            Type type = new AppBeanListTypeToken().getType();
            menuList = JsonUtils.getGson().fromJson(dockApp, type);
        }
        // Gson returns null for the JSON literal null, so the list is recreated before anything
        // reads it.
        if (menuList == null) {
            menuList = new ArrayList<>();
        }
        // SET_MENU_APP marks the add-app tile and must be the last item. A cached [A, B] becomes
        // [A, B, SET_MENU_APP], while [A, SET_MENU_APP], the shape onEventMainThread saves, is
        // kept as is.
        if (menuList.size() == 0 || !menuList.get(menuList.size() - 1).getPackageName().equals("SET_MENU_APP")) {
            AppBean dockAppBean = new AppBean();
            dockAppBean.setPackageName("SET_MENU_APP");
            menuList.add(dockAppBean);
        }

        adapter.setNewData(menuList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 注销EventBus订阅
        EventBus eventBus = EventBus.getDefault();
        synchronized (eventBus) {
            // Holds the event types this activity subscribed to; null means it was never
            // registered.
            List<Class<?>> subscribedTypes = eventBus.typesBySubscriber.get(this);
            if (subscribedTypes != null) {
                for (Class<?> eventType : subscribedTypes) {
                    List<Subscription> subscriptions = eventBus.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        // After a removal, i and size both drop by one, so the element that slid
                        // into slot i is still checked.
                        for (int i = 0; i < size; i++) {
                            Subscription subscription = subscriptions.get(i);
                            if (subscription.subscriber == this) {
                                subscription.active = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                // Removing the entry drops the bus's record of this activity, so a later call
                // finds nothing and only logs the warning.
                eventBus.typesBySubscriber.remove(this);
            } else {
                eventBus.logger.log(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + getClass());
            }
        }
    }

    // 主线程接收添加应用事件，插入到添加按钮之前并缓存
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddAppEvent event) {
        // onCreate leaves at least SET_MENU_APP in the list, so size()-1 is at least 0. Adding C
        // to [A, SET_MENU_APP] gives [A, C, SET_MENU_APP].
        menuList.add(menuList.size() - 1, event.getAppBean());
        adapter.notifyDataSetChanged();
        // The whole list is saved, SET_MENU_APP included, which is why onCreate usually finds the
        // marker already last.
        String cacheAppList = JsonUtils.toJson(menuList);
        SpUtils.getInstance().putString("fav_app_list", cacheAppList);
    }
}
