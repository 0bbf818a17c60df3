/*
 * Uploads a new profile photo for the stored user. uploadHead turns the returned Intent into a
 * JPEG in the cache directory. It then sends the user id, the login token and the file's
 * Base64-encoded bytes, showing a progress dialog while a subscriber displays the returned photo.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.selranix.tini_live.entity.CommonListInfo;
import com.selranix.tini_live.modle.customer.UserInfo;
import com.selranix.tini_live.net.StoragePaths;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.prefs.UserPrefs;
import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.BasePresenter;
import com.selranix.tini_live.ui.consumer.ModifyUserHeadActivity;
import com.selranix.tini_live.util.Base64Codec;
import com.selranix.tini_live.util.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyUserHeadPresenter extends BasePresenter{

    ModifyUserHeadActivity activity;
    private AppComponent repository;
    /**
     * Loaded once in the constructor, so a later change to the stored user is not seen here.
     */
    private UserInfo userInfo;

    public ModifyUserHeadPresenter(ModifyUserHeadActivity activity, AppComponent repository) {
        this.activity = activity;
        this.repository = repository;
        userInfo = UserPrefs.getInstance(activity).loadUser();
    }

    /**
     * Takes the bitmap from the "data" extra when the Intent has extras, or otherwise reads it
     * from the Intent's content URI. It saves the bitmap under a random name and returns null when
     * neither source gives a bitmap.
     */
    private File extractPhotoFile(Intent data) {
        Bitmap result;
        if (data.getExtras() == null) {
            if (data.getData() == null) {
                return null;
            }
            try {
                result = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data.getData());
            } catch (FileNotFoundException e) {
                // A failed read leaves result null, so the method returns null instead of
                // throwing.
                result = null;
                e.printStackTrace();
            } catch (IOException e) {
                result = null;
                e.printStackTrace();
            }
        } else {
            // If extras exist but hold no "data" entry, result is null and no file is written.
            result = (Bitmap) data.getExtras().get("data");
        }
        // A fresh UUID on each call gives each photo its own file, such as <cache dir>/<uuid>.jpg.
        return result == null?null:StorageUtils.saveBitmapAsJpeg(StoragePaths.resCacheDir+ File.separator+ UUID.randomUUID().toString()+".jpg", result);
    }

    public List<CommonListInfo> getPhotoOptions(){
        // Index 0 is the pick-from-album entry and index 1 is the take-a-photo entry.
        List<CommonListInfo> list = new ArrayList();
        CommonListInfo info = new CommonListInfo();
        info.setDescription("从相册选一张");
        CommonListInfo info1 = new CommonListInfo();
        info1.setDescription("拍一张照片");
        list.add(info);
        list.add(info1);
        return list;
    }

    public void uploadHead(Intent data) {
        File file = extractPhotoFile(data);
        if(file != null){
            Map<String,Object> params = new HashMap();
            params.put("CId", userInfo.getId());
            params.put("Token", userInfo.getLoginGuid());
            repository.getRequestHelper().unwrapResult(repository.getApiService().modifyCustomerHeadPhoto(buildRequest(params), Base64Codec.encode(StorageUtils.readFileBytes(file))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new UploadHeadStartAction(this))
                .subscribe(new UploadHeadSubscriber(this));
        }else{
            // With no file nothing is sent; only a failure toast is shown.
            ToastUtil.showToast(activity, "上传头像失败，头像丢失！");
        }

    }

}
