/*
 * Pairs an integer action code with the AppBean it refers to; until set, action is 0 and appBean
 * null.
 */
package com.tv.hy.launcher.model;

public class AddAppEvent {

    private int action;

    private AppBean appBean;

    public int getAction() {
        return action;
    }

    public AppBean getAppBean() {
        return appBean;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAppBean(AppBean appBean) {
        this.appBean = appBean;
    }
}
