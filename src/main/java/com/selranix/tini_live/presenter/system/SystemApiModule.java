/*
 * Same setup as EmojiAdapterFactory, but pointed at the system service base URL and creating
 * SystemApi.
 */
package com.selranix.tini_live.presenter.system;

import com.selranix.tini_live.net.ServerSetting;

import okhttp3.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 利用Dagger2将网络模块与RxJava、Retrofit、OkHttpClient之间的绑定
 */
@Module
public class SystemApiModule {

    /**
     * Replaced by each provideApi call.
     */
    public SystemApi api;


    @Provides
    public Retrofit provideRetrofit(){
        // Default OkHttpClient, created anew for each Retrofit built.
        OkHttpClient client = new OkHttpClient.Builder().build();
        return new Retrofit.Builder()
                .baseUrl(ServerSetting.url("https://api.service.example/SystemAPI.asmx/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    @Provides
    public SystemApi provideApi(){
        // Builds a fresh Retrofit rather than reusing one.
        Retrofit retrofit = provideRetrofit();
        api = retrofit.create(SystemApi.class);
        return api;
    }
}
