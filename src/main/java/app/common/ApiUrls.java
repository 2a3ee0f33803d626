/*
 * Holds every server address the app calls as static strings: a base host, a log host, MQTT
 * settings read from JVM properties, and endpoint URLs grouped into nested classes by feature.
 * Most endpoints append a path to baseUrl, while the oauth2 pages in UserApi use their own fixed
 * host. Because baseUrl is a mutable non-final field, none of the concatenations are compile-time
 * constants. Each nested class copies baseUrl when it is first initialized, and the top-level
 * endpoints copy it while ApiUrls itself is initialized.
 */
package app.common;

//服务器URL地址

public class ApiUrls {
    // 服务器地址
    public static String baseUrl = "http://app.service.example:5002";
    // 上传log的URL地址
    public static String logUrl = "http://app.service.example:5012/api/user/sys/log/add";
    // MQTT推送服务器地址（JVM属性mqtt.url可改指向）
    public static String mqttUrl = System.getProperty("mqtt.url", "tcp://203.0.113.10:5006");
    // MQTT推送服务器的用户名和密码（由JVM属性mqtt.user、mqtt.password给出）
    public static String mqttUser = System.getProperty("mqtt.user");
    /**
     * mqttUser and mqttPassword are null when the mqtt.user or mqtt.password property is not set,
     * unlike mqttUrl, which falls back to its default.
     */
    public static String mqttPassword = System.getProperty("mqtt.password");

    /**
     * Every nested group here fixes its values at its first use, so a new baseUrl assigned before
     * then changes them. For example, if baseUrl is set to a test host before AvdApi is first
     * touched, avdsUrl starts with that host; a later assignment leaves it unchanged.
     */
    public static class AvdApi {
        public static final String avdsUrl = baseUrl + "/api/avd/getAvds";
        public static final String menuUrl = baseUrl + "/api/sys/display/getMenu";

        public static final String indexCenterAvdUrl = baseUrl + "/api/avd/getIndexCenterAvd";

    }

    /**
     * Account, photo upload, e-card, face signature and message history endpoints under baseUrl,
     * plus registration paths and four pages on a separate auth host.
     */
    public static class UserApi {
        public static final String logOutUrl = baseUrl + "/api/app/user/logOut";
        public static final String uploadImgUrl = baseUrl + "/api/app/user/uploadImg";
        public static final String loginUrl = baseUrl + "/api/app/user/login";
        public static final String checkTokenUrl = baseUrl + "/api/app/user/checkTokenIsExpire";
        public static final String updateUserInfoUrl = baseUrl + "/api/app/user/updateUserInfo";
        // 领取电子证照的地址
        public static final String ecardUrl = baseUrl + "/api/ecardn/getUrl";
        // 获取人脸签名
        public static final String faceSignUrl = baseUrl + "/api/tencent/face/getSign";
        // 获取消息历史
        public static final String mqttHistoryUrl = baseUrl + "/api/mqtt/history/list";

        /**
         * These registration paths sit directly under baseUrl with no /api segment, unlike the
         * rest of this group.
         */
        public static final String checkPhoneUrl = baseUrl + "/register/checkPhoneOrCertificateNum";
        public static final String sendSmsUrl = baseUrl + "/register/sendSms";
        public static final String registerPersonUrl = baseUrl + "/register/person";
        public static final String registerEnterpriseUrl = baseUrl + "/register/enterprise";
        /**
         * These four fields ignore baseUrl and are not final, so they can be reassigned at runtime
         * and no change to the server base affects them.
         */
        public static String certificateUrl = "http://auth.service.example/oauth2/yzCertificatenodo.jsp";
        public static String realNameUrl = "http://auth.service.example/oauth2/loginrealnamedxyzdo.jsp";
        public static String validateCodeUrl = "http://auth.service.example/oauth2/validateVeryCodedo.jsp";
        public static String changePasswordUrl = "http://auth.service.example/oauth2/loginupdatePWddo.jsp";

    }

    public static class ApplyApi {
        public static final String applyGetUrl = baseUrl + "/api/apply/get";
        public static final String convenientServiceUrl = baseUrl + "/api/apply/convenientService";
        public static final String workPageUrl = baseUrl + "/api/apply/workPage";
        public static final String queryServiceUrl = baseUrl + "/api/apply/queryService";
        public static final String workMorePageUrl = baseUrl + "/api/apply/workMorePage";
        public static final String centerUrl = baseUrl + "/api/apply/center";
        public static final String storeListUrl = baseUrl + "/api/flagship/store/list";

    }

    public static class ScoreApi {
        public static final String scoreGetUrl = baseUrl + "/api/application/score/get";
        public static final String userApplicationUrl = baseUrl + "/api/application/score/userApplication";

    }

    /**
     * collectionApplyUrl uses the /api/apply path, not /api/collection like the other four.
     */
    public static class CollectionApi {
        public static final String addCollectionUrl = baseUrl + "/api/collection/addCollection";
        public static final String collectionApplyUrl = baseUrl + "/api/apply/collectionApply";
        public static final String collectionsUrl = baseUrl + "/api/collection/collections";
        public static final String deleteCollectionUrl = baseUrl + "/api/collection/delete";
        public static final String isUserCollectionUrl = baseUrl + "/api/collection/isUserCollection";
    }

    public static class SearchApi {
        public static final String hotSearchApplyUrl = baseUrl + "/api/apply/hotSearchApply";
        public static final String searchUrl = baseUrl + "/api/elasticsearch/search";
    }

    public static class NewsApi {
        public static final String newsListUrl = baseUrl + "/api/news/gets";
        public static final String categoriesUrl = baseUrl + "/api/news/getCategorys";
        public static final String moreNewsUrl = baseUrl + "/api/news/moreNews";
    }

    /**
     * dictUrl and indexCategoryUrl point at /api/sys/dict and areaUrl at /api/dic/area; the rest
     * go to /api/approve.
     */
    public static class ApproveApi {
        public static final String dictUrl = baseUrl + "/api/sys/dict/getDict";
        public static final String areaUrl = baseUrl + "/api/dic/area/get";
        public static final String businessGuideUrl = baseUrl + "/api/approve/info/businessGuide";
        public static final String approveResultUrl = baseUrl + "/api/approve/info/getApproveResult";
        public static final String browseHistoryInsertUrl = baseUrl + "/api/approve/browse/history/insert";
        public static final String indexCategoryUrl = baseUrl + "/api/sys/dict/getIndexCategory";
        public static final String hotApproveUrl = baseUrl + "/api/approve/info/hotApprove";
        public static final String approveCountUrl = baseUrl + "/api/approve/info/getCount";
        public static final String userBrowseUrl = baseUrl + "/api/approve/browse/history/getUserBrowse";
        public static final String categoryApproveUrl = baseUrl + "/api/approve/info/categoryApprove";
        public static final String userBrowseAllUrl = baseUrl + "/api/approve/browse/history/getUserBrowseAll";
        public static final String userApprovesUrl = baseUrl + "/api/approve/info/getUserApproves";
        public static final String userApproveInfoUrl = baseUrl + "/api/approve/info/getUserApproveInfo";

    }

    /**
     * Top-level endpoints are evaluated during ApiUrls initialization, right after baseUrl's own
     * initializer, so they always hold the default base whatever is later assigned to baseUrl.
     */
    public static final String sweepCodeUrl = baseUrl + "/api/app/version/update/sweepCode/1";
    public static final String updateUrl = baseUrl + "/api/app/version/update/update";
    public static final String phoneTermUrl = baseUrl + "/api/phoneTerm/add";

    // 咨询投诉：投诉列表、投诉浏览记录、发布投诉
    public static final String complaintListUrl = baseUrl + "/api/user/msg/complaint/list";
    public static final String complaintActionUrl = baseUrl + "/api/user/msg/complaint/browse";
    public static final String PUBLISH_MESSAGE = baseUrl + "/api/user/msg/complaint/add";
    // 回复：发送回复、回复列表（targetType 1 咨询，2 投诉）
    public static final String sendReplyUrl = baseUrl + "/api/user/reply/add";
    /**
     * SEND_REPLY and REPLY_LIST copy the strings of sendReplyUrl and replyListUrl, so both names
     * reach the same endpoint.
     */
    public static final String SEND_REPLY = sendReplyUrl;
    public static final String replyListUrl = baseUrl + "/api/user/reply/list";
    public static final String REPLY_LIST = replyListUrl;
    // 成绩查询：图片验证码、成绩；学籍查询
    public static final String authCodeUrl = baseUrl + "/api/exam/score/authCode";
    public static final String scoreQueryUrl = baseUrl + "/api/exam/score/query";
    public static final String STUDENT_QUERY = baseUrl + "/api/exam/student/query";


}
