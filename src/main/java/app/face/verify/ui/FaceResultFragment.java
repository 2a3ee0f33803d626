/*
 * Shows the outcome of a face verification and reports it to the SDK result listener. onCreate
 * copies the outcome from the fragment arguments into public fields. initViews then builds a
 * local-error view, a success view or a server failure view, and onResume installs BackKeyListener
 * so the back key acts like a button. The complete, retry and exit buttons and the back key share
 * the clicked flag, so only the first action runs. Complete and exit mark the SDK verification
 * finished, build a WbFaceVerifyResult and finish the activity; retry raises the SDK retry count
 * and returns to the live page instead.
 */
package app.face.verify.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

import wbcf.resources.Colors;
import wbcf.resources.Drawables;
import wbcf.resources.Layouts;
import wbcf.resources.Strings;
import wbcf.resources.ViewIds;

public class FaceResultFragment extends FaceBaseFragment {

    public ImageView successIcon;
    public ImageView failIcon;
    public TextView tipText;

    public TextView completeButton;
    public TextView retryButton;
    public TextView exitButton;


    /**
     * Shared SDK singleton, taken in onCreate. It supplies the order number, retry count, finished
     * flag and result listener.
     */
    public WbCloudFaceVerifySdk verifySdk;
    public boolean verifySuccess;

    public String sign;
    public String liveRate;
    public String similarity;

    public TextView reasonText;
    public TextView reasonText2;
    public TextView reasonText3;
    public LinearLayout reasonLayout;


    /**
     * When true, initViews shows showMsg and the exit button reports a native-process error
     * domain, instead of the server code handling.
     */
    public boolean localError;
    public String showMsg;
    public String errorCode;
    public String errorMsg;
    /**
     * Guards the one-shot actions. It is set by whichever button or back key runs first and is not
     * reset by this fragment.
     */
    public boolean clicked;

    /**
     * The value "0" hides retry and restyles exit as the primary button. Any other value leaves
     * retry to the retry-count rule.
     */
    public String isRetry;

    public String userImageString;


    @Override
    public void initViews() {
        // The result layout must be added before any findView call, because lookups search the
        // content container.
        addLayout(Layouts.wbcf_verify_result_layout);

        titleBar.setVisibility(View.GONE);

        successIcon = findView(ViewIds.verify_result_sucess);
        failIcon = findView(ViewIds.verify_result_fail);
        tipText = findView(ViewIds.tip_type);
        reasonLayout = findView(ViewIds.reasonLl);
        reasonText = findView(ViewIds.reason);
        reasonText2 = findView(ViewIds.reason2);
        reasonText3 = findView(ViewIds.reason3);

        completeButton = findClickableView(ViewIds.complete_button);
        retryButton = findClickableView(ViewIds.retry_button);
        exitButton = findClickableView(ViewIds.exit_button);

        // Local errors take precedence over verifySuccess: the screen shows failure and showMsg
        // even if the success flag is also set.
        if(localError) {
            tipText.setText(Strings.wbcf_verify_failed);
            failIcon.setVisibility(View.VISIBLE);

            if(isRetry.equals("0")){
                retryButton.setVisibility(View.GONE);
                exitButton.setText(Strings.wbcf_quit_verify);
                exitButton.setTextColor(getResources().getColor(Colors.wbcf_white));
                exitButton.setBackgroundResource(Drawables.wbcf_button_bg);
            } else {
                // Retry is offered only below three attempts. A count of 2 shows the button and a
                // count of 3 hides it; each retry tap raises the count by one.
                if(verifySdk.getRetryCount() < 3){
                    retryButton.setVisibility(View.VISIBLE);
                } else {
                    retryButton.setVisibility(View.GONE);
                }
            }

            exitButton.setVisibility(View.VISIBLE);

            WLogger.e("FaceResultFragment", "本地错误！errorCode=" +  errorCode + "; errorMsg=" + errorMsg + "; showMsg=" + showMsg);

            // Only the first reason line is used for local errors.
            reasonText.setText(showMsg);
            reasonText2.setVisibility(View.GONE);
            reasonText3.setVisibility(View.GONE);
        } else {
            if (verifySuccess) {
                tipText.setText(Strings.wbcf_verify_success);
                successIcon.setVisibility(View.VISIBLE);
                // Success hides every reason line and shows only the complete button.
                reasonLayout.setVisibility(View.GONE);
                completeButton.setVisibility(View.VISIBLE);
            } else {
                tipText.setText(Strings.wbcf_verify_failed);
                failIcon.setVisibility(View.VISIBLE);

                if(isRetry.equals("0")){
                    retryButton.setVisibility(View.GONE);
                    exitButton.setText(Strings.wbcf_quit_verify);
                    exitButton.setTextColor(getResources().getColor(Colors.wbcf_white));
                    exitButton.setBackgroundResource(Drawables.wbcf_button_bg);
                } else {
                    if(verifySdk.getRetryCount() < 3){
                        retryButton.setVisibility(View.VISIBLE);
                    } else {
                        retryButton.setVisibility(View.GONE);
                    }
                }

                exitButton.setVisibility(View.VISIBLE);

                // Failure text is chosen in this order. The two network codes give the fixed
                // request-failure text. Otherwise errorMsg is split on semicolons into up to three
                // lines. If the code or the message is missing, a generic error text is shown.
                if (errorCode != null) {
                    if (errorCode.equals("51100") || errorCode.equals("51200")) {
                        WLogger.e("FaceResultFragment", "faceCode=" + errorCode + ";faceMsg=" + errorMsg);
                        reasonText.setText(getStringSafe(Strings.wbcf_request_fail));
                        reasonText2.setVisibility(View.GONE);
                    } else if (errorMsg != null) {
                        WLogger.e("FaceResultFragment", "faceMsg=" + errorMsg);
                        // Example: "a;b;c;d" gives line one "a", line two "b" and line three "cd",
                        // because the remaining semicolons are removed. "a;b" gives "a" and "b"
                        // and hides line three.
                        if (errorMsg.contains(";")) {
                            int i = errorMsg.indexOf(";");
                            String str1 = errorMsg.substring(0, i);
                            String str = errorMsg.substring(i + 1);
                            WLogger.d("FaceResultFragment", "i=" + i + " ;reason1=" + str1 + " ;temp=" + str);
                            if (str.contains(";")) {
                                int i2 = str.indexOf(";");
                                String str2 = str.substring(0, i2);
                                str = str.substring(i2 + 1);
                                WLogger.d("FaceResultFragment", "i=" + i2 + " ;reason2=" + str2 + " ;temp=" + str);
                                String reason = str.replaceAll(";", "");
                                WLogger.d("FaceResultFragment", "i=" + i2 + " ;reason3=" + reason);
                                reasonText.setText(str1);
                                reasonText2.setText(str2);
                                reasonText3.setText(reason);
                                // Returns early so the third line stays visible; every other
                                // failure path reaches the hide at the end.
                                return;
                            } else {
                                WLogger.e("FaceResultFragment", "no more msg! reason2=" + str);
                                reasonText.setText(str1);
                                reasonText2.setText(str);
                            }
                        } else {
                            reasonText.setText(errorMsg);
                            reasonText2.setVisibility(View.GONE);
                        }
                    } else {
                        WLogger.e("FaceResultFragment", "faseMsg is null！");
                        reasonText.setText(getStringSafe(Strings.wbcf_error_msg));
                        reasonText2.setVisibility(View.GONE);
                    }
                } else {
                    WLogger.e("FaceResultFragment", "FaceResultView showFailView,faceCode is null！");
                    reasonText.setText(getStringSafe(Strings.wbcf_error_msg));
                    reasonText2.setVisibility(View.GONE);
                }
                reasonText3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and hold focus to receive key events, so that the back
        // key reaches the listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // A new BackKeyListener replaces the previous one on each resume. It works on this
        // fragment's fields, including clicked.
        getView().setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * Returns an empty string when the fragment is not attached, since getResources throws on a
     * detached fragment. Callers then use the empty text as the description.
     */
    public final String getStringSafe(int id){
        if(this.isAdded()){
            return getResources().getString(id);
        } else {
            WLogger.e("FaceResultFragment", "the faceRecordFragment is not attached to Activity");
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Only the retry branch fills this bundle.
        Bundle data = new Bundle();
        int id = v.getId();

        if (id == ViewIds.complete_button) {
            // Each branch checks and sets clicked first, so a second tap, or a back press
            // afterwards, does nothing.
            if (clicked) return;

            clicked = true;

            verifySdk.setIsFinishedVerify(true);
            if (verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult wbFaceVerifyResult = new WbFaceVerifyResult();
                wbFaceVerifyResult.setIsSuccess(true);
                wbFaceVerifyResult.setOrderNo(verifySdk.getOrderNo());
                wbFaceVerifyResult.setSign(sign);
                wbFaceVerifyResult.setLiveRate(liveRate);
                wbFaceVerifyResult.setSimilarity(similarity);
                // Unlike the back key path, this success result also carries the user image
                // string.
                wbFaceVerifyResult.setUserImageString(userImageString);
                wbFaceVerifyResult.setError(null);

                verifySdk.getWbFaceVerifyResultListener().onFinish(wbFaceVerifyResult);
            }
            // Without an activity it returns before the shared finish at the end; otherwise it
            // falls through to that finish.
            if (getActivity() == null) return;
        } else if (id == ViewIds.retry_button) {
            if (!clicked) {

                clicked = true;

                // The count is raised before navigating, so the next result screen sees it.
                // Example: 1 becomes 2, and once it reaches 3, initViews hides the retry button.
                int retryCount = verifySdk.getRetryCount();
                WLogger.d("FaceResultFragment", "origin retryCount=" + retryCount);
                ++retryCount;
                WLogger.d("FaceResultFragment", "after click retryCount=" + retryCount);
                verifySdk.setRetryCount(retryCount);

                // The isTryAgain flag goes with the request to show the live page. This path
                // returns without finishing the activity, whether or not clicked was already set.
                data.putBoolean("isTryAgain", true);
                ((FaceVerifyActivity) getActivity()).showPage(FaceVerifyActivity.Page.FaceLiveFragment, data);
            }
            return;
        } else if (id == ViewIds.exit_button) {
            if (clicked) return;
            clicked = true;
            // The activity is checked before the finished flag is set, so with no activity nothing
            // is reported, yet clicked stays true.
            if (getActivity() == null) return;

            verifySdk.setIsFinishedVerify(true);
            if (localError) {
                // With no listener, the activity is closed and no result is built.
                if (verifySdk.getWbFaceVerifyResultListener() == null) {
                    getActivity().finish();
                    return;
                }
                WbFaceVerifyResult wbFaceVerifyResult = new WbFaceVerifyResult();
                wbFaceVerifyResult.setIsSuccess(false);
                wbFaceVerifyResult.setOrderNo(verifySdk.getOrderNo());
                wbFaceVerifyResult.setSign(sign);
                wbFaceVerifyResult.setLiveRate(liveRate);
                wbFaceVerifyResult.setSimilarity(similarity);
                WbFaceError wbFaceError = new WbFaceError();
                // Local errors use the native-process domain, with showMsg as the description and
                // errorMsg as the reason.
                wbFaceError.setDomain("WBFaceErrorDomainNativeProcess");
                wbFaceError.setCode(errorCode);
                wbFaceError.setReason(errorMsg);
                wbFaceError.setDesc(showMsg);
                wbFaceVerifyResult.setError(wbFaceError);
                verifySdk.getWbFaceVerifyResultListener().onFinish(wbFaceVerifyResult);
            } else {
                if (verifySdk.getWbFaceVerifyResultListener() == null) {
                    getActivity().finish();
                    return;
                }
                WbFaceVerifyResult wbFaceVerifyResult = new WbFaceVerifyResult();
                wbFaceVerifyResult.setIsSuccess(false);
                wbFaceVerifyResult.setOrderNo(verifySdk.getOrderNo());
                wbFaceVerifyResult.setSign(sign);
                wbFaceVerifyResult.setLiveRate(liveRate);
                wbFaceVerifyResult.setSimilarity(similarity);
                WbFaceError wbFaceError = new WbFaceError();
                // Same mapping as the back key: the two network codes get the request-failure
                // text, and any other code gets the raw message.
                if ("51100".equals(errorCode) || "51200".equals(errorCode)) {
                    wbFaceError.setDomain("WBFaceErrorDomainCompareNetwork");
                    wbFaceError.setCode(errorCode);
                    wbFaceError.setDesc(getStringSafe(Strings.wbcf_request_fail));
                } else {
                    wbFaceError.setDomain("WBFaceErrorDomainCompareServer");
                    wbFaceError.setCode(errorCode);
                    wbFaceError.setDesc(errorMsg);
                }

                wbFaceError.setReason(errorMsg);
                wbFaceVerifyResult.setError(wbFaceError);
                verifySdk.getWbFaceVerifyResultListener().onFinish(wbFaceVerifyResult);
            }
        } else {
            // Clicks on any other view are ignored, and clicked is left unchanged.
            return;
        }
        // Shared exit for the complete and exit paths after a result has been reported.
        getActivity().finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: the booleans stay false and the strings
        // stay null.
        verifySdk = WbCloudFaceVerifySdk.getInstance();
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            verifySuccess = bundle.getBoolean("FACE_UPLOAD_VERIFY_SUCCESS");
            localError = bundle.getBoolean("faceLocalError");
            showMsg = bundle.getString("faceShowMsg");
            bundle.getInt("errorCode");
            errorCode = bundle.getString("faceCode");
            errorMsg = bundle.getString("faceMsg");
            sign = bundle.getString("sign");
            liveRate = bundle.getString("liveRate");
            // Read under the key exactly as spelled; a sender using any other key leaves
            // similarity null.
            similarity = bundle.getString("similiraty");
            isRetry = bundle.getString("isRetry");
            userImageString = bundle.getString("userImageString");
        }
    }

}
