/*
 * Registers ARouter's "push" route group: when loaded, it adds one provider route to the given
 * atlas, mapping the path /push/service to PushServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrolix.yaqishi.jpushpake.arouter.PushServiceImpl;

import java.util.Map;

public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the path passed to build, so the key and the stored route meta always
    // agree.
    atlas.put("/push/service", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/service", "push", null, -1, Integer.MIN_VALUE));
  }
}
