// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. Where the SDK's requests go: the verification service's host (the project's hosts file points it at the
// server stand-in), and how a card picture is posted there.
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.BaseReq;
import com.webank.mbank.wehttp.WeReq;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

final class OcrService {
    static final String BASE_URL = "https://idasc.webank.com/";

    private OcrService() {
    }

    /** A GET of path on the service, with the csrf token and order the flow has set. */
    static BaseReq<?> get(String path) {
        return new com.webank.mbank.wehttp.SimpleReq(BASE_URL + path)
                .param("csrfToken", String.valueOf(Param.getCsrfToken()))
                .param("orderNo", String.valueOf(Param.getOrderNo()));
    }

    /** A multipart POST of the picture file, with the card side and the ids the flow has set. */
    static <T> void upload(String path, File file, Class<T> type, WeReq.WeCallback<T> callback) {
        new UploadReq(BASE_URL + path, file).execute(type, callback);
    }

    private static final class UploadReq extends BaseReq<UploadReq> {
        private final File file;

        UploadReq(String url, File file) {
            super(url);
            this.file = file;
        }

        @Override
        protected Request request() {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("cardType", String.valueOf(Param.getCardType()))
                    .addFormDataPart("ocrId", String.valueOf(Param.getOcrId()))
                    .addFormDataPart("csrfToken", String.valueOf(Param.getCsrfToken()))
                    .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
            return new Request.Builder().url(url).post(body.build()).build();
        }
    }
}
