/*
 * Describes an app by package name, label, id, data directory and a system flag, and stores its
 * icon as Base64 PNG text rather than as a Drawable. setImage draws a Drawable into a bitmap, then
 * compresses and encodes it. getImage reverses that, so each read builds a fresh BitmapDrawable.
 * Equality and hashing use only the package name.
 */
package com.tv.hy.launcher.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public class AppBean {

    private String id;
    private String packageName;
    private String name;
    // Base64-encoded PNG of the app icon
    private String icon;

    private String dataDir;

    private boolean sysApp = false;

    @Override
    public String toString() {
        return "AppBean [packageName=" + packageName + ", name=" + name + ", dataDir=" + dataDir
                + "]";
    }

    /**
     * Two beans with the same packageName are equal even if name, id or icon differ; the getClass
     * check keeps an instance of a subclass from matching.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AppBean appBean = (AppBean) obj;
        return packageName.equals(appBean.getPackageName());
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which also looks only at packageName.
        return Objects.hashCode(packageName);
    }

    public Drawable getIcon() {
        return getImage();
    }

    public String getId() {
        return id;
    }

    public synchronized Drawable getImage() {
        // Text shorter than 10 characters counts as no icon and yields null without decoding.
        if (this.icon != null && this.icon.length() >= 10) {
            byte[] decode = Base64.decode(this.icon.getBytes(), Base64.DEFAULT);
            if (decode == null) {
                return null;
            }
            return new BitmapDrawable(BitmapFactory.decodeByteArray(decode, 0, decode.length));
        }
        return null;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSysApp() {
        return sysApp;
    }

    public void setIcon(Drawable drawable) {
        setImage(drawable);
    }

    public void setId(String str) {
        this.id = str;
    }

    /**
     * A null Drawable leaves the stored icon unchanged. Otherwise the Drawable is drawn at its
     * intrinsic size into an ARGB_8888 bitmap and saved as PNG, which is lossless, so quality 100
     * changes nothing. The result is kept as Base64. This method and getImage are synchronized, so
     * on one instance a read and a write run one at a time.
     */
    public synchronized void setImage(Drawable drawable) {
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            drawable.getOpacity();
            Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // The initial capacity is the raw pixel byte count, for example 96 x 96 x 4 = 36864
            // for a 96-pixel square icon; the stream grows if the PNG turns out larger.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(createBitmap.getWidth() * createBitmap.getHeight() * 4);
            createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            this.icon = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        }
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSysApp(boolean sysApp) {
        this.sysApp = sysApp;
    }
}
