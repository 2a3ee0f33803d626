/*
 * Reads the face ID from the OCR service reply and passes it to OcrActivity.startFaceVerify.
 */
package app.certification;

import com.galvilor.ServiceOfHunanGov.activity.certification.OcrActivity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import e.t.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceOcrCallback extends StringCallback {
    public final OcrActivity activity;
    public FaceOcrCallback(OcrActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            CommonUtils.log("d", activity.logTag, response.body());
            // The body must be a JSON object with a "result" object that holds a string "faceId".
            // If any part is missing, the JSONException is only printed and startFaceVerify is not
            // called.
            JSONObject jsonObject = new JSONObject(response.body());
            JSONObject result = jsonObject.getJSONObject("result");
            String faceId = result.getString("faceId");
            activity.startFaceVerify(faceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
