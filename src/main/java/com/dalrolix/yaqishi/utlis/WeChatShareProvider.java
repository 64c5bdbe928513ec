/*
 * Subclasses FileProvider unchanged, inheriting all of its content-URI file sharing.
 */
package com.dalrolix.yaqishi.utlis;

import androidx.core.content.FileProvider;

public class WeChatShareProvider extends FileProvider{
	public WeChatShareProvider(){
		super();
	}
}
