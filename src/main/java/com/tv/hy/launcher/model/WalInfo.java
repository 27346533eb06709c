/*
 * Holds one image choice, given by an integer id and a path string, plus a selection flag that
 * starts false.
 */
package com.tv.hy.launcher.model;

public class WalInfo {
    private int imgId;
    private String path;
    private boolean isSelect;

    public int getImgId() {
        return imgId;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
