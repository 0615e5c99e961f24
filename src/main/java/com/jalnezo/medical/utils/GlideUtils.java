/*
 * Static helpers that load an image URL into an ImageView through Glide, each with its own
 * fallback drawable. All share one request shape: a centre crop, disk caching of every form, high
 * priority, and placeholder and error images. A null or empty URL skips the remote load and loads
 * the fallback resource directly, without the cropping options.
 */
package com.jalnezo.medical.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalnezo.medical.R;

public class GlideUtils {

    //加载默认图片
    public static void loadDefaultPicture(Context context, String strURL, ImageView imageView){
        // The same drawable serves as both placeholder and error image, so a failed load looks the
        // same as a pending one.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_cloud_default)
                .error(R.mipmap.icon_cloud_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // TextUtils.isEmpty treats both null and an empty string as missing, so both take the
        // fallback branch.
        if(!TextUtils.isEmpty(strURL))
            Glide.with(context).load(strURL).apply(options).into(imageView);
        else
            Glide.with(context).load(R.mipmap.icon_cloud_default).into(imageView);
    }

    //加载学生头像
    public static void loadStudentAvatar(Context context, String strURL, ImageView imageView){
        // Same options and fallback as loadTeacherAvatar; the two helpers differ only in name.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        if(!TextUtils.isEmpty(strURL))
            Glide.with(context).load(strURL).apply(options).into(imageView);
        else
            Glide.with(context).load(R.mipmap.icon_default_avatar).into(imageView);
    }

    //加载老师头像
    public static void loadTeacherAvatar(Context context, String strURL, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        if(!TextUtils.isEmpty(strURL))
            Glide.with(context).load(strURL).apply(options).into(imageView);
        else
            Glide.with(context).load(R.mipmap.icon_default_avatar).into(imageView);
    }

    //加载单位图标
    public static void loadCompanyLogo(Context context, String strURL, ImageView imageView){
        // Same drawable and options as loadDefaultPicture.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_cloud_default)
                .error(R.mipmap.icon_cloud_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        if(!TextUtils.isEmpty(strURL))
            Glide.with(context).load(strURL).apply(options).into(imageView);
        else
            Glide.with(context).load(R.mipmap.icon_cloud_default).into(imageView);
    }

    //加载广告图片
    public static void loadAdvertisingPicture(Context context, String strURL, ImageView imageView){
        // Unlike the other helpers, no placeholder is set here, only the error image icon_default,
        // which is also the fallback for an empty URL.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        if(!TextUtils.isEmpty(strURL))
            Glide.with(context).load(strURL).apply(options).into(imageView);
        else
            Glide.with(context).load(R.mipmap.icon_default).into(imageView);
    }

}
