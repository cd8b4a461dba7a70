/*
 * Keeps the whole backend in memory: the constructor seeds users, work orders, catalogs and pages,
 * and reply hands each path to one handler. A handler finds the caller through who(), checks its
 * preconditions in a fixed order and returns fail(mark) at the first one broken; otherwise it
 * changes the state and returns ok(data). An order goes from the open pool (no owner, status "0")
 * by take to "9", by addYuyue to "8", then through startService, endCode and endOrder to "7", and
 * refuseOrder returns it to the pool. One counter, seq, numbers every id, file, page and record,
 * and files and pages are served back as URLs under host.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's state and rules: users, sessions, SMS and service codes, orders, wallets
 * and messages, seeded in code and kept in memory. One method per path of the app's backend; each
 * returns the reply object, {@code code} "200" on success, else "400" with a {@code mark} text.
 */
final class Backend {

    /**
     * Durations in milliseconds, used to place seeded times and the next booking days relative to
     * now.
     */
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;
    private static final String SERVICE_PHONE = "4008001234";
    /**
     * The bookable slots for each day. offered() accepts only a day's date, a full-width colon and
     * one of these slots, exactly as yuyueDays lists them.
     */
    private static final String[] SLOTS = {"09:00-12:00", "14:00-17:00", "18:00-20:00"};

    /** Seeded orders: number, list status ("0" open pool), owner, product, property, count, kind, address, customer, phone. */
    private static final String[][] ORDERS = {
        {"LB0001", "0", "", "挂机空调", "1.5匹 冷暖", "1", "安装", "广东省深圳市福田区深南大道100号", "王先生", "13900000001"},
        {"LB0002", "0", "", "滚筒洗衣机", "8公斤", "1", "维修", "广东省深圳市罗湖区人民南路20号", "陈女士", "13900000002"},
        {"LB0003", "0", "", "双门冰箱", "对开门", "1", "维修", "广东省深圳市宝安区新安街道5号", "刘先生", "13900000003"},
        {"LB0004", "0", "", "电热水器", "60升", "2", "安装", "广东省深圳市龙华区民治大道8号", "赵女士", "13900000004"},
        {"LB0901", "9", "13800000001", "柜机空调", "3匹 冷暖", "1", "安装", "广东省深圳市南山区桃园路3号", "周先生", "13900000011"},
        {"LB0902", "9", "13800000001", "燃气热水器", "16升", "1", "安装", "广东省深圳市南山区前海路9号", "吴女士", "13900000012"},
        {"LB0801", "8", "13800000001", "挂机空调", "1匹 冷暖", "2", "安装", "广东省深圳市南山区学府路6号", "郑先生", "13900000013"},
        {"LB0802", "8", "13800000001", "双门冰箱", "风冷无霜", "1", "维修", "广东省深圳市南山区蛇口路2号", "冯女士", "13900000014"},
        {"LB0803", "8", "13800000001", "波轮洗衣机", "7公斤", "1", "维修", "广东省深圳市南山区后海大道7号", "陈先生", "13900000015"},
        {"LB1101", "11", "13800000001", "柜机空调", "2匹 冷暖", "1", "维修", "广东省深圳市福田区华强北路1号", "褚先生", "13900000016"},
        {"LB1102", "11", "13800000001", "电热水器", "80升", "1", "维修", "广东省深圳市福田区车公庙4号", "卫女士", "13900000017"},
        {"LB1201", "12", "13800000001", "中央空调", "多联机", "1", "维修", "广东省深圳市罗湖区东门路5号", "蒋先生", "13900000018"},
        {"LB1202", "12", "13800000001", "单门冰箱", "小型", "1", "维修", "广东省深圳市罗湖区笋岗路6号", "沈女士", "13900000019"},
        {"LB1301", "13", "13800000001", "挂机空调", "1.5匹 冷暖", "1", "安装", "广东省深圳市宝安区西乡大道7号", "韩先生", "13900000020"},
        {"LB1302", "13", "13800000001", "滚筒洗衣机", "10公斤", "1", "安装", "广东省深圳市宝安区福永大道8号", "杨女士", "13900000021"},
        {"LB0701", "7", "13800000001", "柜机空调", "3匹 冷暖", "1", "安装", "广东省深圳市龙岗区龙岗大道9号", "朱先生", "13900000022"},
        {"LB0702", "7", "13800000001", "燃气热水器", "13升", "1", "维修", "广东省深圳市龙岗区布吉路10号", "秦女士", "13900000023"},
        {"LB0911", "9", "13800000002", "双门冰箱", "对开门", "1", "安装", "广东省广州市天河区天河路11号", "许先生", "13900000024"},
        {"LB0811", "8", "13800000002", "单门冰箱", "小型", "1", "维修", "广东省广州市天河区林和路12号", "何女士", "13900000025"},
    };

    /**
     * A technician's account, profile, wallet and applications.
     */
    static final class User {
        /**
         * The user's number as a string: 1001 and 1002 for the seeded users, and 1001 plus the
         * user count for new ones. who() compares it with user_id.
         */
        String id;
        /**
         * The phone number the account logs in with, which is also its key in users.
         */
        String username;
        String password;
        /**
         * Empty means no withdrawal password is set. wallet then reports is_taking_password "2",
         * and withdraw and modifyTakingPassword refuse every password.
         */
        String takingPassword = "";
        String realName;
        String shopAdd;
        String detailAdd = "";
        String idCard = "";
        String picture1 = "";
        String picture2 = "";
        String skill;
        String qq = "";
        String recCity = "";
        String recAddress = "";
        String phone = "";
        String company = "";
        String memberType = "个人工程师";
        /**
         * Account status sent by Wallet/index: "0" for new registrations, "2" and "1" for the two
         * seeded users.
         */
        String status;
        /**
         * "0" means the user has not applied. applyService moves it to "1", and submitServiceData
         * needs "2" and leaves "4".
         */
        String applyServiceStatus = "0";
        String token;
        /**
         * Amounts in cents, shown through money(): 86000 becomes "860.00".
         */
        long balance;
        long tixianIng;
        long takingMoney;
        long tixianAll;
        long waitQueren;
        long bondMoney;
        /**
         * A card is a map with id, card_name, card_bank, card_number and phone. A record holds
         * type, repairer_price, create_time, status and liushuihao, and records are stored oldest
         * first.
         */
        final List<Map<String, Object>> cards = new ArrayList<>();
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
        final Map<String, Object> serviceData = new LinkedHashMap<>();
    }

    /**
     * A work order: in the open pool while it has no owner, else in one of its owner's lists.
     */
    static final class Order {
        String number;
        /**
         * "1" marks an order the service centre hands out. While unowned it still lists in the
         * pool, but clickTakingOrder refuses it.
         */
        String type = "0";
        String product;
        String property;
        String count;
        String orderType;
        String baoxiuType = "保外";
        String repairType = "0";
        String address;
        String customer;
        String customerPhone;
        String price = "120.00";
        String remarks = "请提前电话联系客户";
        String payMoney = "在线支付";
        /** "0" open pool, "9" to book, "8" to serve, "11" "12" "13" parts and payment, "7" finished. */
        String status = "0";
        /**
         * Set by startService. With status "8" it turns the shown text from 待服务 to 服务中, endCode
         * and endOrder require it, and it forbids both rebooking and refusing.
         */
        boolean started;
        User owner;
        /**
         * The user MyOrder/eject offers this order to; addYuyue, ejectCancel and backToPool clear
         * it.
         */
        User pushedTo;
        long orderMillis;
        /**
         * 0 while the order is in the pool, which detail and track report as an empty taking_time.
         */
        long takingMillis;
        String yuyueTime = "";
        /**
         * "1" until the booking is changed once, then "2", which blocks any further change;
         * backToPool resets it.
         */
        String gaiyueStatus = "1";
        /**
         * Any non-empty text puts the order into its owner's MyOrder/complaint list, whatever its
         * status.
         */
        String complaintStatus = "";
        /**
         * The six-digit code from endCode. endOrder must receive it and then clears it, so each
         * code ends one service only.
         */
        String endCode;
        final List<String> addService = new ArrayList<>();
        final List<Map<String, Object>> parts = new ArrayList<>();
        final List<Map<String, Object>> track = new ArrayList<>();
    }

    /**
     * Prefix of every file and page URL. It must be set before the constructor calls addPage or
     * seed.
     */
    private final String host;
    /**
     * Source of session tokens and six-digit codes.
     */
    private final Random random = new Random();
    /**
     * Keyed by phone number in insertion order, so who() scans users in the order they were added.
     */
    final Map<String, User> users = new LinkedHashMap<>();
    /**
     * Keyed by order number in insertion order, so the pool lists LB0001 to LB0004 as the seed
     * adds them, and pushed orders come last.
     */
    final Map<String, Order> orders = new LinkedHashMap<>();
    /**
     * The latest SMS code per phone. register and losePassword remove it once it has been used.
     */
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private final List<Map<String, Object>> skills = new ArrayList<>();
    private final List<Map<String, Object>> serviceTypes = new ArrayList<>();
    private final List<Map<String, Object>> partsCatalog = new ArrayList<>();
    private final List<Map<String, Object>> charges = new ArrayList<>();
    private final List<Map<String, Object>> companies = new ArrayList<>();
    private final Map<String, List<Object>> informs = new HashMap<>();
    private final List<Map<String, Object>> guides = new ArrayList<>();
    private final String agreementUrl;
    /**
     * Every ++seq shares this counter, so ids of parts, cards, records, files, pages and pushed
     * orders never repeat. The first page the constructor adds takes key 101.
     */
    private int seq = 100;

    /**
     * @param host the server's own address, e.g. "http://127.0.0.1:8080/", for page and file URLs
     */
    Backend(String host) {
        this.host = host;
        // Added before seed, so the agreement page is key 101 and its URL is host plus "page/101".
        agreementUrl = addPage("联保服务协议");
        seed();
    }

    /**
     * @return the reply for a path of the backend, null for an unknown path
     */
    Map<String, Object> reply(String path, Request r) {
        // A path not listed gives null, which leaves the unknown-path reply to the caller.
        switch (path) {
            case "Login/login": return login(r);
            case "Login/cancel_login": return cancelLogin(r);
            case "Register/send_info": return sendInfo(r);
            case "Register/register": return register(r);
            case "Register/skill": return ok(skills);
            case "Register/lose_password": return losePassword(r, false);
            case "Register/lose_taking_password": return losePassword(r, true);
            case "MyOrder/taking_order": return takingOrder(r);
            case "MyOrder/click_taking_order": return clickTakingOrder(r);
            case "MyOrder/eject": return eject(r);
            case "MyOrder/eject_cancel": return ejectCancel(r);
            case "MyOrder/order": return orderList(r, false);
            case "MyOrder/complaint": return orderList(r, true);
            case "MyOrder/detail": return detail(r);
            case "MyOrder/add_service": return addService(r);
            case "MyOrder/add_yuyue": return addYuyue(r);
            case "MyOrder/yuyue_time": return ok(yuyueDays());
            case "MyOrder/refuse_order": return refuseOrder(r);
            case "MyOrder/start_service": return startService(r);
            case "MyOrder/end_code": return endCode(r);
            case "MyOrder/end_order": return endOrder(r);
            case "MyOrder/track": return track(r);
            case "MyOrder/service_type": return orderCatalog(r, serviceTypes);
            case "MyOrder/parts_list": return orderCatalog(r, partsCatalog);
            case "MyOrder/add_parts": return saveParts(r, false);
            case "MyOrder/edit_parts": return saveParts(r, true);
            case "MyOrder/apply_service_list": return applyServiceList(r);
            case "MyOrder/apply_service": return applyService(r);
            case "MyOrder/submit_service_data": return submitServiceData(r);
            case "Inform/order_inform":
            case "Inform/jiaoyi_inform":
            case "Inform/pintai":
            // The four Inform paths share one case: inform() stores each list under its own path,
            // which serves as the key here.
            case "Inform/huodong_inform": return ok(informs.get(path));
            case "Inform/taking_order": return ok(guides);
            case "Wallet/index": return index(r);
            case "Wallet/own_center": return ownCenter(r);
            case "Wallet/wallet": return wallet(r);
            case "Wallet/address": return address(r);
            case "Wallet/add_card": return addCard(r);
            case "Wallet/phone": return phone(r);
            case "Wallet/qq": return qq(r);
            case "Wallet/apply_member": return applyMember(r);
            case "Wallet/card": return cards(r);
            case "Wallet/charge": return ok(charges);
            case "Wallet/apply_list": return applyList(r);
            case "Wallet/complaint": return feedback(r);
            case "Wallet/bond": return bond(r);
            case "Wallet/del_id_card": return deleteCard(r);
            case "Wallet/modify_password": return modifyPassword(r);
            case "Wallet/modify_taking_password": return modifyTakingPassword(r);
            case "Wallet/connect": return ok(agreementUrl);
            case "Wallet/tixian": return withdraw(r);
            default: return null;
        }
    }

    // ---- accounts ----

    private Map<String, Object> login(Request r) {
        User u = users.get(r.get("username"));
        if (u == null || !u.password.equals(r.get("password"))) {
            return fail("用户名或密码错误");
        }
        // The mask clears the sign bit, so the token is the hex of a non-negative long. A new
        // login replaces the old token, so a session that sends its former token no longer passes
        // who().
        u.token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        Map<String, Object> reply = ok(map("user_id", u.id));
        reply.put("token", u.token);
        return reply;
    }

    private Map<String, Object> cancelLogin(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("未登录");
        }
        // Clearing the token fails later requests that send one, while who() still matches
        // requests that send no token.
        u.token = null;
        return ok(null);
    }

    private Map<String, Object> sendInfo(Request r) {
        String phone = r.get("mobile");
        // A phone number here is 1 followed by ten more digits, eleven in all. The same pattern
        // guards register, phone and addCard.
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        // A zero-padded six-digit code, so 4213 gives "004213". Sending again replaces the earlier
        // code for that phone.
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok(null);
    }

    private Map<String, Object> register(Request r) {
        String phone = r.get("username");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        // The checks run in this order, so a registered number sent with a wrong code reports
        // 该手机号已注册, not 验证码错误.
        if (users.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        if (!codeMatches(phone, r.get("vcode"))) {
            return fail("验证码错误");
        }
        if (r.get("password").isEmpty()) {
            return fail("请输入密码");
        }
        Request.Upload front = r.files.get("id_card_picture_1");
        Request.Upload back = r.files.get("id_card_picture_2");
        if (front == null || back == null) {
            return fail("请上传身份证照片");
        }
        // The id counts users: with the two seeded users, the first registration gets "1003". New
        // accounts start with status "0".
        User u = addUser(String.valueOf(1001 + users.size()), phone, r.get("rel_name"), r.get("shop_add"),
                r.get("skill"), "0");
        u.password = r.get("password");
        u.detailAdd = r.get("detail_add");
        u.idCard = r.get("id_card");
        u.picture1 = front.fileName;
        u.picture2 = back.fileName;
        // The used code is removed, so it cannot register or reset a password a second time.
        smsCodes.remove(phone);
        return ok(null);
    }

    private Map<String, Object> losePassword(Request r, boolean taking) {
        String phone = r.get("username");
        User u = users.get(phone);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!codeMatches(phone, r.get("vcode"))) {
            return fail("验证码错误");
        }
        String password = r.get(taking ? "taking_password" : "password");
        if (password.isEmpty()) {
            return fail("请输入新密码");
        }
        if (taking) {
            u.takingPassword = password;
        } else {
            u.password = password;
        }
        smsCodes.remove(phone);
        return ok(null);
    }

    private boolean codeMatches(String phone, String code) {
        // A phone with no stored code gives null from smsCodes, which no code equals. The empty
        // check refuses an empty code outright.
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /**
     * The user whose id is sent as user_id; where the app also sends token, it must be that user's
     * session token.
     */
    private User who(Request r) {
        String token = r.get("token");
        for (User u : users.values()) {
            // Users are scanned in insertion order. An empty token skips the session check, so
            // only the id must match.
            if (u.id.equals(r.get("user_id")) && (token.isEmpty() || token.equals(u.token))) {
                return u;
            }
        }
        return null;
    }

    // ---- orders ----

    private Map<String, Object> takingOrder(Request r) {
        if (who(r) == null) {
            return fail("请先登录");
        }
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) {
            // The pool is every unowned order, whatever its status or type, so LB0003 shows here
            // even though clickTakingOrder refuses it.
            if (o.owner == null) {
                list.add(map("order_number", o.number, "type", o.type, "pro_product", o.product,
                        "property", o.property, "user_address", o.address, "count", o.count));
            }
        }
        return ok(list);
    }

    private Map<String, Object> clickTakingOrder(Request r) {
        User u = who(r);
        Order o = orders.get(r.get("order_number"));
        // The owner is checked before the type, so an owned service-centre order reports 该工单已被接走
        // and an unowned one reports 请等待服务中心派单.
        if (u == null) {
            return fail("请先登录");
        }
        if (o == null) {
            return fail("工单不存在");
        }
        if (o.owner != null) {
            return fail("该工单已被接走");
        }
        if ("1".equals(o.type)) {
            return fail("请等待服务中心派单");
        }
        // take sets the owner, status "9" and the taking time, and logs the step in the track.
        take(o, u, System.currentTimeMillis());
        return ok(null);
    }

    private Map<String, Object> eject(Request r) {
        User u = who(r);
        for (Order o : orders.values()) {
            // The first order pushed to this user, in insertion order, is offered. Without one, or
            // without a user, the reply is ok with no data key.
            if (u != null && o.pushedTo == u) {
                return ok(map("order_number", o.number, "user_phone", o.customerPhone,
                        "service_phone", SERVICE_PHONE));
            }
        }
        return ok(null);
    }

    private Map<String, Object> ejectCancel(Request r) {
        Order o = orders.get(r.get("order_number"));
        if (o == null || o.pushedTo == null) {
            return fail("没有待处理的派单");
        }
        // Only the offer ends; the order keeps its owner and status.
        o.pushedTo = null;
        track(o, "工程师已收到派单", System.currentTimeMillis());
        return ok(null);
    }

    private Map<String, Object> orderList(Request r, boolean complained) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) {
            // The complaint list ignores status. The other list needs the status sent to match
            // exactly, so "8" returns both 待服务 and 服务中 orders.
            boolean wanted = complained ? !o.complaintStatus.isEmpty() : o.status.equals(r.get("status"));
            if (o.owner == u && wanted) {
                // finish_time is always one day after the taking time.
                list.add(map("order_number", o.number, "pro_product", o.product, "user_address", o.address,
                        "status", statusText(o), "order_count", o.count, "order_type", o.orderType,
                        "user_phone", o.customerPhone, "finish_time", time(o.takingMillis + DAY)));
            }
        }
        return ok(list);
    }

    private Map<String, Object> detail(Request r) {
        Order o = orders.get(r.get("order_number"));
        if (o == null) {
            return fail("工单不存在");
        }
        List<Object> sms = new ArrayList<>();
        // For an order still in the pool, the engineer's name is left empty.
        sms.add("您好，我是联保工程师" + (o.owner == null ? "" : o.owner.realName) + "，负责您的" + o.product
                + "工单" + o.number);
        if (!o.yuyueTime.isEmpty()) {
            sms.add("上门时间：" + o.yuyueTime);
        }
        // detail checks no user, so any order number can be read. addService and parts go out as
        // new lists.
        return ok(map("order_number", o.number, "status", statusText(o), "complaint_status", o.complaintStatus,
                "pay_money", o.payMoney, "baoxiu_type", o.baoxiuType, "repair_type", o.repairType, "type", o.type,
                "gaiyue_status", o.gaiyueStatus, "taking_time", o.takingMillis == 0 ? "" : time(o.takingMillis),
                "product", o.product, "pro_property", o.property, "order_type", o.orderType, "remarks", o.remarks,
                "service", "安装".equals(o.orderType) ? "上门安装" : "上门维修", "product_count", o.count,
                "product_price", o.price, "user_address", o.address, "user_name", o.customer,
                "user_phone", o.customerPhone, "yuyue_time", o.yuyueTime, "shot_send", sms,
                "add_service", new ArrayList<Object>(o.addService), "parts", new ArrayList<Object>(o.parts)));
    }

    /**
     * @return the order when the request's user owns it, else null
     */
    private Order mine(Request r) {
        // Someone else's order and a missing one look the same to callers, which all answer 工单不存在.
        Order o = orders.get(r.get("order_number"));
        User u = who(r);
        return o != null && u != null && o.owner == u ? o : null;
    }

    private Map<String, Object> addService(Request r) {
        Order o = mine(r);
        if (o == null) {
            return fail("工单不存在");
        }
        // Services can be added only in status "8", before or after the service starts.
        if (!"8".equals(o.status)) {
            return fail("当前工单不能添加服务");
        }
        List<String> names = new ArrayList<>();
        // Ids are comma separated and trimmed, so "1, 4" adds 标准安装 and 加氟. One unknown id fails
        // the whole request before anything is added.
        for (String id : r.get("id").split(",")) {
            String name = serviceName(id.trim());
            if (name == null) {
                return fail("服务项不存在");
            }
            names.add(name);
        }
        o.addService.addAll(names);
        track(o, "添加服务项：" + String.join("、", names), System.currentTimeMillis());
        return ok(null);
    }

    private String serviceName(String id) {
        for (Map<String, Object> type : serviceTypes) {
            for (Object item : (List<?>) type.get("service")) {
                if (id.equals(((Map<?, ?>) item).get("id"))) {
                    return (String) ((Map<?, ?>) item).get("name");
                }
            }
        }
        return null;
    }

    private Map<String, Object> addYuyue(Request r) {
        Order o = mine(r);
        if (o == null) {
            return fail("工单不存在");
        }
        String time = r.get("yuyue_time");
        if (!offered(time)) {
            return fail("请选择上门时间");
        }
        long now = System.currentTimeMillis();
        // The first booking moves a "9" order to "8" and ends any eject offer; it needs no reason.
        if ("9".equals(o.status)) {
            o.status = "8";
            o.pushedTo = null;
            o.yuyueTime = time;
            track(o, "已预约上门时间：" + time, now);
            return ok(null);
        }
        // Changing a booking needs status "8" before the service starts, a reason, and
        // gaiyueStatus still at "1".
        if (!"8".equals(o.status) || o.started) {
            return fail("当前工单不能预约");
        }
        String reason = r.get("gaiyue_reason");
        if (reason.isEmpty()) {
            return fail("请选择改约原因");
        }
        if ("2".equals(o.gaiyueStatus)) {
            return fail("该工单已改约过");
        }
        o.yuyueTime = time;
        o.gaiyueStatus = "2";
        track(o, "改约上门时间：" + time + "，原因：" + reason, now);
        return ok(null);
    }

    private boolean offered(String time) {
        for (Map<String, Object> day : yuyueDays()) {
            for (Object slot : (List<?>) day.get("time_son")) {
                // A time is offered when it equals a day's yyyy-MM-dd date, a full-width colon and
                // a slot, as the app builds it from yuyueDays.
                if (time.equals(day.get("time") + "：" + slot)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return the next three days, each with its time slots
     */
    private List<Map<String, Object>> yuyueDays() {
        List<Map<String, Object>> days = new ArrayList<>();
        long now = System.currentTimeMillis();
        // The days are the three after now, counted at each call, so a time offered before
        // midnight can be refused after it.
        for (int i = 1; i <= 3; i++) {
            List<Object> slots = new ArrayList<>();
            // Each day gets its own list of the slots.
            Collections.addAll(slots, (Object[]) SLOTS);
            days.add(map("time", day(now + i * DAY), "time_son", slots));
        }
        return days;
    }

    private Map<String, Object> refuseOrder(Request r) {
        Order o = mine(r);
        if (o == null) {
            return fail("工单不存在");
        }
        // && binds tighter than ||, so refusing works in "9", or in "8" before the service starts.
        if (!("9".equals(o.status) || "8".equals(o.status) && !o.started)) {
            return fail("服务已开始，不能退单");
        }
        // backToPool clears the owner, the offer, the booking and the change count, and puts the
        // order back in the pool with status "0".
        backToPool(o, "工程师退单，工单回到接单区");
        return ok(null);
    }

    private Map<String, Object> startService(Request r) {
        Order o = mine(r);
        if (o == null) {
            return fail("工单不存在");
        }
        // Only an unstarted "8" order can start, so a second call fails.
        if (!"8".equals(o.status) || o.started) {
            return fail("工单不是待服务状态");
        }
        o.started = true;
        track(o, "开始服务", System.currentTimeMillis());
        return ok(null);
    }

    private Map<String, Object> endCode(Request r) {
        Order o = mine(r);
        if (o == null) {
            return fail("工单不存在");
        }
        if (!"8".equals(o.status) || !o.started) {
            return fail("请先开始服务");
        }
        // Each call draws a new code, replacing any earlier one.
        o.endCode = String.format("%06d", random.nextInt(1000000));
        track(o, "服务码已发送给客户", System.currentTimeMillis());
        return ok(null);
    }

    private Map<String, Object> endOrder(Request r) {
        Order o = mine(r);
        if (o == null) {
            return fail("工单不存在");
        }
        if (!"8".equals(o.status) || !o.started) {
            return fail("工单不在服务中");
        }
        // A code that was never requested is null and fails here, as does any code other than the
        // latest.
        if (o.endCode == null || !o.endCode.equals(r.get("end_number"))) {
            return fail("服务码错误");
        }
        // In-warranty orders, such as the seeded LB0802, also need all four photos, each one
        // non-empty.
        if ("保内".equals(o.baoxiuType)) {
            for (String name : new String[]{"front_picture", "side_picture", "end_code_picture", "buying_picture"}) {
                Request.Upload photo = r.files.get(name);
                if (photo == null || photo.data.length == 0) {
                    return fail("请上传完整照片");
                }
            }
        }
        // Status "7" shows as 已完结. The code is cleared so it ends no other service.
        o.status = "7";
        o.endCode = null;
        track(o, "服务完结", System.currentTimeMillis());
        return ok(null);
    }

    private Map<String, Object> track(Request r) {
        Order o = orders.get(r.get("order_number"));
        if (o == null) {
            return fail("工单不存在");
        }
        // Reversed on a copy, so the stored track keeps its oldest-first order.
        List<Object> newestFirst = new ArrayList<Object>(o.track);
        Collections.reverse(newestFirst);
        return ok(map("order_number", o.number, "order_time", time(o.orderMillis),
                "taking_time", o.takingMillis == 0 ? "" : time(o.takingMillis), "track", newestFirst));
    }

    private Map<String, Object> orderCatalog(Request r, List<Map<String, Object>> catalog) {
        // Only the order's existence is checked, not its owner.
        return orders.containsKey(r.get("order_number")) ? ok(catalog) : fail("工单不存在");
    }

    /**
     * Adds a part to the order, or with {@code edit} changes the part named by {@code id}. A picture
     * sent as a file is kept and shown by its URL; one sent as text is the URL already stored.
     */
    private Map<String, Object> saveParts(Request r, boolean edit) {
        Order o = mine(r);
        if (o == null) {
            return fail("工单不存在");
        }
        if (!"8".equals(o.status)) {
            return fail("当前工单不能修改配件");
        }
        Map<String, Object> part = null;
        // Part ids come from seq and do not repeat, so at most one part matches. When adding, the
        // sent id is ignored.
        for (Map<String, Object> p : o.parts) {
            if (p.get("id").equals(r.get("id"))) {
                part = p;
            }
        }
        if (edit && part == null) {
            return fail("配件不存在");
        }
        if (r.get("parts_name").isEmpty()) {
            return fail("请选择配件");
        }
        // The count must be a positive whole number with no leading zero: "3" passes, while "0"
        // and "03" fail.
        if (!r.get("parts_count").matches("[1-9]\\d*")) {
            return fail("请填写配件数量");
        }
        if (!edit) {
            // A new part gets the next seq value as its id.
            part = map("id", String.valueOf(++seq));
            o.parts.add(part);
        }
        part.put("parts_name", r.get("parts_name"));
        part.put("parts_count", r.get("parts_count"));
        part.put("parts_price", r.get("parts_price"));
        part.put("parts_type", r.get("parts_type"));
        for (String name : new String[]{"parts_picture", "all_picture"}) {
            Request.Upload photo = r.files.get(name);
            // An uploaded picture is stored and its URL kept. Otherwise the text field is kept as
            // sent, so an edit can leave the picture as it was.
            part.put(name, photo == null ? r.get(name) : storeFile(photo.data));
        }
        track(o, (edit ? "修改配件：" : "添加配件：") + r.get("parts_name") + " ×" + r.get("parts_count"),
                System.currentTimeMillis());
        return ok(null);
    }

    private Map<String, Object> applyServiceList(Request r) {
        User u = who(r);
        // An apply_service_status of "0" means no application yet.
        return u == null ? fail("请先登录") : ok(map("apply_service_status", u.applyServiceStatus));
    }

    private Map<String, Object> applyService(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        // Only a user at "0" may apply; any later status counts as already applied.
        if (!"0".equals(u.applyServiceStatus)) {
            return fail("已提交申请，请勿重复申请");
        }
        u.applyServiceStatus = "1";
        return ok(null);
    }

    private Map<String, Object> submitServiceData(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (!"2".equals(u.applyServiceStatus)) {
            return fail("申请尚未通过");
        }
        if (r.get("company").isEmpty() || r.get("legal").isEmpty() || r.get("email").isEmpty()) {
            return fail("请填写完整资料");
        }
        for (String name : new String[]{"business_license", "tax_regis", "special_regis"}) {
            if (!r.files.containsKey(name)) {
                return fail("请上传证件照片");
            }
            u.serviceData.put(name, r.files.get(name).fileName);
        }
        u.serviceData.put("company", r.get("company"));
        u.serviceData.put("legal", r.get("legal"));
        u.serviceData.put("email", r.get("email"));
        // "4" records that the service-centre data has been submitted.
        u.applyServiceStatus = "4";
        return ok(null);
    }

    // ---- member centre and wallet ----

    private Map<String, Object> index(Request r) {
        User u = who(r);
        return u == null ? fail("请先登录") : ok(map("real_name", u.realName, "username", u.username,
                "service_phone", SERVICE_PHONE, "status", u.status));
    }

    private Map<String, Object> ownCenter(Request r) {
        User u = who(r);
        // Addresses are joined without a separator, so "广东省/深圳市/南山区" and "科技园路1号" become one
        // string.
        return u == null ? fail("请先登录") : ok(map("real_name", u.realName, "phone", u.phone,
                "address", u.shopAdd + u.detailAdd, "skill", u.skill, "qq", u.qq,
                "rec_address", u.recCity + u.recAddress, "banding_phone", u.username,
                "guishuqiye", u.company, "type", u.memberType));
    }

    private Map<String, Object> wallet(Request r) {
        User u = who(r);
        // All money goes out through money(). is_taking_password is "1" when a withdrawal password
        // is set, else "2".
        return u == null ? fail("请先登录") : ok(map("balance", money(u.balance), "tixian_ing", money(u.tixianIng),
                "taking_money", money(u.takingMoney), "tixian_all", money(u.tixianAll),
                "wait_queren", money(u.waitQueren), "bond_money", money(u.bondMoney),
                "is_taking_password", u.takingPassword.isEmpty() ? "2" : "1"));
    }

    private Map<String, Object> address(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (r.get("rec_city").isEmpty() || r.get("rec_address").isEmpty()) {
            return fail("请填写收货地址");
        }
        u.recCity = r.get("rec_city");
        u.recAddress = r.get("rec_address");
        return ok(null);
    }

    private Map<String, Object> phone(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (!r.get("phone").matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        u.phone = r.get("phone");
        return ok(null);
    }

    private Map<String, Object> qq(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        // A QQ number here is 5 to 11 digits and does not start with 0.
        if (!r.get("qq").matches("[1-9]\\d{4,10}")) {
            return fail("请输入正确的QQ号");
        }
        u.qq = r.get("qq");
        return ok(null);
    }

    private Map<String, Object> applyList(Request r) {
        return who(r) == null ? fail("请先登录") : ok(companies);
    }

    private Map<String, Object> applyMember(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        Map<String, Object> company = null;
        // The last company whose id matches is used. company_id must be sent as the same string,
        // such as "1".
        for (Map<String, Object> c : companies) {
            if (c.get("company_id").equals(r.get("company_id"))) {
                company = c;
            }
        }
        if (company == null) {
            return fail("请选择企业");
        }
        // "3" joins as a direct member and "4" as an affiliated one; both are marked as under
        // review.
        if (!"3".equals(r.get("type")) && !"4".equals(r.get("type"))) {
            return fail("请选择成员类型");
        }
        // A user may join or apply to one company only, and the seeded user 1002 already has one.
        if (!u.company.isEmpty()) {
            return fail("已加入或申请了企业");
        }
        u.company = (String) company.get("company");
        u.memberType = ("3".equals(r.get("type")) ? "直属成员" : "附属成员") + "（审核中）";
        return ok(null);
    }

    private Map<String, Object> feedback(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (r.get("content").trim().isEmpty()) {
            return fail("请输入反馈内容");
        }
        u.feedback.add(r.get("content"));
        return ok(null);
    }

    private Map<String, Object> bond(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        // page and pagenum must be 1 to 999999 with no leading zero, so the parsing below cannot
        // overflow or divide by zero.
        if (!r.get("page").matches("[1-9]\\d{0,5}") || !r.get("pagenum").matches("[1-9]\\d{0,5}")) {
            return fail("参数错误");
        }
        int page = Integer.parseInt(r.get("page"));
        int size = Integer.parseInt(r.get("pagenum"));
        List<Object> newestFirst = new ArrayList<Object>(u.records);
        Collections.reverse(newestFirst);
        // Pages count from 1, newest record first. With user 1001's 12 records and a size of 5,
        // page 2 covers records 5 to 10 and pageMax is (12 + 4) / 5 = 3. Page 4 starts at min(15,
        // 12) = 12 and comes back empty.
        int from = Math.min((page - 1) * size, newestFirst.size());
        // An empty record list still reports one page.
        int pageMax = Math.max(1, (newestFirst.size() + size - 1) / size);
        return ok(map("pagemax", pageMax,
                "name", new ArrayList<Object>(newestFirst.subList(from, Math.min(from + size, newestFirst.size())))));
    }

    private Map<String, Object> cards(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> card : u.cards) {
            // The reply leaves out card_name and phone.
            list.add(map("id", card.get("id"), "card_bank", card.get("card_bank"),
                    "card_number", card.get("card_number")));
        }
        return ok(list);
    }

    /**
     * Keeps a card; the first password a user gives here becomes the withdrawal password.
     */
    private Map<String, Object> addCard(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (r.get("card_name").isEmpty() || r.get("card_bank").isEmpty()) {
            return fail("请填写持卡人和开户银行");
        }
        if (!r.get("card_number").matches("\\d{12,19}")) {
            return fail("请输入正确的卡号");
        }
        if (!r.get("phone").matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        // A card number already on the account is refused, whatever bank it was given with.
        for (Map<String, Object> card : u.cards) {
            if (card.get("card_number").equals(r.get("card_number"))) {
                return fail("该银行卡已添加");
            }
        }
        // taking_password is needed only when no withdrawal password exists yet; once one is set,
        // it is ignored.
        if (u.takingPassword.isEmpty()) {
            if (r.get("taking_password").isEmpty()) {
                return fail("请设置提现密码");
            }
            u.takingPassword = r.get("taking_password");
        }
        addCard(u, r.get("card_name"), r.get("card_bank"), r.get("card_number"), r.get("phone"));
        return ok(null);
    }

    private Map<String, Object> deleteCard(Request r) {
        User u = who(r);
        // A missing user and an unknown card give the same mark.
        Map<String, Object> card = u == null ? null : card(u, r.get("card_id"));
        if (card == null) {
            return fail("银行卡不存在");
        }
        u.cards.remove(card);
        return ok(null);
    }

    private Map<String, Object> card(User u, String id) {
        for (Map<String, Object> card : u.cards) {
            if (card.get("id").equals(id)) {
                return card;
            }
        }
        return null;
    }

    private Map<String, Object> modifyPassword(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (!u.password.equals(r.get("password"))) {
            return fail("原密码错误");
        }
        if (r.get("new_password").isEmpty()) {
            return fail("请输入新密码");
        }
        u.password = r.get("new_password");
        return ok(null);
    }

    private Map<String, Object> modifyTakingPassword(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        // A password that was never set cannot be changed here; it must first come from addCard or
        // Register/lose_taking_password.
        if (u.takingPassword.isEmpty() || !u.takingPassword.equals(r.get("taking_password"))) {
            return fail("原提现密码错误");
        }
        if (r.get("new_taking_password").isEmpty()) {
            return fail("请输入新提现密码");
        }
        u.takingPassword = r.get("new_taking_password");
        return ok(null);
    }

    private Map<String, Object> withdraw(Request r) {
        User u = who(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (card(u, r.get("card_id")) == null) {
            return fail("请选择银行卡");
        }
        long amount;
        try {
            // Converts yuan to whole cents: "12.5" gives 1250, while "12.345" gives 1234.5, which
            // longValueExact refuses. Text that is not a number fails to parse. Both failures
            // become 0, so the request fails.
            amount = new BigDecimal(r.get("tixian_money")).movePointRight(2).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return fail("请输入正确的金额");
        }
        // The card, the amount and the balance are checked before the password, so a wrong
        // password with too large an amount reports 余额不足.
        if (amount > u.balance) {
            return fail("余额不足");
        }
        if (u.takingPassword.isEmpty() || !u.takingPassword.equals(r.get("taking_password"))) {
            return fail("提现密码错误");
        }
        // The amount leaves the balance and is counted both as in progress and in the withdrawal
        // total, with a record marked 处理中.
        u.balance -= amount;
        u.tixianIng += amount;
        u.tixianAll += amount;
        record(u, "提现", amount, System.currentTimeMillis(), "处理中");
        return ok(null);
    }

    // ---- state changes shared by the rules, the seed and the accessors ----

    private void take(Order o, User u, long when) {
        // Taking sets status "9" and leaves the type, parts and services as they were.
        o.owner = u;
        o.status = "9";
        o.takingMillis = when;
        track(o, "工程师" + u.realName + "已接单", when);
    }

    private void backToPool(Order o, String information) {
        o.owner = null;
        o.pushedTo = null;
        o.status = "0";
        o.takingMillis = 0;
        o.yuyueTime = "";
        o.gaiyueStatus = "1";
        track(o, information, System.currentTimeMillis());
    }

    /**
     * Plays the service centre: a new order of its own ({@code type} "1") handed to the user and
     * offered by MyOrder/eject until the user books it or hides the offer (MyOrder/eject_cancel).
     *
     * @return the order number
     */
    String pushOrder(User u) {
        long now = System.currentTimeMillis();
        // The number is "LB5" plus the next seq value, such as "LB5131" after 130, so pushed
        // numbers never repeat.
        Order o = addOrder("LB5" + (++seq), "挂机空调", "1匹 单冷", "1", "维修", "广东省深圳市南山区南海大道50号",
                "孙先生", "13900000009", now);
        o.type = "1";
        // take comes first and sets status "9". pushedTo is set after it, so eject offers the
        // order until it is booked or hidden.
        take(o, u, now);
        o.pushedTo = u;
        return o.number;
    }

    static String statusText(Order o) {
        switch (o.status) {
            case "0": return "待接单";
            case "9": return "待预约";
            case "8": return o.started ? "服务中" : "待服务";
            case "11": return "待返件";
            case "12": return "待寄件";
            case "13": return "待收款";
            // "7" and any status not listed show as 已完结.
            default: return "已完结";
        }
    }

    private void track(Order o, String information, long when) {
        // Entries are appended, so the track is stored oldest first.
        o.track.add(map("information", information, "time", time(when)));
    }

    private void record(User u, String type, long amount, long when, String status) {
        u.records.add(map("type", type, "repairer_price", money(amount), "create_time", time(when),
                "status", status, "liushuihao", "LS" + (++seq)));
    }

    private void addCard(User u, String name, String bank, String number, String phone) {
        u.cards.add(map("id", String.valueOf(++seq), "card_name", name, "card_bank", bank,
                "card_number", number, "phone", phone));
    }

    String storeFile(byte[] data) {
        String key = String.valueOf(++seq);
        files.put(key, data);
        return host + "files/" + key;
    }

    byte[] file(String key) {
        return files.get(key);
    }

    private String addPage(String title) {
        String key = String.valueOf(++seq);
        pages.put(key, title);
        return host + "page/" + key;
    }

    /**
     * @return the page's HTML, null for an unknown page
     */
    String page(String key) {
        String title = pages.get(key);
        // The title serves as both the page title and its heading.
        return title == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>";
    }

    // ---- seed ----

    private User addUser(String id, String phone, String name, String shopAdd, String skill, String status) {
        User u = new User();
        u.id = id;
        u.username = phone;
        u.phone = phone;
        u.realName = name;
        u.shopAdd = shopAdd;
        u.skill = skill;
        u.status = status;
        // Users are kept by phone number, so a second user with the same phone would replace the
        // first.
        users.put(phone, u);
        return u;
    }

    private Order addOrder(String number, String product, String property, String count, String orderType,
                           String address, String customer, String phone, long ordered) {
        Order o = new Order();
        o.number = number;
        o.product = product;
        o.property = property;
        o.count = count;
        o.orderType = orderType;
        o.address = address;
        o.customer = customer;
        o.customerPhone = phone;
        o.orderMillis = ordered;
        orders.put(number, o);
        // Every order's track starts with its creation at the ordered time.
        track(o, "客户下单，工单已生成", ordered);
        return o;
    }

    /**
     * Gives a seeded order to the user in a list status, with the history that leads there.
     */
    private void assign(Order o, User u, String status, long taken) {
        // take sets "9" first and the wanted status then replaces it. The history is filled in at
        // fixed offsets after the taking time.
        take(o, u, taken);
        o.status = status;
        if (!"9".equals(status)) {
            // Any status past "9" gets a booking: the date two hours after taking, with the first
            // slot, logged one hour after taking.
            o.yuyueTime = day(taken + 2 * HOUR) + "：" + SLOTS[0];
            track(o, "已预约上门时间：" + o.yuyueTime, taken + HOUR);
        }
        if (!"9".equals(status) && !"8".equals(status)) {
            // Statuses past "8" (11, 12, 13 and 7) count as started and served, logged two and
            // three hours after taking.
            o.started = true;
            track(o, "开始服务", taken + 2 * HOUR);
            track(o, "服务完结", taken + 3 * HOUR);
        }
    }

    private void seed() {
        long now = System.currentTimeMillis();
        Collections.addAll(skills,
                map("name", "空调", "product", list("挂机空调", "柜机空调", "中央空调")),
                map("name", "冰箱", "product", list("单门冰箱", "双门冰箱")),
                map("name", "洗衣机", "product", list("滚筒洗衣机", "波轮洗衣机")),
                map("name", "热水器", "product", list("电热水器", "燃气热水器")));
        Collections.addAll(serviceTypes,
                map("name", "安装类", "service", list(map("id", "1", "name", "标准安装"),
                        map("id", "2", "name", "加长铜管"), map("id", "3", "name", "支架安装"))),
                map("name", "维修类", "service", list(map("id", "4", "name", "加氟"),
                        map("id", "5", "name", "清洗"), map("id", "6", "name", "更换配件"))));
        Collections.addAll(partsCatalog, map("id", "1", "parts_name", "压缩机"), map("id", "2", "parts_name", "电容"),
                map("id", "3", "parts_name", "遥控器"), map("id", "4", "parts_name", "电机"));
        // One picture is stored once, and its URL is shared by every charge and seeded part.
        String picture = storeFile(picture());
        Collections.addAll(charges,
                map("pro_pinlei", "空调", "pro_picture", picture, "url", addPage("空调收费标准")),
                map("pro_pinlei", "冰箱", "pro_picture", picture, "url", addPage("冰箱收费标准")),
                map("pro_pinlei", "洗衣机", "pro_picture", picture, "url", addPage("洗衣机收费标准")));
        Collections.addAll(companies,
                map("company", "联保家电服务有限公司", "company_id", "1", "company_account", "lb0001"),
                map("company", "安家维修服务中心", "company_id", "2", "company_account", "aj0002"),
                map("company", "顺达电器售后服务部", "company_id", "3", "company_account", "sd0003"));
        inform("Inform/order_inform", now, "新工单提醒", "您有新的工单待预约，请及时处理", "工单完结通知", "工单已完结，服务费将于确认后入账");
        inform("Inform/jiaoyi_inform", now, "提现到账", "您的提现已到账，请查收", "保证金缴纳成功", "保证金500.00元已缴纳");
        inform("Inform/pintai", now, "服务规范更新", "联保服务规范已更新，请查阅", "收费标准调整", "部分品类收费标准已调整");
        inform("Inform/huodong_inform", now, "服务月活动", "本月完成十单奖励100元", "推荐有礼", "推荐工程师注册可获奖励");
        Collections.addAll(guides, guide("接单流程", "预约流程"), guide("服务规范", "投诉处理"), guide("配件申请", "完结工单"));

        User one = addUser("1001", "13800000001", "张伟", "广东省/深圳市/南山区", "挂机空调，柜机空调，滚筒洗衣机", "2");
        one.password = "123456";
        one.detailAdd = "科技园路1号";
        one.takingPassword = "654321";
        one.qq = "12345678";
        one.balance = 86000;
        one.takingMoney = 128000;
        one.tixianAll = 42000;
        one.waitQueren = 15000;
        one.bondMoney = 50000;
        addCard(one, "张伟", "中国银行", "6217000010001234", "13800000001");
        addCard(one, "张伟", "中国工商银行", "6222020200005678", "13800000001");
        for (int i = 1; i <= 12; i++) {
            // Twelve records, one a day from twelve days ago to yesterday. Every third one is a
            // 提现, and amounts run from 6000 to 17000 cents, so the oldest shows as "60.00".
            record(one, i % 3 == 0 ? "提现" : "工单收入", 5000 + i * 1000, now - (13 - i) * DAY, "成功");
        }
        User two = addUser("1002", "13800000002", "李强", "广东省/广州市/天河区", "双门冰箱", "1");
        two.password = "123456";
        two.detailAdd = "体育西路8号";
        two.company = "联保家电服务有限公司";
        two.memberType = "直属成员";
        two.balance = 8000;
        two.bondMoney = 20000;
        record(two, "保证金", 20000, now - 2 * DAY, "成功");
        record(two, "工单收入", 8000, now - DAY, "成功");

        for (String[] row : ORDERS) {
            // Status "9" orders were taken an hour ago and the rest 30 hours ago, and every order
            // was placed two hours before its taking time. Pool orders use the 30-hour base too.
            long taken = "9".equals(row[1]) ? now - HOUR : now - 30 * HOUR;
            Order o = addOrder(row[0], row[3], row[4], row[5], row[6], row[7], row[8], row[9], taken - 2 * HOUR);
            // Rows with status "0" stay unowned and form the open pool.
            if (!"0".equals(row[1])) {
                assign(o, users.get(row[2]), row[1], taken);
            }
        }
        // These changes come after the loop because they need the orders it made: LB0003 becomes a
        // service-centre order and LB0802 an in-warranty one.
        orders.get("LB0003").type = "1";
        orders.get("LB0802").baoxiuType = "保内";
        Order serving = orders.get("LB0803");
        // LB0803 is the one "8" order already being served, with its start logged two hours after
        // taking.
        serving.started = true;
        track(serving, "开始服务", serving.takingMillis + 2 * HOUR);
        Order service = orders.get("LB0801");
        Collections.addAll(service.addService, "标准安装", "加长铜管");
        Collections.addAll(service.parts,
                map("id", String.valueOf(++seq), "parts_name", "电容", "parts_count", "1", "parts_price", "35.00",
                        "parts_type", "1", "parts_picture", picture, "all_picture", picture),
                map("id", String.valueOf(++seq), "parts_name", "遥控器", "parts_count", "1", "parts_price", "50.00",
                        "parts_type", "1", "parts_picture", picture, "all_picture", picture));
        // These two owned orders carry complaint texts, so MyOrder/complaint lists them.
        orders.get("LB1301").complaintStatus = "投诉处理中";
        orders.get("LB0701").complaintStatus = "投诉已处理";
    }

    private void inform(String path, long now, String title1, String describe1, String title2, String describe2) {
        // Each inform list holds two items, dated one and two days before now, each with its own
        // page.
        informs.put(path, list(
                map("title", title1, "describe", describe1, "create_time", time(now - DAY), "url", addPage(title1)),
                map("title", title2, "describe", describe2, "create_time", time(now - 2 * DAY), "url", addPage(title2))));
    }

    private Map<String, Object> guide(String name1, String name2) {
        return map("two_type_name", list(map("name", name1, "url", addPage(name1)),
                map("name", name2, "url", addPage(name2))));
    }

    /**
     * @return a small solid PNG, the picture the seeded parts and charges show
     */
    private static byte[] picture() {
        // A 16 by 16 image filled with one colour, then encoded as PNG in memory.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, new Color(0x2196F3).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            // An IOException is rethrown unchecked, which stops construction.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- helpers ----

    static Map<String, Object> ok(Object data) {
        // The mark is empty on success, and data is put only when non-null, so ok(null) has no
        // data key.
        Map<String, Object> reply = map("code", "200", "mark", "");
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    static Map<String, Object> fail(String mark) {
        return map("code", "400", "mark", mark);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments alternate key then value, and keys must be strings. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        Collections.addAll(list, items);
        return list;
    }

    static String money(long cents) {
        // For non-negative cents: 86000 gives "860.00" and 5 gives "0.05".
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static String time(long millis) {
        // A new formatter is made on each call and uses the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
