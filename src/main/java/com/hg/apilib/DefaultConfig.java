/*
 * Default ClientConfig set by the ApiInvoker constructor; configure leaves the builder unchanged,
 * and the inherited two-minute timeout applies.
 */
package com.hg.apilib;

import com.squareup.okhttp.Request;

class DefaultConfig extends ApiInvoker.ClientConfig {
    final ApiInvoker apiInvoker;

    DefaultConfig(ApiInvoker apiInvoker) {
        super();
        this.apiInvoker = apiInvoker;
    }

    @Override
    public void configure(Request.Builder requestBuilder) {

    }
}
