/*
 * Collects error codes as string constants grouped into nested interfaces by area (common,
 * session, password and email), plus a set of HTTP status numbers. Callers can compare a received
 * code against these constants instead of repeating literals. The values are plain lowercase words
 * joined by underscores, except where a value differs from its constant's name, so match on the
 * constant's value, not its name.
 */
package com.dallatia.network.dallatia.api;

/**
 * The nested interfaces serve only as constant holders. Their fields are implicitly public static
 * final, and as compile-time constants they are copied into calling classes, so changing a value
 * needs those callers rebuilt.
 */
public class ErrorCode {

    /** 通用错误码*/
    public static final String SAVE_FAILED = "save_failed";
    /**
     * 当前密码错误
     */
    public static final String CURRENT_PWD_ERROR_N_TIME = "current_pwd_error_ntime";
    /**
     * 网络异常，修改失败  ( 通用错误 )
     */
    public static final String MODIFY_FAILED = "modify_failed";
    /**
     * 新密码不符合密码规则
     */
    public static final String MODIFY_FAILED_SYNTAX_ERR = "modify_failed_syntax_err";
    /**
     * 修改密码时密码修改不匹配
     */
    public static final String MODIFY_FAILED_PWD_ERR = "modify_failed_pwd_err";
    /**
     * 设置密码时不符合密码强度要求
     */
    public static final String PWD_WEAK = "pwd_weak";

    /** 服务处理时出现异常 */
    public interface Common {
        /**
         * 其他错误
         */
        String DEFAULT_FAILED = "default_failed";
        /**
         * 参数错误
         */
        String PARAM_ERROR = "param_error";
        /**
         * 没有权限
         */
        String NO_PERMISSION = "no_permission";
        /**
         * 频繁操作
         */
        String FREQUENT_OPERATION = "frequent_operation";
        /**
         * 设备忙
         */
        String DEVICE_BUSY = "device_busy";
        /**
         * 数据正在保存
         */
        String DATA_SAVING_BUSY = "data_saving_busy";
        /**
         * 设备不支持
         */
        String NO_SUPPORT = "no_support";
        /**
         * 设备token校验失败
         */
        String TOKEN_INVALID = "token_invalid";
        /**
         * 密码过期但可以登录 ( 用于登录使用 )
         */
        String PASSWD_EXPIRED_LOGIN = "passwd_expired_login";
        /**
         * 用户过期但可登录 ( 用于登录使用 )
         */
        String USER_EXPIRED_LOGIN = "user_expired_login";
        /**
         * 用户锁定并且可登录
         */
        String USER_LOCKED_LOGIN = "user_locked_login";
        /**
         * 设备首次登录
         */
        String FIRST_LOGIN = "first_login";
        /**
         * 第二次登录 登录成功之前登陆失败过
         */
        String PART_FAILED = "part_failed";
        /**
         * 网络端口发送冲突
         */
        String NETWORK_PORT_CONFLICT = "network_port_conflict";

        /**
         * token 生成错误
         */
        String TOKEN_GENERATION_FAILED = "token_generation_failed";

        /**
         * 群组名称不合法
         */
        String GROUP_NAME_ERROR = "group_name_error";
    }

    /** 会话错误码*/
    public interface Session {
        /** 未登录错误码 */
        String NO_LOGIN = "no_login";
        /** 会话过期错误码*/
        String EXPIRED = "expired";
        /** 网络变化错误码*/
        String NETWORK_CHANGED = "network_changed";
        /** 退出错误码*/
        String LOGOUT = "logout";
        /** 心跳超时错误码*/
        String NO_HEARTBEAT = "no_heartbeat";
        /** 设备信息变化错误码*/
        String DEVICE_REBOOT = "device_reboot";
        /** 盘变化错误码*/
        String DISK_CHANGED = "disk_changed";
        /** 被强制下线错误码*/
        String FORCED_OFFLINE = "forced_offline";
        /** 单IP登录错误码*/
        String ONE_IE = "one_IE";
        /** 用户过期错误码 */
        String USER_EXPIRED = "user_expired";
        /** 密码过期错误码 */
        String PASSWD_EXPIRED = "passwd_expired";
        /** 已登录，不允许多次登录 */
        String HAVE_LOGIN = "have_login";
        /** 在其他地方登录 */
        String LOGIN_AT_OTHER = "login_at_other";
        /** 参数发生变化 */
        String PARAM_CHANGED = "param_changed";
        /** SSL异常 */
        String SSL_ERROR = "ssl_error";
        /** 禁止的IP */
        String NET_IP_LIMITED = "netip_limited";
    }

    /**
     * Codes for username and password checks, kept apart from the top-level password constants
     * above.
     */
    public interface PassWordCode {
        String PWD_REPEATED = "pwd_repeated";
        /**
         * The value ends in repeat while the name ends in REPEATED, so searching for the value
         * text will not find it by its name.
         */
        String USERNAME_REPEATED = "username_repeat";
        String PWD_WEAK_RULE = "pwd_weak_rule";
        /**
         * The value carries a c23_ prefix that the constant name lacks.
         */
        String PWD_CHECK_FAILED = "c23_pwd_check_failed";
    }

    /**
     * Codes for email and SMTP failures, covering handshake, connection, authentication, DNS, port
     * and data errors.
     */
    public interface EmailCode {
        String TLS_SSL_HANDSHAKE_ERR = "tls_ssl_handshake_err";
        String EMAIL_CONNECT_ERR = "email_connect_err";
        String USER_AUTH_FAILED = "user_auth_failed";
        String CONNECT_SERVER_ERR = "connect_server_err";
        String NET_UNREACHABLE_OR_DNS_WRONG = "net_unreachable_or_dns_wrong";
        String CHECK_SMTP_PORT = "check_smtp_port";
        String DATA_ERROR = "data_error";
    }

    /**
     * Each value equals the number in its name, for example HTTP_404 is 404; only these seven
     * statuses are listed.
     */
    public interface HttpStatusCode {
        int HTTP_200 = 200 ;
        int HTTP_400 = 400 ;
        int HTTP_401 = 401 ;
        int HTTP_403 = 403 ;
        int HTTP_404 = 404 ;
        int HTTP_500 = 500 ;
        int HTTP_501 = 501 ;

    }


}
