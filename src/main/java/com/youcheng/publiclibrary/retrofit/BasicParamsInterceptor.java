/*
 * Rewrites each outgoing request so its URL carries the same fixed query parameters, collected
 * once through the Builder. build hands the interceptor a copy of the builder's map, so adding to
 * the builder afterwards does not change interceptors already built.
 */
package com.youcheng.publiclibrary.retrofit;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that appends fixed query parameters (client version, device, login) to the
 * URL of every request.
 */
public class BasicParamsInterceptor implements Interceptor {

    private final Map<String, String> mQueryParams;

    private BasicParamsInterceptor(Map<String, String> queryParams) {
        this.mQueryParams = queryParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mQueryParams.isEmpty()) {
            // With no parameters the request passes through as it is, without rebuilding.
            return chain.proceed(request);
        }
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (Map.Entry<String, String> param : mQueryParams.entrySet()) {
            // Appends rather than sets, so a name already in the request URL appears twice;
            // LinkedHashMap keeps first-insertion order, so adding a, then b, then a again gives a
            // then b, with a's latest value.
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }

    /**
     * Collects the parameters; adding a name again replaces its value.
     */
    public static class Builder {

        private final Map<String, String> mQueryParams = new LinkedHashMap<>();

        public Builder addQueryParam(String name, String value) {
            mQueryParams.put(name, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return new BasicParamsInterceptor(new LinkedHashMap<>(mQueryParams));
        }
    }
}
