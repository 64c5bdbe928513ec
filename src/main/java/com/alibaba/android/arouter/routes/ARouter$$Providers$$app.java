/*
 * Registers ARouter providers for the app module, so a service can be found by a qualified type
 * name instead of a route path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dalrolix.yaqishi.jpushpake.arouter.PushServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Uses the same PushServiceImpl class, /push/service path and push group as the push route
    // group, so lookup by type name and lookup by path reach one implementation.
    providers.put("com.dalrolix.yaqishi.arouter.InitService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/service", "push", null, -1, Integer.MIN_VALUE));
  }
}
