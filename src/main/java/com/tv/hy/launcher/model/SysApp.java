/*
 * Holds data about one installed app: package, AppName label, activityInfoName, version code and
 * name, install and update times, icon and banner Drawables, integer flags and a sequence value.
 * Unlike AppBean it keeps images as Drawables instead of encoded text. Equality and hash code
 * depend only on pkgName, so hash-based collections treat entries with the same package as one
 * app.
 */
package com.tv.hy.launcher.model;

import android.graphics.drawable.Drawable;

public class SysApp {

    private int id;
    private String pkgName;
    private String AppName;
    private String activityInfoName;

    //应用版本号
    private int versionCode;
    //应用版本名称
    private String versionName;
    //首次安装时间
    private Long firstInstallTime;
    //最后更新时间
    private Long lastUpdateTime;
    //桌面显示
    private int desktop;
    private Drawable banner;
    private Drawable icon;
    //工具应用
    private int toolsApp;
    //第三方预制应用
    private int thirdApp;
    /**
     * Every new instance starts at 100 until setSequence changes it.
     */
    private int sequence = 100;

    /**
     * Uses instanceof, so an instance of a subclass with the same pkgName also counts as equal;
     * null and any non-SysApp object return false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SysApp)) return false;
        SysApp sysApp = (SysApp) obj;
        return this.pkgName.equals(sysApp.pkgName);
    }

    public String getActivityInfoName() {
        return activityInfoName;
    }

    public String getAppName() {
        return AppName;
    }

    public Drawable getBanner() {
        return banner;
    }

    public int getDesktop() {
        return desktop;
    }

    /**
     * The field is a boxed Long, so it stays null until set, unlike the int fields, which default
     * to 0.
     */
    public Long getFirstInstallTime() {
        return firstInstallTime;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getSequence() {
        return sequence;
    }

    public int getThirdApp() {
        return thirdApp;
    }

    public int getToolsApp() {
        return toolsApp;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Hashes pkgName alone, matching equals, so equal objects land in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return this.pkgName.hashCode();
    }

    public void setActivityInfoName(String activityInfoName) {
        this.activityInfoName = activityInfoName;
    }

    /**
     * Writes the capitalised AppName field that getAppName returns.
     */
    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setBanner(Drawable banner) {
        this.banner = banner;
    }

    public void setDesktop(int desktop) {
        this.desktop = desktop;
    }

    public void setFirstInstallTime(Long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setThirdApp(int thirdApp) {
        this.thirdApp = thirdApp;
    }

    public void setToolsApp(int toolsApp) {
        this.toolsApp = toolsApp;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
