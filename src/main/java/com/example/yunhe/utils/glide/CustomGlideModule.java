package com.example.yunhe.utils.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 生成 GlideApp 所需的模块
 */
@GlideModule
public class CustomGlideModule extends AppGlideModule {

}
