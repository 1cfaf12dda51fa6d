/*
 * An UploadCallback that does nothing on either start or finish, so any file ids and error
 * messages passed to it are discarded.
 */
package com.calrivik.house.utils;

import com.hg.android.widget.ImagesGridEditView;

import java.util.List;

final class NoOpImageListener implements ImagesGridEditView.UploadCallback {

    @Override
    public void onUploadStart(ImagesGridEditView imageView) {

    }

    @Override
    public void onUploadFinished(ImagesGridEditView imageView, List<String> fileIds,
                                 String errorMessage) {

    }

}
