/*
 * Turns the login reply into SDK state and a listener callback. A reply with code "0" and a CSRF
 * token copies needAuth and the protocol names into the SDK and stores the token and bizSeqNo in
 * Param. It then calls onLoginSuccess. Malformed replies fail with "-10000", business errors pass
 * on the server's code and message, and transport failures use "100101".
 */
package app.ocr;

import android.text.TextUtils;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.LoginRequest;
import com.webank.mbank.ocr.net.Param;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

/**
 * Handles the login reply. Every outcome goes to the SDK's loginListener, and nothing is reported
 * when it is null.
 */
public class LoginCallback implements WeReq.WeCallback {
	public final WbCloudOcrSDK sdk;

	public LoginCallback(WbCloudOcrSDK sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onStart(WeReq weReq) {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(WeReq weReq, Object obj) {
		// A non-null obj of another type throws ClassCastException here. A null obj passes and is
		// handled below.
		BaseResponse baseResponse = (LoginRequest.LoginResponse) obj;

		String resultMessage;
		String resultCode;
		//解析结果
		WbCloudOcrSDK.OcrLoginListener loginListener = null;
		if (baseResponse == null) {
			loginListener = sdk.loginListener;
			resultCode = "-10000";
			resultMessage = "baseResponse is null!";
			WLogger.w("WbCloudOcrSDK", resultMessage);
		} else {
			String baseRespCode = baseResponse.code;
			// An empty code and a null code both count as malformed.
			if (TextUtils.isEmpty(baseRespCode)) {
				loginListener = sdk.loginListener;
				resultCode = "-10000";
				resultMessage = "baseResponse.code is null!";
				WLogger.w("WbCloudOcrSDK", resultMessage);
			} else if (baseRespCode != null && baseRespCode.equals("0")) {
				//正常响应
				LoginRequest.Result resultData = ((LoginRequest.LoginResponse) baseResponse).result;
				if (resultData != null) {
					// Each field is copied only when non-null, so the SDK keeps earlier values for
					// missing ones.
					if (resultData.needAuth != null) {
						sdk.needAuth = resultData.needAuth;
					}
					if (resultData.protocolName != null) {
						sdk.protocolName = resultData.protocolName;
					}
					if (resultData.protocolCorpName != null) {
						sdk.protocolCorpName = resultData.protocolCorpName;
					}
				}

				String token = baseResponse.csrfToken;
				// Without a token, code "0" still ends in failure, but the fields copied above
				// stay set.
				if (token != null) {
					Param.setCsrfToken(token);
					Param.setBizeSeqNo(baseResponse.bizSeqNo);
					WbCloudOcrSDK.OcrLoginListener listener = sdk.loginListener;
					if (listener != null) {
						listener.onLoginSuccess();
					}
					// Returning here skips the failure report at the end.
					return;
				} else {
					loginListener = sdk.loginListener;
					resultCode = "-10000";
					resultMessage = "csrfToken is null!";
					WLogger.w("WbCloudOcrSDK", resultMessage);
				}
			} else {
				//这里是业务错误
				String loginFailCode = baseResponse.code;
				String resultMsg = baseResponse.msg;

				WLogger.w("WbCloudOcrSDK", "baseResponse code:" + baseResponse.code + "; Msg: " + baseResponse.msg);
				loginListener = sdk.loginListener;
				resultCode = loginFailCode;
				// Returns early with no listener, with the same effect as the null check below.
				if (loginListener == null) {
					return;
				}
				resultMessage = resultMsg;
			}
		}
		if (loginListener != null) {
			loginListener.onLoginFailed(resultCode, resultMessage);
		}
	}

	@Override
	public void onFailed(WeReq weReq, int status, int errno, String msg, IOException e) {
		WLogger.e("WbCloudOcrSDK", "LoginRequest failed! " + msg);
		WbCloudOcrSDK.OcrLoginListener loginListener = sdk.loginListener;
		if (loginListener != null) {
			// The fixed code "100101" is used, and status, errno and the exception are not passed
			// on.
			loginListener.onLoginFailed("100101", msg);
		}
	}
}
