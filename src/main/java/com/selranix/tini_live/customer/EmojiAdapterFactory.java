/*
 * Builds the Retrofit client for the customer service and creates the CustomerApi implementation
 * from it.
 */
package com.selranix.tini_live.customer;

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
public class EmojiAdapterFactory {

    /**
     * Overwritten with the newest instance by each provideApi call.
     */
    public CustomerApi api;


    @Provides
    public Retrofit provideRetrofit(){
        // A new OkHttpClient with default settings is made on every call, so clients are not
        // shared between Retrofit instances.
        OkHttpClient client = new OkHttpClient.Builder().build();
        // Gson converts reply bodies into ResultEntity, and the RxJava adapter lets the interface
        // methods return Observable.
        return new Retrofit.Builder()
                .baseUrl(ServerSetting.url("https://api.service.example/CustomerAPI.asmx/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    @Provides
    public CustomerApi provideApi(){
        Retrofit retrofit = provideRetrofit();
        api = retrofit.create(CustomerApi.class);
        return api;
    }
}
