// Stand-in for the app's backend, for tests and local runs: the in-memory state, the seed it starts from,
// the JSON rows every list shares, and the effects of a payment once WeChat notifies it.
// A paid tip is told to the post's author as the backend does, by the tip command "006" through the chat
// service: here the in-process Easemob stand-in (stubs/sdk), to which the server hands the command directly,
// as the server and the app run in one JVM in the tests.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {
    /** Host of every absolute URL the server hands out (the app loads them through the proxy). */
    static final String BASE = "http://api.app.example";
    static final String DEFAULT_AVATAR = "/seed/avatar_default.png";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long DAY = 24L * 3600 * 1000;
    private static final Pattern OWN_HOST = Pattern.compile("^https?://[^/]*\\.example(:\\d+)?(/.*)$");

    static final class Member {
        int id, sex = 1, state, identify;
        String phone = "", pwd = "", nick = "", image = DEFAULT_AVATAR, location = "", source = "";
        String idName = "", idNum = "", idFront = "", idBack = "";
    }

    /** A wish (type 0), a travel note (type 1) or a legacy help request (type 0 with a title, voice and reward). */
    static final class Post {
        int id, type, memberId, views;
        String title = "", desc = "", cover = "", voice = "", voiceSec = "", repay = "";
        List<String> pics = new ArrayList<>(), labels = new ArrayList<>();
        List<Track> tracks = new ArrayList<>();
        long created, end;
        boolean deleted;
    }

    static final class Track {
        int id;
        String title = "", image = "", location = "", time = "";
    }

    /** A row of a post's comment list: a comment, a reply, or a paid tip (tipOrder != 0). */
    static final class Mark {
        int id, postId, memberId, replyMemberId, replyState, fen, tipOrder;
        String text = "";
        long time;
    }

    static final class Follow {
        int id, postId, memberId;
        long time;
    }

    /** Tip ('T'), service ('S') and prize ('P') orders share one id space, so a notify names just the id. */
    static final class Order {
        int id, memberId, target, num, fen, payType, source, countPrice;
        char kind;
        String name = "", memo = "";
        boolean paid, cancelled;
        long created, paidAt;
        List<String> codes = new ArrayList<>();
    }

    /** One account movement: type 1 = tip received (fen > 0), type 2 = withdrawal (fen < 0). */
    static final class Ledger {
        int id, memberId, fen, type, fromMember, ref;
        long time;
    }

    static final class Withdrawal {
        int id, memberId, fen, status;
        String name = "", user = "";
        long time;
    }

    static final class Code {
        String code;
        long expires;
    }

    /** A prize of the draw: the seed row plus its live counters. */
    static final class Prize {
        JSONObject seed;
        int id, total, price, state, winner;
        long end;
        String winCode = "";
        int nextCode = 10000001;
    }

    static final class Upload {
        final byte[] bytes;
        final String type;

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    final Random random = new Random();
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<String, Code> codes = new LinkedHashMap<>();          // key phone + "#" + codeType
    final Map<String, Integer> binds = new LinkedHashMap<>();       // key loginType + "#" + openId
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final List<Mark> marks = new ArrayList<>();
    final List<Follow> follows = new ArrayList<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<Integer, Prize> prizes = new LinkedHashMap<>();
    final JSONObject seed;
    private int seq = 100;

    Store(String seedPath) {
        try {
            seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedPath, e);
        }
        for (JSONObject x : seedList("experts")) {
            Member m = new Member();
            m.id = x.getIntValue("membersID");
            m.phone = x.getString("membersPhone") == null ? "" : x.getString("membersPhone");
            m.nick = x.getString("membersNickName");
            m.image = rel(x.getString("membersImage"));
            m.location = x.getString("membersLocation") == null ? "" : x.getString("membersLocation");
            members.put(m.id, m);
            seq = Math.max(seq, m.id);
        }
        for (JSONObject x : seedList("experts")) {
            for (JSONObject r : list(x.getJSONArray("records"))) {
                Post p = newPost(1, x.getIntValue("membersID"));
                p.title = r.getString("crowdfundTitle");
                p.desc = r.getString("crowdfundDesc");
                p.cover = rel(r.getString("crowdfundPath"));
                p.created = now() - r.getIntValue("daysAgo") * DAY;
                setTracks(p, r.getJSONArray("detail"));
            }
        }
        for (JSONObject x : seedList("prizes")) {
            Prize z = new Prize();
            z.seed = x;
            z.id = x.getIntValue("indianaID");
            z.total = x.getIntValue("indianaTotalCount");
            z.price = x.getIntValue("indianaPrice") > 0 ? x.getIntValue("indianaPrice") : 100;
            z.end = now() + x.getIntValue("indianaDays") * DAY;
            prizes.put(z.id, z);
        }
    }

    // ---- ids, time, urls ----

    int nextId() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return ms == 0 ? "" : LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME);
    }

    /** What is stored for an image: the path alone when the URL points at one of the app's own hosts. */
    static String rel(String url) {
        if (url == null) return "";
        url = url.trim();
        Matcher m = OWN_HOST.matcher(url);
        return m.matches() ? m.group(2) : url;
    }

    /** What is emitted for an image: an absolute http:// URL (third-party URLs stay as they came). */
    static String abs(String path) {
        if (path == null || path.isEmpty()) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return BASE + (path.startsWith("/") ? "" : "/") + path;
    }

    List<JSONObject> seedList(String key) {
        return list(seed.getJSONArray(key));
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    JSONObject seedRow(String key, String idKey, int id) {
        for (JSONObject x : seedList(key)) if (x.getIntValue(idKey) == id) return x;
        return null;
    }

    // ---- members ----

    Member member(int id) {
        return members.get(id);
    }

    Member byPhone(String phone) {
        for (Member m : members.values()) if (m.phone.equals(phone)) return m;
        return null;
    }

    Member newMember(String phone) {
        Member m = new Member();
        m.id = nextId();
        m.phone = phone;
        m.nick = "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        members.put(m.id, m);
        return m;
    }

    String nick(int id) {
        Member m = member(id);
        return m == null ? "" : m.nick;
    }

    String image(int id) {
        Member m = member(id);
        return abs(m == null ? DEFAULT_AVATAR : m.image);
    }

    /** The member object of MemberInfo / BindLoginModel / MembersInfo (a superset of all three). */
    JSONObject memberJson(Member m) {
        JSONObject o = new JSONObject(true);
        o.put("membersID", m.id);
        o.put("membersPassword", m.pwd);
        o.put("membersPhone", m.phone);
        o.put("membersLoginName", m.phone);
        o.put("membersNickName", m.nick);
        o.put("membersState", m.state);
        o.put("membersSex", m.sex);
        o.put("membersImage", abs(m.image));
        o.put("membersLocation", m.location);
        o.put("identifyState", m.identify);
        return o;
    }

    /** Makes a fresh random code for (phone, type), valid for ten minutes. */
    String newCode(String phone, int type) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expires = now() + 10 * 60 * 1000;
        codes.put(phone + "#" + type, c);
        return c.code;
    }

    /** Checks and consumes a code; throws the user error otherwise. */
    void useCode(String phone, int type, String code) {
        Code c = codes.get(phone + "#" + type);
        if (c == null || c.expires < now() || !c.code.equals(code.trim())) throw new StubServer.Fail("验证码错误或已过期");
        codes.remove(phone + "#" + type);
    }

    // ---- posts ----

    Post newPost(int type, int memberId) {
        Post p = new Post();
        p.id = nextId();
        p.type = type;
        p.memberId = memberId;
        p.created = now();
        posts.put(p.id, p);
        return p;
    }

    Post live(int id) {
        Post p = posts.get(id);
        return p == null || p.deleted ? null : p;
    }

    /** Undeleted posts, newest first. */
    List<Post> livePosts() {
        List<Post> out = posts.values().stream().filter(p -> !p.deleted).collect(Collectors.toList());
        out.sort(Comparator.comparingLong((Post p) -> p.created).thenComparingInt(p -> p.id).reversed());
        return out;
    }

    void setTracks(Post p, JSONArray detail) {
        p.tracks.clear();
        for (JSONObject d : list(detail)) {
            Track t = new Track();
            t.id = nextId();
            t.title = str(d.get("trackRecordTitle"));
            t.image = rel(str(d.get("trackRecordImage")));
            t.location = str(d.get("trackRecordLocation"));
            t.time = normTime(str(d.get("trackRecordCreateTime")));
            p.tracks.add(t);
        }
    }

    /** A picture time as the app sends it ("yyyy-MM-dd HH:mm:ss", EXIF "yyyy:MM:dd HH:mm:ss", a date, or "") made full. */
    static String normTime(String s) {
        s = s.trim();
        if (s.matches("\\d{4}[-:]\\d{2}[-:]\\d{2}.*")) {
            String date = s.substring(0, 10).replace(':', '-');
            String rest = s.length() >= 19 && s.substring(11, 19).matches("\\d{2}:\\d{2}:\\d{2}") ? s.substring(11, 19) : "00:00:00";
            return date + " " + rest;
        }
        return time(now());
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    List<Mark> paidTips(int postId) {
        return marks.stream().filter(k -> k.postId == postId && k.tipOrder != 0).collect(Collectors.toList());
    }

    int tipped(int postId) {
        return paidTips(postId).stream().mapToInt(k -> k.fen).sum();
    }

    List<Follow> followers(int postId) {
        List<Follow> out = follows.stream().filter(f -> f.postId == postId).collect(Collectors.toList());
        out.sort(Comparator.comparingInt((Follow f) -> f.id).reversed());
        return out;
    }

    Follow follow(int postId, int memberId) {
        for (Follow f : follows) if (f.postId == postId && f.memberId == memberId) return f;
        return null;
    }

    boolean expired(Post p) {
        return p.end != 0 && p.end < now();
    }

    /** The post row every list shows (CrowdfundItem, MeStart, MeAttention, KnowRecord, legacy Home_list). */
    JSONObject postItem(Post p) {
        JSONObject o = new JSONObject(true);
        o.put("crowdfundID", p.id);
        o.put("crowdfundType", p.type);
        o.put("membersID", p.memberId);
        o.put("membersNickName", nick(p.memberId));
        o.put("membersImage", image(p.memberId));
        o.put("crowdfundTitle", p.title);
        o.put("crowdfundDesc", p.desc);
        o.put("crowdfundPath", abs(p.cover));
        o.put("crowdfundPic", pics(p));
        o.put("createTime", time(p.created));
        o.put("endTime", time(p.end));
        o.put("isdateline", expired(p) ? "1" : "0");
        o.put("crowdfundAccount", tipped(p.id));
        o.put("crowdfundTimes", paidTips(p.id).size());
        o.put("crowdfundaccTimes", p.views);
        o.put("cfacount", followers(p.id).size());
        o.put("crowdfundVoice", abs(p.voice));
        o.put("crowdfundVoiceSec", p.voiceSec);
        o.put("crowdfundRepay", p.repay);
        o.put("labels", String.join(",", p.labels));
        return o;
    }

    static String pics(Post p) {
        return p.pics.stream().map(Store::abs).collect(Collectors.joining(","));
    }

    /** The items of a comma-joined list (brackets and "null" items dropped). */
    static List<String> split(String s) {
        return Arrays.stream(s.replaceAll("[\\[\\]]", "").split(",")).map(String::trim)
                .filter(x -> !x.isEmpty() && !x.equals("null")).collect(Collectors.toList());
    }

    static List<String> splitPics(String s) {
        return split(s).stream().map(Store::rel).collect(Collectors.toList());
    }

    JSONObject trackJson(Post p, Track t) {
        JSONObject o = new JSONObject(true);
        o.put("trackRecordID", t.id);
        o.put("crowdfundID", p.id);
        o.put("trackRecordTitle", t.title);
        o.put("trackRecordImage", abs(t.image));
        o.put("trackRecordLocation", t.location);
        o.put("trackRecordCreateTime", t.time);
        o.put("createTime", t.time);     // WriteFootprint's edit mode reads the picture time from createTime
        return o;
    }

    // ---- account ----

    int balance(int memberId) {
        return ledger.stream().filter(l -> l.memberId == memberId).mapToInt(l -> l.fen).sum();
    }

    int income(int memberId) {
        return ledger.stream().filter(l -> l.memberId == memberId && l.fen > 0).mapToInt(l -> l.fen).sum();
    }

    /** The four account figures, all fen. A withdrawal leaves the ledger at once, so balance == available. */
    JSONObject account(int memberId) {
        JSONObject o = new JSONObject(true);
        int balance = balance(memberId), income = income(memberId);
        o.put("balance", balance);
        o.put("available", balance);
        o.put("get", income);
        o.put("withdraw", income - balance);
        return o;
    }

    // ---- the prize draw ----

    /** Units of a prize held by paid orders and by unpaid ones not cancelled. */
    int sold(int prizeId) {
        return orders.values().stream().filter(o -> o.kind == 'P' && o.target == prizeId && o.paid).mapToInt(o -> o.num).sum();
    }

    int held(int prizeId) {
        return orders.values().stream().filter(o -> o.kind == 'P' && o.target == prizeId && !o.cancelled).mapToInt(o -> o.num).sum();
    }

    /** State as the app reads it: 0 on sale, 2 drawn, 3 ended unfilled (1, full awaiting the draw, never lasts here). */
    int prizeState(Prize z) {
        if (z.state == 0 && z.end < now()) z.state = 3;
        return z.state;
    }

    JSONObject prizeJson(Prize z) {
        JSONObject o = new JSONObject(true);
        o.put("indianaID", z.id);
        o.put("indianaName", z.seed.getString("indianaName"));
        o.put("indianaImage", abs(rel(z.seed.getString("indianaImage"))));
        o.put("indianaDetailImage", abs(rel(z.seed.getString("indianaDetailImage"))));
        o.put("indianaPrice", z.price);
        o.put("endTime", time(z.end));
        o.put("indianaTotalCount", z.total);
        o.put("indianaFinalCount", sold(z.id));
        o.put("indianaState", prizeState(z));
        o.put("indianaWinNumber", z.winCode);
        o.put("membersID", z.winner);
        o.put("membersNickName", nick(z.winner));
        return o;
    }

    // ---- payment ----

    /**
     * Marks an order paid and applies its effects; returns null when done (or already done), else the reason.
     * A tip becomes a tip row under the post and credits the author's ledger; a prize order gets its draw codes
     * (and the draw happens when the last unit is paid); a service order just shows as paid.
     */
    String pay(int orderId, Integer totalFee) {
        Order o = orders.get(orderId);
        if (o == null) return "订单不存在";
        if (o.paid) return null;
        if (o.cancelled) return "订单已取消";
        if (totalFee != null && totalFee != o.fen) return "金额不符";
        o.paid = true;
        o.paidAt = now();
        if (o.kind == 'T') {
            Post p = posts.get(o.target);
            Mark k = new Mark();
            k.id = nextId();
            k.postId = o.target;
            k.memberId = o.memberId;
            k.replyMemberId = p.memberId;
            k.fen = o.fen;
            k.text = o.memo;
            k.tipOrder = o.id;
            k.time = o.paidAt;
            marks.add(k);
            Ledger l = new Ledger();
            l.id = nextId();
            l.memberId = p.memberId;
            l.fen = o.fen;
            l.type = 1;
            l.fromMember = o.memberId;
            l.ref = o.id;
            l.time = o.paidAt;
            ledger.add(l);
            tipMessage(o, p);
        } else if (o.kind == 'P') {
            Prize z = prizes.get(o.target);
            for (int i = 0; i < o.num; i++) o.codes.add(String.valueOf(z.nextCode++));
            if (sold(z.id) >= z.total) draw(z);
        }
        return null;
    }

    /**
     * The tip command to the post's author, from the tipper, with the keys HxHelper reads: type 0 a wish, 1 a
     * travel note, 2 a Know record (a travel note of an expert); money in yuan, e.g. "8.80".
     */
    private void tipMessage(Order o, Post p) {
        boolean expert = seedRow("experts", "membersID", p.memberId) != null;
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.CMD);
        m.setChatType(EMMessage.ChatType.Chat);
        m.addBody(new CmdMessageBody("006"));
        m.setFrom(String.valueOf(o.memberId));
        m.setReceipt(String.valueOf(p.memberId));
        m.setAttribute("userId", String.valueOf(o.memberId));
        m.setAttribute("userName", nick(o.memberId));
        m.setAttribute("userHeader", image(o.memberId));
        m.setAttribute("type", String.valueOf(p.type == 0 ? 0 : expert ? 2 : 1));
        m.setAttribute("id", String.valueOf(p.id));
        m.setAttribute("money", String.format("%d.%02d", o.fen / 100, o.fen % 100));
        try {
            EMChatManager.getInstance().sendMessage(m);
        } catch (EaseMobException e) {
            throw new IllegalStateException(e);
        }
    }

    private void draw(Prize z) {
        List<Order> paid = orders.values().stream().filter(o -> o.kind == 'P' && o.target == z.id && o.paid).collect(Collectors.toList());
        List<String> all = new ArrayList<>();
        paid.forEach(o -> all.addAll(o.codes));
        z.winCode = all.get(random.nextInt(all.size()));
        for (Order o : paid) if (o.codes.contains(z.winCode)) z.winner = o.memberId;
        z.state = 2;
        z.end = now();
    }
}
