/*
 * Describes one reward record: the amount, order amount, reasons, table number, timestamps, the
 * user's nickname and avatar, a state code, and the operations the current user may perform. Apart
 * from needAuthorized, every field is stored and returned unchanged. The public constants supply
 * the operation, reward type and state codes that the operations and state fields hold.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;
import java.util.List;

public class ProfitResult implements Serializable {
    private static final long serialVersionUID = 1640391064380674301L;

    /**
     * amount : 30
     * operations : ["DISTRIBUTE","SIGN","GIVE_UP"]
     * orderAmount : 666
     * reasons : 帮助了亲
     * state : 901
     * tableNo : 44
     */

    private String amount;
    private String avatarUrl;
    private String createTime;
    private String expiredTime;
    private String id;
    private String nickname;
    /**
     * PERMISSION_TYPE_DISTRIBUTE and PERMISSION_TYPE_SIGN match two of these operation names, but
     * the sample also carries GIVE_UP, which has no constant here. The list holds plain strings
     * and may be null if it was never set.
     */
    private List<String> operations; //DISTRIBUTE 派发权限，SIGN 签收权限
    private String orderAmount;
    private String reasons;
    private String state;
    private String tableNo;
    //自定义属性
    private boolean needAuthorized;//是否需要验证身份

    public String getAmount() {
        return amount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getOperations() {
        return operations;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getReasons() {
        return reasons;
    }

    public String getState() {
        return state;
    }

    public String getTableNo() {
        return tableNo;
    }

    /**
     * This flag is absent from the sample response, so it stays false until setNeedAuthorized is
     * called.
     */
    public boolean isNeedAuthorized() {
        return needAuthorized;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNeedAuthorized(boolean needAuthorized) {
        this.needAuthorized = needAuthorized;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOperations(List<String> operations) {
        this.operations = operations;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setReasons(String reasons) {
        this.reasons = reasons;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    /**
     * Match these against entries of operations with equals, not ==, because parsed strings are
     * separate instances from these constants.
     */
    public static final String PERMISSION_TYPE_DISTRIBUTE = "DISTRIBUTE";
    public static final String PERMISSION_TYPE_SIGN = "SIGN";


    /**
     * Reward type codes are strings. The reduceId 8002 in the ReferralTransformDetailResult sample
     * equals REWARD_TYPE_CONSUMER.
     */
    public static final String REWARD_TYPE_CONSUMER = "8002";//消费赠送
    public static final String REWARD_TYPE_CHARGE = "8010";//充值赠送
    public static final String REWARD_TYPE_UPGRADE = "8011";//提高身份
    public static final String REWARD_TYPE_MONTH_CARD = "8012";//月卡激活

    /**
     * The sample state 901 equals REWARD_STATE_SIGN, so compare the state string with these
     * constants using equals.
     */
    public static final String REWARD_STATE_TIMEOUT = "999";//超时
    public static final String REWARD_STATE_SIGN = "901";//待店员签收
    public static final String REWARD_STATE_DISTRIBUTE = "904";//待服务员派发
    public static final String REWARD_STATE_NOT_MONEY = "905";//待服务员增值确认
    public static final String REWARD_STATE_FINISH = "909";//已领取
}
