/*
 * Holds a named map position in one of two forms. One form carries a single RegionItem and has
 * type 2, and the other carries a count and has type 1. A map Marker can be attached afterwards.
 */
package com.dalrolix.yaqishi.gdmap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class Cluster {

    private String name;

    private LatLng latLng;

    private RegionItem regionItem;

    /**
     * Stays 0 when the cluster is built with a RegionItem.
     */
    private int clusterCount;

    /**
     * Null until setMarker is called, since neither constructor sets it.
     */
    private Marker marker;

    /**
     * Each constructor overwrites this default. setType changes it without changing which fields
     * are filled.
     */
    private int type = 1;

    public Cluster(String name,LatLng latLng,RegionItem regionItem){
        this.type = 2;
        this.name = name;
        this.latLng = latLng;
        this.regionItem = regionItem;
    }
    public Cluster(String name,LatLng latLng, int clusterCount){
        this.type = 1;
        this.name = name;
        this.latLng =latLng;
        this.clusterCount = clusterCount;
    }
    public int getClusterCount() {
        return clusterCount;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Marker getMarker() {
        return marker;
    }

    public String getName() {
        return name;
    }

    public RegionItem getRegionItem() {
        return regionItem;
    }

    public int getType() {
        return type;
    }

    public void setClusterCount(int clusterCount) {
        this.clusterCount = clusterCount;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegionItem(RegionItem regionItem) {
        this.regionItem = regionItem;
    }

    public void setType(int type) {
        this.type = type;
    }
}
