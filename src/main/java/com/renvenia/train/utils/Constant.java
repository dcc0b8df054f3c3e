/*
 * Holds shared fixed values: keys for passing extras between screens and for preference entries,
 * limits on lengths and counts, request codes, file names, flag values and date patterns. The
 * values are plain strings and numbers. Several differently named keys share one string, and so
 * they address the same entry.
 */
package com.renvenia.train.utils;

public class Constant {
	/** 管理专辑item个数  */
	public final static String ALBUM_MANAGEMENT_ITEM_NUM = "12";
	/** 专辑页面显示的专辑的item个数  */
	public final static String ALBUM_PAGE_ITEM_NUM = "100";
	/**
	 * Kept as a String, like the two item counts above, so a caller that needs a number must parse
	 * it.
	 */
	public final static String PAGE_ITEM_NUM = "10";
	/** 专辑ID属性键  */
	public final static String ALBUM_ID = "album_id";
	/** 创建专辑的key值  */
	public final static String ALBUM_NAME = "album_name";
	public final static String ALBUM_NOTE = "album_note";
	/** 点击的位置属性  */
	public final static String ALBUM_POSITION = "album_position";
	/**
	 * The flag values here are strings, such as "1", not ints, so they must be compared with
	 * equals.
	 */
	public static final String IS_CERTIFICATE = "1";
	/** 签名输入最大字符数  */
	public static final int LABEL_SIZE_MAX_LENGTH = 20;
	/**
	 * A character limit, separate from LABEL_SIZE_MAX_LENGTH above.
	 */
	public static final int LABEL_NAME_MAX_LENGTH = 5;
	public static final int HONOR_MAX_LENGTH = 8;
	/** 是否有头像  */
	public static final int NO_HAS = 0;
	/** 完善资料的个数  */
	public static final int PERFECT_FULL = 100;
	/** 专辑名称最大显示的个数  */
	public static final int ALBUM_NAME_MAX_NUM = 10;
	/** 签名最大显示的个数  */
	public static final int ALBUM_NOTE_MAX_NUM = 200;
	/** 对话框的图片大小  */
	public static final int CHAT_MSG_IMG_DEFAULT_MIN_WIDTH = 214;
	/** 对话框的图片小大  */
	public static final int CHAT_MSG_IMG_DEFAULT_MIN_HEIGHT = 188;
	/**
	 * An int code, so a Handler switch on msg.what can test for it.
	 */
	public static final int NO_IMG_MSG_WHAT = 1;
	/** 艺友头像上传文件名称  */
	public static final String HEAD_IMG_UPLOAD_FILE = "head_img_upload.png";
	/** 神秘名片图片背景文件名称  */
	public static final String CARD_BG_IMG_UPLOAD_FILE = "card_bg_img_upload.png";
	/** 图片缓存时间  */
	public static final int CACHE_TIME = 0;
	/** 文件缓存的时间  */
	public static final int FILE_CACHE_TIME = 60 * 24 * 30 * 1000 ;
	/** 填写不确定性别  */
	public static final String SEX_UNCERTAINTY = "2";
	/** 女性性别  */
	public static final String SEX_WOMAN = "0";
	/** 男性性别  */
	public static final String SEX_MAN = "1";
	/** 图片类型为抠图  */
	public static final String IS_COVER = "1";
	/** 图片类型为非抠图  */
	public static final String IS_NOT_COVER = "0";
	/** 指定数据为空  */
	public static final String EMPTY_VALUE = "";
	/** 指定数据不为空  */
	public static final String ZERO_VALUE = "0";
	/**
	 * Three distinct string values, "1" to "3", so a single string field can tell the three cases
	 * apart.
	 */
	public static final String ONCE_CONNECTION = "1";
	public static final String SECOND_CONNECTION = "2";
	public static final String THIRD_CONNECTION = "3";
	/** 发送验证码判断发送成功的状态key值 */
	public static final String SEND_AUTO_CODE_STATUS = "authcode";
	/** 判断是否来自广播注册的key值  */
	public static final String IS_PART_TAKEN = "is_part_taken";
	/**
	 * The cast applies to 3 before the division, so this is float division giving 0.75; without
	 * the cast, 3 / 4 would be integer division giving 0.
	 */
	public static final float CONTACT_DETAIL_BG_RATIO = (float) 3 / 4;
	/**
	 * A ratio of 1.0, meaning equal width and height.
	 */
	public static final float BUSINESS_CARD_BG_RATIO = (float) 1;
	/** 首次登陆成功关闭验证码页面，跳转到邀请好友页面  */
	public static final String JUMP_INVITEFRIENDACTIVITY = "1";
	/** 经二次连接获取专辑信息成功跳转到推荐好友页面  */
	public static final String JUMP_ATTENTIONARTISTACTIVITY = "2";
	/** 确定title显示什么文字参数的key值  */
	public static final String TYPE = "type";
	/** 确定title显示什么文字参数的是否跳转到主页面key值  */
	public static final String IS_HOME_PAGE = "is_home_page";
	/** 登陆成功直接关闭验证码页面，跳转到主页面  */
	public static final String JUMP_MAINACTIVITY = "3";
	/** 登陆成功查看个人资料，跳转到个人资料  */
	public static final String JUMP_PERSONALINFOACTIVITY = "0";
	/** 确定title显示什么文字  */
	public static final String UPLOAD_PHOTO = "upload_photo";
	/** 确定title显示什么文字  */
	public static final String EDIT_TEXT = "edit_text";
	/** 取消关注艺友成功的校验key值  */
	public final static String ACCOUNT_REMOVED = "account_removed";
	/**
	 * The value differs from the field name; any code looking up this entry must use the string as
	 * written here.
	 */
	public static final String RITE_FLAG = "tite_flag";
	/** 启动拍照程序标记  */
    public static final int REQUESTCODE_CAMERA = 1;
    /** 启动图片选择程序标记  */
    public static final int REQUESTCODE_PICK = 2;
    /** 启动图片裁剪程序标记  */
    public static final int REQUESTCODE_CUTTING = 3;
    /** 启动图片选择程序数量  */
    public static final int SUBMIT_PHOTOS_MAX_SIZE = 9;
    /** 头像文件名称  */
    public static final String PHOTO_IMG_NAME = "head.jpg";
    /** 名片背景文件名称  */
    public static final String CARD_BG_IMG_NAME = "card_bg.jpg";
    /** 其他页面跳转参数的位置key值  */
    public static final String POSITION = "position";
    /** 其他页面跳转参数的专辑封面key值  */
    public static final String USER_ALBUM_COVER = "user_album_cover";
    /** 其他页面跳转参数的专辑ID值  */
    public static final String USER_ALBUM_ID = "user_album_id";
    /** 其他页面跳转参数的专辑名称key值  */
    public static final String USER_ALBUM_NAME = "user_album_name";
    /** 其他页面跳转参数的专辑签名key值  */
    public static final String USER_ALBUM_NOTE = "user_album_note";
    /** 其他页面跳转参数的专辑描述key值  */
    public static final String USER_ALBUM_MESSAGE = "user_album_message";
    /** 其他页面跳转参数的专辑大小key值  */
    public static final String USER_ALBUM_SIZE = "user_album_size";
    /** 其他页面跳转参数的专辑路径key值  */
    public static final String ALBUM_PATH = "album_path";
    /** 其他页面跳转参数的专辑是封面的属性key值  */
    public static final String ALBUM_COVER = "album_cover";
    /** 其他页面跳转参数的专辑是专辑数量的key值  */
    public static final String ALBUM_NUM = "album_num";
    /** 其他页面跳转参数的用户名称key值  */
    public static final String USER_NAME = "user_name";
    /** 其他页面跳转参数的用户的头像key值  */
    public static final String USER_HEAD_IMG = "user_head_img";
    /**
     * A key for passing text between screens, in the same group as the USER_* keys above.
     */
    public static final String USER_TEXT = "user_text";
    /** 该类标签的最大个数  */
    public static final int USER_HONOR_MAX_LENGTH = 10;
    /** 其他页面跳转参数的用户ID的key值  */
    public static final String USER_ID = "userid";
    /** 其他页面跳转参数的用户电话号码key值  */
    public static final String USER_MOBILE = "user_mobile";
    /**其他页面跳转参数的验证码失败提示key值*/
    public static final String TOAST_SHOW_STRING = "str";
    /**其他页面跳转参数的验证码失败提示key值*/
    public static final String TOAST_SHOW_STRING_ID = "strId";
    /**更多粉丝*/
    public static final String MOREFENS_ISONECOME = "one_come_fens";
    /**
     * Shares the "one_come" stem with MOREFENS_ISONECOME, but the two strings differ, so the two
     * keys never clash.
     */
    public static final String LEGALDOCUMENT_ISONECOME = "one_come";
    public static final String USER_CARD_MESSAGE = "user_card_message";
    /**
     * A bare file name with no leading slash, unlike MOREFENS_FILENAME below.
     */
    public static final String CART_FILENAME = "cart.html";
    /**法律文书文件夹*/
    public static final String LEGAL_DOCUMENT_CACHE = "documentcache";
    /**法律文书数据库名*/
    public static final String LEGAL_DOCUMENT_NAME = "legaldatabase";
    /**
     * Begins with "/", so it can be appended straight after a directory path without adding a
     * separator.
     */
    public static final String MOREFENS_FILENAME = "/morefens.htm";
    /**
     * The SP_KEY_* strings are entry names for SharedPreferences, stored and read back under
     * exactly these values.
     */
    public final static String SP_KEY_USER_ON_FANS_NUM = "on_fans_num";
    public final static String SP_KEY_USER_FANS_NUM = "fans_num";
    public final static String SP_KEY_USER_PHOTO_NUM = "photo_num";
    public final static String SP_KEY_USER_BACKGROUND = "background";
    public final static String SP_KEY_USER_CERTIFICATE = "certificate";
    public final static String SP_KEY_USER_INFLUENCE = "influence";
    /**
     * Same value as USER_NAME, so both constants address one entry if they are used in the same
     * Bundle or preference file.
     */
    public final static String SP_KEY_USER_NAME = "user_name";
    public final static String SP_KEY_USER_RANKING = "ranking";
    public final static String SP_KEY_USER_MAJOR = "major";
    public final static String SP_KEY_USER_HONOR = "honor";
    public final static String SP_KEY_USER_SEX = "sex";
    /**
     * Same value as TYPE, so the two constants are interchangeable as keys.
     */
    public final static String SP_KEY_USER_TYPE = "type";
    /**
     * Same value as POSITION; the same sharing of one entry applies.
     */
    public final static String SP_KEY_USER_POSITION = "position";

    /**
     * A flag for preference entries, kept apart from the count keys above.
     */
    public final static String SP_KEY_USER_IS_NEW_FANS = "is_new_fans";
    public final static String SP_KEY_USER_TWO_MESSAGE_RECEIVE = "two_message_receive";
    public final static String SP_KEY_USER_TWO_FRIEND_RECEIVE = "two_friend_receive";
    /**是否在关注列表*/
    public static final String IS_FRIEND = "0";
    /**
     * A preference key name, not a phone number.
     */
    public final static String SP_KEY_PHONE_CHECKED = "phone_number_checked";
    /**首次联系人*/
    public final static String SECOND_CONTACTS_WITH_FRIEND = "second_contacts_with_friend";
    /**首次消息*/
    public final static String SECOND_MSG_RECEIVED = "second_msg_received";
    /**
     * A length limit on user names, lower than most of the limits above.
     */
    public static final int USER_NAME_MAX_LENGTH = 4;
    /**认证*/
    public final static int IS_ARTIST = 1;
    /**认证*/
    public final static int IS_MEDIA =6;
    /**认证*/
    public final static int IS_ART_BUSINESS = 2;
    /**认证*/
    public final static int IS_GALLERY = 3;
    /**认证*/
    public final static int IS_COLLECTORS = 5;
    /**认证*/
    public final static int IS_SALE = 4;
    /** 联系人查询的列 */
    public static final String PHONES_PROJECTION[] = new String[] {
            "display_name", "data1", "photo_id", "contact_id" };
    /**
     * Index 0 into PHONES_PROJECTION selects "display_name"; if that array is reordered, these
     * indexes must be changed to match.
     */
    public static final int PHONES_DISPLAY_NAME_INDEX = 0;
    /**
     * Index 1 selects "data1".
     */
    public static final int PHONES_NUMBER_INDEX = 1;
    /**
     * NO_RESULT_TYPE and RESULT_TYPE are the distinct values 1 and 2.
     */
    public final static int NO_RESULT_TYPE = 1;
    public final static int RESULT_TYPE = 2;
    /** 系统通知的标识 **/
    public static final String SYSTEM_USERNAME = "system_message";
    /** 关注用户的标识 **/
    public static final String ATTENTION = "6";
    /** 新朋友的标识 **/
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    /**有未读消息*/
    public final static int HAVE_INVATED = 1;
    /**
     * The success and failure strings differ, so a receiver can tell the two outcomes apart by
     * comparing strings.
     */
    public static final String XIN_GE_REGISTERTION_SUCCESSFUL = "RegistertionSuccessful";
    public static final String XIN_GE_REGISTERTION_FAILED = "RegistertionFailed";
    /**
     * "1" and "0" as strings, so they can be compared directly with string fields.
     */
    public static final String RECEIVER="1";
    public static final String NOT_RECEIVER ="0";
    /**
     * An int flag value.
     */
    public static final int IS_NEW_FRIEND = 1;
    /**
     * Item identifiers such as this one share the "item_" prefix with NEW_FRIENDS_USERNAME and the
     * chat item identifiers below.
     */
    public static final String GROUP_USERNAME = "item_groups";
    /** 机器人的标识 **/
    public static final String CHAT_ROBOT = "item_robots";
    /** 聊天室的标识 **/
    public static final String CHAT_ROOM = "item_chatroom";
    /**
     * This is the platform's broadcast action for an incoming SMS, usable in an IntentFilter.
     */
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * A double ratio of 1.0; the background ratios above are floats instead.
     */
    public static final double DEFAULT_IMG_RATIO = 1.0;
    /**
     * A SimpleDateFormat-style pattern in which MM is the month, mm the minute and HH a 24-hour
     * hour, for example 2000-01-02 13:04:05.
     */
    public static final String ACCURATE_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Date only, with no time part, for example 2000-01-02.
     */
    public static final String SELECT_A_DATE_TIME_FORMAT = "yyyy-MM-dd";
    /** 显示的最多评论数 */
    public static final int DYNAMIC_ITEM_COMMENTS_MAX_SIZE = 5;
    /**
     * The three column counts are 3, 4 and 5.
     */
    public static final int RECYCLERVIEW_SIZE_GRIDLAYOUT_THREE = 3;
    public static final int RECYCLERVIEW_SIZE_GRIDLAYOUT_FOUR = 4;
    public static final int RECYCLERVIEW_SIZE_GRIDLAYOUT_FIVE = 5;
    /**
     * The trailing underscore suggests a suffix is appended, as with the other names below that
     * end in "_".
     */
    public static final String CHAT_LOCATION_ADDRESS_IMG_PATH = "chat_location_address_img_path_";
    /**保存联系人文件名**/
    public static final String SAVE_SIM_CONTACT_FILE = "sim_contact_file_";
    /**保存二维码图片**/
    public static final String QR_CODE_IMG_UPLOAD_FILE = "save_the_qr_code_img_";
    /**保存二维码时间**/
    public static final String SAVE_THE_QR_CODE_TIME = "save_the_qr_code_time_";
    /**
     * The full file name of a properties file, with its extension included.
     */
    public static final String BASE_INFO_PROPERTIES_FILE = "base_info_properties.properties";
    /**
     * Two distinct int codes: 1 for a load and 2 for a load failure.
     */
    public static final int LOAD_QR_CODE_IMG = 1;
    public static final int LOAD_QR_CODE_IMG_FAIL = 2;
    /**首次安装当前时间**/
    public static final String SAVE_THE_CURRENT_TIME = "save_the_current_time";
    /**
     * With CLIP_BP_HEIGHT the size is 1000 by 750, a 4:3 shape that matches
     * CONTACT_DETAIL_BG_RATIO of 0.75.
     */
    public static final int CLIP_BP_WIDTH = 1000;
    public static final int CLIP_BP_HEIGHT = 750;
    /**系统主页的resume的标识key**/
    public static final String SP_KEY_MAINPAGER_RESUME_FLAG = "MAINPAGE_RESUME_FLAG";
    /**机器人消息类型**/
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
    /**
     * Attribute key names for messages; the voice-call and video-call keys differ only in their
     * middle word.
     */
    public final static String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public final static String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
}
