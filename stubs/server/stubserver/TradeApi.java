// Stand-in for the app's backend, for tests and local runs: tip orders, the account with its ledger and
// withdrawals, the Know experts with their records, products and service orders, the 1-yuan prize draw
// and the legacy account* endpoints. Orders stay unpaid until /wxpay/notify (StubServer).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.Store.Ledger;
import stubserver.Store.Mark;
import stubserver.Store.Member;
import stubserver.Store.Order;
import stubserver.Store.Post;
import stubserver.Store.Prize;
import stubserver.Store.Withdrawal;

final class TradeApi {
    private TradeApi() {
    }

    static void routes(Map<String, Handler> r, Store s) {
        r.put("CrowdfundMovementApi/CrowdfundReleaseReward", q -> tip(s, q));
        r.put("MembersAccount/myApplyWithdraw", q -> withdrawJson(s, withdraw(s, q)));
        r.put("MembersAccount/myAccount", q -> s.account(q.num("membersID")));
        r.put("AccountDetails/aDetailsList", q -> q.paged(ledger(s, q.num("membersID")), 10));
        r.put("TarentoInquiryApi/tarentoManList", q -> q.paged(s.seedList("experts").stream().map(x -> expert(s, x)).collect(Collectors.toList()), 10));
        r.put("TarentoInquiryApi/tarentoManDetail", q -> expert(s, s.seedRow("experts", "tarentoManID", q.num("tarentoManID"))));
        r.put("TarentoInquiryApi/tarentoManLove", q -> love(s, q));
        r.put("TarentoInquiryApi/tarentoManRecordList", q -> q.paged(PostApi.items(s, PostApi.ofType(PostApi.mine(s, q.num("membersID")), 1)), 10));
        r.put("TarentoInquiryApi/tarentoManRecordDetail", q -> recordDetail(s, q));
        r.put("TarentoInquiryApi/tarentoManProductList", q -> q.paged(products(s).stream().filter(p -> p.getIntValue("tarentoManID") == q.num("tarentoManID")).collect(Collectors.toList()), 10));
        r.put("TarentoInquiryApi/tarentoManProductDetail", q -> productOrBlank(s, q.num("productID")));
        r.put("TarentoInquiryApi/tarentoManCreateOrder", q -> serviceOrder(s, q));
        r.put("TarentoInquiryApi/tarentoManOrderList", q -> q.paged(serviceOrders(s, q.num("membersID")), 10));
        r.put("IndianaApi/indianaList", q -> prizeList(s, q));
        r.put("IndianaOrderApi/indianaOrder", q -> prizeOrder(s, q));
        r.put("IndianaOrderApi/indianaOrderCancel", q -> prizeCancel(s, q));
        r.put("IndianaApi/indianaCodeMyList", q -> q.paged(codes(s, q.num("membersID"), q.num("indianaID"), 0), 1000));
        r.put("IndianaApi/indianaCodeOrderList", q -> q.paged(codes(s, q.num("membersID"), q.num("indianaID"), q.num("indianaOrderId")), 1000));
        r.put("IndianaApi/indianaMyList", q -> q.paged(myPrizes(s, q.num("membersID"), false), 10));
        r.put("IndianaApi/indianaMyLuckyList", q -> q.paged(myPrizes(s, q.num("membersID"), true), 10));
        r.put("IndianaApi/indianaOrderList", q -> q.paged(prizeOrders(s, q.num("indianaID"), q.num("membersID")), 20));
        // legacy
        r.put("account/my", q -> legacyAccount(s, q));
        r.put("account/withdraw", q -> {
            withdraw(s, q);
            return "提现申请成功";
        });
    }

    static Order newOrder(Store s, char kind, Req q, int memberId, int target) {
        Order o = new Order();
        o.id = s.nextId();
        o.kind = kind;
        o.memberId = memberId;
        o.target = target;
        o.name = q.str("orderName");
        o.payType = q.num("orderPayType");
        o.num = Math.max(1, q.num("orderNum"));
        o.created = Store.now();
        s.orders.put(o.id, o);
        return o;
    }

    // ---- tips and the account ----

    /** An unpaid tip order; `orderPrice` is read as Req.fen does (a value with a decimal point is yuan). */
    static Object tip(Store s, Req q) {
        Member m = MemberApi.member(s, q);
        Post p = PostApi.live(s, q);
        if (p.memberId == m.id) throw new Fail("不能打赏自己");
        if (s.expired(p)) throw new Fail("该心愿已过期，不能打赏");
        int fen = q.fen("orderPrice");
        if (fen <= 0) throw new Fail("打赏金额必须大于0");
        Order o = newOrder(s, 'T', q, m.id, p.id);
        o.fen = fen;
        o.memo = q.str("orderMemo").trim();
        o.source = q.num("orderSource");
        return String.valueOf(o.id);
    }

    /**
     * A withdrawal to Alipay (`username` the account, `name` the real name). `accont` is read as Req.fen does:
     * the app sends String.valueOf(JstringToDouble(typed yuan)), e.g. "12.5" = 1250 fen. Needs a verified identity,
     * at least 10 yuan and no more than the balance; the amount leaves the ledger at once (status 0, pending).
     */
    static Withdrawal withdraw(Store s, Req q) {
        Member m = MemberApi.member(s, q);
        if (m.identify != 2) throw new Fail("请先完成实名认证");
        String user = q.str("username").trim(), name = q.str("name").trim();
        int fen = q.fen("accont");
        if (user.isEmpty()) throw new Fail("支付宝账户不能为空");
        if (name.isEmpty()) throw new Fail("支付宝姓名不能为空");
        if (fen < 1000) throw new Fail("转出金额必须大于等于10.00元");
        if (fen > s.balance(m.id)) throw new Fail("转出金额不能大于可转出金额");
        Withdrawal w = new Withdrawal();
        w.id = s.nextId();
        w.memberId = m.id;
        w.fen = fen;
        w.user = user;
        w.name = name;
        w.time = Store.now();
        s.withdrawals.add(w);
        Ledger l = new Ledger();
        l.id = s.nextId();
        l.memberId = m.id;
        l.fen = -fen;
        l.type = 2;
        l.fromMember = m.id;
        l.ref = w.id;
        l.time = w.time;
        s.ledger.add(l);
        return w;
    }

    static JSONObject withdrawJson(Store s, Withdrawal w) {
        JSONObject o = new JSONObject(true);
        o.put("WDetailsID", w.id);
        o.put("WDetailsName", w.name);
        o.put("WDetailsUserName", w.user);
        o.put("WDetailsType", 0);
        o.put("WDetailsAccount", w.fen);
        o.put("membersID", w.memberId);
        o.put("createTime", Store.time(w.time));
        o.put("updateTime", Store.time(w.time));
        o.put("operationName", "");
        o.put("WDetailsStatus", w.status);
        return o;
    }

    /** The ledger, newest first: type "1" a tip received (the tipper's face), "2" a withdrawal; account in fen. */
    static List<JSONObject> ledger(Store s, int memberId) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = s.ledger.size() - 1; i >= 0; i--) {
            Ledger l = s.ledger.get(i);
            if (l.memberId != memberId) continue;
            JSONObject o = new JSONObject(true);
            o.put("image", s.image(l.fromMember));
            o.put("nickname", s.nick(l.fromMember));
            o.put("createTime", Store.time(l.time));
            o.put("type", String.valueOf(l.type));
            o.put("account", Math.abs(l.fen));
            out.add(o);
        }
        return out;
    }

    static Object legacyAccount(Store s, Req q) {
        JSONObject d = s.account(q.num("membersID"));
        d.put("ms", s.account(q.num("membersID")));
        return d;
    }

    // ---- Know: experts, records, products, service orders ----

    /** An expert with the member's current name and face; a blank object when unknown. */
    static JSONObject expert(Store s, JSONObject x) {
        JSONObject o = new JSONObject(true);
        Member m = x == null ? null : s.member(x.getIntValue("membersID"));
        for (String k : new String[]{"tarentoManID", "membersID", "tarentoManTourCount", "tarentoManLikeCount", "tarentoManState"}) {
            o.put(k, x == null ? 0 : x.getIntValue(k));
        }
        for (String k : new String[]{"tarentoManIntroduce", "tarentoManDescribe", "tarentoManLable", "tarentoManDetails", "type1", "type2", "type3"}) {
            o.put(k, x == null ? "" : Store.str(x.get(k)));
        }
        o.put("tarentoManCover", x == null ? "" : Store.abs(Store.rel(x.getString("tarentoManCover"))));
        o.put("tarentoManSetting", x == null ? "" : Store.abs(Store.rel(x.getString("tarentoManSetting"))));
        o.put("membersNickName", m == null ? "" : m.nick);
        o.put("membersImage", m == null ? "" : Store.abs(m.image));
        return o;
    }

    /** Likes tapped during one visit (the app allows 1 to 5). */
    static Object love(Store s, Req q) {
        JSONObject x = s.seedRow("experts", "tarentoManID", q.num("tarentoManID"));
        if (x == null) throw new Fail("达人不存在");
        int add = Math.max(0, Math.min(5, q.num("likeCount")));
        x.put("tarentoManLikeCount", x.getIntValue("tarentoManLikeCount") + add);
        return String.valueOf(x.getIntValue("tarentoManLikeCount"));
    }

    /** All seeded products, each with its expert's ids. */
    static List<JSONObject> products(Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : s.seedList("experts")) {
            for (JSONObject p : Store.list(x.getJSONArray("products"))) {
                JSONObject o = new JSONObject(true);
                o.put("productID", p.getIntValue("productID"));
                o.put("productTitle", Store.str(p.get("productTitle")));
                o.put("productImage", Store.abs(Store.rel(p.getString("productImage"))));
                o.put("productStartPlace", Store.str(p.get("productStartPlace")));
                o.put("productStartTime", Store.str(p.get("productStartTime")));
                o.put("productPrice", p.getIntValue("productPrice"));
                o.put("productDesc", Store.str(p.get("productDesc")));
                o.put("createTime", Store.str(p.get("createTime")));
                o.put("tarentoManID", x.getIntValue("tarentoManID"));
                o.put("membersID", x.getIntValue("membersID"));
                out.add(o);
            }
        }
        return out;
    }

    static JSONObject product(Store s, int id) {
        return products(s).stream().filter(p -> p.getIntValue("productID") == id).findFirst().orElse(null);
    }

    static Object productOrBlank(Store s, int id) {
        JSONObject p = product(s, id);
        if (p != null) return p;
        JSONObject o = new JSONObject(true);
        o.put("productID", 0);
        for (String k : new String[]{"productTitle", "productImage", "productStartPlace", "productStartTime", "productDesc"}) o.put(k, "");
        o.put("productPrice", 0);
        return o;
    }

    /** A travel note seen from Know: its pictures, its paid tips and its author's products; counts a view. */
    static Object recordDetail(Store s, Req q) {
        Post p = s.live(q.num("crowdfundID"));
        JSONObject d;
        List<JSONObject> tips = new ArrayList<>(), products = new ArrayList<>();
        if (p == null) {
            Post blank = new Post();
            blank.id = q.num("crowdfundID");
            d = s.postItem(blank);
            d.put("detail", new ArrayList<>());
        } else {
            p.views++;
            d = s.postItem(p);
            d.put("detail", p.tracks.stream().map(t -> s.trackJson(p, t)).collect(Collectors.toList()));
            for (Mark k : s.paidTips(p.id)) {
                JSONObject o = new JSONObject(true);
                o.put("crowdfundmarkID", k.id);
                o.put("crowdfundmarkAccount", k.fen);
                o.put("crowdfundmarkMessage", k.text);
                o.put("membersID", k.memberId);
                o.put("membersImage", s.image(k.memberId));
                o.put("membersNickName", s.nick(k.memberId));
                o.put("createTime", Store.time(k.time));
                tips.add(o);
            }
            products = products(s).stream().filter(x -> x.getIntValue("membersID") == p.memberId).collect(Collectors.toList());
        }
        d.put("markList", tips);
        d.put("product", products);
        return d;
    }

    /** An unpaid service order; orderPrice is fen (RequestKnowPay sends yuan*100). */
    static Object serviceOrder(Store s, Req q) {
        Member m = MemberApi.member(s, q);
        JSONObject p = product(s, q.num("productID"));
        if (p == null) throw new Fail("服务不存在");
        if (q.num("orderNum") <= 0) throw new Fail("请选择数量");
        int fen = q.fen("orderPrice");
        if (fen <= 0) throw new Fail("订单金额错误");
        Order o = newOrder(s, 'S', q, m.id, p.getIntValue("productID"));
        o.fen = fen;
        o.source = q.num("orderSource");
        return String.valueOf(o.id);
    }

    /**
     * The buyer's service orders, newest first. MeOrderActivity uses orderSource as the expert's member id and
     * tarentoManId (seeded experts have tarentoManID == membersID): an order sent with orderSource 0 gets its
     * product's expert.
     */
    static List<JSONObject> serviceOrders(Store s, int memberId) {
        List<JSONObject> out = new ArrayList<>();
        List<Order> mine = s.orders.values().stream().filter(o -> o.kind == 'S' && o.memberId == memberId).collect(Collectors.toList());
        for (int i = mine.size() - 1; i >= 0; i--) {
            Order o = mine.get(i);
            JSONObject row = product(s, o.target);
            row.put("orderID", String.valueOf(o.id));
            row.put("orderSource", o.source != 0 ? o.source : row.getIntValue("tarentoManID"));
            row.put("orderNum", o.num);
            row.put("orderPrice", o.fen);
            row.put("orderPayType", o.payType);
            row.put("orderState", o.paid ? 1 : 0);
            row.put("orderStateName", o.paid ? "已支付" : "待支付");
            row.put("createTime", Store.time(o.created));
            out.add(row);
        }
        return out;
    }

    // ---- the prize draw ----

    static Object prizeList(Store s, Req q) {
        JSONObject d = new JSONObject(true);
        d.put("nowDate", Store.now());
        d.put("pagination", q.paged(s.prizes.values().stream().map(s::prizeJson).collect(Collectors.toList()), 100));
        return d;
    }

    /**
     * An unpaid prize order holding `orderNum` shares (1 yuan each: the amount is orderNum * indianaPrice fen;
     * orderCountPrice, the caller's count of 1-yuan units, is kept but not trusted). Codes come with the payment.
     */
    static Object prizeOrder(Store s, Req q) {
        Member m = MemberApi.member(s, q);
        Prize z = s.prizes.get(q.num("indianaID"));
        if (z == null) throw new Fail("商品不存在");
        if (s.prizeState(z) != 0) throw new Fail("本期已结束");
        int num = q.num("orderNum");
        if (num <= 0) throw new Fail("请选择购买份数");
        if (num > z.total - s.held(z.id)) throw new Fail("剩余份数不足，仅剩" + (z.total - s.held(z.id)) + "份");
        Order o = newOrder(s, 'P', q, m.id, z.id);
        o.fen = num * z.price;
        o.countPrice = q.num("orderCountPrice");
        return String.valueOf(o.id);
    }

    /**
     * Pay cancelled: releases the latest unpaid order of the prize holding `orderNum` shares (of `membersID` when
     * sent; WXPayEntryActivity sends neither a member nor an order id, and its indianaID may carry the order id).
     */
    static Object prizeCancel(Store s, Req q) {
        int id = q.num("indianaID"), num = q.num("orderNum"), memberId = q.num("membersID");
        Order pick = null;
        for (Order o : s.orders.values()) {
            boolean open = o.kind == 'P' && !o.paid && !o.cancelled && (num == 0 || o.num == num) && (memberId == 0 || o.memberId == memberId);
            if (open && (o.target == id || (o.id == id && pick == null))) pick = o;
        }
        if (pick == null) throw new Fail("没有可取消的订单");
        pick.cancelled = true;
        return "取消成功";
    }

    /** Draw codes of a member for a prize, or of one order when orderId != 0. */
    static List<JSONObject> codes(Store s, int memberId, int prizeId, int orderId) {
        List<JSONObject> out = new ArrayList<>();
        for (Order o : s.orders.values()) {
            if (o.kind != 'P' || !o.paid || o.target != prizeId || (orderId != 0 && o.id != orderId)) continue;
            if (memberId != 0 && o.memberId != memberId) continue;
            for (String c : o.codes) {
                JSONObject row = new JSONObject(true);
                row.put("indianaCode", c);
                row.put("indianaOrderId", String.valueOf(o.id));
                row.put("createTime", Store.time(o.paidAt));
                out.add(row);
            }
        }
        return out;
    }

    /** Prizes the member bought into (or won), latest first, with the member's share count; state 4 for a win. */
    static List<JSONObject> myPrizes(Store s, int memberId, boolean wonOnly) {
        Map<Integer, Integer> units = new LinkedHashMap<>();
        List<Order> paid = s.orders.values().stream().filter(o -> o.kind == 'P' && o.paid && o.memberId == memberId)
                .sorted(Comparator.comparingLong((Order o) -> o.paidAt).thenComparingInt(o -> o.id).reversed()).collect(Collectors.toList());
        for (Order o : paid) units.merge(o.target, o.num, Integer::sum);
        List<JSONObject> out = new ArrayList<>();
        units.forEach((id, n) -> {
            Prize z = s.prizes.get(id);
            boolean won = z.winner == memberId && s.prizeState(z) == 2;
            if (wonOnly && !won) return;
            JSONObject o = s.prizeJson(z);
            o.put("orderNum", n);
            if (won) o.put("indianaState", 4);
            out.add(o);
        });
        return out;
    }

    /** Paid orders of a prize (of one member when membersID is sent), newest first. */
    static List<JSONObject> prizeOrders(Store s, int prizeId, int memberId) {
        List<JSONObject> out = new ArrayList<>();
        List<Order> list = s.orders.values().stream().filter(o -> o.kind == 'P' && o.paid && o.target == prizeId
                && (memberId == 0 || o.memberId == memberId)).collect(Collectors.toList());
        for (int i = list.size() - 1; i >= 0; i--) {
            Order o = list.get(i);
            JSONObject row = new JSONObject(true);
            row.put("indianaOrderId", String.valueOf(o.id));
            row.put("indianaID", o.target);
            row.put("membersID", o.memberId);
            row.put("membersNickName", s.nick(o.memberId));
            row.put("membersImage", s.image(o.memberId));
            row.put("orderNum", o.num);
            row.put("orderCountPrice", o.fen / 100);
            row.put("indianaCode", String.join(",", o.codes));
            row.put("createTime", Store.time(o.paidAt));
            out.add(row);
        }
        return out;
    }
}
