/*
 * A click listener on the submit button that calls PublishFormFragment.submit, which validates the
 * form and uploads pictures before the listing is sent.
 */
package com.calrivik.house.publish.ui;

import android.view.View;

/**
 * Forwards the submit tap to the form.
 */
class FormSubmitClickListener implements View.OnClickListener {
    final PublishFormFragment fragment;

    FormSubmitClickListener(PublishFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submit();
    }
}
