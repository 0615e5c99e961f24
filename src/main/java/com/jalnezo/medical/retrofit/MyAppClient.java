/*
 * Builds one shared Retrofit instance on the first call and returns it on every later call. The
 * OkHttp client behind it adds common query parameters (client version, a UUID, the ROM brand and,
 * when logged in, student id, token and university id). It then passes each request through
 * XAuthSignInterceptor, adds form-encoding and version headers, and keeps a disk cache.
 * setApiServerUrl must run before the first retrofit() call, because the base URL is read only
 * while the instance is built.
 */
package com.jalnezo.medical.retrofit;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RomUtils;
import com.jalnezo.medical.utils.UUIDUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.youcheng.publiclibrary.retrofit.BasicParamsInterceptor;
import com.youcheng.publiclibrary.utils.UIUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyAppClient {

    /**
     * Read only when retrofit() first builds the instance, so a later change does not affect an
     * instance that is already built.
     */
    private static String API_SERVER_URL;

    public static void setApiServerUrl(String apiServerUrl) {
        API_SERVER_URL = apiServerUrl;
    }

    /**
     * Timeouts are in seconds: 30 to connect, and 20 each for read and write.
     */
    private static final int CONN_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 20;
    private static final int WRITE_TIMEOUT = 20;
    /**
     * Public and filled lazily. Setting it back to null makes the next retrofit() call rebuild the
     * client from the current URL and login state.
     */
    public static Retrofit mRetrofit = null;

    public static Retrofit retrofit() {
        if (mRetrofit == null) {
            OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
            BasicParamsInterceptor.Builder builder = new BasicParamsInterceptor.Builder();
            // These three parameters go on every request, and "client_version" is a fixed literal.
            builder.addQueryParam("client_version","2.5.0126")
                    .addQueryParam("uuid", UUIDUtils.getUUID())
                    .addQueryParam("brand",String.valueOf(RomUtils.getRom(RomUtils.getName())));

            // The login values are taken only at build time. Because the instance is cached, a
            // later login or logout is seen only after mRetrofit is reset to null.
            if (AppSharedPreferencesUtils.getIsLogin()){
                // When the login flag is set, the stored account and its university must be
                // present, because their fields are read without checks.
                UserModel.Student account = LoginAccountInfo.getInstance().load();
                String studentId = account.getId();
                String token = account.getToken();
                String universityId = account.getUniversity().getId();
                builder.addQueryParam(Constants.REQUEST_KEY_STUDENT_ID, studentId);
                builder.addQueryParam(Constants.REQUEST_KEY_TOKEN,token);
                builder.addQueryParam(Constants.REQUEST_KEY_UNIVERSITY_ID,universityId);
            }
            // OkHttp runs application interceptors in the order they are added. So the signing
            // interceptor sees the request after the common parameters are attached, and the
            // header interceptor runs after both.
            mBuilder.addInterceptor(builder.build());
            //xAuth签名
            mBuilder.addInterceptor(new XAuthSignInterceptor());
            //okhttp设置
            mBuilder.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    //对head头部信息参数修改
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            return chain.proceed(chain.request().newBuilder()
                                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                                    .addHeader("ver", "666-0-ANDROID")
                                    .build());
                        }
                    })
                    //添加缓存文件
                    .cache(new Cache(UIUtil.getContext().getCacheDir(), 10 * 1024 * 2048));

            // The cache set just above is 10 * 1024 * 2048 = 20,971,520 bytes (20 MiB), kept in
            // the app's cache directory.
            OkHttpClient mOkHttpClient = mBuilder.build();
            // Retrofit rejects a null base URL, and one whose path does not end in "/", so
            // API_SERVER_URL must be set and end with a slash for the relative paths in Constants
            // to resolve under it.
            mRetrofit = new Retrofit.Builder().baseUrl(API_SERVER_URL)
                    //gson支持
                    .addConverterFactory(GsonConverterFactory.create())
                    //RxJava2支持
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                @Override
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    return new Date(json.getAsJsonPrimitive().getAsLong());
                }
            });
            gsonBuilder.create();
        }
        return mRetrofit;
    }


}
