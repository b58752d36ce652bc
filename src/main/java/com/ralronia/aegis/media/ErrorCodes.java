/*
 * Defines the integer error codes the media layer reports, grouped by leading digits: 1xxx player
 * and DRM initialization and Play Integrity, 2005 and 31xx DRM and metadata format errors,
 * 40xx–41xx the public input errors, 51xx network and offline source, and 61xx internal, playback
 * and DRM-module errors. Within most families the round code is the general case and the codes
 * after it name a specific cause. RETRYABLE_ERROR_CODES lists the codes marked retryable, and
 * getPlayIntegrityErrorCode translates Play Integrity service error codes into the 13xx range.
 */
package com.ralronia.aegis.media;

/**
 * Holds only static constants and one static method, so no instance state is involved.
 */
public final class ErrorCodes {
    // returned when an operation has succeeded.
    public static final int SUCCESS = 0;

    // public errors (error codes exposed through callbacks)
    public static final int INVALID_OTP_OR_TOKEN = 4011;
    /**
     * NULL_OTP_OR_TOKEN (4010) is one below INVALID_OTP_OR_TOKEN (4011), so a missing value and a
     * rejected one stay distinguishable; 4015–4017 do the same for playback info.
     */
    public static final int NULL_OTP_OR_TOKEN = 4010;
    public static final int NULL_INIT_PARAMS = 4100;
    public static final int INVALID_INIT_PARAMS = 4101;
    public static final int OFFLINE_MEDIA_NOT_FOUND = 4102;
    public static final int NULL_PLAYBACK_INFO = 4015;
    public static final int INVALID_PLAYBACK_INFO = 4017;
    /**
     * These 31xx metadata format codes continue below with 3102–3108, which name the specific
     * parse step that failed.
     */
    public static final int META_DATA_BAD_FORMAT = 3100;
    public static final int PLAYBACK_INFO_BAD_FORMAT = 4016;
    public static final int OFFLINE_META_DATA_BAD_FORMAT = 3101;

    // network error codes start from 5100
    public static final int ERROR_GETTING_META = 5120;
    /**
     * The last digit names the cause: 1 unreachable, 2 invalid request, 3 server error, 4 I/O
     * error; the manifest family 5130–5134 reuses this order, while download metadata 5127–5129
     * shifts it by one and has no unreachable code.
     */
    public static final int ERROR_GETTING_META_NETWORK_UNREACHABLE = 5121;
    public static final int ERROR_GETTING_META_INVALID_REQUEST = 5122;
    public static final int ERROR_GETTING_META_SERVER_ERROR = 5123;
    public static final int ERROR_GETTING_META_NETWORK_IO_ERROR = 5124;
    /**
     * ERROR_LOADING_OFFLINE_META (5125) shares the 512x block with the online metadata codes
     * rather than having its own family.
     */
    public static final int ERROR_LOADING_OFFLINE_META = 5125;
    public static final int ERROR_GETTING_DOWNLOAD_META = 5126;
    public static final int ERROR_GETTING_DOWNLOAD_META_INVALID_REQUEST = 5127;
    public static final int ERROR_GETTING_DOWNLOAD_META_SERVER_ERROR = 5128;
    public static final int ERROR_GETTING_DOWNLOAD_META_NETWORK_IO_ERROR = 5129;
    public static final int ERROR_GETTING_MANIFEST = 5130;
    public static final int ERROR_GETTING_MANIFEST_NETWORK_UNREACHABLE = 5131;
    public static final int ERROR_GETTING_MANIFEST_INVALID_REQUEST = 5132;
    public static final int ERROR_GETTING_MANIFEST_SERVER_ERROR = 5133;
    public static final int ERROR_GETTING_MANIFEST_NETWORK_IO_ERROR = 5134;
    /**
     * Key request codes use their own suffix order (1 I/O, 2 server, 3 invalid response, 4
     * connection); the invalid-request case is KEY_REQUEST_FAILED_INVALID_REQUEST = 2005 further
     * down, outside this block, so a range test on 5150–5154 does not include it.
     */
    public static final int KEY_REQUEST_FAILED = 5150;
    public static final int KEY_REQUEST_FAILED_NETWORK_IO_ERROR = 5151;
    public static final int KEY_REQUEST_FAILED_SERVER_ERROR = 5152;
    public static final int KEY_REQUEST_FAILED_INVALID_RESPONSE = 5153;
    public static final int KEY_REQUEST_FAILED_NETWORK_CONNECTION_ERROR = 5154;
    public static final int OFFLINE_SOURCE_ERROR = 5160;
    public static final int OFFLINE_SOURCE_ERROR_FILE_NOT_FOUND = 5161;


    // generic network errors
    public static final int NETWORK_ERROR = 5110;
    /**
     * Generic network codes 5110–5114 sit below the metadata families; 5111–5113 mirror the
     * unreachable, invalid request and server suffixes, and 5114 names an HTTP data source
     * failure.
     */
    public static final int NETWORK_UNREACHABLE = 5111;
    public static final int NETWORK_ERROR_INVALID_REQUEST = 5112;
    public static final int NETWORK_ERROR_SERVER_ERROR = 5113;
    public static final int NETWORK_ERROR_HTTP_DATASOURCE = 5114;

    // internal errors
    public static final int INTERNAL_ERROR = 6101;
    /**
     * 6101 and 6102 open the 61xx band that PLAYER_HOST_NOT_READY (6110), the playback codes
     * 6120–6122 and PARSER_ERROR (6130) continue, although those are declared in separate groups
     * below.
     */
    public static final int INTERNAL_DB_ERROR = 6102;

    // player initialization error codes
    public static final int SYSTEM_INTERNAL_ERROR = 1201;
    public static final int ADB_DEBUGGING_ENABLED = 1202;
    public static final int EXOPLAYER_VERSION_MISMATCH = 1203;
    public static final int NO_SUPPORTED_MEDIA_DELIVERY_FORMAT = 1220;
    public static final int SDK_INCOMPATIBLE_UPGRADE_REQUIRED = 1221;
    public static final int NO_SUPPORTED_DOWNLOAD_MEDIA_DELIVERY_FORMAT = 1222;

    // drm initialization error codes
    public static final int UNKNOWN_DRM_ERROR = 1250;
    /**
     * DRM initialization uses 1250–1253, and PROVISIONING_DENIED (1260) and
     * FAILED_TO_CREATE_KEY_REQUEST_NOT_PROVISIONED (1265) extend the same 12xx band from other
     * groups.
     */
    public static final int DRM_NOT_SUPPORTED = 1251;
    public static final int DRM_SECURITY_LEVEL_INSUFFICIENT = 1252;
    public static final int DEVICE_NOT_PROVISIONED = 1253;


    // playintegrity playback error codes
    public static final int PLAY_INTEGRITY_VERIFICATION_FAILED = 1270;
    /**
     * 1270 and 1271 are never returned by getPlayIntegrityErrorCode, which yields only 1301–1319.
     */
    public static final int PLAY_INTEGRITY_VERIFICATION_FAILED_PLAY_SERVICES_NOT_AVAILABLE = 1271;
    // playintegrity errors corresponding to IntegrityServiceException errorCodes
    public static final int PLAY_INTEGRITY_NO_ERROR = 1301; // default error for unknown error codes.
    /**
     * For service codes -1 to -15 the result is 1301 plus the absolute value, e.g. -3 gives 1304;
     * 1317–1319 break that pattern, as the mapping method shows.
     */
    public static final int PLAY_INTEGRITY_API_NOT_AVAILABLE = 1302;
    public static final int PLAY_INTEGRITY_PLAY_STORE_NOT_FOUND = 1303;
    public static final int PLAY_INTEGRITY_NETWORK_ERROR = 1304;
    public static final int PLAY_INTEGRITY_PLAY_STORE_ACCOUNT_NOT_FOUND = 1305;
    public static final int PLAY_INTEGRITY_APP_NOT_INSTALLED = 1306;
    public static final int PLAY_INTEGRITY_PLAY_SERVICES_NOT_FOUND = 1307;
    public static final int PLAY_INTEGRITY_APP_UID_MISMATCH = 1308;
    public static final int PLAY_INTEGRITY_TOO_MANY_REQUESTS = 1309;
    public static final int PLAY_INTEGRITY_CANNOT_BIND_TO_SERVICE = 1310;
    public static final int PLAY_INTEGRITY_NONCE_TOO_SHORT = 1311;
    public static final int PLAY_INTEGRITY_NONCE_TOO_LONG = 1312;
    public static final int PLAY_INTEGRITY_GOOGLE_SERVER_UNAVAILABLE = 1313;
    public static final int PLAY_INTEGRITY_NONCE_IS_NOT_BASE64 = 1314;
    public static final int PLAY_INTEGRITY_PLAY_STORE_VERSION_OUTDATED = 1315;
    public static final int PLAY_INTEGRITY_PLAY_SERVICES_VERSION_OUTDATED = 1316;
    public static final int PLAY_INTEGRITY_INTERNAL_ERROR = 1317;
    public static final int PLAY_INTEGRITY_CLIENT_TRANSIENT_ERROR = 1318;
    public static final int PLAY_INTEGRITY_CLOUD_PROJECT_NUMBER_IS_INVALID = 1319;

    // playback error codes
    public static final int RENDERER_ERROR = 6120;
    public static final int DECODER_INITIALIZATION_FAILED = 6122;


    // errors internally used by drm module
    public static final int FAILED_TO_INITIATE_CDM = 6151;
    /**
     * DRM-module codes 6151–6198 form families of a round base plus specific causes, e.g.
     * FAILED_TO_OPEN_DRM_SESSION 6160 with 6161 resource busy and 6162 illegal state; 6190–6196
     * are crypto exception reasons.
     */
    public static final int FAILED_TO_INITIATE_CDM_ILLEGAL_STATE_ERROR = 6152;
    public static final int ILLEGAL_DRM_STATE_ERROR = 6155;
    public static final int ILLEGAL_MEDIA_DRM_STATE_ERROR = 6156;
    public static final int DRM_STATE_RESET_ERROR = 6157;
    public static final int FAILED_TO_OPEN_DRM_SESSION = 6160;
    public static final int FAILED_TO_OPEN_DRM_SESSION_RESOURCE_BUSY = 6161;
    public static final int FAILED_TO_OPEN_DRM_SESSION_ILLEGAL_STATE_ERROR = 6162;
    public static final int MEDIA_CRYPTO_EXCEPTION = 6163;
    public static final int DRM_SERVER_DENIED_ERROR = 6164;
    public static final int FAILED_TO_CREATE_KEY_REQUEST = 6165;
    public static final int FAILED_TO_CREATE_KEY_REQUEST_ILLEGAL_STATE_ERROR = 6166;
    public static final int KEY_RESPONSE_REJECTED = 6170;
    public static final int KEY_RESPONSE_REJECTED_SERVER_DENIED = 6171;
    public static final int KEY_RESPONSE_REJECTED_ILLEGAL_STATE_ERROR = 6172;
    public static final int FAILED_TO_CREATE_PROVISION_REQUEST = 6175;
    public static final int FAILED_TO_CREATE_PROVISION_REQUEST_ILLEGAL_STATE_ERROR = 6176;
    /**
     * PROVISION_REQUEST_FAILED (6177) has refinements 6178 and 6179 here and 6197 and 6198 after
     * the crypto block, so its causes are not one contiguous range.
     */
    public static final int PROVISION_REQUEST_FAILED = 6177;
    public static final int PROVISION_REQUEST_FAILED_INVALID_REQUEST = 6178;
    public static final int PROVISION_REQUEST_FAILED_SERVER_ERROR = 6179;
    public static final int PROVISION_RESPONSE_REJECTED = 6180;
    public static final int PROVISION_RESPONSE_REJECTED_ILLEGAL_STATE_ERROR = 6181;
    public static final int PROVISION_RESPONSE_REJECTED_SERVER_DENIED = 6182;
    public static final int FAILED_TO_RESTORE_KEYS = 6185;
    public static final int FAILED_TO_RESTORE_KEYS_ILLEGAL_STATE_ERROR = 6186;
    /**
     * DRM_KEYS_EXPIRED (6187) is separate from CRYPTO_EXCEPTION_KEY_EXPIRED (6191), which belongs
     * to the crypto exception reasons.
     */
    public static final int DRM_KEYS_EXPIRED = 6187;
    public static final int CRYPTO_EXCEPTION_NO_KEY_FOUND = 6190;
    public static final int CRYPTO_EXCEPTION_KEY_EXPIRED = 6191;
    public static final int CRYPTO_EXCEPTION_RESOURCE_BUSY = 6192;
    public static final int CRYPTO_EXCEPTION_INSUFFICIENT_PROTECTION = 6193;
    public static final int CRYPTO_EXCEPTION_SESSION_NOT_OPENED = 6194;
    public static final int CRYPTO_EXCEPTION_UNSUPPORTED_OPERATION = 6195;
    public static final int CRYPTO_EXCEPTION_REASON_UNKNOWN = 6196;
    public static final int PROVISION_REQUEST_FAILED_INVALID_RESPONSE = 6197;
    public static final int PROVISION_REQUEST_FAILED_NETWORK_IO_ERROR = 6198;

    // DRM module error codes
    public static final int KEY_REQUEST_FAILED_INVALID_REQUEST = 2005;
    public static final int FAILED_TO_CREATE_KEY_REQUEST_NOT_PROVISIONED = 1265;

    // meta data format errors
    public static final int META_DATA_BAD_FORMAT_PARSE_ERROR = 3102;
    public static final int META_DATA_BAD_FORMAT_JOIN_SESSION = 3103;
    public static final int META_DATA_BAD_FORMAT_PARSING_SELECTED_TECH = 3104;
    public static final int META_DATA_BAD_FORMAT_PARSING_TITLE = 3105;
    public static final int META_DATA_BAD_FORMAT_OPTIONS_FETCHER = 3106;
    public static final int META_DATA_BAD_FORMAT_MANIFEST_URL_NOT_CREATED = 3107;
    public static final int META_DATA_BAD_FORMAT_TRACK_OPTIONS_NOT_CREATED = 3108;

    /**
     * 1260 lies in the 12xx initialization band and is distinct from
     * PROVISION_RESPONSE_REJECTED_SERVER_DENIED (6182) in the DRM-module block.
     */
    public static final int PROVISIONING_DENIED = 1260;

    // general internal error codes (decoders, renderer, etc.)
    public static final int PARSER_ERROR = 6130;
    public static final int PLAYER_HOST_NOT_READY = 6110;
    /**
     * 6121 falls between RENDERER_ERROR (6120) and DECODER_INITIALIZATION_FAILED (6122) although
     * it is declared here.
     */
    public static final int SET_OUTPUT_SURFACE_ERROR = 6121;

    /**
     * Six codes drawn from several groups: key request I/O error 5151, manifest server error 5133,
     * parser 6130, provision request failure 6177, renderer 6120 and decoder 6122. Only exact
     * values match, so refinements such as 6178 or 5134 are not in the list; the boxed Integer
     * type lets it be wrapped with Arrays.asList for a contains check.
     */
    public static final Integer[] RETRYABLE_ERROR_CODES = new Integer[] {
            KEY_REQUEST_FAILED_NETWORK_IO_ERROR,
            ERROR_GETTING_MANIFEST_SERVER_ERROR,
            PARSER_ERROR,
            PROVISION_REQUEST_FAILED,
            RENDERER_ERROR,
            DECODER_INITIALIZATION_FAILED
    };

    // maps a Play Integrity service error code to the matching PLAY_INTEGRITY_* code
    public static int getPlayIntegrityErrorCode(int serviceErrorCode) {
        // Case labels are not in numeric order: -16 maps to 1319, -17 to 1318 and -100 to 1317.
        // Zero, positive values and any other unlisted code fall to the default, e.g. 0 returns
        // 1301.
        switch (serviceErrorCode) {
            case -1:
                return PLAY_INTEGRITY_API_NOT_AVAILABLE;
            case -2:
                return PLAY_INTEGRITY_PLAY_STORE_NOT_FOUND;
            case -3:
                return PLAY_INTEGRITY_NETWORK_ERROR;
            case -4:
                return PLAY_INTEGRITY_PLAY_STORE_ACCOUNT_NOT_FOUND;
            case -5:
                return PLAY_INTEGRITY_APP_NOT_INSTALLED;
            case -6:
                return PLAY_INTEGRITY_PLAY_SERVICES_NOT_FOUND;
            case -7:
                return PLAY_INTEGRITY_APP_UID_MISMATCH;
            case -8:
                return PLAY_INTEGRITY_TOO_MANY_REQUESTS;
            case -9:
                return PLAY_INTEGRITY_CANNOT_BIND_TO_SERVICE;
            case -10:
                return PLAY_INTEGRITY_NONCE_TOO_SHORT;
            case -11:
                return PLAY_INTEGRITY_NONCE_TOO_LONG;
            case -12:
                return PLAY_INTEGRITY_GOOGLE_SERVER_UNAVAILABLE;
            case -13:
                return PLAY_INTEGRITY_NONCE_IS_NOT_BASE64;
            case -14:
                return PLAY_INTEGRITY_PLAY_STORE_VERSION_OUTDATED;
            case -15:
                return PLAY_INTEGRITY_PLAY_SERVICES_VERSION_OUTDATED;
            case -100:
                return PLAY_INTEGRITY_INTERNAL_ERROR;
            case -17:
                return PLAY_INTEGRITY_CLIENT_TRANSIENT_ERROR;
            case -16:
                return PLAY_INTEGRITY_CLOUD_PROJECT_NUMBER_IS_INVALID;
            default:
                return PLAY_INTEGRITY_NO_ERROR;
        }
    }
}
