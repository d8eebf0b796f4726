/*
 * Names the integer result codes that callers compare against, with SUCCESS as 0.
 */
package com.torsaro.weibao.message.util;

/**
 * IM 错误码
 */
public interface IMErrorCode {
    int SUCCESS = 0;
    int NETWORK_E_SSO_ENCODE_FAIL = 9501;
    int ACCOUNT_E_OFFLINE = 6014; //在离线状态下执行操作
    int COMMON_E_IN_PROGRESS = 6015;
    int MESSAGE_E_CONVERSATION_INVALID = 6004;
    int GROUP_E_GROUP_ID_ILLEGAL = 8501;
    int RELATIONSHIP_E_DATA_FIELD_ILLEGAL = 9001;
}
