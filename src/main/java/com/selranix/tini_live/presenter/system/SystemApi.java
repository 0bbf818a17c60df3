/*
 * Retrofit interface with one call, which posts the JsonString form field to GetAppIndexBaseInfo
 * and returns HomeDataInfo wrapped in ResultEntity.
 */
package com.selranix.tini_live.presenter.system;

import com.selranix.tini_live.modle.ResultEntity;
import com.selranix.tini_live.modle.system.HomeDataInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SystemApi {

    @FormUrlEncoded
    @POST("GetAppIndexBaseInfo")
    Observable<ResultEntity<HomeDataInfo>> getAppIndexBaseInfo(@Field("JsonString") String jsonString);



}
