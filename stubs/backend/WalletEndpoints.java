// Stands in for the app server's wallet endpoints: account and its log, bank cards, withdrawals, order payment, VIP.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Money per user: usable money (withdrawable above the user's initialMoney) and frozen money (the funds paid into
 * races and plans). A fund order (RACE_FUND: a race id, EXERCISE_FUND: a plan id) is paid from the wallet, or for
 * the part the wallet lacks by Alipay or WeChat, whose stand-ins tell whether they were paid.
 */
public class WalletEndpoints {
    /** Credits a VIP service costs (the app offers the exchange from 240 credits). */
    static final double VIP_CREDITS = 240;
    /** Known card-number prefixes and their banks. */
    static final Map<String, String> BANKS = new LinkedHashMap<>();
    static {
        BANKS.put("622202", "中国工商银行");
        BANKS.put("622848", "中国农业银行");
        BANKS.put("621700", "中国建设银行");
        BANKS.put("621661", "中国银行");
        BANKS.put("622588", "招商银行");
    }
    static final Map<Long, List<MoneyLog>> logs = new HashMap<>();
    static final Map<Long, List<Card>> cards = new HashMap<>();
    static final Map<Long, List<Retrieve>> retrieves = new HashMap<>();
    /** Alipay/WeChat payments by out_trade_no. */
    static final Map<String, Payment> payments = new HashMap<>();
    /** Settled orders: userId@orderType@orderId. */
    static final Set<String> paidOrders = new HashSet<>();

    /** A change of money as model.MoneyRecord reads it. */
    static class MoneyLog {
        String id, detail, operationType, accountType;
        double affectMoney;
        Date createTime = new Date();
    }

    static class Card {
        String id, cardNo, bankName, userName;
    }

    /** A withdrawal as model.RetrieveRecord reads it. */
    static class Retrieve {
        String id, bankName, cardNo, status = "PROCESSING";
        double requireMoney;
        Date createTime = new Date();
    }

    static class Payment {
        String outTradeNo, channel, orderId, orderType;
        long userId;
        double total, due;
        boolean paid;
    }

    static void register(Map<String, Endpoint> routes) {
        routes.put("user/getAccount", r -> {
            BackendState.User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalMoney", u.totalMoney);
            m.put("frozenMoney", u.frozenMoney);
            m.put("usableMoney", u.usableMoney);
            return m;
        });
        routes.put("user/getAccountLog", r -> {
            String type = r.param("accountType");
            Date from = time(r.param("startTime")), to = time(r.param("endTime"));
            List<MoneyLog> rows = new ArrayList<>();
            for (MoneyLog l : logs.getOrDefault(r.userId(), new ArrayList<>())) {
                if ((type == null || type.isEmpty() || type.equals(l.accountType)) && (from == null || !l.createTime.before(from))
                        && (to == null || !l.createTime.after(to))) rows.add(0, l);
            }
            return BackendServer.page(rows, r.intParam("start", 0), r.intParam("size", 20));
        });
        routes.put("common/getBankName", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cardNo", r.param("cardNo"));
            m.put("bankName", bank(r.param("cardNo")));
            return m;
        });
        routes.put("user/bindBankCard", r -> {
            long me = r.userId();
            String cardNo = r.param("cardNo"), userName = r.param("userName");
            if (bank(cardNo) == null) throw new ApiError(400, "该卡号未找到");
            if (userName == null || userName.trim().isEmpty()) throw new ApiError(400, "请填写持卡人姓名");
            List<Card> mine = cards.computeIfAbsent(me, k -> new ArrayList<>());
            for (Card c : mine) if (c.cardNo.equals(cardNo)) throw new ApiError(409, "该卡已添加");
            Card c = new Card();
            c.id = String.valueOf(r.state.nextId());
            c.cardNo = cardNo;
            c.bankName = bank(cardNo);
            c.userName = userName.trim();
            mine.add(c);
            return null;
        });
        routes.put("user/getBankCard", r -> cards.getOrDefault(r.userId(), new ArrayList<>()));
        routes.put("user/removeBankCard", r -> {
            if (!cards.getOrDefault(r.userId(), new ArrayList<>()).remove(card(r))) throw new ApiError(404, "银行卡不存在");
            return null;
        });
        routes.put("retrieve/check", r -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("canRetrieve", String.valueOf(withdrawable(r.user()) > 0));
            return m;
        });
        routes.put("retrieve/request", r -> {
            BackendState.User u = r.user();
            Card card = card(r);
            double money = Double.parseDouble(String.valueOf(r.param("requireMoney")));
            if (!(money > 0)) throw new ApiError(400, "提现金额无效");
            if (money > withdrawable(u) + 1e-9) throw new ApiError(400, "超出本次可提现金额");
            addMoney(r.state, u.id, "USABLE_MONEY", -money, "提现到" + card.bankName, "RETRIEVE");
            Retrieve w = new Retrieve();
            w.id = String.valueOf(r.state.nextId());
            w.bankName = card.bankName;
            w.cardNo = card.cardNo;
            w.requireMoney = money;
            retrieves.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, w);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("retrieveId", w.id);
            return m;
        });
        routes.put("retrieve/list", r -> BackendServer.page(retrieves.getOrDefault(r.userId(), new ArrayList<>()),
                r.intParam("start", 0), r.intParam("size", 20)));
        routes.put("payment/beforePayment", r -> {
            double total = unpaidTotal(r);
            double usable = r.user().usableMoney;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", total);
            m.put("wallet", usable);
            m.put("payment", Math.max(0, total - usable));
            return m;
        });
        routes.put("payment/payFromWallet", r -> {
            double total = unpaidTotal(r);
            if (total > r.user().usableMoney + 1e-9) throw new ApiError(400, "钱包余额不足");
            settle(r.state, r.userId(), r.param("orderType"), r.param("orderId"), total, total);
            return null;
        });
        routes.put("payment/createZfbPayment", r -> {
            Payment p = payment(r, "ALIPAY");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderInfo", "out_trade_no=\"" + p.outTradeNo + "\"&subject=\"" + p.orderType + "\"&total_fee=\"" + String.format("%.2f", p.due) + "\"");
            m.put("out_trade_no", p.outTradeNo);
            return m;
        });
        routes.put("payment/createWxPayment", r -> {
            Payment p = payment(r, "WECHAT");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appid", "wx-app");
            m.put("partnerid", "partner");
            m.put("prepayid", "prepay" + p.outTradeNo);
            m.put("noncestr", Long.toHexString(System.nanoTime()));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("package", "Sign=WXPay");
            // WeChat Pay checks this sign as a digest over all the other fields, keyed by the
            // merchant's API key, and takes the prepayid from its unified order; here the sign is
            // a SHA-1 of the trade number and due sum alone, and the prepayid is made locally.
            m.put("sign", AccountEndpoints.sha1(p.outTradeNo + p.due));
            m.put("out_trade_no", p.outTradeNo);
            return m;
        });
        routes.put("payment/getPaymentStatus", r -> {
            Payment p = payments.get(r.param("out_trade_no"));
            if (p == null || p.userId != r.userId()) throw new ApiError(404, "支付单不存在");
            if (!p.paid && providerPaid(p)) {
                BackendState.User u = r.user();
                double fromWallet = Math.min(u.usableMoney, p.total - p.due);
                settle(r.state, p.userId, p.orderType, p.orderId, fromWallet, fromWallet + p.due);
                p.paid = true;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("out_trade_no", p.outTradeNo);
            m.put("success", p.paid);
            return m;
        });
        routes.put("user/createVip", r -> {
            BackendState.User u = r.user();
            if (u.isVip == 1) throw new ApiError(400, "您已经是VIP");
            if (u.credits < VIP_CREDITS) throw new ApiError(400, "积分不足");
            r.state.addCredits(u.id, -VIP_CREDITS, "兑换VIP服务", "EXCHANGE_VIP");
            u.isVip = 1;
            return null;
        });
    }

    /** Changes the user's usable or frozen money and logs it (other areas may call it for prizes and refunds). */
    public static void addMoney(BackendState state, long userId, String accountType, double amount, String detail, String operationType) {
        BackendState.User u = state.user(userId);
        if ("FROZEN_MONEY".equals(accountType)) u.frozenMoney += amount;
        else u.usableMoney += amount;
        u.totalMoney = u.usableMoney + u.frozenMoney;
        MoneyLog l = new MoneyLog();
        l.id = String.valueOf(state.nextId());
        l.accountType = accountType;
        l.affectMoney = amount;
        l.detail = detail;
        l.operationType = operationType;
        logs.computeIfAbsent(userId, k -> new ArrayList<>()).add(l);
    }

    /** Whether the user's order is settled. */
    public static boolean paid(long userId, String orderType, String orderId) {
        return paidOrders.contains(userId + "@" + orderType + "@" + orderId);
    }

    static String bank(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{16,19}")) return null;
        return BANKS.get(cardNo.substring(0, 6));
    }

    static Card card(Request r) throws ApiError {
        String id = r.param("bankCardId");
        for (Card c : cards.getOrDefault(r.userId(), new ArrayList<>())) if (c.id.equals(id)) return c;
        throw new ApiError(404, "银行卡不存在");
    }

    static double withdrawable(BackendState.User u) {
        return u.usableMoney - (u.initialMoney == null ? 0 : u.initialMoney);
    }

    /** The fund the user owes for the request's order; refused if unknown or already paid. */
    static double unpaidTotal(Request r) throws ApiError {
        String type = r.param("orderType"), id = r.param("orderId");
        if (paid(r.userId(), type, id)) throw new ApiError(400, "订单已支付");
        if ("RACE_FUND".equals(type)) {
            RaceEndpoints.party(r, id);
            return RaceEndpoints.fund(id);
        }
        if ("EXERCISE_FUND".equals(type)) {
            BackendState.Plan plan = r.state.plans.get(r.userId());
            if (plan == null || !plan.id.equals(id)) throw new ApiError(404, "订单不存在");
            if (plan.exerciseFund == null) throw new ApiError(400, "该计划没有锻炼基金");
            return plan.exerciseFund.doubleValue();
        }
        throw new ApiError(400, "订单类型无效");
    }

    /** A payment of the part of the order the wallet lacks, by Alipay or WeChat. */
    static Payment payment(Request r, String channel) throws ApiError {
        Payment p = new Payment();
        p.total = unpaidTotal(r);
        p.due = Math.max(0, p.total - r.user().usableMoney);
        if (p.due <= 0) throw new ApiError(400, "请使用钱包支付");
        p.outTradeNo = channel.charAt(0) + String.valueOf(r.state.nextId());
        p.channel = channel;
        p.userId = r.userId();
        p.orderId = r.param("orderId");
        p.orderType = r.param("orderType");
        payments.put(p.outTradeNo, p);
        return p;
    }

    /** What the payment stand-in answers: paid only if a test set it so. */
    static boolean providerPaid(Payment p) {
        if ("ALIPAY".equals(p.channel)) return "9000".equals(com.alipay.sdk.app.PayTask.resultStatus);
        return com.tencent.mm.sdk.openapi.WXAPIFactory.payErrCode == 0;
    }

    /** Settles the order: the wallet part leaves usable money, the whole fund is frozen, the race or plan learns it. */
    static void settle(BackendState state, long userId, String orderType, String orderId, double fromWallet, double fund) throws ApiError {
        if ("RACE_FUND".equals(orderType)) RaceEndpoints.fundPaid(state, orderId, userId);
        else state.plans.get(userId).joinExerciseFund = "true";
        if (fromWallet > 0) addMoney(state, userId, "USABLE_MONEY", -fromWallet, "支付锻炼基金", orderType);
        addMoney(state, userId, "FROZEN_MONEY", fund, "冻结锻炼基金", orderType);
        paidOrders.add(userId + "@" + orderType + "@" + orderId);
        state.log("order " + orderType + " " + orderId + " paid by " + userId + ": " + fund);
    }

    /** A "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" filter time; none if blank. */
    static Date time(String text) throws ApiError {
        if (text == null || text.isEmpty()) return null;
        try {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(text);
        } catch (ParseException e) {
            throw new ApiError(400, "时间格式不正确");
        }
    }
}
