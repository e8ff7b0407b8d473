/*
 * Creates Retrofit service proxies over OkHttp clients, either against the default auth server or
 * against a given base URL. The default path reuses one static client builder and one static
 * Retrofit builder made at class load, while the other two paths build fresh ones per call, with
 * or without caller-supplied interceptors. Every Retrofit builder comes from createBuilder, so all
 * services share the same converters and RxJava call adapter.
 */
package com.zalvenex.rebuild.network;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ServiceGenerator {
    // 登陆、注册 、身份证实名
    public static final String API_BASE_URL = System.getProperty("robust.server", "https://auth.sdk.example");
    public static final String TEST_API_BASE_URL = "https://auth.sdk.example";

    // 支付
    public static final String API_BASE_URL_PAY = "https://pay.sdk.example";

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    /**
     * Built once from API_BASE_URL during class load, so a property set later does not change the
     * default service.
     */
    private static Retrofit.Builder builder = createBuilder(API_BASE_URL);

    /**
     * 初始化默认接口
     * @param serviceClass
     * @param <S>
     * @return
     */
    public static <S> S createDefaultService(Class<S> serviceClass) {
        // Each call builds a new client from the shared builder and puts it into the shared
        // Retrofit builder, replacing the client set by the previous call.
        OkHttpClient okClient =httpClient.build();
        Retrofit retrofit = builder.client(okClient)
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * 初始化默认接口
     * @param serviceClass
     * @param url
     * @param <S>
     * @return
     */
    public static <S> S createService(Class<S> serviceClass, String url) {
        // A fresh client and Retrofit builder on every call, so this path never touches the shared
        // static builders.
        OkHttpClient okClient =new OkHttpClient.Builder()
                .build();
        Retrofit retrofit = createBuilder(url).client(okClient)
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * 拦截器
     * @param serviceClass
     * @param url
     * @param interceptors
     * @param <S>
     * @return
     */
    public static <S> S createServiceByInterceptor(Class<S> serviceClass, String url,List<Interceptor> interceptors) {
        // This local builder shadows the static field, so interceptors added here never reach
        // createDefaultService.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // A null or empty list gives a plain client. Interceptors run in list order, and one that
        // cannot be added, such as a null entry, fails the call.
        if(null != interceptors){
            try{
                if(interceptors.size()>0){
                    for (Interceptor interceptor : interceptors){
                        httpClient.addInterceptor(interceptor);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                throw e;
            }

        }
        OkHttpClient okClient = httpClient.build();

        Retrofit retrofit = createBuilder(url).client(okClient)
                .build();
        return retrofit.create(serviceClass);
    }
    /**
     * 拆分okhttp创建类，为可以有多个地址如登录、支付等
     *
     * @param url
     * @return
     */
    private static Retrofit.Builder createBuilder(String url) {

        // Retrofit asks converter factories in the order added: scalars come first so String and
        // primitive bodies are handled there, and Gson, which accepts any type, catches the rest.
        // An invalid base URL makes baseUrl throw here.
        return new Retrofit.Builder()
                .baseUrl(url)
                //返回值为Stirng 的支持
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }
    private static HttpLoggingInterceptor createLoggingInterceptor() {
        // The logger's log method is empty, so BODY-level messages are formatted and then dropped.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

}
