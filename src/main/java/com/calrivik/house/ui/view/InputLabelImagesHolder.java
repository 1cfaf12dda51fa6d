/*
 * Inflates the picture row and exposes its ImagesGridEditView; root has no parent until a caller
 * adds it to a form.
 */
package com.calrivik.house.ui.view;

import android.content.Context;
import android.view.View;

import com.calrivik.house.general.R;
import com.hg.android.widget.ImagesGridEditView;

/**
 * A form row holding the picture grid of a listing.
 */
public class InputLabelImagesHolder {

    public final View root;
    public final ImagesGridEditView imagePicker;

    public InputLabelImagesHolder(Context context) {
        root = View.inflate(context, R.layout.input_label_images, null);
        imagePicker = (ImagesGridEditView) root.findViewById(R.id.images_grid);
    }
}
