/*
 * Applies the upload result. The emitted map's PhotoUrl is stored in the activity's settings under
 * "HeadPath" and loaded into the user image view. Completion or error closes the dialog.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.ImageLoader;

import java.util.Map;

import rx.Subscriber;

class UploadHeadSubscriber extends Subscriber<Object> {

    final ModifyUserHeadPresenter presenter;

    UploadHeadSubscriber(ModifyUserHeadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.activity.dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(presenter.activity, e.getMessage());
        presenter.activity.dismissProgressDialog();
    }

    @Override
    public void onNext(Object o) {
        // A map without a PhotoUrl entry stores and displays null.
        Map<String, String> map = (Map<String, String>)o;
        presenter.activity.settings.putString("HeadPath", map.get("PhotoUrl"));
        ImageLoader.getInstance(presenter.activity).display(map.get("PhotoUrl"), presenter.activity.binding.userImage);
    }
}
