package app.common.core.config;

/**
 * 实人认证（身份证OCR、人脸核身）服务分配给本应用的配置
 */
public class WebankConfig {
    // AppID
    public static String appId = "IDAHNZWFW01";
    // licence
    public static String licence = "hnzwfw-face-ocr-licence";
}
