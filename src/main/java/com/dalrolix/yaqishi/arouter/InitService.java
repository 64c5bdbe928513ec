/*
 * Service interface for ARouter providers; it adds no methods of its own.
 */
package com.dalrolix.yaqishi.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InitService extends IProvider {
}
