package com.calrivik.house.utils;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.hg.api.ApiBase;
import com.hg.api.CommonApi;
import com.hg.android.widget.ImagesGridEditView;
import com.hg.api.response.CommonGetQCloudSignatureResponse;
import com.hg.apilib.ApiInvoker;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The QCloud image store of the house server: upload signature, picture upload, and the url of
 * a stored picture from its file id.
 */
public class QCloudApi {

    static String signature;

    /**
     * Fetches the upload signature in the background.
     */
    public static void init() {
        new SignatureFetchThread().start();
    }

    /**
     * Blocking: the upload signature, fetched again when refresh is set or none is kept; "" on
     * failure.
     */
    public static synchronized String getSignForUpload(boolean refresh) {
        if (refresh || TextUtils.isEmpty(signature)) {
            CommonGetQCloudSignatureResponse response = CommonApi.getQCloudSignature();
            if (response != null && response.isSuccess()) {
                signature = response.signature();
            }
        }
        return signature == null ? "" : signature;
    }

    /**
     * Blocking: uploads a picture to the store.
     */
    public static UploadResponse upload(int appId, String bucket, String sign, File file) {
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("FileContent", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Request request = new Request.Builder()
                .url(ApiBase.baseUrl + "/qcloud/upload/" + appId + "/" + bucket)
                .header("Authorization", sign)
                .post(body)
                .build();
        try {
            return ApiInvoker.parseResponse(
                    ApiInvoker.getInstance().getHttpClient().newCall(request).execute(), UploadResponse.class);
        } catch (Exception e) {
            return ApiInvoker.errorResponse(request, e, UploadResponse.class);
        }
    }

    /**
     * Uploads the grid's local pictures in the background. The callback gets the grid's remote
     * urls followed by the new file ids.
     */
    public static void uploadImages(ImagesGridEditView view, ImagesGridEditView.UploadCallback callback) {
        new ImageUploadThread(callback, view, new ArrayList<String>(view.getRemoteUrls()), view.getLocalFiles(),
                new File(view.getContext().getCacheDir(), "qcloud_upload.jpg"), new ArrayList<UploadResponse>()).start();
    }

    /**
     * The url of a stored picture; a value that is already a url stays as is.
     */
    public static String housePictureUrl(String fileId) {
        if (fileId == null || fileId.startsWith("http")) {
            return fileId;
        }
        return ApiBase.baseUrl + "/qcloud/files/" + fileId;
    }

    public static List<String> getImageUrls(List<String> fileIds) {
        List<String> urls = new ArrayList<String>();
        if (fileIds != null) {
            for (String fileId : fileIds) {
                urls.add(housePictureUrl(fileId));
            }
        }
        return urls;
    }

    public static class UploadResponse extends ApiInvoker.ApiResponse {
        @SerializedName("message")
        String message;
        @SerializedName("data")
        Data data;

        public String getMessage() {
            return message != null ? message : error();
        }

        public Data getData() {
            return data;
        }

        public static class Data {
            @SerializedName("fileid")
            String fileid;

            public String getFileid() {
                return fileid;
            }
        }
    }
}
