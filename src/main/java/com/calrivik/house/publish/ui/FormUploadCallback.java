/*
 * Receives the picture upload result for a form. On success it passes the uploaded pictures to
 * PublishFormFragment.send, which sends a new or edited listing depending on createMode.
 */
package com.calrivik.house.publish.ui;

import com.hg.android.widget.ImagesGridEditView;

import java.util.List;

/**
 * Sends the listing once every picture is uploaded.
 */
class FormUploadCallback extends ImagesGridEditView.UploadCallbackAdapter {
    final PublishFormFragment fragment;

    FormUploadCallback(PublishFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUploadSucceeded(ImagesGridEditView imagesGridView, List<String> pictures) {
        fragment.send(pictures);
    }
}
