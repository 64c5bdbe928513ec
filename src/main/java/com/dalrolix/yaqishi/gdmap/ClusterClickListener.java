/*
 * Callback that receives the Cluster which was clicked.
 */
package com.dalrolix.yaqishi.gdmap;

public interface ClusterClickListener {

    void onClick(Cluster cluster);
}
