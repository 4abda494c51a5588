// Stand-in for the app's backend, for tests and local runs: wishes and travel notes (one "crowdfund" table) with
// their pictures, views, follows, comments, reports and deletes, the "Me" lists built from them, wish labels,
// stock pictures, jokes, news and carousels, and the legacy help* endpoints.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.Store.Follow;
import stubserver.Store.Mark;
import stubserver.Store.Member;
import stubserver.Store.Post;

final class PostApi {
    private PostApi() {
    }

    static void routes(Map<String, Handler> r, Store s) {
        r.put("CrowdfundInquiryApi/crowdfundList", q -> q.paged(items(s, s.livePosts()), 20));
        r.put("CrowdfundInquiryApi/crowdfundRdList", q -> q.paged(items(s, ofType(s.livePosts(), q.num("crowdfundType"))), 20));
        r.put("CrowdfundInquiryApi/crowdfundDetail", q -> detail(s, q));
        r.put("CrowdfundInquiryApi/crowdfundMarkReplyList", q -> q.paged(marks(s, q.num("crowdfundID")), 10));
        r.put("CrowdfundMovementApi/CrowdfundReleaseCommentOne", q -> comment(s, q));
        r.put("CrowdfundMovementApi/CrowdfundReleaseAttention", q -> toggleFollow(s, q));
        r.put("CrowdfundInquiryApi/CrowdfundAttentionListOne", q -> followers(s, q, false));
        r.put("CrowdfundInquiryApi/CrowdfundAttentionList", q -> followers(s, q, true));
        r.put("CrowdfundMovementApi/CrowdfundReleaseDelete", q -> delete(s, q));
        r.put("CrowdfundReleaseApi/CrowdfundReleaseWish", q -> releaseWish(s, q));
        r.put("CrowdfundReleaseApi/CrowdfundReleaseSpoor", q -> releaseNote(s, q));
        r.put("CrowdfundMovementApi/CrowdfundReleaseUpdate", q -> update(s, q));
        r.put("CrowdfundMovementApi/CrowdfundReleaseReport", q -> report(s, q));
        r.put("CrowdfundInquiryApi/labelStoreList", q -> q.paged(seed(s, "labels", "labelStoreSort"), 50));
        r.put("CrowdfundMovementApi/CrowdfundReleaseLabel", q -> labels(s, q));
        r.put("CrowdfundInquiryApi/photoGalleryList", q -> q.paged(gallery(s), 30));
        r.put("CrowdfundInquiryApi/CrowdfundMembersList", q -> q.paged(items(s, ofType(mine(s, q.num("membersID")), q.num("crowdfundType"))), 10));
        r.put("CrowdfundInquiryApi/CrowdfundMembersAttentionList", q -> q.paged(followed(s, q.num("membersID"), q.num("crowdfundType")), 10));
        r.put("CrowdfundInquiryApi/CrowdfundMembersMarkList", q -> q.paged(tippedBy(s, q.num("membersID"), q.num("crowdfundType")), 10));
        r.put("CrowdfundInquiryApi/ArtbaseTypeList", q -> seed(s, "jokeTypes", "artbaseSort"));
        r.put("CrowdfundInquiryApi/ArtbaseList", q -> q.paged(jokes(s, q.num("artbaseType")), 30));
        r.put("CrowdfundInquiryApi/newsList", q -> q.paged(news(s), 20));
        r.put("CrowdfundInquiryApi/funCarouselList", q -> q.paged(recommended(s), 5));
        r.put("CrowdfundInquiryApi/carouselList", q -> q.paged(carousels(s, q.num("type")), 10));
        // legacy
        r.put("help/list", q -> q.paged(items(s, mine(s, q.num("membersID"))), 5));
        r.put("help/delete", q -> delete(s, q));
        r.put("help/save", q -> legacySave(s, q));
        r.put("helpfav/attentionlist", q -> q.paged(followed(s, q.num("membersID"), -1), 10));
        r.put("helpfav/delete", q -> legacyUnfollow(s, q));
        r.put("helprecord/myjoin", q -> q.paged(joined(s, q.num("membersID")), 10));
    }

    static List<Post> ofType(List<Post> posts, int type) {
        return posts.stream().filter(p -> type < 0 || p.type == type).collect(Collectors.toList());
    }

    static List<Post> mine(Store s, int memberId) {
        return s.livePosts().stream().filter(p -> p.memberId == memberId).collect(Collectors.toList());
    }

    static List<JSONObject> items(Store s, List<Post> posts) {
        return posts.stream().map(s::postItem).collect(Collectors.toList());
    }

    static Post live(Store s, Req q) {
        Post p = s.live(q.num("crowdfundID"));
        if (p == null) throw new Fail("该内容不存在或已删除");
        return p;
    }

    /**
     * One object for both detail screens (wish fields and the travel note's `detail`). A deleted or unknown id
     * answers a blank object (empty crowdfundDesc and createTime), which the app reads as "deleted". Counts a view.
     */
    static Object detail(Store s, Req q) {
        Post p = s.live(q.num("crowdfundID"));
        if (p == null) {
            Post blank = new Post();
            blank.id = q.num("crowdfundID");
            JSONObject d = s.postItem(blank);
            d.put("membersImage", "");
            d.put("crowdfundState", 0);
            d.put("ifAttention", false);
            d.put("detail", new ArrayList<>());
            return d;
        }
        p.views++;
        JSONObject d = s.postItem(p);
        d.put("crowdfundState", 0);
        d.put("ifAttention", s.follow(p.id, q.num("membersID")) != null);
        d.put("detail", p.tracks.stream().map(t -> s.trackJson(p, t)).collect(Collectors.toList()));
        return d;
    }

    /** Comments, replies and paid tips of a post, oldest first. */
    static List<JSONObject> marks(Store s, int postId) {
        List<JSONObject> out = new ArrayList<>();
        for (Mark k : s.marks) {
            if (k.postId != postId) continue;
            JSONObject o = new JSONObject(true);
            o.put("crowdfundmarkReplyID", k.id);
            o.put("membersID", k.memberId);
            o.put("membersNickName", s.nick(k.memberId));
            o.put("membersImage", s.image(k.memberId));
            o.put("replyMembersID", k.replyMemberId);
            o.put("replyMembersNickName", s.nick(k.replyMemberId));
            o.put("crowdfundReply", k.text);
            o.put("crowdfundmarkAccount", k.fen);
            o.put("crowdfundmarkState", k.tipOrder != 0 ? 1 : 0);
            o.put("crowdfundReplyState", k.replyState);
            o.put("createTime", Store.time(k.time));
            out.add(o);
        }
        return out;
    }

    /** crowdfundReplyState 0: a comment on the post (its target is the author); 1: a reply to replyMembersID. */
    static Object comment(Store s, Req q) {
        Member m = MemberApi.member(s, q);
        Post p = live(s, q);
        String text = q.str("crowdfundReply").trim();
        if (text.isEmpty()) throw new Fail("评论内容不能为空");
        Mark k = new Mark();
        k.id = s.nextId();
        k.postId = p.id;
        k.memberId = m.id;
        k.replyState = q.num("crowdfundReplyState") == 1 ? 1 : 0;
        k.replyMemberId = k.replyState == 1 ? q.num("replyMembersID") : p.memberId;
        if (s.member(k.replyMemberId) == null) throw new Fail("回复的用户不存在");
        k.text = text;
        k.time = Store.now();
        s.marks.add(k);
        return String.valueOf(k.id);
    }

    /** A toggle: data "关注成功" when now following, "取消关注成功" when not. */
    static Object toggleFollow(Store s, Req q) {
        Member m = MemberApi.member(s, q);
        Post p = live(s, q);
        Follow f = s.follow(p.id, m.id);
        if (f != null) {
            s.follows.remove(f);
            return "取消关注成功";
        }
        f = new Follow();
        f.id = s.nextId();
        f.postId = p.id;
        f.memberId = m.id;
        f.time = Store.now();
        s.follows.add(f);
        return "关注成功";
    }

    static Object followers(Store s, Req q, boolean withTime) {
        List<JSONObject> out = new ArrayList<>();
        for (Follow f : s.followers(q.num("crowdfundID"))) {
            JSONObject o = new JSONObject(true);
            o.put("membersID", f.memberId);
            o.put("membersNickName", s.nick(f.memberId));
            o.put("membersImage", s.image(f.memberId));
            if (withTime) o.put("createTime", Store.time(f.time));
            out.add(o);
        }
        return out;
    }

    /** Soft delete, refused once the post has a paid tip; the app reads `data` even on refusal. */
    static Object delete(Store s, Req q) {
        Post p = s.live(q.num("crowdfundID"));
        if (p == null) throw new Fail("该内容不存在或已删除", "该内容不存在或已删除");
        if (!s.paidTips(p.id).isEmpty()) throw new Fail("已有打赏，不能删除", "已有打赏，不能删除");
        p.deleted = true;
        return "删除成功";
    }

    static Object releaseWish(Store s, Req q) {
        Member m = MemberApi.member(s, q);
        String desc = q.str("crowdfundDesc").trim(), cover = Store.rel(q.str("crowdfundPath"));
        int days = q.num("crowdfundDays");
        if (desc.isEmpty()) throw new Fail("请填写心愿内容");
        if (cover.isEmpty()) throw new Fail("请至少选择一张图片");
        if (days <= 0) throw new Fail("请选择期限");
        Post p = s.newPost(0, m.id);
        p.desc = desc;
        p.cover = cover;
        p.pics = Store.splitPics(q.str("crowdfundPic"));
        p.end = p.created + days * Store.DAY;
        return String.valueOf(p.id);
    }

    /** A travel note with its ordered pictures; `data` is the new id as a JSON string. */
    static Object releaseNote(Store s, Req q) {
        Member m = MemberApi.member(s, q);
        JSONArray detail = q.arr("detail");
        if (detail.isEmpty()) throw new Fail("请至少上传一张图片");
        Post p = s.newPost(1, m.id);
        p.title = q.str("crowdfundTitle").trim();
        p.desc = q.str("crowdfundDesc").trim();
        s.setTracks(p, detail);
        p.cover = Store.rel(q.str("crowdfundPath"));
        if (p.cover.isEmpty()) p.cover = p.tracks.get(0).image;
        return String.valueOf(p.id);
    }

    static Object update(Store s, Req q) {
        Post p = live(s, q);
        if (q.has("crowdfundDesc")) {
            if (p.type == 0 && q.str("crowdfundDesc").trim().isEmpty()) throw new Fail("请填写心愿内容");
            p.desc = q.str("crowdfundDesc").trim();
        }
        if (p.type == 0 && q.has("crowdfundPic")) p.pics = Store.splitPics(q.str("crowdfundPic"));
        if (p.type == 1) {
            JSONArray detail = q.arr("detail");
            if (detail.isEmpty()) throw new Fail("请至少上传一张图片");
            if (q.has("crowdfundTitle")) p.title = q.str("crowdfundTitle").trim();
            s.setTracks(p, detail);
        }
        String cover = Store.rel(q.str("crowdfundPath").replaceAll("[\\[\\]]", ""));
        if (!cover.isEmpty()) p.cover = cover;
        else if (p.type == 1) p.cover = p.tracks.get(0).image;
        return "修改成功";
    }

    /** crowdfundID 0 reports a user (membersID); otherwise the post. A text or a picture is needed. */
    static Object report(Store s, Req q) {
        if (s.member(q.num("reportRecordMumberID")) == null) throw new Fail("请先登录");
        if (q.str("reportContent").trim().isEmpty() && Store.rel(q.str("reportImage")).isEmpty()) throw new Fail("请填写任意一个内容");
        if (q.num("crowdfundID") != 0 && s.posts.get(q.num("crowdfundID")) == null) throw new Fail("举报的内容不存在");
        if (q.num("crowdfundID") == 0 && s.member(q.num("membersID")) == null) throw new Fail("举报的用户不存在");
        JSONObject r = new JSONObject(true);
        r.putAll(q.p);
        r.put("reportImage", Store.rel(q.str("reportImage")));
        r.put("createTime", Store.time(Store.now()));
        s.reports.add(r);
        return "举报成功";
    }

    static Object labels(Store s, Req q) {
        Post p = s.posts.get(q.num("crowdfundID"));
        if (p == null) throw new Fail("该内容不存在");
        p.labels = Store.split(q.str("labels").replace('，', ','));
        return "添加成功";
    }

    /** Me → 我关注的 (type 0/1) and the legacy collect list (type -1): followed posts, latest follow first. */
    static List<JSONObject> followed(Store s, int memberId, int type) {
        List<JSONObject> out = new ArrayList<>();
        List<Follow> mine = s.follows.stream().filter(f -> f.memberId == memberId).collect(Collectors.toList());
        mine.sort(Comparator.comparingInt((Follow f) -> f.id).reversed());
        for (Follow f : mine) {
            Post p = s.live(f.postId);
            if (p == null || (type >= 0 && p.type != type)) continue;
            JSONObject o = s.postItem(p);
            o.put("caID", String.valueOf(f.id));
            o.put("attentionTime", Store.time(f.time));
            o.put("cfa_createTime", Store.time(f.time));
            out.add(o);
        }
        return out;
    }

    /** Me → 我参与的: one row per paid tip by the member, newest first. */
    static List<JSONObject> tippedBy(Store s, int memberId, int type) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = s.marks.size() - 1; i >= 0; i--) {
            Mark k = s.marks.get(i);
            Post p = s.posts.get(k.postId);
            if (k.tipOrder == 0 || k.memberId != memberId || p.type != type) continue;
            JSONObject o = s.postItem(p);
            o.put("cfmCreateTime", Store.time(k.time));
            o.put("markAccount", k.fen);
            out.add(o);
        }
        return out;
    }

    /** Legacy 我参与的: each post the member tipped once, with the member's total, latest tip first. */
    static List<JSONObject> joined(Store s, int memberId) {
        Map<Integer, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject row : tippedBy(s, memberId, 0)) rows.merge(row.getIntValue("crowdfundID"), row, PostApi::addTip);
        for (JSONObject row : tippedBy(s, memberId, 1)) rows.merge(row.getIntValue("crowdfundID"), row, PostApi::addTip);
        List<JSONObject> out = new ArrayList<>(rows.values());
        out.sort(Comparator.comparing((JSONObject o) -> o.getString("cfmCreateTime")).reversed());
        out.forEach(o -> {
            o.put("crowdfundmarkAccount", String.valueOf(o.getIntValue("markAccount")));
            o.put("cf_createTime", o.getString("cfmCreateTime"));
        });
        return out;
    }

    private static JSONObject addTip(JSONObject a, JSONObject b) {
        a.put("markAccount", a.getIntValue("markAccount") + b.getIntValue("markAccount"));
        return a;
    }

    /** Legacy help request: a type-0 post with a title, reward text and optional voice; data {crowdfundID}. */
    static Object legacySave(Store s, Req q) {
        Member m = MemberApi.member(s, q);
        if (q.str("crowdfundTitle").trim().isEmpty()) throw new Fail("请填写标题");
        int days = q.num("crowdfundDays");
        Post p = s.newPost(0, m.id);
        p.title = q.str("crowdfundTitle").trim();
        p.desc = q.str("crowdfundDesc").trim();
        p.cover = Store.rel(q.str("crowdfundPath"));
        p.pics = Store.splitPics(q.str("crowdfundPic"));
        p.voice = Store.rel(q.str("crowdfundVoice"));
        p.voiceSec = q.str("crowdfundVoiceSec");
        p.repay = q.str("crowdfundRepay").trim();
        if (days > 0) p.end = p.created + days * Store.DAY;
        JSONObject d = new JSONObject(true);
        d.put("crowdfundID", p.id);
        return d;
    }

    static Object legacyUnfollow(Store s, Req q) {
        int memberId = q.num("membersID");
        Follow f = s.follows.stream().filter(x -> x.id == q.num("caID") && (memberId == 0 || x.memberId == memberId)).findFirst().orElse(null);
        if (f == null) throw new Fail("未关注该内容");
        s.follows.remove(f);
        return "取消关注成功";
    }

    // ---- seeded reads ----

    /** A seed list sorted by its sort key, with image fields made absolute. */
    static List<JSONObject> seed(Store s, String key, String sortKey) {
        List<JSONObject> out = s.seedList(key).stream().map(JSONObject::clone).collect(Collectors.toList());
        out.sort(Comparator.comparingInt(x -> x.getIntValue(sortKey)));
        return out;
    }

    /** Stock pictures as seeded: under http://api.wishapp.example, the host ReleaseWishActivity_a strips to resend the path. */
    static List<JSONObject> gallery(Store s) {
        return seed(s, "gallery", "photoGallerySort");
    }

    static List<JSONObject> jokes(Store s, int type) {
        return s.seedList("jokes").stream().filter(j -> j.getIntValue("ArtbaseTypeID") == type).collect(Collectors.toList());
    }

    static List<JSONObject> news(Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : s.seedList("news")) {
            JSONObject o = new JSONObject(true);
            o.put("newsID", n.getIntValue("newsID"));
            o.put("newsTitle", Store.str(n.get("newsTitle")));
            o.put("newsBrief", Store.str(n.get("newsBrief")));
            o.put("newsImg", Store.abs(Store.rel(n.getString("newsImg"))));
            o.put("newsTimes", n.getIntValue("newsTimes"));
            o.put("createTime", Store.str(n.get("createTime")));
            o.put("link", Store.BASE + "/news/" + n.getIntValue("newsID"));
            out.add(o);
        }
        return out;
    }

    /** The where-to-play slider: the news that carry a recommendImg. */
    static List<JSONObject> recommended(Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : s.seedList("news")) {
            if (Store.str(n.get("recommendImg")).isEmpty()) continue;
            JSONObject o = new JSONObject(true);
            o.put("recommendImg", Store.abs(Store.rel(n.getString("recommendImg"))));
            o.put("link", Store.BASE + "/news/" + n.getIntValue("newsID"));
            o.put("newsTitle", Store.str(n.get("newsTitle")));
            o.put("newsBrief", Store.str(n.get("newsBrief")));
            out.add(o);
        }
        return out;
    }

    /** type 1: the Know tab's cover, type 2: the Discover entries (0: all). */
    static List<JSONObject> carousels(Store s, int type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : seed(s, "carousels", "carouselSort")) {
            if (type != 0 && c.getIntValue("type") != type) continue;
            c.put("carouselPath", Store.abs(Store.rel(c.getString("carouselPath"))));
            c.put("link", Store.abs(Store.rel(Store.str(c.get("link")))));
            out.add(c);
        }
        return out;
    }
}
