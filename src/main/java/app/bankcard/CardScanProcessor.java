/*
 * Turns camera preview frames into a card capture and an OCR upload. onPreviewFrame lets one frame
 * at a time through the canProcess gate and posts the work to handler. There the native code
 * converts the crop rectangle to RGB, scores blur and finds the card's four corners, and a card
 * that is sharp enough and large enough relative to frameRect is saved as a JPEG and uploaded. ID
 * card responses go through handleOcrResponse and bank card results through
 * handleBankCardResponse; each fills the SDK's shared result object and calls
 * activity.onResultReady. Failed ID uploads go to handleRetry, and streaks of rejected frames
 * choose the tip that showTip displays.
 */
package app.bankcard;

import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.fujikoli.recdetectdemo.Jni.ScanRecNative;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXBankCardResult;
import com.webank.mbank.ocr.net.EXIDCardResult;
import com.webank.mbank.ocr.net.GetBankCardResult;
import com.webank.mbank.ocr.net.GetIDCardResultFirst;
import com.webank.mbank.ocr.net.GetIDCardResultSecond;
import com.webank.mbank.ocr.net.Param;
import com.webank.mbank.ocr.net.Result;
import com.webank.mbank.ocr.net.ResultOfBank;
import com.webank.mbank.ocr.ui.CaptureActivity;
import com.webank.mbank.ocr.ui.component.PreviewMaskView;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

import app.device.ScreenFrame;
import app.capture.ResultDispatcher;
import app.capture.TipUpdater;
import common.util.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 相机预览帧处理：模糊检测、边框检测，通过后上传卡片图片识别
 */
public class CardScanProcessor implements Camera.PreviewCallback {

    public static final String TAG = CardScanProcessor.class.getSimpleName();
    /**
     * Crop rectangle in preview-buffer coordinates. It stays null until the first processed frame
     * computes it from the screen frame, and every later frame reuses it.
     */
    public Rect captureRect = null;
    /**
     * Screen pixels per preview pixel. The preview buffer is landscape and the screen portrait, so
     * scaleX divides the screen width by the preview height and scaleY divides the screen height
     * by the preview width.
     */
    public float scaleX, scaleY;
    /**
     * Last detected card corners in screen coordinates, in the order the native detector returned
     * them.
     */
    public Point[] corners;
    /**
     * The constructor assigns only the result object matching bankCardMode, taken from the SDK
     * singleton; the other one stays null.
     */
    public EXBankCardResult bankCardResult;
    public EXIDCardResult idCardResult;
    public WbCloudOcrSDK sdk;
    /**
     * Used only to time log lines.
     */
    public long responseTime=0, uploadStartTime=0;//计算网络时间的
    /**
     * Preview size in landscape buffer layout. It is not set here and must be assigned before the
     * first frame arrives or saveYuvAsJpeg runs.
     */
    public Point cameraResolution;
    public ScreenFrame screenFrame;
    public CaptureActivity activity;
    public PreviewMaskView maskView;
    /**
     * blurThreshold is the lowest blur score a frame may have and still pass; sizeThreshold is the
     * lowest ratio of detected card area to frameRect area that passes.
     */
    public float blurThreshold, sizeThreshold;
    /**
     * requiredFrames is the length of a streak of the same rejection that triggers a tip;
     * timeLimit is the delay in milliseconds before tips are allowed again.
     */
    public int requiredFrames, timeLimit;
    public long successCount = 0;//统计成功的张数
    public long frameStartTime;// 耗时的统计
    /**
     * Area of frameRect in screen pixels, computed on the first frame with detected corners and
     * reused after that; zero means not yet computed.
     */
    public double rectArea = 0;//边框的面积

    /**
     * onPreviewFrame closes this gate. It reopens at the end of a frame that did not upload, when
     * saving fails, or through handleRetry with flag "1"; after a successful save it stays closed
     * while the upload runs.
     */
    public boolean canProcess = true;//单次处理完成后，开启下一次

    /**
     * frameCount numbers every analysed frame. The next three count consecutive blurry, borderless
     * and too-small frames, and each outcome resets the other two, so a counter reaches
     * requiredFrames only on an unbroken streak.
     */
    public int frameCount;
    public int blurFrameCount;
    public int noBorderFrameCount;
    public int borderFrameCount;
    public double blurValue;

    /**
     * Detected corners turned into portrait preview coordinates, as four x,y pairs, before scaling
     * to the screen.
     */
    public int[] rawCorners = new int[8];
    public boolean tipEnabled = true; // 提示显示后暂停更新，timeLimit 后恢复
    public Runnable resetTipTask = new Runnable() {
        @Override
        public void run() {
            tipEnabled = true;
        }
    };
    public EXBankCardResult cachedBankResult;
    public boolean bankCardMode; // true:银行卡模式 false：身份证模式
    public File backImageFile;//国徽面照片
    public File frontImageFile;//人像面照片
    public Point screenSize;
    public String cardType;
    /**
     * Framing rectangle on screen for the current card type; onPreviewFrame uses it only for the
     * area ratio.
     */
    public Rect frameRect;
    /**
     * Handler that runs frame analysis and re-enables tips. It is not set here and must be
     * assigned before preview frames arrive.
     */
    public Handler handler;

    /**
     * Calls weakReference.get() at once, so the activity must still be alive. It prepares an ocr
     * directory under the app files directory, No_1.jpg for the bank card or ID front, and
     * No_2.jpg for the ID back, which is created only in ID mode. The framing rect, blur threshold
     * and result object depend on the mode, while the size threshold, frame count and time limit
     * are shared.
     */
    public CardScanProcessor(WeakReference<CaptureActivity> weakReference, boolean cf) {
        this.activity = weakReference.get();
        this.bankCardMode= cf;
        maskView = activity.tipView;
        sdk = WbCloudOcrSDK.getInstance();

        String str =  activity.getFilesDir().getAbsolutePath() + "/ocr/";
        File clipFile = new File(str);
        if (!clipFile.exists())
            clipFile.mkdirs();
        frontImageFile = new File(str + "No_1.jpg");
        if (!frontImageFile.exists()) {
            //  人像面照片
            try {
                // An empty file is created so the path exists; saveYuvAsJpeg later overwrites it
                // with the JPEG.
                frontImageFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        screenFrame = ScreenFrame.getInstance(activity.getApplicationContext());
        screenSize = screenFrame.getScreenSize();
        if (!bankCardMode) {
            backImageFile = new File(str + "No_2.jpg");
            if (!backImageFile.exists()) {
                //   国徽照片
                try {
                    backImageFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            frameRect = screenFrame.getIdCardFramingRect(screenSize);
            blurThreshold = sdk.getIdCardBlur();
            idCardResult = sdk.getResultReturn();
        } else {

            frameRect = screenFrame.getBankCardFramingRect(screenSize);
            blurThreshold = sdk.getBankCardBlur();
            bankCardResult = sdk.getBankCardResult();
        }
        sizeThreshold = sdk.getSizePercent();
        requiredFrames = sdk.getFrameCount();
        timeLimit = sdk.getTimeLimit();
    }

    /**
     * 上传身份证图片识别，已有 ocrId 时走第二次请求
     */
    public final void uploadCardImage(File file) {
        // cardType must already be set; onPreviewFrame sets it just before calling. In normal mode
        // handleOcrResponse stores the returned ocrId in Param, so once one side has succeeded,
        // later calls take the second-request branch.
        uploadStartTime = System.currentTimeMillis();
        Param.setCardType(cardType);
        if(TextUtils.isEmpty(Param.getOcrId())) {
            GetIDCardResultFirst.requestExec(
                    "api/ocrapp/upload"
                    +"?Tag_orderNo="+ Param.getAppId()+ Param.getOrderNo()
                    , file, new WeReq.WeCallback<GetIDCardResultFirst.GetIDCardResultFirstResponse>() {

                        @Override
                        public void onStart(WeReq weReq) {

                        }

                        @Override
                        public void onSuccess(WeReq weReq, GetIDCardResultFirst.GetIDCardResultFirstResponse baseResponse) {
                            responseTime = System.currentTimeMillis();
                            // A successful transport with no body counts as retryable. Flag "1"
                            // reopens frame processing and shows the error as a tip.
                            if(baseResponse != null) {
                                Result mResult = baseResponse.result;
                                handleOcrResponse(CardScanProcessor.this, baseResponse, mResult);
                                WLogger.d( TAG,"网络返回数据处理："+ (System.currentTimeMillis() -responseTime));
                            }else {
                                sdk.setErrorCode("-30000");
                                sdk.setErrorMsg("内部服务异常");
                                WLogger.i(TAG, "baseResponse is null！");
                                handleRetry("1");
                            }
                        }

                        @Override
                        public void onFailed(WeReq weReq, int code, int responseCode, String msg, IOException e) {
                            // A transport failure passes flag "0", so the gate stays closed and
                            // the activity receives the error through handleRetry.
                            responseTime = System.currentTimeMillis();
                            sdk.setErrorCode("100101");
                            sdk.setErrorMsg("网络出小差啦");
                            handleRetry("0");
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }else{
            GetIDCardResultSecond.requestExec(
                    "api/ocrapp/upload"
                    +"?Tag_orderNo="+ Param.getAppId()+ Param.getOrderNo()
                    , file, new WeReq.WeCallback<GetIDCardResultSecond.GetIDCardResultSecondResponse>() {

                        @Override
                        public void onStart(WeReq weReq) {

                        }

                        @Override
                        public void onSuccess(WeReq weReq, GetIDCardResultSecond.GetIDCardResultSecondResponse baseResponse) {
                            responseTime = System.currentTimeMillis();
                            // Logs the round-trip time since uploadStartTime.
                            WLogger.d( TAG,"网络返回数据时刻耗时："+ (responseTime-uploadStartTime));
                            if(baseResponse != null) {
                                Result mResult = baseResponse.result;
                                handleOcrResponse(CardScanProcessor.this, baseResponse, mResult);
                            }else {
                                sdk.setErrorCode("-30000");
                                sdk.setErrorMsg("内部服务异常");
                                WLogger.i(TAG, "baseResponse is null！");
                                handleRetry("1");
                            }
                        }

                        @Override
                        public void onFailed(WeReq weReq, int code, int responseCode, String msg, IOException e) {
                            responseTime = System.currentTimeMillis();
                            WLogger.d( TAG,"网络返回数据时刻耗时："+ (responseTime-uploadStartTime));
                            sdk.setErrorCode("100101");
                            sdk.setErrorMsg("网络出小差啦");
                            handleRetry("0");
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }


    }

    /**
     * Empty response codes retry with flag "1". A code other than "0", or a missing result, copies
     * the server code and message into the SDK and retries with the server's retry flag; if the
     * result or its flag is missing it falls back to "1". For example, code "0" with a null result
     * yields flag "1" and reopens the gate.
     */
    public static void handleOcrResponse(CardScanProcessor processor, BaseResponse baseResponse, Result mResult) {
        if (TextUtils.isEmpty(baseResponse.code)) {
            processor.sdk.setErrorCode("-30000");
            processor.sdk.setErrorMsg("baseResponse code is null");
            processor.handleRetry("1");
            return;
        }
        if (!"0".equals(baseResponse.code) || mResult == null) {
            WLogger.d(TAG,Build.MODEL+"_NO1_第 "+processor.successCount+"帧后台返回的结果是"+baseResponse.msg);
            processor.sdk.setErrorCode(baseResponse.code);
            processor.sdk.setErrorMsg(baseResponse.msg);
            processor.handleRetry( mResult != null && !TextUtils.isEmpty(mResult.retry)?
                        mResult.retry :"1");
            return;
        }
        processor.sdk.setErrorCode(baseResponse.code);
        processor.sdk.setErrorMsg(baseResponse.msg);
        // ocrId is kept in Param only in the normal mode type, which sends the next
        // uploadCardImage call down the second-request path.
        if (WbCloudOcrSDK.getInstance().getModeType().equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal)) {
            Param.setOcrId(mResult.ocrId);
        }
        // activity.shouldFront picks the side. The front fills the personal fields and the front
        // image path, and the back fills the issuing office, validity and back image path;
        // warnings and clarity go to fields for that side.
        if (processor.activity.shouldFront) {
            processor.idCardResult.frontFullImageSrc = processor.frontImageFile.getAbsolutePath();
            processor.idCardResult.name = mResult.name;
            processor.idCardResult.sex = mResult.sex;
            processor.idCardResult.nation = mResult.nation;
            processor.idCardResult.birth = mResult.birth;
            processor.idCardResult.address = mResult.address;
            processor.idCardResult.cardNum = mResult.idcard;
            processor.idCardResult.frontWarning = mResult.warning;
            processor.idCardResult.frontMultiWarning = mResult.multiWarning;
            processor.idCardResult.frontClarity = mResult.clarity;
        } else {
            processor.idCardResult.backFullImageSrc = processor.backImageFile.getAbsolutePath();
            processor.idCardResult.office = mResult.authority;
            processor.idCardResult.validDate = mResult.validDate;
            processor.idCardResult.backWarning = mResult.warning;
            processor.idCardResult.backMultiWarning = mResult.multiWarning;
            processor.idCardResult.backClarity = mResult.clarity;
        }

        // These shared fields hold the values of whichever side finished last.
        processor.idCardResult.sign = mResult.sign;
        processor.idCardResult.orderNo = mResult.orderNo;
        processor.idCardResult.ocrId = mResult.ocrId;
        // canProcess is left false, so no more frames are analysed after a successful result
        // unless something else reopens the gate.
        processor.activity.onResultReady();
        WLogger.d(TAG,"总共耗时:"+(System.currentTimeMillis()-processor.activity.startTime));
    }

    /**
     * With "1", canProcess is reopened and the error message becomes the tip. With any other flag,
     * the frame gate stays closed and a ResultDispatcher is posted 200 ms after the tip update,
     * but only if activity.handler is non-null.
     */
    public final void handleRetry(String flag) {
        if ("1".equals(flag)) {
            canProcess = true;
            // showTip may drop the message if tips are muted or the same text is already shown.
            showTip(sdk.getErrorMsg());
        } else {
            String errorMsg = sdk.getErrorMsg();
            // This path sets the tip through a TipUpdater on the UI thread, without showTip's mute
            // and duplicate checks.
            ThreadOperate.runOnUiThread(new TipUpdater(activity, errorMsg));
            Handler activityHandler = activity.handler;
            if (activityHandler != null) {
                activityHandler.postDelayed(new ResultDispatcher(activity), 200L);
            }
        }
    }

    /**
     * Writes the NV21 preview buffer to file as a JPEG at quality 40. It returns false only when
     * the file cannot be opened, or cannot be flushed and closed. In bank card mode the frame is
     * first rotated a quarter turn clockwise into a new buffer and the width and height swap, so a
     * 1920x1080 preview becomes a 1080x1920 JPEG; ID card frames are saved unrotated.
     */
    public final boolean saveYuvAsJpeg(byte[] data, File file) {
        int k;
        long now = System.currentTimeMillis();
        int i = cameraResolution.x;
        int j = cameraResolution.y;
        if (bankCardMode) {
            long start = System.currentTimeMillis();
            k = i * j;
            // An NV21 buffer holds width*height luma bytes plus half that many interleaved chroma
            // bytes. For 1920x1080, k = 2073600 and m = 3110400.
            int m = k * 3 / 2;
            // 旋转 Y 分量
            int r = 0;
            byte[] temp = new byte[m];
            // Each source column becomes an output row read from bottom to top. For a 4x2 frame
            // the first output row is data[4], data[0], which is a clockwise turn.
            for (int row = 0; row < i; row++) {

                for (int col = j - 1; col >= 0; col--) {
                    temp[r] = data[col * i + row];
                    r++;
                }
            }
            // 旋转 UV 分量
            int rr = m - 1;
            // Chroma is filled from the end of the buffer backwards, one interleaved byte pair per
            // step, with the byte at col placed after the byte at col-1 so each pair keeps its
            // order. Stepping col by 2 from width-1 down to 1 visits every pair when the width is
            // even.
            for (int col = i - 1; col > 0; col -= 2) {
                for (int row = 0; row < j / 2; row++) {
                    temp[rr] = data[row * i + k + col];
                    --rr;
                    temp[rr] = data[row * i + k + col - 1];
                    --rr;
                }
            }
            WLogger.d("vvi", "rotate YUV" + (System.currentTimeMillis() - start));
            // From here on, i and j are the output width and height.
            i = cameraResolution.y;
            j = cameraResolution.x;
            data = temp;
        }

        // The whole frame is compressed; no crop is applied here.
        Rect rect = new Rect(0, 0, i, j);
        // NV21 is the preview format that this byte layout assumes.
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, i, j, null);
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        yuvImage.compressToJpeg(rect, 40, outputStream);
        try {
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        WLogger.d(TAG, " getBitMapFile[" + file.length() / 1024L + "KB]:" + (System.currentTimeMillis() - now));
        return true;
    }

    /**
     * Copies a bank card OCR response into the SDK's bank card result and then hands control to
     * the activity. Both arguments are dereferenced directly, so neither may be null. The
     * card-number crop arrives as Base64 text and is decoded to a Bitmap, and the full photo is
     * the path of the JPEG saved from the preview.
     */
    public final void handleBankCardResponse(BaseResponse baseResponse, ResultOfBank resultOfBank) {
        sdk.setErrorCode(baseResponse.code);
        sdk.setErrorMsg(baseResponse.msg);
        bankCardResult.ocrId = resultOfBank.ocrId;
        bankCardResult.bankcardNo = resultOfBank.bankcardNo;
        bankCardResult.orderNo = resultOfBank.orderNo;
        bankCardResult.bankcardValidDate = resultOfBank.bankcardValidDate;
        bankCardResult.warningCode = resultOfBank.warningCode;
        bankCardResult.warningMsg = resultOfBank.warningMsg;
        // BitmapFactory.decodeByteArray yields null when the bytes are not an image.
        byte[] imageBytes = Base64.decode(resultOfBank.bankcardNoPhoto, Base64.DEFAULT);
        bankCardResult.bankcardNoPhoto = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        bankCardResult.bankcardFullPhoto = frontImageFile.getAbsolutePath();
        bankCardResult.multiWarningCode = resultOfBank.multiWarningCode;
        bankCardResult.multiWarningMsg = resultOfBank.multiWarningMsg;
        bankCardResult.clarity = resultOfBank.clarity;
        activity.onResultReady();
    }

    /**
     * A tip is shown only when it differs from the current text and tips are not muted. The UI
     * update then mutes tips and schedules resetTipTask after timeLimit milliseconds, so no new
     * message replaces it sooner. If handler is null, no reset is scheduled and tips stay muted.
     */
    public final void showTip(final String errInfo) {
        if (!maskView.getTipInfo().equals(errInfo) && tipEnabled) {
            ThreadOperate.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    maskView.setTipInfo(errInfo);
                    maskView.invalidate();
                    tipEnabled = false;
                    if (handler != null) {
                        handler.postDelayed(resetTipTask, timeLimit);
                    }
                }
            });
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // Frames that arrive while one is in flight are dropped without any work. The analysis
        // runs on handler rather than on the camera callback thread, and this try only covers
        // scheduling it.
        try {
            if (canProcess) {
                canProcess = false;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (camera == null) {
                            return;
                        }
                        byte[] rawData = data;
                        // The buffer is landscape, so dataWidth is the long side; the later math
                        // swaps the axes for the portrait screen.
                        int dataWidth = cameraResolution.x;
                        int dataHeight = cameraResolution.y;
// ==============================================================================================================================
// Step 1. 计算截取区域并转换预览数据
                        frameCount++;
                        // 【一次】屏幕和预览图片的缩放设置
                        if(captureRect==null){
                            // Example: a 1080x2160 screen with a 1920x1080 preview gives scaleX =
                            // 1080/1080 = 1.0 and scaleY = 2160/1920 = 1.125.
                            scaleX = screenSize.x * 1f / dataHeight;
                            scaleY = screenSize.y * 1f / dataWidth;
                            if (bankCardMode) {
                                // The scaled crop rect is cached on screenFrame for each card type
                                // and is computed only while that field is null.
                                if (screenFrame.cachedFrame == null) {
                                    if (screenFrame.bankCardFrame == null) {
                                        screenFrame.bankCardFrame = screenFrame.getBankCardFramingRect(screenFrame.screenSize);
                                    }
                                    screenFrame.cachedFrame = screenFrame.scaleRect(screenFrame.bankCardFrame, scaleX, scaleY);
                                }
                                captureRect = screenFrame.cachedFrame;
                            } else {
                                if (screenFrame.cachedRect == null) {
                                    if (screenFrame.idCardFrame == null) {
                                        screenFrame.idCardFrame = screenFrame.getIdCardFramingRect(screenFrame.screenSize);
                                    }
                                    screenFrame.cachedRect = screenFrame.scaleRect(screenFrame.idCardFrame, scaleX, scaleY);
                                }
                                captureRect = screenFrame.cachedRect;
                            }
                        }
                        WLogger.d( TAG,"screenSize:"+screenSize.toString()+"  cameraResolution:"+cameraResolution.toString());
                        WLogger.d( TAG,"previewCaptureRect:"+captureRect.toString());
                        frameStartTime = System.currentTimeMillis();
                        // The native blur and corner calls below take no image argument, so they
                        // depend on this conversion having run for the current frame.
                        ScanRecNative.nativeYUV2RGB(rawData, dataWidth, dataHeight, captureRect.left, captureRect.top, captureRect.right, captureRect.bottom);
// ==============================================================================================================================
// Step 2. 进行图片的模糊度检测，检测通过后，进行边框检测
                        WLogger.d( TAG,"【第"+frameCount+"帧】nativeYUV2RGB: "+(System.currentTimeMillis()-frameStartTime));
                        int[] ret = new int[8];
                        // 模糊检测
                        final long blurTime = System.currentTimeMillis();
                        // Higher scores pass: the frame continues only when blurValue is at least
                        // blurThreshold.
                        blurValue = ScanRecNative.nativeBlurDetect();
                        long blurTime1 = System.currentTimeMillis();
                        WLogger.d( TAG,"【第"+frameCount+"帧】nativeBlurDetect["+blurValue+"]:"+(blurTime1-blurTime));
                        if (blurValue >= blurThreshold) {
// ==============================================================================================================================
// Step 3. 边框位置检测
                            long t1 = System.currentTimeMillis();
                            // ret receives four corner x,y pairs; a ret[0] of zero is taken as no
                            // card found.
                            if(bankCardMode) ScanRecNative.nativeBankCardDetect(ret, 1.5, 2.0);
                            else ScanRecNative.nativeIDCardDetect(ret, 1.5, 2.0);
                            long boxTime = System.currentTimeMillis();
                            WLogger.d( TAG,"nativeIDCardDetect:"+(boxTime-t1));
                            if (ret[0] != 0) {
                                // 检测到边框，计算边框面积占比
                                rawCorners[0] = dataHeight - ret[1];
                                rawCorners[1] = ret[0];
                                rawCorners[2] = dataHeight - ret[3];
                                rawCorners[3] = ret[2];
                                rawCorners[4] = dataHeight - ret[5];
                                rawCorners[5] = ret[4];
                                rawCorners[6] = dataHeight - ret[7];
                                rawCorners[7] = ret[6];
                                corners =new Point[]{new Point((int) (rawCorners[0] * scaleX), (int) (rawCorners[1]* scaleY)),
                                        new Point((int) (rawCorners[2] * scaleX), (int) (rawCorners[3] * scaleY)),
                                        new Point((int) (rawCorners[4] * scaleX), (int) (rawCorners[5] * scaleY)),
                                        new Point((int) (rawCorners[6] * scaleX), (int) (rawCorners[7] * scaleY))};
                                // 由四条边长估算边框面积
                                double d1 = AppUtils.distance(corners[0], corners[1]);
                                // The area comes from the four side lengths using the cyclic
                                // quadrilateral formula, which is exact for a rectangle. Sides 800
                                // and 500 give p = 1300 and sqrt(500*800*500*800) = 400000 =
                                // 800*500.
                                double d2 = AppUtils.distance(corners[1], corners[2]);
                                double d3 = AppUtils.distance(corners[2], corners[3]);
                                double d4 = AppUtils.distance(corners[3], corners[0]);
                                double p = (d1 + d2 + d3 + d4) / 2;
                                double realSize = Math.sqrt((p - d1) * (p - d2) * (p - d3) * (p - d4));
                                if(rectArea==0){
                                    rectArea =  frameRect.width() * frameRect.height();
                                    WLogger.d(TAG,"rectSize is "+rectArea);
                                }
                                double realPercent = realSize / rectArea;
                                long getRectTime = System.currentTimeMillis();
                                WLogger.d( TAG,"   realPercent is " + realPercent + "  耗时 " + (getRectTime - boxTime));
                                // A card passes when it covers at least sizeThreshold of the
                                // framing area. For example, 400000 against a 1000x600 frame gives
                                // 0.667, which passes a threshold of 0.6.
                                if (!(realPercent < sizeThreshold)) { // 卡片大小符合,保存图片
                                    successCount++;
                                    // onCardFound fires only while the activity allows the tip to
                                    // change.
                                    if(activity.tipChangeable) {
                                        WLogger.d(TAG,"2秒后可以改变了");
                                        activity.onCardFound(true);
                                    }
                                    // A passing frame ends every rejection streak.
                                    blurFrameCount = 0;
                                    noBorderFrameCount = 0;
                                    borderFrameCount = 0;

                                    WLogger.d( TAG,"idcard离线检测成功耗时："+ (System.currentTimeMillis()-activity.startTime));
// ==============================================================================================================================
// Step 4. 上传图片
                                    if (bankCardMode) {
                                        // After a successful save the gate stays closed, so no
                                        // other frame is analysed while the upload runs. If saving
                                        // fails, the gate reopens at once.
                                        if(saveYuvAsJpeg(rawData, frontImageFile)) {
                                            final File myF = frontImageFile;
                                            uploadStartTime = System.currentTimeMillis();

                                            // -----------------------------------------------------------【银行卡的处理】
                                            GetBankCardResult.requestExec(
                                                    "api/bankcardocrapp/upload"
                                                            +"?Tag_orderNo="+ Param.getAppId()+ Param.getOrderNo()
                                                    ,myF,new BankCardCallback(CardScanProcessor.this));

                                        }else canProcess=true;
                                        // Returning here skips the canProcess reset at the end of
                                        // the runnable.
                                        return;
                                    } else {
// ==============================================================================================================================
// 上传人像面图片
                                        cardType = activity.shouldFront?"0":"1";
                                        if(activity.shouldFront) { // 人像面
                                            if(saveYuvAsJpeg(rawData, frontImageFile)) {
                                                uploadCardImage(frontImageFile);
                                                return;
                                            }
// ==============================================================================================================================
// 上传国徽面图片
                                        }else if(saveYuvAsJpeg(rawData, backImageFile)) {
                                            uploadCardImage(backImageFile);
                                            return;
                                        }
                                        // Reached only when the JPEG could not be written, so the
                                        // next frame can try again.
                                        canProcess = true;
                                        return;
                                    }

// ==============================================================================================================================
                                } else {
                                    WLogger.d(TAG, frameCount+",当前宽占比太小:"+realPercent);
                                    blurFrameCount = 0;
                                    noBorderFrameCount = 0;
                                    // The tip fires only when the count equals requiredFrames. It
                                    // appears once per streak and does not return until another
                                    // outcome resets the counter.
                                    borderFrameCount++;
                                    if(activity.tipChangeable && borderFrameCount==requiredFrames){
                                        showTip("请靠近一点");
                                    }
                                }
                            } else {
                                WLogger.d( TAG,"找不到边框");
                                blurFrameCount = 0;
                                noBorderFrameCount++;
                                borderFrameCount = 0;
                                // Borderless streak; the tip names the card type or ID side so the
                                // user knows what to align.
                                if(activity.tipChangeable && noBorderFrameCount==requiredFrames){
                                    showTip(bankCardMode?"请将银行卡对齐边框，避免反光"
                                            :(activity.shouldFront ?"请将人像面对齐边框，避免反光":"请将国徽面对齐边框，避免反光"));
                                }
                            }
// ==============================================================================================================
                        } else { // 图片模糊，不通过
                            WLogger.d( TAG,frameCount+"图片模糊   "+blurValue);
                            // A blurry frame resets the other two streaks, so their tips cannot
                            // fire while the image is unsharp.
                            blurFrameCount++;
                            noBorderFrameCount = 0;
                            borderFrameCount = 0;
                            if(activity.tipChangeable && blurFrameCount==requiredFrames){
                                showTip("请重新对准，避免模糊");
                            }
                        }
                        // Each path that did not start an upload ends here and reopens the gate
                        // for the next preview frame.
                        canProcess = true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
