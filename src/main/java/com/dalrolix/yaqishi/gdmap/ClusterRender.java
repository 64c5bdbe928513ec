package com.dalrolix.yaqishi.gdmap;

import android.graphics.drawable.Drawable;

/**
 * 获取每个聚合点的绘制样式
 */
public interface ClusterRender {

    /**
     * 根据聚合点的元素的数目返回绘制用的图片
     */
    Drawable getDrawAble(int clusterNum);
}
