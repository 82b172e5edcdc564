package kr.alreto.partners

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide 캐싱 설정
 * 500MB 디스크 캐시
 */
@GlideModule
class PartnersGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(j.b.a.m.t.c0.g(context, 500L * 1024 * 1024))
    }
}
