// Stand-in for the app's backend, for tests and local runs: members, SMS codes, logins, third-party bindings,
// profiles and identity checks, and the legacy user/* endpoints.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.Store.Member;
import stubserver.Store.Post;

final class MemberApi {
    private MemberApi() {
    }

    static void routes(Map<String, Handler> r, Store s) {
        r.put("MemberLogin/getVerificationCode", q -> verificationCode(s, q));
        r.put("MemberLogin/membersLoginPass", q -> loginPass(s, q));
        r.put("MemberLogin/membersLoginCode", q -> loginCode(s, q));
        r.put("MemberLogin/membersRegister", q -> register(s, q));
        r.put("MemberLogin/membersSetPassword", q -> setPassword(s, q));
        r.put("MemberLogin/subsidiaryLogin", q -> bindLogin(s, q));
        r.put("MemberLogin/subsidiaryRegister", q -> bindRegister(s, q));
        r.put("MembersInfo/getUserinfo", q -> userInfo(s, q));
        r.put("MembersInfo/setinfo", q -> setInfo(s, q));
        r.put("MembersInfo/userIdCardSubmit", q -> idCard(s, q));
        r.put("CrowdfundInquiryApi/otherMemberSpace", q -> otherSpace(s, q));
        r.put("MembersInfo/seachfriend", q -> search(s, q.str("membersNickName")));
        // legacy
        r.put("user/seachfriend", q -> search(s, q.str("key")));
        r.put("user/setinfo", q -> setInfo(s, q));
        r.put("user/idCardAdd", q -> idCard(s, q));
        r.put("user/getfriends", q -> friends(s, q));
    }

    static Member member(Store s, Req q) {
        Member m = s.member(q.num("membersID"));
        if (m == null) throw new Fail("用户不存在，请重新登录");
        return m;
    }

    static String phone(Req q, String key) {
        String phone = q.str(key).trim();
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return phone;
    }

    /** codeType 1 login, 2 register, 3 third-party bind, 4 forgot password; the code goes back in data.code. */
    static Object verificationCode(Store s, Req q) {
        String phone = phone(q, "membersPhone");
        int type = q.num("codeType");
        if (type < 1 || type > 4) throw new Fail("验证码类型错误");
        Member m = s.byPhone(phone);
        if (type == 2 && m != null) throw new Fail("该手机号已注册");
        if (type == 4 && m == null) throw new Fail("该手机号未注册");
        JSONObject d = new JSONObject(true);
        d.put("code", s.newCode(phone, type));
        d.put("pNum", phone);
        d.put("membersId", m == null ? 0 : m.id);
        return d;
    }

    static Member source(Member m, Req q) {
        if (!q.str("membersSource").isEmpty()) m.source = q.str("membersSource");
        return m;
    }

    /** password is the MD5 hex of the typed password; compared without regard to letter case. */
    static Object loginPass(Store s, Req q) {
        Member m = s.byPhone(phone(q, "membersPhone"));
        if (m == null) throw new Fail("该手机号未注册");
        if (m.pwd.isEmpty()) throw new Fail("尚未设置密码，请使用验证码登录");
        if (!m.pwd.equalsIgnoreCase(q.str("password").trim())) throw new Fail("密码错误");
        return s.memberJson(source(m, q));
    }

    /** Code login; the first code login of a new phone creates its member. */
    static Object loginCode(Store s, Req q) {
        String phone = phone(q, "membersPhone");
        s.useCode(phone, 1, q.str("code"));
        Member m = s.byPhone(phone);
        return s.memberJson(source(m == null ? s.newMember(phone) : m, q));
    }

    static Object register(Store s, Req q) {
        String phone = phone(q, "membersPhone");
        if (s.byPhone(phone) != null) throw new Fail("该手机号已注册");
        s.useCode(phone, 2, q.str("code"));
        return s.memberJson(s.newMember(phone));
    }

    static Object setPassword(Store s, Req q) {
        Member m = member(s, q);
        String pwd = q.str("password").trim();
        if (!pwd.matches("[0-9a-fA-F]{32}")) throw new Fail("密码格式错误");
        m.pwd = pwd.toLowerCase();
        return "修改成功";
    }

    /** LoginType "1" WeChat, "2" Weibo, "3" QQ; result false (no toast in the app) means not bound yet. */
    static Object bindLogin(Store s, Req q) {
        Integer id = s.binds.get(q.str("LoginType").trim() + "#" + q.str("OpenId").trim());
        if (id == null || s.member(id) == null) throw new Fail("未绑定手机号");
        return s.memberJson(s.member(id));
    }

    static Object bindRegister(Store s, Req q) {
        String type = q.str("LoginType").trim(), openId = q.str("OpenId").trim();
        if (openId.isEmpty() || !type.matches("[123]")) throw new Fail("第三方登录信息有误");
        String phone = phone(q, "phone");
        s.useCode(phone, 3, q.str("checkCode"));
        Member m = s.byPhone(phone);
        if (m == null) {
            m = s.newMember(phone);
            if (!q.str("membersNickName").trim().isEmpty()) m.nick = q.str("membersNickName").trim();
            if (!q.str("membersImage").trim().isEmpty()) m.image = Store.rel(q.str("membersImage"));
        }
        s.binds.put(type + "#" + openId, m.id);
        return s.memberJson(m);
    }

    /** Unknown member: a blank object (MeOrderActivity reads it without a null check). */
    static Object userInfo(Store s, Req q) {
        Member m = s.member(q.num("membersID"));
        if (m == null) {
            m = new Member();
            m.image = "";
        }
        JSONObject d = s.memberJson(m);
        d.remove("membersPassword");
        return d;
    }

    static Object setInfo(Store s, Req q) {
        Member m = member(s, q);
        if (q.has("membersNickName")) {
            String nick = q.str("membersNickName").trim();
            if (nick.isEmpty()) throw new Fail("昵称不能为空");
            m.nick = nick;
        }
        if (!q.str("membersImage").trim().isEmpty()) m.image = Store.rel(q.str("membersImage"));
        if (q.has("membersLocation")) m.location = q.str("membersLocation").trim();
        if (q.has("membersSex")) m.sex = q.num("membersSex") == 0 ? 0 : 1;
        return "修改成功";
    }

    /**
     * Identity check. There is no reviewer behind this stand-in, so a complete submission with a well-formed
     * ID number is approved at once (identifyState 2, which withdrawing needs); a malformed one is refused.
     */
    static Object idCard(Store s, Req q) {
        Member m = member(s, q);
        String name = q.str("idCardName").trim(), num = q.str("idCardNum").trim().toUpperCase();
        String front = q.str("correctSideImage").trim(), back = q.str("oppositeSideImage").trim();
        if (name.isEmpty()) throw new Fail("请填写真实姓名");
        if (!num.matches("\\d{15}|\\d{17}[0-9X]")) throw new Fail("身份证号码格式不正确");
        if (front.isEmpty() || back.isEmpty()) throw new Fail("请上传身份证正反面照片");
        m.idName = name;
        m.idNum = num;
        m.idFront = Store.rel(front);
        m.idBack = Store.rel(back);
        m.identify = 2;
        return "提交成功";
    }

    static Object otherSpace(Store s, Req q) {
        Member m = s.member(q.num("membersID"));
        JSONObject d = new JSONObject(true);
        d.put("membersID", m == null ? 0 : m.id);
        d.put("membersNickName", m == null ? "" : m.nick);
        d.put("membersImage", m == null ? "" : Store.abs(m.image));
        int wishes = 0, notes = 0;
        for (Post p : s.livePosts()) {
            if (m == null || p.memberId != m.id) continue;
            if (p.type == 0) wishes++;
            else notes++;
        }
        d.put("xinyuan", wishes);
        d.put("zuji", notes);
        return d;
    }

    /** Members whose nickname contains the text (or whose phone is the text). */
    static Object search(Store s, String text) {
        text = text.trim().toLowerCase();
        List<JSONObject> out = new ArrayList<>();
        if (text.isEmpty()) return out;
        for (Member m : s.members.values()) {
            if (!m.nick.toLowerCase().contains(text) && !m.phone.equals(text)) continue;
            JSONObject o = new JSONObject(true);
            o.put("membersID", m.id);
            o.put("membersNickName", m.nick);
            o.put("membersImage", Store.abs(m.image));
            o.put("membersLoginName", m.phone);
            o.put("membersLocation", m.location);
            o.put("membersSex", m.sex);
            out.add(o);
        }
        return out;
    }

    /** Legacy friend list: friendships live in the chat service (Easemob), this server keeps none. */
    static Object friends(Store s, Req q) {
        member(s, q);
        return new ArrayList<>();
    }
}
