// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A marker on an AMap, made by AMap.addMarker(s). It keeps every value it was given. A marker
 * pinned with setPositionByPixels stays at that screen point, so its position is the map point
 * under it for the current camera. remove()/destroy() take it off its map for good.
 */
public final class Marker {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    // transient: Gson (which the app uses on classes holding a Marker) leaves the map and icons out
    private final transient AMap map;
    private final transient List<Marker> mapMarkers;
    private final String id;

    private volatile LatLng position;
    private volatile Point pinnedPixel;
    private String title;
    private String snippet;
    private Object object;
    private final transient ArrayList<BitmapDescriptor> icons = new ArrayList<>();
    private float anchorU;
    private float anchorV;
    private float zIndex;
    private boolean draggable;
    private volatile boolean visible;
    private boolean flat;
    private boolean infoWindowEnable;
    private float alpha;
    private float rotateAngle;
    private boolean infoWindowShown;
    private volatile boolean removed;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    /**
     * Made by AMap, which passes its own live marker list: the marker leaves that list when it is
     * removed, and setToTop looks at it.
     */
    public Marker(AMap map, MarkerOptions options, List<Marker> mapMarkers) {
        this.map = map;
        this.mapMarkers = mapMarkers;
        this.id = "Marker" + NEXT_ID.incrementAndGet();
        MarkerOptions o = options == null ? new MarkerOptions() : options;
        position = o.getPosition();
        title = o.getTitle();
        snippet = o.getSnippet();
        icons.addAll(o.getIcons());
        anchorU = o.getAnchorU();
        anchorV = o.getAnchorV();
        zIndex = o.getZIndex();
        draggable = o.isDraggable();
        visible = o.isVisible();
        flat = o.isFlat();
        infoWindowEnable = o.isInfoWindowEnable();
        alpha = o.getAlpha();
        rotateAngle = o.getRotateAngle();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        Point pixel = pinnedPixel;
        if (pixel != null && map != null) {
            return map.getProjection().fromScreenLocation(pixel);
        }
        return position;
    }

    public void setPosition(LatLng position) {
        this.pinnedPixel = null;
        this.position = position;
    }

    /** Pins the marker to a screen point (pixels from the map view's top left). */
    public void setPositionByPixels(int x, int y) {
        this.pinnedPixel = new Point(x, y);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public synchronized BitmapDescriptor getIcon() {
        return icons.isEmpty() ? null : icons.get(0);
    }

    public synchronized void setIcon(BitmapDescriptor icon) {
        icons.clear();
        if (icon != null) {
            icons.add(icon);
        }
    }

    public synchronized ArrayList<BitmapDescriptor> getIcons() {
        return new ArrayList<>(icons);
    }

    public synchronized void setIcons(ArrayList<BitmapDescriptor> newIcons) {
        icons.clear();
        if (newIcons != null) {
            for (BitmapDescriptor icon : newIcons) {
                if (icon != null) {
                    icons.add(icon);
                }
            }
        }
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    /** Puts this marker above every other marker of its map. */
    public void setToTop() {
        float top = zIndex;
        if (mapMarkers != null) {
            for (Marker other : mapMarkers) {
                if (other != this) {
                    top = Math.max(top, other.zIndex + 1f);
                }
            }
        }
        zIndex = top;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        if (!enable) {
            infoWindowShown = false;
        }
    }

    /** Shows the info window when it is enabled and the marker has a title or snippet. */
    public void showInfoWindow() {
        infoWindowShown = !removed && infoWindowEnable && (title != null || snippet != null);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public Animation getAnimation() {
        return animation;
    }

    /** A listener of this marker's animations, heard besides the animation's own listener. */
    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Runs the animation set with setAnimation at once, on the calling thread: start callbacks,
     * end state (an AlphaAnimation leaves its end alpha), end callbacks. False when there is none or the marker is gone.
     */
    public boolean startAnimation() {
        Animation a = animation;
        if (a == null || removed) {
            return false;
        }
        Animation.AnimationListener own = a.getAnimationListener();
        Animation.AnimationListener mine = animationListener;
        if (own != null) {
            own.onAnimationStart();
        }
        if (mine != null && mine != own) {
            mine.onAnimationStart();
        }
        if (a instanceof AlphaAnimation) {
            alpha = ((AlphaAnimation) a).getToAlpha();
        }
        if (own != null) {
            own.onAnimationEnd();
        }
        if (mine != null && mine != own) {
            mine.onAnimationEnd();
        }
        return true;
    }

    /** Takes the marker off its map; it cannot come back. */
    public void remove() {
        removed = true;
        infoWindowShown = false;
        if (mapMarkers != null) {
            mapMarkers.remove(this);
        }
    }

    /** remove() and drop the icons. */
    public void destroy() {
        remove();
        synchronized (this) {
            icons.clear();
        }
    }

    public boolean isRemoved() {
        return removed;
    }

    /** The marker's current values as options (the position as it reads now). */
    public synchronized MarkerOptions getOptions() {
        return new MarkerOptions()
                .position(getPosition())
                .title(title)
                .snippet(snippet)
                .icons(new ArrayList<>(icons))
                .anchor(anchorU, anchorV)
                .zIndex(zIndex)
                .draggable(draggable)
                .visible(visible)
                .setFlat(flat)
                .infoWindowEnable(infoWindowEnable)
                .alpha(alpha)
                .rotateAngle(rotateAngle);
    }

    @Override
    public String toString() {
        return "Marker{" + id + ", " + getPosition() + (removed ? ", removed" : "") + "}";
    }
}
