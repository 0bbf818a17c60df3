/*
 * Collects a name, phone number, ID number and three identity photos (card front, card back and a
 * handheld photo) for binding. Each photo slot's click listener records its slot in photoType and
 * opens a PhotoPopupWindow. PhotoChooserClickListener then prepares cameraPath or galleryPath and
 * starts the camera or the gallery. onActivityResult routes the returned image into the slot named
 * by photoType, storing its file path and showing a preview. SubmitClickListener checks the fields
 * and the three stored paths before uploading.
 */
package com.selranix.tini_live.activity.communityhealth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.site.ESiteInfo;
import com.selranix.tini_live.prefs.SiteInfoPrefs;
import com.selranix.tini_live.util.BitmapUtils;
import com.selranix.tini_live.util.StorageUtils;
import com.selranix.tini_live.views.PhotoPopupWindow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 绑定身份信息
 */
public class BindIdentityInformationActivity extends BaseActivity {

    EditText nameInput;
    EditText phoneInput;
    EditText idNumberInput;
    TextView errorText;

    private ImageView idCardPositiveView;
    private ImageView idCardOppositeView;
    private ImageView handheldPhotoView;
    private Button submitButton;

    private Bitmap photoBitmap;
    PhotoPopupWindow photoPopup;
    /**
     * Set before the camera is launched; the camera result is read back from this file.
     */
    String cameraPath;
    String galleryPath;

    /**
     * Each slot path stays null until that slot receives an image, and SubmitClickListener refuses
     * to upload while any of the three is null.
     */
    String idCardPositivePath;
    String idCardOppositePath;
    String handheldPhotoPath;
    /**
     * Holds idCardPositive, idCardOpposite or handheldIdCard, as set by the slot click listeners.
     * Both result handlers compare against these exact strings, so any other value stores nothing.
     */
    String photoType;

    /**
     * Loaded in initView; SubmitClickListener sends its VNum as CommunityId.
     */
    ESiteInfo siteInfo;


    @Override
    protected void initView() {
        nameInput = (EditText) findViewById(R.id.et_identity_name);
        phoneInput = (EditText) findViewById(R.id.et_identity_phone_num);
        idNumberInput = (EditText) findViewById(R.id.et_identity_num);
        errorText = (TextView) findViewById(R.id.tv_identity_info_error);

        idCardPositiveView = (ImageView) findViewById(R.id.img_id_card_positive);
        idCardOppositeView = (ImageView) findViewById(R.id.img_id_card_opposite);
        handheldPhotoView = (ImageView) findViewById(R.id.img_handheld_id_photo);

        submitButton = (Button) findViewById(R.id.btn_submit);

        siteInfo = SiteInfoPrefs.getInstance(context).loadSiteInfo();
    }

    @Override
    protected void initData() {
        idCardPositiveView.setOnClickListener(new IdCardPositiveClickListener(this));
        idCardOppositeView.setOnClickListener(new IdCardOppositeClickListener(this));
        handheldPhotoView.setOnClickListener(new HandheldIdCardClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }


    /**
     * 图片选择菜单点击监听。
     */
    View.OnClickListener photoMenuListener = new PhotoChooserClickListener(this);

    /**
     * 处理调用系统图库照片后返回的结果
     */
    private void handleImageResult(Intent resultIntent) {
        // With no extras, the image is loaded at full size from the returned content URI;
        // otherwise the bitmap under the "data" extra is used.
        if (null == resultIntent.getExtras()) {
            if (null != resultIntent.getData()) {
                try {
                    photoBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultIntent.getData());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            photoBitmap = (Bitmap) resultIntent.getExtras().get("data");
        }
        // The bitmap is written to galleryPath, which PhotoChooserClickListener generated before
        // the pick. The slot therefore keeps a local file path that can go into the multipart
        // upload, rather than a content URI.
        if (null != photoBitmap) {
            StorageUtils.saveBitmapAsJpeg(galleryPath, photoBitmap);
            if (photoType.equals("idCardPositive")) {
                idCardPositivePath = galleryPath;
                idCardPositiveView.setImageBitmap(photoBitmap);
            } else if (photoType.equals("idCardOpposite")) {
                idCardOppositePath = galleryPath;
                idCardOppositeView.setImageBitmap(photoBitmap);
            } else if (photoType.equals("handheldIdCard")) {
                handheldPhotoPath = galleryPath;
                handheldPhotoView.setImageBitmap(photoBitmap);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9001:
                if (resultCode == RESULT_OK && requestCode == 9001) {
                    // Uses the cameraPath field when it is set. If it is null or empty, it reads
                    // back the path PhotoChooserClickListener stored under CameraPathTemp before
                    // launching the camera. Either way the file goes through
                    // BitmapUtils.compressImageFile before decoding.
                    if (null != cameraPath && !cameraPath.equals("")) {
                        File f = new File(cameraPath);
                        BitmapUtils.compressImageFile(f, this);
                    } else {
                        cameraPath = settings.getString("CameraPathTemp", "");
                        File f = new File(cameraPath);
                        BitmapUtils.compressImageFile(f, this);
                    }


                    FileInputStream inputStream = null;
                    try {
                        inputStream = new FileInputStream(cameraPath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inTempStorage = new byte[100 * 1024];
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inPurgeable = true;
                    // The preview is decoded at half width and half height in two-byte RGB_565. A
                    // 4000x3000 photo becomes a 2000x1500 bitmap of about 6 MB, instead of 48 MB
                    // at full size in ARGB_8888.
                    options.inSampleSize = 2;
                    options.inInputShareable = true;
                    Bitmap myBitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Only the preview is downsampled; the slot stores cameraPath, so the upload
                    // sends the file as it sits on disk.
                    if (photoType.equals("idCardPositive")) {
                        idCardPositivePath = cameraPath;
                        idCardPositiveView.setImageBitmap(myBitmap);
                    } else if (photoType.equals("idCardOpposite")) {
                        idCardOppositePath = cameraPath;
                        idCardOppositeView.setImageBitmap(myBitmap);
                    } else if (photoType.equals("handheldIdCard")) {
                        handheldPhotoPath = cameraPath;
                        handheldPhotoView.setImageBitmap(myBitmap);
                    }
                }
                break;
            // Handled as a gallery pick; handleImageResult saves the image to galleryPath and
            // fills the slot.
            case 9002:
                if (resultCode == RESULT_OK) {
                    handleImageResult(data);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_identity_information);
        setActionBarTitle("社区健康信息绑定", true);
        // initView runs before initData because initData attaches listeners to the views that
        // initView looks up.
        initView();
        initData();
    }
}
