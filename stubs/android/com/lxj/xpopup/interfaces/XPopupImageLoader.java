// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupImageLoader: loads the picture shown by the
// image viewer popup.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    /** Loads {@code uri} (a URL string, Uri, File or drawable id) into {@code imageView}. */
    void loadImage(int position, Object uri, ImageView imageView);
}
