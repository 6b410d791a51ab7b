package com.dallavex.dopamine.tools.interf;

/**
 * Single-method callback that passes one boolean, isSelect, through isSelectImage.
 */
public interface SelectImageDeleCallback {

	public void isSelectImage(boolean isSelect);


}
