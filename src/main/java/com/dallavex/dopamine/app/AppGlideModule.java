package com.dallavex.dopamine.app;

/**
 * 自定义glide配置
 */
public final class AppGlideModule extends
        com.bumptech.glide.module.AppGlideModule {

}
